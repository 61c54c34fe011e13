package com.telvolor.dailynews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import standin.StandInServer;
import standin.TaskEndpoints;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void launcherReachesMainActivityWithItsTabs() throws Exception {
        AppHost host = new AppHost().launch();
        assertTrue(host.screen(), host.current() instanceof MainActivity);
        MainActivity main = (MainActivity) host.current();
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_navigationbar).getVisibility());
        // A new user is first greeted with the new-user gift, which a person closes.
        host.settle(java.time.Duration.ofSeconds(2));
        // The gift dialog does not show on every start. screen() prints view ids as "#name", so
        // this check taps the close button only when it is showing.
        if (host.screen().contains("#id_close")) {
            host.step("tap:id_close");
        }
        // Taps the tab by its label, read from the app's strings, so the text matches what the bar
        // shows.
        host.step("tap:" + main.getString(R.string.tab_me));
        assertEquals(MainActivity.TAB_ME, main.getCurrentNavPos());
    }

    @Test
    public void startWithTheTaskServerFailingStillRuns() throws Exception {
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Errors that reach no handler on any thread are collected here instead of going to the
        // previous handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        StandInServer.registerGateway("user_task", request -> {
            throw new IllegalStateException("down");
        });
        try {
            AppHost host = new AppHost().launch();
            host.settle(Duration.ofSeconds(3));
            assertTrue(host.screen(), host.current() instanceof MainActivity);
            // On a device an error no one handles ends the app.
            assertEquals(List.of(), uncaught.stream().filter(e -> e instanceof OnErrorNotImplementedException).collect(Collectors.toList()));
        } finally {
            // Runs even when an assertion fails, so the throwing user_task handler and the
            // collecting handler do not carry over into later tests in this JVM.
            TaskEndpoints.register();
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
