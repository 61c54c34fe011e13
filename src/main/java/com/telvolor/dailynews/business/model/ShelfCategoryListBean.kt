/*
 * Wraps a mutable ArrayList of ShelfCategoryBean entries in one object.
 */
package com.telvolor.dailynews.business.model

import java.util.ArrayList

data class ShelfCategoryListBean(
    var list: ArrayList<ShelfCategoryBean>
)
