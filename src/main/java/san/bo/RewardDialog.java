/*
 * Shows a themed confirm-or-cancel dialog whose width follows the screen orientation and passes
 * each button press to an optional listener. Callers chain setConfirmListener and
 * setCancelListener, and onCreate inflates the layout and wires both buttons to
 * ButtonClickListener. That listener reads the listeners through the static getters at click time,
 * so they may be set before or after the dialog is shown.
 */
package san.bo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.brivatix.R;

public class RewardDialog extends Dialog {
    /**
     * Optional; with no confirm listener the confirm button does nothing, because confirm never
     * dismisses the dialog itself.
     */
    private RewardDialog.ConfirmListener confirmListener;

    private RewardDialog.CancelListener cancelListener;

    /**
     * Kept for inflating the layout and reaching the window service in onCreate.
     */
    private Context context;

    public static RewardDialog.ConfirmListener getConfirmListener(RewardDialog dialog) {
        return dialog.confirmListener;
    }

    public static RewardDialog.CancelListener getCancelListener(RewardDialog dialog) {
        return dialog.cancelListener;
    }

    /**
     * Returns this so both setters can be chained on a new dialog.
     */
    public final RewardDialog setConfirmListener(RewardDialog.ConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public final RewardDialog setCancelListener(RewardDialog.CancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public RewardDialog(@NonNull Context context) {
        super(context, R.style.san_columbus_player_reward_dialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = LayoutInflater.from(this.context).inflate(R.layout.san_reward_close_dialog, null);
        this.setContentView(v);
        Button confirm_button = v.findViewById(R.id.btn_player_close_confirm);
        Button cancel_button = v.findViewById(R.id.btn_player_close_cancel);
        confirm_button.setOnClickListener(new ButtonClickListener());
        cancel_button.setOnClickListener(new ButtonClickListener());
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window service reports the display size in pixels, which getSize writes into the
        // Point.
        Point widthPoint = new Point();
        ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay().getSize(widthPoint);
        int screenWidth = widthPoint.x;
        Point sizePoint = new Point();
        ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay().getSize(sizePoint);
        // Wide dialog in portrait, half the screen width in landscape
        params.width = (int) ((double) screenWidth * (sizePoint.y > screenWidth ? 0.92D : 0.5D));
        // Applies the computed width; for example a 1080x2340 portrait display gives 1080 * 0.92 =
        // 993 px after the int cast, a 2340x1080 landscape one gives 1170 px, and equal sides
        // count as landscape.
        window.setAttributes(params);
    }

    public final class ButtonClickListener implements View.OnClickListener {
        private ButtonClickListener() {
        }

        @Override
        public final void onClick(View v) {
            // Confirm only notifies the listener and leaves the dialog open, so closing it is up
            // to the listener.
            if (v.getId() == R.id.btn_player_close_confirm) {
                if (RewardDialog.getConfirmListener(RewardDialog.this) != null) {
                    RewardDialog.getConfirmListener(RewardDialog.this).onConfirm();
                }
            } else if (v.getId() == R.id.btn_player_close_cancel) {
                // Cancel dismisses first and then notifies, so onCancel runs after the dialog is
                // already dismissed.
                RewardDialog.this.dismiss();
                if (RewardDialog.getCancelListener(RewardDialog.this) != null) {
                    RewardDialog.getCancelListener(RewardDialog.this).onCancel();
                }
            }
        }
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
