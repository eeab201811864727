/*
 * Callback that passes the selected value as a string.
 */
package com.prinenor.fountain.interfaces;

public interface OnSelectListener {
    void onSelect(String s);
}
