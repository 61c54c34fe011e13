/*
 * Binds NovelCategoryBean items to horizontal cards, each with a rounded cover image loaded by
 * Glide and the category name. updateData stores the list it is given and rebinds every row. Each
 * card's width is set at bind time so that about 2.7 cards fit across the available width.
 */
package com.telvolor.dailynews.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.framework_login.R
import com.example.framework_login.utils.DensityUtil
import com.telvolor.common.widget.RoundAngleImageView
import com.telvolor.dailynews.business.model.NovelCategoryBean
import com.telvolor.dailynews.util.OnItemClickListener

class NovelGenreAdapter(context: Context) : androidx.recyclerview.widget.RecyclerView.Adapter<NovelGenreAdapter.NovelGenreViewHolder>() {

    val context: Context = context
    /**
     * Starts empty, so getItemCount returns 0 until updateData is called.
     */
    var datalist: ArrayList<NovelCategoryBean> = ArrayList()

    // 条目点击回调未启用：读取始终为 null，设置的值不保存
    var onItemClickListener: OnItemClickListener<NovelCategoryBean>?
        get() = null
        set(value) {}

    /**
     * The list itself is kept, not a copy, so later changes to it show only after this or another
     * notify call.
     */
    fun updateData(datalist: ArrayList<NovelCategoryBean>) {
        this.datalist = datalist
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return datalist.size
    }

    override fun onBindViewHolder(holder: NovelGenreViewHolder, position: Int) {
        // The corner radius is 4dp converted to pixels; the placeholder shows while the image
        // loads, and dontAnimate skips Glide's transition.
        Glide.with(context)
            .load(datalist[position].categoryCover)
            .apply(RequestOptions().transform(RoundedCorners(DensityUtil.dip2px(context,4f))))
            .placeholder(R.drawable.bg_white_4d)
            .dontAnimate()
            .into(holder.rImg)
        holder.tvTag.text = datalist[position].categoryName

        val layoutParams = holder.rlRoot.layoutParams
        // For example, if getDW gives 1080 and 32dp converts to 96, the width is (1080 - 96) / 2.7
        // = 364.4, which truncates to 364 pixels.
        layoutParams.width = ((DensityUtil.getDW(context) - DensityUtil.dip2px(context, 32f)) / 2.7f).toInt()
        holder.rlRoot.layoutParams = layoutParams

        // 点击暂不处理
        holder.rlRoot.setOnClickListener {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NovelGenreViewHolder {
        // The parent supplies the layout params, and attachToRoot false leaves adding the view to
        // RecyclerView.
        return NovelGenreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_novel_genre, parent, false))
    }

    /**
     * Looks up the views once when the holder is created, so binding does not search the item
     * layout again.
     */
    class NovelGenreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTag: TextView = itemView.findViewById<TextView>(R.id.tv_tag)
        var rImg: RoundAngleImageView = itemView.findViewById<RoundAngleImageView>(R.id.rimg)
        var rlRoot: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rl_root)
    }
}
