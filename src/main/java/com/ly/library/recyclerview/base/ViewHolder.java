/*
 * Plain RecyclerView holder that wraps an item view and adds no state of its own.
 */
package com.ly.library.recyclerview.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 通用ViewHolder
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
