/*
 * Single-choice list dialog whose rows can also show a descriptive image. The controller copies
 * titles, subtitles, the starting selectedIndex, a custom check drawable and the selectionOptional
 * flag from dialogData in onCreate. It reads per-row image ids from the Bundle passed to onCreate
 * under EXTRA_DIALOG_IMAGES_LIST. RadioItemViewHolder marks a row selected when its position
 * equals selectedIndex. Clicks move that index, redraw the old and new rows, and, when selection
 * is required, toggle the quit_ok button in the root view saved by onRootViewCreated. Confirming
 * reports selectedIndex to resultListener.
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

public class RadioDialogFragment111 extends SIDialogFragment {

    /**
     * Bundle key for the per-row image resource ids read in onCreate, indexed by row position.
     */
    public static final String EXTRA_DIALOG_IMAGES_LIST = "dialog_imgs_list";

    public static RadioDialog111Builder builder() {
        return new RadioDialog111Builder();
    }

    /**
     * Binds DialogBuilder to RadioDialogFragment111; the single controller made with the builder
     * is what getController returns.
     */
    public static final class RadioDialog111Builder extends DialogBuilder<RadioDialog111Builder> {

        public final DialogController dialogController = new DialogController();

        public RadioDialog111Builder() {
            super(RadioDialogFragment111.class);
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
         * Drawable ids shown beside each row, or null to hide the image on all rows.
         */
        public int[] images = null;
        /**
         * Whole selection state; 0 preselects the first row unless dialogData gives another value.
         */
        public int selectedIndex = 0;
        /**
         * When false, each click recomputes whether the OK button is enabled.
         */
        public boolean selectionOptional;
        /**
         * Values not above zero, such as the default -1, make holders use common_radio_btn.
         */
        public int checkImage = -1;
        /**
         * Saved so that onItemClicked can find the quit_ok button.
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
                // The selected position is reported as an int after the base confirm step.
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
            // The images come from the Bundle given to onCreate rather than from dialogData, and
            // this read happens even when dialogData is null.
            images = savedInstanceState.getIntArray(EXTRA_DIALOG_IMAGES_LIST);
        }

        @Override
        public final void onRootViewCreated(View rootView) {
            // The field is set before the base handling runs.
            this.rootView = rootView;
            super.onRootViewCreated(rootView);
        }

        @Override
        public final BaseListDialogViewHolder createViewHolder(ViewGroup parent) {
            // checkImage must be set before rows are created, because each holder copies it at
            // construction.
            return new RadioItemViewHolder(parent, checkImage);
        }

        @Override
        public final int getItemLayoutId() {
            // This item layout must include iv_desc_view besides the check, title and subtitle
            // views.
            return R.layout.widget_radio_dialog_111_item_layout;
        }

        @Override
        public final int getDataCount() {
            return titles.length;
        }

        @Override
        public final void onItemClicked(BaseListDialogViewHolder holder) {
            // The old row is found before selectedIndex changes; if it is not laid out the lookup
            // is null, and its next bind uses the new index.
            RecyclerView.ViewHolder preCheckHolder = listView.findViewHolderForAdapterPosition(selectedIndex);
            selectedIndex = holder.getAdapterPosition();
            if (preCheckHolder != null) {
                ((RadioItemViewHolder) preCheckHolder).updateCheckView(preCheckHolder.getAdapterPosition());
            }
            ((RadioItemViewHolder)holder).updateCheckView(selectedIndex);

            // E.g. a click on row 1 stores true in dialogData.selectionOptional and enables OK; a
            // position of -1 (NO_POSITION) would store false and disable it.
            if (!selectionOptional) {
                // the OK button is enabled only while an item is selected
                dialogData.selectionOptional = selectedIndex >= 0;
                // The button's state is read back from dialogData.selectionOptional, which was
                // just set from whether selectedIndex is non-negative.
                rootView.findViewById(R.id.quit_ok).setEnabled(dialogData.selectionOptional);
            }
        }

        public class RadioItemViewHolder extends BaseListDialogViewHolder {
            public ImageView radioImageView;
            private int mCheckImg;

            private TextView radioTextView;
            private ImageView ivDescView;
            private TextView radioSubTextView;

            public RadioItemViewHolder(ViewGroup container, int checkImg) {
                super(container);
                // The constructor only records checkImg; the drawable is applied in initItemView.
                mCheckImg = checkImg;
            }

            @Override
            public void initItemView() {
                radioImageView = (ImageView) getView(R.id.radio_check_view);
                // E.g. checkImage -1 falls back to common_radio_btn, while a positive resource id
                // is used as given.
                int img = mCheckImg > 0 ? mCheckImg : R.drawable.common_radio_btn;
                ImageUtils.setImageResourceWithSkin(radioImageView, img);
                radioTextView = (TextView) getView(R.id.radio_item_text);
                radioSubTextView = (TextView) getView(R.id.radio_item_sub_text);
                ivDescView = (ImageView) getView(R.id.iv_desc_view);
            }

            @Override
            public void onBindView(int dataPosition) {
                super.onBindView(dataPosition);
                // Text, image and check state are rebound together so that recycled holders match
                // their new row.
                bindItemData(dataPosition);
                updateCheckView(dataPosition);
            }

            public void bindItemData(int position) {
                radioTextView.setText(titles[position]);
                if (subTitles == null) {
                    radioSubTextView.setVisibility(View.GONE);
                } else {
                    radioSubTextView.setText(subTitles[position]);
                    radioSubTextView.setVisibility(View.VISIBLE);
                }
                // With images present every row shows one, so the array needs an entry per title;
                // e.g. four titles need images[0] to images[3].
                if (images != null) {
                    ivDescView.setVisibility(View.VISIBLE);
                    ivDescView.setImageResource(images[position]);
                } else {
                    ivDescView.setVisibility(View.GONE);
                }
            }


            public void updateCheckView(int position) {
                // Skips the update when the item layout gave no check view.
                if (radioImageView == null) {
                    return;
                }
                // Each row compares its own position with selectedIndex, so at most one row
                // appears selected.
                radioImageView.setSelected(selectedIndex == position);
            }
        }
    }
}
