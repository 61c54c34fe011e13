/*
 * Turns URLs into ResourceItem lists and hands them to DownloadManager's singleton, holding its
 * monitor during each enqueue. resolvePath and isCached map a URL to its local file through
 * AdCacheDir. cleanup schedules a TaskHelper task that deletes files of expired records and then
 * the records themselves.
 */
package san.download;

import android.text.TextUtils;

import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class TaskSubmitter {
    /**
     * Generated once when the class loads.
     */
    public static final String SESSION_ID = UUID.randomUUID().toString();

    public static void submitVideos(List<String> contents, long totalDuration, String
            clickUrl, DownloadListener listener) {
        List<san.model.ResourceItem> records = new ArrayList<>();

        for (String content : contents) {
            // Empty strings are skipped for videos, whereas submitPics adds every URL unfiltered.
            if (!TextUtils.isEmpty(content)) {
                records.add(new san.model.ResourceItem(
                        content, totalDuration, 1,
                        san.model.ResourceType.VIDEO.toString(), clickUrl));
            }
        }

        final DownloadManager provider = DownloadManager.Companion.getInstance();
        synchronized (provider) {
            // Batch submissions pass -1L, while submitSingle passes the caller's total.
            provider.enqueue(records, listener, -1L);
        }
    }

    public static String resolvePath(String url) {
        try {
            // A remote URL whose temp file exists resolves to that local path. A path already
            // inside the cache directory, or any URL that throws, is returned unchanged.
            if (AdCacheDir.isCachedFile(url) && !AdCacheDir.isInCacheDir(url)) {
                san.aq.ContentSource source = AdCacheDir.tempFile(url);
                return source.getPath();
            }
        } catch (Exception ignored) {
        }
        return url;
    }

    public static void submitPics(List<String> urls, long priority, String clickUrl, DownloadListener listener) {
        List<san.model.ResourceItem> records = new ArrayList<>();

        for (String url : urls) {
            records.add(new san.model.ResourceItem(
                    url, priority, 1, san.model.ResourceType.PIC.toString(), clickUrl));
        }

        final DownloadManager provider = DownloadManager.Companion.getInstance();
        synchronized (provider) {
            provider.enqueue(records, listener, -1L);
        }
    }

    public static boolean isCached(String url) {
        try {
            // True when the temp file for the URL exists, or when the string already contains the
            // cache directory path.
            return AdCacheDir.isCachedFile(url) || AdCacheDir.isInCacheDir(url);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void cleanup() {
        TaskHelper.getInstance().run(new Task(5000L) {
            @Override
            public final void execute() {
                try {
                    final List<san.model.DownloadRecord> waits = san.db.DownloadRecordDao.getInstance().queryExpired();
                    // 删除记录对应的缓存文件
                    for (san.model.DownloadRecord record : waits) {
                        // Files are deleted before deleteExpired so their paths are still known; a
                        // failed delete is ignored and the record is still removed.
                        if (!TextUtils.isEmpty(record.getFilePath())) {
                            File path = new File(record.getFilePath());
                            if (path.exists()) path.delete();
                        }
                    }
                    san.db.DownloadRecordDao.getInstance().deleteExpired();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public static void submitSingle(String url, long size, int from, String
            clickUrl, DownloadListener listener, long total) {
        // 提交单个视频下载请求
        final san.model.ResourceItem record = new san.model.ResourceItem(
                url, size, from, san.model.ResourceType.VIDEO.toString(), clickUrl);
        List<san.model.ResourceItem> records = new ArrayList<>();
        records.add(record);
        final DownloadManager provider = DownloadManager.Companion.getInstance();
        synchronized (provider) {
            provider.enqueue(records, listener, total);
        }
    }
}
