/*
 * Shows the red packets that can still be used, fetched by LoadMyPacketInfo with type "1" and
 * shown in an XListView that supports pull-to-refresh and load-more. onActivityCreated builds the
 * views, mData and the adapter, and onResume then empties mData and fetches again, so each return
 * to the fragment starts from an empty list. Each successful response is appended to mData, and
 * the server's count decides whether load-more stays enabled. Each response or failure ends by
 * passing the current state to onComplete.
 */
package com.caldador.yyzd.app.activity.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.activity.user.adapter.MyRedPacektEnableAdapter;
import com.caldador.yyzd.app.activity.user.bean.MyRedPacketBean;
import com.caldador.yyzd.app.dialog.LoadingDialog;
import com.caldador.yyzd.app.fragment.BaseFragment;
import com.caldador.yyzd.app.net.AsyncHttpClientUtil;
import com.caldador.yyzd.app.net.DefaultAsyncCallback;
import com.caldador.yyzd.app.util.AnimationUtil;
import com.caldador.yyzd.app.widget.xlistview.XListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包 可使用Fragment
 */
public class MyRedPacketEnableFragment extends BaseFragment {
    private XListView xlistview;
    private MyRedPacektEnableAdapter mAdapter;
    /**
     * Backing list handed to mAdapter; it is cleared and appended to in place, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<MyRedPacketBean> mData;
    /**
     * Set to 1 on resume and on refresh, and raised by one after each successful response.
     */
    private int pgnm;
    private int state;   //listview 数据请求的类型 0为初始数据请求  1 为下拉刷新 2为上拉加载
    private LoadingDialog mLoadingDlg;
    private View contanierEmpty;
    private TextView empty_txt1;
    private TextView empty_txt2;
    private ImageView nodataimg;
    /**
     * Latest total reported by the server, kept as the text of the response's count field.
     */
    private String count;
    /**
     * Red packet category sent with every request; the used-or-expired fragment sends "2" instead.
     */
    private String type = "1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myredpacket_enable, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        firstLoad();
    }


    @Override
    public void onResume() {
        // Runs after onActivityCreated, so mData, mAdapter and xlistview already exist; it hides
        // the footer, re-enables load-more and empties the list before fetching, so old items
        // never mix with new ones.
        super.onResume();
        xlistview.BottomVisible(false);
        xlistview.setPullLoadEnable(true);
        mData.clear();
        pgnm = 1;
        mAdapter.notifyDataSetChanged();
        initDatas();
    }

    @Override
    protected void initViews() {
        mLoadingDlg = new LoadingDialog(mContext);
        mLoadingDlg.show();

        mData = new ArrayList<MyRedPacketBean>();

        xlistview = (XListView) findViewById(R.id.xlistview);
        contanierEmpty = findViewById(R.id.contanierEmpty);
        nodataimg = (ImageView) findViewById(R.id.NoDataImg);
        empty_txt1 = (TextView) findViewById(R.id.view_empty_txt_1);
        empty_txt2 = (TextView) findViewById(R.id.view_empty_txt_2);
        xlistview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh starts from an empty list, so the response replaces what was shown
                // instead of extending it.
                state = 1;
                pgnm = 1;
                mData.clear();
                mAdapter.notifyDataSetChanged();
                LoadInfo();
            }

            @Override
            public void onLoadMore() {
                // Load-more keeps the existing items and appends the response after them.
                state = 2;
                LoadInfo();
            }

        });

        mAdapter = new MyRedPacektEnableAdapter(mContext, mData);
        xlistview.setAdapter(mAdapter);

    }

    private void firstLoad() {
        // Marks the initial request, empties the list, starts the list's first-refresh display and
        // calls onComplete at once with state 0; the fetch itself is started by onResume.
        state = 0;
        mData.clear();
        mAdapter.notifyDataSetChanged();
        xlistview.firstRefresh();
        onComplete(xlistview, state);
    }

    @Override
    protected void initDatas() {
        LoadInfo();
    }

    private void LoadInfo() {
        // Handles the reply by code: 200 appends the parsed list, 302 calls loginAgain, and any
        // other code shows the empty view only when nothing is loaded yet.
        AsyncHttpClientUtil.getInstance(mContext).LoadMyPacketInfo(type, new DefaultAsyncCallback(mContext, mLoadingDlg) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                System.out.println("---------我的红包："+s);
                try {
                    JSONObject json = new JSONObject(s);
                    int code = json.getInt("code");
                    if (code == 200) {
                        String data = json.getString("data");
                        // TypeToken keeps the generic List<MyRedPacketBean> type so Gson can build
                        // the list from the data array.
                        Type typeOfT = new TypeToken<List<MyRedPacketBean>>() {
                        }.getType();
                        List<MyRedPacketBean> temp = new Gson().fromJson(data, typeOfT);
                        mData.addAll(temp);
                        AnimationUtil.toggleEmptyView(contanierEmpty, false);
                        if (json.getString("count") != null && !json.getString("count").equals("")) {
                            count = json.getString("count");
                            // For example, 10 loaded items with count "25" keeps load-more on,
                            // while 25 items with count "25" shows the footer and turns load-more
                            // off.
                            if (mData.size() < Integer.valueOf(count)) {
                                xlistview.setPullLoadEnable(true);
                            } else {
                                xlistview.BottomVisible(true);
                                xlistview.setPullLoadEnable(false);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        xlistview.setxListViewItemNum(mData.size());
                        pgnm++;
                    } else if (code == 302) {
                        loginAgain();
                    } else {
                        if (mData.size() <= 0) {
                            empty_txt1.setText("还没有可使用的红包哦");
                            empty_txt2.setText("");
                            AnimationUtil.toggleEmptyView(contanierEmpty, true);
                            doguess(getView());
                            goShopping(getView());
                            xlistview.BottomVisible(false);
                        } else {
                            // Items are already on screen, so only the footer is shown and the
                            // list stays.
                            xlistview.BottomVisible(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Called after success, a JSON error or any other code, so onComplete runs
                    // whatever the response held.
                    onComplete(xlistview, state);
                }
            }

            @Override
            public void onFail(int code, String s) {
                super.onFail(code, s);
                // A failed request also reaches onComplete with the current state.
                onComplete(xlistview, state);
            }
        });
    }

}
