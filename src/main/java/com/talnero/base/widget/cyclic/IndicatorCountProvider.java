package com.talnero.base.widget.cyclic;

/**
 * Lets a ViewPager replace the adapter count CirclePageIndicator uses.
 */
public interface IndicatorCountProvider {

    /**
     * 获取指示器个数
     *
     * @return 指示器个数
     */
    int getIndicatorCount();
}
