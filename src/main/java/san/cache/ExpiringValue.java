/*
 * Holds a value with a fallback default and a time limit. get returns the last value set, or the
 * default while that value is null. isExpired measures the time since the last set against the
 * timeout.
 */
package san.cache;

public final class ExpiringValue {
    private Object defaultValue = null;  //默认值，不牵涉时间限制
    private Object value = null;    //最后一次设定的值
    private int state;            //当前状态，0：默认值，2：已设定值
    private long timeout;         //超时时间
    private long timestamp = 0;    //时间戳


    public ExpiringValue(Object defaultValue, boolean isDefault, long timeout) {
        if (isDefault) {
            this.defaultValue = defaultValue;
            this.state = 0;
        } else {
            this.value = defaultValue;
            this.state = 2;
            this.timestamp = System.currentTimeMillis();
        }
        this.timeout = timeout;
    }

    //设定值及超时时间
    public final void set(Object value, long timeout) {
        this.value = value;
        this.state = 2;
        this.timestamp = System.currentTimeMillis();
        this.timeout = timeout;
    }

    public final boolean isExpired() {
        // For example, timestamp 1000, now 1500 and timeout 400 give 500 > 400, so the value is
        // expired. A default-only instance keeps timestamp 0, so it reads as expired unless the
        // timeout exceeds the current epoch milliseconds.
        return ((Math.abs(System.currentTimeMillis() - timestamp) > timeout) && this.state != 1);
    }

    //有设定值则返回设定值，否则返回默认值
    public final Object get() {
        return this.value == null ? this.defaultValue : this.value;
    }

    public final void set(Object value) {
        // This overload keeps the existing timeout and only refreshes the value and the timestamp.
        long timeout = this.timeout;
        this.value = value;
        this.state = 2;
        this.timestamp = System.currentTimeMillis();
        this.timeout = timeout;
    }

}
