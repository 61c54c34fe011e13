/*
 * Binds a list of NovelBeanInCategory entries to rows inflated from item_trending_story. Each row
 * shows a cover image, title, description, read count and up to three category tags. The owner
 * replaces the whole list through updateData, which triggers a full rebind.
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

class NovelTrendingAdapter(val context: Context) : RecyclerView.Adapter<NovelTrendingAdapter.NovelTrendingViewHolder>() {

    var onItemClickListener: OnItemClickListener<NovelBeanInCategory>? = null
    /**
     * Replaced by reference in updateData rather than copied, so getItemCount and onBindViewHolder
     * read whatever list the caller last passed.
     */
    var datalist = ArrayList<NovelBeanInCategory>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NovelTrendingViewHolder {
        return NovelTrendingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_trending_story, parent, false))
    }

    override fun getItemCount(): Int {
        return datalist.size
    }

    override fun onBindViewHolder(holder: NovelTrendingViewHolder, position: Int) {
        val novelData = datalist[position]
        holder.run {
            // The placeholder drawable shows until the cover loads, and dontAnimate skips the
            // crossfade so recycled rows swap images without a transition.
            Glide.with(context)
                .load(novelData.frontImage)
                .placeholder(R.drawable.bg_white_4d)
                .dontAnimate()
                .into(ivCoverTrending)


            tvTitle.text = novelData.bookTitle
            tvTrendingSummary.text = novelData.bookDescription
            tvTrendingReadNo.text = novelData.totalReadStr.toString()

            // setTags resets tag visibility from the new list. The tags view then hides trailing
            // tags that do not fit once it is laid out.
            tagsView.setTags(novelData.categoryName)
            // The click is consumed without further action
            clRoot.setOnClickListener {
            }
        }
    }

    /**
     * Returning the position makes every row its own view type. RecyclerView then only reuses a
     * holder for the same position, so onCreateViewHolder runs once per distinct position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * notifyDataSetChanged rebinds every visible row, since no per-item difference is computed.
     */
    fun updateData(datalist: ArrayList<NovelBeanInCategory>) {
        this.datalist = datalist
        notifyDataSetChanged()
    }

    /**
     * Looks up all child views once when the holder is created, so binding only assigns values.
     */
    class NovelTrendingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivCoverTrending: ImageView = itemView.findViewById(R.id.ivCoverTrending)
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var tvTrendingSummary: TextView = itemView.findViewById(R.id.tvTrendingSummary)
        var tvTrendingReadNo: TextView = itemView.findViewById(R.id.tvTrendingReadNo)
        var clRoot: ConstraintLayout = itemView.findViewById(R.id.cl_root)
        var tagsView: StoryTagsView = itemView.findViewById(R.id.tagsView)
    }
}
