/*
 * Holds one book's listing data (ids, title, category id and name lists, cover, description, read
 * and chapter counts, status flags, author details), with defaults for every field so an instance
 * can be built empty and filled later.
 */
package com.telvolor.dailynews.business.model

import java.io.Serializable

/**
 * Equality, hashCode and copy use every constructor property, including the mutable ones, so
 * changing a field of an instance stored in a HashSet or used as a map key changes its hash. The
 * only read-only property, collect, can be changed only through copy(collect = ...).
 */
data class NovelBeanInCategory(
    var id: String = "",
    var bookId: String = "",
    var bookTitle: String = "",
    var categoryId: ArrayList<String>? = null,
    var categoryName: ArrayList<String>? = null,
    var frontImage: String = "",
    var bookDescription: String = "",
    var rateScore: String? = "",
    var totalRead: Int? = -1,
    var totalReadStr: String? = "",
    var totalHit: String? = "",
    var totalUserRead: String? = "",
    var totalChapter: Int? = -1,
    var isAdultContent: Int? = -1,
    var isPublished: Int? = -1,
    var finished: Int? = -1,
    var premium: Int? = -1,
    var publishedTime: String? = "",
    var createTime: Int? = 0,
    var updateTime: Int? = 0,
    var totalWords: Int? = 0,
    var memberId: Int? = 0,
    var memberName: String? = "",
    var profileImage: String? = "",
    var chapterFreeNumber: Int? = 10,
    var chapterUnlockNumber: Int? = 3,
    var isSecleted: Boolean? = false,
    val collect: Int = -1,
    var isFake: Boolean = false
) : Serializable
