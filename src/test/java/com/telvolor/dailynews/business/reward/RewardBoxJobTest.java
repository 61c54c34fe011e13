package com.telvolor.dailynews.business.reward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.telvolor.dailynews.AppHost;
import com.telvolor.dailynews.MainActivity;
import com.telvolor.dailynews.R;
import com.telvolor.dailynews.business.net.NetHeaderUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.TaskEndpoints;

@RunWith(RobolectricTestRunner.class)
public class RewardBoxJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void theBoxVideoIsRewardedOnceForEachWatch() throws Exception {
        AppHost host = CoinJobs.freshStart();
        MainActivity main = (MainActivity) host.current();
        host.step("tap:id_close");
        host.step("tap:" + main.getString(R.string.tab_home));
        String user = NetHeaderUtil.buildHeaders().get("user_id");
        int balance = TaskEndpoints.balance(user);
        CoinJobs.rewardedUnits("YOUR_PLACEMENT_ID", "YOUR_PLACEMENT_ID_3");

        // A tap on the box plays its video; the watch is rewarded, the page reloads its coins and
        // the box offers one more video.
        host.step("tap:ivReward");
        host.settle(Duration.ofSeconds(2));
        assertEquals(balance += 100, TaskEndpoints.balance(user));
        assertEquals("javascript:reloadCoin()", shadowOf(RewardToJs.getInstance().webView).getLastLoadedUrl());
        assertEquals("+100", ((TextView) host.find("tv_rb_coins")).getText().toString());
        RewardBoxView1 box = main.findViewById(R.id.reward_box_view);
        assertEquals(1, box.getProgress());
        host.step("tap:view_rb_btn_bg");
        host.settle(Duration.ofSeconds(2));
        assertEquals(balance += 100, TaskEndpoints.balance(user));

        // The same watch reported again is refused; the box then takes the server's count.
        new RewardLoadListener(box, 30105 /* the stand-in box task */).onCompleted("YOUR_PLACEMENT_ID_3");
        host.settle(Duration.ofSeconds(2));
        assertEquals(balance, TaskEndpoints.balance(user));
        assertEquals(2, box.getProgress());
    }
}
