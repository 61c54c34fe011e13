package app.makemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.framework_login.account.AccountManager;
import com.smart.makemoney.model.TaskResultInfo;
import com.smart.makemoney.ui.LuckyMoneyRainView;
import com.smart.makemoney.ui.TaskFinishListener;
import com.telvolor.dailynews.AppHost;
import com.telvolor.dailynews.MainActivity;
import com.telvolor.dailynews.business.reward.RewardToJs;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.task.TaskResultListener;
import standin.MakeMoneyEndpoints;
import standin.TaskEndpoints;

@RunWith(RobolectricTestRunner.class)
public class MakeMoneyJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
        // Short gift-box rounds, so a round runs out within the test.
        MakeMoneyEndpoints.lapSeconds = new int[]{2};
    }

    @Test
    public void theGiftBoxFillsAndItsCoinsAreDoubled() throws Exception {
        AppHost host = start();
        Activity main = host.current();
        View boxer = main.findViewById(com.smart.makemoney.R.id.iv_boxer);
        host.await(boxer::isEnabled);
        assertEquals("20", text(host, "tv_count"));

        int before = balance();
        RewardToJs.getInstance().webView.loadUrl("about:blank");
        host.step("tap:iv_boxer");
        host.await(() -> host.screen().contains("#tv_right_count \"40\""));
        assertEquals("20", text(host, "tv_left_count"));
        assertEquals(before + 20, balance());

        host.step("tap:fl_action");
        host.await(() -> balance() == before + 40);
        // The reward page reloads its coins.
        host.await(() -> "javascript:reloadCoin()".equals(shadowOf(RewardToJs.getInstance().webView).getLastLoadedUrl()));
        host.await(() -> "Get 20 Coins!!!".equals(ShadowToast.getTextOfLatestToast()));
        // The next round starts with the next round's prize.
        host.await(() -> "30".equals(text(host, "tv_count")));
    }

    @Test
    public void theLuckyWheelSpinsToAPrizeWhileSpinsAreLeft() throws Exception {
        AppHost host = start();
        host.await(() -> MakeMoneyMgr.INSTANCE.getRemainDraws() > 0);
        int draws = MakeMoneyMgr.INSTANCE.getRemainDraws();
        int before = balance();
        assertEquals("Spins left: " + draws, ((TextView) open(host, "iv_lottery", "tv_msg")).getText().toString());
        // The wheel starts itself after its countdown, stops on the slot the server drew and closes.
        host.await(() -> balance() != before && !host.screen().contains("#tv_msg"));
        int prize = balance() - before;
        assertTrue("prize " + prize, java.util.Arrays.asList(10, 20, 30, 50, 100, 200).contains(prize));
        assertEquals(draws - 1, MakeMoneyMgr.INSTANCE.getRemainDraws());

        // The day's other spins; then the wheel no longer opens.
        while (MakeMoneyMgr.INSTANCE.getRemainDraws() > 0) {
            int left = MakeMoneyMgr.INSTANCE.getRemainDraws();
            open(host, "iv_lottery", "tv_msg");
            host.await(() -> MakeMoneyMgr.INSTANCE.getRemainDraws() == left - 1 && !host.screen().contains("#tv_msg"));
        }
        host.step("tap:iv_lottery");
        assertFalse(host.screen(), host.screen().contains("#tv_msg"));
    }

    @Test
    public void theCoinRainPaysForTheEnvelopeTapped() throws Exception {
        AppHost host = start();
        host.await(() -> MakeMoneyMgr.INSTANCE.taskInfo != null);
        int rains = MakeMoneyMgr.INSTANCE.taskInfo.raindrop_info.getRemain_times();
        int before = balance();
        LuckyMoneyRainView rain = (LuckyMoneyRainView) open(host, "iv_money", "lucky_money_rain_view");
        assertTrue(rain.items.size() >= 7);
        rain.items.get(0).performClick();
        host.await(() -> host.screen().contains("#tv_left_count \"30\""));
        assertEquals(before + 30, balance());
        // Declined doubling: the rain's task is finished with the server's count of rains left.
        host.step("tap:tv_cancel");
        host.await(() -> MakeMoneyMgr.INSTANCE.taskInfo.raindrop_info.getRemain_times() == rains - 1);
        assertEquals(before + 30, balance());
    }

    @Test
    public void aRewardIsDoubledOnceAndARefusedDoublingStillFinishesTheTask() throws Exception {
        AppHost host = start();
        host.await(() -> MakeMoneyMgr.INSTANCE.taskInfo != null);
        TaskResultInfo[] granted = new TaskResultInfo[1];
        MakeMoneyMgr.INSTANCE.requestInspire(25, new TaskResultListener() {
            @Override
            public void onResult(TaskResultInfo info) {
                granted[0] = info;
            }

            @Override
            public void onError() {
            }
        });
        host.await(() -> granted[0] != null);
        int before = balance();
        TaskFinishListener finish = MakeMoneyMgr.INSTANCE.getBoxerView(host.current()).taskFinishListener;
        finish.onResult(granted[0], 25);
        host.await(() -> balance() == before + granted[0].getPrize_amount());

        // The same reward once more: the server refuses, nothing is granted, the task still ends.
        MakeMoneyMgr.INSTANCE.taskInfo.raindrop_info.setRemain_times(99);
        finish.onResult(granted[0], 25);
        host.await(() -> MakeMoneyMgr.INSTANCE.taskInfo.raindrop_info.getRemain_times() == granted[0].getRemain_times());
        assertEquals(before + granted[0].getPrize_amount(), balance());
    }

    /** The activity of a test goes away with it: its gift box stops, as on pause and destroy. */
    @After
    public void leave() {
        for (Object activity : new java.util.ArrayList<>(MakeMoneyMgr.INSTANCE.boxerViews.keySet())) {
            MakeMoneyMgr.INSTANCE.pauseBoxer((Activity) activity);
            MakeMoneyMgr.INSTANCE.detachBoxer((Activity) activity);
        }
    }

    private static AppHost start() throws Exception {
        AppHost host = new AppHost().launch();
        host.settle(Duration.ofSeconds(2));
        if (host.screen().contains("#id_close")) {
            host.step("tap:id_close");
        }
        assertTrue(host.screen(), host.current() instanceof MainActivity);
        assertNotNull(host.screen(), host.current().findViewById(com.smart.makemoney.R.id.boxer_view));
        return host;
    }

    /**
     * Taps the view and returns the view of the dialog that opens. The host runs a dialog's
     * animations at once when it idles (its choreographer is not paused), and with them the rain's
     * 15 seconds or the wheel's spin: so the dialog is opened one message at a time.
     */
    static View open(AppHost host, String id, String idInDialog) {
        host.find(id).performClick();
        View found = null;
        for (int i = 0; i < 50 && found == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            found = host.find(idInDialog);
        }
        assertNotNull(host.screen(), found);
        return found;
    }

    static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    static int balance() {
        return TaskEndpoints.balance(TextUtils.isEmpty(AccountManager.getUserId()) ? "userId" : AccountManager.getUserId());
    }
}
