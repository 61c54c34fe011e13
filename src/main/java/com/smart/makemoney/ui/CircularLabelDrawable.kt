/*
 * Bakes text labels into a copy of a wheel image, so the result can be drawn or rotated as a
 * single bitmap. The companion's createLabeledBitmap runs before the BitmapDrawable constructor.
 * It paints the source drawable at its intrinsic size, then writes eight labels, each rotated to
 * the middle of its 45-degree sector. The label list is also kept on the instance for callers that
 * need the text behind each sector.
 */
package com.smart.makemoney.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.smart.makemoney.R

/**
 * 带文字的圆形转盘 Drawable
 * 将原始的转盘图片和文字标签合并成一个完整的 BitmapDrawable
 */
class CircularLabelDrawable(
    context: Context,
    originalDrawable: Drawable,
    labels: ArrayList<String>
) : BitmapDrawable(
    context.resources,
    createLabeledBitmap(context, originalDrawable, labels)
) {

    /**
     * The same list that was drawn, so entry i belongs to the sector whose centre sits at i * 45 +
     * 22.5 degrees clockwise from the top.
     */
    val labels: List<String> = labels

    companion object {
        /**
         * 创建带文字标签的 Bitmap
         */
        private fun createLabeledBitmap(
            context: Context,
            originalDrawable: Drawable,
            labels: ArrayList<String>
        ): Bitmap {
            // 获取原始 Drawable 的尺寸
            val width = originalDrawable.intrinsicWidth
            // Both intrinsic sizes must be positive; a drawable that reports -1 (no intrinsic
            // size) makes Bitmap.createBitmap throw.
            val height = originalDrawable.intrinsicHeight
            
            // 创建新的 Bitmap
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            
            // 绘制原始的底图
            originalDrawable.setBounds(0, 0, width, height)
            originalDrawable.draw(canvas)
            
            // 准备文字画笔
            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.color = Color.parseColor("#9B3B19")
                textSize = context.resources.getDimension(R.dimen.make_money_text_size_14sp)
                textAlign = Paint.Align.CENTER
                typeface = Typeface.DEFAULT_BOLD
            }
            
            // 计算每个扇形的角度（360度 / 8个扇形 = 45度）
            val anglePerSection = 360f / 8
            val centerX = width / 2f
            val centerY = height / 2f
            // Example: for a 600 px tall image, centerY is 300, so the baseline sits 84.9 px below
            // the top edge before rotation, in the outer part of the upper sector.
            val textRadius = centerY * 0.283f // 文字基线距顶部的距离（半高的28.3%）
            
            // 绘制固定的8个标签
            for (index in 0 until 8) {
                // save and restore around each rotate keep every label's rotation relative to the
                // unrotated canvas, instead of adding up from sector to sector.
                canvas.save()
                
                // 在Android Canvas坐标系中，使用正角度表示顺时针旋转
                // 每个扇形45度，第i个扇形的中心角度 = i * 45 + 22.5
                val angle = index * anglePerSection + anglePerSection/2
                
                // 将画布旋转到中心点
                canvas.rotate(angle, centerX, centerY)
                
                // 在正中间文字的Y坐标
                val textY = textRadius
                
                // 绘制文字（文字会跟随画布旋转，始终朝向圆心）
                canvas.drawText(labels[index], centerX, textY, textPaint)
                
                canvas.restore()
            }
            
            return bitmap
        }
    }
}
