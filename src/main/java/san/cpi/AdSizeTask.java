/*
 * Delayed UI-thread task that, once its delay elapses, passes its stored click event to
 * ClickHandler.handleClick together with the handler it was built with.
 */
package san.cpi;

import com.brivatix.ads.Task;

final class AdSizeTask extends Task.UICallBackTask {
    final ClickHandler adSize;
    final  san.click.ClickEvent click;

    public AdSizeTask(ClickHandler handler, long delay, san.click.ClickEvent click) {
        super(delay);
        this.adSize = handler;
        this.click = click;
    }

    @Override
    public final void callBackOnUIThread() {
        ClickHandler.handleClick(this.adSize, this.click);
    }
}
