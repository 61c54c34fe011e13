/*
 * Holds a total count and a mutable list of NovelSearchLenovoBean entries.
 */
package com.telvolor.dailynews.business.model

import java.util.ArrayList

data class NovelSearchLenovoListBean(var total: Int, var list: ArrayList<NovelSearchLenovoBean>)
