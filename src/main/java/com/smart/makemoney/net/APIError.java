/*
 * Wraps network failures in one unchecked exception that records whether the failure came from the
 * HTTP layer or from a response body's own code. httpError builds the HTTP kind from any
 * throwable, responseError builds the RESPONSE kind from a ResponseData, and checkToken asks
 * UserManager to refresh the token only when isInvalidToken holds.
 */
package com.smart.makemoney.net;

import android.util.Log;

import com.example.framework_login.account.UserManager;

import com.telvolor.dailynews.net.ResponseData;

import retrofit2.HttpException;

public class APIError extends RuntimeException {
    private static final int DEFAULT_ERROR_CODE = -1;

    public static final int INVALID_TOKEN = 401;


    public enum Kind {
        RESPONSE,
        HTTP
    }

    private final Kind kind;

    private final int code;

    private final String message;

    public APIError(Kind kind, int code, String message, Throwable cause) {
        super(message, cause);
        this.kind = kind;
        this.code = code;
        this.message = message;
    }

    public static APIError httpError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException server = (HttpException) throwable;
            return new APIError(APIError.Kind.HTTP, server.code(), server.message(), throwable);
        }
        // Any throwable that is not an HttpException gets DEFAULT_ERROR_CODE -1 and its own
        // message.
        return new APIError(APIError.Kind.HTTP, DEFAULT_ERROR_CODE, throwable.getMessage(), throwable);
    }

    public static APIError responseError(ResponseData responseData) {
        // The body's msg serves as both the message and a fresh cause, because a response error
        // has no underlying throwable to chain.
        return new APIError(APIError.Kind.RESPONSE, responseData.code, responseData.msg, new Throwable(responseData.msg));
    }

    /**
     * 检测 token 是否失效，失效时刷新 token
     */
    public void checkToken() {
        if (isInvalidToken()) {
            // UserManager runs the refresher that AccountHelper.initAccount injected, if any.
            Log.d("MakeMoneyMgr", "app:refreshToken() called");
            UserManager.INSTANCE.refreshToken();
        }
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

    /**
     * token 失效的错误码
     */
    public boolean isInvalidToken() {
        // An HTTP 401 status does not count here; only the RESPONSE kind with body code 401 does,
        // so errors built by httpError never trigger checkToken's refresh.
        return kind == Kind.RESPONSE && code == INVALID_TOKEN;
    }
}
