/*
 * Mutable holder of one playback's state, progress, init id, click flag and click id, with no
 * locking.
 */
package san.be;

public final class PlaybackStatus {
    private int initId;
    private PlayerState state;
    private boolean clicked;
    private String clickId;
    private int progress;

    public final int getProgress() {
        return progress;
    }

    public final void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public final String getClickId() {
        return clickId;
    }

    /**
     * 清除
     */
    public final void reset() {
        // Puts every field back to idle values: clickId becomes "" and state becomes IDLE, while a
        // new instance has null for both until reset or the setters run.
        clicked = false;
        state = PlayerState.IDLE;
        clickId = "";
        progress = 0;
        initId = 0;
    }

    public final int getInitId() {
        return initId;
    }

    public final PlayerState getState() {
        return state;
    }

    public final boolean isClicked() {
        return clicked;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final void setInitId(int initId) {
        this.initId = initId;
    }

    public final void setState(PlayerState state) {
        this.state = state;
    }

    public final void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
