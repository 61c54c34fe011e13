/*
 * Launches the video player activity with a video_url extra through Robolectric and finds the
 * video view and close button as the first two children of the content root. It checks that the
 * path reaches the video, that the close button is gone during playback and visible after
 * completion, and that completion also finishes the activity.
 */
package com.brivatix.mads.mraid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.VideoView;

import org.junit.BeforeClass;
import com.telvolor.dailynews.AppHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MraidVideoPlayerActivityTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }


    @Test
    public void playsTheHandedVideoAndClosesWhenItEnds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MraidVideoPlayerActivity.class)
                .putExtra("video_url", "file:///sdcard/ad.mp4");
        ActivityController<MraidVideoPlayerActivity> controller =
                Robolectric.buildActivity(MraidVideoPlayerActivity.class, intent).setup();
        MraidVideoPlayerActivity activity = controller.get();

        // The layout is read by position: child 0 must be the VideoView and child 1 the
        // ImageButton, so reordering the activity's views breaks these casts.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        VideoView video = (VideoView) root.getChildAt(0);
        ImageButton close = (ImageButton) root.getChildAt(1);
        assertEquals("file:///sdcard/ad.mp4", shadowOf(video).getVideoPath());
        assertEquals(View.GONE, close.getVisibility());

        // Calls the completion listener the activity registered on the video directly, standing in
        // for the end of playback.
        shadowOf(video).getOnCompletionListener().onCompletion(null);

        assertEquals(View.VISIBLE, close.getVisibility());
        assertTrue(activity.isFinishing());
    }
}
