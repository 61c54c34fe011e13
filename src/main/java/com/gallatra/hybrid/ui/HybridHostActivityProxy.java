/*
 * A headless trampoline activity. The static starter launches it in a new task with from set to
 * the ongoing code. onCreate then looks up NotifyService by its route, asks it to handle the
 * ongoing notification and finishes at once. The other from codes are declared but get the same
 * handling as a missing extra.
 */
package com.gallatra.hybrid.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import melletor.inject.NotifyService;
import melletor.router.ServiceRouter;

public class HybridHostActivityProxy extends FragmentActivity {

    private static final String TAG = "HybridHostActivityProxy";

    private static final String INTENT_FROM = "from";
    public static final int REQUEST_CODE_CASHIER = 103;
    private static final int FROM_GAME_PURCHASE = 1;
    private static final int FROM_CASHIER = 2;
    private static final int FROM_ONGOING = 3;

    /**
     * 通过常驻通知启动
     * @param context context
     */
    public static void startActivityByOngoingNotification(Context context) {
        Intent intent = new Intent(context, HybridHostActivityProxy.class);
        intent.putExtra(INTENT_FROM, FROM_ONGOING);
        // NEW_TASK lets a context that is not an activity start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        // The MIN_VALUE default matches no FROM_ code, so a missing extra handles nothing. The
        // activity has no layout and finishes either way.
        int from = intent.getIntExtra(INTENT_FROM, Integer.MIN_VALUE);
        if (FROM_ONGOING == from) {
            Object object = ServiceRouter.getInstance().getService(
                    "/hybrid/service/hybrid/service/notify",
                    NotifyService.class);
            // If the route yields no service, the call is skipped, and finish still runs.
            if (null != object) {
                ((NotifyService) object).handleOngoingNotification();
            }
        }
        finish();
    }
}
