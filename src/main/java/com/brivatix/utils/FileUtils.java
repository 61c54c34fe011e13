/*
 * Turns byte counts into coarse bucket labels, reads free space on a file system, and copies one
 * content source into another. formatRange scans SIZE_LEVELS for the bucket holding a value and
 * prints its edges through formatSize, while availableSpace and copy stand alone.
 */
package com.brivatix.utils;

import android.os.StatFs;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import san.log.Logger;
import san.aq.ContentSource;

public final class FileUtils
{
    /**
     * Bucket edges in bytes, in strictly ascending order, which formatRange relies on when it
     * stops at the first edge above a value. Entries from 2G up need long arithmetic because 2G
     * overflows an int.
     */
    private static final long[] SIZE_LEVELS = {
            10  * 1024,            // 10K
            50  * 1024,            // 50K
            100 * 1024,            // 100K
            300 * 1024,            // 300K
            500 * 1024,            // 500K
            1024 * 1024,           // 1M
            2048 * 1024,           // 2M
            3072 * 1024,           // 3M
            5120 * 1024,           // 5M
            10240 * 1024,          // 10M
            15360 * 1024,          // 15M
            20480 * 1024,          // 20M
            30 * 1024 * 1024,      // 30M
            50 * 1024 * 1024,      // 50M
            100 * 1024 * 1024,     // 100M
            300 * 1024 * 1024,     // 300M
            500 * 1024 * 1024,     // 500M
            1024 * 1024 * 1024,    // 1G
            2048L * 1024 * 1024,   // 2G
            3072L * 1024 * 1024,   // 3G
            5 * 1024 * 1024 * 1024L,  // 5G
            10 * 1024 * 1024 * 1024L, // 10G
            20 * 1024 * 1024 * 1024L, // 20G
            30 * 1024 * 1024 * 1024L, // 30G
            50 * 1024 * 1024 * 1024L, // 50G
            100 * 1024 * 1024 * 1024L,// 100G
            200 * 1024 * 1024 * 1024L // 200G
    };

    /**
     * Multiplies block size by available blocks, so 1000 blocks of 4096 bytes give 4096000. Any
     * exception, such as a path StatFs rejects, falls through to 0.
     */
    public static long availableSpace(String path)
    {
        try
        {
            StatFs fs = new StatFs(path);
            long blockSize = fs.getBlockSize();
            long availableBlocks = fs.getAvailableBlocks();
            return blockSize * availableBlocks;
        }
        catch (Exception e)
        {
        }
        return 0;
    }

    /**
     * Finds the first edge above the value, so 61440 stops at 100K and gives ">=50K, <100K".
     * Values under 10K, negatives included, give "<10K". When no edge is above the value, the
     * empty string is left in place and the label becomes ">=200G".
     */
    public static String formatRange(long rangeValue)
    {
        String ret = "";
        for (int i = 0; i < SIZE_LEVELS.length; i++)
        {
            if (rangeValue < SIZE_LEVELS[i])
            {
                if (i == 0)
                {
                    ret = "<" + formatSize(SIZE_LEVELS[i]);
                }
                else
                {
                    ret = ">=" + formatSize(SIZE_LEVELS[i - 1]) + ", <" + formatSize(SIZE_LEVELS[i]);
                }
                break;
            }
        }
        if ("".equals(ret))
        {
            ret = ">=" + formatSize(SIZE_LEVELS[SIZE_LEVELS.length - 1]);
        }
        return ret;
    }

    /**
     * Picks the largest of K, M or G that is not above the size and prints at most one decimal
     * with a dot, which Locale.US fixes. For example, 1572864 gives "1.5M", and sizes under 1024
     * get no suffix.
     */
    private static String formatSize(float size) {
        String suffix = "";
        long base = 1;

        if (size >= 1024) {
            suffix = "K";
            base = 1024;
        }

        if (size >= 1024 * 1024) {
            suffix = "M";
            base = 1024 * 1024;
        }

        if (size >= 1024 * 1024 * 1024) {
            suffix = "G";
            base = 1024 * 1024 * 1024;
        }

        String format = "#.#";
        float baseValue = size / base;
        DecimalFormat df = new DecimalFormat(format, new DecimalFormatSymbols(Locale.US));
        return df.format(baseValue) + suffix;
    }

    /**
     * A missing source throws before anything is opened. Other failures while opening or copying
     * are logged and rethrown as IOException. Both sides are closed either way.
     */
    public static void copy(ContentSource source, ContentSource target) throws IOException
    {
        // Thrown outside the try, so this exception is neither logged nor wrapped, and the finally
        // block never runs for it.
        if (!source.exists())
        {
            throw new RuntimeException("source file[" + source.getPath() + "] is not exists.");
        }
        try
        {
            source.open(ContentSource.Mode.Read);
            target.open(ContentSource.Mode.Write);

            byte[] buffer = new byte[16384];
            int length = -1;
            // Writes only the count just read, because the last read may fill only part of the
            // buffer, and a read of -1 ends the loop.
            while ((length = source.read(buffer)) != -1)
            {
                target.write(buffer, length);
            }
        }
        catch (Exception e)
        {
            Logger.logException("FileUtils", e);
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        finally
        {
            source.close();
            target.close();
        }

        source.getErrorMessage();
    }
}
