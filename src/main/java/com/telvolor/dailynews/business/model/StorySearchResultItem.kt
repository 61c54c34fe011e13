/*
 * One search result: nullable category and novel parts, tagged with a SearchType.
 */
package com.telvolor.dailynews.business.model

import java.io.Serializable

class StorySearchResultItem (
    var searchCategory: NovelSearchResult?,
    var searchNovel: NovelBeanInCategory?,
    var searchType: SearchType
): Serializable
