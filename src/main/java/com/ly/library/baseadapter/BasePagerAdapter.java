/*
 * Shows a fixed set of views in a ViewPager and reuses them in turn when count exceeds the number
 * of views, so page p shows views[p % views.length]. instantiateItem records the latest page each
 * view serves, and destroyItem checks that record before removing a view.
 */
package com.ly.library.baseadapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 图片ViewPager适配器，count大于图片数时循环显示
 */
public class BasePagerAdapter extends PagerAdapter {
    private View[] views;
    private int count;
    /**
     * 每个View当前所在的位置
     */
    private int[] positions;

    public BasePagerAdapter(View[] views, int count) {
        this.views = views;
        this.count = count;
        positions = new int[views.length];
    }

    @Override
    public int getCount() {
        // With no views the pager gets zero pages, which also keeps the modulo in the other
        // methods from dividing by zero.
        return views.length == 0 ? 0 : count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views[position % views.length];
        // A view can have only one parent; with 3 views, page 4 reuses page 1's view, so it is
        // detached from its old place first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        positions[position % views.length] = position;
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 循环时同一个View可能已被新位置使用，此时不移除
        if (positions[position % views.length] == position) {
            container.removeView((View) object);
        }
    }
}
