/*
 * Sets up a FragmentActivity whose package manager reports one component able to receive
 * plain-text ACTION_SEND. It then opens the share sheet through SocialShare.INSTANCE.share and
 * takes the link tab's grid from the dialog's first child fragment. One test counts the grid
 * cells; the other taps the registered target's cell and checks the started intent and the entry
 * passed to the callback.
 */
package com.ralbefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbefen.defaultImpl.DefaultShareDialog;
import com.ralbefen.defaultImpl.DefaultShareTabFragment;
import com.ralbefen.defaultImpl.ShareCallback;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import share.ShareEntry;

/** The news detail's share button opens the share sheet (the Me tab's share: ShareJobTest). */
@RunWith(RobolectricTestRunner.class)
public class SocialShareJobTest {
    /**
     * The link already holds a query, so the expected shared text adds the channel with '&'.
     */
    private static final String LINK = "https://news.example/detail?id=42";

    private FragmentActivity activity;

    /** The app's servers stay pointed at the stand-in for the tests that run after these. */
    @BeforeClass
    public static void startServers() throws Exception {
        com.telvolor.dailynews.AppHost.startServers();
    }

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.setupActivity(FragmentActivity.class);
        // A component is registered with a matching ACTION_SEND, text/plain filter, so queries for
        // plain-text sharing resolve to it.
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
    }

    /** Opens the sheet as the caller does and returns the link tab's grid. */
    private RecyclerView openSheet(String filePath, boolean withChannel, ShareCallback<ShareEntry> callback) {
        // The pve map with pve_cur is passed just as a caller would pass it.
        HashMap<String, String> pve = new HashMap<>();
        pve.put("pve_cur", "/share/x/x");
        FragmentManager fm = activity.getSupportFragmentManager();
        SocialShare.INSTANCE.share(fm, LINK, filePath, withChannel, pve, callback);
        // Commits the dialog transaction now and drains the looper, so the dialog and its tab
        // fragment exist before the lookup.
        fm.executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up by its tag, share_dialog.
        DefaultShareDialog dialog = (DefaultShareDialog) fm.findFragmentByTag("share_dialog");
        assertTrue(dialog.getDialog().isShowing());
        // The link tab is taken to be the dialog's first child fragment.
        DefaultShareTabFragment tab = (DefaultShareTabFragment) dialog.getChildFragmentManager().getFragments().get(0);
        return tab.requireView().findViewById(R.id.recycler_view);
    }

    /** Taps the grid cell of the given package. */
    @SuppressWarnings("unchecked")
    private void tap(RecyclerView grid, String label) {
        RecyclerView.Adapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a fresh holder rather than read from laid-out rows, so
            // cells not yet laid out are still found.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            android.widget.TextView name = holder.itemView.findViewById(R.id.name);
            // The label matched is the cell's name text; for the registered target the test passes
            // the component's class name.
            if (label.contentEquals(name.getText())) {
                holder.itemView.performClick();
                // Idling after the click lets the share action start its activity before the test
                // reads it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no cell " + label);
    }

    @Test
    public void sharingOpensTheSheetWithTheTargetsAndCopyLink() {
        RecyclerView grid = openSheet("", true, item -> { });
        // Two cells: the one registered target and copy link.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void choosingATargetSendsTheLinkToItsPackage() {
        List<ShareEntry> shared = new ArrayList<>();
        tap(openSheet("", true, shared::add), "com.whatsapp.ContactPicker");
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        // The shared text is the link with _shre set to the chosen package.
        assertEquals(LINK + "&_shre=com.whatsapp", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.whatsapp", shared.get(0).channel);
    }
}
