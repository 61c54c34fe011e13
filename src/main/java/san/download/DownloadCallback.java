/*
 * Keeps a persisted DownloadRecord in step with each AdTask across its lifecycle. onPrepare loads
 * or creates the record by task id, marks it PROCESSING and fires onDownloadStart. onComplete
 * marks it COMPLETED and reports success, and onError marks it ERROR and then counts a retry or
 * reports final failure. Listeners are looked up in DownloadManager's map by record URL, falling
 * back to the "ad_statistic" entry. Result notifications run through TaskHelper and remove the
 * per-URL entry.
 */
package san.download;

import androidx.annotation.NonNull;

import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;

import java.io.UnsupportedEncodingException;

final class DownloadCallback implements san.task.AdTaskCallback {
    @Override
    public final void onStart() {
        // 忽略onStart回调
    }

    private static void notifyResult(final san.model.DownloadRecord
                                             record, final Exception ex, final boolean success) {
        // Only a DownloadException supplies a status code; any other exception, or none, gives 0,
        // and a missing exception gives an empty message.
        final int status = ex instanceof san.task.DownloadException ? ((san.task.DownloadException) ex).getCode() : 0;
        final String onError = ex == null ? "" : ex.getMessage();

        TaskHelper.getInstance().run(new Task() {
            @Override
            public final void execute() {
                // remove, not get, so a per-URL listener hears at most one result, while the
                // shared "ad_statistic" fallback stays registered.
                DownloadListener listener = (DownloadListener) DownloadManager.getListeners().remove(record.getUrl());
                if (listener == null) {
                    listener = (DownloadListener) DownloadManager.getListeners().get("ad_statistic");
                }
                if (listener != null) {
                    listener.onDownloadResult(success, record, status, onError);
                }
            }
        });
    }

    @Override
    public final void onComplete(@NonNull final san.task.DownloadTask
                                            task) throws UnsupportedEncodingException {
        // Assumes onPrepare already saved a record under this id; the file path is then set to the
        // tempFile path without ".tmp", replacing the target path stored at start.
        san.model.DownloadRecord record = san.db.DownloadRecordDao.getInstance().queryById(task.getId());
        record.setFilePath(AdCacheDir.tempFile(record.getUrl()).getPath());
        ((AdTask) task).setRecord(record);
        record.setStatus(san.model.DownloadRecord.Status2.COMPLETED);
        // The listener is scheduled before the COMPLETED status is saved, so it may run before the
        // database reflects it.
        notifyResult(record, null, true);
        // 更新状态
        san.db.DownloadRecordDao.getInstance().save(record);
    }

    @Override
    public final boolean onPrepare(@NonNull san.task.DownloadTask task) throws UnsupportedEncodingException {
        // Returning false here means no record could be found or built for this task.
        if (!(task instanceof AdTask)) return false;

        san.model.DownloadRecord record = san.db.DownloadRecordDao.getInstance().queryById(task.getId());
        if (record == null) {
            final AdTask sub = (AdTask) task;
            if (sub.getItem() != null) {
                record = new san.model.DownloadRecord(sub.getItem());
                record.setStatus(san.model.DownloadRecord.Status2.WAITING);
                san.db.DownloadRecordDao.getInstance().save(record);
            }
        }
        if (record == null) return false;

        // A record whose retry count is above the configured maximum is reset to zero, so one that
        // exhausted its retries earlier gets a fresh count.
        if (record.getRetryCount() > san.config.DownloadConfig.getMaxRetryCount()) {
            record.setRetryCount(0);
            san.db.DownloadRecordDao.getInstance().save(record);
        }

        final AdTask sub = (AdTask) task;
        sub.setRecord(record);
        // An ERROR record with at most 3 retries resumes without touching its start time or path.
        // A WAITING record gets a start time and the ".tmp" target path. Any other status passes
        // through unchanged, and the method still returns true.
        if (record.getStatus() == san.model.DownloadRecord.Status2.ERROR
                && record.getRetryCount() <= 3) {
            record.setStatus(san.model.DownloadRecord.Status2.PROCESSING);
            san.db.DownloadRecordDao.getInstance().save(record);
        } else if (record.getStatus() == san.model.DownloadRecord.Status2.WAITING) {
            record.setStartTime(System.currentTimeMillis());
            record.setStatus(san.model.DownloadRecord.Status2.PROCESSING);
            record.setFilePath(sub.getTargetFile().getPath());
            san.db.DownloadRecordDao.getInstance().save(record);
        }

        // get, not remove, so the same listener stays registered to receive the final result.
        DownloadListener listener = (DownloadListener) DownloadManager.getListeners().get(record.getUrl());
        if (listener == null) {
            listener = (DownloadListener) DownloadManager.getListeners().get("ad_statistic");
        }

        if (listener != null) {
            listener.onDownloadStart(sub.getRecord());
        }

        return true;
    }

    @Override
    public final boolean onError(san.task.DownloadTask task, final Exception exception) throws UnsupportedEncodingException {
        // 统计

        san.stats.StatsReporter.reportFailure(exception instanceof san.task.DownloadInterruptedException);

        // Assumes the record exists; a missing one makes setStatus throw.
        san.model.DownloadRecord record = san.db.DownloadRecordDao.getInstance().queryById(task.getId());

        // 未取消且未达到重试次数上限
        boolean isQueued = !task.isCancelled()
                && task.getRetryCount() < san.config.DownloadConfig.getMaxRetryCount();

        // 标记为失败
        record.setStatus(san.model.DownloadRecord.Status2.ERROR);
        // The retry increment below happens after this save, so it lives only on the in-memory
        // record attached to the task.
        san.db.DownloadRecordDao.getInstance().save(record);

        // The decision uses the task's own retry count. Example: with a maximum of 3, a task that
        // is not cancelled and has a count of 1 is queued.
        if (isQueued) {
            record.setRetryCount(record.getRetryCount() + 1);

            if (task instanceof AdTask) {
                ((AdTask) task).setRecord(record);
            }
        } else {
            // 最终失败
            notifyResult(((AdTask) task).getRecord(), exception, false);
        }

        return isQueued;
    }
}
