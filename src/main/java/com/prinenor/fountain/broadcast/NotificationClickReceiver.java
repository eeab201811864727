/*
 * Opens the main screen when the "notification_clicked" broadcast arrives, then posts a
 * "click_system_message" event on the default EventBus. Any other action is only logged.
 */
package com.prinenor.fountain.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prinenor.fountain.model.BaseEvent;
import com.prinenor.fountain.ui.MainActivity;
import com.ly.library.utils.MyLibraryUtil;

import org.greenrobot.eventbus.EventBus;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        MyLibraryUtil.logE("点击的消息: "+intent.getAction());
        if (intent.getAction().equals("notification_clicked")) {
            Intent activityIntent = new Intent(context, MainActivity.class);
            // A BroadcastReceiver context is not an Activity, so startActivity needs the new-task
            // flag to launch from here.
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activityIntent);
            EventBus.getDefault().post(new BaseEvent("click_system_message"));
        }
    }
}
