/*
 * Shows the user's dynamics feed under a header of name, cover and avatar, pages through it with
 * pull-to-refresh and load-more, and lets the user comment or reply inline. getDynamicData fetches
 * one page, merges it into dynamicInfoList and stores the newest id in SPUserInfo. mHandler then
 * redraws the header and list and posts an "update_dynamic_new_message" event that
 * DiscoverFragment listens for. Comment state lives in dynamicPosition, commentPosition and
 * replyName; showCommentEditView sets it and addComment reads it when the send button is tapped.
 * The cover can be changed through ChangeCoverActivity, whose returned path is shown straight
 * away.
 */
package com.prinenor.fountain.ui.discover.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.common.Constant;
import com.prinenor.fountain.databinding.ActivityDynamicBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.interfaces.OnCommentClickListener;
import com.prinenor.fountain.interfaces.OnDialogClickListener;
import com.prinenor.fountain.model.BaseEvent;
import com.prinenor.fountain.model.Comment;
import com.prinenor.fountain.model.DynamicInfo;
import com.prinenor.fountain.model.DynamicUserInfo;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.model.ResponseMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.prinenor.fountain.ui.discover.adapter.DynamicAdapter;
import com.prinenor.fountain.widget.DeleteMessageDialog;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DynamicActivity extends BaseActivity {
    Context mContext;
    ActivityDynamicBinding dynamicBinding;
    DynamicAdapter mDynamicAdapter;
    InputMethodManager imm;

    /**
     * Replaced by the map part of each successful response; the handler checks it for null before
     * drawing the header.
     */
    DynamicUserInfo userInfo = new DynamicUserInfo();
    /**
     * Mutated in place and never reassigned, since this instance is the one handed to
     * DynamicAdapter.
     */
    List<DynamicInfo> dynamicInfoList = new ArrayList<>();

    /**
     * Paging state as reported by the server: curPage is the last page loaded and totalPage the
     * page count that stops load-more. Both start at 1 so the first request passes the page check.
     */
    int curPage = 1;
    int totalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        dynamicBinding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic);
        initView();
        // imm is used only by click and comment handlers, which cannot run before onCreate
        // returns, so assigning it after initView is enough.
        imm= (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    protected void initView() {
        setBaseTitle(getString(R.string.dynamic));
        getBaseIvTopRight().setVisibility(View.VISIBLE);
        getBaseIvTopRight().setImageResource(R.mipmap.faxian_xiangji);
        getBaseIvTopRight().setOnClickListener(this);

        dynamicBinding.ivDynamicHeadImage.setOnClickListener(this);
        dynamicBinding.ivDynamicBgImage.setOnClickListener(this);
        dynamicBinding.tvDynamicSendComment.setOnClickListener(this);

        dynamicBinding.rvDynamicInfo.setLayoutManager(new LinearLayoutManager(mContext));
        mDynamicAdapter = new DynamicAdapter(mContext, dynamicInfoList, R.layout.adapter_dynamic);
        mDynamicAdapter.setOnCommentListener(commentClickListener);
        dynamicBinding.rvDynamicInfo.setAdapter(mDynamicAdapter);

        // Pull-down always reloads page 1, which replaces the list; load-more asks for the page
        // after curPage.
        dynamicBinding.slDynamic.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                MyLibraryUtil.logE("下拉刷新");

                getDynamicData(1);
            }
        });

        dynamicBinding.slDynamic.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                MyLibraryUtil.logE("上拉加载");
                getDynamicData(curPage + 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every return to this screen, for example after posting in
        // ReleaseDynamicActivity or coming back from MyDynamicActivity.
        getDynamicData(1);
    }

    final int UPDATE = 0;
    final int UPDATE_COVER = 1;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE:
                    // The header is left once the screen is gone: Glide refuses a destroyed
                    // activity.
                    if (userInfo != null && !isDestroyed()) {
                        dynamicBinding.tvDynamicName.setText(userInfo.getName());
                        Glide.with(InkApplication.getAppContext()).load(HttpConnect.imageUrl + userInfo.getFmUrl()).placeholder(R.mipmap.ic_defualt_image_720).into(dynamicBinding.ivDynamicBgImage);
                        Glide.with(mContext).load(HttpConnect.imageUrl + userInfo.getUrl()).placeholder(R.mipmap.touxiang).into(dynamicBinding.ivDynamicHeadImage);
                    }
                    // The event and the adapter refresh run even when the map was null, so the
                    // list still redraws.
                    EventBus.getDefault().post(new BaseEvent("update_dynamic_new_message"));
                    mDynamicAdapter.notifyDataSetChanged();
                    break;
                case UPDATE_COVER:
                    // The path is a local file from ChangeCoverActivity, so it is loaded as it is,
                    // without the server image prefix.
                    String path = (String) msg.obj;
                    Glide.with(mContext).load(path).into(dynamicBinding.ivDynamicBgImage);
                    break;
            }
        }
    };

    /**
     * page is 1-based. Example: with curPage 2 and totalPage 3, load-more asks for page 3 and the
     * request runs; a later request for page 4 fails the check and load-more is closed with no
     * request.
     */
    private void getDynamicData(int page) {
        MyLibraryUtil.logE("获取动态：" + page);

        // A server total of 0 would otherwise block even page 1, so it is raised to 1.
        if (totalPage < 1) totalPage = 1;
        if (page <= totalPage) {
            showLoadingDialog();
            dynamicBinding.slDynamic.finishLoadmore(false);

            HashMap<String, String> params = new HashMap<>();
            params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
            params.put("param.limit", Constant.ITEM_LIMIT_10);
            params.put("param.page", page + "");

            HttpConnect.getData("/api/md/userDynamic.do", params, new ResponseCallBackInterface() {
                @Override
                public void OnSuccess(String result) {
                    dismissDialog();
                    MyLibraryUtil.logE("动态请求返回：" + result);
                    ResponseMsg<DynamicUserInfo, List<DynamicInfo>> msg = GsonUtil.fromJson(result, new TypeToken<ResponseMsg<DynamicUserInfo, List<DynamicInfo>>>() {
                    }.getType());

                    if (msg.getRes().equals("0")) {
                        // Paging state follows the server's reply, not the page that was asked
                        // for.
                        curPage = Integer.valueOf(msg.getParam().getPage());
                        totalPage = Integer.valueOf(msg.getParam().getTotalPage());

                        List<DynamicInfo> list = msg.getList();

                        // Page 1 replaces the list; any later page is appended to it.
                        if (page == 1) {
                            dynamicInfoList.clear();
                            mDynamicAdapter.notifyDataSetChanged();
                        }
                        dynamicInfoList.addAll(list);
                        userInfo = msg.getMap();

                        if (dynamicInfoList.size() > 0) {
                            DynamicInfo dynamicInfo = dynamicInfoList.get(0);
                            // Records the newest item of the list as seen. DiscoverFragment
                            // compares its newest id against this.
                            SPUserInfo.getUserInfo().setDynamicNewId(dynamicInfo.getId());
                        }
                        // The redraw goes through mHandler, so the views change on the looper of
                        // the thread that created the activity.
                        mHandler.sendEmptyMessage(UPDATE);
                    }
                }

                @Override
                public void OnError(Exception e) {
                    // A failed fetch keeps the current list; closing the dialog also stops the
                    // pull indicators through the override below.
                    dismissDialog();
                }
            });
        } else {
            dynamicBinding.slDynamic.finishLoadmore(true);
            dynamicBinding.slDynamic.finishLoadmore();
        }
    }

    int dynamicPosition=0;
    int commentPosition=-1;
    String replyName="";

    public OnCommentClickListener commentClickListener = new OnCommentClickListener() {
        @Override
        public void onComment(int position) {
            showCommentEditView(position, -1);
        }

        @Override
        public void onCommentTo(int postion, int commentPosition) {
            // Tapping one's own comment opens a plain comment on the post instead of a reply to
            // oneself.
            if (dynamicInfoList.get(postion).getPlList().get(commentPosition).getUserId().equals(SPUserInfo.getUserInfo().getUserId())) {
                showCommentEditView(postion, -1);
            } else
                showCommentEditView(postion, commentPosition); //回复操作
        }
    };

    public void showCommentEditView(int position, int commentPosition) {
        dynamicPosition=position;
        this.commentPosition=commentPosition;

        dynamicBinding.rlDynamicComment.setVisibility(View.VISIBLE);
        dynamicBinding.etDynamicComment.setFocusable(true);
        dynamicBinding.etDynamicComment.requestFocus();
        imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);

        // For a reply the box is prefilled with "@name " and the cursor is placed after it; an
        // empty name leaves the box as it was.
        if(commentPosition!=-1){
            replyName=dynamicInfoList.get(position).getPlList().get(commentPosition).getUsername();
            if(!MyLibraryUtil.checkString(replyName)){
                replyName="@"+replyName+" ";
                dynamicBinding.etDynamicComment.setText(replyName);
                dynamicBinding.etDynamicComment.setSelection(replyName.length());
            }
        }
    }

    /**
     * Reads the box, strips any reply prefix and posts the comment. On success the comment is
     * built locally and appended to that post's list, and only that row is rebound; the feed is
     * not refetched.
     */
    public void addComment(int postion, int commentPosition) {
        String content=dynamicBinding.etDynamicComment.getText().toString();

        //将@用户昵称去掉（只在回复时）
        if(commentPosition!=-1&&!MyLibraryUtil.checkString(replyName)){
            // The trimmed prefix is removed, so with replyName "@abc " and text "@abc hi" the
            // content becomes " hi", keeping its leading space.
            if(content.startsWith(replyName.trim())){
                content=content.substring(replyName.trim().length());
            }
        }
        final String addCommentContent=content;

        // Empty content, including a reply that held only the prefix, is rejected with a toast and
        // nothing is sent.
        if(MyLibraryUtil.checkString(content)){
            MyLibraryUtil.shortToast(mContext,getString(R.string.content_not_empty));
        }else {
            HashMap<String, String> params = new HashMap<>();
            params.put("param.dynamicId", dynamicInfoList.get(postion).getId());
            params.put("param.userId", SPUserInfo.getUserInfo().getUserId());

            //对谁评论，评论的人的userId
            if(commentPosition!=-1)  params.put("param.parentId", dynamicInfoList.get(postion).getPlList().get(commentPosition).getUserId());

            params.put("param.content", content);

            HttpConnect.postData("/api/md/dynamicPl.do", params, new ResponseCallBackInterface() {
                @Override
                public void OnSuccess(String result) {
                    ResponseMapMsg msg=GsonUtil.fromJson(result,ResponseMapMsg.class);
                    if(msg.getRes().equals("0")){
                        Comment comment=new Comment();
                        comment.setContent(addCommentContent);
                        comment.setUserId(SPUserInfo.getUserInfo().getUserId());
                        comment.setUsername(SPUserInfo.getUserInfo().getUserName());
                        // Uses the account when the user name is empty, so the new comment still
                        // shows an author.
                        if(MyLibraryUtil.checkString(SPUserInfo.getUserInfo().getUserName())
                                )comment.setUsername(SPUserInfo.getUserInfo().getAccount());

                        // Only a reply gets a target name, taken from the comment it answers.
                        if(commentPosition!=-1)comment.setTousername(dynamicInfoList.get(postion).getPlList().get(commentPosition).getUsername());

                        dynamicInfoList.get(postion).getPlList().add(comment);
                        mDynamicAdapter.notifyItemChanged(postion);
                    }
                }

                @Override
                public void OnError(Exception e) {

                }
            });

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_dynamic_head_image:
                startActivity(new Intent(mContext, MyDynamicActivity.class));
                break;
            case R.id.iv_dynamic_bg_image:
                DeleteMessageDialog dialog = new DeleteMessageDialog(mContext, getString(R.string.change_cover));
                dialog.show();
                dialog.setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick() {
                        // The request code is the same value ChangeCoverActivity uses as its
                        // result code, and onActivityResult checks both.
                        startActivityForResult(new Intent(mContext, ChangeCoverActivity.class), ChangeCoverActivity.CHANGE_COVER_CODE);
                    }
                });

                break;
            case R.id.iv_top_right:     // 发布动态
                startActivity(new Intent(mContext,ReleaseDynamicActivity.class));
                break;
            case R.id.tv_dynamic_send_comment:
                // addComment must read the box before dismissCommentEdit clears it; reversed, the
                // text would be empty. The box closes whether or not the send succeeds.
                addComment(dynamicPosition,commentPosition);
                dismissCommentEdit();
                break;
        }

    }

    public void dismissCommentEdit(){
        dynamicBinding.etDynamicComment.setText("");
        imm.hideSoftInputFromWindow(dynamicBinding.etDynamicComment.getWindowToken(),0);
        dynamicBinding.rlDynamicComment.setVisibility(View.GONE);
    }

    /**
     * Every path that closes the loading dialog also ends the refresh and load-more indicators, so
     * they stop after both success and failure.
     */
    @Override
    protected void dismissDialog() {
        super.dismissDialog();
        dynamicBinding.slDynamic.finishLoadmore();
        dynamicBinding.slDynamic.finishRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Android calls this just before onResume, so the local cover shows first and the page-1
        // reload in onResume then redraws the header from the server.
        if (resultCode == ChangeCoverActivity.CHANGE_COVER_CODE) {
            if (data != null && requestCode == ChangeCoverActivity.CHANGE_COVER_CODE) {
                Message message = mHandler.obtainMessage();
                message.what = UPDATE_COVER;
                message.obj=data.getStringExtra("path");
                mHandler.sendMessage(message);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open comment box and is consumed; when no box is open it gets the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && dynamicBinding.rlDynamicComment.getVisibility() == View.VISIBLE) {
            dismissCommentEdit();
            return true;
        } else
            return super.onKeyDown(keyCode, event);

    }
}
