/*
 * The "my" tab: shows the stored profile (avatar, nickname, signature) and opens the
 * profile-related screens and a share dialog from its rows. loginInfo is read from the serialized
 * user-info file whenever the tab becomes visible, or when a "modify_my_info" event arrives. After
 * each read, an UPDATE message makes the handler render it and copy the name and avatar back into
 * SPUserInfo. The share fields are filled when the share row is tapped and read by the dialog's
 * callbacks.
 */
package com.prinenor.fountain.ui.my;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.FragmentMyBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.interfaces.OnShareListener;
import com.prinenor.fountain.model.BaseEvent;
import com.prinenor.fountain.model.LoginInfo;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseFragment;
import com.prinenor.fountain.ui.discover.activity.MyDynamicActivity;
import com.prinenor.fountain.ui.my.activity.AboutUsActivity;
import com.prinenor.fountain.ui.my.activity.MyBorrowActivity;
import com.prinenor.fountain.ui.my.activity.MyCollectActivity;
import com.prinenor.fountain.ui.my.activity.MyInfoActivity;
import com.prinenor.fountain.ui.my.activity.SystemSettingActivity;
import com.prinenor.fountain.widget.ShareDialog;
import com.prinenor.sharesdk.ShareUtil;
import com.ly.library.utils.FileUtils;
import com.ly.library.utils.MyLibraryUtil;

import java.io.File;

public class MyFragment extends BaseFragment {

    /**
     * Inflated in onCreateView. The handler and the click setup both use it.
     */
    FragmentMyBinding myBinding;

    Context mContext;

    /**
     * Null until the first read, and null again if the file read returns null. In that case UPDATE
     * renders nothing.
     */
    LoginInfo loginInfo;

    final int UPDATE = 0;
    /**
     * Created with the fragment on the main thread, so the views are updated on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE:
                    if (loginInfo != null) {
                        MyLibraryUtil.logE("头像：" + loginInfo.getUrl());
                        String headImage = loginInfo.getUrl();
                        // A server path gets the image host; a full URL, or the local file
                        // that MyInfoActivity caches right after an upload, stays as it is.
                        if (!MyLibraryUtil.checkString(headImage) && !headImage.substring(0, 1).equals("h")
                                && !new File(headImage).exists()) {
                            headImage = HttpConnect.imageUrl + headImage;
                        }
                        // The placeholder avatar shows while the image loads.
                        Glide.with(mContext)
                                .load(headImage)
                                .placeholder(R.mipmap.touxiang)
                                .into(myBinding.ivMyHead);
                        myBinding.tvMyNickName.setText(loginInfo.getName());
                        myBinding.tvMyAutograph.setText(loginInfo.getCusperson());

                        // The stored name and the HX user info are kept in step with what is
                        // shown, under the HX account as the chat reads them. The head image
                        // passed here is the one shown.
                        SPUserInfo.getUserInfo().setUserName(loginInfo.getName());
                        SPUserInfo.getUserInfo().setHXUserInfo(loginInfo.getAccount(), loginInfo.getName(), headImage);
                    }
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        myBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);
        // Kept for Glide, for starting activities and for building the share dialog after the view
        // exists.
        mContext = getActivity();
        initView(myBinding.getRoot());

        return myBinding.getRoot();
    }

    @Override
    public void initView(View view) {
        // Every row routes to this fragment's onClick, which picks the action by view id.
        myBinding.rlMyInfo.setOnClickListener(this);
        myBinding.rlMyPhoto.setOnClickListener(this);
        myBinding.rlMyCollect.setOnClickListener(this);
        myBinding.rlMyBorrow.setOnClickListener(this);
        myBinding.rlMyShare.setOnClickListener(this);
        myBinding.rlMyAboutMe.setOnClickListener(this);
        myBinding.rlMySetting.setOnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The file is only re-read when the tab becomes visible, so edits made on other screens
        // show on return.
        if (isVisibleToUser) {
            // 这里可以处理当用户切换到current fragment所在的界面所要执行的刷新动作
            loginInfo = (LoginInfo) FileUtils.readSerializable(mContext, InkApplication.userInfoPath);
            mHandler.sendEmptyMessage(UPDATE);
        }
        MyLibraryUtil.logE("my: " + isVisibleToUser);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. The switch then handles only the ids set up in
        // initView.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_my_info:
                startActivity(new Intent(mContext, MyInfoActivity.class));
                break;
            case R.id.rl_my_photo:
                startActivity(new Intent(mContext, MyDynamicActivity.class));
                break;
            case R.id.rl_my_collect:
                startActivity(new Intent(mContext, MyCollectActivity.class));
                break;
            case R.id.rl_my_borrow:
                startActivity(new Intent(mContext, MyBorrowActivity.class));
                break;
            case R.id.rl_my_share:
                // Title and content are set before the dialog opens. Each share callback builds a
                // new ShareUtil with the same four fields.
                shareTitle = getString(R.string.share_down_title);
                shareContent = getString(R.string.share_down_content);
                final ShareDialog dialog = new ShareDialog(mContext);
                dialog.setOnShareListener(new OnShareListener() {
                    @Override
                    public void OnShareWeChat() {
                        ShareUtil shareUtil = new ShareUtil(mContext);
                        shareUtil.shareWeChatFriend(shareTitle, shareContent, shareImageUrl, shareUrl);
                    }

                    @Override
                    public void OnShareMoment() {
                        ShareUtil shareUtil = new ShareUtil(mContext);
                        shareUtil.shareWeChatMoments(shareTitle, shareContent, shareImageUrl, shareUrl);
                    }

                    @Override
                    public void OnShareQQ() {
                        ShareUtil shareUtil = new ShareUtil(mContext);
                        shareUtil.shareQQ(shareTitle, shareContent, shareImageUrl, shareUrl);
                    }

                    @Override
                    public void OnShareQZone() {
                        ShareUtil shareUtil = new ShareUtil(mContext);
                        shareUtil.shareQZone(shareTitle, shareContent, shareImageUrl, shareUrl);
                    }
                });
                dialog.show();
                break;
            case R.id.rl_my_about_me:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.rl_my_setting:
                startActivity(new Intent(mContext, SystemSettingActivity.class));
                break;
        }
    }

    /**
     * Title and content stay empty until the share row is tapped. The image and page addresses are
     * fixed.
     */
    String shareTitle = "";
    String shareContent = "";
    String shareImageUrl = "http://www.share-host.example/img/logo.png";
    String shareUrl = "http://www.share-host.example/downapp/index.html";


    /**
     * Builds a one-key share for the named platform from the same fields as the share dialog, then
     * shows its UI.
     */
    public void showShare(String name) {
        OnekeyShare oks = new OnekeyShare();

        oks.setImageUrl(shareImageUrl);
        oks.setTitleUrl(shareUrl);
        oks.setText(shareContent);
        oks.setTitle(shareTitle);

        oks.setPlatform(name);

        // 启动分享GUI
        oks.show(mContext);
    }

    @Override
    public void onEventMainThread(BaseEvent msg) {
        super.onEventMainThread(msg);
        if (msg.getMsg().equals("modify_my_info")) {
            loginInfo = (LoginInfo) FileUtils.readSerializable(mContext, InkApplication.userInfoPath);
            mHandler.sendEmptyMessage(UPDATE);
        }
    }
}
