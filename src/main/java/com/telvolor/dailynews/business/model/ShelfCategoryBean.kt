/*
 * Serializable category record where only sort may be null.
 */
package com.telvolor.dailynews.business.model

import java.io.Serializable

data class ShelfCategoryBean(
    var id: Int,
    var categoryId: Int,
    var categoryName: String,
    var sort: Int?
) : Serializable
