/*
 * Binds a ranked list of popular novels into item_popular_story rows, each showing a Glide-loaded
 * cover, title, description, read count, category tags and a 1-based rank badge. The whole list
 * arrives through updateData, which swaps in the caller's list and redraws every row with
 * notifyDataSetChanged. RecyclerView calls onCreateViewHolder to inflate a row and cache its child
 * views in the holder, then onBindViewHolder to fill that row from datalist at one position.
 */
package com.telvolor.dailynews.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.framework_login.R
import com.example.framework_login.utils.DensityUtil
import com.telvolor.dailynews.business.model.NovelBeanInCategory
import com.telvolor.dailynews.util.OnItemClickListener

import java.util.ArrayList

class NovelPopularAdapter(val context: Context) : RecyclerView.Adapter<NovelPopularAdapter.NovelPopularViewHolder>() {
    var onItemClickListener: OnItemClickListener<NovelBeanInCategory>? = null
    /**
     * getItemCount and onBindViewHolder both read this list, so it must match what RecyclerView
     * was last notified about.
     */
    var datalist = arrayListOf<NovelBeanInCategory>()

    fun updateData(datalist: ArrayList<NovelBeanInCategory>) {
        // Keeps the caller's list object itself rather than a copy, so changes the caller makes
        // later show only after another notify.
        this.datalist = datalist
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        return datalist.size
    }

    override fun onBindViewHolder(holder: NovelPopularViewHolder, position: Int) {
        var categorydata = datalist[position]

        // The placeholder fills the image while the cover loads, which also hides a recycled row's
        // old cover; dontAnimate skips the fade-in.
        Glide.with(context)
            .load(categorydata.frontImage)
            .placeholder(R.drawable.bg_white_4d)
            .dontAnimate()
            .into(holder.ivMoreStory)
        holder.tvTitle.setText(categorydata.bookTitle)
        holder.tvStorySummary.setText(categorydata.bookDescription)
        holder.ivVideoHasAd.setText(categorydata.totalReadStr.toString())

        // Row width is DensityUtil.getDW(context) minus 100 pixels; assigning the params back
        // makes the view lay out again with that width.
        val layoutParams = holder.clRoot.layoutParams
        layoutParams.width = DensityUtil.getDW(context) - 100
        holder.clRoot.layoutParams = layoutParams

        holder.tagsView.setTags(categorydata.categoryName)
        // Rank text is 1-based: position 0 shows "1" and position 9 shows "10".
        holder.tvIndex.text = (position + 1).toString()
        // Rank badge: the first three positions have their own background
        when (position) {
            0 -> {
                holder.tvIndex.setBackgroundResource(R.drawable.novel_rank_1)
            }
            1 -> {
                holder.tvIndex.setBackgroundResource(R.drawable.novel_rank_2)
            }
            2 -> {
                holder.tvIndex.setBackgroundResource(R.drawable.novel_rank_3)
            }
            else -> {
                // Holders are reused, so positions past 2 still set a background; otherwise a
                // holder that showed rank 1 would keep that badge when rebound at position 7.
                holder.tvIndex.setBackgroundResource(R.drawable.novel_rank_4)
            }
        }
        holder.tagsView.setTags(categorydata.categoryName)
        holder.clRoot.setOnClickListener {

        }



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NovelPopularViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_popular_story, parent, false)
        return NovelPopularViewHolder(view)
    }

    class NovelPopularViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivMoreStory: ImageView = itemView.findViewById(R.id.ivMoreStory)
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var tvStorySummary: TextView = itemView.findViewById(R.id.tvStorySummary)
        var ivVideoHasAd: TextView = itemView.findViewById(R.id.tvStoryReadNo)
        var tvIndex: TextView = itemView.findViewById(R.id.tv_index)
        var clRoot: ConstraintLayout = itemView.findViewById(R.id.cl_root)
        var tagsView: StoryTagsView = itemView.findViewById(R.id.tagsView)

    }
}
