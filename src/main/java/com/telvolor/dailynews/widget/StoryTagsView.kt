/*
 * Shows up to three tag labels in a row and drops trailing ones that would not fit. setTags fills
 * and reveals labels from the list, then forces a measure. onMeasure measures each child to its
 * natural width. onLayout then posts a width check that hides the third label, and if needed the
 * second.
 */
package com.telvolor.dailynews.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.example.framework_login.R
import util.Analytics
import util2.Logger

class StoryTagsView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    private val mActivity: Context = context
    private lateinit var tvTag1: TextView
    private lateinit var tvTag2: TextView
    private lateinit var tvTag3: TextView
    /**
     * Keeps the last non-null list; a null argument to setTags rebinds the previous tags.
     */
    private lateinit var mTags: List<String>

    init {
        val root = LayoutInflater.from(mActivity).inflate(R.layout.story_tags, this)
        tvTag1 = root.findViewById(R.id.tvTag1)
        tvTag2 = root.findViewById(R.id.tvTag2)
        tvTag3 = root.findViewById(R.id.tvTag3)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Posted so the check runs after the current layout pass, using the widths measured in
        // onMeasure.
        tvTag3.post {
            val tag1Width = tvTag1.measuredWidth
            val tag2Width = tvTag2.measuredWidth
            val tag3Width = tvTag3.measuredWidth
            val totalWidth = this.measuredWidth
            Logger.log(
                "onBindViewHolder",
                "==onLayout==" +
                    "tag1Width==$tag1Width " +
                    "==tag2Width==$tag2Width" +
                    "==tag3Width==$tag3Width" +
                    " ==totalWidth ==$totalWidth"
            )


            // The margin is 20dp with three tags and 10dp with two. For example, widths of 100,
            // 120 and 90 px in a 300 px view, with 20dp as 40 px, give 350 > 300, which hides tag
            // 3. Then 100 + 120 + 20 = 240 keeps tag 2, and tag 1 is never hidden here.
            if (tag1Width + tag2Width + tag3Width + Analytics.dp2px(context, 20f) > totalWidth) {
                tvTag3.visibility = GONE
                if (tag1Width + tag2Width + Analytics.dp2px(context, 10f) > totalWidth) {
                    tvTag2.visibility = GONE
                }
            }
        }
        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measuring with spec 0, which is UNSPECIFIED, gives each label its unconstrained width
        // for the fit check.
        for (child in children) {
            child.measure(0, 0)
        }
    }

    fun setTags(tags: List<String>?) {
        if (tags != null) {
            this.mTags = tags
        }
        if (this.mTags.isNotEmpty()) {
            // Each rebind makes the needed labels visible again, undoing any hide left by an
            // earlier fit check.
            tvTag1.visibility = VISIBLE
            tvTag1.text = this.mTags[0]
            if (this.mTags.size > 1) {
                tvTag2.visibility = VISIBLE
                tvTag2.text = this.mTags[1]
                if (this.mTags.size > 2) {
                    tvTag3.visibility = VISIBLE
                    tvTag3.text = this.mTags[2]
                } else {
                    tvTag3.visibility = GONE
                }
            } else {
                tvTag2.visibility = GONE
                tvTag3.visibility = GONE
            }
        } else {
            tvTag1.visibility = GONE
            tvTag2.visibility = GONE
            tvTag3.visibility = GONE
        }
        measure(MeasureSpec.EXACTLY, MeasureSpec.EXACTLY)
    }
}
