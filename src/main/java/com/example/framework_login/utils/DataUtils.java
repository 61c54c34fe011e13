/*
 * Stateless helpers that turn times, byte sizes, durations and counts into display strings, copy
 * Bundle or Map entries into JSON text, copy an asset file onto disk, and compute the great-circle
 * distance between two coordinates. The private constructor keeps the class from being
 * instantiated.
 */
package com.example.framework_login.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Pair;

import com.talnero.core.io.sfile.SFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataUtils {
    private static final String TAG = "UI.DataUtils";
    /**
     * One hour in milliseconds; durationToString switches to the hour format at this value.
     */
    private static final int TIME_HOUR = 3600 * 1000; // 1h
    /**
     * Radius in metres, so getDistance returns metres.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    private DataUtils() {
    }

    /**
     * time 2 string
     * @param millis
     * @return
     */
    public static String timeToString(final long millis) {
        // A new formatter is created on each call, using the default locale and time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(millis);
    }

    /**
     * size 2 string
     * @param size  unit: b
     * @return
     */
    public static String sizeToString(final long size) {
        BigDecimal M = new BigDecimal(size);
        BigDecimal M1 = new BigDecimal(1024 * 1024);
        // Divides to two decimals, rounding away from zero; for example 1,572,864 bytes gives
        // "1.5MB". Exactly 1 MB gives 1.0, which is not above 1, so it falls through and prints
        // "1024.0KB".
        float rst = M.divide(M1, 2, BigDecimal.ROUND_UP).floatValue();
        if(rst > 1) {
            return rst + "MB";
        }
        BigDecimal K1 = new BigDecimal(1024);
        return M.divide(K1, 2, BigDecimal.ROUND_UP).floatValue() + "KB";
    }

    /**
    * Formats a duration in milliseconds as mm:ss, or as HH:mm:ss from one hour on.
    */
    public static String durationToString(final long duration) {
        int hour;
        int minute;
        int second;
        boolean needShowHour;

        // Example: 3,725,000 ms is 3725 s, which gives second 5, minute 2 and hour 1, printed as
        // "01:02:05"; 125,000 ms prints as "02:05".
        needShowHour = duration >= TIME_HOUR;
        second = (int)((duration / 1000) % 60);
        minute = (int)((duration/(1000 * 60))%60);
        // Hours are not wrapped, so 100 hours prints as "100:00:00".
        hour = (int)(duration /(1000 * 60 * 60));

        if (needShowHour) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format("%02d:%02d", minute, second);
        }
    }

    public static String extractJsonFromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                // JSONObject drops a key whose value is null; an entry whose put throws is left
                // out and the loop continues.
                json.put(key, bundle.get(key));
            } catch (JSONException e) {
                // values that cannot be stored in JSON are skipped
            }
        }
        // An empty bundle gives "{}"; null is returned only for a null bundle.
        return json.toString();
    }

    public static String extractJsonFromMap(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        for (String key : map.keySet()) {
            try {
                json.put(key, map.get(key));
            } catch (JSONException e) {
                // values that cannot be stored in JSON are skipped
            }
        }
        return json.toString();
    }

    /**
     * check external storage is mounted or not.
     */
    public static boolean isStorageMounted() {
        // A read-only mount reports a different state, so it returns false.
        final String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 扩展Assets文件到文件系统
     *
     * @param oriFileName [in]  oriFileName Assets文件名称
     * @param destPath [in] destPath 文件系统目标目录
     * @param destFileName [in] destFileName 文件系统目标路径名称
     * @param cover [in] 是否覆盖,true为覆盖已存在文件,false不覆盖
     */
    public static void extractAssetsFile(Context ctx, String oriFileName, String destPath, String destFileName, boolean cover) throws IOException {
        final String filePathName = destPath + File.separator + destFileName;
        File newFile = SFile.c(filePathName).p();
        // An existing file is kept unless cover is true.
        if ((newFile.exists() && !cover)) {
            return;
        }

        // The directory chain is created first so that createNewFile does not fail on a missing
        // parent.
        File file = SFile.c(destPath).p();
        if(!file.exists()) {
            file.mkdirs();
        }
        newFile = SFile.c(filePathName).p();

        if ((cover || !newFile.exists())) {
            newFile.createNewFile();
        }

        // The overload below truncates an existing file when it opens the output stream, so an
        // overwrite replaces the old contents.
        extractAssetsFile(ctx, oriFileName, newFile);
    }

    /**
     * 扩展Assets文件到文件系统
     *
     * @param oriFileName [in]  oriFileName Assets文件名称
     * @param destFile [in] destFile 目标路径文件
     * @throws IOException
     */
    public static void extractAssetsFile(Context ctx, String oriFileName, File destFile) throws IOException {
        // Copies in 16 KiB chunks until read returns -1 at end of stream.
        byte[] b = new byte[1024 * 16];
        int lenReaded = -1;

        InputStream in = ctx.getAssets().open(oriFileName);
        try {
            FileOutputStream out = new FileOutputStream(destFile);
            try {
                while ((lenReaded = in.read(b)) > 0) {
                    out.write(b, 0, lenReaded);
                }
                out.flush();
            } finally {
                // The nested finally blocks close the output and then the input, each even if
                // copying throws.
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * 返回两点间的距离(精度万分之一)
     * @param lglatX 第一点经度
     * @param lglatY 第一点纬度
     * @param aglatX 第二点经度
     * @param aglatY 第二点纬度
     * @return
     */
    public static double getDistance(double lglatX, double lglatY, double aglatX, double aglatY){
        // Haversine formula with X as longitude and Y as latitude: 2R·asin(sqrt(sin²(Δlat/2) + cos
        // lat1·cos lat2·sin²(Δlon/2))).
        double radLglatY = rad(lglatY);
        double radAglatY = rad(aglatY);
        // Multiplying by 10000, rounding and dividing by 10000.0 keeps four decimal places of the
        // metre value.
        return Math.round(EARTH_RADIUS * 2 *
        Math.asin(Math.sqrt(Math.pow(Math.sin((radLglatY - radAglatY) / 2), 2) +
        Math.cos(radLglatY) * Math.cos(radAglatY) *
        Math.pow(Math.sin((rad(lglatX) - rad(aglatX)) / 2), 2))) * 10000) / 10000.0;
    }

    /**
     * 角度转弧度
     * @param degree
     * @return
     */
    private static double rad(double degree){
        // Example: 180 degrees becomes π.
        return degree * Math.PI / 180;  
    }

    /**
     * 格式化数字为K
     * @param value 输入数字
     * @return =0 返回空字符串; 四位数插入逗号; 更多位数以k输出,最多1位小数
     */
    public static String formatNumber(final long value) {
        if(0 == value) {
            return "";
        }

        if(value < 0)   {
            // A negative value is formatted as its positive value with a leading '-'.
            return '-' + formatNumber(value * -1);
        }

        String sValue = String.valueOf(value).trim();
        // Fewer than four digits are returned unchanged; 1234 becomes "1,234". From five digits
        // on, the value is truncated to one decimal of thousands: 12345 gives "12.3k", 12045 gives
        // "12k", and 12999 gives "12.9k".
        if (sValue.length() == 4) {
            sValue = sValue.charAt(0) + "," + sValue.substring(1);
        } else if (sValue.length() > 4) {
            long large = value / 1000;
            long small = value % 1000 / 100;
            if(small == 0) {
                sValue = large + "k";
            } else {
                sValue = large + "." + small + "k";
            }
        }

        return sValue;
    }

    public static String formatFileSize(Context context, long size) {
        int cnt = 0;
        double dSize = size;
        // Counts how many times the size divides by 1024; 1,572,864 gives cnt 2 and 1.5, printed
        // as "1.5 MB", and 5000 gives "5 KB".
        while (dSize >= 1024) {
            cnt++;
            dSize /= 1024;
        }

        String strSize;
        String unitSize;
        switch (cnt) {
            case 0:
                strSize = String.valueOf(size);
                unitSize = "B";
                break;
            case 1:
                strSize = String.format("%.0f", dSize);
                unitSize = "KB";
                break;
            case 2:
                strSize = String.format("%.1f", dSize);
                unitSize = "MB";
                break;
            case 3:
                strSize = String.format("%.2f", dSize);
                unitSize = "GB";
                break;
            // Sizes of 1024 GB or more fall back to a raw byte count.
            default:
                strSize = String.valueOf(size);
                unitSize = "B";
                break;
        }

        Pair<String, String> pair = Pair.create(strSize, unitSize);
        // The result is the number and its unit separated by a space; the decimal separator
        // follows the default locale.
        return pair.first.concat(" ").concat(pair.second);
    }

    public static boolean isRecordingAlbum(String album) {
        // True whenever the string contains "/Audio"; a null album throws NullPointerException.
        return album.contains("/Audio/SoundRecorder") || album.contains("/Audio");
    }

    /**
     * True if the string contains either of the two recording markers.
     */
    public static boolean isRecordingArtist(String album) {
        return album.contains("RecordArtist") || album.contains("Your recordings");
    }
}
