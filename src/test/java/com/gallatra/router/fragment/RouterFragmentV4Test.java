/*
 * Attaches a RouterFragmentV4 to a bare FragmentActivity and starts an activity for a result under
 * request code 7 with a callback. It then delivers a result through Robolectric's activity shadow
 * and checks that the callback ran exactly once with the code and the data. A second result for
 * code 7 must then find no callback.
 */
package com.gallatra.router.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RouterFragmentV4Test {

    @Test
    public void theResultOfAStartedActivityReachesItsCallbackOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RouterFragmentV4 router = RouterFragmentV4.newInstance();
        // commitNow attaches the fragment at once, so it can start activities on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(router, "router").commitNow();
        List<String> results = new ArrayList<>();
        Intent pick = new Intent(Intent.ACTION_PICK);
        // The callback records the result code and the data's URI string, so one list entry checks
        // both.
        router.startActivityForResult(pick, 7, null, (resultCode, data) -> results.add(resultCode + " " + data.getDataString()));

        // receiveResult matches the earlier started intent and routes the result back to the
        // fragment.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://picked/1")));
        assertEquals(List.of(Activity.RESULT_OK + " content://picked/1"), results);

        // The code is taken out with its first result, so a second one finds no callback.
        router.onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals(1, results.size());
    }
}
