/*
 * ScrollView subclass that only passes context and attributes through, the constructor used when
 * it is declared in an XML layout.
 */
package com.ly.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 内含RecyclerView的ScrollView
 */
public class MyScrollview extends ScrollView {

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
