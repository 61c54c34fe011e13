/*
 * Sends a "puppy" broadcast carrying expiry, level, location and app key extras to a PuppyReceiver
 * registered on the application. It then checks where each value lands: the "puppy" SettingsStore,
 * LevelSwitch and LocationStore.
 */
package san.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;


import com.brivatix.utils.LevelSwitch;
import com.brivatix.utils.SettingsStore;

import org.junit.BeforeClass;
import com.telvolor.dailynews.AppHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import san.location.LocationStore;

@RunWith(RobolectricTestRunner.class)
public class PuppyReceiverTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }


    @Test
    public void debugBroadcastSetsLevelLocationAndAppKey() {
        Context context = RuntimeEnvironment.getApplication();
        // Registered for the "puppy" action, as the SDK's receiver task does.
        context.registerReceiver(new PuppyReceiver(context), new IntentFilter("puppy"));

        // The extras use short keys: "expired", "level", "loc" and "ak".
        context.sendBroadcast(new Intent("puppy")
                .putExtra("expired", 24)
                .putExtra("level", 11)
                .putExtra("loc", "48.85,2.35")
                .putExtra("ak", "key-from-broadcast"));
        // Broadcasts are delivered on the main looper, so idling it runs onReceive before the
        // stores are read.
        shadowOf(Looper.getMainLooper()).idle();

        SettingsStore puppy = new SettingsStore(context, "puppy");
        assertEquals("key-from-broadcast", puppy.getString("app_key", ""));
        // "expired" is stored under "e", and "ak" under "app_key".
        assertEquals(24, puppy.getInt("e", 0));
        assertTrue(LevelSwitch.isPrimaryEnabled(context));
        // With level 11, both the primary and the secondary switch read as enabled.
        assertTrue(LevelSwitch.isSecondaryEnabled(context));
        assertEquals("48.85,2.35", LocationStore.getLocation());
    }
}
