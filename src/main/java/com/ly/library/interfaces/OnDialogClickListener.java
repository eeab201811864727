/*
 * Single no-argument click callback; implementers supply the action.
 */
package com.ly.library.interfaces;

public interface OnDialogClickListener {

    /**
     * 点击事件
     */
    void onClick();

}
