/*
 * Static entry points that send news, label, coin and novel requests to the NewsApi service held
 * by ServiceLocator. When the class is first used, it registers NewsNetMethod under the NewsApi
 * key. Any call to a method here, or any read of defaultCode, therefore runs that registration
 * first. Each method looks up the service and throws MobileClientException with code -1005 if the
 * lookup returns null. Otherwise it returns the result of the matching NewsApi call and passes the
 * request map through unchanged.
 */
package com.telvolor.dailynews.business.net;

import com.telvolor.dailynews.business.model.FloatCoinModel;
import com.telvolor.dailynews.business.model.LabelModel;
import com.telvolor.dailynews.business.model.NovelByCategoryList;
import com.telvolor.dailynews.business.model.NovelCategoryList;
import com.telvolor.dailynews.business.model.ResponseNewsModels;
import com.telvolor.dailynews.business.model.TabModle;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.ArrayList;
import java.util.HashMap;

import service.ServiceLocator;

public final class NewsNetFacade {

    // reading this field makes sure the service registration below has run
    public static final int defaultCode;
    static {
        // defaultCode is assigned in a static block instead of by a constant initializer, so it is
        // not a compile-time constant. Reading it from another class therefore starts
        // initialization of this class instead of copying a constant value.
        defaultCode = 0;
        // Maps the NewsApi interface to NewsNetMethod in the shared serviceMap; every lookup below
        // asks for this same NewsApi key.
        ServiceLocator.serviceMap.put(
                NewsApi.class,
                NewsNetMethod.class);
    }

    /**
     * The null check turns a missing service into a MobileClientException rather than a
     * NullPointerException; the untyped map goes to getFloatCoin as is.
     */
    public static FloatCoinModel getCoinInfo(HashMap map) throws MobileClientException {
        NewsApi service = ServiceLocator.getInstance().getService(NewsApi.class);
        if(service == null){
            throw new MobileClientException(-1005, "CoinsList is null!");
        }
        return service.getFloatCoin(map);
    }

    /**
     * Takes no request parameters and returns the recommended labels exactly as getRecommendLabels
     * gives them.
     */
    public static ArrayList<LabelModel> getLabelList() throws MobileClientException {
        NewsApi service = ServiceLocator.getInstance().getService(NewsApi.class);
        if(service == null){
            throw new MobileClientException(-1005, "LabelList is null!");
        }
        return service.getRecommendLabels();
    }

    /**
     * Every failure in this class uses code -1005, so only the message text, here "TagList", tells
     * callers which lookup failed.
     */
    public static String getTagJson(HashMap map) throws MobileClientException {
        NewsApi service = ServiceLocator.getInstance().getService(NewsApi.class);
        if(service == null){
            throw new MobileClientException(-1005, "TagList is null!");
        }
        return service.getNewsBehavior(map);
    }

    /**
     * Uses the same message as getLabelList, so a caller that sees "LabelList is null!" cannot
     * tell which of the two methods threw it.
     */
    public static String getLabelJson(HashMap map) throws MobileClientException {
        NewsApi service = ServiceLocator.getInstance().getService(NewsApi.class);
        if(service == null){
            throw new MobileClientException(-1005, "LabelList is null!");
        }
        return service.getUserSelectedLabels(map);
    }

    /**
     * The tab list returned here comes straight from getTabs, with no request map.
     */
    public static ArrayList<TabModle> getClassifyList() throws MobileClientException {
        NewsApi service = ServiceLocator.getInstance().getService(NewsApi.class);
        if(service == null){
            throw new MobileClientException(-1005, "classifyList is null!");
        }
        return service.getTabs();
    }

    /**
     * The map of request parameters is forwarded unchanged to NewsApi.getNewsList.
     */
    public static ResponseNewsModels getNewsList(HashMap map) throws MobileClientException {
        NewsApi service = ServiceLocator.getInstance().getService(NewsApi.class);
        if(service == null){
            throw new MobileClientException(-1005, "newslist is null!");
        }
        return service.getNewsList(map);
    }

    /**
     * Same lookup-then-forward pattern, here for the novel categories.
     */
    public static NovelCategoryList getNovelCategories(HashMap map) throws MobileClientException {
        NewsApi service = ServiceLocator.getInstance().getService(NewsApi.class);
        if(service == null){
            throw new MobileClientException(-1005, "novelCategories is null!");
        }
        return service.getNovelCategories(map);
    }

    /**
     * Popular and trending novels share the NovelByCategoryList result type; their messages are
     * what tell their failures apart.
     */
    public static NovelByCategoryList getPopularNovels(HashMap map) throws MobileClientException {
        NewsApi service = ServiceLocator.getInstance().getService(NewsApi.class);
        if(service == null){
            throw new MobileClientException(-1005, "popularNovels is null!");
        }
        return service.getPopularNovels(map);
    }

    public static NovelByCategoryList getTrendingNovels(HashMap map) throws MobileClientException {
        NewsApi service = ServiceLocator.getInstance().getService(NewsApi.class);
        if(service == null){
            throw new MobileClientException(-1005, "trendingNovels is null!");
        }
        return service.getTrendingNovels(map);
    }
}
