package com.gallatra.siplayer.imageload;

/**
 * Stage of one image load: INIT until it is cancelled, fails or succeeds.
 */
public enum ImageLoadStats$Status {
    //初始状态
    INIT,
    //主动取消
    CANCEL,
    //下载失败
    FAILED,
    //下载成功
    SUCCESS
}
