/*
 * Receives load results and single AdItems, and supplies an identifying tag.
 */
package san.ap;

import androidx.annotation.Nullable;
import san.am.AdItem;

public interface AdResultListener {
    void onResult(boolean success, @Nullable AdItem item, int code, String message);

    void onItem(AdItem item);

    String getTag();
}
