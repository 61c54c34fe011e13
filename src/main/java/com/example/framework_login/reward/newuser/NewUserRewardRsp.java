/*
 * Carries the new-user reward values used for display: text before and after the credit amount, a
 * currency prefix, a rate, and an extra-coins text with its link. The six text and amount fields
 * are final and set only through the private constructor. Outside code therefore gets an instance
 * only from getDefaultInstance or by deserialization. auto_coin_jump_url and id stay mutable.
 */
package com.example.framework_login.reward.newuser;

import java.io.Serializable;

public class NewUserRewardRsp implements Serializable {

    public final String pre_text;                   //credit pre text, default is ""
    public final int new_user_reward;                       //new user reward credits
    public final int rate;                          //default is 1
    public final String currency_pre;               //currency prefix, default is ""
    public final String post_text;                  //credit post text
    public final String auto_coin_text;             //get more coins text
    public String auto_coin_jump_url;
    public int id;


    private NewUserRewardRsp(String pre_text, int new_user_reward, int rate, String currency_pre, String post_text, String auto_coin_text) {
        this.pre_text = pre_text;
        this.new_user_reward = new_user_reward;
        this.rate = rate;
        this.currency_pre = currency_pre;
        this.post_text = post_text;
        this.auto_coin_text = auto_coin_text;
    }

    public static NewUserRewardRsp getDefaultInstance() {
        // Empty strings, zero reward and rate 1; auto_coin_jump_url is left null and id 0, since
        // the constructor does not set them.
        return new NewUserRewardRsp("", 0, 1, "", "", "");
    }

    @Override
    public String toString() {
        return "NewUserRewardRsp{" +
                "pre_text='" + pre_text + '\'' +
                ", new_user_reward=" + new_user_reward +
                ", rate=" + rate +
                ", currency_pre='" + currency_pre + '\'' +
                ", post_text='" + post_text + '\'' +
                ", auto_coin_text='" + auto_coin_text + '\'' +
                ", auto_coin_jump_url='" + auto_coin_jump_url + '\'' +
                '}';
    }
}
