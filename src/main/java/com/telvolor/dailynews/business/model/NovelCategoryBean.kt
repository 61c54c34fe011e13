/*
 * Serializable category record holding two ids, a name, a cover and an integer sort value.
 */
package com.telvolor.dailynews.business.model

import java.io.Serializable

data class NovelCategoryBean(
    var id: String,
    var categoryId: Int,//分类Id
    var categoryName: String,//分类名称
    var categoryCover: String,//分类封面
    var sort: Int
) : Serializable
