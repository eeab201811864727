/*
 * Shows a paged list of users near the device's last known location, fetched from the server in
 * pages of 20. A pull-down and each resume request page 1, load-more requests the page after
 * curPage, and getNearbyFriend gates each request on totalPage and on InkApplication.locationInfo.
 * The response's paging fields overwrite curPage and totalPage, and its items replace nearbyList
 * on page 1 or are appended on later pages. The inner adapter reads the same nearbyList by
 * position, so changes show after notifyDataSetChanged.
 */
package com.prinenor.fountain.ui.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityNearbyBinding;
import com.prinenor.fountain.databinding.AdapterNearbyPeopleBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.model.NearbyFriend;
import com.prinenor.fountain.model.ResponseListMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.ly.library.mvvm.recyclerview.BaseBindingAdapter;
import com.ly.library.mvvm.recyclerview.BaseViewHolder;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NearbyActivity extends BaseActivity {

    ActivityNearbyBinding nearbyBinding; // 附近人 binding
    NearbyAdapter mNearbyAdapter; // 附近人适配器
    Context mContext;
    /**
     * Page size, sent as param.limit on every request.
     */
    private String limit_ITEM = "20";
    /**
     * Last page number the server reported; load-more asks for the page after it. Overwritten by
     * every successful response.
     */
    int curPage = 1;  //当前页数
    /**
     * Set from each response; starts at 1 so the first page request passes the gate in
     * getNearbyFriend.
     */
    int totalPage = 1; //总页数
    /**
     * Backing list shared with mNearbyAdapter; the adapter only reads it, and only the network
     * callback clears or extends it.
     */
    List<NearbyFriend> nearbyList = new ArrayList<NearbyFriend>(); // 附近人集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        nearbyBinding = DataBindingUtil.setContentView(this, R.layout.activity_nearby);
        setBaseTitle(getString(R.string.nearby));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        nearbyBinding.rvNearbyPeople.setLayoutManager(layoutManager);
        nearbyBinding.rvNearbyPeople.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Passes the activity's own list, so the adapter sees every later clear and addAll.
        mNearbyAdapter = new NearbyAdapter(nearbyList, R.layout.adapter_nearby_people);
        nearbyBinding.rvNearbyPeople.setAdapter(mNearbyAdapter);

        nearbyBinding.slNearby.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getNearbyFriend(1);
            }
        });
        nearbyBinding.slNearby.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: after page 2 loads with totalPage 3, this asks for page 3; the next
                // pull asks for page 4, which the gate in getNearbyFriend stops.
                getNearbyFriend(curPage + 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list is reloaded from page 1 each time,
        // not only after onCreate.
        getNearbyFriend(1);
    }

    // 获取附近人信息
    private void getNearbyFriend(final int page) {
        // No request is sent past the last page the server reported, or before a location is
        // known. Load-more is then marked finished and a pull-down ended. A totalPage below 1
        // counts as 1, so the first page always passes this check once a location exists.
        if (totalPage < 1) totalPage = 1;
        if (page > totalPage || InkApplication.locationInfo == null) {
            nearbyBinding.slNearby.setLoadmoreFinished(true);
            nearbyBinding.slNearby.finishLoadmore();
            nearbyBinding.slNearby.finishRefresh();
            return;
        } else nearbyBinding.slNearby.setLoadmoreFinished(false);

        // The dialog is closed through the overridden dismissDialog, which also stops the refresh
        // and load-more indicators.
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        params.put("param.lng", "" + InkApplication.locationInfo.getLongitude());
        params.put("param.lat", "" + InkApplication.locationInfo.getLatitude());
        params.put("param.limit", limit_ITEM);
        params.put("param.page", "" + page);
        HttpConnect.getData("/api/md/nearbyUserList.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                dismissDialog();
                ResponseListMsg<List<NearbyFriend>> msg = GsonUtil.fromJson(result, new TypeToken<ResponseListMsg<List<NearbyFriend>>>() {}.getType());
                // Paging fields are read before res is checked, so even a response with res other
                // than "0" updates curPage and totalPage.
                curPage = Integer.valueOf(msg.getParam().getPage());
                totalPage = Integer.valueOf(msg.getParam().getTotalPage());
                if (msg.getRes().equals("0")) {
                    // Page 1 replaces the whole list, as on pull-down or resume; any other page is
                    // appended after the existing rows.
                    if (page == 1) nearbyList.clear();
                    List<NearbyFriend> list = msg.getList();
                    nearbyList.addAll(list);
                    mNearbyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void OnError(Exception e) {
                dismissDialog();
            }
        });
    }

    @Override
    protected void dismissDialog() {
        super.dismissDialog();
        // Ends both the pull-down and load-more indicators on every response or error, since
        // either gesture may have started the request.
        nearbyBinding.slNearby.finishRefresh();
        nearbyBinding.slNearby.finishLoadmore();
    }

    /**
     * Keeps the list reference handed in at construction and binds each row by position from it.
     */
    private class NearbyAdapter extends BaseBindingAdapter<NearbyFriend, AdapterNearbyPeopleBinding> {

        List<NearbyFriend> nearbyList;

        private NearbyAdapter(List mDatas, int layoutId) {
            super(mDatas, layoutId);
            nearbyList = mDatas;
        }

        @Override
        public void onCreateViewHolder(BaseViewHolder holder) {

        }

        @Override
        public void onBindViewHolder(final BaseViewHolder<AdapterNearbyPeopleBinding> holder, final int position) {
            NearbyFriend nearbyFriend = nearbyList.get(position);
            // The avatar URL is the server image prefix joined with the friend's path; the
            // placeholder shows until the image loads.
            Glide.with(mContext).load(HttpConnect.imageUrl + nearbyFriend.getUrl()).placeholder(R.mipmap.touxiang).into(holder.getBinding().ivItemNearbyHeadImage);
            holder.getBinding().setNearby(nearbyFriend);
            // The cusperson line is hidden when MyLibraryUtil.checkString accepts the value, the
            // same check that rejects an empty remark in SetRemarkActivity.
            if (MyLibraryUtil.checkString(nearbyFriend.getCusperson())) holder.getBinding().tvItemNearbyCusperson.setVisibility(View.GONE);
            else holder.getBinding().tvItemNearbyCusperson.setVisibility(View.VISIBLE);

            // The distance is cut to a whole number of meters before the unit is chosen.
            long distance = nearbyFriend.getDistance().intValue();
            if (distance > 1000) { //大于1km就显示成km单位显示
                // Example: 1499 m gives 1.499, rounded to 1 km; 1500 m rounds to 2 km; exactly
                // 1000 m stays in meters.
                distance = Math.round(distance / 1000.0);
                holder.getBinding().tvItemNearbyDistance.setText(getString(R.string.kilometer_within, distance));
            }else holder.getBinding().tvItemNearbyDistance.setText(getString(R.string.meter_within,distance));

            //点击进入详情
            holder.getBinding().rlItemNearbyPeople.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Opens the contact detail with friendState 0, the same state search
                        // results pass, plus a source tag.
                        Intent intent = new Intent(mContext, ContactsDetailInfoActivity.class);
                        intent.putExtra("id", nearbyList.get(position).getId());
                        intent.putExtra("friendState", 0);
                        intent.putExtra("source", "附近人");
                        startActivity(intent);
                    }
            });
            super.onBindViewHolder(holder, position);
        }
    }
}
