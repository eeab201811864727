/*
 * Changes the signed-in user's password. onCreate binds the layout, and the confirm button runs
 * sendModifyPassword. That method checks the three input fields locally and only then posts the
 * user id with the old and new passwords to the server. A loading dialog stays up until either
 * callback fires, and the screen closes itself only when the server answers with result code "0".
 */
package com.prinenor.fountain.ui.my.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityModifyPasswordBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;

import java.util.HashMap;

public class ModifyPasswordActivity extends BaseActivity {
    ActivityModifyPasswordBinding modifyPasswordBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reaches the confirm button through it.
        modifyPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_modify_password);
        initView();
    }

    private void initView() {
        setBaseTitle(getString(R.string.modify_password));
        modifyPasswordBinding.btModifyPswConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendModifyPassword();
            }
        });
    }

    private void sendModifyPassword() {
        String oldPassword = modifyPasswordBinding.etModifyPswOld.getText().toString();
        String newPassword = modifyPasswordBinding.etModifyPswNew.getText().toString();
        String confirmPassword = modifyPasswordBinding.etModifyPswConfirm.getText().toString();
        // checkString is applied only to the old and new passwords. The confirmation field is
        // covered by the equality test below, so an entry that differs from the new one by any
        // character, including case or a trailing space, is rejected.
        if (MyLibraryUtil.checkString(oldPassword) || MyLibraryUtil.checkString(newPassword)) {
            MyLibraryUtil.shortToast(this, getString(R.string.password_not_empty));
        } else if (!newPassword.equals(confirmPassword)) {
            MyLibraryUtil.shortToast(this, getString(R.string.password_atypism));
        } else {
            // Both OnSuccess and OnError dismiss this dialog.
            showLoadingDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
            params.put("param.oldPassword", oldPassword);
            params.put("param.password", newPassword);
            HttpConnect.postData("/api/md/updatePwd.do", params, new ResponseCallBackInterface() {
                @Override
                public void OnSuccess(String result) {
                    dismissDialog();
                    // The server's message is shown whatever the result code. Only "0" closes the
                    // screen; any other code leaves the fields as typed for another try.
                    ResponseMapMsg msg = GsonUtil.fromJson(result, ResponseMapMsg.class);
                    MyLibraryUtil.shortToast(ModifyPasswordActivity.this, msg.getMsg());
                    if (msg.getRes().equals("0")) {
                        finish();
                    }
                }

                @Override
                public void OnError(Exception e) {
                    // A network failure only hides the dialog: no message is shown and the screen
                    // stays open.
                    dismissDialog();
                }
            });
        }

    }
}
