// Stand-in for the outside library class com.scwang.smartrefresh.layout.SmartRefreshLayout,
// written from the app's callers: a layout around one scrolling content view (ListView, GridView,
// ScrollView) where a pull down at the top refreshes and a pull up at the bottom loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A vertical drag of at least {@link #PULL_DP} dp, released while the content is at its top
 * (pull down) or at its bottom (pull up), starts a refresh or a load-more. Only one of the two
 * runs at a time; each runs until one of the finish methods ends it. A small bar at the top or
 * bottom tells the state.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int PULL_DP = 40;
    private static final int NO_MORE_SHOWN_MS = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int pullDistance;
    private final TextView header;
    private final TextView footer;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downX;
    private float downY;

    private final Runnable endRefresh = new Runnable() {
        @Override
        public void run() {
            finishRefresh();
        }
    };
    private final Runnable endLoadMore = new Runnable() {
        @Override
        public void run() {
            finishLoadMore();
        }
    };
    private final Runnable hideFooter = new Runnable() {
        @Override
        public void run() {
            footer.setVisibility(GONE);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PULL_DP,
                getResources().getDisplayMetrics());
        header = newBar(context, "正在刷新", Gravity.TOP);
        footer = newBar(context, "正在加载", Gravity.BOTTOM);
    }

    private static TextView newBar(Context context, String text, int gravity) {
        TextView bar = new TextView(context);
        bar.setText(text);
        bar.setGravity(Gravity.CENTER);
        bar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        bar.setTextColor(0xFF555555);
        bar.setBackgroundColor(0xFFEEEEEE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        bar.setPadding(pad, pad, pad, pad);
        bar.setVisibility(GONE);
        bar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        handler.removeCallbacks(endRefresh);
        if (refreshing) {
            refreshing = false;
            // A refresh starts the list again, so there may be more to load.
            noMoreData = false;
        }
        header.setVisibility(GONE);
    }

    @Override
    public void finishRefresh(int delayed) {
        handler.removeCallbacks(endRefresh);
        handler.postDelayed(endRefresh, delayed);
    }

    @Override
    public void finishLoadMore() {
        handler.removeCallbacks(endLoadMore);
        loading = false;
        footer.setVisibility(GONE);
    }

    @Override
    public void finishLoadMore(int delayed) {
        handler.removeCallbacks(endLoadMore);
        handler.postDelayed(endLoadMore, delayed);
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
    }

    /** The content is the one child that is not a state bar. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** Whether the content can scroll on in {@code direction} (negative: up, positive: down). */
    private boolean canScroll(int direction) {
        View content = content();
        if (content instanceof AbsListView) {
            // The rows laid out tell it; a list not laid out yet (no rows) cannot scroll.
            return ((AbsListView) content).canScrollList(direction);
        }
        return content != null && content.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX)) {
                    return false;
                }
                // Take the drag from the content only where it cannot scroll on by itself.
                return !canScroll(dy > 0 ? -1 : 1);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch: keep it, so that a drag can still pull.
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (dy >= pullDistance && !canScroll(-1)) {
                    startRefresh();
                } else if (-dy >= pullDistance && !canScroll(1)) {
                    startLoadMore();
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        if (refreshing || loading || refreshListener == null) {
            return;
        }
        refreshing = true;
        showBar(header, "正在刷新");
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (refreshing || loading || loadMoreListener == null) {
            return;
        }
        if (noMoreData) {
            showBar(footer, "没有更多数据了");
            handler.removeCallbacks(hideFooter);
            handler.postDelayed(hideFooter, NO_MORE_SHOWN_MS);
            return;
        }
        loading = true;
        handler.removeCallbacks(hideFooter);
        showBar(footer, "正在加载");
        loadMoreListener.onLoadMore(this);
    }

    private void showBar(TextView bar, String text) {
        if (bar.getParent() == null) {
            addView(bar);
        }
        bar.setText(text);
        bar.setVisibility(VISIBLE);
    }
}
