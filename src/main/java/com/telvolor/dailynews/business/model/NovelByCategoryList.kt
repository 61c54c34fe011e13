/*
 * Pairs a mutable list of NovelBeanInCategory entries with a separate total count.
 */
package com.telvolor.dailynews.business.model

import java.util.ArrayList

data class NovelByCategoryList(var list: ArrayList<NovelBeanInCategory>, var total: Int)
