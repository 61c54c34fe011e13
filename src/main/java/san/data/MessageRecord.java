/*
 * Mutable holder for a code, a message, a time and a string list, exposed through plain getters
 * and setters. Time starts at 0, the message at null and the list empty. getList returns the
 * stored list itself, so edits made through it change the record, and setList swaps in the
 * caller's own list.
 */
package san.data;

import java.util.ArrayList;
import java.util.List;

public final class MessageRecord {
    private int code;
    private String message;
    private long time;
    private List<String> list;

    public MessageRecord() {
        this.time = 0L;
        this.list = new ArrayList();
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final List<String> getList() {
        return this.list;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setList(List<String> list) {
        this.list = list;
    }
}
