/*
 * Keeps the home tab list in LiveData for HomeFragment to observe, and fills it with one fixed
 * Feed tab.
 */
package com.telvolor.dailynews.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvolor.dailynews.net.TabItem
import melletor.repository.MainRepository

class HomeViewModel() : ViewModel() {
    val mainRepository: MainRepository = MainRepository()
    val tabs = MutableLiveData<List<TabItem>>()

    fun requestTab(){
        // Writes only when the list is null or empty, so repeat calls keep the existing list;
        // setting value directly requires the main thread.
        if (tabs.value.isNullOrEmpty()) {
            tabs.value = listOf(
                TabItem("Feed", 0),
            )

        }
    }


}
