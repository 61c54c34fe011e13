/*
 * Wraps a mutable ArrayList of ShelfBookBean entries in one object.
 */
package com.telvolor.dailynews.business.model

import java.util.ArrayList

data class ShelfBookListBean(
    var list: ArrayList<ShelfBookBean>
)
