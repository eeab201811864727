/*
 * Shows incoming friend requests and a phone-number user search on one screen. Requests are
 * fetched on every resume into newFriendList. Tapping an entry's accept action sends that entry's
 * apply id to the server. A search replaces the contents of searchFriendInfoList. Network
 * callbacks only change these lists and then post UPDATE or UPDATE_SEARCH to mHandler, which
 * refreshes the matching adapter; for a search it also swaps the request section for the result
 * list. Clearing the search box swaps the two sections back.
 */
package com.prinenor.fountain.ui.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityAddFriendBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.interfaces.OnAdapterClickListener;
import com.prinenor.fountain.model.NewFriendInfo;
import com.prinenor.fountain.model.ResponseListMsg;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.model.SearchFriendInfo;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.prinenor.fountain.ui.contacts.adapter.NewFriendAdapter;
import com.prinenor.fountain.ui.contacts.adapter.SearchFriendAdapter;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddFriendActivity extends BaseActivity {
    ActivityAddFriendBinding friendBinding;
    Context mContext;
    NewFriendAdapter mNewFriendAdapter;
    SearchFriendAdapter mSearchFriendAdapter;
    /**
     * Backing data for NewFriendAdapter. It is cleared and refilled in place and never reassigned,
     * and the position from the adapter's click callback indexes into it.
     */
    List<NewFriendInfo> newFriendList = new ArrayList<>();
    /**
     * Holds at most one entry, because each search clears it and adds only the single user the
     * server returns, if any.
     */
    List<SearchFriendInfo> searchFriendInfoList = new ArrayList<>();
    /**
     * Message codes for mHandler: UPDATE redraws the request list, and UPDATE_SEARCH redraws the
     * search results and shows them in place of the request section.
     */
    final int UPDATE = 0;
    final int UPDATE_SEARCH = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        friendBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_friend);
        setBaseTitle(getString(R.string.add_friend));
        initView();
    }

    public void initView() {
        // The search button starts hidden and appears only once the box has text. tvAddNewFriend
        // is hidden here and never shown again in this class.
        friendBinding.tvAddSearch.setVisibility(View.GONE);
        friendBinding.tvAddNewFriend.setVisibility(View.GONE);
        // Both clicks go to the onClick override below, which first lets BaseActivity handle the
        // view.
        friendBinding.rlAddNearbyFriend.setOnClickListener(this);
        friendBinding.tvAddSearch.setOnClickListener(this);
        friendBinding.rvAddFriendRequest.setLayoutManager(new LinearLayoutManager(mContext));
        mNewFriendAdapter = new NewFriendAdapter(mContext, newFriendList, R.layout.adapter_new_friend);
        mNewFriendAdapter.setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onClick(int position) {
                // The position is a row index into newFriendList, which acceptFriendApply reads
                // directly.
                acceptFriendApply(position);
            }
        });
        friendBinding.rvAddFriendRequest.setAdapter(mNewFriendAdapter);
        friendBinding.rvAddFriendSearch.setLayoutManager(new LinearLayoutManager(mContext));
        mSearchFriendAdapter = new SearchFriendAdapter(mContext, searchFriendInfoList, R.layout.adapter_search_friend);
        friendBinding.rvAddFriendSearch.setAdapter(mSearchFriendAdapter);
        friendBinding.etAddFriendSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Any character shows the search button. Emptying the box hides it and also undoes
                // what UPDATE_SEARCH did: the request section comes back and the search results
                // are hidden.
                if (text.length() > 0) {
                    friendBinding.tvAddSearch.setVisibility(View.VISIBLE);
                } else {
                    friendBinding.tvAddSearch.setVisibility(View.GONE);
                    friendBinding.llAddFriendNew.setVisibility(View.VISIBLE);
                    friendBinding.rvAddFriendSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, not only on creation, so the list is refetched whenever the
        // user returns from another activity.
        getNewFriendDate();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_add_search) {
            searchFriend();
        }
        if (v.getId() == R.id.rl_add_nearby_friend) {
            startActivity(new Intent(mContext, NearbyActivity.class));
        }
    }

    /**
     * 获取新的朋友申请信息
     */
    private void getNewFriendDate() {
        HashMap<String, String> params = new HashMap<>();
        // This needs a stored user, because the result of SPUserInfo.getUserInfo() is dereferenced
        // directly.
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        HttpConnect.getData("/api/md/newFriendApplyList.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                ResponseListMsg<List<NewFriendInfo>> respData = GsonUtil.fromJson(result, new TypeToken<ResponseListMsg<List<NewFriendInfo>>>() {
                }.getType());
                // Only a res of "0" counts as success. Any other res, and OnError, leave the list
                // and the screen unchanged.
                if (respData.getRes().equals("0")) {
                    List<NewFriendInfo> list = respData.getList();
                    newFriendList.clear();
                    newFriendList.addAll(list);
                    // The list is changed here, but the adapter is refreshed only through
                    // mHandler.
                    mHandler.sendEmptyMessage(UPDATE);
                }
            }

            @Override
            public void OnError(Exception e) {

            }
        });
    }

    /**
     * 接受朋友申请
     */
    private void acceptFriendApply(int position) {
        showLoadingDialog();
        final NewFriendInfo friendInfo = newFriendList.get(position);
        HashMap<String, String> params = new HashMap<>();
        params.put("param.applyId", friendInfo.getApplyId());
        HttpConnect.getData("/api/md/friendApplyOk.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                dismissDialog();
                ResponseMapMsg respData = GsonUtil.fromJson(result, ResponseMapMsg.class);
                if (respData.getRes().equals("0")) {
                    MyLibraryUtil.shortToast(mContext, respData.getMsg());
                    // The entry's state is set to "Y" locally and UPDATE redraws the list, with no
                    // second request to the server.
                    friendInfo.setState("Y");
                    mHandler.sendEmptyMessage(UPDATE);
                }
            }

            @Override
            public void OnError(Exception e) {
                dismissDialog();
            }
        });
    }

    /**
     * 搜索用户
     */
    private void searchFriend() {
        showLoadingDialog();
        // 输入搜索的用户手机号码
        String searchPhone = friendBinding.etAddFriendSearch.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>();
        params.put("param.phone", searchPhone);
        HttpConnect.getData("/api/md/searchFriend.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                dismissDialog();
                ResponseMapMsg<SearchFriendInfo> respData = GsonUtil.fromJson(result, new TypeToken<ResponseMapMsg<SearchFriendInfo>>() {
                }.getType());
                if (respData.getRes().equals("0")) {
                    searchFriendInfoList.clear();
                    // The map field holds one user object, not a list.
                    SearchFriendInfo friendInfo = respData.getMap();
                    // Only when checkString returns false for the object is the user added.
                    // Otherwise the list stays empty after the clear above.
                    if (!MyLibraryUtil.checkString(friendInfo)) {
                        searchFriendInfoList.add(friendInfo);
                    }
                    // Sent even when nothing was found, so the request section is hidden and an
                    // empty result list is shown.
                    mHandler.sendEmptyMessage(UPDATE_SEARCH);
                }
            }

            @Override
            public void OnError(Exception e) {
                dismissDialog();
            }
        });
    }

    /**
     * Created with the no-argument constructor on the thread that builds the activity, so its
     * Looper is the main one. Every adapter and view update therefore runs on the main thread,
     * whichever thread the HTTP callbacks arrive on.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE:
                    mNewFriendAdapter.notifyDataSetChanged();
                    break;
                case UPDATE_SEARCH:
                    mSearchFriendAdapter.notifyDataSetChanged();
                    friendBinding.llAddFriendNew.setVisibility(View.GONE);
                    friendBinding.rvAddFriendSearch.setVisibility(View.VISIBLE);
                    break;

            }
        }
    };

}
