package com.ly.library.network;

import com.lzy.okgo.callback.StringCallback;

/**
 * 项目统一的请求回调
 */
public abstract class MyStringCallback extends StringCallback {
}
