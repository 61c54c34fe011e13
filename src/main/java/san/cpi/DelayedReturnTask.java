/*
 * UI-thread task that, after the delay given to its constructor, hands its stored click event to
 * ClickDispatcher.dispatch.
 */
package san.cpi;

import com.brivatix.ads.Task;

final class DelayedReturnTask extends Task.UICallBackTask {
    final  san.click.ClickEvent click;

    public DelayedReturnTask(long delay, san.click.ClickEvent click) {
        super(delay);
        this.click = click;
    }

    @Override
    public final void callBackOnUIThread() {
        san.dispatch.ClickDispatcher.dispatch(this.click);
    }
}
