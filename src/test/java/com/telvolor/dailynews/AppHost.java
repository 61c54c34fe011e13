package com.telvolor.dailynews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import netcore.BaseHostConfig;
import pushsdk.PushManager;
import standin.GatewayEndpoints;
import standin.LannerexEndpoints;
import standin.StandInServer;

/**
 * The app's host here: does what Android does for the app and no more. It starts the server
 * stand-in, lets Robolectric create the Application named in the manifest, launches the launcher
 * activity with the launcher intent, starts every activity the app asks for, and carries out a
 * person's steps, printing what the screen shows after each.
 *
 * Start command (README): mvn -B -q test -Dtest=AppHost -Dsteps="wait:2;tap:Me;back"
 * Steps, separated by ';': tap:ID_OR_TEXT (or an empty field's hint), type:ID=TEXT (TEXT "SMS": the newest SMS's code), back,
 * wait:SECONDS, scroll:ID, pull:ID, push:JSON ("<stand-in>" is the stand-in's URL), leave:SECONDS.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class AppHost {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    /** Intents that another app answers (no component here), newest last: Android hands them on. */
    public final List<Intent> outside = new ArrayList<>();
    /** The latest time the clock showed. Robolectric starts it afresh in each test, the app's statics keep their times. */
    private static long clockSeen;
    /** Each activity started for a result, and the one that asked for it. */
    private final Map<ActivityController<? extends Activity>, Activity> resultTo = new HashMap<>();
    private static AppHost last;
    /** Whether each started activity is printed (the start command). */
    private boolean tell;

    /**
     * Starts the server stand-in before the Application is created, and points the app's server
     * settings at it.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        String base = StandInServer.start();
        System.setProperty(BaseHostConfig.HOST_PROPERTY, base);
        System.setProperty("dsp.server", base);
        System.setProperty("lannerex.upload.url", base + LannerexEndpoints.UPLOAD_PATH);
        // Android's VM is Dalvik: Retrofit then hands callbacks to the main thread. It checks once, here.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Test
    public void run() throws Exception {
        tell = true;
        launch();
        print("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (!step.trim().isEmpty()) {
                step(step.trim());
                print(step.trim());
            }
        }
    }

    /** Starts the server stand-in and the launcher activity, then follows the activities it starts. */
    public AppHost launch() throws Exception {
        // An earlier test's run in this JVM was left in the foreground: the person leaves it first,
        // so its timers (the daily reading's) stop as on a device.
        if (last != null && last != this && !last.stack.isEmpty() && !last.stopped.contains(last.stack.peek())) {
            last.stack.peek().pause();
        }
        last = this;
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, clockSeen + 1000 - SystemClock.elapsedRealtime())));
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (launcher == null) {
            launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        }
        start(launcher);
        settle(Duration.ofMillis(500));
        return this;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** One person's step (see the class comment). */
    public void step(String step) throws Exception {
        if (step.equals("back")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.onBackPressed();
            } else {
                current().onBackPressed();
            }
        } else if (step.startsWith("wait:")) {
            settle(Duration.ofMillis((long) (Double.parseDouble(step.substring(5)) * 1000)));
            return;
        } else if (step.startsWith("tap:")) {
            View view = find(step.substring(4));
            if (view == null) {
                throw new IllegalArgumentException("nothing to tap: " + step);
            }
            if (!view.isEnabled()) {
                System.out.println("==== " + step + ": not enabled, the tap does nothing");
                return;
            }
            view.performClick();
        } else if (step.startsWith("type:")) {
            String[] parts = step.substring(5).split("=", 2);
            String text = parts[1].equals("SMS") ? GatewayEndpoints.newestSmsCode : parts[1];
            if (text == null) {
                throw new IllegalStateException("no SMS has come yet: " + step);
            }
            View field = find(parts[0]);
            if (field instanceof EditText) {
                ((EditText) field).setText(text);
            } else {
                // A keyboard types into the box that has the focus, one character at a time.
                for (char c : text.toCharArray()) {
                    ((EditText) field.findFocus()).append(String.valueOf(c));
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
        } else if (step.startsWith("scroll:")) {
            View list = find(step.substring(7));
            for (int i = 0; i < 50 && list.canScrollVertically(1); i++) {
                drag(list, 0.8f, 0.2f);
            }
        } else if (step.startsWith("pull:")) {
            drag(find(step.substring(5)), 0.1f, 0.9f);
        } else if (step.startsWith("push:")) {
            // The push service hands a message to the listener the app registered for push commands.
            JSONObject message = new JSONObject(step.substring(5).replace("<stand-in>", StandInServer.start()));
            PushManager.getInstance().listeners.get("push_cmd").onMessageReceived(PushManager.getInstance().context, message);
        } else if (step.startsWith("leave:")) {
            // Home pressed: the app goes to the background, and comes back that many seconds later.
            ActivityController<? extends Activity> top = stack.peek();
            top.pause().stop();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(step.substring(6)) * 1000)));
            top.restart().resume();
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
        settle(Duration.ofMillis(300));
    }

    /** A finger's tap at the middle of what shows of the view; fails if the touch goes to another view. */
    public void touch(String idOrText) throws InterruptedException {
        View view = find(idOrText);
        Assert.assertNotNull("nothing to touch: " + idOrText + "\n" + screen(), view);
        View root = view.getRootView();
        Rect seen = new Rect();
        Assert.assertTrue(idOrText + " is off the screen\n" + screen(), view.getGlobalVisibleRect(seen));
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        float x = seen.centerX() - at[0];
        float y = seen.centerY() - at[1];
        View reached = touched(root, x, y);
        Assert.assertTrue(idOrText + ": the touch goes to " + (reached == null ? "nothing" : name(reached)) + "\n" + screen(),
                reached == view || reached != null && isAncestor(view, reached));
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        settle(Duration.ofMillis(300));
    }

    /** A finger's drag across the view, from one share of its height to another, in ten moves. */
    private static void drag(View view, float from, float to) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float y = at[1] + view.getHeight() * (from + (to - from) * Math.min(i, 10) / 10);
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** Lets time pass: runs the main looper while background work (network) goes on. */
    public void settle(Duration duration) throws InterruptedException {
        long end = System.currentTimeMillis() + duration.toMillis();
        do {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            follow();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        clockSeen = Math.max(clockSeen, SystemClock.elapsedRealtime());
    }

    /** Lets answers still under way for an earlier test's screens land: a second of the main looper. */
    public static void letEarlierWorkLand() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
    }

    /** Lets time pass until the condition holds (15 s at most); fails with the screen if it never does. */
    public void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            settle(Duration.ofMillis(100));
        }
        Assert.assertTrue(screen(), condition.getAsBoolean());
    }

    /** Starts what the app asked for and drops finished activities, as Android would. */
    private void follow() {
        List<Intent> asked = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            asked.add(0, next); // Robolectric hands the newest first; Android starts them in the order asked.
        }
        Activity asker = current();
        List<ShadowActivity.IntentForResult> forResults = new ArrayList<>();
        for (ShadowActivity.IntentForResult forResult; asker != null
                && (forResult = shadowOf(asker).getNextStartedActivityForResult()) != null; ) {
            forResults.add(forResult);
        }
        for (Intent next : asked) {
            if (next.getComponent() == null) {
                outside.add(next);
                continue;
            }
            start(next);
            for (ShadowActivity.IntentForResult forResult : forResults) {
                if (forResult.intent == next && forResult.requestCode >= 0) {
                    resultTo.put(stack.peek(), asker);
                }
            }
        }
        if (!asked.isEmpty()) {
            follow();
            return;
        }
        ActivityController<? extends Activity> top = stack.peek();
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            if (controller.get().isFinishing()) {
                boolean running = !stopped.remove(controller);
                if (running) {
                    controller.pause();
                }
                stack.remove(controller);
                // As on Android, the activity below comes back (with the result it asked for)
                // before the finished one stops, so the app never seems to go to the background.
                boolean below = controller == top && !stack.isEmpty() && stopped.remove(stack.peek());
                if (below) {
                    stack.peek().restart();
                }
                Activity caller = resultTo.remove(controller);
                if (caller != null && !caller.isFinishing()) {
                    shadowOf(caller).receiveResult(controller.get().getIntent(),
                            shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent());
                }
                if (below) {
                    stack.peek().resume();
                }
                if (running) {
                    controller.stop();
                }
                controller.destroy();
            }
        }
        if (!stack.isEmpty() && stack.peek() != top && stopped.remove(stack.peek())) {
            stack.peek().restart().resume();
        }
    }

    /** The new activity comes to the front before the one it covers stops, as on Android. */
    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        ActivityController<? extends Activity> previous = stack.peek();
        boolean coverPrevious = previous != null && !stopped.contains(previous);
        if (coverPrevious) {
            previous.pause();
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (tell) {
                System.out.println("==== started " + type.getName() + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.push(controller);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (coverPrevious) {
            previous.stop();
            stopped.add(previous);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public View find(String idOrText) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(idOrText, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        View found = id != 0 ? onScreen(root, id) : null;
        if (found == null && id != 0) {
            found = root.findViewById(id);
        }
        return found != null ? found : byText(root, idOrText);
    }

    /** The view with that id that the screen shows (a pager's pages hold the same ids). */
    private static View onScreen(View view, int id) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = onScreen(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A view's text; an empty field shows its hint. */
    private static CharSequence shown(TextView view) {
        return view.getText().length() == 0 && view.getHint() != null ? view.getHint() : view.getText();
    }

    private static View byText(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(shown((TextView) view))) {
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable.isClickable() ? clickable : view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the screen shows, as text: the activity, each visible view, any dialog and toast. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity activity = current();
        out.append("activity: ").append(activity == null ? "none" : activity.getClass().getName()).append('\n');
        if (activity != null) {
            dump(activity.getWindow().getDecorView(), 0, out);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog: ").append(dialog.getClass().getName()).append('\n');
            dump(dialog.getWindow().getDecorView(), 1, out);
        }
        if (ShadowToast.getLatestToast() != null) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    private void print(String after) throws IOException {
        System.out.println("==== screen after " + after + " ====");
        System.out.print(screen());
        for (String fault : faults()) {
            System.out.println("FAULT " + fault);
        }
        if (System.getProperty("shots") != null) {
            picture(new File(System.getProperty("shots"), String.format("%02d-%s.png", ++shots, after.replaceAll("\\W+", "_"))));
        }
    }

    private int shots;

    /**
     * What a person can't use on the screen (the dialog, when one shows): a control or text that
     * shows 0 px, lies off the screen where nothing scrolls to it, has no word or picture, or that
     * a touch at its middle doesn't reach.
     */
    public List<String> faults() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
        List<String> faults = new ArrayList<>();
        faults(root, root, false, faults);
        return faults;
    }

    private static void faults(View root, View view, boolean scrolls, List<String> faults) {
        if (!view.isShown()) {
            return;
        }
        boolean text = view instanceof TextView && shown((TextView) view).length() > 0;
        boolean picture = view instanceof ImageView && ((ImageView) view).getDrawable() != null;
        boolean control = view.isClickable() && !(view instanceof ViewGroup) && !(view instanceof EditText);
        String name = name(view);
        Rect seen = new Rect();
        boolean blank = !text && !picture && view.getBackground() == null;
        if (text || picture || control && !blank) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is " + view.getWidth() + "x" + view.getHeight() + " px");
            } else if (!scrolls && !view.getGlobalVisibleRect(seen)) {
                faults.add(name + " is off the screen");
            }
        } else if (control && blank && view.getWidth() > 0 && (view instanceof TextView || view instanceof ImageView)) {
            faults.add(name + " has no word or picture");
        }
        // A list's row can be scrolled out from under a floating button: only what stays put must be reachable.
        if (!scrolls && view.isClickable() && view.getGlobalVisibleRect(seen) && view != root) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            View reached = touched(root, seen.centerX() - at[0], seen.centerY() - at[1]);
            if (reached != null && reached != view && !isAncestor(view, reached)) {
                faults.add(name + " is covered by " + name(reached));
            }
        }
        boolean scrolling = scrolls || view instanceof ScrollingView || view instanceof ScrollView
                || view instanceof HorizontalScrollView || view instanceof AdapterView || view instanceof ViewPager;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            faults(root, ((ViewGroup) view).getChildAt(i), scrolling, faults);
        }
    }

    private static boolean isAncestor(View ancestor, View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** The view a touch at that point (in the root's coordinates) goes to, as Android hands it down: topmost child first. */
    private static View touched(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    View found = touched(child, cx, cy);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** Saves what the screen shows, the dialog drawn over the activity at its place, as a PNG (with native graphics). */
    public void picture(File file) throws IOException {
        View decor = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            int[] at = new int[2];
            top.getLocationOnScreen(at);
            canvas.drawColor(0x99000000);
            canvas.translate(at[0], at[1]);
            top.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The view's resource id name, "" for none. */
    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    /** The view's class, id and text, as the screen prints them. */
    private static String name(View view) {
        String id = idName(view);
        boolean text = view instanceof TextView && shown((TextView) view).length() > 0;
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + (text ? " \"" + shown((TextView) view) + "\"" : "");
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        String id = idName(view);
        boolean text = view instanceof TextView && shown((TextView) view).length() > 0;
        if (!id.isEmpty() || text) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName())
                    .append(String.format(" [%d,%d %dx%d]", at[0], at[1], view.getWidth(), view.getHeight()));
            if (!id.isEmpty()) {
                out.append(" #").append(id);
            }
            if (text) {
                out.append(" \"").append(shown((TextView) view)).append('"');
            }
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
                out.append(" (").append(((RecyclerView) view).getAdapter().getItemCount()).append(" rows)");
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), depth + 1, out);
            }
        }
    }
}
