/*
 * Checks that an activity going to the background and coming back makes the app start
 * SplashActivity with "isHotStart" set to true. The activity is a bare Activity, not one of the
 * app's, so the start can only come from code the Application set up.
 */
package com.telvolor.dailynews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HotStartJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }


    @Test
    public void returnFromBackgroundShowsTheHotStartSplash() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // A first start from nothing must not ask for the splash, so only the return below can
        // trigger it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Pausing and stopping is the person pressing Home. Restarting and resuming is the app
        // coming back.
        screen.pause().stop();
        screen.restart().start().resume();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.telvolor.dailynews.SplashActivity", started.getComponent().getClassName());
        // The default is false, so a missing extra fails the test.
        assertTrue(started.getBooleanExtra("isHotStart", false));
    }
}
