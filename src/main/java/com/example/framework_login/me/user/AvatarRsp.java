/*
 * Gson-mapped response holding one avatar path, which is null if the key is absent; toString
 * labels it AvatarResponse.
 */
package com.example.framework_login.me.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AvatarRsp implements Serializable {

    @SerializedName("path")
    public String path;

    @Override
    public String toString() {
        return "AvatarResponse{" +
                "path=" + path +
                '}';
    }
}
