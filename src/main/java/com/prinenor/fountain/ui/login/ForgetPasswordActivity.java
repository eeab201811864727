/*
 * Lets a user reset a forgotten password. One button asks the server to send a verification code
 * to an 11-character phone number and starts a 60-second countdown; another sends the phone, new
 * password and code to the server. A Handler created on the main thread drives the countdown by
 * scheduling its next tick once a second. isSendCode, shared by the handler and the click code,
 * blocks new code requests while the countdown runs. The password field toggles between masked and
 * plain text, and destroying the screen cancels any pending tick.
 */
package com.prinenor.fountain.ui.login;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityForgetPasswordBinding;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;

import java.util.HashMap;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {
    ActivityForgetPasswordBinding forgetPasswordBinding;
    Context mContext;
    /**
     * True when a new code may be requested. It is cleared when a countdown starts and set again
     * when the countdown ends.
     */
    boolean isSendCode = true;
    /**
     * Seconds left in the countdown, reset to 60 before each countdown.
     */
    int MAX_TIME = 60;
    final int UPDATE_TIME = 1;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_TIME:
                    // Each tick decrements, shows the new value and schedules the next tick a
                    // second later. Starting from 60, the label runs from 59s down to 1s, and the
                    // tick that finds 1 restores the send label, so a countdown lasts about 59
                    // seconds.
                    if (MAX_TIME > 1) {
                        isSendCode = false;
                        MAX_TIME--;
                        forgetPasswordBinding.tvForgetVerificationCode.setText(MAX_TIME + "s");
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(UPDATE_TIME);
                            }
                        }, 1000);
                    } else {
                        isSendCode = true;
                        forgetPasswordBinding.tvForgetVerificationCode.setText(getString(R.string.send_security_code));
                    }
                    break;
            }
        }
    };

    boolean isHidPsw = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        forgetPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password);

        forgetPasswordBinding.tvForgetVerificationCode.setOnClickListener(this);
        forgetPasswordBinding.ivForgetHid.setOnClickListener(this);
        forgetPasswordBinding.btForgetReset.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the queued tick and its runnable so no countdown step touches the views after
        // the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }


    public void hidPassword() {
        // isHidPsw starts true, so the first tap reveals the password and the next one masks it
        // again.
        if (isHidPsw) {
            isHidPsw = false;
            forgetPasswordBinding.etForgetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            isHidPsw = true;
            forgetPasswordBinding.etForgetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. The switch below then acts on the three views
        // that onCreate registered with this activity as their listener.
        super.onClick(v);
        switch (v.getId()) {
            //发送验证码
            case R.id.tv_forget_verification_code:
                // A code request goes out only when onClickMore returns false and no countdown is
                // running, so taps during the countdown are ignored.
                if (!MyLibraryUtil.onClickMore()) {
                    if (isSendCode) {
                        sendVerCode();
                    }
                }
                break;

            //显示隐藏密码
            case R.id.iv_forget_hid:
                hidPassword();
                break;

            //重置密码
            case R.id.bt_forget_reset:
                resetPassword();

                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerCode() {
        String phone = forgetPasswordBinding.etForgetPhone.getText().toString();
        // The number must be non-empty and exactly 11 characters long; only the length is checked,
        // not whether the characters are digits. A 10-character entry just shows the error toast
        // and starts nothing.
        if (MyLibraryUtil.checkString(phone) || phone.length() != 11) {
            MyLibraryUtil.shortToast(mContext, getString(R.string.phone_error));
        } else {
            //可以执行发送验证码代码
            isSendCode = false;
            // isSendCode is cleared just above, so a second tap before the first tick runs is
            // already blocked.
            MAX_TIME = 60;
            // The countdown starts before the request is sent and runs to the end whatever the
            // answer, because both callbacks below are empty.
            mHandler.sendEmptyMessage(UPDATE_TIME);

            HashMap<String, String> map = new HashMap<>();
            // The number goes to the server under the key param.mobile.
            map.put("param.mobile", phone);
            HttpConnect.getData("/util/forgotMobileValidateCode.do", map, new ResponseCallBackInterface() {
                @Override
                public void OnSuccess(String result) {
                }

                @Override
                public void OnError(Exception e) {
                }
            });
        }
    }

    /**
     * 重置密码
     */
    public void resetPassword() {
        String phone = forgetPasswordBinding.etForgetPhone.getText().toString();
        String password = forgetPasswordBinding.etForgetPassword.getText().toString();
        String verCode = forgetPasswordBinding.etForgetSecurity.getText().toString();
        // One message covers an empty phone or an empty password, and both are checked before the
        // code.
        if (MyLibraryUtil.checkString(phone) || MyLibraryUtil.checkString(password)) {
            MyLibraryUtil.shortToast(mContext, getString(R.string.phone_empty));
        } else {
            if (MyLibraryUtil.checkString(verCode)) {
                MyLibraryUtil.shortToast(mContext, getString(R.string.verification_code_empty));
            } else {
                // The loading dialog is dismissed in both callbacks below.
                showLoadingDialog();
                HashMap<String, String> map = new HashMap<>();
                map.put("param.username", phone);
                map.put("param.password", password);
                map.put("param.validcode", verCode);
                HttpConnect.getData("/api/login/updatePass.do", map, new ResponseCallBackInterface() {
                    @Override
                    public void OnSuccess(String result) {
                        dismissDialog();
                        MyLibraryUtil.logE("成功返回：" + result);

                        ResponseMapMsg responseMsg = GsonUtil.fromJson(result, ResponseMapMsg.class);
                        // Any res other than "0" dismisses the dialog and leaves the screen open
                        // with no message.
                        if (responseMsg.getRes().equals("0")) {
                            // The server's message is shown only if checkString does not flag it.
                            if (!MyLibraryUtil.checkString(responseMsg.getMsg())) {
                                MyLibraryUtil.shortToast(mContext, responseMsg.getMsg());
                            }
                            // The screen closes only when the reset is accepted.
                            finish();
                        }
                    }

                    @Override
                    public void OnError(Exception e) {
                        dismissDialog();
                        // Failures are only logged. The user sees the dialog close and nothing
                        // else.
                        MyLibraryUtil.logE("失败返回：" + e.toString());
                    }
                });
            }
        }
    }
}
