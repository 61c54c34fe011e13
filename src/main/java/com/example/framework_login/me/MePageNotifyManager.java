/*
 * Broadcasts "Me" page events to listeners kept in one static list. Views register a
 * NotifyCallback, and each notify method calls the matching callback method on every registered
 * listener in registration order. The list is shared across the whole process and keeps each
 * listener until removeCallback is called.
 */
package com.example.framework_login.me;

import com.example.framework_login.account.AccountViewModel;
import com.example.framework_login.me.coin.CoinRsp;
import com.telvolor.dailynews.business.reward.wall.RewardItem;
import com.example.framework_login.model.UserInfo;
import com.example.framework_login.model.continuous.ContinuousItem;
import com.example.framework_login.model.data.WalletInfo;
import com.example.framework_login.reward.banner.BannerItem;

import java.util.ArrayList;
import java.util.List;

public class MePageNotifyManager {
    /**
     * ArrayList allows the same callback to be added twice, and it is then called twice per event.
     * Its iterator is fail-fast, so a callback that adds or removes listeners during a notify call
     * causes a ConcurrentModificationException.
     */
    private static final List<NotifyCallback> mCallbacks = new ArrayList<>();

    public interface NotifyCallback {
        void continuousItemUpdate(ContinuousItem item);

        void coinUpdated(WalletInfo walletInfo);

        void nickNameUpdated(String name);

        void avatarUpdated(String url);

        void loginSuccess(UserInfo userInfo);

        void doubleReward(Object o);

        void autoTask(List<RewardItem> data);

        void rewardItemUpdate(RewardItem item);

        void bannerCompleted(BannerItem data);
    }

    public static void addCallback(NotifyCallback callback) {
        mCallbacks.add(callback);
    }

    public static void removeCallback(NotifyCallback callback) {
        // Removes only the first matching entry, as found by equals.
        mCallbacks.remove(callback);
    }

    public static void notifyAutoTask(List<RewardItem> data) {
        for (NotifyCallback callback : mCallbacks) {
            callback.autoTask(data);
        }
    }

    public static void notifyAvatarUpdate(String avatar) {
        for (NotifyCallback callback : mCallbacks) {
            callback.avatarUpdated(avatar);
        }
    }

    public static void notifyBannerCompleted(BannerItem data) {
        for (NotifyCallback callback : mCallbacks) {
            callback.bannerCompleted(data);
        }
    }

    public static void notifyCoinUpdated(CoinRsp data) {
        // Builds one WalletInfo from the response, mapping currency_pre to the currency nickname,
        // and hands that same object to every listener.
        WalletInfo info = new WalletInfo();
        info.rate = data.rate;
        info.coin = data.coin;
        info.setCurrency_nick_name(data.currency_pre);
        for (NotifyCallback callback : mCallbacks) {
            callback.coinUpdated(info);
        }
    }

    public static void notifyContinuousItemUpdate(ContinuousItem item) {
        for (NotifyCallback callback : mCallbacks) {
            callback.continuousItemUpdate(item);
        }
    }

    public static void notifyDoubleReward(Object data) {
        for (NotifyCallback callback : mCallbacks) {
            callback.doubleReward(data);
        }
    }

    public static void notifyLoginSuccess(UserInfo userInfo) {
        // Login state is updated in the account view model before any listener hears of the login.
        AccountViewModel.getInstance().updateLogin(true);
        for (NotifyCallback callback : mCallbacks) {
            callback.loginSuccess(userInfo);
        }
    }

    public static void notifyNickNameUpdate(String name) {
        for (NotifyCallback callback : mCallbacks) {
            callback.nickNameUpdated(name);
        }
    }

    public static void notifyRewardItemUpdate(RewardItem item) {
        for (NotifyCallback callback : mCallbacks) {
            callback.rewardItemUpdate(item);
        }
    }
}
