/*
 * Builds a new post from typed text and up to nine photos, and uploads it in one multipart request
 * to /api/md/releaseDynamic.do. checkPhotos holds the picked ImageItems. initPhoto derives
 * photoList from it for the grid, appending a "+" cell (the add-photo drawable id as a string)
 * while fewer than nine are picked. Picker results and deletions change checkPhotos and then post
 * UPDATE, which rebuilds photoList and refreshes the grid. The top-right button runs
 * publishDynamic, and a successful reply closes the screen.
 */
package com.prinenor.fountain.ui.discover.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityReleaseDynamicBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.interfaces.OnAdapterClickListener;
import com.prinenor.fountain.interfaces.OnDialogClickListener;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.prinenor.fountain.ui.discover.adapter.PhotoAdapter;
import com.prinenor.fountain.widget.DeletePhotoDialog;
import com.prinenor.fountain.widget.SelectPhotoDialog;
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

/**
 * 发布动态--编辑--服务器
 */
public class ReleaseDynamicActivity extends BaseActivity {
    Context mContext;
    ActivityReleaseDynamicBinding releaseDynamicBinding;
    PhotoAdapter mPhotoAdapter;
    /**
     * photoList is the grid's data: the picked paths in checkPhotos order plus an optional
     * trailing "+" cell; only initPhoto edits it.
     */
    List<String> photoList = new ArrayList<>();
    List<ImageItem> checkPhotos = new ArrayList<>();
    /**
     * Request code passed to ImageGridActivity and checked on return, for both the camera and the
     * gallery route.
     */
    int REQUEST_CODE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        releaseDynamicBinding = DataBindingUtil.setContentView(this, R.layout.activity_release_dynamic);
        // ImagePicker is a shared instance, so multi-select and no-crop stay set for any later
        // picker use in the process.
        ImagePicker.getInstance().setMultiMode(true);
        ImagePicker.getInstance().setCrop(false);
        // initPhoto runs before the adapter is built, so the grid opens with the single "+" cell.
        initPhoto();
        initView();
    }

    private void initView() {
        setBaseTitle(getString(R.string.release_dynamic));
        getBaseTvTopRight().setText(getString(R.string.publish));
        getBaseTvTopRight().setVisibility(View.VISIBLE);
        getBaseTvTopRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishDynamic();
            }
        });

        mPhotoAdapter = new PhotoAdapter(mContext, photoList, R.layout.adapter_photo);
        releaseDynamicBinding.rvReleaseDynamicPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        releaseDynamicBinding.rvReleaseDynamicPhoto.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onClick(final int position) {
                // the last cell is the "+" placeholder only while fewer than 9 photos are chosen
                if (position == photoList.size() - 1 && position >= checkPhotos.size()) {
                    SelectPhotoDialog dialog = new SelectPhotoDialog(mContext);
                    dialog.setOnTakePhotoListener(new SelectPhotoDialog.OnTakePhotoListener() {
                        @Override
                        public void takePhoto() {
                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE);
                        }

                        @Override
                        public void selectPhotos() {
                            // photoList still holds the "+" cell here, so 10 minus its size is the
                            // room left under nine: 3 picked gives a size of 4 and a limit of 6.
                            ImagePicker.getInstance().setSelectLimit(10 - photoList.size());
                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                            startActivityForResult(intent, REQUEST_CODE);
                        }
                    });
                    dialog.show();
                } else {
                    final DeletePhotoDialog dialog = new DeletePhotoDialog(mContext);
                    dialog.show();
                    dialog.setOnDialogClickListener(new OnDialogClickListener() {
                        @Override
                        public void onClick() {
                            // Photo cells come first in checkPhotos order, so the grid position is
                            // also the index into checkPhotos; photoList is then rebuilt by the
                            // UPDATE message.
                            checkPhotos.remove(position);
                            mHandler.sendEmptyMessage(UPDATE);
                        }
                    });
                }
            }
        });
    }

    /**
     * 发布动态
     */
    private void publishDynamic() {
        String content = releaseDynamicBinding.etReleaseDynamicContent.getText().toString();
        // Text that MyLibraryUtil.checkString rejects is not sent, and the user sees the
        // content_not_empty toast instead.
        if (MyLibraryUtil.checkString(content)) {
            MyLibraryUtil.shortToast(mContext, getString(R.string.content_not_empty));
        } else {
            showLoadingDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
            params.put("param.content", content);


            // fileKey becomes "photos" only inside the loop, so it is set just when at least one
            // photo is attached.
            String fileKey = "";
            List<File> fileList = new ArrayList<>();
            MyLibraryUtil.logE("图片数量：" + checkPhotos.size());
            for (ImageItem imageItem : checkPhotos) {
                fileKey = "photos";
                MyLibraryUtil.logE("本地图片：" + imageItem.path);
                try {
                    // The File is built from the picker's path without checking that it exists.
                    File file = new File(imageItem.path);
                    fileList.add(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MyLibraryUtil.logE("图片数量111：" + fileList.size());
            }

            HttpConnect.postFiles("/api/md/releaseDynamic.do", params, fileKey, fileList, new ResponseCallBackInterface() {
                @Override
                public void OnSuccess(String result) {
                    dismissDialog();
                    ResponseMapMsg msg = GsonUtil.fromJson(result, ResponseMapMsg.class);
                    // On res "0" the screen closes, and the server's message is toasted in either
                    // case; MyDynamicActivity reloads page 1 when it resumes.
                    if (msg.getRes().equals("0")) {
                        finish();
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

    /**
     * 初始化照片数据，+图标
     */
    private void initPhoto() {
        // photoList is rebuilt from scratch, so both additions to and removals from checkPhotos
        // show up.
        photoList.clear();
        for (ImageItem imageItem : checkPhotos) {
            photoList.add(imageItem.path);
        }

        // At nine photos the "+" cell is left out, which closes the way to the picker.
        if (photoList.size() < 9) {
            photoList.add(R.mipmap.ic_release_photo + "");
        }

    }

    final int UPDATE = 0;
    /**
     * The handler is created on the main thread during construction, so UPDATE rebuilds and
     * redraws the grid on the main looper.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE:
                    initPhoto();
                    mPhotoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's RESULT_CODE_ITEMS is handled. Other codes, such as a cancelled picker,
        // are ignored silently.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // New picks are appended to the current selection; the gallery route sets a limit
                // before opening so that its picks keep the total at nine.
                checkPhotos.addAll(images);
                for (ImageItem imageItem : images) {
                    MyLibraryUtil.logE("选择图片：" + imageItem.path);
                }
                mHandler.sendEmptyMessage(UPDATE);
            } else {
                // Reached when the picker returned items but there is no data or the request code
                // is another one.
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
