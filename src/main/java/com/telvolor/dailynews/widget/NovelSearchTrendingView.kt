/*
 * Builds the trending card from layout_novel_search_trending_card and attaches a
 * NovelSearchTrendingAdapter through a vertical LinearLayoutManager. Data and item click listeners
 * set on this view pass directly to the adapter, which holds them.
 */
package com.telvolor.dailynews.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.framework_login.R
import com.telvolor.dailynews.business.model.NovelBeanInCategory
import com.telvolor.dailynews.util.OnItemClickListener

/**
 * Hosts a vertical trending list. The adapter stays private; its items and item click listener are
 * set through this view.
 */
class NovelSearchTrendingView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs, 0){
    private val adapter: NovelSearchTrendingAdapter;
    var onRetryClickListener : OnClickListener? = null
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_novel_search_trending_card, this, true)
        val recycler = view.findViewById<RecyclerView>(R.id.recyclerview_trending)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler.layoutManager = layoutManager
        adapter = NovelSearchTrendingAdapter(context)
        recycler.adapter = adapter
        // The list's own size is treated as independent of adapter contents, letting RecyclerView
        // skip some re-measuring when items change.
        recycler.setHasFixedSize(true)
        // With nested scrolling off, an enclosing scrolling parent moves the whole list instead of
        // this RecyclerView scrolling on its own.
        recycler.setNestedScrollingEnabled(false);
    }

    fun updateData(datalist: ArrayList<NovelBeanInCategory>) {
        adapter.updateData(datalist)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<NovelBeanInCategory>) {
        adapter.onItemClickListener = onItemClickListener
    }
}
