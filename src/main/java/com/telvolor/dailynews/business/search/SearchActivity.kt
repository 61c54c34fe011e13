/*
 * Hosts a SearchFragment under a SearchResultBar and forwards the bar's events to it. initView
 * first attaches or restores the fragment, then registers the activity as the bar's listener. Both
 * the bar's search event and the keyboard's search action reach doSearch on the fragment, and the
 * back event closes the activity.
 */
package com.telvolor.dailynews.business.search

import android.text.Editable
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.telvolor.dailynews.R
import com.telvolor.dailynews.base.NewsBeesBaseActivity

class SearchActivity : NewsBeesBaseActivity(), SearchResultBar.SearchResultBarEventListener {
    override fun getPveCur(): String {
        return "/search/x/x"
    }
    lateinit var searchFragment: SearchFragment

    override fun loadAssoWord(searchEtStr: Editable) {

    }

    override fun doSearch(searchEditText: EditText) {
        searchFragment.doSearch(searchEditText)
    }

    override fun goback(searchEditText: EditText) {
        finish()
    }

    override fun initView() {
        initFragment()
        val searchResultBar = findViewById<SearchResultBar>(R.id.search_result_bar)
        searchResultBar.setSearchResultBarEventListener(this)
        searchResultBar.mSearchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchFragment.doSearch(searchResultBar.mSearchEdit)
            }
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs after the search starts.
            return@setOnEditorActionListener false
        }
    }

    private fun initFragment(){
        // After recreation the fragment manager already holds the fragment in the container;
        // reusing it keeps a single SearchFragment instead of adding a second one.
        val restored = supportFragmentManager.findFragmentById(R.id.fragment_container) as? SearchFragment
        if (restored != null) {
            searchFragment = restored
            return
        }
        searchFragment = SearchFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, searchFragment)
            .commit()
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int  = R.layout.activity_search

}
