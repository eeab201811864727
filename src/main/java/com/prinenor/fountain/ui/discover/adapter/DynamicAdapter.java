/*
 * Binds each DynamicInfo row of a feed: avatar, name, text, a photo grid, time, a like label,
 * like-name tags and a nested comment list. An icon opens a small popup with like and comment
 * actions, and the rlComment field tracks the one open popup so that opening another hides it. The
 * like action posts to the server through updateZan and, on success, edits the item's like list in
 * place and rebinds every row. Comment taps, both new comments and replies, go to the listener set
 * with setOnCommentListener, which must be set before those taps.
 */
package com.prinenor.fountain.ui.discover.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.AdapterDynamicBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.interfaces.OnAdapterClickListener;
import com.prinenor.fountain.interfaces.OnCommentClickListener;
import com.prinenor.fountain.model.Comment;
import com.prinenor.fountain.model.DynamicInfo;
import com.prinenor.fountain.model.DynamicZan;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.widget.PhotoDialog;
import com.ly.library.mvvm.recyclerview.BaseBindingAdapter;
import com.ly.library.mvvm.recyclerview.BaseViewHolder;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicAdapter extends BaseBindingAdapter<DynamicInfo,AdapterDynamicBinding> {

    private Context mContext;
    private List<DynamicInfo> dynamicInfoList;
    OnCommentClickListener clickListener;
    /**
     * Popup of the row opened last; this one field is shared across all rows.
     */
    RelativeLayout rlComment;
    /**
     * Replaced on every bind, so it refers only to the adapter of the most recently bound row;
     * each row's grid keeps its own adapter.
     */
    PhotoAdapter mPhotoAdapter;
    public DynamicAdapter(Context context, List<DynamicInfo> mDatas, int layoutId) {
        super(mDatas, layoutId);
        this.mContext=context;
        this.dynamicInfoList=mDatas;
    }

    @Override
    public void onCreateViewHolder(BaseViewHolder holder) {

    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<AdapterDynamicBinding> holder, final int position) {

        final DynamicInfo dynamicInfo=dynamicInfoList.get(position);
        Glide.with(mContext).load(HttpConnect.imageUrl+dynamicInfo.getUserUrl())
                .placeholder(R.mipmap.touxiang)
                .into(holder.getBinding().ivItemDynamicHead);
        holder.getBinding().tvItemDynamicName.setText(dynamicInfo.getUserName());
        holder.getBinding().tvItemDynamicDelete.setVisibility(View.GONE);
        holder.getBinding().tvItemDynamicContent.setText(dynamicInfo.getContent());
        final List<String> imgUrlList=new ArrayList<>();
        // Urls is a comma-separated list of paths, and each path gets the HttpConnect.imageUrl
        // prefix, so "a.jpg,b.jpg" yields two full URLs.
        if(!MyLibraryUtil.checkString(dynamicInfo.getUrls())){
            String[] urls=dynamicInfo.getUrls().split(",");
            for(String url:urls){
                imgUrlList.add(HttpConnect.imageUrl+url);
            }

        }
        // The row view may be recycled, so old children are cleared and a fresh three-column grid
        // and adapter are installed on every bind.
        holder.getBinding().rvItemDynamicPhoto.removeAllViews();
        holder.getBinding().rvItemDynamicPhoto.setLayoutManager(new GridLayoutManager(mContext,3));
        mPhotoAdapter=new PhotoAdapter(mContext,imgUrlList,R.layout.adapter_photo);
        holder.getBinding().rvItemDynamicPhoto.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onClick(int photoPosition) {
                // Opens the full URL that the grid shows at that index, taken from the list
                // captured by this bind.
                PhotoDialog dialog=new PhotoDialog(mContext,  imgUrlList.get(photoPosition));
                dialog.show();
            }
        });
        if(imgUrlList.size()<1){
            holder.getBinding().rvItemDynamicPhoto.setVisibility(View.GONE);
        }else {
            holder.getBinding().rvItemDynamicPhoto.setVisibility(View.VISIBLE);
        }
        holder.getBinding().tvItemDynamicTime.setText(dynamicInfo.getCreateTime());
        // Each bind hides the popup so a recycled row never comes back with it open.
        holder.getBinding().rlItemDynamicComment.setVisibility(View.GONE);
        holder.getBinding().ivItemDynamicComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides any popup still open on another row, then shows this one and records it.
                if(rlComment!=null){
                    rlComment.setVisibility(View.GONE);
                }
                holder.getBinding().rlItemDynamicComment.setVisibility(View.VISIBLE);
                rlComment=holder.getBinding().rlItemDynamicComment;
            }
        });
        // zanState "0" means the current user is already in the like list and "1" means not; it
        // only picks the label text below.
        String zanState="1";
        // Scans for the current user's id. getZanList() must not be null, because the loop and
        // the like tags below use it unguarded.
        for(DynamicZan dynamicZan:dynamicInfo.getZanList()){
            if(dynamicZan.getUserid().equals(SPUserInfo.getUserInfo().getUserId())){
                zanState="0";
                break;
            }
        }
        if(zanState.equals("0")){
            holder.getBinding().tvItemDynamicZan.setText(InkApplication.getAppContext().getString(R.string.cancel));
        }else {
            holder.getBinding().tvItemDynamicZan.setText(InkApplication.getAppContext().getString(R.string.zan));
        }

        holder.getBinding().tvItemDynamicZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.getBinding().rlItemDynamicComment.setVisibility(View.GONE);
                // The request type comes from the label on screen, not from zanState: a label
                // equal to the like string sends "0" (like), and any other label sends "1"
                // (unlike).
                if(holder.getBinding().tvItemDynamicZan.getText().toString().equals(InkApplication.getAppContext().getString(R.string.zan))){
                    updateZan(position,"0");
                }else{
                    updateZan(position,"1");
                }

            }
        });

        holder.getBinding().tvItemDynamicComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.getBinding().rlItemDynamicComment.setVisibility(View.GONE);
                // Forwards the row position; clickListener must be set before this tap.
                clickListener.onComment(position);
            }
        });

        List<DynamicZan> zanList=dynamicInfo.getZanList();
        holder.getBinding().tfItemDynamicZan.removeAllViews();
        // Tags are rebuilt from getZanList() on every bind, which is how a change made by
        // updateZan appears after notifyDataSetChanged.
        ZanTagAdapter zanTagAdapter=new ZanTagAdapter(mContext,zanList);
        holder.getBinding().tfItemDynamicZan.setAdapter(zanTagAdapter);
        // getPlList() must not be null, because its size is read below.
        List<Comment> commentList=dynamicInfo.getPlList();
        holder.getBinding().rvItemDynamicComment.setLayoutManager(new LinearLayoutManager(mContext));
        CommentAdapter commentAdapter=new CommentAdapter(commentList,R.layout.adapter_comment);
        commentAdapter.setOnCommentListener(new OnCommentClickListener() {
            @Override
            public void onComment(int pos) {

            }

            @Override
            public void onCommentTo(int pos, int commentpos) {
                // Replaces the -1 sent by CommentAdapter with this row's position, so the listener
                // gets both the dynamic index and the comment index.
                clickListener.onCommentTo(position,commentpos);
            }
        });
        holder.getBinding().rvItemDynamicComment.setAdapter(commentAdapter);
        // The likes-and-comments area is hidden only when both lists are empty.
        if(zanList.size()<1&&commentList.size()<1){
            holder.getBinding().llItemDynamicComment.setVisibility(View.GONE);
        }else {
            holder.getBinding().llItemDynamicComment.setVisibility(View.VISIBLE);
        }
        super.onBindViewHolder(holder, position);
    }



    public void setOnCommentListener(OnCommentClickListener listener){

        this.clickListener=listener;
    }

    /**
     * Sends a like ("0") or unlike ("1") for the item and updates its like list on success.
     */
    private void updateZan(final int position , final String state){

        // position is the index captured when the row was bound, and the item is looked up again
        // when the request is built.
        final DynamicInfo dynamicInfo=dynamicInfoList.get(position);
        HashMap<String,String> params=new HashMap<>();
        params.put("param.userId",SPUserInfo.getUserInfo().getUserId());
        params.put("param.dynamicId",dynamicInfo.getId());
        params.put("param.type",state);

        HttpConnect.postData("/api/md/dynamicZan.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String data) {

                // Only a res of "0" changes local state; any other result, and OnError, leave the
                // list and label as they were.
                ResponseMapMsg responseMapMsg= GsonUtil.fromJson(data,ResponseMapMsg.class);
                if(responseMapMsg.getRes().equals("0")){
                    if(state.equals("0")){
                        DynamicZan dynamicZan=new DynamicZan();
                        dynamicZan.setUserid(SPUserInfo.getUserInfo().getUserId());
                        dynamicZan.setName(SPUserInfo.getUserInfo().getUserName());
                        // Falls back to the account when checkString(userName) is true, so the new
                        // tag has a name to show.
                        if(MyLibraryUtil.checkString(SPUserInfo.getUserInfo().getUserName())){
                            dynamicZan.setName(SPUserInfo.getUserInfo().getAccount());
                        }
                        dynamicInfo.getZanList().add(dynamicZan);

                    }else{

                        // Removes the first entry that has the user's id. The break ends the
                        // for-each loop right after the removal, which keeps the loop from
                        // throwing a ConcurrentModificationException.
                        for(DynamicZan dynamicZan:dynamicInfo.getZanList()){
                            if(dynamicZan.getUserid().equals(SPUserInfo.getUserInfo().getUserId())){
                                dynamicInfo.getZanList().remove(dynamicZan);
                                break;
                            }
                        }
                    }
                    // Rebinds every row, which rebuilds the label and tags from the changed list
                    // and hides any open popup.
                    notifyDataSetChanged();
                }
            }

            @Override
            public void OnError(Exception e) {

            }
        });

    }

}
