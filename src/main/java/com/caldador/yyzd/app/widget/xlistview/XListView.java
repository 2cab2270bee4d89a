/*
 * A ListView with a pull-down header and a load-more footer. A drag down at the top grows the
 * header's height by the finger distance divided by 1.8, and a release past mHeaderHeight sets
 * mRefreshing and calls onRefresh. The footer starts a load on tap, or when scrolling reaches the
 * last row. mRefreshing blocks a second pull refresh and, with mLoading, blocks a new load, until
 * the owner calls stopRefresh or stopLoadMore, as BaseActivity.onComplete does.
 */
package com.caldador.yyzd.app.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.util.ScreenUtil;

/**
 * 下拉刷新、上拉加载更多的列表
 * 头部、底部各一个，点击位置 = 数据下标 + 1
 */
public class XListView extends ListView {
	// 下拉距离的阻尼
	private static final float PULL_RATE = 1.8f;

	private View mHeaderContent;
	private TextView mHeaderText;
	/**
	 * Full header height from ScreenUtil.getPixel(context, 60). Pulling past it arms a refresh,
	 * and while refreshing the header is held at this height.
	 */
	private int mHeaderHeight;
	private View mFooterContent;
	private TextView mFooterText;
	private TextView mFooterBottom;

	private IXListViewListener mListener;
	/**
	 * -1 means no gesture is in progress; ACTION_MOVE takes its first position from the event when
	 * it sees -1.
	 */
	private float mLastY = -1;
	private boolean mRefreshing = false;
	private boolean mLoading = false;
	private boolean mEnablePullLoad = false;
	/**
	 * Set by the owner through setxListViewItemNum; while it is 0, scrolling never triggers a
	 * load.
	 */
	private int mItemNum = 0;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// 头部
		View header = inflater.inflate(R.layout.xlistview_header, null);
		mHeaderContent = header.findViewById(R.id.xlistview_header_content);
		mHeaderText = (TextView) header.findViewById(R.id.xlistview_header_text);
		mHeaderHeight = ScreenUtil.getPixel(context, 60);
		// The header content starts collapsed; its layout height is the only record of how far it
		// is pulled.
		setVisibleHeight(0);
		// The header is added as not selectable, so it cannot be clicked as an item, yet it still
		// takes adapter position 0.
		addHeaderView(header, null, false);
		// 底部
		View footer = inflater.inflate(R.layout.xlistview_footer, null);
		mFooterContent = footer.findViewById(R.id.xlistview_footer_content);
		mFooterText = (TextView) footer.findViewById(R.id.xlistview_footer_text);
		mFooterBottom = (TextView) footer.findViewById(R.id.xlistview_footer_bottom);
		// The "view more" text stays hidden until setPullLoadEnable(true).
		mFooterText.setVisibility(View.GONE);
		mFooterText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mEnablePullLoad && !mLoading && !mRefreshing) {
					startLoadMore();
				}
			}
		});
		addFooterView(footer, null, false);
		// 滚动到最后一条时加载更多
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Example: 10 data rows give totalItemCount 12 with header and footer; with
				// firstVisibleItem 5 and visibleItemCount 7, 5 + 7 - 1 = 11 >= 11, so a load
				// starts. The header and footer check requires at least one data row.
				if (mEnablePullLoad && !mLoading && !mRefreshing && mItemNum > 0
						&& totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
						&& firstVisibleItem + visibleItemCount - 1 >= totalItemCount - 1) {
					// mLoading is set at once so further onScroll calls cannot queue a second load
					// before the posted one runs.
					mLoading = true;
					// If the scroll callback fires during a layout pass, the listener call is
					// posted so it runs after layout ends.
					if (isInLayout()) {
						// 布局过程中不直接回调，等布局结束
						post(new Runnable() {
							@Override
							public void run() {
								startLoadMore();
							}
						});
					} else {
						startLoadMore();
					}
				}
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// The down position is recorded here too, because a child may consume ACTION_DOWN, and
			// then onTouchEvent never sees it.
			mLastY = ev.getRawY();
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (mLastY == -1) {
				mLastY = ev.getRawY();
			}
			// dy is measured from the previous event; a 36 px drag adds 36 / 1.8 = 20 px to the
			// header.
			float dy = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// The header is resized only at the top of the list, and only when it is already open
			// or the finger moves down; upward moves shrink an open header, clamped at 0.
			if (getFirstVisiblePosition() == 0 && (getVisibleHeight() > 0 || dy > 0)) {
				setVisibleHeight(getVisibleHeight() + (int) (dy / PULL_RATE));
				if (!mRefreshing) {
					mHeaderText.setText(getVisibleHeight() > mHeaderHeight ? "松开刷新数据" : "下拉刷新");
				}
				// Keeps the list pinned to the top while the header grows.
				setSelection(0);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = -1;
			// Example: released at 70 with mHeaderHeight 60 starts a refresh; at 40 the header
			// collapses, or snaps back to 60 if a refresh is already running.
			if (!mRefreshing && getVisibleHeight() > mHeaderHeight) {
				showRefreshing();
				if (mListener != null) {
					mListener.onRefresh();
				}
			} else if (getVisibleHeight() > 0) {
				// 正在刷新时停在完整高度，否则收起
				setVisibleHeight(mRefreshing ? mHeaderHeight : 0);
			}
			break;
		default:
			break;
		}
		// The event always goes on to super, so normal scrolling and item clicks still work.
		return super.onTouchEvent(ev);
	}

	private int getVisibleHeight() {
		return mHeaderContent.getLayoutParams().height;
	}

	private void setVisibleHeight(int height) {
		ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
		// Negative heights from upward drags are clamped to 0.
		lp.height = height < 0 ? 0 : height;
		mHeaderContent.setLayoutParams(lp);
	}

	private void showRefreshing() {
		mRefreshing = true;
		mHeaderText.setText("正在刷新...");
		setVisibleHeight(mHeaderHeight);
	}

	private void startLoadMore() {
		// mLoading is also set here for the footer-tap path, which skips the scroll listener.
		mLoading = true;
		mFooterText.setText("正在加载...");
		if (mListener != null) {
			mListener.onLoadMore();
		}
	}

	/** 首次加载：只显示刷新状态，不回调 */
	public void firstRefresh() {
		// The caller must start its own first load and call stopRefresh when it is done.
		showRefreshing();
	}

	public void stopRefresh() {
		mRefreshing = false;
		mHeaderText.setText("下拉刷新");
		setVisibleHeight(0);
	}

	public void stopLoadMore() {
		mLoading = false;
		// This only resets the text; to hide the footer when there are no more pages, call
		// setPullLoadEnable(false).
		mFooterText.setText("查看更多");
	}

	/** 是否允许加载更多，关闭时隐藏“查看更多” */
	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		mFooterText.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	/** 显示或隐藏“已经到底了” */
	public void BottomVisible(boolean visible) {
		mFooterBottom.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** 当前条目数，大于0时才显示底部 */
	public void setxListViewItemNum(int num) {
		mItemNum = num;
		// The whole footer, including the bottom hint, is hidden while num is 0.
		mFooterContent.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
