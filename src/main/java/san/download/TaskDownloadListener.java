/*
 * Forwards downloader callbacks to a DownloadTask: it records the total size on start and the
 * completed size on progress or on successful completion, then saves the record and notifies the
 * DownloadNotifier.
 */
package san.download;

final class TaskDownloadListener implements Downloader.Listener {
    final DownloadNotifier code;
    final DownloadTask task;

    public TaskDownloadListener(DownloadNotifier notifier, DownloadTask downloadTask) {
        this.code = notifier;
        this.task = downloadTask;
    }

    @Override
    public final void onCompleted(String url, boolean success) {
        if (success) {
            // On success the completed size is set to the total, so progress reads full even if
            // the last progress callback reported less; a failure changes nothing.
            this.task.setCompletedSize(this.task.getTotalSize());
            this.task.updateRecord();
            this.task.getTotalSize();
            this.task.getName();
            this.code.notifyChanged();
        }
    }

    @Override
    public final void onProgress(String url, long completed, long total) {
        this.task.setCompletedSize(completed);
        this.task.updateRecord();
        this.code.notifyChanged();
    }

    @Override
    public final void onStarted(String url, long total, long offset) {
        this.task.setTotalSize(total);
    }
}
