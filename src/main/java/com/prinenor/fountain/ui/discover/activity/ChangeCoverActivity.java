/*
 * Lets the user replace their feed cover. The user picks one image from the album or takes a photo
 * through ImageGridActivity, the chosen path is handed to mHandler, and changeCover uploads it. On
 * success the local path goes back to the caller under the "path" extra with result code
 * CHANGE_COVER_CODE, and the screen closes. On a server refusal the server's message is shown and
 * the screen stays open. coverImagePath is the state shared between the picker result and the
 * upload.
 */
package com.prinenor.fountain.ui.discover.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityChangeCoverBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//更改封面
public class ChangeCoverActivity extends BaseActivity {
    Context mContext;
    /**
     * DynamicActivity and MyDynamicActivity use this both as their request code and as the result
     * code they check.
     */
    public static final int CHANGE_COVER_CODE=102;
    ActivityChangeCoverBinding changeCoverBinding;

    /**
     * Request code for both picker launches; onActivityResult accepts picker results only under
     * it.
     */
    int REQUEST_CODE=101;
    /**
     * Set from the picker result and read by changeCover; it stays "" until an image is picked.
     */
    String coverImagePath="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        changeCoverBinding=DataBindingUtil.setContentView(this,R.layout.activity_change_cover);

        // These settings go on the shared ImagePicker instance, so single pick with crop stays in
        // force for any later use of that instance until something changes it.
        ImagePicker.getInstance().setMultiMode(false);
        //打开剪切功能
        ImagePicker.getInstance().setCrop(true);

        initView();
    }

    private void initView(){
        setBaseTitle(getString(R.string.change_cover));

        changeCoverBinding.tvChangeCoverPhotoAlbum.setOnClickListener(this);
        changeCoverBinding.tvChangeCoverTakePhoto.setOnClickListener(this);
    }

    final int UPDATE=0;
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case UPDATE:
                    // No upload is started while no path has been picked.
                    if(!MyLibraryUtil.checkString(coverImagePath))changeCover();
                    break;
            }
        }
    };

    /**
     * Uploads the file at coverImagePath under the form key "photo" together with the user's id.
     * The loading dialog shown here is closed on every outcome of the request.
     */
    public void changeCover(){
        showLoadingDialog();

        HashMap<String,String>params=new HashMap<>();
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());

        String fileKey="photo";
        List<File>fileList=new ArrayList<>();
        fileList.add(new File(coverImagePath));

        HttpConnect.postFiles("/api/md/updateFmPhoto.do", params,fileKey,fileList, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                dismissDialog();
                ResponseMapMsg msg= GsonUtil.fromJson(result,ResponseMapMsg.class);
                if(msg.getRes().equals("0")){
                   // The launching intent is reused as the result to carry the new path back, and
                   // DynamicActivity shows that local file at once instead of waiting for a
                   // refetch.
                   Intent intent=getIntent();
                    intent.putExtra("path",coverImagePath);
                    setResult(CHANGE_COVER_CODE,intent);
                    finish();
                }else MyLibraryUtil.shortToast(mContext,msg.getMsg());
            }

            @Override
            public void OnError(Exception e) {
                // On failure the dialog closes, the user is told, and the screen stays open, so
                // the user can pick again.
                dismissDialog();
                MyLibraryUtil.shortToast(mContext,getString(R.string.network_error));

            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        //相册
        if(v.getId()==R.id.tv_change_cover_photo_album){
            Intent intent=new Intent(mContext, ImageGridActivity.class);
            startActivityForResult(intent,REQUEST_CODE);
        }
        //相机拍照
        if(v.getId()==R.id.tv_change_cover_take_photo){
            Intent intent=new Intent(mContext, ImageGridActivity.class);
            //是否是直接打开相机
            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS,true);
            startActivityForResult(intent,REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code is ignored without a message.
        if(resultCode== ImagePicker.RESULT_CODE_ITEMS){
            if(data!=null&&requestCode==REQUEST_CODE){
                ArrayList<ImageItem>images=(ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                // With multi-mode off one item is expected; if several came back, the last one's
                // path would be the one uploaded.
                for(ImageItem imageItem:images){
                    MyLibraryUtil.logE("选择图片：" + imageItem.path);
                    coverImagePath=imageItem.path;
                }
                mHandler.sendEmptyMessage(UPDATE);
            }else{
                Toast.makeText(this,"没有数据",Toast.LENGTH_SHORT).show();
            }
        }

    }
}
