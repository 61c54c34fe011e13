/*
 * Gson-mapped comment record: each field is bound to the JSON key named in its @SerializedName, so
 * renaming a Java field leaves parsing unchanged, while editing an annotation value changes which
 * key is read. The nested UserInfo carries the commenter's avatar, nickname and user id.
 */
package com.telvolor.dailynews.business.model;

import com.google.gson.annotations.SerializedName;

public class CommentData {

    /**
     * content : string //评论内容
     * createTime : 0 //评论时间
     * id : 0 //评论id
     * newsId : 0 //咨询id
     * userInfo : {"avatar":"string","nickName":"string","userId":"string"} //评论人信息
     */

    @SerializedName("content")
    private String   content;

    /**
     * Epoch milliseconds, as the comment row (CommentItemView) reads it.
     */
    @SerializedName("createTime")
    private Long     createTime;

    /**
     * id and newsId are boxed Integers, so a missing key leaves them null, and unboxing either to
     * int then throws NullPointerException.
     */
    @SerializedName("id")
    private Integer  id;

    @SerializedName("newsId")
    private Integer  newsId;

    /**
     * userInfo stays null when the key is absent or JSON null, so a chained call such as
     * getUserInfo().getNickName() needs a null check first.
     */
    @SerializedName("userInfo")
    private UserInfo userInfo;

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getId() {
        return id;
    }

    public Integer getNewsId() {
        return newsId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNewsId(Integer newsId) {
        this.newsId = newsId;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }


    /**
     * Being a static nested class, Gson can build it without an enclosing CommentData instance;
     * its three string fields get no format checks.
     */
    public static class UserInfo {
        /**
         * avatar : string
         * nickName : string
         * userId : string
         */

        @SerializedName("avatar")
        private String avatar;

        @SerializedName("nickName")
        private String nickName;

        @SerializedName("userId")
        private String userId;

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
