/*
 * Lists the signed-in user's own posts in a paged RecyclerView, under a header that shows their
 * name, avatar and cover. Every load goes through getDynamicData, which fetches one page from
 * /api/md/userPhoto.do. Its callback replaces or extends infoList, takes curPage and totalPage
 * from the server, stores the header data and posts UPDATE to mHandler, which redraws the header
 * and the list on the main thread. onResume and pull-to-refresh request page 1, and load-more
 * requests curPage + 1. A new cover picked in ChangeCoverActivity comes back as a path and is
 * shown through UPDATE_COVER.
 */
package com.prinenor.fountain.ui.discover.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.prinenor.fountain.R;
import com.prinenor.fountain.common.Constant;
import com.prinenor.fountain.databinding.ActivityDynamicSelfBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.interfaces.OnAdapterClickListener;
import com.prinenor.fountain.interfaces.OnDialogClickListener;
import com.prinenor.fountain.model.DynamicInfo;
import com.prinenor.fountain.model.DynamicUserInfo;
import com.prinenor.fountain.model.ResponseMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.prinenor.fountain.ui.discover.adapter.MyDynamicAdapter;
import com.prinenor.fountain.widget.DeleteMessageDialog;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的动态
 */
public class MyDynamicActivity extends BaseActivity {

    Context mContext;
    MyDynamicAdapter mDynamicAdapter;
    ActivityDynamicSelfBinding dynamicBinding;
    DynamicUserInfo userInfo = new DynamicUserInfo();

    List<DynamicInfo> infoList = new ArrayList<>();
    /**
     * curPage is the last page the server confirmed and totalPage is the page count it reported;
     * both start at 1 so the first request passes the check in getDynamicData.
     */
    int curPage = 1, totalPage = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        dynamicBinding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_self);
        initView();
    }

    protected void initView() {
        setBaseTitle(getString(R.string.my_photo_albums));
        dynamicBinding.rvDynamicSelfInfo.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built on infoList itself, so the callback's clear and addAll change what
        // it shows, and notifyDataSetChanged in the UPDATE message has to follow each change.
        mDynamicAdapter = new MyDynamicAdapter(mContext, infoList, R.layout.adapter_my_dynamic);
        mDynamicAdapter.setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes infoList directly, so the list and the adapter have to stay in
                // step.
                startActivity(new Intent(mContext, DynamicDetailsActivity.class)
                        .putExtra("dynamicId", infoList.get(position).getId()));
            }
        });
        dynamicBinding.rvDynamicSelfInfo.setAdapter(mDynamicAdapter);

        dynamicBinding.slDynamicSelf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDynamicData(1);
            }
        });
        dynamicBinding.slDynamicSelf.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // When curPage already equals totalPage, the next page is out of range and
                // getDynamicData only closes the load-more footer without sending a request.
                getDynamicData(curPage + 1);
            }
        });

        dynamicBinding.ivDynamicSelfHeadImage.setOnClickListener(this);
        dynamicBinding.ivDynamicSelfBgImage.setOnClickListener(this);
        dynamicBinding.tvDynamicSelfRelease.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading page 1 on every resume picks up a post just made in ReleaseDynamicActivity, or
        // any other change made while the screen was hidden.
        getDynamicData(1);
    }

    /**
     * 获取动态数据
     */
    private void getDynamicData(final int page) {
        // A server count of 0, as for a user with no posts, is raised to 1 so that page 1 can
        // always be requested and a refresh still reaches the server.
        if (totalPage < 1) {
            totalPage = 1;
        }

        // Example: with curPage 3 and totalPage 3, load-more asks for page 4, which fails this
        // test and goes to the else branch.
        if (page <= totalPage) {
            showLoadingDialog();
            dynamicBinding.slDynamicSelf.finishLoadmore(false);
            HashMap<String, String> params = new HashMap<>();
            params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
            params.put("param.limit", Constant.ITEM_LIMIT_10);
            params.put("param.page", "" + page);

            HttpConnect.getData("/api/md/userPhoto.do", params, new ResponseCallBackInterface() {
                @Override
                public void OnSuccess(String result) {
                    // The overridden dismissDialog also stops the refresh and load-more
                    // animations, so both callbacks end the pull gesture.
                    dismissDialog();
                    ResponseMsg<DynamicUserInfo, List<DynamicInfo>> msg = GsonUtil.fromJson(result,
                            new TypeToken<ResponseMsg<DynamicUserInfo, List<DynamicInfo>>>() {
                            }.getType());
                    // Any res other than "0" leaves the list, the page counters and the header
                    // untouched, and shows nothing to the user.
                    if (msg.getRes().equals("0")) {
                        if (page == 1) {
                            // Only page 1 clears the list, so a refresh replaces it while later
                            // pages are appended after it.
                            infoList.clear();
                        }
                        // The counters come from the server's reply rather than from the requested
                        // page; Integer.valueOf throws if either field is not a number.
                        curPage = Integer.valueOf(msg.getParam().getPage());
                        totalPage = Integer.valueOf(msg.getParam().getTotalPage());
                        List<DynamicInfo> list = msg.getList();
                        infoList.addAll(list);
                        userInfo = msg.getMap();
                        mHandler.sendEmptyMessage(UPDATE);
                    }

                }

                @Override
                public void OnError(Exception e) {
                    dismissDialog();
                }
            });
        } else {
            dynamicBinding.slDynamicSelf.finishLoadmore(true);
            dynamicBinding.slDynamicSelf.finishLoadmore();
        }
    }

    final int UPDATE = 0;
    final int UPDATE_COVER = 1;
    /**
     * The handler is created while the activity is constructed on the main thread, so its messages
     * are handled on the main looper, where views may be touched.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE:
                    // The header is skipped when the response had no map or the screen is gone
                    // (Glide refuses a destroyed activity), but the list is still refreshed.
                    if (userInfo != null && !isDestroyed()){
                        dynamicBinding.tvDynamicSelfName.setText(userInfo.getName());
                        // Server image paths are relative and are joined to HttpConnect.imageUrl;
                        // the placeholder shows until the image has loaded.
                        Glide.with(mContext).load(HttpConnect.imageUrl+userInfo.getUrl())
                                .placeholder(R.mipmap.touxiang).into(dynamicBinding.ivDynamicSelfHeadImage);
                        Glide.with(mContext).load(HttpConnect.imageUrl+userInfo.getFmUrl())
                                .placeholder(R.mipmap.ic_defualt_image_720).into(dynamicBinding.ivDynamicSelfBgImage);
                    }

                    mDynamicAdapter.notifyDataSetChanged();
                    break;
                case UPDATE_COVER:
                    String path = (String) msg.obj;
                    // The returned path is loaded as given, without the imageUrl prefix used for
                    // server images.
                    Glide.with(mContext).load(path).into(dynamicBinding.ivDynamicSelfBgImage);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_dynamic_self_bg_image:
                // Tapping the cover first asks for confirmation; only the dialog's click starts
                // ChangeCoverActivity for a result.
                DeleteMessageDialog dialog = new DeleteMessageDialog(mContext, getString(R.string.change_cover));
                dialog.show();
                dialog.setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick() {
                        startActivityForResult(new Intent(mContext, ChangeCoverActivity.class), ChangeCoverActivity.CHANGE_COVER_CODE);
                    }
                });
                break;
            case R.id.tv_dynamic_self_release:
                startActivity(new Intent(mContext, ReleaseDynamicActivity.class));
                break;
        }
    }

    /**
     * Every load path calls this, so ending the dialog also ends whichever refresh or load-more
     * indicator is running.
     */
    @Override
    protected void dismissDialog() {
        super.dismissDialog();
        dynamicBinding.slDynamicSelf.finishLoadmore();
        dynamicBinding.slDynamicSelf.finishRefresh();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cover only changes when both the request code and ChangeCoverActivity's result code
        // are CHANGE_COVER_CODE.
        if (resultCode == ChangeCoverActivity.CHANGE_COVER_CODE && data != null && requestCode == ChangeCoverActivity.CHANGE_COVER_CODE) {
            Message message = mHandler.obtainMessage();
            message.what = UPDATE_COVER;
            // The cover location travels in the "path" extra set by ChangeCoverActivity.
            message.obj = data.getStringExtra("path");
            mHandler.sendMessage(message);
        }
    }

}
