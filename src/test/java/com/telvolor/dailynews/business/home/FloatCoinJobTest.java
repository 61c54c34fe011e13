/*
 * Walks the home screen's floating coin column through claiming. Two coins are tapped and paid at
 * once without a rewarded ad, the third after a rewarded video, and a repeat claim of the first
 * coin is refused. Balances are read from TaskEndpoints for the user id in the request headers and
 * kept in a running total that is updated inside each assertion. coins renders the column as text
 * such as "+10 +20 +30 +50", so every step checks both the server balance and what is left on
 * screen.
 */
package com.telvolor.dailynews.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import ad.manager.RewardVideoManager;


import com.telvolor.dailynews.AppHost;
import com.telvolor.dailynews.MainActivity;
import com.telvolor.dailynews.R;
import com.telvolor.dailynews.business.model.FloatCoinBean;
import com.telvolor.dailynews.business.net.NetHeaderUtil;
import com.telvolor.dailynews.business.reward.CoinJobs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.TaskEndpoints;

@RunWith(RobolectricTestRunner.class)
public class FloatCoinJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void homeCoinsAreClaimedTheFirstTwoAtOnceTheRestAfterARewardedAd() throws Exception {
        AppHost host = CoinJobs.homeTab();
        MainActivity main = (MainActivity) host.current();
        String user = NetHeaderUtil.buildHeaders().get("user_id");
        int balance = TaskEndpoints.balance(user);
        // Four coins worth 10, 20, 30 and 50 at the start.
        assertEquals("+10 +20 +30 +50", coins(main));

        // Coins 1 and 2 are claimed at once, with no ad; a claimed coin leaves the column.
        RewardVideoManager.Holder.INSTANCE.listeners.clear();
        // Kept so it can be claimed again at the end.
        FloatCoinBean first = main.getFloatCoin().coinList.get(0);
        tapCoin(host, main, 0);
        // balance += 10 updates the running total before the comparison, so later assertions start
        // from the new value.
        assertEquals(balance += 10, TaskEndpoints.balance(user));
        assertEquals("+20 +30 +50", coins(main));
        tapCoin(host, main, 0);
        assertEquals(balance += 20, TaskEndpoints.balance(user));
        assertEquals("+30 +50", coins(main));
        // The listener map was cleared before the first two claims and is still empty, so neither
        // of them registered a rewarded-ad listener.
        assertTrue(RewardVideoManager.Holder.INSTANCE.listeners.isEmpty());

        // The server's list now starts at the third coin: it counts as coin 3, claimed after the ad.
        CoinJobs.rewardedUnits("YOUR_REWARD_PLACEMENT_ID");
        // Leaving the home tab and returning makes the column rebuild, which still shows +30 +50.
        host.step("tap:" + main.getString(R.string.tab_story));
        host.step("tap:" + main.getString(R.string.tab_home));
        host.settle(Duration.ofSeconds(1));
        assertEquals("+30 +50", coins(main));
        tapCoin(host, main, 0);
        // The placement's listener reports click index 3, even though the tapped view is at
        // position 0 of the column.
        assertEquals(3, ((CoinAdListener) RewardVideoManager.Holder.INSTANCE.listeners.get("YOUR_REWARD_PLACEMENT_ID")).getClickIndex());
        assertEquals(balance += 30, TaskEndpoints.balance(user));
        assertEquals("+50", coins(main));

        // The server refuses a coin claimed before, and its message is shown.
        main.getHomeCoinController().claimCoin(0, 1, 0, first);
        // The balance is unchanged: the running total was not incremented for this claim.
        host.settle(Duration.ofSeconds(1));
        assertEquals(balance, TaskEndpoints.balance(user));
        assertEquals("This coin has already been claimed", ShadowToast.getTextOfLatestToast());
        assertEquals("+50", coins(main));
    }

    private static void tapCoin(AppHost host, MainActivity main, int position) throws Exception {
        // Clicks by child index in the column; position 0 is the top coin still shown, because
        // claimed coins are removed.
        main.getFloatCoin().coinContainer.getChildAt(position).performClick();
        host.settle(Duration.ofSeconds(1));
    }

    private static String coins(MainActivity main) {
        StringBuilder shown = new StringBuilder();
        View column = main.getFloatCoin().coinContainer;
        // Fails when the column is hidden, so every comparison also checks that the column is
        // visible.
        assertTrue(column.isShown());
        for (int i = 0; i < main.getFloatCoin().coinContainer.getChildCount(); i++) {
            shown.append(i == 0 ? "" : " ").append(((TextView) main.getFloatCoin().coinContainer.getChildAt(i)).getText());
        }
        return shown.toString();
    }
}
