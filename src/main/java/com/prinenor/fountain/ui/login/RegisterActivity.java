/*
 * Registers a new account with phone, password and SMS code. When LoginActivity passes a
 * ThirdLoginInfo as "thirdInfo", it instead binds that platform identity to a new account. The
 * send-code button starts a countdown that mHandler drives by re-posting UPDATE_TIME once a
 * second, and isSendCode blocks new code requests until the countdown ends. The register button
 * checks the fields and the protocol checkbox, then calls register or thirdRegister depending on
 * mThirdLoginInfo. Both end in onRegisterResult, which for a third-party account that the server
 * returns stores the session, opens MainActivity and logs into the chat server.
 */
package com.prinenor.fountain.ui.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityRegisterBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.model.BaseEvent;
import com.prinenor.fountain.model.LoginInfo;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.model.ThirdLoginInfo;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.MainActivity;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.FileUtils;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity {
    Context mContext;
    ActivityRegisterBinding registerBinding;
    /**
     * The protocol checkbox starts checked. Registration is refused while this is false.
     */
    boolean isSelectProtocol = true;
    /**
     * False while the countdown runs, so repeated taps on the send-code button are ignored.
     */
    boolean isSendCode = true;
    /**
     * Seconds left in the countdown. sendVerCode resets it to 60 before each request.
     */
    int MAX_TIME = 60;
    final int UPDATE_TIME = 1;
    private ThirdLoginInfo mThirdLoginInfo;
    /**
     * Each UPDATE_TIME decrements MAX_TIME, shows it and schedules the next tick 1000 ms later.
     * Starting from 60, the button shows "59s", then "58s", down to "1s". The next message finds
     * MAX_TIME at 1, restores the label and sets isSendCode back to true.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_TIME:
                    if (MAX_TIME > 1) {
                        isSendCode = false;
                        MAX_TIME--;
                        registerBinding.tvRegisterSendSecurity.setText(MAX_TIME + "s");
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(UPDATE_TIME);
                            }
                        }, 1000);
                    } else {
                        isSendCode = true;
                        registerBinding.tvRegisterSendSecurity.setText(getString(R.string.send_security_code));
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        registerBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        // Null when this screen is opened from the login screen's register link. Non-null when
        // thirdLogin got res "2", which switches the screen to third-party registration.
        mThirdLoginInfo = (ThirdLoginInfo) getIntent().getSerializableExtra("thirdInfo");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so the handler does not update the binding after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    boolean isHidPsw = true;

    public void hidPassword() {
        if (isHidPsw) {
            isHidPsw = false;
            registerBinding.etRegisterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            isHidPsw = true;
            registerBinding.etRegisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void initView() {
        registerBinding.ivRegisterBack.setOnClickListener(this);
        registerBinding.tvRegisterSendSecurity.setOnClickListener(this);
        registerBinding.ivRegisterHidPsw.setOnClickListener(this);
        registerBinding.ivRegisterProtocol.setOnClickListener(this);
        registerBinding.tvRegisterProtocol.setOnClickListener(this);
        registerBinding.btRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_register_back:
                finish();
                break;
            case R.id.tv_register_send_security:
                // A code is requested only if the click passes onClickMore and no countdown is
                // running.
                if (!MyLibraryUtil.onClickMore()) {
                    if (isSendCode) {
                        sendVerCode();
                    }
                }
                break;
            case R.id.iv_register_hid_psw:
                hidPassword();
                break;
            case R.id.iv_register_protocol:
                // Toggles the checkbox state and its image: pre when unchecked, xuanpre when
                // checked.
                if (isSelectProtocol) {
                    registerBinding.ivRegisterProtocol.setImageResource(R.mipmap.pre);
                    isSelectProtocol = false;
                } else {
                    isSelectProtocol = true;
                    registerBinding.ivRegisterProtocol.setImageResource(R.mipmap.xuanpre);
                }
                break;
            case R.id.tv_register_protocol:
                startActivity(new Intent(mContext, RegisterProtocolActivity.class));
                break;
            case R.id.bt_register:
                String phone = registerBinding.etRegisterPhone.getText().toString();
                String password = registerBinding.etRegisterPassword.getText().toString();
                String verCode = registerBinding.etRegisterVerification.getText().toString();
                // Checks run in order: phone and password, then the verification code, then the
                // protocol. Only the first failure is toasted, and nothing is sent.
                if (MyLibraryUtil.checkString(phone) || MyLibraryUtil.checkString(password)) {
                    MyLibraryUtil.shortToast(mContext, getString(R.string.phone_empty));
                } else if (MyLibraryUtil.checkString(verCode)) {
                    MyLibraryUtil.shortToast(mContext, getString(R.string.verification_code_empty));
                } else if (!isSelectProtocol) {
                    MyLibraryUtil.shortToast(mContext, getString(R.string.select_protocol));
                } else {
                    if (mThirdLoginInfo == null) {
                        register(phone, password, verCode);
                    } else {
                        thirdRegister(phone, password, verCode);
                    }
                }
                break;
        }
    }

    private void sendVerCode() {
        String phone = registerBinding.etRegisterPhone.getText().toString();
        // The phone must have exactly 11 characters. A 10-digit entry, for example, only shows
        // phone_error and starts no countdown.
        if (MyLibraryUtil.checkString(phone) || phone.length() != 11) {
            MyLibraryUtil.shortToast(mContext, getString(R.string.phone_error));
        } else {
            // The countdown starts before the request is sent and keeps running even if the
            // request fails.
            isSendCode = false;
            MAX_TIME = 60;
            // The first tick runs at once, so the button switches to "59s" right away.
            mHandler.sendEmptyMessage(UPDATE_TIME);
            HashMap<String, String> map = new HashMap<>();
            map.put("param.mobile", phone);
            HttpConnect.getData("/util/regMobileValidateCode.do", map, new ResponseCallBackInterface() {
                @Override
                public void OnSuccess(String result) {
                    ResponseMapMsg msg = GsonUtil.fromJson(result, ResponseMapMsg.class);
                    // Only a non-"0" reply is toasted. Network errors are ignored.
                    if (!msg.getRes().equals("0")) {
                        MyLibraryUtil.shortToast(mContext, msg.getMsg());
                    }
                }

                @Override
                public void OnError(Exception ex) {

                }
            });
        }
    }

    public void register(final String phone, String psw, String verCode) {
        // The dialog comes from BaseActivity. onRegisterResult or OnError dismisses it.
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("param.username", phone);
        map.put("param.password", psw);
        map.put("param.validcode", verCode);
        HttpConnect.getData("/api/reg/register.do", map, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                onRegisterResult(result);
            }

            @Override
            public void OnError(Exception ex) {
                dismissDialog();
            }
        });
    }

    private void thirdRegister(String phone, String password, String verCode) {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("param.username", phone);
        params.put("param.password", password);
        params.put("param.validcode", verCode);
        // These platform fields were collected by the authorize listener in LoginActivity.
        params.put("param.openId", mThirdLoginInfo.getThirdId());
        params.put("param.loginType", mThirdLoginInfo.getThirdType());
        params.put("param.headImageUrl", mThirdLoginInfo.getThirdHeadUrl());
        params.put("param.nickName", mThirdLoginInfo.getThirdName());
        params.put("param.registrationid", JPushInterface.getRegistrationID(mContext));
        HttpConnect.getData("/api/reg/thridRegister.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                onRegisterResult(result);
            }

            @Override
            public void OnError(Exception e) {
                dismissDialog();
            }
        });
    }

    /**
     * On res "0", a plain registration just finishes and returns to the login screen. A
     * third-party registration whose reply carries LoginInfo also signs in directly, mirroring
     * LoginActivity.onLoginResult. The server message is toasted in every case.
     */
    private void onRegisterResult(String result) {
        dismissDialog();
        ResponseMapMsg<LoginInfo> msg = GsonUtil.fromJson(result, new TypeToken<ResponseMapMsg<LoginInfo>>() {
        }.getType());
        if (msg.getRes().equals("0")) {
            if (mThirdLoginInfo != null && msg.getMap() != null) {
                // LoginActivity finishes itself when it receives this event, so going back from
                // MainActivity does not return to it.
                EventBus.getDefault().post(new BaseEvent("finish_all_activity"));
                SPUserInfo.getUserInfo().setLoginState(true);
                LoginInfo loginInfo = msg.getMap();
                SPUserInfo.getUserInfo().setUserId(loginInfo.getId());
                String headUrl = loginInfo.getUrl();
                // The same rule as on the login screen: a non-empty path not starting with "h"
                // gets HttpConnect.imageUrl prepended.
                if (!MyLibraryUtil.checkString(headUrl) && !headUrl.substring(0, 1).equals("h")) {
                    headUrl = HttpConnect.imageUrl + headUrl;
                }
                SPUserInfo.getUserInfo().setHXUserInfo(loginInfo.getAccount(), loginInfo.getName(), headUrl);
                FileUtils.saveSerializable(mContext, InkApplication.userInfoPath, loginInfo);
                startActivity(new Intent(mContext, MainActivity.class));
                loginHuanXin(loginInfo.getAccount());
            }
            // Runs for every "0" result, including right after MainActivity is started in the
            // third-party branch.
            finish();
        }
        MyLibraryUtil.shortToast(mContext, msg.getMsg());
    }

    /**
     * Chat login for a new third-party account. Unlike the login screen's version, onError only
     * logs, because onRegisterResult has already finished this activity.
     */
    private void loginHuanXin(final String userName) {
        EMClient.getInstance().login(userName, "<HX_PASSWORD>", new EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "登录聊天服务器成功！");
                finish();
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                Log.d("main", "登录聊天服务器失败！ ,code: " + code + " message: " + message);
            }
        });
    }
}
