/*
 * Hosts the reading-history list fragment with an action bar and a bottom bar for selecting and
 * deleting entries. initView binds the views, attaches or restores the HistoryFragment, and
 * registers SelectCountListener and ActionBarListener. The action bar and the fragment cast those
 * listeners back to reach this activity's package-private fields. Taps on items or on select-all
 * update the title count and the delete button. Confirming the delete dialog removes the selected
 * items and calls setCommonState to return to browse mode.
 */
package com.telvolor.dailynews.business.history;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.framework_login.R;
import com.telvolor.dailynews.base.NewsBeesBaseActivity;
import com.telvolor.dailynews.base.widget.UpdateDialog;

public class HistoryActivity extends NewsBeesBaseActivity {

    HistoryActionBar actionbar;
    HistoryFragment historyFragment;
    /**
     * Format template for the selected-count title, loaded in initView. The action bar listener
     * and the fragment pass it to String.format as well.
     */
    String temp;
    private AppCompatTextView tvDelete;
    private AppCompatTextView tvSelectAll;
    LinearLayout layoutBottom;
    View viewBottom;
    /**
     * True when the next tap on tvSelectAll should check every item. It flips after each tap and
     * is reset by setCommonState.
     */
    private boolean selectAll = true;
    private UpdateDialog updateDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        actionbar = findViewById(R.id.action_bar);
        tvDelete = findViewById(R.id.tv_delete);
        tvSelectAll = findViewById(R.id.tv_select_all);
        layoutBottom = findViewById(R.id.bottom_layout);
        viewBottom = findViewById(R.id.bottom_view);
        actionbar.setTitle(R.string.history_title);
        temp = getResources().getString(R.string.history_selected_count);

        // Applies the current direction first, then flips it. A first tap checks all items, and
        // the label changes to deselect-all for the next tap.
        tvSelectAll.setOnClickListener(view -> {
            if (selectAll) {
                historyFragment.selectAll();
            } else {
                historyFragment.selectNone();
            }
            actionbar.setTitle(String.format(temp, historyFragment.getSelectItems()));
            // Delete is enabled only while at least one item is checked. For example, a count of 0
            // greys it out and makes it unclickable.
            setDeleteEnable(historyFragment.getSelectItems() != 0);
            selectAll = !selectAll;
            tvSelectAll.setText(selectAll ? R.string.history_select_all : R.string.history_deselect_all);
        });
        tvDelete.setOnClickListener(view -> showDialog());
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuses a fragment the manager restored after recreation instead of adding a second one.
        // Only a newly created fragment is committed into the container.
        HistoryFragment restored = (HistoryFragment) fragmentManager.findFragmentById(R.id.fragment_container);
        historyFragment = restored != null ? restored : new HistoryFragment();
        // The listener is set on both restored and new fragments, because the fragment casts it to
        // reach this activity on item taps.
        historyFragment.setSelectCountChangedListener(new SelectCountListener(this));
        if (restored == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, historyFragment);
            fragmentTransaction.commit();
        }
        actionbar.setOnActionBarClickListener(new ActionBarListener(this));
    }

    /**
     * Returns the screen to browse mode by clearing the fragment's checks and checkboxes, hiding
     * the bottom bar and restoring the title and icons. It also resets actionbar.mode, so the
     * action bar is correct when this runs from the delete dialog rather than the back icon.
     */
    void setCommonState() {
        historyFragment.setCommon();
        selectAll = true;
        tvSelectAll.setText(R.string.history_select_all);
        layoutBottom.setVisibility(View.GONE);
        viewBottom.setVisibility(View.GONE);
        actionbar.setTitle(getResources().getString(R.string.history_title));
        actionbar.mode = 0;
        actionbar.getIvLeft().setImageResource(R.drawable.history_back);
        actionbar.getIvRight().setVisibility(View.VISIBLE);
    }

    /**
     * Clickability and text colour change together, so the greyed state never reacts to taps.
     */
    void setDeleteEnable(boolean enable) {
        if (enable) {
            tvDelete.setClickable(true);
            tvDelete.setTextColor(getResources().getColor(R.color.style_color));
        } else {
            tvDelete.setClickable(false);
            tvDelete.setTextColor(getResources().getColor(R.color.color_999999));
        }
    }

    /**
     * The dialog is built once and reused. Confirm deletes the checked items, then leaves edit
     * mode.
     */
    private void showDialog() {
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this, getResources().getString(R.string.history_delete_confirm)
                    , new UpdateDialog.UpdateListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    historyFragment.deleteDataList();
                    setCommonState();
                }
            });
        }
        updateDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so the fragment can refresh the counters of the row that opened
        // the detail screen.
        historyFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getPveCur() {
        return "/me/history/x";
    }

    // Listeners that other classes resolve back to this activity to update its views directly.
    static final class SelectCountListener implements HistoryFragment.SelectCountChangedListener {
        final HistoryActivity activity;

        SelectCountListener(HistoryActivity activity) {
            this.activity = activity;
        }
    }

    static final class ActionBarListener implements HistoryActionBar.ActionBarClickListener {
        final HistoryActivity activity;

        ActionBarListener(HistoryActivity activity) {
            this.activity = activity;
        }
    }
}
