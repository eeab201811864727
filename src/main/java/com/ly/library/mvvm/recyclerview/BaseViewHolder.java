/*
 * Item holder that keeps an item's data binding and uses the binding's root as the item view, so
 * adapters reach the item's views through getBinding().
 */
package com.ly.library.mvvm.recyclerview;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * 持有DataBinding的ViewHolder
 */
public class BaseViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private B binding;

    public BaseViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}
