package com.ly.library.network.httpinterface;

import okhttp3.Call;

/**
 * okgo网络请求回调接口
 */

public interface OkHttpCallBackInterface {

    /**
     * 请求成功时调用方法，子类实现方法
     *
     * @param result 返回请求结果
     */
     void OnThreadSuccess(String result);

    /**
     * 请求失败时调用方法，子类实现方法
     *
     * @param call  请求call
     * @param error 请求错误
     */
     void OnThreadError(Call call, Exception error);

}
