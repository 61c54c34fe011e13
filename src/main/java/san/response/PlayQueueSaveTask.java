/*
 * Stores a play queue array together with the non-empty cid values of its entries, both through
 * AdStore. The queue must be non-null, and an entry that is not an object throws before anything
 * is saved.
 */
package san.response;

import android.text.TextUtils;

import com.brivatix.ads.Task;

import java.util.ArrayList;

import org.json.JSONArray;

final class PlayQueueSaveTask extends Task {
    final JSONArray queue;

    public PlayQueueSaveTask(String msg, JSONArray mq) {
        super(msg);
        this.queue = mq;
    }

    @Override
    public final void execute() throws Exception {
        // 收集队列中非空的cid
        ArrayList<String> cids = new ArrayList<>();
        for (int i = 0; i < queue.length(); i++) {
            String cid = queue.getJSONObject(i).optString("cid");
            if (!TextUtils.isEmpty(cid)) {
                cids.add(cid);
            }
        }
        san.store.AdStore.getInstance().savePlayQueue(queue);
        san.store.AdStore.getInstance().saveCids(cids);
    }
}
