/*
 * Groups StoryListModel entries in one mutable ArrayList under list.
 */
package com.telvolor.dailynews.business.model

import java.util.ArrayList

data class StoryHomeModel(
    var list: ArrayList<StoryListModel>
)
