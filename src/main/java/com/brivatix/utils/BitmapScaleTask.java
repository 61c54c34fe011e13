/*
 * Produces a blurred, shrunken copy of a bitmap. execute scales it to a fifth of its size, blurs
 * the pixels in two parallel passes on BitmapBlur's executor and stores the result.
 * callBackOnUIThread later hands that stored result to the callback, so execute has to finish
 * first.
 */
package com.brivatix.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.brivatix.ads.Task;

import java.util.ArrayList;
import java.util.List;

final class BitmapScaleTask extends Task.UICallBackTask {
    /**
     * Stays null when the source is null, when the scaled copy is 5 pixels or less on a side, or
     * when the blur is interrupted.
     */
    private Bitmap result;
    final BitmapBlur.Callback callback;
    final Bitmap source;

    public BitmapScaleTask(Bitmap source, BitmapBlur.Callback callback) {
        this.result = null;
        this.source = source;
        this.callback = callback;
    }
    @Override
    public final void callBackOnUIThread() {
        BitmapBlur.Callback listener = this.callback;
        // With no callback the result is simply dropped.
        if (listener == null) {
            return;
        }
        listener.onBlurred(this.result);
    }
    @Override
    public final void execute() {
        Bitmap input = this.source;
        Bitmap output;
        if (input == null) {
            output = null;
        } else {
            Matrix matrix = new Matrix();
            matrix.setScale(0.2F, 0.2F);
            Bitmap scaled = Bitmap.createBitmap(input, 0, 0, input.getWidth(), input.getHeight(), matrix, false);
            Bitmap blurred;
            // A source 25 pixels wide scales to 5 and is not blurred, so the result is null.
            if (scaled.getWidth() > 5 && scaled.getHeight() > 5) {
                int width = scaled.getWidth();
                int height = scaled.getHeight();
                int[] pixels = new int[width * height];
                scaled.getPixels(pixels, 0, width, 0, 0, width, height);
                int threadCount = BitmapBlur.getThreadCount();
                List firstPassJobs = new ArrayList(threadCount);
                List secondPassJobs = new ArrayList(threadCount);

                // Each job handles one slice of the pixel array; pass 1 runs fully before pass 2.
                for (int index = 0; index < threadCount; ++index) {
                    firstPassJobs.add(new BitmapBlur.StackBlur.BlurJob(pixels, width, height, threadCount, index, 1));
                    secondPassJobs.add(new BitmapBlur.StackBlur.BlurJob(pixels, width, height, threadCount, index, 2));
                }

                try {
                    // Both passes write into the same pixels array, and the new bitmap is built
                    // from that array.
                    BitmapBlur.getExecutor().invokeAll(firstPassJobs);
                    BitmapBlur.getExecutor().invokeAll(secondPassJobs);
                    blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
                } catch (InterruptedException e) {
                    blurred = null;
                }
            } else {
                blurred = null;
            }
            // The scaled copy is recycled only when it is a different object, so the caller's
            // source bitmap is left usable.
            if (!scaled.equals(input)) {
                scaled.recycle();
            }
            output = blurred;
        }
        this.result = output;
    }
}
