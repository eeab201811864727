/*
 * Shows one user's details and offers the action that fits that user's relation to the current
 * user, chosen by the "friendState" extra. A stranger can be sent a friend request, a pending
 * request can be approved, and a friend can be messaged, given a remark or deleted. The "id" extra
 * goes to friendDetails.do for STRANGER and FRIEND, and to newFriendApplyDetails.do as an apply id
 * for FRIEND_REQUEST and IS_ACCEPT_FRIEND. Either load stores friendDetail and posts UPDATE, and
 * mHandler then binds the data to the layout. Every click action reads friendDetail. Approving,
 * deleting and opening chat close the screen.
 */
package com.prinenor.fountain.ui.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityContactsDetailInfoBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.model.FriendDetail;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.prinenor.fountain.ui.chat.ChatActivity;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;
import com.ly.library.widget.ConfirmCancelDialog;

import java.util.HashMap;

public class ContactsDetailInfoActivity extends BaseActivity {
    /**
     * Request code for SetRemarkActivity. onActivityResult reloads the details when a result with
     * data comes back under this code.
     */
    public static int SET_REMARK_CODE = 101;
    ActivityContactsDetailInfoBinding detailInfoBinding;
    Context mContext;
    /**
     * Holds one of the four constants below, read from the "friendState" extra, and defaults to
     * STRANGER when the extra is absent. It decides both the setup in initView and what the main
     * button does in onClick.
     */
    private int friendState = 0;
    private final int STRANGER = 0;
    private final int FRIEND_REQUEST = 1;
    private final int FRIEND = 2;
    private final int IS_ACCEPT_FRIEND = 3;
    FriendDetail friendDetail;
    /**
     * Holds a user id for STRANGER and FRIEND and an apply id for the other two states. It is null
     * if the "id" extra is missing.
     */
    String id = "";
    final int UPDATE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        detailInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_contacts_detail_info);
        friendState = getIntent().getIntExtra("friendState", STRANGER);
        id = getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        setBaseTitle(getString(R.string.detail_info));
        // A state value that matches no constant loads nothing and sets no click listener.
        switch (friendState) {
            case STRANGER:
                // For a stranger the button keeps its layout text, and a tap leads to applyFriend.
                detailInfoBinding.btDetailPass.setOnClickListener(this);
                getDetails();
                break;
            case FRIEND_REQUEST:
                getNewFriendDetails();
                // The request section replaces the stranger section, and the button becomes the
                // approve action.
                detailInfoBinding.llDetailAddRequest.setVisibility(View.VISIBLE);
                detailInfoBinding.llDetailStranger.setVisibility(View.GONE);
                detailInfoBinding.btDetailPass.setText(getString(R.string.pass_validation));
                detailInfoBinding.btDetailPass.setOnClickListener(this);
                break;
            case FRIEND:
                getDetails();
                detailInfoBinding.tvDetailSetRemark.setVisibility(View.VISIBLE);
                detailInfoBinding.btDetailPass.setText(getString(R.string.send_message));
                // For a friend, the top-right icon becomes a delete button that opens the
                // confirmation dialog.
                getBaseIvTopRight().setImageResource(R.mipmap.tongxunlu_xiangqingxinxi_shanchu);
                getBaseIvTopRight().setVisibility(View.VISIBLE);
                getBaseIvTopRight().setOnClickListener(this);
                detailInfoBinding.tvDetailSetRemark.setOnClickListener(this);
                detailInfoBinding.btDetailPass.setOnClickListener(this);
                break;
            case IS_ACCEPT_FRIEND:
                // Set up like FRIEND, except the details are loaded by apply id rather than user
                // id.
                getNewFriendDetails();
                detailInfoBinding.tvDetailSetRemark.setVisibility(View.VISIBLE);
                detailInfoBinding.btDetailPass.setText(getString(R.string.send_message));
                getBaseIvTopRight().setImageResource(R.mipmap.tongxunlu_xiangqingxinxi_shanchu);
                getBaseIvTopRight().setVisibility(View.VISIBLE);
                getBaseIvTopRight().setOnClickListener(this);
                detailInfoBinding.tvDetailSetRemark.setOnClickListener(this);
                detailInfoBinding.btDetailPass.setOnClickListener(this);
                break;
        }
    }

    /**
     * 获取用户详细信息
     */
    private void getDetails() {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        // Both the current user's id and the viewed "id" extra are sent.
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        params.put("param.id", id);
        HttpConnect.getData("/api/md/friendDetails.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                dismissDialog();
                ResponseMapMsg<FriendDetail> respData = GsonUtil.fromJson(result, new TypeToken<ResponseMapMsg<FriendDetail>>() {
                }.getType());
                if (respData.getRes().equals("0")) {
                    // friendDetail is replaced on each successful load. A failed response keeps
                    // any earlier value, so the screen keeps showing the previous data.
                    friendDetail = respData.getMap();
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
     * 获取新的朋友申请信息
     */
    private void getNewFriendDetails() {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        // Only the apply id is sent here, with no current user id.
        params.put("param.applyId", id);
        HttpConnect.getData("/api/md/newFriendApplyDetails.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                dismissDialog();
                ResponseMapMsg<FriendDetail> respData = GsonUtil.fromJson(result, new TypeToken<ResponseMapMsg<FriendDetail>>() {
                }.getType());
                if (respData.getRes().equals("0")) {
                    friendDetail = respData.getMap();
                    mHandler.sendEmptyMessage(UPDATE);
                }
            }

            @Override
            public void OnError(Exception e) {
                dismissDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Until a load has set friendDetail, a tap does nothing.
        if (friendDetail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_detail_set_remark:
                //设置备注和标签
                Intent intentRemark = new Intent(mContext, SetRemarkActivity.class);
                intentRemark.putExtra("name", friendDetail.getName());
                intentRemark.putExtra("id", friendDetail.getId());
                startActivityForResult(intentRemark, SET_REMARK_CODE);
                break;
            case R.id.bt_detail_pass:
                // The main button's action follows friendState. FRIEND and IS_ACCEPT_FRIEND open
                // chat, passing the account as "userId". FRIEND_REQUEST approves the request. Any
                // other state sends a friend request.
                if (friendState == FRIEND || friendState == IS_ACCEPT_FRIEND) {
                    startActivity(new Intent(mContext, ChatActivity.class).putExtra("userId", friendDetail.getAccount()));
                    // Finishing means that going back from chat skips this screen.
                    finish();
                } else if (friendState == FRIEND_REQUEST) {
                    passFriendVerify();
                } else {
                    applyFriend();
                }
                break;
            case R.id.iv_top_right:
                showDeleteFriendDialog();
                break;
        }
    }

    /**
     * 删除好友对话框
     */
    private void showDeleteFriendDialog() {
        // Confirm closes the dialog and then runs deleteFriend. Cancel only closes it.
        final ConfirmCancelDialog confirmCancelDialog = new ConfirmCancelDialog(mContext, getString(R.string.delete_friend));
        confirmCancelDialog.setButtonColor(R.color.gray_99, R.color.orange);
        confirmCancelDialog.setButtonText(getString(R.string.no), getString(R.string.yes));
        confirmCancelDialog.show();
        confirmCancelDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmCancelDialog.dismiss();
                deleteFriend();
            }
        });
        confirmCancelDialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmCancelDialog.dismiss();
            }
        });
    }

    /**
     * 删除好友
     */
    private void deleteFriend() {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        // The loaded detail's id is sent as the friend to remove, not the "id" extra.
        params.put("param.friendId", friendDetail.getId());
        HttpConnect.getData("/api/md/delFriend.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                dismissDialog();
                ResponseMapMsg respData = GsonUtil.fromJson(result, ResponseMapMsg.class);
                if (respData.getRes().equals("0")) {
                    MyLibraryUtil.shortToast(mContext, respData.getMsg());
                    // The screen closes only on a res of "0". A failed reply or OnError leaves it
                    // open.
                    finish();
                }
            }

            @Override
            public void OnError(Exception e) {
                dismissDialog();
            }
        });

    }

    /**
     * 申请添加好友
     */
    private void applyFriend() {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        params.put("param.id", friendDetail.getId());
        HttpConnect.getData("/api/md/friendApply.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                dismissDialog();
                ResponseMapMsg respData = GsonUtil.fromJson(result, ResponseMapMsg.class);
                // Sending a request only shows the server's message, and the screen stays open.
                if (respData.getRes().equals("0")) {
                    MyLibraryUtil.shortToast(mContext, respData.getMsg());
                }
            }

            @Override
            public void OnError(Exception e) {
                dismissDialog();
            }
        });
    }

    /**
     * 验证通过
     */
    private void passFriendVerify() {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        // The apply id is taken from the loaded detail, not from the "id" extra.
        params.put("param.applyId", friendDetail.getApplyId());
        HttpConnect.getData("/api/md/friendApplyOk.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                dismissDialog();
                ResponseMapMsg respData = GsonUtil.fromJson(result, ResponseMapMsg.class);
                if (respData.getRes().equals("0")) {
                    MyLibraryUtil.shortToast(mContext, respData.getMsg());
                    finish();
                }
            }

            @Override
            public void OnError(Exception e) {
                dismissDialog();
            }
        });
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE:
                    // Details that arrive after the screen is gone show nothing: Glide refuses a
                    // destroyed activity.
                    if (isDestroyed()) {
                        break;
                    }
                    detailInfoBinding.setDetail(friendDetail);
                    // The image URL is HttpConnect.imageUrl followed by the detail's url, and the
                    // placeholder shows until the image loads.
                    Glide.with(mContext).load(HttpConnect.imageUrl + friendDetail.getUrl()).placeholder(R.mipmap.ic_defualt_image_300).into(detailInfoBinding.ivDetailHeadImage);
                    // The detail's name is inserted into the request_add_friend format string.
                    detailInfoBinding.tvDetailAddInfo.setText(getString(R.string.request_add_friend, friendDetail.getName()));
                    // The source text comes from the launching intent's "source" extra, not from
                    // the server data.
                    detailInfoBinding.tvDetailSource.setText(getIntent().getStringExtra("source"));
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. Any result that returns data with SET_REMARK_CODE
        // reloads the details the way they were loaded, and a null data leaves them unchanged.
        if (data != null) {
            if (requestCode == SET_REMARK_CODE) {
                // Matches the loader that initView chose for this state: IS_ACCEPT_FRIEND reloads
                // by apply id, and the other states reload through friendDetails.do.
                if (friendState == IS_ACCEPT_FRIEND) {
                    getNewFriendDetails();
                } else {
                    getDetails();
                }
            }
        }
    }
}
