package common;

import android.view.View;

/** A click listener whose action takes no view. */
public abstract class ClickAction implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        onClickAction();
    }

    public abstract void onClickAction();
}
