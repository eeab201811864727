/*
 * Edits one profile field chosen by the "type" extra: 0 for nickname, 1 for signature and 2 for
 * gender. initView shapes the screen for that type, and the confirm button in the title bar runs
 * the matching modify method. That method checks the input and posts it to the server. On res "0"
 * it writes the value into the cached LoginInfo through savedLoginInfo, which saves the file,
 * posts "modify_my_info" and closes the screen. MyInfoActivity fetches again on resume, so the new
 * value shows there.
 */
package com.prinenor.fountain.ui.my.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioGroup;

import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityMyInfoModifyBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.model.BaseEvent;
import com.prinenor.fountain.model.LoginInfo;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.FileUtils;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MyInfoModifyActivity extends BaseActivity {

    ActivityMyInfoModifyBinding infoModifyBinding;
    Context mContext;
    LoginInfo loginInfo;
    /**
     * Without a "type" extra this falls back to NICKNAME. A value other than 0, 1 or 2 keeps the
     * default layout, and confirm then does nothing.
     */
    int TYPE = 0;
    final int NICKNAME = 0;
    final int AUTOGRAPH = 1;
    final int GENDER = 2;

    /**
     * Starts at "1" and then follows the radio group, so confirming without touching the group
     * sends "1".
     */
    String gender = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        infoModifyBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_info_modify);
        TYPE = getIntent().getIntExtra("type", NICKNAME);
        initView();

        // Read once here. Each success callback updates this copy and writes the whole record
        // back.
        loginInfo = (LoginInfo) FileUtils.readSerializable(mContext, InkApplication.userInfoPath);
    }

    private void initView() {
        getBaseTvTopRight().setText(getString(R.string.confirm));
        getBaseTvTopRight().setVisibility(View.VISIBLE);
        getBaseTvTopRight().setOnClickListener(this);

        switch (TYPE) {
            case NICKNAME:
                setBaseTitle(getString(R.string.nickname));
                break;
            case AUTOGRAPH:
                setBaseTitle(getString(R.string.autograph));
                // The signature reuses the nickname edit box with its own hint and its own
                // 30-character note.
                infoModifyBinding.etInfoModifyNickname.setHint(getString(R.string.input_autograph));
                infoModifyBinding.tvInfoModifyRestriction.setText(R.string.word_restriction_30);
                break;
            case GENDER:
                setBaseTitle(getString(R.string.gender));
                // Gender hides the text input and its limit note and shows only the radio group.
                infoModifyBinding.rlInfoModifyInput.setVisibility(View.GONE);
                infoModifyBinding.tvInfoModifyRestriction.setVisibility(View.GONE);
                infoModifyBinding.rgInfoModifyGender.setVisibility(View.VISIBLE);
                infoModifyBinding.rgInfoModifyGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                        if (checkedId == R.id.rb_info_modify_female) {
                            gender = "0";
                        } else {
                            gender = "1";
                        }
                    }
                });
                break;
        }
        // Prefills the box when MyInfoActivity passed a non-blank current value; for gender it
        // passes none.
        String text = getIntent().getStringExtra("text");
        if (!MyLibraryUtil.checkString(text)) {
            infoModifyBinding.etInfoModifyNickname.setText(text);
        }

        // The delete icon only clears the edit box; nothing is sent.
        infoModifyBinding.ivInfoModifyDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_info_modify_delete) {
            infoModifyBinding.etInfoModifyNickname.setText("");
        } else if (v.getId() == R.id.tv_top_right) {
            switch (TYPE) {
                case NICKNAME:
                    modifyNickname();
                    break;
                case AUTOGRAPH:
                    modifyAutograph();
                    break;
                case GENDER:
                    modifyGender();
                    break;
            }
        }
    }

    /*修改昵称*/
    private void modifyNickname() {
        final String content = infoModifyBinding.etInfoModifyNickname.getText().toString();
        // After the blank check, a name must be 2 to 8 characters long. "Al" passes, while "A" and
        // a 9-character name get the limit toast.
        if (MyLibraryUtil.checkString(content)) {
            MyLibraryUtil.shortToast(mContext, getString(R.string.not_empty));
        } else if (content.length() < 2 || content.length() > 8) {
            MyLibraryUtil.shortToast(mContext, getString(R.string.word_restriction_8));
        } else {
            showLoadingDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
            params.put("param.name", content);
            HttpConnect.postData("/api/md/updateUserName.do", params, new ResponseCallBackInterface() {
                @Override
                public void OnSuccess(String response) {
                    dismissDialog();
                    ResponseMapMsg msg = GsonUtil.fromJson(response, ResponseMapMsg.class);
                    if(msg.getRes().equals("0")){
                        // With no cached record, a fresh LoginInfo holding only this field is
                        // saved over the file.
                        if (loginInfo == null) {
                            loginInfo = new LoginInfo();
                        }
                        loginInfo.setName(content);
                        savedLoginInfo();
                    }
                    // The server message is toasted on success and failure; on success
                    // savedLoginInfo has already called finish.
                    MyLibraryUtil.shortToast(mContext, msg.getMsg());
                }

                @Override
                public void OnError(Exception e) {
                    // An error only closes the dialog, with no toast, and the screen stays open
                    // for another try.
                    dismissDialog();
                }
            });
        }
    }

    /*修改签名*/
    private void modifyAutograph() {
        final String content = infoModifyBinding.etInfoModifyNickname.getText().toString();
        if (MyLibraryUtil.checkString(content)) {
            MyLibraryUtil.shortToast(mContext, getString(R.string.not_empty));
        } else if (content.length() < 2 || content.length() > 30) {
            MyLibraryUtil.shortToast(mContext, getString(R.string.word_restriction_30));
        } else {
            showLoadingDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
            params.put("param.cusperson", content);
            HttpConnect.postData("/api/md/updateUserCusperson.do", params, new ResponseCallBackInterface() {
                @Override
                public void OnSuccess(String response) {
                    dismissDialog();
                    ResponseMapMsg msg = GsonUtil.fromJson(response, ResponseMapMsg.class);
                    if(msg.getRes().equals("0")){
                        if (loginInfo == null) {
                            loginInfo = new LoginInfo();
                        }
                        loginInfo.setCusperson(content);
                        savedLoginInfo();
                    }
                    MyLibraryUtil.shortToast(mContext, msg.getMsg());
                }

                @Override
                public void OnError(Exception e) {
                    dismissDialog();
                }
            });
        }
    }

    /*修改性别*/
    private void modifyGender() {
        // There is no check before sending, because the radio group can only yield "0" or "1".
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        params.put("param.sex", gender);
        HttpConnect.postData("/api/md/updateUserSex.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String response) {
                dismissDialog();
                ResponseMapMsg msg = GsonUtil.fromJson(response, ResponseMapMsg.class);
                if(msg.getRes().equals("0")){
                    if (loginInfo == null) {
                        loginInfo = new LoginInfo();
                    }
                    loginInfo.setSex(gender);
                    savedLoginInfo();
                }
                MyLibraryUtil.shortToast(mContext, msg.getMsg());
            }

            @Override
            public void OnError(Exception e) {
                dismissDialog();
            }
        });
    }

    private void savedLoginInfo(){
        FileUtils.saveSerializable(mContext, InkApplication.userInfoPath, loginInfo);
        //发送消息通知修改个人信息
        EventBus.getDefault().post(new BaseEvent("modify_my_info"));
        // Closing only after a successful save means a failed request leaves the screen open with
        // the input kept.
        finish();
    }
}
