package com.talnero.base.widget.cyclic;

/**
 * The step AutoScroller's task calls on each scheduled run.
 */
public interface PageAdvancer {
    void toNextPage();
}
