/*
 * Delete callback that keeps the interface's default, empty completion handler.
 */
package com.telvolor.dailynews.business.history;

import com.telvolor.dailynews.business.database.NewsHistoryStore;

public final class DeleteCompleteCallback implements NewsHistoryStore.DeleteCallback {

}
