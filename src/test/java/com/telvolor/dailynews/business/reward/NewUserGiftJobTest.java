package com.telvolor.dailynews.business.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.example.framework_login.account.AccountManager;
import com.example.framework_login.net.CommonRemoteProvider;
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
public class NewUserGiftJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aNewUserIsGreetedWithTheGiftTheServerGrantedOnce() throws Exception {
        AppHost host = CoinJobs.freshStart();
        MainActivity main = (MainActivity) host.current();
        String user = NetHeaderUtil.buildHeaders().get("user_id");

        // The new account's task was reported when its token came; the gift shows what it gave.
        assertEquals(500, TaskEndpoints.balance(user));
        assertEquals("500", ((TextView) host.find("tv_coin")).getText().toString());
        assertEquals(main.getString(R.string.rewards_to_get, 500), ((TextView) host.find("btn")).getText().toString());
        assertFalse(AccountManager.isNewUser());

        // Closing it leads to the reward tab and changes no balance.
        host.step("tap:id_close");
        assertFalse(host.screen().contains("#id_close"));
        assertEquals(MainActivity.TAB_REWARD, main.getCurrentNavPos());
        assertEquals(500, TaskEndpoints.balance(user));

        // The new-user task is rewarded once: a second report is refused.
        assertNull(CommonRemoteProvider.reportNewUserTaskCompleted().blockingFirst().data);
        assertEquals(500, TaskEndpoints.balance(user));
    }
}
