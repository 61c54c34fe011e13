/*
 * Chooses among three screen auto-rotation modes, each described on its constant.
 */
package com.gallatra.siplayer.ui.component;

public enum OrientationComponent$RotateMode {
    /**
     * 禁止自动旋转屏幕
     */
    DISABLED,

    /**
     * 自动旋转屏幕
     */
    AUTO,

    /**
     * 只允许横屏时自动旋转屏幕
     */
    LAND_AUTO
}
