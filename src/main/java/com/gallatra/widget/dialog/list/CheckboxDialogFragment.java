/*
 * Multi-select list dialog. A builder owns a DialogController, which copies titles, subtitles and
 * check flags from dialogData in onCreate. Each row is a CheckItemViewHolder that shows a title,
 * an optional subtitle and a checkbox. Clicking a row flips that row's flag and redraws only that
 * row, and confirming hands the flag array to resultListener. The checkStates array is the state
 * shared by the holders and onConfirm, so it needs one entry per title.
 */
package com.gallatra.widget.dialog.list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallatra.widget.R;
import com.gallatra.widget.dialog.base.SIDialogFragment;
import com.gallatra.widget.dialog.list.base.ListDialogController;

import melletor.dialog.BaseController;
import melletor.dialog.DialogBuilder;
import melletor.util.ImageUtils;

public class CheckboxDialogFragment extends SIDialogFragment {


    public static CheckboxDialogBuilder builder() {
        return new CheckboxDialogBuilder();
    }

    /**
     * Binds the generic DialogBuilder to CheckboxDialogFragment; the controller is created once
     * per builder and returned by getController, so settings placed on dialogController are the
     * ones the built dialog uses.
     */
    public static final class CheckboxDialogBuilder extends DialogBuilder<CheckboxDialogBuilder> {
        
        public final DialogController dialogController = new DialogController();
        
        public CheckboxDialogBuilder() {
            super(CheckboxDialogFragment.class);
        }

        @Override
        public final BaseController getController() {
            return dialogController;
        }
    }

    public static final class DialogController extends ListDialogController {

        /**
         * Row labels; getDataCount returns their length, so this array decides how many rows exist
         * and every other per-row array is indexed by the same position.
         */
        public String[] titles = null;
        public String[] subTitles = null;
        /**
         * Flags toggled in place by onItemClicked; since onCreate copies the reference, the array
         * in dialogData is edited too, and onConfirm passes that same array on.
         */
        public boolean[] checkStates = null;

        @Override
        public final void onViewCreated(View rootView) {
            super.onViewCreated(rootView);
        }

        @Override
        public final int getLayoutId() {
            return R.layout.widget_list_dialog_layout;
        }

        @Override
        public final void onConfirm() {
            // The base confirm handling runs first, then the listener gets the current flags; with
            // no listener the result is dropped.
            super.onConfirm();
            if (resultListener != null) {
                resultListener.onResult(checkStates);
            }
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // When dialogData is null the public fields keep whatever was assigned to them
            // directly.
            if (dialogData != null) {
                titles = dialogData.titles;
                subTitles = dialogData.subTitles;
                checkStates = dialogData.checkStates;
            }
        }

        @Override
        public final BaseListDialogViewHolder createViewHolder(ViewGroup parent) {
            return new CheckItemViewHolder(parent);
        }

        @Override
        public final int getItemLayoutId() {
            return R.layout.widget_radio_dialog_item_layout;
        }

        @Override
        public final int getDataCount() {
            return titles.length;
        }

        @Override
        public final void onItemClicked(BaseListDialogViewHolder holder) {
            // The adapter position is the index into checkStates; e.g. clicking the third row
            // flips checkStates[2] from false to true.
            int index = holder.getAdapterPosition();
            checkStates[index] = !checkStates[index];

            // Only the clicked row is redrawn rather than the whole list; the cast holds because
            // createViewHolder returns CheckItemViewHolder.
            CheckItemViewHolder checkItemViewHolder = (CheckItemViewHolder) holder;
            checkItemViewHolder.updateCheckView(index);
        }

        public class CheckItemViewHolder extends BaseListDialogViewHolder {
            public ImageView imageView;
            private TextView textView;
            private TextView subTextView;

            public CheckItemViewHolder(ViewGroup container) {
                super(container);
            }

            @Override
            public void initItemView() {
                imageView = (ImageView) getView(R.id.radio_check_view);
                // The checkbox drawable is set once per holder; binding only changes its selected
                // state.
                ImageUtils.setImageResourceWithSkin(imageView, R.drawable.common_square_checkbox);
                textView = (TextView) getView(R.id.radio_item_text);
                subTextView = (TextView) getView(R.id.radio_item_sub_text);
            }

            @Override
            public void onBindView(int dataPosition) {
                super.onBindView(dataPosition);
                bindItemData(dataPosition);
                // Both text and check state are rebound, so a recycled holder does not keep the
                // previous row's flag.
                updateCheckView(dataPosition);
            }

            public void bindItemData(int position) {
                textView.setText(titles[position]);
                // A null subTitles hides the second line on every row; a non-null array needs an
                // entry for each position.
                if (subTitles == null) {
                    subTextView.setVisibility(View.GONE);
                } else {
                    subTextView.setText(subTitles[position]);
                    subTextView.setVisibility(View.VISIBLE);
                }
            }


            public void updateCheckView(int position) {
                // Skips the update when the item layout gave no check view.
                if (imageView == null) {
                    return;
                }
                imageView.setSelected(checkStates[position]);
            }
        }
    }
}
