/*
 * Hosts the five main tabs in a pager driven by a radio group and acts as the app's hub for chat
 * events. On creation it loads chat conversations and groups, then registers a message listener
 * that refreshes the unread badge and either tells an open message screen through EventBus or
 * posts a status-bar notification. On the first resume, on Android 6.0 and later, it checks
 * storage and location permissions and, once they are held, posts an "update_location" event. A
 * denial sends the user to the system settings page, and coming back runs the check again. Flags
 * in InkApplication record whether this window is in front.
 */
package com.prinenor.fountain.ui;

import android.Manifest;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.broadcast.NotificationClickReceiver;
import com.prinenor.fountain.databinding.ActivityMainBinding;
import com.prinenor.fountain.model.BaseEvent;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.prinenor.fountain.ui.contacts.ContactsFragment;
import com.prinenor.fountain.ui.discover.DiscoverFragment;
import com.prinenor.fountain.ui.homepage.HomePageFragment;
import com.prinenor.fountain.ui.messge.MessageFragment;
import com.prinenor.fountain.ui.my.MyFragment;
import com.ly.library.common.permissions.PermissionsManager;
import com.ly.library.common.permissions.PermissionsResultAction;
import com.ly.library.common.viewpager.CommonFragmentAdapter;
import com.ly.library.utils.MyLibraryUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {
    ActivityMainBinding mainBinding;
    CommonFragmentAdapter mCommonFragmentAdapter;
    Context mContext;
    /**
     * The permission check treats these three as one set: initLocation runs only when all of them
     * are granted.
     */
    private static final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * This is the request code used when opening the app settings page, so onActivityResult can
     * tell that return apart and check the permissions again.
     */
    private int NECESSARY_PERMISSIONS_REQUEST_CODE=2;
    /**
     * It is cleared on the first onResume, so the permission check runs once per activity
     * instance; the only other trigger is the return from the settings page.
     */
    boolean isFirst=true;
    /**
     * The list order fixes the pager indexes: home 0, message 1, contacts 2, discover 3 and my 4,
     * matching the radio ids in initView.
     */
    List<Fragment> fragmentList=new ArrayList<>();

    /**
     * It is kept in a field because every activity result is forwarded to it.
     */
    Fragment mHomePageFragment;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When the launcher starts this activity while an existing task already holds it, the new
        // copy closes at once; super.onCreate must still run first, because an Activity that skips
        // it throws an exception.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                super.onCreate(savedInstanceState);
                finish();
                return;
            }
        }
        super.onCreate(savedInstanceState);
        mContext=this;
        // It is fetched before the chat listener is registered, since sendNotification uses it.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        mainBinding= DataBindingUtil.setContentView(this,R.layout.activity_main);
        mainBinding.rbHomePage.setChecked(true);
        InkApplication.getScreenResolution(this);
        // initFragment must run before initView, which builds the adapter from fragmentList.
        initFragment();
        initView();

        // Conversations are loaded before the listener is registered and before the first onResume
        // counts unread messages, so the badge starts from stored data.
        EMClient.getInstance().chatManager().loadAllConversations();
        EMClient.getInstance().groupManager().loadAllGroups();
        registerMessageListener();
    }

    private void initView() {
        mainBinding.rgHome.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.rb_home_page:
                        mainBinding.viewMain.setCurrentItem(0);
                        break;
                    case R.id.rb_home_message:
                        mainBinding.viewMain.setCurrentItem(1);
                        break;
                    case R.id.rb_home_contacts:
                        mainBinding.viewMain.setCurrentItem(2);
                        break;
                    case R.id.rb_home_discover:
                        mainBinding.viewMain.setCurrentItem(3);
                        break;
                    case R.id.rb_home_my:
                        mainBinding.viewMain.setCurrentItem(4);
                        break;
                }
            }
        });
        // A limit of 5 covers all four neighbours of any page, so no tab's fragment is destroyed
        // when switching tabs.
        mainBinding.viewMain.setOffscreenPageLimit(5);
        mCommonFragmentAdapter=new CommonFragmentAdapter(getFragmentManager(),fragmentList);
        mainBinding.viewMain.setAdapter(mCommonFragmentAdapter);
        mainBinding.viewMain.setScroll(false);
    }

    private void initFragment() {
        // Clearing first means a second call rebuilds the list instead of appending five more
        // fragments.
        fragmentList.clear();
        mHomePageFragment =new HomePageFragment();
        fragmentList.add(mHomePageFragment);
        fragmentList.add(new MessageFragment());
        fragmentList.add(new ContactsFragment());
        fragmentList.add(new DiscoverFragment());
        fragmentList.add(new MyFragment());
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The chat listener reads this together with isMessageWindow to choose between an in-app
        // event and a notification; onPause clears it.
        InkApplication.isMainWindow=true;
        if(isFirst){
            isFirst=false;
            // Runtime permissions exist only from Android 6.0, so older versions skip the check
            // and never post update_location from here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkNecessaryPermissions();
            }
        }
        // Unread messages are recounted on every resume, so messages read on other screens are
        // reflected in the badge.
        getMessageCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        InkApplication.isMainWindow=false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        MyLibraryUtil.logE("注销聊天监听：");
    }

    /**
     * Neither super nor outState is used, so the framework saves no view or fragment state for
     * this activity.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from the settings page repeats the check; if a permission is still denied,
        // onDenied opens the settings page again.
        if (requestCode == NECESSARY_PERMISSIONS_REQUEST_CODE) {
            MyLibraryUtil.logI("onActivityResult---");
            checkNecessaryPermissions();
        }
        // Every result, whatever its request code, is also passed on to the home fragment.
        mHomePageFragment.onActivityResult(requestCode,resultCode,data);
        }

    private void checkNecessaryPermissions() {
        if (PermissionsManager.getInstance().hasAllPermissions(this, permissions)) {
            MyLibraryUtil.logI("hasAllPermissions----");
            //如果有权限权限，就开始定位
            initLocation();
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                    permissions, new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            MyLibraryUtil.logI("onGranted----");
                            initLocation();
                        }
                        @Override
                        public void onDenied(String permission) {
                            //只要有一个权限禁止,就进入设置界面手动授予权限
                            MyLibraryUtil.logI("onPermissionDenied---" + permission);
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, NECESSARY_PERMISSIONS_REQUEST_CODE);
                            Toast.makeText(MainActivity.this, R.string.permission_needed, Toast.LENGTH_LONG).show();
                        }
                    });
        }
    }

    public void initLocation() {
        // This only posts an event; the location work is done by whichever subscriber handles
        // "update_location".
        EventBus.getDefault().post(new BaseEvent("update_location"));


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MyLibraryUtil.logI("onRequestPermissionsResult---");
        // Passing the results to PermissionsManager is what triggers the onGranted or onDenied
        // callbacks registered in checkNecessaryPermissions.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    long exitTime=0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // 两秒内连按两次返回键才退出
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // Example: with exitTime 0, a press at 10000 ms shows the toast and sets exitTime to
            // 10000; a press at 11500 gives 9500, which is not above 10000, so the activity
            // finishes; a press at 12500 instead gives 10500 and only shows the toast again.
            if ((System.currentTimeMillis() - 2000) > exitTime){
                MyLibraryUtil.shortToast(InkApplication.getAppContext(), getString(R.string.exit_app));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            ret = true;
        } else{
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
    @Override
    public void onEventMainThread(BaseEvent msg) {
        super.onEventMainThread(msg);
        // finish_all_activity closes this screen; click_system_message switches to the message tab
        // and checks its radio button so that the pager and the tab bar stay in step.
        if(msg.getMsg().equals("finish_all_activity")){
            finish();
        }else if(msg.getMsg().equals("click_system_message")){
            mainBinding.viewMain.setCurrentItem(1);
            mainBinding.rbHomeMessage.setChecked(true);
        }
    }
    EMMessageListener messageListener;
    protected void registerMessageListener(){
        MyLibraryUtil.logE("注册聊天监听");
        messageListener=new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                //收到消息
                MyLibraryUtil.logE("环信聊天：onMessageReceived");
                // The badge update goes through mHandler, so calling it from the listener's thread
                // does not touch views directly.
                getMessageCount();
                for (EMMessage message : messages) {
                    MyLibraryUtil.logE("onMessage id : " + message.getMsgId()+" ,isMainWindow："+InkApplication.isMainWindow+" ,isMessageWindow: "+InkApplication.isMessageWindow);
                    // When both flags are set, one event is posted for the whole batch and the
                    // loop stops; otherwise each message gets its own notification, and because
                    // they share notifyID each one replaces the one before.
                    if(InkApplication.isMainWindow && InkApplication.isMessageWindow){
                        EventBus.getDefault().post(new BaseEvent("new_chat_message"));
                        break;
                    }else{
                        sendNotification(message);
                    }

                }
            }
            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                //收到透传消息
                MyLibraryUtil.logE("环信聊天：onCmdMessageReceived");
                for (EMMessage message : messages) {
                    MyLibraryUtil.logE("receive command message");
                    //获取消息body
                    EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                    final String action = cmdMsgBody.action();//获取自定义action
                    // Only this action produces visible output, a long toast with the em_apns_ext
                    // text or "conference call"; runOnUiThread is used because the callback is not
                    // assumed to run on the UI thread.
                    if(action.equals("__Call_ReqP2P_ConferencePattern")){
                        final String title = message.getStringAttribute("em_apns_ext",
                                "conference call");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(InkApplication.getAppContext(), title, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                    MyLibraryUtil.logE(String.format("Command：action:%s,message:%s", action, message.toString()));
                }
            }
            @Override
            public void onMessageRead(List<EMMessage> messages) {
                //收到已读回执
                MyLibraryUtil.logE("环信聊天：onMessageRead");
            }
            @Override
            public void onMessageDelivered(List<EMMessage> message) {
                //收到已送达回执
                MyLibraryUtil.logE("环信聊天：onMessageDelivered");
            }
            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                //消息状态变动
                MyLibraryUtil.logE("change:"+change);
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }


    private final int UPDATE_COUNT=1;
    /**
     * It is created with the no-argument constructor while the activity is being built, so it is
     * bound to the main thread's looper and handleMessage can change views.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case UPDATE_COUNT:

                    // A count of 0 hides the badge; any positive count is shown as its number.
                    if(msg.arg1>0){
                        mainBinding.tvHomeMessageCount.setVisibility(View.VISIBLE);
                        mainBinding.tvHomeMessageCount.setText(String.valueOf(msg.arg1));
                    }else{
                        mainBinding.tvHomeMessageCount.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
    public void getMessageCount(){
        Map<String, EMConversation> conversations= EMClient.getInstance().chatManager().getAllConversations();
        int count=0;
        for(EMConversation conversation:conversations.values()){
            // Conversations with no loaded messages are skipped, so their unread counts never
            // reach the badge.
            if(conversation.getAllMessages().size()!=0){
                count+=conversation.getUnreadMsgCount();
            }
        }
        Message msg=mHandler.obtainMessage();
        msg.what=UPDATE_COUNT;
        msg.arg1=count;
        mHandler.sendMessage(msg);
        MyLibraryUtil.logE("消息数量："+count);
    }


    /**
     * One fixed id serves every chat notification, so a new one replaces the one on screen, and
     * cancelNotificaton removes it.
     */
    protected static int  notifyID = 0x155;

    protected NotificationManager notificationManager = null;
    /**
     * 通知栏消息取消
     */
    private void cancelNotificaton(){
        if(notificationManager != null){
            notificationManager.cancel(notifyID);
        }
    }

    /**
     * 发送通知栏消息
     * @param message 消息
     */
    protected void sendNotification(EMMessage message) {
        try {
            String username = message.getStringAttribute("senderName", "");
            // An empty or missing senderName attribute falls back to the chat user name.
            if(username==null || username.equals("")){
                username = message.getUserName();
            }
            String notifyText = username+" ";
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(mContext)
                            .setSmallIcon(R.mipmap.modoulogo512)
                            .setWhen(System.currentTimeMillis())
                            .setAutoCancel(true);

            Intent clickIntent = new Intent(mContext, NotificationClickReceiver.class); //点击通知栏事件
            PendingIntent.getActivity(getApplicationContext(), notifyID, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            clickIntent.setAction("notification_clicked");
            // Tapping the notification sends a broadcast with action notification_clicked to
            // NotificationClickReceiver; FLAG_ONE_SHOT lets that PendingIntent be used only once.
            PendingIntent pendingIntentClick = PendingIntent.getBroadcast(getApplicationContext(), notifyID, clickIntent, PendingIntent.FLAG_ONE_SHOT); //新建点击pendingIntent

            String summaryBody = username+" "+"发来一条消息";
            mBuilder.setTicker(notifyText); //第一次提示消息的时候显示在通知栏上
            mBuilder.setContentText(summaryBody);
            mBuilder.setContentIntent(pendingIntentClick); //设置通知栏点击意图
            Notification notification = mBuilder.build();
            notificationManager.notify(notifyID,notification);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
