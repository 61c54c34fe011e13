/*
 * Shows a share dialog in which a mask fades in over the screen and a panel holding a list of
 * share rows slides up from below. The builder creates one DialogController and returns it from
 * build. bindView wires the mask, panel and list, then posts the entrance animation so that it
 * reads the panel height after layout. Every dismissal goes through dismissWithAnimation, whose
 * flag turns repeat requests into no-ops, and fragment.dismiss is called only when the exit
 * animation ends.
 */
package com.talnero.widget.dialog.share;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.widget.R$id;
import com.talnero.widget.R$layout;
import com.talnero.widget.dialog.base.DialogBuilder;
import com.talnero.widget.dialog.base.DialogPresenter;
import com.talnero.widget.dialog.base.SIDialogFragment;

public class ShareDialogFragment extends SIDialogFragment {

    public static ShareDialogBuilder builder() {
        // Each call gives a fresh builder, and with it a fresh controller.
        return new ShareDialogBuilder();
    }


    public static final class DialogController extends DialogPresenter {

        public View shareContainer;
        public View maskView;

        /**
         * Set by the first dismissWithAnimation call and never cleared, so the exit animation and
         * fragment.dismiss run at most once per controller.
         */
        public boolean dismissing = false;

        @Override
        public final void readArguments(Bundle arguments) {
        }

        @Override
        public final int getLayoutId() {
            return R$layout.widget_social_share_dialog_layout;
        }

        @Override
        public final void bindView(View containerView) {
            maskView = containerView.findViewById(R$id.mask);
            // Tapping the dimmed area around the panel closes the dialog with the exit animation.
            maskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissWithAnimation();
                }
            });
            shareContainer = containerView.findViewById(R$id.share_container);
            // Consume any click event which is not clicking on item.
            shareContainer.setOnClickListener(null);
            RecyclerView shareListView = containerView.findViewById(R$id.share_list_view);
            shareListView.setLayoutManager(new LinearLayoutManager(context));
            shareListView.setAdapter(new ShareAdapter());
            // Posted so it runs after the pending layout pass; before layout getHeight is 0, and
            // the panel would start at its final position with no slide. For a 300px panel,
            // translationY goes from 300 to 0 while the mask alpha goes from 0 to 1, both over 200
            // ms.
            shareListView.post(new Runnable() {
                @Override
                public void run() {
                    AnimatorSet animatorSet = new AnimatorSet();
                    Animator maskAnimator = ObjectAnimator.ofFloat(maskView, "alpha", 0f, 1f);
                    Animator containerAnimator = ObjectAnimator.ofFloat(shareContainer, "translationY", shareContainer.getHeight(), 0);
                    animatorSet.setDuration(200);
                    animatorSet.playTogether(maskAnimator, containerAnimator);
                    // Reveals the panel at animation start.
                    animatorSet.addListener(new ContainerVisibilityListener(DialogController.this));
                    animatorSet.start();
                }
            });
        }

        @Override
        public final boolean isCancelable() {
            // Each time this is queried it starts the animated dismissal, which does nothing once
            // dismissing is set, and then returns the base answer.
            dismissWithAnimation();
            return super.isCancelable();
        }

        public final void dismissWithAnimation() {
            if (dismissing) return;
            dismissing = true;
            // Reverse of the entrance: the mask fades from 1 to 0 and the panel slides down by its
            // current height over 200 ms.
            AnimatorSet animatorSet = new AnimatorSet();
            Animator maskAnimator = ObjectAnimator.ofFloat(maskView, "alpha", 1f, 0f);
            Animator containerAnimator = ObjectAnimator.ofFloat(shareContainer, "translationY", 0, shareContainer.getHeight());
            animatorSet.setDuration(200);
            animatorSet.playTogether(maskAnimator, containerAnimator);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The fragment is dismissed only after the slide-out ends, so the exit
                    // animation stays visible.
                    fragment.dismiss();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();
        }

        public class ShareAdapter extends RecyclerView.Adapter {

            @Override
            public int getItemCount() {
                // The list reports no rows, so RecyclerView creates and binds no holders.
                return 0;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (holder != null) {
                    ShareLineViewHolder viewHolder = (ShareLineViewHolder) holder;
                    if (viewHolder.itemViews.length > 0) {
                        // Not reached: the adapter reports no items.
                        throw null;
                    }
                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ShareLineViewHolder(parent);
            }
        }

        public final class ShareLineViewHolder extends RecyclerView.ViewHolder {

            /**
             * Three slots per row; itemViews, iconViews and textViews are sized from this array,
             * so the same index refers to the same slot in each.
             */
            public final int[] itemIds = new int[]{R$id.share_line_item1, R$id.share_line_item2, R$id.share_line_item3};
            public final View[] itemViews = new View[itemIds.length];
            public final ImageView[] iconViews = new ImageView[itemIds.length];
            public final TextView[] textViews = new TextView[itemIds.length];

            {
                // The instance initializer runs after super(...) has inflated itemView, so each
                // slot can be resolved here. The row layout must contain all three slot ids, and
                // each slot needs an icon child and a text child.
                for (int i = 0; i < itemIds.length; i++) {
                    itemViews[i] = itemView.findViewById(itemIds[i]);
                    iconViews[i] = itemViews[i].findViewById(R$id.share_item_icon);
                    textViews[i] = itemViews[i].findViewById(R$id.share_item_text);
                }
            }

            public ShareLineViewHolder(ViewGroup parent) {
                // Inflates the row without attaching it to the parent, because RecyclerView
                // attaches it.
                super(LayoutInflater.from(context).inflate(R$layout.widget_social_share_line_layoue, parent, false));

            }
        }


    }

    public static final class ShareDialogBuilder extends DialogBuilder<ShareDialogBuilder> {

        /**
         * Created once with the builder and returned as-is by build, so repeated builds give the
         * same controller.
         */
        public final DialogController controller = new DialogController();

        @Override
        public final DialogPresenter build() {
            return controller;
        }

    }

}
