/*
 * Calls onLoadMore once when a downward scroll reaches the last item of a LinearLayoutManager
 * list, then waits until the item count changes before firing again.
 */
package com.ly.library.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 滑到列表底部时加载更多
 */
public abstract class RecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager mLayoutManager;
    /**
     * 上次加载时的item数，数目变化前不再加载
     */
    private int previousTotal = -1;

    public RecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int total = mLayoutManager.getItemCount();
        // E.g. 20 items with last visible position 19 fires and stores 20; later scrolls do
        // nothing until the count changes.
        if (dy > 0 && total != previousTotal && mLayoutManager.findLastVisibleItemPosition() >= total - 1) {
            previousTotal = total;
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
