/*
 * Serializable search result holding novel entries, a total count and a category name.
 */
package com.telvolor.dailynews.business.model

import java.io.Serializable
import java.util.ArrayList

data class NovelSearchResult(
    var list: ArrayList<NovelBeanInCategory>,
    var total: Int,
    var categoryName: String
) : Serializable
