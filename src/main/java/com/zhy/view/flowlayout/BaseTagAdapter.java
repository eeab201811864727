/*
 * Generic TagAdapter that keeps its own typed list of the tag data. getView returns no view.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseTagAdapter<T> extends TagAdapter {
    private List<T> mTagDatas;

    public BaseTagAdapter(List datas) {
        super(datas);
        mTagDatas = datas;
    }

    public BaseTagAdapter(Object[] datas) {
        super(datas);
        // Copies the array into a new ArrayList, so later changes to the array don't show in the
        // list.
        mTagDatas = new ArrayList<T>(Arrays.asList((T[]) datas));
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        return null;
    }
}
