/*
 * Turns a list of NewsItem into recycler rows. Each item's type field chooses between a normal
 * news row and a banner ad row, and both are given the adapter's shared image request manager.
 */
package com.telvolor.dailynews.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallatra.base.adapter.CommonPageAdapter
import com.gallatra.base.holder.BaseRecyclerViewHolder
import com.telvolor.dailynews.R
import com.telvolor.dailynews.net.NewsItem
import util2.Logger

class NewsItemAdapter(val context: Context, private var sourceType: Int) :
    CommonPageAdapter<NewsItem>() {

    companion object {
        const val SOURCE_TYPE_HOME: Int = 1
    }

    override fun getBasicItemViewType(position: Int): Int {
        Logger.info("BaseRecyclerViewHolder", "getBasicItemViewType=pos=" + position)
        // The item's own type is the view type, and it is what onCreateBasicItemViewHolder
        // receives as itemType.
        return getData()[position].type
    }

    override fun onCreateBasicItemViewHolder(
        viewGroup: ViewGroup,
        itemType: Int
    ): BaseRecyclerViewHolder<NewsItem> {
        // Only type 0 gets the news_item layout; every other value, such as 1, gets a banner ad
        // holder whose view comes from MainPageAdViewHolder.
        return if (itemType == 0) {
            val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.news_item, viewGroup, false)
            NewsNormalViewHolder(viewGroup, view, requestManager)
        } else {
            BannerAdViewHolder(
                viewGroup,
                context,
                requestManager,
                MainPageAdViewHolder.inflateBannerAdView(
                    viewGroup
                )
            )
        }
    }
}
