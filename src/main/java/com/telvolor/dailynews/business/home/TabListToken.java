/*
 * Keeps the generic ArrayList<TabModle> type so Gson can read the saved tab list.
 */
package com.telvolor.dailynews.business.home;

import com.google.gson.reflect.TypeToken;
import com.telvolor.dailynews.business.model.TabModle;

import java.util.ArrayList;

class TabListToken extends TypeToken<ArrayList<TabModle>> {
    public TabListToken() {
    }
}
