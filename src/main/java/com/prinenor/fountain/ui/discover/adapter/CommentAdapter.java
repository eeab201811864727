/*
 * Renders each comment in a list as one line of colored text and reports taps on it.
 * onBindViewHolder builds the string from the commenter's name, an optional reply target and the
 * content, then puts color spans over the names. A tap calls the listener set through
 * setOnCommentListener with -1 and the row position, so that listener must be set before the first
 * tap.
 */
package com.prinenor.fountain.ui.discover.adapter;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.AdapterCommentBinding;
import com.prinenor.fountain.interfaces.OnCommentClickListener;
import com.prinenor.fountain.model.Comment;
import com.ly.library.mvvm.recyclerview.BaseBindingAdapter;
import com.ly.library.mvvm.recyclerview.BaseViewHolder;
import com.ly.library.utils.MyLibraryUtil;

import java.util.List;

public class CommentAdapter extends BaseBindingAdapter<Comment,AdapterCommentBinding> {

    /**
     * Holds the list reference given to the constructor; each row reads its comment from it by
     * position.
     */
    List<Comment> commentLists;
    OnCommentClickListener clickListener;
    public CommentAdapter(List<Comment> mDatas, int layoutId) {
        super(mDatas, layoutId);
        this.commentLists=mDatas;
    }

    @Override
    public void onCreateViewHolder(BaseViewHolder holder) {

    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<AdapterCommentBinding> holder, final int position) {
        Comment comment=commentLists.get(position);
        String name=comment.getUsername();
        String toName=comment.getTousername();
        String content="";
        // When checkString(toName) is false, the text becomes name + the reply string formatted
        // with toName + content. Otherwise a full-width colon joins name and content, and toName
        // is cleared so the second span below is skipped.
        if(!MyLibraryUtil.checkString(toName)){
            content=InkApplication.getAppContext().getString(R.string.reply,toName);
        }else {
            name=name+"：";
            toName="";
        }
        content+=comment.getContent();
        String commentContent=name+content;

        holder.getBinding().tvItemComment.setText(commentContent);

        // The name span runs from 0 to name.length(), which includes the colon in the no-reply
        // case. The toName span expects the formatted reply text to put toName two characters
        // after the name: for name "Ann" and toName "Bo" it covers characters 5 up to 8.
        SpannableStringBuilder spannable = new SpannableStringBuilder(holder.getBinding().tvItemComment.getText().toString());
        ForegroundColorSpan nameSpan = new ForegroundColorSpan(InkApplication.getAppContext().getResources().getColor(R.color.blue_48));
        ForegroundColorSpan toNameSpan = new ForegroundColorSpan(InkApplication.getAppContext().getResources().getColor(R.color.blue_48));
        spannable.setSpan(nameSpan, 0, name.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(!MyLibraryUtil.checkString(toName)){
            spannable.setSpan(toNameSpan, name.length()+2, name.length()+toName.length()+3, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.getBinding().tvItemComment.setText(spannable);
        holder.getBinding().tvItemComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes -1 as the first argument; DynamicAdapter's listener ignores it and
                // forwards its own row position instead.
                clickListener.onCommentTo(-1,position);
            }
        });
        super.onBindViewHolder(holder, position);
    }



    public void setOnCommentListener(OnCommentClickListener listener){

        this.clickListener=listener;
    }



}
