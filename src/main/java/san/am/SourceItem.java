/*
 * Tracks one source through the app: the constructor wraps a SourceInfo and copies its id, expiry
 * and file type, and the file type is mapped through SourceType.fromString. Playback progress
 * (position, duration, played), the status, a list index and a list of TimeWindow ranges are then
 * set by callers. Status2 maps integer codes to constants through a SparseArray built once in its
 * static block.
 */
package san.am;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import san.l.VideoSupport;

public final class SourceItem {
    private String adId;
    private SourceType adType;
    private SourceInfo sourceInfo;
    private String title;

    private long createTime;
    private long expireTime;
    private long position;
    /**
     * A new item starts as UNKOWN, code -1, until a caller moves it on.
     */
    private Status2 status = Status2.UNKOWN;
    private int index;
    private long duration;
    /**
     * The getter returns this live list, so callers that change it change the item's windows.
     */
    protected List<TimeWindow> timeWindows = new ArrayList<TimeWindow>();

    private long played;

    public SourceItem() {
    }

    public final List<TimeWindow> getTimeWindows() {
        return this.timeWindows;
    }

    public final String getAdId() {
        return this.adId;
    }

    public final SourceType getAdType() {
        return this.adType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final SourceInfo getSourceInfo() {
        return this.sourceInfo;
    }

    public final Status2 getStatus() {
        return this.status;
    }

    public final long getPosition() {
        return this.position;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(final int n) {
        this.index = n;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final long getPlayed() {
        return this.played;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    public SourceItem(final SourceInfo sourceInfo) {
        super();
        // rejects a source without an id
        sourceInfo.getId().getClass();
        // expireTime is copied once; a later parseJson on the same SourceInfo does not update this
        // item.
        this.adId = sourceInfo.getId();
        this.played = 0L;
        this.createTime = System.currentTimeMillis();
        this.title = "";
        this.adType = SourceType.fromString(sourceInfo.getFileType());
        this.sourceInfo = sourceInfo;
        this.expireTime = sourceInfo.getExpire();
        this.played = 0L;
        this.index = 0;
    }

    public final void setExpireTime(final long expireTime) {
        this.expireTime = expireTime;
    }

    public final void setPlayed(final long played) {
        this.played = played;
    }

    public final void setCreateTime(final long createTime) {
        this.createTime = createTime;
    }

    public final void setPosition(final long position) {
        this.position = position;
    }

    public final void setDuration(final long duration) {
        this.duration = duration;
    }

    public final void setAdId(final String adId) {
        this.adId = adId;
    }

    /**
     * Appends without checking, so repeated windows are kept twice; a null list throws from
     * addAll.
     */
    public final void addTimeWindows(final List<TimeWindow> list) {
        this.timeWindows.addAll(list);
    }

    public final void setAdType(final SourceType sourceType) {
        this.adType = sourceType;
    }

    /**
     * A VIDEO item still counts as non-video when VideoSupport reports no support.
     */
    public final boolean isVideo() {
        return this.adType == SourceType.VIDEO && VideoSupport.isSupported();
    }

    public final void setTitle(final String title) {
        this.title = title;
    }

    public final void setStatus(final Status2 status) {
        this.status = status;
    }

    public final void setSourceInfo(final SourceInfo sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public enum Status2 {
        UNKOWN(-1),
        WAITING(0),
        PAUSE(1),
        PROCESSING(2),
        ERROR(3),
        COMPLETED(4);

        private static SparseArray<Status2> mValues;
        private int mValue;

        static {
            Status2.mValues = new SparseArray<Status2>();
            Status2[] values;
            for (int length = (values = values()).length, i = 0; i < length; ++i) {
                final Status2 status2 = values[i];
                // Keyed by code, so fromInt can look a status up without scanning the values.
                Status2.mValues.put(status2.mValue, status2);
            }
        }

        private Status2(final int value) {
            this.mValue = value;
        }

        /**
         * Codes with no constant return null; for example, fromInt(4) is COMPLETED and fromInt(5)
         * is null.
         */
        public static Status2 fromInt(final int n) {
            return Status2.mValues.get(n);
        }

        public final int toInt() {
            return this.mValue;
        }
    }
}
