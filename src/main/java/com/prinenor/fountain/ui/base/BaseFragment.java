/*
 * Fragment counterpart of BaseActivity. It registers with EventBus in onCreate and unregisters in
 * onDestroy. It also offers empty onClick and initView hooks that subclasses such as
 * ContactsFragment fill in.
 */
package com.prinenor.fountain.ui.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.prinenor.fountain.model.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类：EventBus注册、点击事件
 */
public class BaseFragment extends Fragment implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty handler so that EventBus accepts registration for subclasses that declare no handler
     * of their own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent msg) {
    }

    public void initView(View view) {
    }

    @Override
    public void onClick(View v) {
    }
}
