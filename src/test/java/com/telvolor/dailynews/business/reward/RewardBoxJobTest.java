package com.telvolor.dailynews.business.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;

import com.example.framework_login.account.AccountManager;
import com.example.framework_login.me.autotask.RewardBoxTaskRsp;
import com.telvolor.dailynews.base.viewmodle.MainActivityViewModel;

import kotlin.Pair;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import netcore.BaseHostConfig;
import standin.StandInServer;
import standin.TaskEndpoints;

@RunWith(RobolectricTestRunner.class)
public class RewardBoxJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(BaseHostConfig.HOST_PROPERTY, StandInServer.start());
    }

    @Test
    public void theBoxVideoIsRewardedOnceForItsProgress() throws Exception {
        MainActivityViewModel model = new MainActivityViewModel();
        model.requestShowRewardView();
        await(() -> model.getRewardBoxLiveData().getValue() != null);
        RewardBoxTaskRsp.VideoTask task = model.getRewardBoxLiveData().getValue().watchAdsVideoTask;
        assertEquals(0L, task.status);

        String user = TextUtils.isEmpty(AccountManager.getUserId()) ? "userId" : AccountManager.getUserId();
        int before = TaskEndpoints.balance(user);
        model.finishWatchVideo(new Pair<>(task.id, task.progress), "device");
        await(() -> model.getRewardVideoLiveData().getValue() != null);
        assertEquals(task.id, model.getRewardVideoLiveData().getValue().task.id);
        assertEquals(before + task.reward, TaskEndpoints.balance(user));

        // The same progress is refused: no task comes back and nothing is granted.
        model.finishWatchVideo(new Pair<>(task.id, task.progress), "device");
        await(() -> model.getRewardVideoLiveData().getValue() == null);
        assertNull(model.getRewardVideoLiveData().getValue());
        assertEquals(before + task.reward, TaskEndpoints.balance(user));

        // The box the server gives now counts the watched video.
        model.requestShowRewardView();
        await(() -> model.getRewardBoxLiveData().getValue().watchAdsVideoTask.progress == task.progress + 1);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
