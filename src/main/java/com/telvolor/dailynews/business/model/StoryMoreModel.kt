/*
 * Pairs a total count with one batch of StoryModel entries.
 */
package com.telvolor.dailynews.business.model

import java.util.ArrayList

data class StoryMoreModel(
    var total: Int, var list: ArrayList<StoryModel>
)
