/*
 * Callback that reports a click on an adapter item by its position.
 */
package com.prinenor.fountain.interfaces;

public interface OnAdapterClickListener {
    void onClick(int posotion);
}
