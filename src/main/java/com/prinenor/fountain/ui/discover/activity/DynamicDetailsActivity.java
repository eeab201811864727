/*
 * Shows the details of one post: its author, text, photos, likes and comments, fetched by the
 * "dynamicId" string extra of the starting intent. Network callbacks only store the result in
 * dynamicInfo or edit its like and comment lists, then send UPDATE to mHandler. UPDATE redraws the
 * views from dynamicInfo and queues UPDATE_ZAN, which rebuilds the like tags. Liking, commenting,
 * replying and deleting go through HttpConnect, and after a like or comment succeeds the local
 * lists are edited instead of the post being fetched again. The reply target chosen in
 * showCommentEditView is kept in fields that addComment reads when send is tapped.
 */
package com.prinenor.fountain.ui.discover.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityDynamicDetailsBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.interfaces.OnAdapterClickListener;
import com.prinenor.fountain.interfaces.OnCommentClickListener;
import com.prinenor.fountain.model.Comment;
import com.prinenor.fountain.model.DynamicInfo;
import com.prinenor.fountain.model.DynamicZan;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.prinenor.fountain.ui.discover.adapter.CommentAdapter;
import com.prinenor.fountain.ui.discover.adapter.PhotoAdapter;
import com.prinenor.fountain.ui.discover.adapter.ZanTagAdapter;
import com.prinenor.fountain.widget.PhotoDialog;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicDetailsActivity extends BaseActivity {

    ActivityDynamicDetailsBinding dynamicDetailsBinding;
    /**
     * Details from the last successful fetch. This is null until then, and stays null if the
     * server's res is anything other than "0". Like and comment calls edit its lists in place.
     */
    DynamicInfo dynamicInfo;
    /**
     * UPDATE_ZAN replaces this with the post's own like list, so the initial empty list only
     * serves the check in initView.
     */
    List<DynamicZan> zanList = new ArrayList<>();
    /**
     * Full image addresses for the photo grid. The list object is never replaced, only cleared and
     * refilled in UPDATE, after which PhotoAdapter is notified.
     */
    List<String> imgUrlList = new ArrayList<>();
    List<Comment> commentList = new ArrayList<>();
    PhotoAdapter mPhotoAdapter;
    CommentAdapter mCommentAdapter;
    Context mContext;
    /**
     * Message codes for mHandler. UPDATE redraws the whole post from dynamicInfo; UPDATE_ZAN
     * redraws only the like tags and the visibility of the like and comment area.
     */
    final int UPDATE = 0, UPDATE_ZAN = 1;
    /**
     * Created with no Looper argument while the activity is being constructed, so it binds to the
     * main thread's Looper. Whatever thread a network callback runs on, the view work happens
     * here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE:
                    // Nothing is shown once the screen is gone: Glide refuses a destroyed activity.
                    if (dynamicInfo != null && !isDestroyed()) {
                        Glide.with(mContext)
                                .load(HttpConnect.imageUrl + dynamicInfo.getUserUrl())
                                .placeholder(R.mipmap.touxiang)
                                .into(dynamicDetailsBinding.layoutDynamicDetails.ivItemDynamicHead);
                        dynamicDetailsBinding.layoutDynamicDetails.tvItemDynamicContent.setText(dynamicInfo.getContent());
                        dynamicDetailsBinding.layoutDynamicDetails.tvItemDynamicName.setText(dynamicInfo.getUserName());
                        // urls is a comma-separated list, and the image host is prefixed to each
                        // entry. For example, "a.jpg,b.jpg" gives two entries: imageUrl + "a.jpg"
                        // and imageUrl + "b.jpg". A post without photos gives none, as in
                        // DynamicAdapter.
                        String[] urls = dynamicInfo.getUrls().split(",");
                        imgUrlList.clear();
                        if (!MyLibraryUtil.checkString(dynamicInfo.getUrls())) {
                            for (String url : urls) {
                                imgUrlList.add(HttpConnect.imageUrl + url);
                            }
                        }
                        dynamicDetailsBinding.layoutDynamicDetails.tvItemDynamicTime.setText(dynamicInfo.getCreateTime());
                        // "0" marks that the current user is already among the likers. The label
                        // then offers cancel, and tapping it sends updateZan("1"); otherwise the
                        // label offers like and a tap sends "0".
                        String zanState = "1";
                        for (DynamicZan dynamicZan : dynamicInfo.getZanList()) {
                            if (dynamicZan.getUserid().equals(SPUserInfo.getUserInfo().getUserId())) {
                                zanState = "0";
                                break;
                            }
                        }
                        if (zanState.equals("0")) {
                            dynamicDetailsBinding.layoutDynamicDetails.tvItemDynamicZan.setText(InkApplication.getAppContext().getString(R.string.cancel));
                        } else {
                            dynamicDetailsBinding.layoutDynamicDetails.tvItemDynamicZan.setText(InkApplication.getAppContext().getString(R.string.zan));
                        }
                        // Refilled from getPlList(), so a comment appended locally by addComment
                        // shows up on the next UPDATE.
                        commentList.clear();
                        commentList.addAll(dynamicInfo.getPlList());
                        // The message is queued rather than handled inline, so the like tags are
                        // rebuilt after this message has finished refreshing the label and both
                        // adapters.
                        mHandler.sendEmptyMessage(UPDATE_ZAN);
                        mPhotoAdapter.notifyDataSetChanged();
                        mCommentAdapter.notifyDataSetChanged();
                    }
                    break;
                case UPDATE_ZAN:
                    // Reads dynamicInfo without a null check. It is only sent from UPDATE's
                    // non-null branch.
                    zanList = dynamicInfo.getZanList();
                    // The old tag views are removed and a new ZanTagAdapter is set each time,
                    // because zanList may now be a different list object.
                    dynamicDetailsBinding.layoutDynamicDetails.tfItemDynamicZan.removeAllViews();
                    dynamicDetailsBinding.layoutDynamicDetails.tfItemDynamicZan.setAdapter(new ZanTagAdapter(mContext, zanList));
                    // The area is hidden only when there are neither likes nor comments. For
                    // example, 0 likes and 2 comments keep it visible.
                    if (zanList.size() < 1 && commentList.size() < 1) {
                        dynamicDetailsBinding.layoutDynamicDetails.llItemDynamicComment.setVisibility(View.GONE);
                    } else {
                        dynamicDetailsBinding.layoutDynamicDetails.llItemDynamicComment.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };
    /**
     * Listener handed to CommentAdapter. Only a tap on an existing comment does anything.
     */
    private OnCommentClickListener commentClickListener = new OnCommentClickListener() {
        @Override
        public void onComment(int dynamicPosition) {

        }

        @Override
        public void onCommentTo(int dynamicPosition, int commentPosition) {
            // Tapping one's own comment opens the editor for a plain comment (-1) rather than a
            // reply to oneself. Any other comment is replied to by its index in getPlList(), which
            // matches commentList because UPDATE copies that list in order.
            if (dynamicInfo.getPlList().get(commentPosition).getUserId().equals(SPUserInfo.getUserInfo().getUserId())) {
                showCommentEditView(-1);
            } else {
                showCommentEditView(commentPosition);
            }
        }
    };
    String toUserId = "";
    int commentPosition = -1;
    String replyName = "";
    InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dynamicDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_details);
        mContext = this;
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initView();
        // The fetch runs after initView, so the adapters exist by the time UPDATE calls
        // notifyDataSetChanged.
        getDynamicDetails();
    }

    public void initView() {
        setBaseTitle(getString(R.string.details));
        dynamicDetailsBinding.tvDynamicDetailsSendComment.setOnClickListener(this);
        dynamicDetailsBinding.layoutDynamicDetails.tvItemDynamicDelete.setOnClickListener(this);
        dynamicDetailsBinding.layoutDynamicDetails.rvItemDynamicPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPhotoAdapter = new PhotoAdapter(mContext, imgUrlList, R.layout.adapter_photo);
        dynamicDetailsBinding.layoutDynamicDetails.rvItemDynamicPhoto.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onClick(int position) {
                // The grid position indexes imgUrlList directly, so the dialog gets that photo's
                // full address.
                PhotoDialog dialog = new PhotoDialog(mContext, imgUrlList.get(position));
                dialog.show();
            }
        });
        dynamicDetailsBinding.layoutDynamicDetails.ivItemDynamicComment.setOnClickListener(this);
        dynamicDetailsBinding.layoutDynamicDetails.tvItemDynamicZan.setOnClickListener(this);
        dynamicDetailsBinding.layoutDynamicDetails.tvItemDynamicComment.setOnClickListener(this);
        dynamicDetailsBinding.layoutDynamicDetails.rvItemDynamicComment.setLayoutManager(new LinearLayoutManager(mContext));
        mCommentAdapter = new CommentAdapter(commentList, R.layout.adapter_comment);
        mCommentAdapter.setOnCommentListener(commentClickListener);
        dynamicDetailsBinding.layoutDynamicDetails.rvItemDynamicComment.setAdapter(mCommentAdapter);

        // Both lists are still empty here, because initView runs before any data is fetched. The
        // area therefore starts hidden until UPDATE_ZAN decides again.
        if (zanList.size() < 1 && commentList.size() < 1) {
            dynamicDetailsBinding.layoutDynamicDetails.llItemDynamicComment.setVisibility(View.GONE);
        } else {
            dynamicDetailsBinding.layoutDynamicDetails.llItemDynamicComment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_dynamic_details_send_comment:
                // addComment reads the field's text before dismissCommentEdit clears it, so these
                // two calls must stay in this order. The editor closes even when nothing is sent.
                addComment(toUserId);
                dismissCommentEdit();
                break;
            case R.id.tv_item_dynamic_delete:
                deleteDynamic();
                break;
            case R.id.iv_item_dynamic_comment:
                // The comment icon opens the small action panel, and choosing like or comment
                // closes it again. Both read the details, so until they arrive the tap does
                // nothing.
                if (dynamicInfo == null) {
                    break;
                }
                dynamicDetailsBinding.layoutDynamicDetails.rlItemDynamicComment.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_item_dynamic_zan:
                dynamicDetailsBinding.layoutDynamicDetails.rlItemDynamicComment.setVisibility(View.GONE);
                // The label text itself holds the like state. If it reads like, "0" adds a like;
                // otherwise "1" removes it.
                if (dynamicDetailsBinding.layoutDynamicDetails.tvItemDynamicZan.getText().toString().equals(InkApplication.getAppContext().getString(R.string.zan))) {
                    updateZan("0");
                } else {
                    updateZan("1");
                }
                break;
            case R.id.tv_item_dynamic_comment:
                dynamicDetailsBinding.layoutDynamicDetails.rlItemDynamicComment.setVisibility(View.GONE);
                showCommentEditView(-1);
                break;
        }
    }

    /**
     * 获取动态详情信息
     */
    public void getDynamicDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("param.dynamicId", getIntent().getStringExtra("dynamicId"));
        HttpConnect.getData("/api/md/dynamicDetails.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                ResponseMapMsg<DynamicInfo> msg = GsonUtil.fromJson(result, new TypeToken<ResponseMapMsg<DynamicInfo>>() {
                }.getType());
                // On any other res, dynamicInfo is left as it was, and UPDATE then draws nothing
                // while it is null. OnError sends no message, so the screen stays empty.
                if (msg.getRes().equals("0")) {
                    dynamicInfo = msg.getMap();
                }
                mHandler.sendEmptyMessage(UPDATE);
            }

            @Override
            public void OnError(Exception e) {

            }
        });
    }

    /**
     * 删除动态信息
     */
    private void deleteDynamic() {
        // The loading dialog is dismissed on both success and error.
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("param.dynamicId", getIntent().getStringExtra("dynamicId"));
        HttpConnect.getData("/api/md/delDynamic.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                dismissDialog();
                ResponseMapMsg msg = GsonUtil.fromJson(result, ResponseMapMsg.class);
                // The server's message is shown either way, and only res "0" closes the screen.
                MyLibraryUtil.shortToast(mContext, msg.getMsg());
                if (msg.getRes().equals("0")) {
                    finish();
                }
            }

            @Override
            public void OnError(Exception e) {
                dismissDialog();
            }
        });
    }

    /**
     * 添加赞和删除赞
     *
     * @param state 赞状态，0表示赞，1表示删除赞
     */
    private void updateZan(String state) {
        HashMap<String, String> params = new HashMap<>();
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        // dynamicInfo is read without a null check, so the details must have loaded before a like
        // is sent.
        params.put("param.dynamicId", dynamicInfo.getId());
        params.put("param.type", state);
        HttpConnect.postData("/api/md/dynamicZan.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                ResponseMapMsg msg = GsonUtil.fromJson(result, ResponseMapMsg.class);
                if (msg.getRes().equals("0")) {
                    // The local like list is changed to match the server instead of fetching the
                    // details again. UPDATE then redraws the label and the tags from it.
                    if (state.equals("0")) {
                        DynamicZan dynamicZan = new DynamicZan();
                        dynamicZan.setUserid(SPUserInfo.getUserInfo().getUserId());
                        dynamicZan.setName(SPUserInfo.getUserInfo().getUserName());
                        // When the user name is blank, the account is used instead. addComment
                        // uses the same rule for a new comment's author.
                        if (MyLibraryUtil.checkString(SPUserInfo.getUserInfo().getUserName())) {
                            dynamicZan.setName(SPUserInfo.getUserInfo().getAccount());
                        }
                        dynamicInfo.getZanList().add(dynamicZan);
                    } else {
                        // Only the first like by the current user is removed. The loop stops right
                        // after the removal, so it does not keep iterating the changed list.
                        for (DynamicZan dynamicZan : dynamicInfo.getZanList()) {
                            if (dynamicZan.getUserid().equals(SPUserInfo.getUserInfo().getUserId())) {
                                dynamicInfo.getZanList().remove(dynamicZan);
                                break;
                            }
                        }
                    }
                }
                // This is sent even when res isn't "0", so the label and tags are redrawn from the
                // unchanged list.
                mHandler.sendEmptyMessage(UPDATE);
            }

            @Override
            public void OnError(Exception e) {

            }
        });
    }

    /**
     * A commentPosition of -1 opens the editor for a plain comment on the post. Any other value is
     * an index into getPlList(), and that comment's author becomes the reply target.
     */
    public void showCommentEditView(int commentPosition) {
        this.commentPosition = commentPosition;
        dynamicDetailsBinding.rlDynamicDetailsEditComment.setVisibility(View.VISIBLE);
        dynamicDetailsBinding.etDynamicDetailsComment.setFocusable(true);
        dynamicDetailsBinding.etDynamicDetailsComment.requestFocus();
        //切换软键盘显示
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        if (commentPosition != -1) {
            toUserId = dynamicInfo.getPlList().get(commentPosition).getUserId();
            replyName = dynamicInfo.getPlList().get(commentPosition).getUsername();
            if (!MyLibraryUtil.checkString(replyName)) {
                // Example: a comment by "abc" gives replyName "@abc ", which prefills the field
                // with the cursor after the space. A blank name leaves the field unfilled.
                replyName = "@" + replyName + " ";
                dynamicDetailsBinding.etDynamicDetailsComment.setText(replyName);
                dynamicDetailsBinding.etDynamicDetailsComment.setSelection(replyName.length());
            }
        } else {
            // replyName is not cleared here. addComment strips it only when toUserId is set, so an
            // old value has no effect on a plain comment.
            toUserId = "";
        }
    }

    public void dismissCommentEdit() {
        dynamicDetailsBinding.etDynamicDetailsComment.setText("");
        imm.hideSoftInputFromWindow(dynamicDetailsBinding.etDynamicDetailsComment.getWindowToken(), 0);//隐藏
        dynamicDetailsBinding.rlDynamicDetailsEditComment.setVisibility(View.GONE);
    }

    public void addComment(String toUserId) {
        String text = dynamicDetailsBinding.etDynamicDetailsComment.getText().toString();
        // 回复时去掉预填的"@昵称"，同 DynamicActivity
        if (!MyLibraryUtil.checkString(toUserId) && !MyLibraryUtil.checkString(replyName)) {
            // Example: replyName "@abc " and text "@abc hi" give content " hi", because only the
            // trimmed "@abc" is removed. If the user deleted the prefix, the text is sent
            // unchanged.
            if (text.startsWith(replyName.trim())) {
                text = text.substring(replyName.trim().length());
            }
        }
        final String content = text;
        // The check runs on the stripped text, so the prefilled "@name" never counts as content by
        // itself.
        if (MyLibraryUtil.checkString(content)) {
            MyLibraryUtil.shortToast(mContext, getString(R.string.content_not_empty));
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("param.dynamicId", dynamicInfo.getId());
            params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
            if (!MyLibraryUtil.checkString(toUserId)) {
                // parentId is sent only for replies, and it carries the user id of the comment's
                // author.
                params.put("param.parentId", toUserId);
            }
            params.put("param.content", content);
            HttpConnect.postData("/api/md/dynamicPl.do", params, new ResponseCallBackInterface() {
                @Override
                public void OnSuccess(String result) {
                    ResponseMapMsg msg = GsonUtil.fromJson(result, ResponseMapMsg.class);
                    if (msg.getRes().equals("0")) {
                        Comment comment = new Comment();
                        comment.setContent(content);
                        comment.setUserId(SPUserInfo.getUserInfo().getUserId());
                        comment.setUsername(SPUserInfo.getUserInfo().getUserName());
                        if (MyLibraryUtil.checkString(SPUserInfo.getUserInfo().getUserName())) {
                            comment.setUsername(SPUserInfo.getUserInfo().getAccount());
                        }
                        // The target's name is found by scanning the comments for the target's
                        // user id. If that user wrote several comments, the last match wins,
                        // because the loop does not stop at the first.
                        if (!MyLibraryUtil.checkString(toUserId)) {
                            for (Comment c : dynamicInfo.getPlList()) {
                                if (c.getUserId().equals(toUserId)) {
                                    comment.setTousername(c.getUsername());
                                }
                            }
                        }
                        // The comment is appended locally so UPDATE can show it without a new
                        // fetch. A res other than "0" or an error leaves the list unchanged and
                        // sends no message.
                        dynamicInfo.getPlList().add(comment);
                        mHandler.sendEmptyMessage(UPDATE);
                    }
                }

                @Override
                public void OnError(Exception e) {

                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back first closes an open comment editor and consumes the key. Only when the editor is
        // hidden does the key reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && dynamicDetailsBinding.rlDynamicDetailsEditComment.getVisibility() == View.VISIBLE) {
            dismissCommentEdit();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

}
