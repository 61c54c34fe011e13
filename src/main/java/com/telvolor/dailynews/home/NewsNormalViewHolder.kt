/*
 * Fills one news row with the item's title, its publish time formatted as text and, when present,
 * its first cover image loaded through Glide.
 */
package com.telvolor.dailynews.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.gallatra.base.holder.BaseRecyclerViewHolder
import com.telvolor.dailynews.net.NewsItem
import sg.bigo.ads.R
import melletor.time.TimeFormatter
import melletor.x5.t

class NewsNormalViewHolder(parent: ViewGroup?, val view: View, requestManager: RequestManager?) :
    BaseRecyclerViewHolder<NewsItem>(
        parent, view, requestManager
    ) {

    /**
     * The title id comes from sg.bigo.ads.R, while time and image come from com.brivatix.R; all three
     * must exist in the inflated layout.
     */
    val titleView: TextView = view.findViewById(R.id.title)
    val timeView: TextView = view.findViewById(com.brivatix.R.id.time)
    val image: ImageView = view.findViewById(com.brivatix.R.id.image)


    override fun onBindViewHolder(itemData: NewsItem) {
        // The base class binds first, before this row's own views are filled.
        super.onBindViewHolder(itemData)
        titleView.text = itemData.title
        timeView.text = TimeFormatter.format(itemData.publishTimestamp)

        // Both branches set visibility because holders are recycled: a row that hid the image for
        // an item without covers must show it again for one with covers.
        if (itemData.covers.isNotEmpty()) {
            image.visibility = View.VISIBLE
            // Only the first cover is shown; Glide.with(itemView) ties the load to the view, and
            // loading into the same ImageView replaces the request left by an earlier bind.
            Glide.with(itemView).load(itemData.covers[0].url)
                .apply(RequestOptions().transform(t())).into(image)
        } else {
            // GONE removes the image's space from the layout, unlike INVISIBLE.
            image.visibility = View.GONE
        }


    }

}
