package com.talnero.base.holder;

/*
 * 作用:View holder 中的子View事件 main using in Action eg. clicked or longClicked
 */
public interface HolderChildEventListener<T> {

    /***
     * view中的子View事件传递出去。
     * @param holder
     * @param eventType
     */
    void onHolderChildViewEvent(BaseRecyclerViewHolder<T> holder, int eventType);

    /***
     * view中的子View事件传递出去。
     * @param holder
     * @param eventType
     */
    void onHolderChildItemEvent(BaseRecyclerViewHolder<T> holder, int position, Object item, int eventType);
}
