/*
 * Bitmap helpers for flipping an image, turning a drawable resource into a bitmap, Base64-encoding
 * an image file and rotating a bitmap. Flipping and rotating return new bitmaps and can recycle
 * the input; once the input is recycled, the caller must use only the returned bitmap.
 */
package com.example.framework_login.utils;

import app.AppContextHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.InputStream;

public class ImageUtils {

    /**
     * 矫正图片镜像(默认不回收bitmap)
     */
    public static Bitmap adjustPhotoSymmetryX(Bitmap src) {
        // The source bitmap is left unrecycled.
        return adjustPhotoSymmetryX(src,false);
    }

    /**
     * 将drawable资源转换为bitmap
     * @param id 资源id
     */
    public static Bitmap drawRes2Bitmap(int id) {
        Context context = AppContextHolder.appContext;
        // A BitmapDrawable yields its own bitmap; other drawables are decoded with BitmapFactory,
        // which returns null when the resource is not a decodable image.
        Drawable drawable = context.getResources().getDrawable(id);
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), id);
        }
        return bitmap;
    }

    /**
     * 将图片转换为Base64
     */
    public static String imgToBase64(String imgPath) {
        InputStream in = null;
        byte[] data = null;
        //读取图片字节数组
        try
        {
            in = new FileInputStream(imgPath);
            // The buffer is sized from available() and filled by one read.
            data = new byte[in.available()];
            in.read(data);
            return Base64.encodeToString(data, Base64.DEFAULT);
        }
        catch (Exception e)
        {
            // Any failure is printed and the method returns null.
            e.printStackTrace();
        }
        finally {
            //关闭输入流
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 矫正图片镜像
     * @param isRecycled 是否回收原bitmap
     */
    public static Bitmap adjustPhotoSymmetryX(Bitmap bitmap,boolean isRecycled) {
        Bitmap org = bitmap;
        Matrix m = new Matrix();
        int h = org.getHeight();
        // Maps each point (x, y) to (x, h − y), an upside-down flip; without postTranslate the
        // image would land at negative y, outside the canvas.
        m.setValues(new float[] { 1, 0, 0, 0, -1, 0, 0, 0, 1 });
        m.postTranslate(0, h);
        // The result is always ARGB_8888 at the source size, whatever the source's config.
        Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(),Bitmap.Config.ARGB_8888 );
        Paint p = new Paint();
        Canvas c = new Canvas(bmp);
        c.drawBitmap(org, m, p);
        // Recycles the source only when asked and only if it is not already recycled.
        if (isRecycled && !org.isRecycled()) {
            org.recycle();
        }
        return bmp;
    }

    /**
     * 将Bitmap直接向右进行旋转
     */
    public static Bitmap rotateBitmap(Bitmap origin, float alpha) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        // Degrees; positive angles turn clockwise on Android's y-down canvas. The matrix form of
        // createBitmap sizes the result to the rotated bounds, so 90 degrees on 100×50 gives
        // 50×100.
        matrix.setRotate(alpha);
        // 围绕原地进行旋转
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        // createBitmap can hand back the source itself, for example at angle 0; recycling it then
        // would destroy the result.
        if (newBM.equals(origin)) {
            return newBM;
        }
        // After this the caller must not draw the original bitmap.
        origin.recycle();
        return newBM;
    }

}
