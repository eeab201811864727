/*
 * Base for the app's activities. Each instance registers with the default EventBus in onCreate and
 * unregisters in onDestroy, so a subclass that overrides either method must call super. After each
 * setContentView, onContentChanged hooks the title bar's back button to onClick, which finishes
 * the activity; subclasses that override onClick call super to keep this. The loading dialog is
 * created on first use and is dismissed in onDestroy at the latest.
 */
package com.prinenor.fountain.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ly.library.common.permissions.PermissionsManager;
import com.ly.library.widget.LoadingDialog;
import com.prinenor.fountain.R;
import com.prinenor.fountain.model.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类：EventBus注册、标题栏(layout_base_title)、加载框
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismissing a dialog that is still showing before the window goes away avoids a
        // leaked-window error.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Layouts without the title bar return null here and are skipped.
        View back = findViewById(R.id.iv_base_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent msg) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_base_back) {
            finish();
        }
    }

    /**
     * Throws if the current layout has no tv_base_title.
     */
    public void setBaseTitle(String title) {
        ((TextView) findViewById(R.id.tv_base_title)).setText(title);
    }

    /**
     * Returns null when the layout has no such view.
     */
    public ImageView getBaseIvTopRight() {
        return (ImageView) findViewById(R.id.iv_top_right);
    }

    public TextView getBaseTvTopRight() {
        return (TextView) findViewById(R.id.tv_top_right);
    }

    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // Skips an activity that is finishing, whose window can no longer show a dialog, and
        // avoids showing the dialog twice.
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    protected void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that PermissionsManager can report it back to whoever asked.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
