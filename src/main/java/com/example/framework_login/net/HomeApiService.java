/*
 * Declares four content endpoints that each post a body map to /gateway/api through the
 * PostRequest and BodyParams annotations. Because the path is shared, only the body separates
 * them. CMD_ID and the BIZ_TYPE constants hold the values for that body, but none of the methods
 * reference them.
 */
package com.example.framework_login.net;

import com.telvolor.dailynews.net.ResponseData;

import rx.BoxerClickHandler;

import com.example.framework_login.model.Frame;
import com.example.framework_login.model.WebAd;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;

import annotations.BodyParams;
import annotations.PostRequest;

public interface HomeApiService {
    String CMD_ID = "content";

    int BIZ_TYPE_HOME = 40010;
    int BIZ_TYPE_MIDDLE_AD = 40011;
    int BIZ_TYPE_BOTTOM_AD = 40012;
    int BIZ_TYPE_REPORT = 40013;

    @PostRequest("/gateway/api")
    BoxerClickHandler<ResponseData<ArrayList<Frame>>> getHomeData(@BodyParams Map<String, Object> body);

    @PostRequest("/gateway/api")
    Call<ResponseData<ArrayList<WebAd>>> getMidPageAd(@BodyParams Map<String, Object> body);

    @PostRequest("/gateway/api")
    Call<ResponseData<ArrayList<WebAd>>> getBottomPageAd(@BodyParams Map<String, Object> body);

    @PostRequest("/gateway/api")
    Call<ResponseData<EmptyData>> reportInstallFinish(@BodyParams Map<String, Object> body);
}
