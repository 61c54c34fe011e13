/*
 * Models a signed-in user read from JSON, with each field filled from the key named in its
 * @SerializedName. The nested BindAccounts groups the Facebook, Google and phone accounts tied to
 * the user, each in its own small class. Every class builds toString from its own fields, so
 * printing a UserInfo prints the whole nested tree, with "null" for any part the reply left out.
 */
package com.example.framework_login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {
    @SerializedName("identity_id")
    public String identity_id;
    @SerializedName("user_id")
    public String user_id;
    @SerializedName("user_type")
    public String user_type;
    @SerializedName("country_tele_code")
    public String country_tele_code;
    @SerializedName("phone_code")
    public String phone_code;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("description")
    public String description;
    @SerializedName("nick_name")
    public String nick_name;
    /**
     * The Java name differs from the JSON key "new_user"; the field stays false when the key is
     * absent.
     */
    @SerializedName("new_user")
    public boolean newUser;
    @SerializedName("thirdparty_id")
    public String thirdparty_id;
    /**
     * Stays null when the reply has no bind_accounts object, so callers must check before reading
     * the nested accounts.
     */
    @SerializedName("bind_accounts")
    public BindAccounts bindAccounts;

    @Override
    public String toString() {
        return "UserInfo{" +
                "identity_id='" + identity_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_type='" + user_type + '\'' +
                ", country_tele_code='" + country_tele_code + '\'' +
                ", phone_code='" + phone_code + '\'' +
                ", avatar='" + avatar + '\'' +
                ", description='" + description + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", newUser=" + newUser +
                ", thirdparty_id='" + thirdparty_id + '\'' +
                ", bindAccounts=" + bindAccounts +
                '}';
    }

    /**
     * 用户绑定的第三方信息
     */
    public static class BindAccounts {
        /**
         * This field has the same name as its type, and Java reads a bare FacebookInfo as the
         * field, so FacebookInfo.id here means the bound account's id, not a static member.
         */
        @SerializedName("facebook")
        public FacebookInfo FacebookInfo;
        /**
         * The same naming applies here: GoogleInfo names both the field and its type.
         */
        @SerializedName("google")
        public GoogleInfo GoogleInfo;
        /**
         * Holds the phone_code and country_tele_code keys from inside bind_accounts, which are
         * mapped apart from the top-level fields of the same names.
         */
        @SerializedName("phone")
        public PhoneInfo phoneInfo;

        @Override
        public String toString() {
            return "BindAccounts{" +
                    "FacebookInfo=" + FacebookInfo +
                    ", GoogleInfo=" + GoogleInfo +
                    ", phoneInfo=" + phoneInfo +
                    '}';
        }

        public static class FacebookInfo {
            @SerializedName("id")
            public String id;

            @Override
            public String toString() {
                return "FacebookInfo{" +
                        "id='" + id + '\'' +
                        '}';
            }
        }

        public static class GoogleInfo {
            @SerializedName("id")
            public String id;

            @Override
            public String toString() {
                return "GoogleInfo{" +
                        "id='" + id + '\'' +
                        '}';
            }
        }


        public static class PhoneInfo {
            @SerializedName("phone_code")
            public String phone_code;
            @SerializedName("country_tele_code")
            public String country_tele_code;

            @Override
            public String toString() {
                return "PhoneInfo{" +
                        "phone_code='" + phone_code + '\'' +
                        ", country_tele_code='" + country_tele_code + '\'' +
                        '}';
            }
        }
    }
}
