/*
 * Cold flow: each collection calls fetchTabs on f0.b_4 and emits the tab list once.
 */
package com.telvolor.dailynews.net

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import melletor.vy.f0

fun MainRepository.getTabList(): Flow<List<TabItem>> = flow {
    val tabList = withContext(f0.b_4) {
        val data = ApiClient.api.fetchTabs(tabParams())
        // A null data, detail or tabList throws, so collectors get an error instead of a value.
        data.data?.detail?.tabList ?: throw IllegalStateException("data error")
    }

    // Emitted outside withContext, as flow requires emission in the collector's context.
    emit(tabList)
}
