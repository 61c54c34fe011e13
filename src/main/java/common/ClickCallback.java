package common;

import android.view.View;

/** A click listener whose onClick takes no view. */
public abstract class ClickCallback implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        onClick();
    }

    public abstract void onClick();
}
