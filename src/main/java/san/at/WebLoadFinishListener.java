/*
 * Close-button handler for web banners. It reaches the listener and container through the
 * callback's task, reports the dismissal and empties the container.
 */
package san.at;

import com.brivatix.mads.view.AdTopView;

final class WebLoadFinishListener implements AdTopView.OnFinishClickListener {
    final WebLoadCallback callback;

    public WebLoadFinishListener(WebLoadCallback webLoadCallback) {
        callback = webLoadCallback;
    }

    @Override
    public final void onFinish() {
        callback.task.listener.onDismissed();
        callback.task.container.removeAllViews();
    }
}
