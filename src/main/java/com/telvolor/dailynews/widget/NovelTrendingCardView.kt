/*
 * Wraps the trending list in a card: a vertical RecyclerView backed by NovelTrendingAdapter, plus
 * an error row that forwards clicks to a retry listener. Callers push data and item listeners
 * through this view, which hands them straight to the adapter.
 */
package com.telvolor.dailynews.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.framework_login.R
import com.telvolor.dailynews.business.model.NovelBeanInCategory
import com.telvolor.dailynews.util.OnItemClickListener

class NovelTrendingCardView(context: Context, attributes: AttributeSet?) : FrameLayout(context, attributes, DEFAULT_VALUE) {

    companion object {
        /**
         * Passed as defStyleAttr, so no default style attribute is applied.
         */
        const val DEFAULT_VALUE = 0
    }

    var errorView : LinearLayout
    private val adapter: NovelTrendingAdapter
    var onRetryClickListener: View.OnClickListener? = null

    init {

        // Inflating with this as root and attach set to true adds the layout's views as children
        // of this FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.novel_trending_card, this, true)
        val itemRecyclerView: RecyclerView = view.findViewById(R.id.recyclerview_trending)
        val linearLayoutManager: LinearLayoutManager =
            LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
        itemRecyclerView.layoutManager = linearLayoutManager
        adapter = NovelTrendingAdapter(context)
        itemRecyclerView.adapter = adapter
        // Fixed size tells RecyclerView that adapter changes do not alter its own size. Disabling
        // nested scrolling leaves scrolling to an enclosing scroll container.
        itemRecyclerView.setHasFixedSize(true)
        itemRecyclerView.isNestedScrollingEnabled = false

        errorView = view.findViewById(R.id.ll_top_error)
        // Reads onRetryClickListener at click time, so it can be set after construction; a null
        // listener makes the click do nothing.
        errorView.setOnClickListener {
            onRetryClickListener?.onClick(errorView)
        }
    }

    fun updateData(datalist: ArrayList<NovelBeanInCategory>) {
        adapter.updateData(datalist)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<NovelBeanInCategory>) {
         adapter.onItemClickListener = onItemClickListener
    }
}
