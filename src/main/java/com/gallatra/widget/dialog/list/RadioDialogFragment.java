/*
 * Single-choice list dialog. The builder owns a DialogController that copies titles, subtitles,
 * the starting selectedIndex, an optional custom check drawable and the selectionOptional flag
 * from dialogData in onCreate. Each RadioItemViewHolder shows its check view as selected only when
 * its position equals selectedIndex, so that one int is the whole selection state. A click moves
 * selectedIndex and redraws the old and new rows. Unless selection is optional, the click also
 * enables or disables quit_ok in the root view stored by onRootViewCreated, and confirming sends
 * selectedIndex to resultListener.
 */
package com.gallatra.widget.dialog.list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatra.widget.R;
import com.gallatra.widget.dialog.base.SIDialogFragment;
import com.gallatra.widget.dialog.list.base.ListDialogController;

import melletor.dialog.BaseController;
import melletor.dialog.DialogBuilder;
import melletor.util.ImageUtils;

public class RadioDialogFragment extends SIDialogFragment {

    public static RadioDialogBuilder builder() {
        return new RadioDialogBuilder();
    }

    public static final class RadioDialogBuilder extends DialogBuilder<RadioDialogBuilder> {

        public final DialogController dialogController = new DialogController();

        public RadioDialogBuilder() {
            super(RadioDialogFragment.class);
        }

        @Override
        public final BaseController getController() {
            return dialogController;
        }
    }

    /**
     * Returns a colour resource id, not a resolved colour value.
     */
    @Override
    public int navColor() {
        return R.color.anyshare_common_mask_background_color;
    }

    public static final class DialogController extends ListDialogController {

        public String[] titles = null;
        public String[] subTitles = null;
        /**
         * Row selected when the dialog opens; 0 picks the first row unless dialogData supplies
         * another value.
         */
        public int selectedIndex = 0;
        /**
         * When false, each click also updates the enabled state of the OK button.
         */
        public boolean selectionOptional;
        /**
         * Custom check drawable resource; any value not above zero, such as the default -1, makes
         * holders fall back to common_radio_btn.
         */
        public int checkImage = -1;
        /**
         * Kept by onRootViewCreated so that onItemClicked can reach the quit_ok button.
         */
        public View rootView;

        @Override
        public final void onViewCreated(View rootView) {
            super.onViewCreated(rootView);
        }

        @Override
        public final int getLayoutId() {
            return R.layout.widget_list_dialog_layout;
        }

        @Override
        public final void onShow() {
            super.onShow();
        }

        @Override
        public final void onConfirm() {
            super.onConfirm();
            if (resultListener != null) {
                // The listener gets the selected position as an int, after the base confirm step.
                resultListener.onResult(selectedIndex);
            }
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (dialogData != null) {
                titles = dialogData.titles;
                subTitles = dialogData.subTitles;
                selectedIndex = dialogData.selectedIndex;
                checkImage = dialogData.checkImage;
                selectionOptional = dialogData.selectionOptional;
            }
        }

        @Override
        public final void onRootViewCreated(View rootView) {
            // The field is set before the base handling runs.
            this.rootView = rootView;
            super.onRootViewCreated(rootView);
        }

        @Override
        public final BaseListDialogViewHolder createViewHolder(ViewGroup parent) {
            // checkImage is handed over when each holder is created, so it must be set before rows
            // are created.
            return new RadioItemViewHolder(parent, checkImage);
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
            // The previous row is looked up before selectedIndex is overwritten; the lookup is
            // null when that row is not laid out, and a later bind of that row reads the new index
            // anyway.
            RecyclerView.ViewHolder preCheckHolder = listView.findViewHolderForAdapterPosition(selectedIndex);
            selectedIndex = holder.getAdapterPosition();
            if (preCheckHolder != null) {
                ((RadioItemViewHolder) preCheckHolder).updateCheckView(preCheckHolder.getAdapterPosition());
            }
            ((RadioItemViewHolder)holder).updateCheckView(selectedIndex);

            // E.g. with selectionOptional false, a click on row 2 sets selectedIndex to 2 and
            // enables OK; a holder without a position (NO_POSITION, -1) would disable it.
            if (!selectionOptional) {
                // the OK button is enabled only while an item is selected
                boolean hasSelection = selectedIndex >= 0;
                // The computed flag is written into dialogData.selectionOptional when dialogData
                // exists; this controller's own selectionOptional field stays unchanged.
                if (dialogData != null) {
                    dialogData.selectionOptional = hasSelection;
                }
                // The lookup depends on rootView, which onRootViewCreated must have stored first.
                rootView.findViewById(R.id.quit_ok).setEnabled(hasSelection);
            }
        }

        public class RadioItemViewHolder extends BaseListDialogViewHolder {
            public ImageView imageView;
            private int mCheckImg;

            private TextView radioTextView;
            private TextView radioSubTextView;

            public RadioItemViewHolder(ViewGroup container, int checkImg) {
                super(container);
                mCheckImg = checkImg;
                // The custom drawable is applied here only if the check view already exists at
                // this point and checkImg is positive.
                if (imageView != null && mCheckImg > 0) {
                    ImageUtils.setImageResourceWithSkin(imageView, mCheckImg);
                }
            }

            @Override
            public void initItemView() {
                imageView = (ImageView) getView(R.id.radio_check_view);
                // E.g. checkImage -1 gives common_radio_btn, while a positive resource id is used
                // as given.
                int img = mCheckImg > 0 ? mCheckImg : R.drawable.common_radio_btn;
                ImageUtils.setImageResourceWithSkin(imageView, img);
                radioTextView = (TextView) getView(R.id.radio_item_text);
                radioSubTextView = (TextView) getView(R.id.radio_item_sub_text);
            }

            @Override
            public void onBindView(int dataPosition) {
                super.onBindView(dataPosition);
                // Rebinding the text and check state together keeps a recycled holder from showing
                // the old row's selection.
                bindItemData(dataPosition);
                updateCheckView(dataPosition);
            }

            public void bindItemData(int position) {
                radioTextView.setText(titles[position]);
                // A null subTitles hides the second line on every row; otherwise each position
                // needs an entry.
                if (subTitles == null) {
                    radioSubTextView.setVisibility(View.GONE);
                } else {
                    radioSubTextView.setText(subTitles[position]);
                    radioSubTextView.setVisibility(View.VISIBLE);
                }
            }


            public void updateCheckView(int position) {
                if (imageView == null) {
                    return;
                }
                // Each row compares its own position with selectedIndex, so at most one row shows
                // as selected.
                imageView.setSelected(selectedIndex == position);
            }
        }
    }
}
