package viewutil;

import android.view.View;

/** A click listener that ignores clicks following the last one too soon (see ClickUtil). */
public abstract class SingleClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        if (!ClickUtil.isFastClick(v)) {
            onSingleClick();
        }
    }

    public abstract void onSingleClick();
}
