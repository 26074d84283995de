/*
 * Declares callbacks for the start and the end of an asynchronous image load.
 */
package com.calbenix.adapter;

/**
 *图片异步加载的回调
 *
 */

public interface ImageLoadAdapter {
    void onLoadStart();
    void onLoadFinish();//加载完毕的回调
}
