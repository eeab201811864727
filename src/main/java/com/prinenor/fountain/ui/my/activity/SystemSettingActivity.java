/*
 * Shows the settings screen: the app version, a switch that stops or resumes JPush, a
 * password-change entry, the size of Glide's disk cache with a clear action, and logout. Clearing
 * the cache spans two threads: the memory cache is cleared on the UI thread, the disk cache on a
 * worker thread, which then posts UPDATE_CACHE to mHandler so the size label is refreshed on the
 * main thread. Logout first marks the stored user as logged out, then signs out of the chat client
 * and only on success opens the login screen and closes the others.
 */
package com.prinenor.fountain.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivitySystemSettingBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.model.BaseEvent;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.prinenor.fountain.ui.login.LoginActivity;
import com.ly.library.utils.DataCleanManager;
import com.ly.library.utils.MyLibraryUtil;
import com.ly.library.utils.SystemInfoUtil;

import java.io.File;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class SystemSettingActivity extends BaseActivity {
    /**
     * Message code the cache-clearing thread sends to mHandler; handleMessage matches on it.
     */
    final int UPDATE_CACHE = 1;
    Context mContext;
    ActivitySystemSettingBinding systemSettingBinding;
    /**
     * Holds whether JPush is stopped; read from JPush once in initView, then flipped only by the
     * switch listener, which decides by this field alone.
     */
    boolean isPushStopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        systemSettingBinding = DataBindingUtil.setContentView(this, R.layout.activity_system_setting);
        initView();
        // Needs the binding set above; fills the size label as soon as the screen opens.
        getCacheSize();
    }

    private void initView() {
        setBaseTitle(getString(R.string.system_set));
        systemSettingBinding.rlSystemModifyPsw.setOnClickListener(this);
        systemSettingBinding.rlSystemCache.setOnClickListener(this);
        systemSettingBinding.btnLoginOut.setOnClickListener(this);
        String version = "V" + SystemInfoUtil.getVersionName(mContext);
        systemSettingBinding.tvSystemVersion.setText(version);
        isPushStopped = JPushInterface.isPushStopped(mContext);
        // The switch reads on while push is running, hence the negation.
        systemSettingBinding.switchPushClose.setChecked(!isPushStopped);
        systemSettingBinding.switchPushClose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores isChecked and flips the field instead: if push was stopped (true), it
                // becomes false and push resumes; otherwise it stops. Field and switch stay in
                // step only because they start in step.
                if (isPushStopped) {
                    isPushStopped = false;
                    JPushInterface.resumePush(InkApplication.getAppContext());
                } else {
                    isPushStopped = true;
                    JPushInterface.stopPush(InkApplication.getAppContext());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_system_modify_psw://修改密码
                startActivity(new Intent(mContext, ModifyPasswordActivity.class));
                break;
            case R.id.rl_system_cache://清除缓存
                // Glide clears its memory cache on the UI thread and its disk cache off it, which
                // is why the disk step runs on a new thread.
                Glide.get(mContext).clearMemory();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(InkApplication.getAppContext()).clearDiskCache();
                        // The worker thread cannot touch views, so it hands the refresh to
                        // mHandler.
                        mHandler.sendEmptyMessage(UPDATE_CACHE);
                    }
                }).start();
                break;
            case R.id.btn_login_out://退出登录
                // Cleared before the logout call, so the stored state stays logged out even if
                // logout fails.
                SPUserInfo.getUserInfo().setLoginState(false);
                signOut();
                break;
        }
    }

    /**
     * Built without a looper argument while the activity is constructed on the main thread, so
     * handleMessage runs there and may update views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_CACHE:
                    MyLibraryUtil.shortToast(mContext, getString(R.string.clear_cache_success));
                    getCacheSize();
                    break;
            }

        }
    };

    /**
     * 获取glide缓存内容
     */
    public void getCacheSize() {
        // Measures only Glide's default internal disk cache folder, not the whole cache directory.
        File cacheLocation = new File(getCacheDir(), "image_manager_disk_cache");
        Long cacheSize = getCalculateSize(cacheLocation);
        // Multiplying by 1.0 passes the byte count to getFormatSize as a double.
        systemSettingBinding.tvSystemSize.setText(DataCleanManager.getFormatSize(cacheSize * 1.0));
    }

    private void signOut() {
        EMClient.getInstance().logout(false, new EMCallBack() {
            @Override
            public void onSuccess() {
                MyLibraryUtil.logI("logout success");
                // Only success changes screens: the login page opens, the posted event asks other
                // activities to finish, and this one finishes; onError only logs, so the user
                // stays here.
                startActivity(new Intent(mContext, LoginActivity.class));
                EventBus.getDefault().post(new BaseEvent("finish_all_activity"));
                finish();
            }

            @Override
            public void onError(int code, String error) {
                MyLibraryUtil.logI("logout error " + code + " - " + error);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * 获取glide缓存内容文件大小
     */
    protected Long getCalculateSize(final File... files)
    {
        long size = 0l;
        try {
            for (File file : files)
            {
                size += calculateSize(file);
            }
        }
        catch (RuntimeException e)
        {
            // On a RuntimeException such as a SecurityException from the walk, the user sees a
            // toast and the total is 0 rather than a partial sum.
            String message = String.format("Cannot get size of %s: %s", Arrays.toString(files), e);
            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
            return 0l;
        }
        return size;
    }

    private static long calculateSize(final File file)
    {
        if (file == null)
        {
            return 0;
        }
        // A plain file, or a path that does not exist, counts as its length, which is 0 for a
        // missing file.
        if (!file.isDirectory())
        {

            return file.length();
        }
        final long[] size = {0};
        // listFiles returns null on an I/O error, which counts as 0. Example: a folder with files
        // of 10 and 20 bytes and a subfolder holding 5 bytes totals 35.
        final File[] children = file.listFiles();
        if (children != null)
        {
            for (File child : children)
            {
                size[0] += calculateSize(child);
            }
        }
        return size[0];
    }
}
