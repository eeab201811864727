/*
 * Four no-argument callbacks, one for each share target.
 */
package com.prinenor.fountain.interfaces;

public interface OnShareListener {
    void OnShareMoment();
    void OnShareWeChat();
    void OnShareQZone();
    void OnShareQQ();
}
