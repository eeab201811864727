// Stand-in for OkGo 2.x's StringCallback, written for this project's callers: receives the response body as a String on the main thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    /** HTTP 2xx，s 为响应内容 */
    public abstract void onSuccess(String s, Call call, Response response);

    /** 连接失败或 HTTP 码不是 2xx；请求未发出时 call 和 response 为 null */
    public void onError(Call call, Response response, Exception e) {
    }

    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
