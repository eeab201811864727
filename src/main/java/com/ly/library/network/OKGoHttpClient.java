/*
 * Static helpers that send GET, form POST, JSON POST and file-upload requests through the shared
 * OkGo client. The first three run asynchronously and adapt the library's callback to
 * OkHttpCallBackInterface. They hand the caller only the response body on success, and the Call
 * with the exception on failure. The upload method passes the caller's own StringCallback straight
 * to OkGo instead. Nothing is returned; results arrive only through the callbacks.
 */
package com.ly.library.network;

import com.ly.library.network.httpinterface.OkHttpCallBackInterface;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * okgo网络请求工具类，可修改返回数据，操作不同
 */

public class OKGoHttpClient {

    /**
     * get请求
     *
     * @param url    链接
     * @param headers header
     * @param params  参数
     * @param callback 返回回调
     */
    public static void getData(String url, HttpHeaders headers, HashMap<String, String> params,
                               final OkHttpCallBackInterface callback) {
        OkGo.get(url)
                .headers(headers)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onSuccess(String res, Call call, Response response) {
                        // Only the body string is forwarded; the status code and response headers
                        // in the Response are dropped here.
                        callback.OnThreadSuccess(res);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The Call is passed on so the caller can tell which request failed; the
                        // Response is not forwarded.
                        callback.OnThreadError(call, e);
                    }
                });
    }

    /**
     * post方式请求网络
     *
     * @param url    链接
     * @param headers header
     * @param params  参数
     * @param callback 回调
     */
    public static void postData(String url, HttpHeaders headers, HashMap<String, String> params,
                                final OkHttpCallBackInterface callback) {
        // Same chain as getData, but here params go into the request body instead of the query
        // string.
        OkGo.post(url)
                .headers(headers)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onSuccess(String res, Call call, Response response) {
                        callback.OnThreadSuccess(res);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        callback.OnThreadError(call, e);
                    }
                });

    }

    /**
     * 参数是json形式参数的请求
     *
     * @param url    链接
     * @param headers header
     * @param jsonStr json格式参数
     * @param callback 返回回调
     */
    public static void postDataWithJson(String url, HttpHeaders headers, String jsonStr,
                                        final OkHttpCallBackInterface callback) {

        OkGo.post(url)
                .headers(headers)
                .upJson(jsonStr)
                .execute(new MyStringCallback() {
                    // The body is jsonStr sent as JSON instead of form params.
                    @Override
                    public void onSuccess(String res, Call call, Response response) {
                        callback.OnThreadSuccess(res);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        callback.OnThreadError(call, e);
                    }
                });

    }

    /**
     * com.lzy.okgo.OkGo 上传文件
     *
     * @param FILE_URL 链接
     */
    public static void postFileHandle(final String FILE_URL, Map<String, String> paramsMap,
                                      String filekey, File file, StringCallback callBack) {
        // Map entries and the file under filekey go into one request body. No headers are set, and
        // success or failure handling is left wholly to callBack.
        OkGo.post(FILE_URL)
                .params(paramsMap)
                .params(filekey, file)
                .execute(callBack);
    }
}
