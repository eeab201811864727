/*
 * Shows the signed-in user's profile and lets them change it. Each onResume fetches the profile
 * from userInfo.do, stores the reply in myInfo and hands it to mHandler. The handler binds it,
 * shows the gender, head photo and first three skills, and copies the name and head URL into the
 * cached LoginInfo file. A tap on the head opens a photo picker; its result comes back through
 * onActivityResult and is uploaded by modifyHead. Nickname, signature and gender open
 * MyInfoModifyActivity, and skills open JobSkillActivity. savedUserHead and the edit screens write
 * the same file and post "modify_my_info".
 */
package com.prinenor.fountain.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityMyInfoBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.interfaces.OnSelectListener;
import com.prinenor.fountain.model.BaseEvent;
import com.prinenor.fountain.model.LoginInfo;
import com.prinenor.fountain.model.MyInfo;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.model.Skill;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.prinenor.fountain.widget.SelectBirthdayDialog;
import com.prinenor.fountain.widget.SelectCityDialog;
import com.prinenor.fountain.widget.SelectPhotoDialog;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.FileUtils;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyInfoActivity extends BaseActivity {
    ActivityMyInfoBinding myInfoBinding;
    /**
     * One request code serves both the camera and the gallery launches, so onActivityResult
     * handles both the same way.
     */
    int REQUEST_CODE = 101;
    LoginInfo loginInfo;
    MyInfo myInfo;
    /**
     * Path of the last picked image. It is kept after the upload so that the success branch and
     * UPDATE_PHOTO load the same file.
     */
    String selectPhotoPath = "";
    Context mContext;
    LayoutInflater layoutInflater;
    /**
     * These are the message codes for mHandler: UPDATE rebinds the fetched profile and
     * UPDATE_PHOTO shows the newly uploaded local image.
     */
    final int UPDATE = 0;
    final int UPDATE_PHOTO = 1;

    /**
     * The handler is built in a field initializer while the activity is created on the main
     * thread, so the view changes posted from the network callbacks run on the main thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE:
                    if (myInfo != null) {
                        myInfoBinding.setMyInfo(myInfo);
                        if (!MyLibraryUtil.checkString(myInfo.getSex())) {
                            // Sex "0" shows the woman label. Any other non-blank value, such as
                            // "1", shows man, which matches the codes MyInfoModifyActivity sends.
                            if (myInfo.getSex().equals("0")) {
                                myInfoBinding.tvMyInfoGender.setText(getString(R.string.woman));
                            } else {
                                myInfoBinding.tvMyInfoGender.setText(getString(R.string.man));
                            }
                        }
                        // The server gives a relative path that is joined to HttpConnect.imageUrl.
                        // That same full URL is what savedUserHead stores below. Glide refuses a
                        // destroyed activity, so a reply that comes after the screen is gone loads
                        // no image.
                        if (!isDestroyed()) {
                            Glide.with(mContext).load(HttpConnect.imageUrl + myInfo.getUrl())
                                    .placeholder(R.mipmap.touxiang).into(myInfoBinding.ivMyInfoHead);
                        }

                        List<Skill> skillList = myInfo.getSkillList();

                        // The tag row only gets a new adapter when the list has items. On an empty
                        // list, any adapter set by an earlier reload stays in place.
                        if (skillList.size() > 0) {
                            //通过TagAdapter设置每个Tag的内容
                            myInfoBinding.tflMyInfoSkill.setAdapter(new TagAdapter<Skill>(skillList) {
                                @Override
                                public View getView(FlowLayout parent, int position, Skill s) {
                                    View view = layoutInflater.inflate(R.layout.item_skill, null);
                                    TextView textView = (TextView) view.findViewById(R.id.tv_item_skill);
                                    textView.setText(s.getName());
                                    // Tags past index 2 are hidden, so at most three show. With
                                    // five skills, positions 0 to 2 appear and 3 and 4 are GONE.
                                    if (position > 2) {
                                        view.setVisibility(View.GONE);
                                    }
                                    return view;
                                }
                            });
                        }
                        // Keeps the cached login record's name in step with the fetched profile.
                        // It reaches disk through savedUserHead on the next line, which also posts
                        // the change event. The record is read again first: the edit screens save
                        // the signature and gender to the same file.
                        loginInfo = (LoginInfo) FileUtils.readSerializable(mContext, InkApplication.userInfoPath);
                        loginInfo.setName(myInfo.getName());
                        savedUserHead(HttpConnect.imageUrl + myInfo.getUrl());
                    }
                    break;
                case UPDATE_PHOTO:
                    // Loads the picked file from its local path rather than from the server, so
                    // the new head shows without another fetch.
                    if (!isDestroyed()) {
                        Glide.with(mContext).load(selectPhotoPath)
                                .placeholder(R.mipmap.touxiang).into(myInfoBinding.ivMyInfoHead);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        myInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_info);
        setBaseTitle(getString(R.string.my_info));
        // The picker returns a single cropped image, so the loop in onActivityResult ends with
        // exactly that one path.
        ImagePicker.getInstance().setMultiMode(false);
        ImagePicker.getInstance().setCrop(true);
        initView();

        // layoutInflater is set here, before onResume runs getMyInfo, so the handler finds it set.
        // loginInfo is read here for a head photo picked before the first reload.
        layoutInflater = LayoutInflater.from(mContext);
        loginInfo = (LoginInfo) FileUtils.readSerializable(mContext, InkApplication.userInfoPath);
    }

    private void initView() {
        myInfoBinding.ivMyInfoHead.setOnClickListener(this);
        myInfoBinding.tvMyInfoNickname.setOnClickListener(this);
        myInfoBinding.tvMyInfoAutograph.setOnClickListener(this);
        myInfoBinding.tvMyInfoSkill.setOnClickListener(this);
        myInfoBinding.tvMyInfoGender.setOnClickListener(this);
        myInfoBinding.tvMyInfoBirthday.setOnClickListener(this);
        myInfoBinding.tvMyInfoRegion.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is fetched again on every resume, so coming back from an edit screen shows
        // the value just saved there.
        getMyInfo();
    }

    private void getMyInfo() {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        // The request uses the user id held by SPUserInfo.
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        HttpConnect.getData("/api/md/userInfo.do", params,
                new ResponseCallBackInterface() {
                    @Override
                    public void OnSuccess(String response) {
                        dismissDialog();
                        ResponseMapMsg<MyInfo> msg = GsonUtil.fromJson(response,
                                new TypeToken<ResponseMapMsg<MyInfo>>() {
                                }.getType());
                        // A reply counts as success only when res is "0". Any other res leaves the
                        // screen unchanged and shows no message.
                        if (msg.getRes().equals("0")) {
                            myInfo = msg.getMap();
                            mHandler.sendEmptyMessage(UPDATE);
                        }
                    }

                    @Override
                    public void OnError(Exception e) {
                        // An error only closes the loading dialog, and the previous binding stays
                        // on screen.
                        dismissDialog();
                    }
                });
    }

    /**
     * 修改头像
     *
     * @param photoPath
     */
    public void modifyHead(String photoPath) {
        // Sends the file at photoPath with the user id as one multipart part keyed "photo". On res
        // "0", selectPhotoPath goes into the cached record and the view; it holds the same path
        // that onActivityResult passed in. The server message is toasted on success and on failure
        // alike.
        showLoadingDialog();

        HashMap<String, String> params = new HashMap<>();
        List<File> fileList = new ArrayList<>();

        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());

        String fileKey = "photo";
        fileList.add(new File(photoPath));

        // 上传
        HttpConnect.postFiles("/api/md/updateUserPhoto.do", params, fileKey, fileList,
                new ResponseCallBackInterface() {
                    @Override
                    public void OnSuccess(String response) {
                        dismissDialog();
                        ResponseMapMsg msg = GsonUtil.fromJson(response, ResponseMapMsg.class);
                        if (msg.getRes().equals("0")) {
                            // The local path is saved here, not a server URL, so other screens
                            // show the picked file until the next UPDATE replaces it with imageUrl
                            // plus the server's path.
                            savedUserHead(selectPhotoPath);
                            mHandler.sendEmptyMessage(UPDATE_PHOTO);
                        }
                        MyLibraryUtil.shortToast(mContext, msg.getMsg());
                    }

                    @Override
                    public void OnError(Exception e) {
                        dismissDialog();
                        // Network failures show a generic error toast, and the old head stays.
                        MyLibraryUtil.shortToast(mContext, getString(R.string.network_error));
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The nickname, signature and skill rows start from the fetched profile, so a tap on them
        // before it has come does nothing.
        if (myInfo == null && (v.getId() == R.id.tv_my_info_nickname || v.getId() == R.id.tv_my_info_autograph
                || v.getId() == R.id.tv_my_info_skill)) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_my_info_head:
                // Both choices in the dialog open ImageGridActivity with the same request code;
                // only takePhoto asks it to open the camera directly.
                final SelectPhotoDialog dialog = new SelectPhotoDialog(mContext);
                dialog.show();
                dialog.setOnTakePhotoListener(new SelectPhotoDialog.OnTakePhotoListener() {
                    @Override
                    public void takePhoto() {
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE);
                    }

                    @Override
                    public void selectPhotos() {
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                });
                break;
            case R.id.tv_my_info_nickname: //昵称
                Intent intent = new Intent(mContext, MyInfoModifyActivity.class);
                intent.putExtra("type", 0);
                // The current name is passed as "text" only when checkString clears it, so
                // otherwise the edit box starts empty.
                if (!MyLibraryUtil.checkString(myInfo.getName())) {
                    intent.putExtra("text", myInfo.getName());
                }
                startActivity(intent);
                break;
            case R.id.tv_my_info_autograph: //个人签名
                Intent autographIntent = new Intent(mContext, MyInfoModifyActivity.class);
                autographIntent.putExtra("type", 1);
                if (!MyLibraryUtil.checkString(myInfo.getCusperson())) {
                    autographIntent.putExtra("text", myInfo.getCusperson());
                }
                startActivity(autographIntent);
                break;
            case R.id.tv_my_info_skill: //技能
                Intent skillIntent = new Intent(mContext, JobSkillActivity.class);
                // Gson fills List fields with an ArrayList, which is Serializable, so the cast
                // lets the list travel as an extra.
                skillIntent.putExtra("skill", (Serializable) myInfo.getSkillList());
                startActivity(skillIntent);
                break;
            case R.id.tv_my_info_gender: //性别
                // Gender passes no current value, so the edit screen starts from its own default
                // of "1".
                startActivity(new Intent(mContext, MyInfoModifyActivity.class).putExtra("type", 2));
                break;
            case R.id.tv_my_info_birthday: //生日
                SelectBirthdayDialog selectBirthdayDialog = new SelectBirthdayDialog(mContext);
                selectBirthdayDialog.setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(String content) {
                        // The chosen date only replaces this row's label.
                        myInfoBinding.tvMyInfoBirthday.setText(content);
                    }
                });
                selectBirthdayDialog.show();
                break;
            case R.id.tv_my_info_region: //地区
                SelectCityDialog selectCityDialog = new SelectCityDialog(mContext);
                selectCityDialog.setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(String content) {
                        // The chosen city only replaces this row's label.
                        myInfoBinding.tvMyInfoRegion.setText(content);
                    }
                });
                selectCityDialog.show();
                break;
        }
    }

    /**
     * Writes the head URL into the cached login record, persists it to userInfoPath, and posts
     * "modify_my_info" so listening screens reload. It needs loginInfo as last read from the file.
     */
    private void savedUserHead(String userHead) {
        //保存用户头像
        loginInfo.setUrl(userHead);
        FileUtils.saveSerializable(mContext, InkApplication.userInfoPath, loginInfo);
        //发送消息通知修改个人信息
        EventBus.getDefault().post(new BaseEvent("modify_my_info"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's RESULT_CODE_ITEMS is handled here; any other result code is ignored
        // without a message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // The last item's path wins, and in single-pick mode there is only one item.
                for (ImageItem imageItem : images) {
                    MyLibraryUtil.logE("选择图片：" + imageItem.path);
                    selectPhotoPath = imageItem.path;
                }
                // A blank path stops here with a toast, and nothing is uploaded.
                if (MyLibraryUtil.checkString(selectPhotoPath)) {
                    MyLibraryUtil.shortToast(mContext, "图片选择失败，请重新选择");
                    return;
                }
                modifyHead(selectPhotoPath);
            } else {
                // Shown when the picker result carries no data or comes back under a different
                // request code.
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
