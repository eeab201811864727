/*
 * Shows the friend list, loading it through getFriendList when the view is created, whenever the
 * tab becomes visible, and on resume while the tab is visible. Each successful load refills
 * friendList in place and caches each friend's name and full avatar url under their IM account for
 * ChatActivity's lookups. It then refreshes the adapter. Tapping a row passes the friend's id to
 * the detail screen, and the add-friend row opens AddFriendActivity.
 */
package com.prinenor.fountain.ui.contacts;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.FragmentContactsBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.model.FriendDetail;
import com.prinenor.fountain.model.ResponseListMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseFragment;
import com.prinenor.fountain.ui.contacts.activity.AddFriendActivity;
import com.prinenor.fountain.ui.contacts.activity.ContactsDetailInfoActivity;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The contacts tab: the entry to adding friends and the friend list, reloaded whenever the tab
 * shows. A friend opens the detail screen as a friend (friendState 2).
 */
public class ContactsFragment extends BaseFragment {
    Context mContext;
    FragmentContactsBinding contactsBinding;
    FriendAdapter mFriendAdapter;
    /**
     * Backs the adapter. It is cleared and refilled rather than replaced, so the adapter keeps
     * reading the same list.
     */
    List<FriendDetail> friendList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        contactsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_contacts, container, false);
        // Views and adapter exist before the first request goes out, so its callback can notify
        // the adapter.
        initView(contactsBinding.getRoot());
        getFriendList();
        return contactsBinding.getRoot();
    }

    @Override
    public void initView(View view) {
        contactsBinding.rlContactsAddFriend.setOnClickListener(this);
        contactsBinding.rvContactsFriend.setLayoutManager(new LinearLayoutManager(mContext));
        contactsBinding.rvContactsFriend.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mFriendAdapter = new FriendAdapter();
        contactsBinding.rvContactsFriend.setAdapter(mFriendAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before onCreateView has built the binding, so loading
        // waits until the binding exists.
        if (isVisibleToUser && contactsBinding != null) getFriendList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the detail or add-friend screens: a friend may have been deleted or added.
        if (getUserVisibleHint()) getFriendList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rl_contacts_add_friend) {
            startActivity(new Intent(mContext, AddFriendActivity.class));
        }
    }

    /**
     * 获取好友列表
     */
    private void getFriendList() {
        HashMap<String, String> params = new HashMap<>();
        // The request is scoped to the logged-in user taken from the local cache.
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        HttpConnect.getData("/api/md/friendList.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                ResponseListMsg<List<FriendDetail>> msg = GsonUtil.fromJson(result, new TypeToken<ResponseListMsg<List<FriendDetail>>>() {
                }.getType());
                // "0" means success; any other code leaves the previous list and cache as they
                // were.
                if (msg.getRes().equals("0")) {
                    // The list is cleared before addAll so that repeated loads don't pile up
                    // duplicates.
                    friendList.clear();
                    friendList.addAll(msg.getList());
                    // 缓存好友的昵称和头像，聊天界面按环信账号读取
                    for (FriendDetail friend : friendList) {
                        // Friends without an IM account are skipped, since there is no key to
                        // cache them under.
                        if (!MyLibraryUtil.checkString(friend.getAccount())) {
                            // Example: account "a1" with url "x.png" stores the name and imageUrl
                            // + "x.png" under "a1". This is the same full url that the list rows
                            // load.
                            SPUserInfo.getUserInfo().setHXUserInfo(friend.getAccount(), friend.getName(), HttpConnect.imageUrl + friend.getUrl());
                        }
                    }
                    mFriendAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void OnError(Exception e) {

            }
        });
    }

    private class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_contacts_friend, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final FriendDetail friend = friendList.get(position);
            holder.tvName.setText(friend.getName());
            Glide.with(mContext).load(HttpConnect.imageUrl + friend.getUrl()).placeholder(R.mipmap.touxiang).into(holder.ivHead);
            // A new listener is made on each bind to capture this row's friend, because holders
            // are reused for other positions.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ContactsDetailInfoActivity.class);
                    intent.putExtra("id", friend.getId());
                    intent.putExtra("friendState", 2);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return friendList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivHead;
            TextView tvName;

            ViewHolder(View itemView) {
                super(itemView);
                ivHead = (ImageView) itemView.findViewById(R.id.iv_item_friend_head);
                tvName = (TextView) itemView.findViewById(R.id.tv_item_friend_name);
            }
        }
    }
}
