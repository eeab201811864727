/*
 * Binds friend-request rows from the list passed in: a state of exactly "Y" shows the added label,
 * and any other value shows the accept button. Tapping a row opens the contact detail for the
 * request's applyId, with friendState 3 when accepted or 1 otherwise. Tapping accept only reports
 * the row position to the listener set through setOnAdapterClickListener; the owner performs the
 * acceptance.
 */
package com.prinenor.fountain.ui.contacts.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.AdapterNewFriendBinding;
import com.prinenor.fountain.interfaces.OnAdapterClickListener;
import com.prinenor.fountain.model.NewFriendInfo;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.contacts.activity.ContactsDetailInfoActivity;
import com.ly.library.mvvm.recyclerview.BaseBindingAdapter;
import com.ly.library.mvvm.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 功能描述: 新的朋友界面的adapter
 */

public class NewFriendAdapter extends BaseBindingAdapter<NewFriendInfo, AdapterNewFriendBinding> {

    /**
     * Null until setOnAdapterClickListener is called; accept taps are ignored while it is null.
     */
    OnAdapterClickListener listener; // 同意添加好友的监听

    Context mContext;
    /**
     * The same list object given to the base adapter, so rows follow the owner's changes to it.
     */
    List<NewFriendInfo> friendInfoList;

    public NewFriendAdapter(Context context, List mDatas, int layoutId) {
        super(mDatas, layoutId);
        mContext = context;
        friendInfoList = mDatas;
    }

    @Override
    public void onCreateViewHolder(BaseViewHolder holder) {
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<AdapterNewFriendBinding> holder, final int position) {
        NewFriendInfo info = friendInfoList.get(position);
        holder.getBinding().tvItemAddFriendName.setText(info.getName());
        if (info.getState().equals("Y")) { //加好友成功
            holder.getBinding().tvItemAddFriendAccept.setVisibility(View.GONE);
            holder.getBinding().tvItemAddFriendIsAdd.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().tvItemAddFriendAccept.setVisibility(View.VISIBLE);
            holder.getBinding().tvItemAddFriendIsAdd.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(HttpConnect.imageUrl + info.getUrl()).placeholder(R.mipmap.touxiang).into(holder.getBinding().ivItemAddFriendHead);

        // 点击进入好友详情界面
        holder.getBinding().rlItemNewFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item again at tap time, so a state changed in the list after binding
                // still picks the matching friendState.
                NewFriendInfo info = friendInfoList.get(position);
                Intent intent = new Intent(mContext, ContactsDetailInfoActivity.class);
                intent.putExtra("id", info.getApplyId());
                if (info.getState().equals("Y")) { //加好友成功
                    intent.putExtra("friendState", 3);
                } else {
                    intent.putExtra("friendState", 1);
                }
                mContext.startActivity(intent);
            }
        });

        // 点击同意添加该好友
        holder.getBinding().tvItemAddFriendAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes only the position captured at bind time, not the item itself.
                    listener.onClick(position);
                }
            }
        });
        super.onBindViewHolder(holder, position);
    }

    // 设置监听
    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        this.listener = listener;
    }
}
