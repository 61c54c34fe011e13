/*
 * Holds one book on the shelf, with its read progress and isDeleteSelect flag; chapterFreeNumber
 * defaults to 10 and chapterUnlockNumber to 3 when omitted.
 */
package com.telvolor.dailynews.business.model

import java.io.Serializable

data class ShelfBookBean(
    var id: Int?,
    var bookId: String,
    var bookTitle: String,
    var frontImage: String,
    var totalChapter: Int?,
    var finished: Int?,
    var readProgress: Float,
    var isDeleteSelect: Boolean,
    var chapterFreeNumber: Int? = 10,
    var chapterUnlockNumber: Int? = 3
) : Serializable
