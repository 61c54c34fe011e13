/*
 * Describes one reward-wall task as parsed by Gson, with the JSON keys fixed by the SerializedName
 * annotations. Three integer codes drive its logic: type is checked against RewardType, status
 * against RewardTaskType, and progress against RewardState. Items with equal type and id are equal
 * and hash alike. All other fields are plain data.
 */
package com.telvolor.dailynews.business.reward.wall;

import app.BaseItem;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class RewardItem extends BaseItem implements Serializable {
    /**
     * Together with type, this is the only data equals and hashCode look at.
     */
    @SerializedName("id")
    public int id;
    /**
     * Holds a RewardType code; 0 (DEFAULT), 1 or any code above 6 makes isSupported false.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("title")
    public String title;
    @SerializedName("icon")
    public String icon;
    @SerializedName("open_reward")
    public int open_reward;
    @SerializedName("tomorrow_open_reward")
    public int tomorrow_open_reward;
    @SerializedName("active_reward")
    public int active_reward;
    @SerializedName("active_duration")
    public long active_duration;
    @SerializedName("activeActionTaskId")
    public String activeActionTaskId;
    @SerializedName("desc")
    public String desc;
    @SerializedName("popup_word")
    public String popup_word;
    @SerializedName("download_url")
    public String download_url;
    @SerializedName("track_url")
    public String track_url;
    @SerializedName("package_name")
    public String package_name;
    @SerializedName("app_version")
    public String app_version;
    @SerializedName("version_code")
    public int version_code;
    @SerializedName("app_size")
    public long app_size;
    /**
     * Holds a RewardState code. Because every code in that enum is distinct, at most one of the
     * oneStep and twoStep predicates below is true at a time.
     */
    @SerializedName("progress")
    public int progress;
    @SerializedName("current_size")
    public long current_size;
    @SerializedName("open_duration")
    public long open_duration;
    @SerializedName("morrow_open_duration")
    public long morrow_open_duration;
    @SerializedName("secret_key")
    public String secret_key;
    @SerializedName("auto_status")
    public int auto_status;
    /**
     * Holds a RewardTaskType code: 0 unfinished, 1 finished, 2 no more.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("count_down")
    public long count_down;
    @SerializedName("interval")
    public long interval;
    @SerializedName("reward")
    public int reward;
    @SerializedName("view_id")
    public String view_id;
    @SerializedName("ad_id")
    public String ad_id;
    @SerializedName("imp_track_urls")
    public String imp_track_urls;
    @SerializedName("click_track_urls")
    public String click_track_urls;
    @SerializedName("forward_url")
    public String forward_url;
    @SerializedName("deeplink")
    public String deeplink;
    @SerializedName("ads_phy_pos_id")
    public String ads_phy_pos_id;

    public String getForward_url() {
        return forward_url;
    }

    public void setForward_url(String forward_url) {
        this.forward_url = forward_url;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getAds_phy_pos_id() {
        return ads_phy_pos_id;
    }

    public void setAds_phy_pos_id(String ads_phy_pos_id) {
        this.ads_phy_pos_id = ads_phy_pos_id;
    }

    /**
     * Two items with equal type and id are equal whatever their title, status, progress or other
     * fields; any other pair falls back to BaseItem's equals.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof RewardItem) {
            RewardItem item = (RewardItem) obj;
            if (item.type == this.type && item.id == this.id) {
                return true;
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Uses only the fields equals compares, so items with equal type and id hash alike; for
        // example, type 3 and id 7 give 31*3+7 = 100.
        return 31 * type + id;
    }

    public String getActiveActionTaskId() {
        return activeActionTaskId;
    }

    public void setActiveActionTaskId(String activeActionTaskId) {
        this.activeActionTaskId = activeActionTaskId;
    }

    public boolean isRewardVideoTask() {
        return type == RewardType.REWARD_VIDEO.getValue();
    }

    public boolean isFinishedTask() {
        return status == RewardTaskType.FINISHED.getValue();
    }

    public boolean isActiveTask() {
        return type == RewardType.ACTIVE_ONCE.getValue();
    }

    public boolean isNoMoreTask() {
        return status == RewardTaskType.NO_MORE.getValue();
    }

    public boolean isUnFinishedTask() {
        // A status outside 0 to 2 makes isFinishedTask, isNoMoreTask and isUnFinishedTask all
        // false.
        return status == RewardTaskType.UNFINISHED.getValue();
    }


    public boolean isOneStepTask() {
        // One-step types are OPEN_ONCE (2) and ACTIVE_ONCE (4); they share no code with the
        // two-step group, and REWARD_VIDEO (6) belongs to neither.
        return isOpenTask() || isActiveTask();
    }

    public boolean isOpenTask() {
        return type == RewardType.OPEN_ONCE.getValue();
    }

    public boolean isActiveTwiceTask() {
        return type == RewardType.ACTIVE_TWICE.getValue();
    }

    public boolean isOpenTwiceTask() {
        return type == RewardType.OPEN_TWICE.getValue();
    }

    public boolean isTwoStepTask() {
        // Two-step types are OPEN_TWICE (3) and ACTIVE_TWICE (5).
        return isActiveTwiceTask() || isOpenTwiceTask();
    }

    public boolean isSupported() {
        // True exactly for type codes 2 to 6; 0, 1 and any other value are unsupported.
        return isOpenTask() || isOpenTwiceTask() || isActiveTask() || isActiveTwiceTask() || isRewardVideoTask();
    }

    @Override
    public String toString() {
        // Lists the fields up to reward only; activeActionTaskId, view_id, ad_id, the tracking URL
        // lists, forward_url, deeplink and ads_phy_pos_id are not printed.
        return "RewardItem{" +
                "id=" + id +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", open_reward=" + open_reward +
                ", tomorrow_open_reward=" + tomorrow_open_reward +
                ", active_reward=" + active_reward +
                ", active_duration=" + active_duration +
                ", desc='" + desc + '\'' +
                ", popup_word='" + popup_word + '\'' +
                ", download_url='" + download_url + '\'' +
                ", track_url='" + track_url + '\'' +
                ", package_name='" + package_name + '\'' +
                ", app_version='" + app_version + '\'' +
                ", version_code=" + version_code +
                ", app_size=" + app_size +
                ", progress=" + progress +
                ", current_size=" + current_size +
                ", open_duration=" + open_duration +
                ", morrow_open_duration=" + morrow_open_duration +
                ", secret_key='" + secret_key + '\'' +
                ", auto_status=" + auto_status +
                ", status=" + status +
                ", count_down=" + count_down +
                ", interval=" + interval +
                ", reward=" + reward +
                '}';
    }

    // 两步任务进度
    public boolean twoStepNotDownload() {
        // Each check compares progress with one two-step RewardState code, from 10 for not
        // downloaded up to 1012 for the second activation completed.
        return progress == RewardState.TWO_STEP_DEFAULT.getValue();
    }

    public boolean twoStepDownloading() {
        return progress == RewardState.TWO_STEP_DOWNLOAD_PROCESS.getValue();
    }

    public boolean twoStepDownloadSuccess() {
        return progress == RewardState.TWO_STEP_DOWNLOAD_SUCCESS.getValue();
    }

    public boolean twoStepInstallSuccess() {
        return progress == RewardState.TWO_STEP_INSTALL_SUCCESS.getValue();
    }

    public boolean twoStepOpenOnce() {
        return progress == RewardState.TWO_STEP_OPEN_ONCE.getValue();
    }

    public boolean twoStepOpenOnceCompleted() {
        return progress == RewardState.TWO_STEP_OPEN_ONCE_COMPLETED.getValue();
    }

    public boolean twoStepOpenTwice() {
        return progress == RewardState.TWO_STEP_OPEN_TWICE.getValue();
    }

    public boolean twoStepOpenTwiceCompleted() {
        return progress == RewardState.TWO_STEP_OPEN_TWICE_COMPLETED.getValue();
    }

    public boolean twoStepActiveOnce() {
        return progress == RewardState.TWO_STEP_ACTIVE_ONCE.getValue();
    }

    public boolean twoStepActiveOnceCompleted() {
        return progress == RewardState.TWO_STEP_ACTIVE_ONCE_COMPLETED.getValue();
    }

    public boolean twoStepActiveTwice() {
        return progress == RewardState.TWO_STEP_ACTIVE_TWICE.getValue();
    }

    public boolean twoStepActiveTwiceCompleted() {
        return progress == RewardState.TWO_STEP_ACTIVE_TWICE_COMPLETED.getValue();
    }

    // 一步任务进度
    public boolean oneStepNotDownload() {
        // These compare progress with the one-step codes 1 and 11 to 17; a progress holding a
        // two-step code, such as 10, makes every one of them false.
        return progress == RewardState.ONE_STEP_DEFAULT.getValue();
    }

    public boolean oneStepDownloading() {
        return progress == RewardState.ONE_STEP_DOWNLOAD_PROCESS.getValue();
    }

    public boolean oneStepDownloadSuccess() {
        return progress == RewardState.ONE_STEP_DOWNLOAD_SUCCESS.getValue();
    }

    public boolean oneStepInstallSuccess() {
        return progress == RewardState.ONE_STEP_INSTALL_SUCCESS.getValue();
    }

    public boolean oneStepOpenOnce() {
        return progress == RewardState.ONE_STEP_OPEN_ONCE.getValue();
    }

    public boolean oneStepOpenOnceCompleted() {
        return progress == RewardState.ONE_STEP_OPEN_ONCE_COMPLETED.getValue();
    }

    public boolean oneStepActiveOnce() {
        return progress == RewardState.ONE_STEP_ACTIVE_ONCE.getValue();
    }

    public boolean oneStepActiveOnceCompleted() {
        return progress == RewardState.ONE_STEP_ACTIVE_ONCE_COMPLETED.getValue();
    }
}
