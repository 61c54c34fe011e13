/*
 * Plain data holder for one account returned by a third-party login. Adapters fill in its public
 * fields and hand it to the login listener. Fields a platform does not supply stay null.
 */
package com.example.framework_login.thirdpart.core;


/**
 * 第三方登录的账户信息
 */

public class PlatformInfo {
    /**
     * 返回PlatformLoginAdapter中定义的平台标识
     */
    public String typeKey;
    /**
     * 平台返回的ID标识
     */
    public String platformId;
    /**
     * Facebook stores the access token here. Google stores its OAuth access token when one was
     * fetched, otherwise the ID token.
     */
    public String token;
    public String avatar;
    public String nickName;
    public String gender;
    /**
     * 年龄
     **/
    public String age;
    /**
     * 现居地址
     **/
    public String address;
    public String phoneNum;
    public String email;

    /**
     * The token is printed as *** whenever it is set, so logging this object does not expose it.
     */
    @Override
    public String toString() {
        // token 不以明文输出
        return new StringBuilder("PlatformInfo{typeKey='").append(this.typeKey).append("', platformId='").append(this.platformId).append("', token='").append(this.token == null ? null : "***").append("', avatar='").append(this.avatar).append("', nickName='").append(this.nickName).append("', gender='").append(this.gender).append("', age='").append(this.age).append("', address='").append(this.address).append("', phoneNum='").append(this.phoneNum).append("'}").toString();
    }
}
