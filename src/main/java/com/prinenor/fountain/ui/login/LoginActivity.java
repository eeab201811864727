/*
 * Signs a user in, either with the typed phone and password or through QQ, WeChat or Sina Weibo
 * authorization via ShareSDK, then stores the session and opens MainActivity. The password path
 * posts to the login endpoint. The platform path runs showUser, fills thirdLoginInfo in the
 * listener and posts SDKLOGIN to mHandler, which calls thirdLogin on the main thread. Both paths
 * end in onLoginResult, which on res "0" writes the login state and user data to SPUserInfo and a
 * serialized file, starts MainActivity and logs into the EMClient chat server, whose callbacks
 * finish this screen. A server answer of "2" for a platform id opens RegisterActivity with the
 * collected platform data instead.
 */
package com.prinenor.fountain.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityLoginBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.model.BaseEvent;
import com.prinenor.fountain.model.LoginInfo;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.model.ThirdLoginInfo;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.MainActivity;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.ly.library.common.permissions.PermissionsManager;
import com.ly.library.common.permissions.PermissionsResultAction;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.FileUtils;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;
import com.ly.library.widget.LoadingDialog;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {
    ActivityLoginBinding loginBinding;
    /**
     * Filled by the platform listener in authorize. The handler reads it, and it is passed to
     * RegisterActivity as "thirdInfo" when the server reports the open id as unregistered.
     */
    private ThirdLoginInfo thirdLoginInfo;
    Context mContext;
    LoadingDialog mLoading;
    /**
     * Request code for the app details settings page, which is opened when the storage permission
     * is denied.
     */
    private int NECESSARY_PERMISSIONS_REQUEST_CODE = 2;
    private static final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Lets the permission check run only on the first onResume, not each time the user returns to
     * this screen.
     */
    boolean isFirst = true;
    private final int SDKLOGIN = 1;
    /**
     * The platform listener hands its result here with SDKLOGIN, so that thirdLogin, which shows a
     * dialog, runs on the main thread that created this Handler.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDKLOGIN:
                    // Reads the id that onComplete stored just before sending the message.
                    thirdLogin(thirdLoginInfo.getThirdId());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Created once and shared by login, thirdLogin and onLoginResult. Each request shows it,
        // and its reply or error dismisses it.
        mLoading = new LoadingDialog(mContext, getString(R.string.in_login));
        // Starts empty so that the platform listener can fill it in place.
        thirdLoginInfo = new ThirdLoginInfo();
        initBind();
    }

    private void initBind() {
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Starts masked, which matches the initial isHidPsw value of true.
        loginBinding.etLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // checkString is used here as an emptiness test. A saved account pre-fills both fields
        // with the stored account and password.
        if (!MyLibraryUtil.checkString(SPUserInfo.getUserInfo().getAccount())) {
            loginBinding.etLoginPhone.setText(SPUserInfo.getUserInfo().getAccount());
            loginBinding.etLoginPassword.setText(SPUserInfo.getUserInfo().getPassword());
        }
        // All controls route to this activity's onClick, which dispatches on the view id.
        loginBinding.ivLoginHidPassword.setOnClickListener(this);
        loginBinding.tvLoginRegister.setOnClickListener(this);
        loginBinding.tvLoginForgetPsw.setOnClickListener(this);
        loginBinding.btLogin.setOnClickListener(this);
        loginBinding.tvLoginQq.setOnClickListener(this);
        loginBinding.tvLoginWeChat.setOnClickListener(this);
        loginBinding.tvLoginSina.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            // Runtime permission requests only exist from Android 6.0 (API 23); older versions
            // grant them at install.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //检查和请求权限
                checkNecessaryPermissions();
            }
        }
    }

    /*
	 * 该方法用于请求权限
	 */
    private void checkNecessaryPermissions() {
        if (PermissionsManager.getInstance().hasAllPermissions(this, permissions)) {//所有权限都已经有了
            MyLibraryUtil.logI("hasAllPermissions----");
        } else {//请求权限
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    MyLibraryUtil.logI("onGranted----");
                }

                @Override
                public void onDenied(String permission) {
                    MyLibraryUtil.logI("onPermissionDenied---" + permission);
                    // When a permission is denied, the user is sent to this app's system settings
                    // page to grant it by hand, with a long toast explaining why.
                    Intent intent = new Intent(
                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, NECESSARY_PERMISSIONS_REQUEST_CODE);
                    Toast.makeText(LoginActivity.this, R.string.permission_needed, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The password eye is exempt from this check so it can be toggled quickly. Any other click
        // for which onClickMore returns true is dropped before it reaches super.onClick.
        if (v.getId() != R.id.iv_login_hid_password) {
            if (MyLibraryUtil.onClickMore())
                return;
        }
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_login_hid_password:
                hidPassword();
                break;
            case R.id.bt_login:
                sendLogin();
                break;
            case R.id.tv_login_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_login_forget_psw:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_login_weChat:
                // The three platform buttons differ only in which ShareSDK platform they pass to
                // authorize.
                Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                authorize(weChat);
                break;
            case R.id.tv_login_qq:
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                authorize(qq);
                break;
            case R.id.tv_login_sina:
                Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
                authorize(sina);
                break;
        }
    }

    private void sendLogin() {
        String phone = loginBinding.etLoginPhone.getText().toString();
        String password = loginBinding.etLoginPassword.getText().toString();
        // If either field is empty, the same phone_empty toast is shown and no request is sent.
        if (MyLibraryUtil.checkString(phone) || MyLibraryUtil.checkString(password)) {
            MyLibraryUtil.shortToast(mContext, getString(R.string.phone_empty));
        } else {
            login(phone, password);
        }
    }

    /**
     * True while the password is masked. Each call to hidPassword flips it and swaps the
     * transformation method.
     */
    boolean isHidPsw = true;

    public void hidPassword() {
        if (isHidPsw) {
            isHidPsw = false;
            loginBinding.etLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            isHidPsw = true;
            loginBinding.etLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void login(final String phone, final String psw) {
        // Shown before the request. It is dismissed in onLoginResult on success or in OnError on
        // failure.
        mLoading.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("param.username", phone);
        map.put("param.password", psw);
        // The device's JPush registration id is sent along with the credentials.
        map.put("param.registrationid", JPushInterface.getRegistrationID(mContext));
        HttpConnect.getData("/api/login/login.do", map, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                // The reply is first parsed untyped just to read res. On "0" the typed phone is
                // saved before onLoginResult parses the reply again with the LoginInfo type.
                if (GsonUtil.fromJson(result, ResponseMapMsg.class).getRes().equals("0")) {
                    SPUserInfo.getUserInfo().savedInfo(phone);
                }
                // Called for every successful reply, not only "0", so the dialog is dismissed and
                // the server message is toasted in every case.
                onLoginResult(result);
            }

            @Override
            public void OnError(Exception ex) {
                // A network error is only logged, with no toast to the user.
                mLoading.dismiss();
                MyLibraryUtil.logE("登录失败返回：" + ex.toString());
            }
        });
    }

    private void thirdLogin(final String userID) {
        mLoading.show();
        HashMap<String, String> map = new HashMap<>();
        // Only the platform open id is sent. The platform type and profile go to the server later,
        // during third-party registration.
        map.put("param.openId", userID);
        map.put("param.registrationid", JPushInterface.getRegistrationID(mContext));
        HttpConnect.getData("/api/login/thridLogin.do", map, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                mLoading.dismiss();
                ResponseMapMsg<LoginInfo> msg = GsonUtil.fromJson(result, new TypeToken<ResponseMapMsg<LoginInfo>>() {
                }.getType());
                // "2" means the open id has no account yet, so registration opens with the
                // platform data to bind one. Every other code goes to onLoginResult, which acts
                // only on "0".
                if (msg.getRes().equals("2")) {
                    startActivity(new Intent(mContext, RegisterActivity.class).putExtra("thirdInfo", thirdLoginInfo));
                    MyLibraryUtil.shortToast(mContext, msg.getMsg());
                } else {
                    onLoginResult(result);
                }
            }

            @Override
            public void OnError(Exception e) {
                mLoading.dismiss();
                MyLibraryUtil.logE("登录失败返回：" + e.toString());
            }
        });
    }

    /**
     * Shared ending of both login paths. On res "0" it stores the session in SPUserInfo, caches
     * the LoginInfo to InkApplication.userInfoPath, opens MainActivity and starts the chat login.
     * The server message is toasted in every case.
     */
    public void onLoginResult(String result) {
        mLoading.dismiss();
        ResponseMapMsg<LoginInfo> msg = GsonUtil.fromJson(result, new TypeToken<ResponseMapMsg<LoginInfo>>() {
        }.getType());
        if (msg.getRes().equals("0")) {
            SPUserInfo.getUserInfo().setLoginState(true);
            LoginInfo loginInfo = msg.getMap();
            SPUserInfo.getUserInfo().setUserId(loginInfo.getId());
            String headUrl = loginInfo.getUrl();
            // A non-empty avatar path that does not start with "h" is treated as relative and gets
            // HttpConnect.imageUrl prepended; for example, "upload/a.jpg" becomes imageUrl +
            // "upload/a.jpg". A value starting with the http scheme is kept unchanged.
            if (!MyLibraryUtil.checkString(headUrl) && !headUrl.substring(0, 1).equals("h")) {
                headUrl = HttpConnect.imageUrl + headUrl;
            }
            SPUserInfo.getUserInfo().setHXUserInfo(loginInfo.getAccount(), loginInfo.getName(), headUrl);
            FileUtils.saveSerializable(mContext, InkApplication.userInfoPath, loginInfo);
            // MainActivity starts before the chat login finishes. This screen closes only in the
            // loginHuanXin callbacks.
            startActivity(new Intent(mContext, MainActivity.class));
            loginHuanXin(loginInfo.getAccount());
        }
        MyLibraryUtil.shortToast(mContext, msg.getMsg());
    }

    /**
     * A null platform does nothing. Otherwise the listener is set, and then showUser starts
     * authorization, whose result comes back through that listener.
     */
    private void authorize(Platform plat) {
        if (plat != null) {
            plat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform plat, int action, Throwable throwable) {
                    //打印错误信息,action:标识监听操作的动作，throwable：错误信息
                    MyLibraryUtil.logI("--------onErro:" + throwable.toString());
                }

                @Override
                public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                    MyLibraryUtil.logI("----------成功,res：" + res);
                    String headImage = "";
                    // The user id is read from the platform's own stored record, not from the res
                    // map.
                    String userId = plat.getDb().getUserId();
                    String nikeName = "";
                    // The default is "1". The switch maps Wechat to "1", QQ to "2" and SinaWeibo
                    // to "3"; for example, QQ gives type "2" with its avatar taken from
                    // figureurl_qq_2. This code is sent later as loginType by RegisterActivity.
                    String type = "1";
                    switch (plat.getName()) {
                        case "QQ":
                            type = "2";
                            headImage = (String) res.get("figureurl_qq_2");
                            nikeName = (String) res.get("nickname");
                            break;
                        case "Wechat":
                            type = "1";
                            headImage = (String) res.get("headimgurl");
                            nikeName = (String) res.get("nickname");
                            break;
                        case "SinaWeibo":
                            type = "3";
                            headImage = (String) res.get("profile_image_url");
                            nikeName = (String) res.get("name");
                            break;
                    }
                    thirdLoginInfo.setThirdId(userId);
                    thirdLoginInfo.setThirdName(nikeName);
                    thirdLoginInfo.setThirdHeadUrl(headImage);
                    thirdLoginInfo.setThirdType(type);
                    // Hands off to mHandler rather than calling thirdLogin directly from this
                    // callback.
                    mHandler.sendEmptyMessage(SDKLOGIN);
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    // 取消，platform:平台对象,action:标识监听操作的动作，
                    MyLibraryUtil.logI("----------onCancel");
                }

            });
            // true不使用SSO授权，false使用SSO授权
            plat.SSOSetting(false);
            // 获取用户资料
            plat.showUser(null);
        }
    }

    /**
     * Logs into the EMClient chat server with the account name. On success it loads groups and
     * conversations before finishing. Because both success and error finish the activity, the
     * login screen closes either way once the chat login completes.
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
                finish();
            }
        });
    }

    @Override
    public void onEventMainThread(BaseEvent msg) {
        super.onEventMainThread(msg);
        // Another screen can close this one by posting a BaseEvent with this text.
        // RegisterActivity does so after a successful third-party registration.
        if (msg.getMsg().equals("finish_all_activity")) {
            finish();
        }
    }
}
