/*
 * One reward task as sent by the server, mapped by Gson from snake_case keys, with predicates that
 * read three int fields: type against RewardType codes, status against RewardTaskType codes, and
 * progress against RewardState codes. The type checks combine into one-step (open or active once),
 * two-step (open or active twice) and supported groups. The progress checks name each download,
 * install, open and active stage. Two items with the same type and id are equal, and hashCode uses
 * only those two fields, so items from separate responses match in lists and sets.
 */
package com.example.framework_login.me.reward.wall;

import app.BaseItem;
import com.telvolor.dailynews.business.reward.wall.RewardTaskType;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RewardItem extends BaseItem implements Serializable {

    @SerializedName("id")
    public int id;

    /**
     * Task kind, compared with RewardType codes 2 to 6 by the is...Task methods; any other value
     * makes isSupported false.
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
     * Stage code compared with RewardState values. One-step and two-step tasks use separate codes
     * (1 and 11–17 versus 10 and 102–1012), so each predicate matches only its own family.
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
     * Compared with RewardTaskType values by isNoMoreTask, isFinishedTask and isUnFinishedTask.
     */
    @SerializedName("status")
    public int status;

    @SerializedName("count_down")
    public long count_down;

    @SerializedName("interval")
    public long interval;

    @SerializedName("reward")
    public int reward;

    @Override
    public boolean equals(@Nullable Object obj) {
        // Matching type and id decide equality here. If either differs, or obj is not a
        // RewardItem, the result is whatever the superclass equals returns.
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
        // Mixes only type and id, in line with equals: type 3 and id 7 give 31*3+7 = 100. Distinct
        // pairs can share a hash, for example type 0 with id 31 and type 1 with id 0 both give 31.
        return 31 * type + id;
    }

    /**
     * Each type check compares against a different RewardType code, so at most one of the five can
     * be true for a given item.
     */
    public boolean isOpenTask() {
        return this.type == RewardType.OPEN_ONCE.getValue();
    }

    public boolean isOpenTwiceTask() {
        return this.type == RewardType.OPEN_TWICE.getValue();
    }

    public boolean isActiveTask() {
        return this.type == RewardType.ACTIVE_ONCE.getValue();
    }

    public boolean isActiveTwiceTask() {
        return this.type == RewardType.ACTIVE_TWICE.getValue();
    }

    /**
     * True for OPEN_ONCE (2) or ACTIVE_ONCE (4); REWARD_VIDEO (6) belongs to neither the one-step
     * nor the two-step group.
     */
    public boolean isOneStepTask() {
        return isOpenTask() || isActiveTask();
    }

    /**
     * True for OPEN_TWICE (3) or ACTIVE_TWICE (5).
     */
    public boolean isTwoStepTask() {
        return isOpenTwiceTask() || isActiveTwiceTask();
    }

    public boolean isRewardVideoTask() {
        return this.type == RewardType.REWARD_VIDEO.getValue();
    }

    public boolean isNoMoreTask() {
        return this.status == RewardTaskType.NO_MORE.getValue();
    }

    public boolean isFinishedTask() {
        return this.status == RewardTaskType.FINISHED.getValue();
    }

    public boolean isUnFinishedTask() {
        return this.status == RewardTaskType.UNFINISHED.getValue();
    }

    /**
     * Accepts types 2 through 6; DEFAULT (0) and any code not listed return false.
     */
    public boolean isSupported() {
        return isOpenTask() || isOpenTwiceTask()
                || isActiveTask() || isActiveTwiceTask()
                || isRewardVideoTask();
    }

    /**
     * The twoStep checks read only progress and never look at type, so an item of any type whose
     * progress holds a two-step code still matches.
     */
    public boolean twoStepNotDownload() {
        return this.progress == RewardState.TWO_STEP_DEFAULT.getValue();
    }

    public boolean twoStepDownloading() {
        return this.progress == RewardState.TWO_STEP_DOWNLOAD_PROCESS.getValue();
    }

    public boolean twoStepDownloadSuccess() {
        return this.progress == RewardState.TWO_STEP_DOWNLOAD_SUCCESS.getValue();
    }

    public boolean twoStepInstallSuccess() {
        return this.progress == RewardState.TWO_STEP_INSTALL_SUCCESS.getValue();
    }

    public boolean twoStepOpenOnce() {
        return this.progress == RewardState.TWO_STEP_OPEN_ONCE.getValue();
    }

    public boolean twoStepOpenOnceCompleted() {
        return this.progress == RewardState.TWO_STEP_OPEN_ONCE_COMPLETED.getValue();
    }

    public boolean twoStepOpenTwice() {
        return this.progress == RewardState.TWO_STEP_OPEN_TWICE.getValue();
    }

    public boolean twoStepOpenTwiceCompleted() {
        return this.progress == RewardState.TWO_STEP_OPEN_TWICE_COMPLETED.getValue();
    }

    public boolean twoStepActiveOnce() {
        return this.progress == RewardState.TWO_STEP_ACTIVE_ONCE.getValue();
    }

    public boolean twoStepActiveOnceCompleted() {
        return this.progress == RewardState.TWO_STEP_ACTIVE_ONCE_COMPLETED.getValue();
    }

    public boolean twoStepActiveTwice() {
        return this.progress == RewardState.TWO_STEP_ACTIVE_TWICE.getValue();
    }

    public boolean twoStepActiveTwiceCompleted() {
        return this.progress == RewardState.TWO_STEP_ACTIVE_TWICE_COMPLETED.getValue();
    }

    /**
     * One-step counterparts. A progress of 0, which is the int default when the key is absent,
     * matches none of these checks or the two-step ones.
     */
    public boolean oneStepNotDownload() {
        return this.progress == RewardState.ONE_STEP_DEFAULT.getValue();
    }

    public boolean oneStepDownloading() {
        return this.progress == RewardState.ONE_STEP_DOWNLOAD_PROCESS.getValue();
    }

    public boolean oneStepDownloadSuccess() {
        return this.progress == RewardState.ONE_STEP_DOWNLOAD_SUCCESS.getValue();
    }

    public boolean oneStepInstallSuccess() {
        return this.progress == RewardState.ONE_STEP_INSTALL_SUCCESS.getValue();
    }

    public boolean oneStepOpenOnce() {
        return this.progress == RewardState.ONE_STEP_OPEN_ONCE.getValue();
    }

    public boolean oneStepOpenOnceCompleted() {
        return this.progress == RewardState.ONE_STEP_OPEN_ONCE_COMPLETED.getValue();
    }

    public boolean oneStepActiveOnce() {
        return this.progress == RewardState.ONE_STEP_ACTIVE_ONCE.getValue();
    }

    public boolean oneStepActiveOnceCompleted() {
        return this.progress == RewardState.ONE_STEP_ACTIVE_ONCE_COMPLETED.getValue();
    }


    @Override
    public String toString() {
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
}
