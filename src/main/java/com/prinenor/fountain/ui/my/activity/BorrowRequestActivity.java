/*
 * Loan application screen. onCreate shows the account passed in the "account" extra, formatted
 * through R.string.account, and wires the confirm button to requestBorrow. requestBorrow checks
 * only that the amount field is non-empty, then posts the user id and the amount as param.jine.
 * The server's message is toasted, and the screen closes only when res is "0". A network error
 * just hides the loading dialog.
 */
package com.prinenor.fountain.ui.my.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityBorrowRequestBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;

import java.util.HashMap;

/**
 * 申请借款
 */
public class BorrowRequestActivity extends BaseActivity {

    Context mContext;
    ActivityBorrowRequestBinding requestBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        requestBinding = DataBindingUtil.setContentView(this, R.layout.activity_borrow_request);
        // A missing "account" extra yields null, which is formatted into the string as is.
        requestBinding.tvBorrowAccount.setText(getString(R.string.account, getIntent().getStringExtra("account")));
        setBaseTitle(getString(R.string.borrow_request));
        requestBinding.btnBorrowConfirmRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBorrow();
            }
        });
    }

    /**
     * 申请借款
     */
    private void requestBorrow(){
        String price = requestBinding.etBorrowPrice.getText().toString();
        // Only emptiness is checked. The amount text goes to the server unvalidated and
        // unconverted.
        if (MyLibraryUtil.checkString(price)){
            MyLibraryUtil.shortToast(mContext, getString(R.string.not_empty));
        }else {
            showLoadingDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
            params.put("param.jine", price);

            HttpConnect.postData("/api/md/applyBorrow.do", params, new ResponseCallBackInterface() {
                @Override
                public void OnSuccess(String result) {
                    dismissDialog();
                    // Parsed as a raw ResponseMapMsg because only res and msg are read.
                    ResponseMapMsg msg = GsonUtil.fromJson(result, ResponseMapMsg.class);
                    MyLibraryUtil.shortToast(mContext, msg.getMsg());
                    if (msg.getRes().equals("0")){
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
}
