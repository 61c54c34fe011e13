/*
 * Binds trending search results into item_search_trending_story rows, each with a Glide-loaded
 * cover, the title, the read count followed by " Dibaca", and a rank badge drawn as the row's
 * background. updateData swaps in the caller's list and redraws all rows. onCreateViewHolder
 * inflates a row and caches its views, and onBindViewHolder fills it for one position, asking
 * getBackound for the badge drawable.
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
import com.telvolor.dailynews.business.model.NovelBeanInCategory
import com.telvolor.dailynews.util.OnItemClickListener

import java.util.ArrayList

class NovelSearchTrendingAdapter(val context: Context) : RecyclerView.Adapter<NovelSearchTrendingAdapter.NovelSearchTrendingViewHolder>() {
    var onItemClickListener: OnItemClickListener<NovelBeanInCategory>? = null
    var datalist = arrayListOf<NovelBeanInCategory>()

    /**
     * Stores the list reference itself, not a copy, then rebinds every visible row.
     */
    fun updateData(datalist: ArrayList<NovelBeanInCategory>) {
        this.datalist = datalist
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        return datalist.size
    }

    override fun onBindViewHolder(holder: NovelSearchTrendingViewHolder, position: Int) {
        var itemData = datalist[position]
        Glide.with(context)
            .load(itemData.frontImage)
            .placeholder(R.drawable.bg_white_4d)
            .dontAnimate()
            .into(holder.ivCoverTrending)
        holder.tvTitle.setText(itemData.bookTitle)
        holder.tvTrendingReadNo.setText(itemData.totalReadStr + " Dibaca")
        // getBackound returns 0 from position 5 on, and a resource id of 0 clears the background,
        // so a reused holder that showed a badge loses it when rebound further down.
        holder.tv_order.setBackgroundResource(getBackound(position))
        holder.clRoot.setOnClickListener {

        }

    }
    // Rank badge for the first five positions; no background beyond that
    private fun getBackound(position: Int): Int {
        // Position 0 gives novel_order_1 and position 4 gives novel_order_5; position 6 matches no
        // branch and falls through to 0.
        when (position) {
            0 -> {
                return R.drawable.novel_order_1
            }

            1 -> {
                return R.drawable.novel_order_2
            }

            2 -> {
                return R.drawable.novel_order_3
            }

            3 -> {
                return R.drawable.novel_order_4
            }

            4 -> {
                return R.drawable.novel_order_5
            }
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NovelSearchTrendingViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params for the row's root.
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_trending_story, parent, false)
        return NovelSearchTrendingViewHolder(view)
    }

    class NovelSearchTrendingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivCoverTrending: ImageView = itemView.findViewById(R.id.ivCoverTrending)
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var tvTrendingReadNo: TextView = itemView.findViewById(R.id.tvTrendingReadNo)
        var clRoot: ConstraintLayout = itemView.findViewById(R.id.cl_root)
        var tv_order : TextView = itemView.findViewById(R.id.tv_order)


    }
}
