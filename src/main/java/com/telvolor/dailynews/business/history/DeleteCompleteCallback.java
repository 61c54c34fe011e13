package com.telvolor.dailynews.business.history;

import com.telvolor.dailynews.business.database.DatabaseHelper;

/**
 * Handed to DeleteListRunnable by deleteDataList; it declares no behavior of its own.
 */
public final class DeleteCompleteCallback implements DatabaseHelper.DeleteCallback {

}
