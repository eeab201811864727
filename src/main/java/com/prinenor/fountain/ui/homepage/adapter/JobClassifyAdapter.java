/*
 * Shows JobClassify entries as an image and a name, loading each image with Glide. When the entry
 * has a url, the server path is joined to HttpConnect.imageUrl; when it has none, its getImageUrl
 * value is loaded instead. Only taps on the image reach the listener set through
 * setOnItemClickLister, which receives the row position.
 */
package com.prinenor.fountain.ui.homepage.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.prinenor.fountain.databinding.AdapterJobClassifyBinding;
import com.prinenor.fountain.interfaces.OnAdapterClickListener;
import com.prinenor.fountain.model.JobClassify;
import com.prinenor.fountain.protocol.HttpConnect;
import com.ly.library.mvvm.recyclerview.BaseBindingAdapter;
import com.ly.library.mvvm.recyclerview.BaseViewHolder;
import com.ly.library.utils.MyLibraryUtil;

import java.util.ArrayList;
import java.util.List;

public class JobClassifyAdapter extends BaseBindingAdapter<JobClassify, AdapterJobClassifyBinding> {
    /**
     * The context handed to Glide for every image load.
     */
    Context mContext;
    List<JobClassify> jobClassifyList = new ArrayList<JobClassify>();

    OnAdapterClickListener listener;

    public JobClassifyAdapter(Context context, List mDatas, int layoutId) {
        super(mDatas, layoutId);
        this.mContext = context;
        jobClassifyList = mDatas;
    }

    @Override
    public void onCreateViewHolder(BaseViewHolder holder) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterJobClassifyBinding> holder, final int position) {
        String url = jobClassifyList.get(position).getUrl();
        if (MyLibraryUtil.checkString(url)) {
            // Without a url, getImageUrl holds a local drawable id (the "全部" entry).
            Glide.with(mContext).load(jobClassifyList.get(position).getImageUrl()).into(holder.getBinding().ivItemJobClassify);
        } else {
            // The stored url is appended as is with no separator added, so a url of "a/b.png"
            // loads HttpConnect.imageUrl followed directly by "a/b.png".
            url = HttpConnect.imageUrl + url;
            Glide.with(mContext).load(url).into(holder.getBinding().ivItemJobClassify);
        }
        holder.getBinding().tvItemJobClassify.setText(jobClassifyList.get(position).getName());
        // The listener is attached to the image only, so taps on the name text are not reported.
        holder.getBinding().ivItemJobClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        super.onBindViewHolder(holder, position);
    }

    public void setOnItemClickLister(OnAdapterClickListener onItemClickLister) {
        this.listener = onItemClickLister;
    }
}
