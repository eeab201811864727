/*
 * Base RecyclerView adapter that inflates one layout per item through data binding and wraps the
 * binding in a BaseViewHolder. Subclasses set up each new holder in onCreateViewHolder(holder),
 * and the item count follows mDatas.
 */
package com.ly.library.mvvm.recyclerview;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * DataBinding的RecyclerView适配器基类
 *
 * @param <T> 数据类型
 * @param <B> item布局的Binding
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseViewHolder<B>> {
    protected List<T> mDatas;
    private int layoutId;

    public BaseBindingAdapter(List<T> datas, int layoutId) {
        mDatas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public BaseViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        BaseViewHolder<B> holder = new BaseViewHolder<>(binding);
        onCreateViewHolder(holder);
        return holder;
    }

    /**
     * ViewHolder创建后回调
     */
    public abstract void onCreateViewHolder(BaseViewHolder<B> holder);

    @Override
    public void onBindViewHolder(BaseViewHolder<B> holder, int position) {
        // Flushes pending bindings, so values a subclass set before calling super show now rather
        // than on the next frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }
}
