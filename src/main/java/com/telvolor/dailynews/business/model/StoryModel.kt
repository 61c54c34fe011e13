/*
 * Holds one story's book, category, author, statistics and selection state in a single mutable
 * record that can be passed through Java serialization.
 */
package com.telvolor.dailynews.business.model

import java.io.Serializable

/**
 * Every property except isFake has a default, so callers must always supply isFake;
 * chapterFreeNumber starts at 10 and chapterUnlockNumber at 3 unless given.
 */
data class StoryModel(
    var id: Int? = 0,

    var bookId: Int? = 0,

    var bookTitle: String? = "",

    var bookUrl: String? = "",

    var categoryId: Int? = 0,
    var categoryName: String? = "",
    var categoryUrl: String? = "",

    var frontImage: String? = "",

    var bookDescription: String? = "",

    var rateScore: String? = "",

    var totalHit: String? = "",

    var totalUserRead: String? = "",

    var totalChapter: Int? = 0,
    var isAdultContent: Int? = 0,

    var isPublished: Int? = 0,

    var isFinished: Int? = 0,

    var isPremium: Int? = 0,

    var publishedTimestamp: String? = "",
    var totalWords: Int? = 0,
    var memberId: Int? = 0,
    var memberName: String? = "",
    var profileImage: String? = "",

    var chapterFreeNumber: Int? = 10,

    var chapterUnlockNumber: Int? = 3,

    var isSecleted: Boolean? = false,
    var isDeleteSelect: Boolean = false,
    var isFake: Boolean

): Serializable
