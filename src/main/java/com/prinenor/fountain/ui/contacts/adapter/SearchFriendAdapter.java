/*
 * Binds user search results: the name, the account number formatted through the telephone_number
 * string, and an avatar built from the image prefix plus the user's path. Tapping a row opens the
 * contact detail for that user's id with friendState 0.
 */
package com.prinenor.fountain.ui.contacts.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.AdapterSearchFriendBinding;
import com.prinenor.fountain.model.SearchFriendInfo;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.contacts.activity.ContactsDetailInfoActivity;
import com.ly.library.mvvm.recyclerview.BaseBindingAdapter;
import com.ly.library.mvvm.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 功能描述: 搜索用户列表加载的适配器
 */
public class SearchFriendAdapter extends BaseBindingAdapter<SearchFriendInfo, AdapterSearchFriendBinding> {
    private Context mContext;
    private List<SearchFriendInfo> friendInfoList;

    public SearchFriendAdapter(Context context, List mDatas, int layoutId) {
        super(mDatas, layoutId);
        mContext = context;
        friendInfoList = mDatas;
    }

    @Override
    public void onCreateViewHolder(BaseViewHolder holder) {
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterSearchFriendBinding> holder, int position) {

        // Declared final so the click listener uses the item bound to this row.
        final SearchFriendInfo info = friendInfoList.get(position);
        holder.getBinding().tvItemSearchName.setText(info.getName());
        // Formats with the application context, so this text does not depend on the context passed
        // to the constructor.
        holder.getBinding().tvItemSearchAccount.setText(InkApplication.getAppContext().getString(R.string.telephone_number, info.getAccount()));
        // A placeholder avatar shows until the image loads.
        Glide.with(mContext).load(HttpConnect.imageUrl + info.getUrl()).placeholder(R.mipmap.touxiang).into(holder.getBinding().ivItemSearchFriend);

        // 进入请求添加好友界面
        holder.getBinding().rlItemSearchFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ContactsDetailInfoActivity.class);
                intent.putExtra("id", info.getId());
                intent.putExtra("friendState", 0);
                mContext.startActivity(intent);
            }
        });
        super.onBindViewHolder(holder, position);
    }
}
