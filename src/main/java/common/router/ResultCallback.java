package common.router;

import android.content.Intent;

/** What a caller of RouterFragment.startActivityForResult registers under its request code. */
public interface ResultCallback {
    void onActivityResult(int resultCode, Intent data);
}
