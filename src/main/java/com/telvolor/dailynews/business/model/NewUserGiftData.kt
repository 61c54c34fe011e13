/*
 * Holds one new-user gift entry: its display texts, jump URL, currency prefix, rate, ids, reward,
 * status and progress.
 */
package com.telvolor.dailynews.business.model

data class NewUserGiftData(
    var preText: String,
    var postText: String,
    var autoCoinText: String,
    var autoCoinJumpUrl: String,
    var currencyPre: String,
    var rate: Int,
    var id: String,
    var type: Int,
    var title: String,
    var icon: String,
    var desc: String,
    var reward: Int,
    var status: Int,
    var progress: Int,
    var source: Int
)
