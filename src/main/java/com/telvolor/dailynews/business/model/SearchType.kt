/*
 * Enumerates two search kinds, GENRE and STORY, with no extra data.
 */
package com.telvolor.dailynews.business.model

enum class SearchType {
    GENRE,
    STORY
}
