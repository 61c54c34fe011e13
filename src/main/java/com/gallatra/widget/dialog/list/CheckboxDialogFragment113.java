/*
 * Multi-select list dialog whose rows can also show a descriptive image. The controller takes
 * titles, subtitles and check flags from dialogData in onCreate. It reads per-row image resource
 * ids from the Bundle passed to onCreate under EXTRA_DIALOG_IMAGES_LIST. CheckItemViewHolder draws
 * each row from these arrays by position. A click flips that position's flag and redraws only that
 * row, and confirming passes the flag array to resultListener.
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

public class CheckboxDialogFragment113 extends SIDialogFragment {

    /**
     * Bundle key for the per-row image resource ids that onCreate reads; the stored int array is
     * indexed by row position.
     */
    public static final String EXTRA_DIALOG_IMAGES_LIST = "dialog_imgs_list";

    public static CheckboxDialog113Builder builder() {
        return new CheckboxDialog113Builder();
    }

    /**
     * Binds DialogBuilder to CheckboxDialogFragment113; getController returns the one controller
     * created with this builder, so its fields configure the built dialog.
     */
    public static final class CheckboxDialog113Builder extends DialogBuilder<CheckboxDialogFragment113.CheckboxDialog113Builder> {

        public final DialogController dialogController = new DialogController();

        public CheckboxDialog113Builder() {
            super(CheckboxDialogFragment113.class);
        }

        @Override
        public final BaseController getController() {
            return dialogController;
        }
    }

    public static final class DialogController extends ListDialogController {

        public String[] titles = null;
        public String[] subTitles = null;
        /**
         * Drawable resource ids, one per row, or null to hide the image on every row.
         */
        public int[] images = null;
        /**
         * Toggled in place by clicks; onCreate shares the reference with dialogData, so both see
         * the edits, and onConfirm returns this array.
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
            super.onConfirm();
            if (resultListener != null) {
                // The listener receives the whole flag array after the base confirm step; without
                // a listener nothing is reported.
                resultListener.onResult(checkStates);
            }
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (dialogData != null) {
                titles = dialogData.titles;
                subTitles = dialogData.subTitles;
                checkStates = dialogData.checkStates;
            }
            // The images come from the Bundle given to onCreate rather than from dialogData, and
            // this read runs whether or not dialogData was present.
            images = savedInstanceState.getIntArray(EXTRA_DIALOG_IMAGES_LIST);
        }

        @Override
        public final BaseListDialogViewHolder createViewHolder(ViewGroup parent) {
            return new CheckItemViewHolder(parent);
        }

        @Override
        public final int getItemLayoutId() {
            // This item layout must provide iv_desc_view in addition to the check, title and
            // subtitle views looked up in initItemView.
            return R.layout.widget_radio_dialog_113_item_layout;
        }

        @Override
        public final int getDataCount() {
            return titles.length;
        }

        @Override
        public final void onItemClicked(BaseListDialogViewHolder holder) {
            // The adapter position indexes checkStates; e.g. a click on row 0 whose flag is true
            // sets checkStates[0] to false.
            int index = holder.getAdapterPosition();
            checkStates[index] = !checkStates[index];

            // The cast holds because createViewHolder returns CheckItemViewHolder; only this row's
            // check view is refreshed.
            CheckItemViewHolder checkItemViewHolder = (CheckItemViewHolder) holder;
            checkItemViewHolder.updateCheckView(index);
        }

        public class CheckItemViewHolder extends BaseListDialogViewHolder {
            public ImageView imageView;
            private TextView textView;
            private TextView subTextView;
            private ImageView ivDescView;

            public CheckItemViewHolder(ViewGroup container) {
                super(container);
            }

            @Override
            public void initItemView() {
                imageView = (ImageView) getView(R.id.radio_check_view);
                // The common_checkbox drawable is set once per holder; binding changes only its
                // selected state.
                ImageUtils.setImageResourceWithSkin(imageView, R.drawable.common_checkbox);
                textView = (TextView) getView(R.id.radio_item_text);
                subTextView = (TextView) getView(R.id.radio_item_sub_text);
                ivDescView = (ImageView) getView(R.id.iv_desc_view);
            }

            @Override
            public void onBindView(int dataPosition) {
                super.onBindView(dataPosition);
                // Text, image and check state are all rebound, so recycled holders show the
                // current row's data.
                bindItemData(dataPosition);
                updateCheckView(dataPosition);
            }

            public void bindItemData(int position) {
                textView.setText(titles[position]);
                if (subTitles == null) {
                    subTextView.setVisibility(View.GONE);
                } else {
                    subTextView.setText(subTitles[position]);
                    subTextView.setVisibility(View.VISIBLE);
                }
                // With an images array every row shows its image, so the array needs an entry per
                // title; e.g. three titles need images[0] to images[2].
                if (images != null) {
                    ivDescView.setVisibility(View.VISIBLE);
                    ivDescView.setImageResource(images[position]);
                } else {
                    ivDescView.setVisibility(View.GONE);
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
