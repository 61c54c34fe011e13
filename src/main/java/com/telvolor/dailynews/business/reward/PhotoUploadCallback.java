/*
 * Retrofit callback for a photo upload that tells the web page through RewardToJs when the upload
 * succeeds. The bridge's pendingUrl is parsed as a JSON object, marked uploaded, and passed to
 * photoSelected as a quoted string. Network failures, error responses and parsing errors are only
 * logged.
 */
package com.telvolor.dailynews.business.reward;

import android.util.Log;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PhotoUploadCallback implements Callback<ResponseBody> {

    public final RewardToJs js;

    public PhotoUploadCallback(RewardToJs js) {
        this.js = js;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable e) {
        Log.e("muccc", e.toString());
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // Responses with a non-2xx status stop here, so the page is never called for them.
            if (!response.isSuccessful()) {
                Log.e("muccc", "upload failed: " + response.code());
                return;
            }
            // pendingUrl must hold the text of a JSON object; anything else makes this throw, and
            // the catch below logs it.
            final JSONObject object = new JSONObject(js.pendingUrl);
            object.put("uploaded", true);
            // pass the JSON as a properly quoted JS string literal
            js.evaluateJs("javascript:photoSelected(" + JSONObject.quote(object.toString()) + ")");
        } catch (Exception ex) {
            Log.e("muccc", ex.toString());
        }
    }
}
