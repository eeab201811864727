// Stand-in for OkGo 2.x's request base, written for this project's callers: builds an OkHttp 3 request, runs it
// asynchronously and hands the result to the callback on the main thread (OkGo.getDelivery()).
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    /** 值为 null 的参数不发送 */
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    BaseRequest(String url) {
        this.url = url;
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) this.params.put(e.getKey(), e.getValue());
            }
        }
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.putAll(headers.headersMap);
        return (R) this;
    }

    /** 由子类给出地址、方法和请求体 */
    protected abstract Request.Builder build();

    /**
     * Only onSuccess or onError is ever called here, through the main-thread Handler; OkGo 2.x
     * also calls the callback's onBefore ahead of the request and onAfter after either result, and
     * can answer from its cache.
     */
    public void execute(final StringCallback callback) {
        final OkGo okGo = OkGo.getInstance();
        Request request;
        try {
            Request.Builder builder = build();
            for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
            request = builder.build();
        } catch (Exception e) {
            deliver(okGo.getDelivery(), callback, null, null, null, e);
            return;
        }
        okGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                if (retried++ < okGo.getRetryCount() && !call.isCanceled()) {
                    call.clone().enqueue(this);
                } else {
                    deliver(okGo.getDelivery(), callback, call, null, null, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        deliver(okGo.getDelivery(), callback, call, response, body, null);
                    } else {
                        deliver(okGo.getDelivery(), callback, call, response, null,
                                new IOException("HTTP " + response.code() + " " + call.request().url()));
                    }
                } catch (IOException e) {
                    deliver(okGo.getDelivery(), callback, call, response, null, e);
                }
            }
        });
    }

    private static void deliver(Handler delivery, final StringCallback callback, final Call call,
                                final Response response, final String body, final Exception e) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (e == null) callback.onSuccess(body, call, response);
                else callback.onError(call, response, e);
            }
        });
    }
}
