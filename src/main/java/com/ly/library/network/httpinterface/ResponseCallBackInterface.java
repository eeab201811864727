package com.ly.library.network.httpinterface;

/**
 * 网络返回回调
 */

public interface ResponseCallBackInterface {
    /**
     * 返回成功
     *
     * @param result 返回请求结果
     */
    void OnSuccess(String result);

    /**
     * 返回错误
     *
     * @param error 请求错误
     */
    void OnError(Exception error);
}
