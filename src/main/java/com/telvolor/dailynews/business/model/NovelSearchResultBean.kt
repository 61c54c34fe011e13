/*
 * Holds one novel search result as a mutable, Serializable data class: book identity, categories,
 * cover image, description, reading statistics, numeric status flags, author details and a
 * selection flag. Most fields are nullable, and only chapterFreeNumber (10), chapterUnlockNumber
 * (3) and isSecleted (false) have defaults.
 */
package com.telvolor.dailynews.business.model

import java.io.Serializable

/**
 * Equality and hashCode cover every constructor property, including isSecleted, so toggling
 * selection changes equality.
 */
data class NovelSearchResultBean(
    var id: Int,
    var bookId: Int,
    var bookTitle: String ,
    var categoryId : ArrayList<String>,
    var categoryName : ArrayList<String>,
    var frontImage: String ,
    var bookDescription: String,
    var rateScore:String?,
    var totalRead:Int?,
    var totalReadStr:String?,
    var totalHit:String?,
    var totalUserRead:String?,
    var totalChapter:Int?,
    var isAdultContent:Int?,
    var isPublished:Int?,
    var finished:Int?,
    var premium:Int?,
    var publishedTime : String?,
    var createTime:Int?,
    var updateTime:Int?,
    var totalWords:Int?,
    var memberId : Int?,
    var memberName :String?,
    var profileImage : String?,
    var chapterFreeNumber: Int? = 10,
    var chapterUnlockNumber: Int? = 3,

    var isSecleted  : Boolean? = false,

    var collect:Int

) : Serializable {

}
