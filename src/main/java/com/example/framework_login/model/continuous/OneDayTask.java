/*
 * Models one day of a sign-in sequence, pairing a SignTask with a VideoTask held in
 * incentive_task. Both nested types implement Serializable, so a whole day can be written along
 * with its parent ContinuousItem.
 */
package com.example.framework_login.model.continuous;

import app.BaseModel;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class OneDayTask extends BaseModel implements Serializable {
    public SignTask sign_task;
    public VideoTask incentive_task;


    @Override
    public String toString() {
        return "OneDayTask{" +
                "sign_task=" + sign_task +
                ", incentive_task=" + incentive_task +
                '}';
    }

    /**
     * Holds the day's reward and the text around it: the currency prefix, the text before and the
     * text after.
     */
    public static class SignTask implements Serializable {
        public int id;
        public int progress;//当前签到进度
        public int status;
        public String day;
        public int reward;
        public int rate;
        public String currency_pre;
        public String pre_text;
        public String post_text;
        public boolean is_last_day;//是否最后一天签到

        @Override
        public String toString() {
            return "SignTask{" +
                    "id=" + id +
                    ", progress=" + progress +
                    ", status=" + status +
                    ", day='" + day + '\'' +
                    ", reward=" + reward +
                    ", rate=" + rate +
                    ", currency_pre='" + currency_pre + '\'' +
                    ", pre_text='" + pre_text + '\'' +
                    ", post_text='" + post_text + '\'' +
                    ", is_last_day=" + is_last_day +
                    '}';
        }
    }

    /**
     * Only holds an id and a progress count, with no reward or status fields.
     */
    public static class VideoTask implements Serializable {
        public int id;
        public int progress;

        @Override
        public String toString() {
            return "VideoTask{" +
                    "id=" + id +
                    ", progress=" + progress +
                    '}';
        }
    }
}
