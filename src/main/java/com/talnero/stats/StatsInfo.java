package com.talnero.stats;

/** One entry of a stats store (stats.store.StatsStore keeps them by name). */
public class StatsInfo {
}
