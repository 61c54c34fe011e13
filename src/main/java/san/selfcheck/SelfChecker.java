/*
 * Builds a text report of stored ad-loading events, grouped several ways, and appends it to the
 * app-private file "self_checker". collectEvents turns the four named raw event types from AdError
 * into typed events sorted by timestamp. getGroups keeps the ClickEvent ones, orders them by their
 * order field and event-name rank, buckets them by an id field or into one bucket, and sorts the
 * buckets by earliest time. runSelfCheck deletes the file and then appends one section per
 * grouping, while clearCheckerFile flushes AdError and deletes the file.
 */
package san.selfcheck;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import san.bv.ActionHelper;
import san.bv.AdError;
import san.event.ClickEvent;
import san.bv.EventGrouper;
import san.event.RawEvent;
import san.event.RequestHandleEvent;
import san.event.RequestHandleExEvent;
import san.event.RequestHandleSEvent;
import san.event.StartLoadEvent;

public final class SelfChecker {
    /**
     * Serves both as the query filter in collectEvents and, through EVENT_NAME_LIST, as the
     * tie-break rank in compareEventOrder, so the order matters: AD_StartLoad ranks first and
     * AD_RequestHandleEX last.
     */
    private static final String[] EVENT_NAMES;
    private static final List<String> EVENT_NAME_LIST;
    public static final int DEFAULT_PRIORITY;
    /**
     * Returns the sign of the long difference rather than casting it to int, since the cast could
     * drop high bits and flip or zero the result.
     */
    private static int compareTimestamps(ActionHelper a, ActionHelper b) {
        long timeDiff = a.timestamp - b.timestamp;
        if (timeDiff == 0L) {
            return 0;
        } else {
            return timeDiff > 0L ? 1 : -1;
        }
    }

    private static int compareGroupTimes(EventGrouper a, EventGrouper b) {
        long timeDiff = a.earliestTime - b.earliestTime;
        if (timeDiff == 0L) {
            return 0;
        } else {
            return timeDiff > 0L ? 1 : -1;
        }
    }

    @Nullable
    private static List<ActionHelper> collectEvents() {
        ArrayList rawEvents = (ArrayList) AdError.getInstance().queryEvents("1000", EVENT_NAMES);
        // Returns null, not an empty list, when nothing is stored; getGroups checks for both.
        if (rawEvents.size() == 0) {
            return null;
        } else {
            ArrayList trackers = new ArrayList(rawEvents.size());

            ClickEvent tracker;
            Iterator iterator;
            RawEvent rawEvent;
            for (iterator = rawEvents.iterator(); iterator.hasNext(); ) {
                rawEvent = (RawEvent) iterator.next();
                tracker = null;
                switch (rawEvent.getEventName()) {
                case "AD_StartLoad":
                    tracker = new StartLoadEvent(rawEvent);
                    break;
                case "AD_RequestHandle_S":
                    tracker = new RequestHandleSEvent(rawEvent);
                    break;
                case "AD_RequestHandle":
                    tracker = new RequestHandleEvent(rawEvent);
                    break;
                case "AD_RequestHandleEX":
                    tracker = new RequestHandleExEvent(rawEvent);
                    break;
                // Any other name leaves tracker null, so the event is skipped.
                default:
                }

                if (tracker != null) {
                    trackers.add(tracker);
                }
            }

            // Sorts oldest first; getGroups later re-sorts with Collections.sort, which is stable,
            // so this timestamp order survives among events that tie there.
            Collections.sort(trackers, new Comparator<ActionHelper>() {
                @Override
                public int compare(ActionHelper a, ActionHelper b) {
                    return SelfChecker.compareTimestamps(a, b);
                }
            });
            return trackers;
        }
    }

    @NonNull
    public static List<EventGrouper> getGroups(String groupBy) {
        // A null or empty groupBy falls back to "et", which puts everything under one key.
        if (TextUtils.isEmpty(groupBy)) {
            groupBy = "et";
        }

        ArrayList<EventGrouper> result = new ArrayList<>();
        List<ActionHelper> events = collectEvents();
        if (events != null && !events.isEmpty()) {
            Iterator<ActionHelper> iterator = events.iterator();

            while (iterator.hasNext()) {
                ActionHelper event = iterator.next();
                // Grouping and compareEventOrder cast every event to ClickEvent, so anything else
                // must be removed first.
                if (!(event instanceof ClickEvent)) {
                    iterator.remove();
                }
            }

            if (events.isEmpty()) {
                return result;
            }

            // Example: two events with equal order, AD_StartLoad and AD_RequestHandle, compare as
            // 0 - 2 = -2, so the start event comes first.
            Collections.sort(events, new Comparator<ActionHelper>() {
                @Override
                public final int compare(ActionHelper first, ActionHelper second) {
                    return compareEventOrder(first, second);
                }
            });
            // Matching ignores case; any other value, such as "et", sends every event to the
            // single key "def".
            boolean bySid = "sid".equalsIgnoreCase(groupBy);
            boolean byPid = "pid".equalsIgnoreCase(groupBy);
            boolean byRid = "rid".equalsIgnoreCase(groupBy);
            boolean byId = bySid || byPid || byRid;
            Map<String, EventGrouper> groupsByKey = new HashMap<>();
            Iterator<ActionHelper> eventIterator = events.iterator();

            while (eventIterator.hasNext()) {
                ActionHelper event = eventIterator.next();
                String groupKey = "def";
                if (byId) {
                    groupKey = byPid ? ((ClickEvent) event).pid : (byRid ? ((ClickEvent) event).rid : ((ClickEvent) event).sid);
                }

                EventGrouper group = groupsByKey.get(groupKey);
                if (group == null) {
                    // The group name joins groupBy and key, so groupBy "pid" with pid "42" gives
                    // "pid_42", and "et" gives "et_def".
                    group = new EventGrouper(groupBy + "_" + groupKey);
                    groupsByKey.put(groupKey, group);
                }

                ClickEvent clickEvent = (ClickEvent) event;
                if (clickEvent != null) {
                    if (group.events == null) {
                        group.events = new ArrayList();
                    }

                    group.events.add(clickEvent);
                    // earliestTime is only ever lowered here, so it ends at the smallest timestamp
                    // seen, or at its starting value if that is lower.
                    if (group.earliestTime > clickEvent.timestamp) {
                        group.earliestTime = clickEvent.timestamp;
                    }
                }
            }

            result.addAll(groupsByKey.values());
            // HashMap values have no defined order, so the groups are sorted by their earliest
            // event.
            Collections.sort(result, new Comparator<EventGrouper>() {
                @Override
                public final int compare(EventGrouper first, EventGrouper second) {
                    long timeDiff = first.earliestTime - second.earliestTime;
                    if (timeDiff == 0L) {
                        return 0;
                    } else {
                        return timeDiff > 0L ? 1 : -1;
                    }
                }
            });
            return groupsByKey.size() == 0 ? new ArrayList<>() : result;
        } else {
            return result;
        }
    }

    public static void writeGroups(Context context, String prefix, List<EventGrouper> groups) {
        // Capacity is only a size guess: 256 chars per group, or 16 when there are none.
        StringBuilder builder = new StringBuilder(groups.isEmpty() ? 16 : groups.size() * 256);
        builder.append(prefix).append("\n[");
        Iterator<EventGrouper> iterator = groups.iterator();

        while (iterator.hasNext()) {
            EventGrouper group = iterator.next();
            // Each group is rendered through its toString, with no separator between groups.
            builder.append(group);
        }

        String writeData = builder.append("]\n").toString();
        // Any Exception from opening, writing or closing is caught and discarded, so the caller is
        // not told whether the section was written.
        try {
            // 32768 = Context.MODE_APPEND
            OutputStream stream = context.openFileOutput("self_checker", 32768);

            // Append mode places each section after the earlier ones, so the file grows until
            // runSelfCheck or clearCheckerFile deletes it.
            try {
                stream.write(writeData.getBytes());
                stream.write("\r\n".getBytes());
            } catch (Throwable error) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }

                throw error;
            }

            stream.close();
        } catch (Exception e) {
        }
    }

    public static int compareGroups(EventGrouper left, EventGrouper right) {
        return compareGroupTimes(left, right);
    }

    public static int compareEvents(ActionHelper firstEvent, ActionHelper secondEvent) {
        return compareEventOrder(firstEvent, secondEvent);
    }

    public static int compareEventsByTime(ActionHelper original, ActionHelper compared) {
        return compareTimestamps(original, compared);
    }

    /**
     * Both arguments must be ClickEvents or the casts throw ClassCastException. Ties on order are
     * broken by rank in EVENT_NAME_LIST, and if either name is not listed they compare equal.
     */
    private static int compareEventOrder(ActionHelper left, ActionHelper right) {
        ClickEvent leftClick = (ClickEvent) left;
        ClickEvent rightClick = (ClickEvent) right;
        long orderDiff = leftClick.order - rightClick.order;
        if (orderDiff == 0L) {
            String leftName = left.eventName;
            String rightName = right.eventName;
            if (EVENT_NAME_LIST.contains(leftName) && EVENT_NAME_LIST.contains(rightName)) {
                return EVENT_NAME_LIST.indexOf(leftName) - EVENT_NAME_LIST.indexOf(rightName);
            } else {
                return 0;
            }
        } else {
            return orderDiff > 0L ? 1 : -1;
        }
    }

    /**
     * Rebuilds the whole report by deleting the old file and then appending sections for et, pid,
     * rid and sid in that order. On the main thread the task is handed to TaskHelper; on any other
     * thread it runs directly on the caller's thread.
     */
    public static void runSelfCheck(final Context context) {
        Task task = new Task() {
            @Override
            public final void execute() {
                Context checkerContext = context;

                // Deleting first gives each run a fresh file, because writeGroups only appends.
                try {
                    (new File(checkerContext.getFilesDir(), "self_checker")).delete();
                } catch (Exception e) {
                }

                List<EventGrouper> etGroups = SelfChecker.getGroups("et");
                SelfChecker.writeGroups(context, "et", etGroups);
                List<EventGrouper> groups = SelfChecker.getGroups("pid");
                SelfChecker.writeGroups(context, "pid", groups);
                groups = SelfChecker.getGroups("rid");
                SelfChecker.writeGroups(context, "rid", groups);
                groups = SelfChecker.getGroups("sid");
                SelfChecker.writeGroups(context, "sid", groups);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            TaskHelper.getInstance().run(task);
        } else {
            task.run();
        }
    }

    /**
     * Always runs through TaskHelper and flushes AdError before deleting the file.
     */
    public static void clearCheckerFile(final Context context) {
        TaskHelper.getInstance().run(new Task() {
            @Override
            public final void execute() {
                AdError.getInstance().flush();
                Context checkerContext = context;

                try {
                    (new File(checkerContext.getFilesDir(), "self_checker")).delete();
                } catch (Exception e) {
                }

            }
        });
    }

    static {
        EVENT_NAMES = new String[]{"AD_StartLoad", "AD_RequestHandle_S", "AD_RequestHandle", "AD_RequestHandleEX"};
        EVENT_NAME_LIST = Arrays.asList(EVENT_NAMES);
        DEFAULT_PRIORITY = 0;
    }
}
