/*
 * Edits the name shown for one friend: the field starts from the "name" extra, and the top-right
 * confirm button posts it with the "id" extra as friendId. Only a response with res "0" shows the
 * server's message, returns SET_REMARK_CODE to the caller and closes the screen; any other outcome
 * just hides the loading dialog and leaves the screen open.
 */
package com.prinenor.fountain.ui.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivitySetRemarkBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;

import java.util.HashMap;

/**
 * 功能描述: 设置昵称或者备注名的界面
 */
public class SetRemarkActivity extends BaseActivity {

    Context mContext;
    ActivitySetRemarkBinding setRemarkBinding;            // 设置备注名binding

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setRemarkBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_remark);
        setBaseTitle(getString(R.string.set_remark)); //设置备注名

        getBaseTvTopRight().setVisibility(View.VISIBLE);
        getBaseTvTopRight().setText(getString(R.string.confirm));
        // Routes the confirm tap to this activity's onClick, which matches it by view id.
        getBaseTvTopRight().setOnClickListener(this);
        setRemarkBinding.etSetRemark.setText(getIntent().getStringExtra("name"));
    }

    @Override
    public void onClick(View v) {
        // Lets the base class handle its own views first; only tv_top_right saves here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_top_right: // 保存并给服务器
                setRemark();
                break;
        }
    }

    // 保存并给服务器
    private void setRemark() {
        String remark = setRemarkBinding.etSetRemark.getText().toString();
        // A remark that checkString rejects stops here with a toast, and no request is sent.
        if (MyLibraryUtil.checkString(remark)) {
            MyLibraryUtil.shortToast(mContext, getString(R.string.not_empty));
            return;
        }
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        params.put("param.friendId", getIntent().getStringExtra("id"));
        params.put("param.name", remark);
        HttpConnect.postData("/api/md/updateFriendName.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                dismissDialog();
                ResponseMapMsg msg = GsonUtil.fromJson(result, ResponseMapMsg.class);
                if (msg.getRes().equals("0")) {
                    MyLibraryUtil.shortToast(mContext, msg.getMsg());
                    // The caller has to match this custom result code rather than RESULT_OK; the
                    // returned intent carries no data.
                    setResult(ContactsDetailInfoActivity.SET_REMARK_CODE, new Intent());
                    finish();
                }
            }

            @Override
            public void OnError(Exception e) {
                dismissDialog();
            }
        });
    }
}
