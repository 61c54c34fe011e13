/*
 * Inflates a search bar layout into this ConstraintLayout and sends its back, search and clear
 * taps through one shared click listener to an optional SearchResultBarEventListener. Every
 * constructor stores the context and then calls initView, so the lateinit views are set before any
 * click or text change can reach them. While the user types, a text watcher asks the listener for
 * suggestions on non-blank text. It also shows or hides the clear button and recolours the search
 * button to match. The search callback fires only when the trimmed text is non-empty.
 */
package com.telvolor.dailynews.business.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.example.framework_login.R

/**
 * 搜索框
 *
 */
class SearchResultBar : ConstraintLayout {
    lateinit var mActivity: Context

    /**
     * Optional; while it is null, every tap and text change still updates the views but no
     * callback is made.
     */
    private var searchResultBarEventListener: SearchResultBarEventListener? = null

    fun setSearchResultBarEventListener(searchResultBarEventListener: SearchResultBarEventListener?) {
        this.searchResultBarEventListener = searchResultBarEventListener
    }

    /**
     * Assigned in initView, which every constructor runs, so it is ready as soon as the bar is
     * constructed.
     */
    lateinit var mSearchEdit: EditText
    lateinit var mClearView: View
    /**
     * One listener serves all three buttons and picks the action by the view id from the inflated
     * layout.
     */
    private val searchResultBarClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.iv_back -> {
                if (null != searchResultBarEventListener) {
                    searchResultBarEventListener!!.goback(mSearchEdit)
                }
            }

            // Blank input is ignored: for example, "   " trims to an empty string, so doSearch is
            // not called.
            R.id.tv_search -> if (mSearchEdit.text.toString() != null
                && mSearchEdit.text.toString().trim().isNotEmpty()
            ) {
                if (null != searchResultBarEventListener) {
                    searchResultBarEventListener!!.doSearch(mSearchEdit)
                }
            }

            // Clearing the text triggers afterTextChanged with empty text, which hides the clear
            // button and greys the search button.
            R.id.clear_search_text -> mSearchEdit.setText("")
        }
    }

    constructor(context: Context) : super(context) {
        mActivity = context
        initView()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mActivity = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mActivity = context
        initView()
    }

    private fun initView() {
        // Passing this as the root attaches the layout's views directly as children of this bar.
        val view = LayoutInflater.from(mActivity).inflate(R.layout.search_result_bar, this)
        val iv_back = view.findViewById<View>(R.id.iv_back)
        mClearView = view.findViewById(R.id.clear_search_text)
        val tv_search = view.findViewById<TextView>(R.id.tv_search)
        mSearchEdit = view.findViewById(R.id.et_search)

        iv_back.setOnClickListener(searchResultBarClickListener)
        mClearView.setOnClickListener(searchResultBarClickListener)
        tv_search.setOnClickListener(searchResultBarClickListener)

        mSearchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit, including the programmatic clear, so the clear button and
            // search colour always follow the current text.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (s.toString().trim().isNotEmpty()) {
                        if (searchResultBarEventListener != null) {
                            searchResultBarEventListener!!.loadAssoWord(s)
                        }
                        mClearView.visibility = View.VISIBLE
                        tv_search.setTextColor(context.resources.getColor(R.color.style_color))
                    } else {
                        mClearView.visibility = View.GONE
                        tv_search.setTextColor(context.resources.getColor(R.color.color_999999))
                    }
                }

            }

        })
    }

    /**
     * Safe to call any time after construction, because mSearchEdit is set by initView.
     */
    fun setSearchHint(hintStr: String) {
        mSearchEdit.hint = hintStr
    }

    /**
     * Each callback receives the EditText or its Editable, so the host can read or change the
     * query directly.
     */
    interface SearchResultBarEventListener {
        fun goback(mSearchEdit: EditText)
        fun loadAssoWord(s: Editable)
        fun doSearch(mSearchEdit: EditText)
    }
}
