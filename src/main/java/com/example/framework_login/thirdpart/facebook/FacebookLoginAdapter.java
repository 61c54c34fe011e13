/*
 * Facebook login adapter built on the Facebook SDK's LoginManager singleton and a per-adapter
 * CallbackManager. getPlatformInfo starts the SDK login, and the host must route onActivityResult
 * here. The SDK then reports to FacebookLoginCallback. On success it caches the access token,
 * fires an asynchronous Graph "me" request and logs an analytics event. FacebookJsonParser
 * receives that response and builds the PlatformInfo from the cached token and the JSON, then
 * reports success or failure.
 */
package com.example.framework_login.thirdpart.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.example.framework_login.thirdpart.core.IPlatformLoginListener;
import com.example.framework_login.thirdpart.core.PlatformInfo;
import com.example.framework_login.thirdpart.core.PlatformLoginAdapter;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import analytics.EventCollector;
import app.AppContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import util2.Logger;

/**
 * facebook的第三方登录适配器
 */
public class FacebookLoginAdapter extends PlatformLoginAdapter {
    private static final String TAG = "FacebookLoginAdapter";
    /**
     * 请求的字段属性
     */
    static final String KEY_FIELDS = "fields";
    static final String REQUEST_FIELDS = "id,name,picture";
    public static final String PLATFORM_KEY = "FB";
    static final String PROFILE = "public_profile";
    /**
     * Receives the activity results forwarded in onActivityResult and dispatches them to the
     * callback registered in the constructor.
     */
    CallbackManager mManager = CallbackManager.Factory.create();
    FacebookLoginCallback mFacebookLoginCallback = new FacebookLoginCallback();
    /**
     * Written in onSuccess before the Graph request is sent, and read by the parser when that
     * request completes.
     */
    String mToken;
    List<String> mPermissionList;

    public FacebookLoginAdapter(IPlatformLoginListener listener) {
        super(PLATFORM_KEY, listener);
        LoginManager loginManager = LoginManager.getInstance();
        // Registered on the shared LoginManager, so constructing another adapter registers another
        // callback on the same singleton.
        loginManager.registerCallback(this.mManager, this.mFacebookLoginCallback);
        mPermissionList = new ArrayList<>();
        mPermissionList.add(PROFILE);
    }

    @Override
    public void getPlatformInfo(Activity activity) {
        // Only the public_profile read permission is requested, which is why the profile request
        // below asks for just id, name and picture.
        LoginManager.getInstance().logInWithReadPermissions(activity, mPermissionList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.mManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSignOut() {
        LoginManager.getInstance().logOut();
        onSignOuted();
    }

    public class FacebookLoginCallback implements FacebookCallback<LoginResult> {

        /**
         * Login success here is not yet reported to the listener. The listener gets onLoginSuccess
         * or onFailed only when the Graph request finishes in FacebookJsonParser.onCompleted.
         */
        @Override
        public void onSuccess(LoginResult loginResult) {
            AccessToken accessToken = loginResult.getAccessToken();
            //请求用户数据信息
            GraphRequest graphRequest = GraphRequest.newMeRequest(accessToken, new FacebookJsonParser());
            AccessToken token = loginResult.getAccessToken();
            // The token is cached before executeAsync, so the parser can always read it when the
            // response arrives.
            if (token != null) {
                mToken = token.getToken();
            }
            Bundle parameters = new Bundle();
            // Sets the Graph "fields" parameter to "id,name,picture", the keys the parser reads.
            parameters.putString(KEY_FIELDS, REQUEST_FIELDS);
            graphRequest.setParameters(parameters);
            graphRequest.executeAsync();
            Context iContext = AppContextHolder.appContext;
            HashMap<String, String> params = new HashMap<>();
            if (iContext == null) {
                Logger.warn("PlayItStatusHelper", "iContext is null");
                iContext = null;
            }
            params.put("pve_cur", "/me/login/facebook");
            String eventName = "result_content";
            // The event name is a non-empty constant, so whether the event is collected depends
            // only on the application context being set.
            if (iContext != null && !TextUtils.isEmpty(eventName)) {
                EventCollector.collect(iContext, eventName, params);
            } else {
                Logger.error("PlayItStatusHelper", "can't collect()");
            }
            Log.e("tester", "facebook sucess");
        }

        @Override
        public void onCancel() {
            // Qualified with the outer class because an unqualified onCancel() here would call
            // this callback's own onCancel and recurse.
            FacebookLoginAdapter.this.onCancel();
        }

        @Override
        public void onError(FacebookException exception) {
            exception.printStackTrace();
            // Reports failure and the finish event to the listener through the base class.
            onFailed(exception);
            Log.e("tester", "facebook fail:" + exception.getMessage());
        }
    }

    /**
     * 用于解析从FaceBook返回的json数据构建PlatformInfo对象
     */
    public class FacebookJsonParser implements GraphRequest.GraphJSONObjectCallback {
        /**
         * optString yields an empty string rather than null when "id" or "name" is missing. The
         * avatar stays null unless the nested picture and data objects are both present.
         */
        public PlatformInfo generatePlatformInfo(JSONObject jsonObject) {
            PlatformInfo platformInfo = new PlatformInfo();
            platformInfo.typeKey = mPlatformKey;
            platformInfo.token = mToken;
            platformInfo.platformId = jsonObject.optString("id");
            platformInfo.nickName = jsonObject.optString("name");
            // The picture field arrives as an object, so the URL sits at picture.data.url.
            JSONObject pictureObject = jsonObject.optJSONObject("picture");
            if (pictureObject != null) {
                JSONObject data = pictureObject.optJSONObject("data");
                if (data != null) {
                    platformInfo.avatar = data.optString("url");
                }
            }
            Log.d(TAG, "generatePlatformInfo: " + platformInfo);
            return platformInfo;
        }

        @Override
        public void onCompleted(JSONObject jsonObject, GraphResponse response) {
            // A missing body is reported as a failure so the listener still gets an outcome and a
            // finish event.
            if (jsonObject == null) {
                onFailed(new FacebookException("profile request returned no data"));
                return;
            }
            PlatformInfo pfInfo = generatePlatformInfo(jsonObject);
            onLoginSuccess(pfInfo);
        }
    }
}
