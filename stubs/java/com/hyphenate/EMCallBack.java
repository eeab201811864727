// Stand-in for the Hyphenate IM SDK's EMCallBack, written for this project's callers.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
