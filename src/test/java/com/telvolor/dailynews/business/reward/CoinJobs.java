package com.telvolor.dailynews.business.reward;

import ad.manager.RewardVideoManager;

import com.ad.entity.AdEntity;
import com.example.framework_login.account.AccountManager;
import com.telvolor.dailynews.AppHost;
import com.telvolor.dailynews.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the coin and reward job tests share. */
public final class CoinJobs {

    private CoinJobs() {
    }

    /**
     * The program's start as a fresh install (no account kept from an earlier test in the JVM, so
     * the start makes a new one), with the new-user gift shown.
     */
    public static AppHost freshStart() throws Exception {
        // Answers still under way for an earlier test's account land first, so they can't set it again.
        AppHost.letEarlierWorkLand();
        AccountManager.clear();
        AppHost host = new AppHost().launch();
        host.settle(Duration.ofSeconds(2));
        // Under load the gift (shown once the new account's task is reported) may come later.
        host.await(() -> host.screen().contains("#id_close"));
        return host;
    }

    /** The fresh start with the new-user gift closed, on the home tab. */
    public static AppHost homeTab() throws Exception {
        AppHost host = freshStart();
        host.step("tap:id_close");
        host.step("tap:" + host.current().getString(R.string.tab_home));
        host.settle(Duration.ofSeconds(1));
        return host;
    }

    /**
     * The start's ad list names no placement yet: these entries stand for the
     * rewarded units the job asks for.
     */
    public static void rewardedUnits(String... ids) {
        List<AdEntity> units = new ArrayList<>();
        for (String id : ids) {
            AdEntity unit = new AdEntity();
            unit.setAdUnitId(id);
            unit.setAdSwitch(true);
            unit.setAdShowTimers(10);
            units.add(unit);
        }
        RewardVideoManager.Holder.INSTANCE.adEntities = units;
    }
}
