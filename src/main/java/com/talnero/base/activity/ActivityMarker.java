package com.talnero.base.activity;

/**
 * I am a Marker...
 */
public interface ActivityMarker {
}
