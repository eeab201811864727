/*
 * Shows the user's messages as a paged list, with pull-to-refresh and load-more. A refresh asks
 * for page 1, which replaces the list. A load-more asks for curPage + 1. Each successful reply
 * resets curPage and totalPage from the server's paging fields. systemMessageList is the same list
 * the adapter binds from, so the callbacks change it in place and then notify the adapter.
 * dismissDialog is overridden so that every reply, success or error, also ends the refresh and
 * load-more animations.
 */
package com.prinenor.fountain.ui.messge.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.prinenor.fountain.R;
import com.prinenor.fountain.common.Constant;
import com.prinenor.fountain.databinding.ActivitySystemMessageBinding;
import com.prinenor.fountain.databinding.AdapterSystemMessageBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.model.ResponseListMsg;
import com.prinenor.fountain.model.SystemMessage;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.ly.library.mvvm.recyclerview.BaseBindingAdapter;
import com.ly.library.mvvm.recyclerview.BaseViewHolder;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SystemMessageActivity extends BaseActivity{

    ActivitySystemMessageBinding systemMessageBinding;
    SystemMessageAdapter messageAdapter;
    
    /**
     * This instance is handed to the adapter. Clear it and add to it, but never reassign it, or
     * the adapter keeps showing the old list.
     */
    List<SystemMessage> systemMessageList = new ArrayList<>();

    /**
     * Both start at 1, so the first request for page 1 passes the bound check before any reply has
     * arrived.
     */
    int curPage = 1;
    int totalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        systemMessageBinding = DataBindingUtil.setContentView(this, R.layout.activity_system_message);

        initView();
        // The first load goes through the same path as a pull-to-refresh.
        getSystemMessage(1);
    }

    public void initView() {
        setBaseTitle(getString(R.string.message));

        systemMessageBinding.rvSystemMessage.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new SystemMessageAdapter(systemMessageList, R.layout.adapter_system_message);
        systemMessageBinding.rvSystemMessage.setAdapter(messageAdapter);

        systemMessageBinding.slSystemMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getSystemMessage(1);
            }
        });

        systemMessageBinding.slSystemMessage.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Based on the page the server last reported. For example, with curPage 2 and
                // totalPage 2, this asks for page 3, which takes the else branch and sends no
                // request.
                getSystemMessage(curPage+1);

            }
        });
    }

    public void getSystemMessage(final int page) {
        // A totalPage of 0 from the server (for example, no messages) is raised to 1, so a later
        // refresh of page 1 still makes a request.
        if (totalPage < 1){
            totalPage = 1;
        }
        // While the page asked for is within totalPage, a request is made. Once past it, load-more
        // is closed.
        if (page <= totalPage) {
            showLoadingDialog();
            systemMessageBinding.slSystemMessage.finishLoadmore(false);
            HashMap<String, String> params = new HashMap<>();
            // The user id comes from stored login info, so the list belongs to the signed-in
            // account.
            params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
            params.put("param.limit", Constant.ITEM_LIMIT_10);
            params.put("param.page", String.valueOf(page));
            HttpConnect.getData("/api/md/userMessages.do", params, new ResponseCallBackInterface() {
                @Override
                public void OnSuccess(String result) {
                    dismissDialog();
                    ResponseListMsg<List<SystemMessage>> msg = GsonUtil.fromJson(result, new TypeToken<ResponseListMsg<List<SystemMessage>>>(){}.getType());
                    // Any res other than "0" leaves the list and the paging as they were. The
                    // dialog has already been closed.
                    if (msg.getRes().equals("0")) {
                        // The paging values are parsed from strings in the reply. A value that is
                        // not numeric throws NumberFormatException here.
                        curPage = Integer.valueOf(msg.getParam().getPage());
                        totalPage = Integer.valueOf(msg.getParam().getTotalPage());
                        List<SystemMessage> list = msg.getList();
                        // Page 1 empties the list first, so a refresh replaces the items instead
                        // of appending the same ones again.
                        if (page == 1){
                            systemMessageList.clear();
                            messageAdapter.notifyDataSetChanged();
                        }
                        systemMessageList.addAll(list);
                        messageAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void OnError(Exception err) {
                    dismissDialog();
                }
            });
        }else{
            systemMessageBinding.slSystemMessage.finishLoadmore();
            systemMessageBinding.slSystemMessage.finishLoadmore(true);
        }
    }

    @Override
    protected void dismissDialog() {
        super.dismissDialog();
        systemMessageBinding.slSystemMessage.finishRefresh();
        systemMessageBinding.slSystemMessage.finishLoadmore();
    }

    /**
     * Binds each row's layout variable to its SystemMessage. It keeps its own reference to the
     * list passed in, which is the activity's shared list.
     */
    private class SystemMessageAdapter extends BaseBindingAdapter<SystemMessage, AdapterSystemMessageBinding> {

        List<SystemMessage> systemMessageList;
        private SystemMessageAdapter(List<SystemMessage> mDatas, int layoutId) {
            super(mDatas, layoutId);
            systemMessageList = mDatas;
        }

        @Override
        public void onCreateViewHolder(BaseViewHolder holder) {
        }

        @Override
        public void onBindViewHolder(BaseViewHolder<AdapterSystemMessageBinding> holder, int position) {

            // The item is set on the binding before the base class binds, so the row shows the
            // message at this position.
            holder.getBinding().setSystemMessage(systemMessageList.get(position));

            super.onBindViewHolder(holder, position);
        }
    }
}
