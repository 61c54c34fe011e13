/*
 * Receives a Long progress tick for a StartAdView and updates its percentage text and progress
 * bar. Once the tick reaches maxProgress, it disposes the view's subscription, hides the slogan
 * layout if present and resets the view.
 */
package ad.splash;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.telvolor.common.ad.StartAdView;

import app.functional.ThrowingConsumer;

public final class StartAdProgressListener implements ThrowingConsumer {
    public final StartAdView adView;

    public StartAdProgressListener(StartAdView adView) {
        this.adView = adView;
    }

    @Override
    public final void accept(Object object) {
        Long aLong = (Long)object;

    StartAdView view = this.adView;
        Log.d("UI.StartAdView", "initAd: aLong:" + aLong);
        TextView textView = view.progressText;
        long maxProgress = view.maxProgress;
        // The percent is aLong * 100 / maxProgress in integer math, so 3 of 5 gives 60;
        // maxProgress must not be 0.
        int progress = (int) (aLong * 100L / maxProgress);
        textView.setText(progress + "%");
        view.progressBar.setProgress(Math.toIntExact(aLong));
        if (aLong.longValue() >= maxProgress) {
            Log.d("UI.StartAdView", "initAd: dispose");
            view.disposable.dispose();
            if (view.sloganLayout != null) {
                view.sloganLayout.setVisibility(View.GONE);
            }
            view.resetView();
        }
    }
}
