// Stand-in for Facebook Login (see stubs/com/facebook/login/LoginManager.java): the Graph API's
// "me" request, answered with the fields asked of the signed-in account, on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Unlike the Facebook SDK, which queries the Graph API, this stub answers from the token
     * itself without a network call; fields other than id, name and picture are dropped.
     */
    public void executeAsync() {
        JSONObject me = new JSONObject();
        try {
            for (String field : parameters.getString("fields", "id,name").split(",")) {
                if (field.equals("id")) {
                    me.put("id", accessToken.userId);
                } else if (field.equals("name")) {
                    me.put("name", accessToken.name);
                } else if (field.equals("picture")) {
                    String url = "https://graph.facebook.com/" + accessToken.userId + "/picture";
                    me.put("picture", new JSONObject().put("data", new JSONObject().put("url", url)));
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(me, new GraphResponse()));
    }
}
