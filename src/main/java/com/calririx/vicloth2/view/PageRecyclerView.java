/*
 * Horizontal grid RecyclerView that snaps to whole pages. setPageSize installs a horizontal
 * GridLayoutManager with the given row count. When scrolling stops, onScrollStateChanged rounds
 * the offset to the nearest multiple of the view width and smooth-scrolls there. PageAdapter is an
 * inner class tied to this view: it passes holder creation and binding to a CallBack and sizes
 * each new item so that mColumns items fill one page width.
 */
package com.calririx.vicloth2.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.List;

/**
 * 横向分页的 RecyclerView: 每页 rows x columns 个 item, 停止滑动时对齐到整页
 */
public class PageRecyclerView extends RecyclerView {
    private int mRows = 1;
    private int mColumns = 1;
    private int mPageMargin = 0;

    public PageRecyclerView(Context context) {
        this(context, null);
    }

    public PageRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Applies the 1x1 defaults, so a layout manager exists before any setPageSize call.
        setPageSize(mRows, mColumns);
    }

    /**
     * 每页的行数和列数
     */
    public void setPageSize(int rows, int columns) {
        mRows = rows;
        mColumns = columns;
        // Only the row count reaches the layout manager. The column count is used only by
        // PageAdapter to compute item width, and each call replaces the layout manager.
        setLayoutManager(new GridLayoutManager(getContext(), rows, GridLayoutManager.HORIZONTAL, false));
    }

    /**
     * item 之间的间距
     */
    public void setPageMargin(int pageMargin) {
        // Read only in onCreateViewHolder, so holders created earlier keep their old width and
        // margins.
        mPageMargin = pageMargin;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        int pageWidth = getWidth();
        if (state == SCROLL_STATE_IDLE && pageWidth > 0) {
            int offset = computeHorizontalScrollOffset();
            // Example: width 1000 and offset 1400 round to page 1, so the view scrolls by -400;
            // offset 1600 rounds to 2000 and scrolls by +400. The next idle state has target equal
            // to offset and stops.
            int target = Math.round((float) offset / pageWidth) * pageWidth;
            if (target != offset) {
                smoothScrollBy(target - offset, 0);
            }
        }
    }

    public interface CallBack {
        RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        void onBindViewHolder(RecyclerView.ViewHolder holder, int position);
    }

    public class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<?> mDataList;
        private CallBack mCallBack;

        public PageAdapter(List<?> dataList, CallBack callBack) {
            mDataList = dataList;
            mCallBack = callBack;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = mCallBack.onCreateViewHolder(parent, viewType);
            int pageWidth = getLayoutManager().getWidth();
            // Before layout the width is 0, so the item keeps the size the callback gave it.
            if (pageWidth > 0) {
                // 一页平分成 mColumns 份, 两边各留半个间距
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                // Example: width 1080, 3 columns and margin 31 give width 329, left 15 and right
                // 16. That totals 360, exactly one third of the page.
                params.width = pageWidth / mColumns - mPageMargin;
                params.leftMargin = mPageMargin / 2;
                params.rightMargin = mPageMargin - mPageMargin / 2;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            mCallBack.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }
    }
}
