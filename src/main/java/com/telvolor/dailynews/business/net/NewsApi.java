/*
 * Declares the news, task, comment, label and novel calls as RemoteMethods methods, each tied to a
 * server method name through its Endpoint annotation. NewsNetMethod implements every one by
 * sending that name together with a parameter map and a freshly built header set. Methods that
 * take no map are sent with an empty one. Methods typed as String give back the response body's
 * text rather than a parsed model.
 */
package com.telvolor.dailynews.business.net;

import com.telvolor.dailynews.business.model.CommenListModels;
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

import java.util.ArrayList;
import java.util.HashMap;

import netcore.RemoteMethods;

/**
 * Every endpoint tag here must match, character for character, the name NewsNetMethod sends as its
 * path. Changing one side alone sends the request to a different path.
 */
public interface NewsApi extends RemoteMethods {

    @RemoteMethods.Endpoint(method = "external_news_comments_list")
    CommenListModels getCommentList(HashMap params) throws MobileClientException;

    /**
     * Sent as POST. The result is the body's text with no check of its JSON kind, so no -1004
     * error arises here.
     */
    @RemoteMethods.Endpoint(method = "forward_news_report_login_info")
    String reportLoginInfo(HashMap params) throws MobileClientException;

    /**
     * Takes no parameters. The implementation also stores the returned array text in shared
     * preferences before parsing it.
     */
    @RemoteMethods.Endpoint(method = "external_news_recommend_labels")
    ArrayList<LabelModel> getRecommendLabels() throws MobileClientException;

    /**
     * claimBrowseCoin and reportDailyTask both map their result into ReadTaskCoinBean, so the two
     * task calls share one result model.
     */
    @RemoteMethods.Endpoint(method = "external_auth_news_task_browse_draw")
    ReadTaskCoinBean claimBrowseCoin(HashMap params) throws MobileClientException;

    /**
     * Sent as POST like reportLoginInfo, but the implementation casts the body to JSONObject
     * before turning it into text.
     */
    @RemoteMethods.Endpoint(method = "forward_news_news_comments")
    String postNewsComment(HashMap params) throws MobileClientException;

    //daily_task
    @RemoteMethods.Endpoint(method = "external_auth_news_task_daily")
    ArrayList getDailyTasks(HashMap params) throws MobileClientException;

    /**
     * This call has no JSON-kind check in its implementation, so a body of the wrong kind gives
     * null instead of -1004.
     */
    @RemoteMethods.Endpoint(method = "external_auth_news_task_browse")
    ScanTaskBean getScanTask(HashMap params) throws MobileClientException;

    @RemoteMethods.Endpoint(method = "external_auth_news_task_coinBall")
    FloatCoinModel getFloatCoin(HashMap params) throws MobileClientException;

    @RemoteMethods.Endpoint(method = "external_news_behavior")
    String getNewsBehavior(HashMap params) throws MobileClientException;

    @RemoteMethods.Endpoint(method = "external_news_report_rlabels")
    String getUserSelectedLabels(HashMap params) throws MobileClientException;

    @RemoteMethods.Endpoint(method = "external_auth_news_task_gift")
    NewUserGiftData getNewUserGift(HashMap params) throws MobileClientException;

    /**
     * Takes no parameters and, like getRecommendLabels, caches the raw array text under its own
     * preference key.
     */
    @RemoteMethods.Endpoint(method = "external_news_cList")
    ArrayList<TabModle> getTabs() throws MobileClientException;

    /**
     * getNewsList and getRecommendNewsList both need a JSON object body and both parse into
     * ResponseNewsModels.
     */
    @RemoteMethods.Endpoint(method = "external_news_list")
    ResponseNewsModels getNewsList(HashMap params) throws MobileClientException;

    /**
     * Pairs with getFloatCoin: both need a JSON object body, but they map into different result
     * types.
     */
    @RemoteMethods.Endpoint(method = "external_auth_news_task_finishCoinBall")
    FloatCoinGotBean finishFloatCoin(HashMap params) throws MobileClientException;

    @RemoteMethods.Endpoint(method = "external_auth_news_task_daily_report")
    ReadTaskCoinBean reportDailyTask(HashMap params) throws MobileClientException;

    @RemoteMethods.Endpoint(method = "external_news_recommend_list")
    ResponseNewsModels getRecommendNewsList(HashMap params) throws MobileClientException;

    /**
     * The three novel endpoints share one implementation and differ only in method name and result
     * class.
     */
    @RemoteMethods.Endpoint(method = "external_novel_categories")
    NovelCategoryList getNovelCategories(HashMap params) throws MobileClientException;

    @RemoteMethods.Endpoint(method = "external_novel_popular")
    NovelByCategoryList getPopularNovels(HashMap params) throws MobileClientException;

    @RemoteMethods.Endpoint(method = "external_novel_trending")
    NovelByCategoryList getTrendingNovels(HashMap params) throws MobileClientException;

}
