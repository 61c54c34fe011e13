/*
 * Logs the message of any failed Play services Task at error level; String.valueOf turns a null
 * message into the text "null".
 */
package tracking;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public final class LogFailureListener implements OnFailureListener {

    @Override
    public final void onFailure(@NonNull Exception exc) {
        Log.e("alex", String.valueOf(exc.getMessage()));
    }
}
