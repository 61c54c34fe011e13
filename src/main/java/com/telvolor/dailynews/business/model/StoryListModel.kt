/*
 * Serializable category with its name, two URLs and its StoryModel entries in crawlBookList; no
 * field may be null.
 */
package com.telvolor.dailynews.business.model

import java.io.Serializable
import java.util.ArrayList

data class StoryListModel(
    var id: Int,
    var categoryId: Int,
    var categoryName: String,
    var categoryUrl: String,
    var categoryCoverUrl: String,
    var crawlBookList: ArrayList<StoryModel>
) : Serializable
