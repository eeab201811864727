/*
 * Shows a preview of the user's feed on the discover tab. It fetches one page of dynamics, draws
 * the newest poster's avatar, and shows a hint dot when that item's id differs from the id stored
 * in SPUserInfo. The fetch runs on view creation, each time the tab becomes visible, and when an
 * "update_dynamic_new_message" event arrives. DynamicActivity stores the newest id before posting
 * that event, so the refetch here then finds a match and hides the dot. Network results reach the
 * views only through mHandler.
 */
package com.prinenor.fountain.ui.discover;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.common.Constant;
import com.prinenor.fountain.databinding.FragmentDiscoverBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.model.BaseEvent;
import com.prinenor.fountain.model.DynamicInfo;
import com.prinenor.fountain.model.DynamicUserInfo;
import com.prinenor.fountain.model.ResponseMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseFragment;
import com.prinenor.fountain.ui.discover.activity.DynamicActivity;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscoverFragment extends BaseFragment {
    Context mContext;
    FragmentDiscoverBinding discoverBinding;
    /**
     * Each successful fetch replaces this list outright, and mHandler reads only its first
     * element.
     */
    List<DynamicInfo> dynamicInfoList = new ArrayList<>();

    final int UPDATE_NUMBER=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext=getActivity();
        discoverBinding= DataBindingUtil.inflate(inflater,R.layout.fragment_discover,container,false);
        initView();

        getDynamicData();
        return discoverBinding.getRoot();
    }

    public void initView(){
        discoverBinding.rlDiscoverDynamic.setOnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refetches each time the tab is shown, so the dot follows items posted since the last
        // look; hiding the tab only logs.
        if(isVisibleToUser)getDynamicData();
        MyLibraryUtil.logE("动态："+ isVisibleToUser);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.rl_discover_dynamic){
            startActivity(new Intent(getActivity(), DynamicActivity.class));
        }
    }

    private void getDynamicData(){
        HashMap<String,String>params=new HashMap<>();
        // Asks for one page of the current user's feed, since only its newest item is compared.
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        params.put("param.limit",Constant.ITEM_LIMIT_10);
        params.put("param.page","0");

        HttpConnect.getData("/api/md/userDynamic.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                ResponseMsg<DynamicUserInfo,List<DynamicInfo>>msg=GsonUtil.fromJson(result, new TypeToken<ResponseMsg<DynamicUserInfo, List<DynamicInfo>>>(){}.getType());
                // Any res other than "0" leaves the old list and the views as they were, as does a
                // failed request.
                if(msg.getRes().equals("0")){
                    dynamicInfoList=msg.getList();

                    mHandler.sendEmptyMessage(UPDATE_NUMBER);
                }

            }

            @Override
            public void OnError(Exception e) {

            }
        });
    }
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so the
     * fetched list is applied to the views there rather than on the callback's thread.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case UPDATE_NUMBER:
                    if(dynamicInfoList.size()>0){
                        // The dot shows when the ids differ, for example stored "7" against newest
                        // "9", and hides when they match; an empty list leaves both avatar and dot
                        // untouched.
                        DynamicInfo dynamicInfo=dynamicInfoList.get(0);
                        // The image URL is the server prefix joined with the item's relative path,
                        // with a default avatar shown until it loads.
                        Glide.with(InkApplication.getAppContext()).load(HttpConnect.imageUrl+dynamicInfo.getUserUrl()).placeholder(R.mipmap.touxiang).into(discoverBinding.ivDiscoverImage);
                        //当前数据最新显示，否则
                        if(!dynamicInfo.getId().equals(SPUserInfo.getUserInfo().getDynamicNewId())){
                            discoverBinding.viewDiscoverMessageHit.setVisibility(View.VISIBLE);
                        }else {
                            discoverBinding.viewDiscoverMessageHit.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onEventMainThread(BaseEvent msg) {
        super.onEventMainThread(msg);
        // Any other event message is left to BaseFragment.
        if(msg.getMsg().equals("update_dynamic_new_message")){
            getDynamicData();
        }
    }
}
