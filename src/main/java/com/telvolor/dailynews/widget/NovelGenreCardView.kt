/*
 * Inflates a card that lists novel categories in a horizontal RecyclerView backed by its own
 * NovelGenreAdapter. It also exposes the "more" text and a retry button as fields. Data reaches
 * the list through novelGenreAdapter.updateData. Retry taps go to onRetryClickListener, which is
 * read at tap time, so it can be set or replaced after construction; while it is null, taps do
 * nothing.
 */
package com.telvolor.dailynews.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.framework_login.R
import com.telvolor.dailynews.business.model.NovelCategoryBean
import com.telvolor.dailynews.util.OnItemClickListener

/**
 * 小说分类列表
 *
 */
class NovelGenreCardView : FrameLayout {
    /**
     * Created in the constructor, so it can be used as soon as the view exists.
     */
    lateinit var novelGenreAdapter: NovelGenreAdapter
    lateinit var tvGenreMore: TextView
    lateinit var tv_top_retry_btn: TextView
    var onRetryClickListener: View.OnClickListener? = null

    /**
     * Only this (Context, AttributeSet?) constructor is declared, which is the form layout
     * inflation calls.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // attachToRoot true makes this FrameLayout the direct parent of the inflated layout.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_card_novel_genre, this, true)
        val rv_novel_genre = view.findViewById<RecyclerView>(R.id.rv_novel_genre)
        rv_novel_genre.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        novelGenreAdapter = NovelGenreAdapter(context)
        rv_novel_genre.adapter = novelGenreAdapter
        tvGenreMore = view.findViewById<TextView>(R.id.tv_genre_more)
        tv_top_retry_btn = view.findViewById<TextView>(R.id.tv_top_retry_btn)
        tv_top_retry_btn.setOnClickListener {
            onRetryClickListener?.onClick(it)
        }
    }

    /**
     * Passes the listener on to the adapter's onItemClickListener property.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<NovelCategoryBean>) {
        novelGenreAdapter.onItemClickListener = onItemClickListener
    }
}
