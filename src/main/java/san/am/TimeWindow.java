/*
 * Holds one start and end range of a source, with how much of it has been played.
 */
package san.am;

public final class TimeWindow {
    private long played;
    private long end;
    private long start;

    public final long getStart() {
        return this.start;
    }

    public final long getPlayed() {
        return this.played;
    }

    public final long getEnd() {
        return this.end;
    }

    public final void setPlayed(final long played) {
        this.played = played;
    }

    /**
     * played starts at 0; start and end are not checked against each other.
     */
    public TimeWindow(final long start, final long end) {
        super();
        this.start = start;
        this.end = end;
        this.played = 0L;
    }
}
