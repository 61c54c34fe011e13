/*
 * Pairs a mutable list of NovelCategoryBean records with a separate total count.
 */
package com.telvolor.dailynews.business.model

import java.util.ArrayList

data class NovelCategoryList(var list: ArrayList<NovelCategoryBean>, var total: Int)
