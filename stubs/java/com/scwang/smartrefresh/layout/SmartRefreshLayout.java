// Stand-in for SmartRefreshLayout 1.x, written for this project's callers: a ViewGroup that fills itself with its one
// content child; pulling the content down at its top starts a refresh, pulling it up at its end or scrolling to its
// end starts a load-more (until setLoadmoreFinished(true)). No header or footer views.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean loadmoreFinished;
    private final int touchSlop;
    /** 内容被拉动的距离（拉动距离的一半）超过它松手才触发 */
    private final float threshold;
    private float downY;
    /** 1 下拉中，-1 上拉中，0 未拉动 */
    private int dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 40 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        // Clears the flag at once with no closing animation, while SmartRefreshLayout 1.x animates
        // its header closed.
        refreshing = false;
    }

    @Override
    public void finishLoadmore() {
        loading = false;
    }

    /** success 只是结束动画的成败，不影响能否继续加载 */
    public void finishLoadmore(boolean success) {
        finishLoadmore();
    }

    /** 数据已全部加载：不再触发加载更多 */
    public void setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
    }

    private boolean canRefresh() {
        return refreshListener != null && !refreshing && !loading;
    }

    private boolean canLoadmore() {
        return loadmoreListener != null && !loadmoreFinished && !refreshing && !loading;
    }

    private void loadmore() {
        loading = true;
        loadmoreListener.onLoadmore(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is used, as the content; SmartRefreshLayout 1.x also takes header
        // and footer children from the layout.
        View content = getChildAt(0);
        // Load-more on scroll is wired only on API 23 and up, since View.setOnScrollChangeListener
        // needs that level. Below it, only an upward pull loads more, unlike SmartRefreshLayout
        // 1.x, which also loads more on reaching the end on older levels.
        if (content != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 内容超出一屏、滚到了底（不能再向下）时加载更多
            content.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    if (v.canScrollVertically(-1) && !v.canScrollVertically(1) && canLoadmore()) loadmore();
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content == null) return super.dispatchTouchEvent(ev);
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - downY;
                if (dragging == 0) {
                    if (dy > touchSlop && !content.canScrollVertically(-1) && canRefresh()) dragging = 1;
                    else if (dy < -touchSlop && !content.canScrollVertically(1) && canLoadmore()) dragging = -1;
                    else if (content.canScrollVertically(dy > 0 ? -1 : 1)) downY = y;
                    if (dragging != 0) {
                        // 拉动由这里接管，内容收到取消
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging != 0) {
                    content.setTranslationY(dragging > 0 ? Math.max(0, dy) / 2 : Math.min(0, dy) / 2);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    boolean pulled = Math.abs(content.getTranslationY()) >= threshold
                            && ev.getActionMasked() == MotionEvent.ACTION_UP;
                    content.setTranslationY(0);
                    if (pulled && dragging > 0) {
                        refreshing = true;
                        refreshListener.onRefresh(this);
                    } else if (pulled) {
                        loadmore();
                    }
                    dragging = 0;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        int padW = getPaddingLeft() + getPaddingRight(), padH = getPaddingTop() + getPaddingBottom();
        if (content == null) {
            setMeasuredDimension(resolveSize(padW, widthMeasureSpec), resolveSize(padH, heightMeasureSpec));
            return;
        }
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth() + padW, widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight() + padH, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // 内容铺满自身
        content.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - padW), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, height - padH), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + content.getMeasuredWidth(),
                    getPaddingTop() + content.getMeasuredHeight());
        }
    }
}
