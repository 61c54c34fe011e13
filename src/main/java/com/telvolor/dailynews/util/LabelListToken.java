/*
 * Gson type token that keeps the generic ArrayList<LabelModel> type, so LabelManager can
 * deserialize the cached label JSON into typed objects.
 */
package com.telvolor.dailynews.util;

import com.google.gson.reflect.TypeToken;
import com.telvolor.dailynews.business.model.LabelModel;

import java.util.ArrayList;

class LabelListToken extends TypeToken<ArrayList<LabelModel>> {}
