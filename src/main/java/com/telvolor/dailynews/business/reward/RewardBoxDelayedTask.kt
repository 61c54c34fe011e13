package com.telvolor.dailynews.business.reward

/**
 * Runs a delayed step of the reward box; kind 0 refreshes it from the server.
 */
internal class RewardBoxDelayedTask(val view: RewardBoxView1, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            view.refreshBox()
        }
    }
}
