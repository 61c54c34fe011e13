/*
 * Mutable holder for an integer code, a long time and a list of strings. Time starts at 0 and the
 * list starts empty; getList returns the stored list itself, so edits made through it change the
 * record.
 */
package san.data;

import java.util.ArrayList;
import java.util.List;

public final class CodeRecord {
    private int code;
    private long time;
    private List<String> list;

    public CodeRecord() {
        this.time = 0L;
        this.list = new ArrayList();
    }

    public final int getCode() {
        return this.code;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final List<String> getList() {
        return this.list;
    }

    public final void setList(List<String> list) {
        this.list = list;
    }

    public final void setCode(int code) {
        this.code = code;
    }
}
