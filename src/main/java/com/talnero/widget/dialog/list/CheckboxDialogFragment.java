/*
 * Multi-choice list dialog: the DialogController reads titles, optional subtitles and the initial
 * checked flags from the config, and each row shows a square checkbox. A row click flips that
 * row's entry in checkedStates and refreshes only that row's icon. The array therefore holds the
 * live selection, kept on the controller.
 */
package com.talnero.widget.dialog.list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnero.widget.R;
import com.talnero.widget.dialog.base.DialogBuilder;
import com.talnero.widget.dialog.base.DialogPresenter;
import com.talnero.widget.dialog.base.SIDialogFragment;
import com.talnero.widget.dialog.list.base.ListDialogController;

import viewutil.ClickUtil;

/**
 *  多选 对话框
 *
 */
public class CheckboxDialogFragment extends SIDialogFragment {

    public static Builder builder() {
        return new Builder();
    }


    public static final class DialogController extends ListDialogController {
        /**
         * This field is assigned the config's selectChecks array itself, so each toggle writes
         * into that same array; it needs one flag for every item.
         */
        public boolean[] checkedStates = null;

        public String[] items = null;
        /**
         * Optional; when it is non-null, it needs an entry for every index of items.
         */
        public String[] subItems = null;


        @Override
        public final void readArguments(Bundle bundle) {
            super.readArguments(bundle);
            if (config != null) {
                items = config.selectTitles;
                subItems = config.selectMessages;

                checkedStates = config.selectChecks;
            }

        }

        @Override
        public final int getItemLayoutId() {
            return R.layout.widget_radio_dialog_item_layout;
        }

        @Override
        public final int getListItemCount() {
            // items must already be set by readArguments before the list asks for its row count.
            return items.length;
        }

        @Override
        public final BaseListDialogViewHolder createViewHolder(ViewGroup parent) {
            return new CheckItemViewHolder(parent);
        }

        @Override
        public final void confirm() {
            super.confirm();
        }


        @Override
        public final void onItemClick(BaseListDialogViewHolder holder) {
            // Example: clicking row 1 with checks {false, false} turns them into {false, true},
            // and then only row 1's icon is refreshed.
            int position = holder.getAdapterPosition();
            checkedStates[position] = !checkedStates[position];
            ((CheckItemViewHolder)holder).updateCheckView(position);
        }


        public class CheckItemViewHolder extends BaseListDialogViewHolder {
            public ImageView imageView;
            private TextView textView;
            private TextView subTextView;

            public CheckItemViewHolder(ViewGroup parent) {
                super(parent);
            }

            public void initItemView() {
                // Every row uses the square checkbox drawable, and updateCheckView shows the
                // checked state through the view's selected state.
                imageView = (ImageView) getView(R.id.radio_check_view);
                ClickUtil.setImageRes(imageView, R.drawable.common_square_checkbox);
                textView = (TextView) getView(R.id.radio_item_text);
                subTextView = (TextView) getView(R.id.radio_item_sub_text);
            }

            public void onBindView(int position) {
                super.onBindView(position);
                bindItemData(position);
                // Binding reapplies the stored flag, so a row bound to a new position shows that
                // position's state and not the previous one.
                updateCheckView(position);
            }

            public void bindItemData(int position) {
                textView.setText(items[position]);
                if (subItems == null) {
                    subTextView.setVisibility(View.GONE);
                } else {
                    subTextView.setText(subItems[position]);
                    subTextView.setVisibility(View.VISIBLE);
                }

            }

            public void updateCheckView(int position) {
                // Rows whose icon view was not found are skipped.
                if (imageView == null) {
                    return;
                }
                imageView.setSelected(checkedStates[position]);
            }
        }
    }

    public static final class Builder extends DialogBuilder<Builder> {

        public final DialogController controller = new DialogController();


        @Override
        public final DialogPresenter build() {
            return controller;
        }
    }
}
