/*
 * Feeds push messages straight to the listener the app registered under "push_cmd" and checks what
 * each command does. A notification command posts a notification under its notify_id. A command
 * with action type 60 either starts the splash screen with route extras or, when its page_url has
 * no route, a view intent. Messages arrive as a single command object or inside a "cmds" array,
 * and both forms are used. Each test first clears the command store and waits for CommandManager
 * to be ready, and only then reads the listener.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.BeforeClass;
import com.telvolor.dailynews.AppHost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.zenvitec.CommandManager;
import com.telvolor.dailynews.MainActivity;
import com.telvolor.dailynews.business.browser.InfoDetailActivity;
import pushsdk.PushManager;
import pushservice.PushMessages;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PushCommandJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    private Application app;
    private PushMessages.Listener pushListener;

    @Before
    public void waitForStartUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // commit writes the clear before it returns, so the listener can't see entries left by an
        // earlier test.
        app.getSharedPreferences("command_store", Context.MODE_PRIVATE).edit().clear().commit();
        // The wait ends at the deadline without failing, so a slow start shows up later as a null
        // listener or a failed assertion.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!(CommandManager.getInstance().enabled && CommandManager.getInstance().initialized
                && CommandManager.getInstance().context == app) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        pushListener = PushManager.getInstance().listeners.get("push_cmd");
    }

    @Test
    public void notificationCommandPostsItsNotification() throws Exception {
        // notify_id 7 is the id the notification is read back by; the push's "id" becomes its
        // push_id.
        pushListener.onMessageReceived(app, new JSONObject()
                .put("id", "n1").put("type", "cmd_type_notification").put("notify_id", 7)
                .put("title", "Morning news").put("content", "Five stories for you"));
        // Idling the main looper runs the work the listener posted before the notification manager
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertNotNull(notification);
        assertEquals("CUPID_PUSH", notification.getChannelId());
        // The notification's content intent carries the push id as the "push_id" extra.
        assertEquals("n1", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("push_id"));

        // The next push in its place, whose picture can't be had, shows without it and opens its own push.
        pushListener.onMessageReceived(app, new JSONObject()
                .put("id", "n2").put("type", "cmd_type_notification").put("notify_id", 7)
                .put("title", "Evening news").put("content", "Three more").put("img_url", StandInServer.baseUrl() + "/no_such.png"));
        // The second push reuses notify_id 7, and its picture is loaded off the main thread. So
        // the loop idles the looper every 20 ms, for up to 10 s, until a different object is
        // posted under id 7.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification first = notification;
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && shadowOf(manager).getNotification(7) == first; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        notification = shadowOf(manager).getNotification(7);
        // assertNotSame shows the first notification was replaced, not kept, after the picture
        // could not be loaded.
        assertNotSame(first, notification);
        assertEquals("n2", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("push_id"));
    }

    @Test
    public void pageUrlCommandRoutesToItsScreen() throws Exception {
        // action_param is a JSON string, not a nested object: page_url is the route and news_url
        // is passed along as an extra.
        JSONObject action = new JSONObject().put("page_url", "news/news_info_detail").put("news_url", "https://portal.example/news?id=42");
        pushListener.onMessageReceived(app, new JSONObject().put("cmds", new org.json.JSONArray().put(new JSONObject()
                .put("id", "p1").put("type", "cmd_type_personal").put("action_type", 60).put("action_param", action.toString()))));

        // A routed command starts SplashActivity with page_url as jump_path and with news_url and
        // push_id copied into the extras.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.telvolor.dailynews.SplashActivity", started.getComponent().getClassName());
        assertEquals("news/news_info_detail", started.getStringExtra("jump_path"));
        assertEquals("https://portal.example/news?id=42", started.getStringExtra("news_url"));
        assertEquals("p1", started.getStringExtra("push_id"));

        // The same command again is not run again.
        pushListener.onMessageReceived(app, new JSONObject().put("id", "p1").put("type", "cmd_type_personal")
                .put("action_type", 60).put("action_param", action.toString()));
        // The repeat sends the same id p1 as a bare command, not inside "cmds", and nothing is
        // started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pushedArticleOpensOnTopOfTheRunningApp() throws Exception {
        // A full launch through AppHost; each "push:" step hands its JSON to the running app.
        AppHost host = new AppHost().launch();
        JSONObject action = new JSONObject().put("page_url", "news/news_info_detail").put("news_url", "<stand-in>/news_article?id=1031");
        host.step("push:" + new JSONObject().put("cmds", new org.json.JSONArray().put(new JSONObject()
                .put("id", "p9").put("type", "cmd_type_personal").put("action_type", 60).put("action_param", action.toString()))));
        host.await(() -> host.current() instanceof InfoDetailActivity);
        host.step("back");
        host.await(() -> host.current() instanceof MainActivity);

        // A link whose first '&' comes before its first '=' opens as well.
        action.put("news_url", "<stand-in>/news_article?push&id=1031");
        host.step("push:" + new JSONObject().put("cmds", new org.json.JSONArray().put(new JSONObject()
                .put("id", "p10").put("type", "cmd_type_personal").put("action_type", 60).put("action_param", action.toString()))));
        // Each push has a new id so that the repeat check does not drop it.
        host.await(() -> host.current() instanceof InfoDetailActivity);

        // One that carries no link at all passes the splash as well.
        host.step("back");
        host.await(() -> host.current() instanceof MainActivity);
        // With news_url removed, action_param holds only page_url.
        action.remove("news_url");
        host.step("push:" + new JSONObject().put("cmds", new org.json.JSONArray().put(new JSONObject()
                .put("id", "p11").put("type", "cmd_type_personal").put("action_type", 60).put("action_param", action.toString()))));
        host.await(() -> host.current() instanceof InfoDetailActivity);
    }

    @Test
    public void pageUrlWithoutARouteOpensAsAViewIntent() throws Exception {
        // A page_url that is a full web address has no route, so it is opened as ACTION_VIEW with
        // the address as the intent's data.
        JSONObject action = new JSONObject().put("page_url", "https://portal.example/news/index.html");
        pushListener.onMessageReceived(app, new JSONObject().put("id", "p2").put("type", "cmd_type_ad")
                .put("action_type", 60).put("action_param", action.toString()));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://portal.example/news/index.html", started.getDataString());
    }
}
