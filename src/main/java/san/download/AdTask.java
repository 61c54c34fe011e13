/*
 * Wraps the download of one ad resource as a task whose id is the hash of its URL. The task holds
 * the ResourceItem it was built from and a DownloadRecord that DownloadCallback attaches later
 * through setRecord. File paths and type come from the item first, then from the record. getUrl
 * and getUrlHash read only the record, so they need setRecord to have run first.
 */
package san.download;

import java.util.Collections;
import java.util.List;

public final class AdTask extends san.task.DownloadTask {
    private boolean enabled = false;
    private san.model.DownloadRecord record;
    private san.model.ResourceItem item;

    public AdTask(san.model.ResourceItem videoItem) {
        super();
        // DownloadCallback looks up the persisted record by this id, so it must match the hash
        // used when the record was saved; a null item or URL throws here.
        setId(String.valueOf(videoItem.getUrl().hashCode()));
        this.item = videoItem;
    }

    @Override
    public final boolean isPriority() {
        return false;
    }

    /**
     * When neither item nor record is set, the empty URL reaches AdCacheDir, whose substring on a
     * missing "/" throws.
     */
    public final san.aq.ContentSource getTempFile() {
        String url = "";
        if (this.item != null) {
            url = this.item.getUrl();
        } else {
            if (record != null) {
                url = record.getUrl();
            }
        }
        return AdCacheDir.tempFile(url);
    }

    public final san.model.ResourceItem getItem() {
        return this.item;
    }

    @Override
    public final san.aq.ContentSource getTargetFile() {
        String url = "";
        if (this.item != null) {
            url = this.item.getUrl();
        } else {
            if (record != null) {
                url = record.getUrl();
            }
        }
        // Unlike getTempFile, this name ends in ".tmp".
        return AdCacheDir.cacheFile(url);
    }

    @Override
    public final String generateKey(String url) {
        return String.valueOf(url.hashCode());
    }

    @Override
    public final List<san.am.TimeWindow> getTimeWindows() {
        // Time windows are kept on the record, so before setRecord a read gives an empty list and
        // a write is dropped.
        return null == this.record ? Collections.emptyList() :this.record.getTimeWindows();
    }

    @Override
    public final void setTimeWindows(List<san.am.TimeWindow> windows) {
        if (this.record != null) {
            this.record.setTimeWindows(windows);
        }
    }

    @Override
    public final String getUrlHash() {
        // Same value as generateKey(record URL) and as the task id when the item and record share
        // a URL.
        return String.valueOf(record.getUrl().hashCode());
    }

    @Override
    public final String getUrl() {
        return record.getUrl();
    }

    @Override
    public final san.model.ResourceType getType() {
        if (this.item != null) {
            // The item's type string is parsed, whereas the record already holds a ResourceType.
            return san.model.ResourceType.fromString(this.item.getType());
        } else {
            if (record != null) {
                return record.getType();
            }
        }
        return null;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setRecord(san.model.DownloadRecord record) {
        this.record = record;
    }

    public final san.model.DownloadRecord getRecord() {
        return this.record;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
