/*
 * Room DAO interface with no methods; callers cast it to PlayHistoryDaoImpl to reach its
 * statements.
 */
package com.telvolor.dailynews.business.database;

import androidx.room.Dao;

@Dao
public interface PlayHistoryDao {

}
