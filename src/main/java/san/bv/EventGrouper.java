/*
 * Collects item records under a grouping key with a creation timestamp and renders them as a
 * multi-line log block.
 */
package san.bv;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class EventGrouper {
    /**
     * 时间戳
     */
    public long time;
    /**
     * 一组 Ad 记录
     */
    public List<ItemRecord> records;

    /**
     * groupBy: 分组的依据
     */
    public String groupBy;

    public EventGrouper(String groupBy) {
        this.groupBy = groupBy;
        time = System.currentTimeMillis();
        records = new ArrayList<>();
    }


    @Override
    public String toString() {
        // Sized at roughly 256 characters per record as an estimate; the builder still grows if
        // needed.
        StringBuilder sb = new StringBuilder(records.isEmpty() ? 16 : records.size() * 256);
        // The formatted time is computed once and cached, so later changes to time are not
        // reflected; a time of zero or less falls back to now.
        if (TextUtils.isEmpty(formattedTime)) {
            long callTs = time;
            if (callTs <= 0) {
                callTs = System.currentTimeMillis();
            }
            Date date = new Date(callTs);
            SimpleDateFormat format = new SimpleDateFormat("[MM-dd HH:mm:ss]", Locale.ENGLISH);
            formattedTime = format.format(date);
        }
        sb.append("  ").append("EventGrouper").append(formattedTime).append(", isExpected=");
        // The header reports true only when every non-null record is expected, so an empty or null
        // list reads as true.
        boolean allExpected = true;
        if (records != null) {
            for (ItemRecord ac : records) {
                if (ac != null && !ac.isExpected()) {
                    allExpected = false;
                    break;
                }
            }
        }
        sb.append(allExpected)
                .append(", groupBy=").append(groupBy)
                .append('\n');
        if (records != null) {
            for (ItemRecord ac : records) {
                sb.append("    ").append(ac).append(",\n");
            }
        }
        return sb.toString();
    }

    private String formattedTime;
}
