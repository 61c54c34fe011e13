/*
 * Single-choice list dialog: the DialogController reads titles, optional subtitles, the initially
 * selected index and an optional icon resource from the config. A single int, selectedPosition,
 * holds the whole selection, and a row's icon is selected only when its position equals it. A
 * click moves selectedPosition and refreshes both the previous row and the new row. onBindView
 * recomputes the icon, so a row bound later shows the current choice.
 */
package com.talnero.widget.dialog.list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnero.widget.R;
import com.talnero.widget.dialog.base.DialogBuilder;
import com.talnero.widget.dialog.base.DialogPresenter;
import com.talnero.widget.dialog.base.SIDialogFragment;
import com.talnero.widget.dialog.list.base.ListDialogController;

import viewutil.ClickUtil;

/**
 *  单选 对话框
 */
public class RadioDialogFragment extends SIDialogFragment {

    public static Builder builder() {
        return new Builder();
    }


    public static final class DialogController extends ListDialogController {

        public String[] items = null;
        public String[] subItems = null;

        public int selectedPosition = 0;
        /**
         * -1, or any value of 0 or less, means the default common_radio_btn drawable is used as
         * the check icon.
         */
        public int checkImgRes = -1;

        @Override
        public final void readArguments(Bundle bundle) {
            super.readArguments(bundle);
            if (config != null) {
                items = config.selectTitles;
                subItems = config.selectMessages;
                selectedPosition = config.selectPosition;
                checkImgRes = config.checkboxImageRes;
            }

        }

        @Override
        public final int getItemLayoutId() {
            return R.layout.widget_radio_dialog_item_layout;
        }

        @Override
        public final int getListItemCount() {
            return items.length;
        }

        @Override
        public final BaseListDialogViewHolder createViewHolder(ViewGroup parent) {
            return new RadioItemViewHolder(parent, checkImgRes);
        }

        @Override
        public final void confirm() {
            super.confirm();
        }

        @Override
        public final void cancel() {
            super.cancel();
        }

        @Override
        public final void onItemClick(BaseListDialogViewHolder holder) {
            // The old row is looked up before selectedPosition changes, because its index is lost
            // afterwards. Example: with row 2 selected, a click on row 5 finds row 2, sets
            // selectedPosition to 5, and row 2 then compares 5 == 2 and unselects while row 5
            // selects. If row 2 is not laid out, the lookup gives null and a later bind corrects
            // it.
            RecyclerView.ViewHolder oldHolder = recyclerView.findViewHolderForAdapterPosition(selectedPosition);
            selectedPosition = holder.getAdapterPosition();
            //更新选中状态
            if (oldHolder != null) {
                ((RadioItemViewHolder)oldHolder).updateCheckView(oldHolder.getAdapterPosition());
            }
            ((RadioItemViewHolder)holder).updateCheckView(selectedPosition);
        }


        public class RadioItemViewHolder extends BaseListDialogViewHolder {
            public ImageView imageView;
            private int mCheckImg;
            private TextView radioTextView;
            private TextView radioSubTextView;

            public RadioItemViewHolder(ViewGroup parent, int checkImg) {
                super(parent);
                // mCheckImg has no initializer, so it is still 0 during super(parent); if
                // imageView is already set at this point, the icon is applied again with the real
                // value.
                this.mCheckImg = checkImg;
                if (imageView != null) {
                    ClickUtil.setImageRes(imageView, mCheckImg <= 0 ? R.drawable.common_radio_btn : mCheckImg);
                }
            }

            public void initItemView() {
                imageView = (ImageView) getView(R.id.radio_check_view);
                // Example: a checkImgRes of -1 gives common_radio_btn, while a positive resource
                // id is used as it is.
                ClickUtil.setImageRes(imageView, mCheckImg <= 0 ? R.drawable.common_radio_btn : mCheckImg);
                radioTextView = (TextView) getView(R.id.radio_item_text);
                radioSubTextView = (TextView) getView(R.id.radio_item_sub_text);
            }

            public void onBindView(int position) {
                super.onBindView(position);
                bindItemData(position);
                updateCheckView(position);
            }

            public void bindItemData(int position) {
                // When subItems is non-null, it must have an entry for every index of items.
                radioTextView.setText(items[position]);
                if (subItems == null) {
                    radioSubTextView.setVisibility(View.GONE);
                } else {
                    radioSubTextView.setText(subItems[position]);
                    radioSubTextView.setVisibility(View.VISIBLE);
                }
            }

            public void updateCheckView(int position) {
                if (imageView == null) {
                    return;
                }
                imageView.setSelected(selectedPosition == position);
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
