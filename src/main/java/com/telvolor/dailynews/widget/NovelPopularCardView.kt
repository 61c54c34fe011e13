/*
 * Builds the popular-novel card from layout_novel_popular_card, puts a NovelPopularAdapter in a
 * three-row horizontal grid, and routes error-row clicks to onRetryClickListener. All wiring
 * happens in init, so the view works as soon as it is constructed, and list data and item clicks
 * pass straight through to the adapter.
 */
package com.telvolor.dailynews.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.framework_login.R
import com.telvolor.dailynews.business.model.NovelBeanInCategory
import com.telvolor.dailynews.util.OnItemClickListener

/**
 * Hosts the popular-novel grid and an error row. The adapter stays private, and callers reach it
 * only through updateData and setOnItemClickListener.
 */
class NovelPopularCardView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs, DEFAULT_VALUE){
    private val adapter: NovelPopularAdapter
    var errorView : LinearLayout
    var onRetryClickListener : OnClickListener? = null
    var tvPopularMore: TextView
    companion object {
        /**
         * Passed as defStyleAttr; 0 applies no default style attribute.
         */
        private const val DEFAULT_VALUE = 0
    }
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_novel_popular_card, this, true)
        val recycler = view.findViewById<RecyclerView>(R.id.recyclerview_popular)
        errorView = view.findViewById(R.id.ll_top_error)

        // With HORIZONTAL orientation the span count of 3 is the number of rows, so items fill
        // columns top to bottom: 7 items give columns of 3, 3 and 1.
        recycler.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false)
        adapter = NovelPopularAdapter(context)
        recycler.adapter = adapter
        tvPopularMore = view.findViewById(R.id.tv_popular_more)
        // The listener is read at click time, so it may be set after construction; while it is
        // null a click does nothing.
        errorView.setOnClickListener {
            onRetryClickListener?.onClick(it)
        }
    }


    fun updateData(datalist: ArrayList<NovelBeanInCategory>) {
        adapter.updateData(datalist)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<NovelBeanInCategory>) {
        adapter.onItemClickListener = onItemClickListener
    }
}
