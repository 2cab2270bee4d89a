/*
 * Shows one page at a time of the user's draw records that are still in progress. It also lets a
 * record be put in the list again and opens the main screen on it. Resume, pull-refresh and
 * load-more each set state and pgnm before calling loadData. The reply goes through doRes, which
 * fills the shared mData list that the adapter and the click handlers read. This fragment requests
 * type "2" and pages against the jinxing count.
 */
package com.caldador.yyzd.app.activity.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.activity.user.adapter.IndianaRecordAllAdapter;
import com.caldador.yyzd.app.activity.user.bean.IndianaCountBean;
import com.caldador.yyzd.app.activity.user.bean.IndianaRecordBean;
import com.caldador.yyzd.app.constants.AppIntent;
import com.caldador.yyzd.app.dialog.LoadingDialog;
import com.caldador.yyzd.app.fragment.BaseFragment;
import com.caldador.yyzd.app.net.AsyncHttpClientUtil;
import com.caldador.yyzd.app.net.DefaultAsyncCallback;
import com.caldador.yyzd.app.util.AnimationUtil;
import com.caldador.yyzd.app.util.SharedPreferencesUtil;
import com.caldador.yyzd.app.widget.xlistview.XListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参与记录--进行中
 *
 */
public class IndianaRecordIngFragment extends BaseFragment {

    //状态页面
    private View contanierEmpty;
    /**
     * Texts of the empty-state view, set in doRes's finally block on every reply.
     */
    TextView empty_txt1;
    TextView empty_txt2;

    private XListView xlistview;
    private List<IndianaRecordBean> mData;
    private IndianaRecordAllAdapter mAdapter;

    /**
     * Created and shown in initViews, then given to each request callback.
     */
    private LoadingDialog mLoadingDlg;

    /**
     * 获取type，page
     */
    private String type = "2";
    /**
     * Next page to request. It is 1 after first load or refresh and goes up by one after each
     * code-200 reply. state holds 0 for first load, 1 for refresh and 2 for load-more.
     */
    private int pgnm;
    /**
     * 刷新和加载
     */
    private int state;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_indiana_record_ing, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    /**
     * Runs the whole first-load path on each resume, so coming back from the main screen reloads
     * page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        xlistview.BottomVisible(false);
        xlistview.setPullLoadEnable(true);
        initDatas();
        firstLoad();
    }

    /**
     * Clearing mData and notifying before the request keeps old rows from showing during the
     * reload.
     */
    private void firstLoad() {
        pgnm = 1;
        state = 0;
        mData.clear();
        mAdapter.notifyDataSetChanged();
        xlistview.firstRefresh();
        loadData();
    }

    /**
     * The success and fail paths both close the pending refresh or load-more for the current
     * state, and then reset the empty view from mData.
     */
    private void loadData() {
        AsyncHttpClientUtil.getInstance(mContext).IndianaList(type, pgnm, new DefaultAsyncCallback(mContext, mLoadingDlg) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                doRes(content);
                onComplete(xlistview, state);
                AnimationUtil.toggleEmptyView(contanierEmpty, mData.isEmpty());

            }

            @Override
            public void onFail(int errorNo, String strMsg) {
                super.onFail(errorNo, strMsg);
                onComplete(xlistview, state);
                AnimationUtil.toggleEmptyView(contanierEmpty, mData.isEmpty());
            }

            // Only on first load (state 0), this holds the calling thread for one second after the
            // start message.
            @Override
            public void sendStartMessage() {
                super.sendStartMessage();
                if (state == 0) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Parses data.list into beans and data.count into a count bean. count's jinxing value is taken
     * as the total of in-progress records.
     */
    private void doRes(String content) {
        try {
            JSONObject object = new JSONObject(content);
            int code = object.getInt("code");
            if (code == 200) {
                JSONObject object2 = object.getJSONObject("data");
                String strList = object2.getString("list");
                Type listType = new TypeToken<List<IndianaRecordBean>>() {
                }.getType();
                List<IndianaRecordBean> appList = new Gson().fromJson(strList, listType);
                String strCount = object2.getString("count");
                Type listType2 = new TypeToken<IndianaCountBean>() {
                }.getType();
                IndianaCountBean countBean = new Gson().fromJson(strCount, listType2);
                // States 0 and 1 start a fresh list; state 2 keeps earlier pages and appends.
                if (state != 2) {
                    mData.clear();
                }
                mData.addAll(appList);
                // Example: with jinxing "12" and 10 rows loaded, 10 < 12 keeps load-more on. The
                // next page brings 12, so 12 is not < 12 and the footer shows while load-more is
                // turned off.
                if (mData.size() < Integer.valueOf(countBean.getJinxing())) {
                    xlistview.setPullLoadEnable(true);
                } else {
                    xlistview.BottomVisible(true);
                    xlistview.setPullLoadEnable(false);
                }
                mAdapter.notifyDataSetChanged();
                xlistview.setxListViewItemNum(mData.size());
                // Only a code-200 reply moves the page on. After a failure, load-more retries the
                // same page.
                pgnm++;
            } else if (code == 302) {
                // Code 302 asks for a new login and leaves mData as it was.
                loginAgain();
            } else {
                // For other codes, the footer is shown only when some rows are already loaded.
                if (mData.size() > 0) {
                    xlistview.BottomVisible(true);
                } else {
                    xlistview.BottomVisible(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Always runs, even after a JSONException. It shows the empty view and hooks the root
            // view to doguess and goShopping. The callback's toggle afterwards uses
            // mData.isEmpty() to set the final state.
            empty_txt1.setText("还没有夺宝记录哦");
            empty_txt2.setText("不如先去夺宝试试看");
            AnimationUtil.toggleEmptyView(contanierEmpty, true);
            doguess(getView());
            goShopping(getView());
        }
    }

    @Override
    protected void initViews() {
        mLoadingDlg = new LoadingDialog(mContext);
        mLoadingDlg.show();
        xlistview = (XListView) findViewById(R.id.xlistview);
        empty_txt1 = (TextView) findViewById(R.id.view_empty_txt_1);
        empty_txt2 = (TextView) findViewById(R.id.view_empty_txt_2);
        contanierEmpty = findViewById(R.id.contanierEmpty);
        mData = new ArrayList<>();
        mAdapter = new IndianaRecordAllAdapter(mContext, mData);
        mAdapter.setOnIndianaRecordAllListener(new IndianaRecordAllAdapter.IndianaRecordAllListener() {
            @Override
            public void onLookMyNum(int position) {
                // Adapter callbacks pass the mData index directly, with no offset.
                String shopids = mData.get(position).getShopid();
                Intent intent = AppIntent.getIndianaDetailsActivity(mContext);
                intent.putExtra("SHOP_ID", shopids);
                intent.putExtra("TA", "0");
                startActivity(intent);
            }

            @Override
            public void onGetterInfo(int position) {

            }

            @Override
            public void onAddTo(int position) {
                // Example: jiexiao_time "0", zongrenshu "100" and canyurenshu "100" give 100 - 100
                // = 0. The method returns without writing anything or opening the main screen.
                if (mData.get(position).getJiexiao_time().equals("0")) {
                    if (Integer.valueOf(mData.get(position).getZongrenshu()) - Integer.valueOf(mData.get(position).getCanyurenshu()) == 0) {
                        //此时商品进行到了开奖阶段
                        return;
                    }
                }
                //加入清单
                if (mData.get(position).getXiangou().equals("1")) {
                    // With xiangou "1", zongrenshu is written in both amount slots.
                    SharedPreferencesUtil.writeCar(mContext, mData.get(position).getShopid(), mData.get(position).getZongrenshu(), mData.get(position).getZongrenshu());
                } else if (mData.get(position).getXiangou().equals("2")) {
                    // This branch and the other-values branch below write yunjiage in both slots,
                    // so any xiangou other than "1" is handled the same way.
                    SharedPreferencesUtil.writeCar(mContext, mData.get(position).getShopid(), mData.get(position).getYunjiage(), mData.get(position).getYunjiage());
                } else {
                    SharedPreferencesUtil.writeCar(mContext, mData.get(position).getShopid(), mData.get(position).getYunjiage(), mData.get(position).getYunjiage());
                }
                Intent intent = AppIntent.getMainActivity(mContext);//清单
                // KEY_ACTION 3 is read by the main screen. CLEAR_TOP plus SINGLE_TOP reuses an
                // existing main activity in the task and removes the activities above it, rather
                // than stacking a new one.
                intent.putExtra("KEY_ACTION", 3);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        xlistview.setAdapter(mAdapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = AppIntent.getShopDetailsActivity(mContext);
                // Row clicks come one position after their mData index, so position 1 maps to
                // mData.get(0).
                intent.putExtra("SHOP_ID", mData.get(position - 1).getShopid());
                intent.putExtra("PRIZE_ID", mData.get(position - 1).getQ_uid());
                if (mData.get(position - 1).getXiangou().equals("1")) {
                    intent.putExtra("SHOP_TYPE", "2");
                }
                // Checked second, so yunjiage "10" sets SHOP_TYPE "1" even when xiangou "1"
                // already set "2".
                if (mData.get(position - 1).getYunjiage().equals("10")) {
                    intent.putExtra("SHOP_TYPE", "1");
                }
                startActivity(intent);
            }
        });
        xlistview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Pull-refresh restarts from page 1 and sets state 1, so doRes replaces the list.
                state = 1;
                pgnm = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Load-more leaves pgnm at the page after the last success, and state 2 makes
                // doRes append.
                state = 2;
                loadData();
            }
        });
    }

    @Override
    protected void initDatas() {
    }
}
