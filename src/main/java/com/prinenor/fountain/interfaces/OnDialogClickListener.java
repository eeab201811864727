/*
 * No-argument callback invoked when a dialog is clicked.
 */
package com.prinenor.fountain.interfaces;

public interface OnDialogClickListener {
    void onClick();
}
