/*
 * Implements NewsApi, using POST for reportLoginInfo and postNewsComment and GET for every other
 * endpoint. The host always comes from the NewsHostConfig singleton. Headers are rebuilt for each
 * request, so every call carries a new trace ID and timestamp and repeats the IP lookup.
 * getRecommendLabels and getTabs also write the raw array text to a shared preference file and
 * keep the last body in the public field, which relies on ZeusApplication.instance being set.
 */
package com.telvolor.dailynews.business.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolor.dailynews.ZeusApplication;
import com.telvolor.dailynews.business.model.CommenListModels;
import com.telvolor.dailynews.business.model.DailyTaskBean;
import com.telvolor.dailynews.business.model.FloatCoinGotBean;
import com.telvolor.dailynews.business.model.FloatCoinModel;
import com.telvolor.dailynews.business.model.LabelModel;
import com.telvolor.dailynews.business.model.NewUserGiftData;
import com.telvolor.dailynews.business.model.NovelByCategoryList;
import com.telvolor.dailynews.business.model.NovelCategoryList;
import com.telvolor.dailynews.business.model.ReadTaskCoinBean;
import com.telvolor.dailynews.business.model.ResponseNewsModels;
import com.telvolor.dailynews.business.model.ScanTaskBean;
import com.telvolor.dailynews.business.model.TabModle;
import com.talnero.net.rmframework.client.MobileClientException;
import com.talnero.net.rmframework.client.MobileClientManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import netcore.DatabaseHelper;

/**
 * Each NewsApi endpoint calls r with the endpoint name as its path, the shared host and
 * freshly built headers, then maps the result with Gson. Typed calls throw MobileClientException
 * -1004 when the result is not the expected JSON kind, and return null when Gson cannot map it.
 */
public final class NewsNetMethod extends DatabaseHelper implements NewsApi {
    /**
     * Only getRecommendLabels and getTabs write this field. Every other method declares a local
     * response that shadows it, so the field holds the last labels or tabs body.
     */
    public Object response;

    @Override
    public CommenListModels getCommentList(HashMap params) throws MobileClientException {
        Object response = r(MobileClientManager.Method.GET, NewsHostConfig.Holder.INSTANCE, "external_news_comments_list",
                params, NetHeaderUtil.buildHeaders());
        Log.i("hehe",response.toString());
        if (response instanceof JSONObject) {
            try {
                return new Gson().fromJson(String.valueOf((JSONObject)response),CommenListModels.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new MobileClientException(-1004, "get newslist error:");
        }
        return null;
    }

    @Override
    public String reportLoginInfo(HashMap params) throws MobileClientException {
        // Whatever JSON kind comes back, String.valueOf gives its text, so this call never throws
        // -1004.
        Object response = r(MobileClientManager.Method.POST, NewsHostConfig.Holder.INSTANCE, "forward_news_report_login_info",
                params, NetHeaderUtil.buildHeaders());
        Log.i("hehe","reportLoginInfo=="+response.toString());
        return (String.valueOf(response));

    }

    @Override
    public ArrayList<LabelModel> getRecommendLabels() throws MobileClientException {
        // Stores the body in the field rather than a local, and sends an empty parameter map
        // because this endpoint takes no parameters.
        response = r(MobileClientManager.Method.GET, NewsHostConfig.Holder.INSTANCE, "external_news_recommend_labels",
                new HashMap(), NetHeaderUtil.buildHeaders());
        // getHost(true) here only feeds the log line, but it still runs getHost's preference
        // refresh before returning.
        Log.i("legend", NewsHostConfig.Holder.INSTANCE.getHost(true) + "==" + "external/news/recommend/labels");
        if (response instanceof JSONArray) {
            try {
                String firstHomeReSp = String.valueOf((JSONArray) response);
                // The raw array text is committed to the preference file before parsing. The cache
                // is therefore updated even when Gson then fails and the method returns null.
                SharedPreferences preference = ZeusApplication.instance.getSharedPreferences("com.telvolor.newsbees_preference", Context.MODE_PRIVATE);
                preference.edit().putString("com.telvolor.newsbees_labels", firstHomeReSp).commit();
                return new Gson().fromJson(String.valueOf((JSONArray) response), new TypeToken<ArrayList<LabelModel>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new MobileClientException(-1004, "get TagList error:");
        }
        return null;
    }

    @Override
    public ReadTaskCoinBean claimBrowseCoin(HashMap params) throws MobileClientException {
        Object response = r(MobileClientManager.Method.GET, NewsHostConfig.Holder.INSTANCE, "external_auth_news_task_browse_draw",
                params, NetHeaderUtil.buildHeaders());
        Log.i("hehe","browseGetCoin=="+response.toString());
        if (response instanceof JSONObject) {
            try {
                return new Gson().fromJson(String.valueOf((JSONObject)response),ReadTaskCoinBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new MobileClientException(-1004, "get newslist error:");
        }
        return null;
    }

    @Override
    public String postNewsComment(HashMap params) throws MobileClientException {
        // The JSONObject cast is outside any try block, so a body of another kind reaches the
        // caller as ClassCastException rather than MobileClientException.
        Object response = r(MobileClientManager.Method.POST, NewsHostConfig.Holder.INSTANCE, "forward_news_news_comments",
                params, NetHeaderUtil.buildHeaders());
        Log.i("hehe",response.toString());
        return (String.valueOf((JSONObject)response));
    }

    @Override
    public ArrayList getDailyTasks(HashMap params) throws MobileClientException {
        // The interface types the result as a raw ArrayList, but the TypeToken fills it with
        // DailyTaskBean elements, so callers cast each element to that type.
        Object response = r(MobileClientManager.Method.GET, NewsHostConfig.Holder.INSTANCE, "external_auth_news_task_daily",
                params, NetHeaderUtil.buildHeaders());
        Log.i("getDailyTaskList","getDailyTaskList====="+response.toString());
        if (response instanceof JSONArray) {
            try {
                return new Gson().fromJson(String.valueOf((JSONArray)response), new TypeToken<ArrayList<DailyTaskBean>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new MobileClientException(-1004, "get newslist error:");
        }
        return null;
    }

    @Override
    public ScanTaskBean getScanTask(HashMap params) throws MobileClientException {
        Object response = r(MobileClientManager.Method.GET, NewsHostConfig.Holder.INSTANCE, "external_auth_news_task_browse",
                params, NetHeaderUtil.buildHeaders());
        Log.i("hehe","getNewsScanTask=="+response.toString());
        try {
            // There is no instanceof check here, and the cast sits inside the try. A body that is
            // not a JSON object raises ClassCastException, which the catch prints before the
            // method returns null.
            return new Gson().fromJson(String.valueOf((JSONObject)response),ScanTaskBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public FloatCoinModel getFloatCoin(HashMap params) throws MobileClientException {
        Object response = r(MobileClientManager.Method.GET, NewsHostConfig.Holder.INSTANCE, "external_auth_news_task_coinBall",
                params, NetHeaderUtil.buildHeaders());
        Log.i("hehe","getFloatCoin=="+response.toString());
        if (response instanceof JSONObject) {
            try {
                return new Gson().fromJson(String.valueOf((JSONObject)response),FloatCoinModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new MobileClientException(-1004, "get getFloatCoin error:");
        }
        return null;
    }

    @Override
    public String getNewsBehavior(HashMap params) throws MobileClientException {
        Object response = r(MobileClientManager.Method.GET, NewsHostConfig.Holder.INSTANCE, "external_news_behavior",
                params, NetHeaderUtil.buildHeaders());
        Log.i("hehe",response.toString());
        // As in postNewsComment, the cast is outside a try, so a body that is not a JSON object
        // escapes as ClassCastException.
        return (String.valueOf((JSONObject)response));
    }

    @Override
    public String getUserSelectedLabels(HashMap params) throws MobileClientException {
        Object response = r(MobileClientManager.Method.GET, NewsHostConfig.Holder.INSTANCE, "external_news_report_rlabels",
                params, NetHeaderUtil.buildHeaders());
        Log.i("hehe","getUserSelectLabelList=="+response.toString());
        // There is no cast here, so any body kind, including an array, is returned as its text.
        return (String.valueOf(response));
    }

    @Override
    public NewUserGiftData getNewUserGift(HashMap params) throws MobileClientException {
        Object response = r(MobileClientManager.Method.GET, NewsHostConfig.Holder.INSTANCE, "external_auth_news_task_gift",
                params, NetHeaderUtil.buildHeaders());
        Log.i("hehe","getNewUserGift=="+response.toString());
        if (response instanceof JSONObject) {
            try {
                return new Gson().fromJson(String.valueOf((JSONObject)response),NewUserGiftData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new MobileClientException(-1004, "get getNewUserGift error:");
        }
        return null;
    }

    @Override
    public ArrayList<TabModle> getTabs() throws MobileClientException {
        // Mirrors getRecommendLabels: it writes the field, sends empty parameters, looks up the
        // host for the log line and caches the raw array before parsing.
        response = r(MobileClientManager.Method.GET, NewsHostConfig.Holder.INSTANCE, "external_news_cList",
                new HashMap(), NetHeaderUtil.buildHeaders());
        Log.i("legend", NewsHostConfig.Holder.INSTANCE.getHost(true) + "==" + "external/news/cList");
        if (response instanceof JSONArray) {
            try {
                String tabs = String.valueOf((JSONArray)response);
                // Uses the same preference file as the labels cache but a different key, so the
                // tabs and labels caches do not overwrite each other.
                SharedPreferences preference2 = ZeusApplication.instance.getSharedPreferences("com.telvolor.newsbees_preference", Context.MODE_PRIVATE);
                preference2.edit().putString("com.telvolor.newsbees_tabs",tabs).commit();
                return new Gson().fromJson(String.valueOf((JSONArray)response), new TypeToken<ArrayList<TabModle>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new MobileClientException(-1004, "get newslist error:");
        }
        return null;
    }

    @Override
    public ResponseNewsModels getNewsList(HashMap params) throws MobileClientException {
        // Differs from getRecommendNewsList only in endpoint name and error message; both parse
        // into ResponseNewsModels.
        Object response = r(MobileClientManager.Method.GET, NewsHostConfig.Holder.INSTANCE, "external_news_list",
                params, NetHeaderUtil.buildHeaders());
        Log.i("hehe",response.toString());
        if (response instanceof JSONObject) {
            try {
                return new Gson().fromJson(String.valueOf((JSONObject)response),ResponseNewsModels.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new MobileClientException(-1004, "get newslist error:");
        }
        return null;
    }

    @Override
    public FloatCoinGotBean finishFloatCoin(HashMap params) throws MobileClientException {
        Object response = r(MobileClientManager.Method.GET, NewsHostConfig.Holder.INSTANCE, "external_auth_news_task_finishCoinBall",
                params, NetHeaderUtil.buildHeaders());
        Log.i("hehe","getFloatCoinSore=="+response.toString());
        if (response instanceof JSONObject) {
            try {
                return new Gson().fromJson(String.valueOf((JSONObject)response),FloatCoinGotBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new MobileClientException(-1004, "get getFloatCoin error:");
        }
        return null;
    }

    @Override
    public ReadTaskCoinBean reportDailyTask(HashMap params) throws MobileClientException {
        Object response = r(MobileClientManager.Method.GET, NewsHostConfig.Holder.INSTANCE, "external_auth_news_task_daily_report",
                params, NetHeaderUtil.buildHeaders());
        Log.i("hehe","===uploadDailyTask=="+response.toString());
        if (response instanceof JSONObject) {
            try {
                return new Gson().fromJson(String.valueOf((JSONObject)response),ReadTaskCoinBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new MobileClientException(-1004, "get newslist error:");
        }
        return null;
    }

    @Override
    public ResponseNewsModels getRecommendNewsList(HashMap params) throws MobileClientException {
        Object response = r(MobileClientManager.Method.GET, NewsHostConfig.Holder.INSTANCE, "external_news_recommend_list",
                params, NetHeaderUtil.buildHeaders());
        Log.i("hehe",response.toString());
        if (response instanceof JSONObject) {
            try {
                return new Gson().fromJson(String.valueOf((JSONObject)response),ResponseNewsModels.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new MobileClientException(-1004, "get Recommendnewslist error:");
        }
        return null;
    }

    @Override
    public NovelCategoryList getNovelCategories(HashMap params) throws MobileClientException {
        // The three novel calls only name their endpoint and result class; all request and parsing
        // work happens in getNovelPage.
        return getNovelPage("external_novel_categories", params, NovelCategoryList.class);
    }

    @Override
    public NovelByCategoryList getPopularNovels(HashMap params) throws MobileClientException {
        return getNovelPage("external_novel_popular", params, NovelByCategoryList.class);
    }

    @Override
    public NovelByCategoryList getTrendingNovels(HashMap params) throws MobileClientException {
        return getNovelPage("external_novel_trending", params, NovelByCategoryList.class);
    }

    /**
     * One page of a novel list ({list, total}); like the calls above, a body that is not a
     * JSONObject throws -1004 and one Gson cannot map gives null.
     */
    private <T> T getNovelPage(String method, HashMap params, Class<T> type) throws MobileClientException {
        // The endpoint name is also used in the error text, so a failed popular-list call throws
        // -1004 with the message "get external_novel_popular error:". Unlike the other calls,
        // nothing is logged before the kind check.
        Object response = r(MobileClientManager.Method.GET, NewsHostConfig.Holder.INSTANCE, method,
                params, NetHeaderUtil.buildHeaders());
        if (response instanceof JSONObject) {
            try {
                // Passing the Class lets this one method return either NovelCategoryList or
                // NovelByCategoryList without a cast at the call site.
                return new Gson().fromJson(String.valueOf((JSONObject)response), type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new MobileClientException(-1004, "get " + method + " error:");
        }
        return null;
    }
}
