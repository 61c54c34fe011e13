/*
 * An abstraction for launching an Intent, which may throw when no activity matches or the launch
 * is not permitted.
 */
package router.intents;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.annotation.NonNull;

public interface ActivityStarter {
    void startActivity(@NonNull Intent intent) throws ActivityNotFoundException, SecurityException;
}
