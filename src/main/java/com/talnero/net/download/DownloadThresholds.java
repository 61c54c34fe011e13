/*
 * Returns 15500, or 13500 or Integer.MAX_VALUE when VideoCache and HybridPkgDl are both set,
 * lowered by 10 for paused tasks.
 */
package com.talnero.net.download;

public final class DownloadThresholds {
    public static int getThreshold(DLTask task){
        int threshold = 15500;
        if (Defs.Feature.VideoCache != null && Defs.Feature.HybridPkgDl != null) {
            if(Defs.Feature.UpgradePkgDl == null) threshold = 13500;
            else threshold = Integer.MAX_VALUE;
        }
        // A paused task with UpgradePkgDl null gets 13500 - 10 = 13490.
        if (task.status == DLTask.Status.Pause)
            threshold -= 10;
        return threshold;
    }}
