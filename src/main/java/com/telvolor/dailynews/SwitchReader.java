package com.telvolor.dailynews;

/** Reads the app's on/off switches by name. */
public interface SwitchReader {

    boolean isSwitchOn(String key);

    boolean isEnabled(String key);
}
