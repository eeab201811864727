package com.ly.library.recyclerview.base;

/**
 * BaseAdapter类ViewHolder
 *
 * @param <T> 泛型
 */

public interface ItemViewDelegate<T> {

    /**
     * item类型layout_id
     *
     * @return id
     */
    int getItemViewLayoutId();

    /**
     * 是否是布局
     *
     * @param item     item
     * @param position 位置
     * @return 是否匹配
     */
    boolean isForViewType(T item, int position);

    /**
     * 回调类
     *
     * @param holder   ViewHolder
     * @param t        泛型t
     * @param position 位置
     */
    void convert(ViewHolder holder, T t, int position);

}
