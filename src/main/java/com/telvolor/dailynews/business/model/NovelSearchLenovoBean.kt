/*
 * Serializable search entry holding an id, a book id and a title, plus a type that may be null.
 */
package com.telvolor.dailynews.business.model

import java.io.Serializable

data class NovelSearchLenovoBean(
    var id: String,
    var bookId: String,
    var bookTitle: String,
    var type: Int?
) : Serializable
