/*
 * Shows a grid of images from a list of strings and reports taps by position. Each entry is loaded
 * through Glide, and a tap calls the listener from setOnAdapterClickListener if one is set.
 */
package com.prinenor.fountain.ui.discover.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.AdapterPhotoBinding;
import com.prinenor.fountain.interfaces.OnAdapterClickListener;
import com.ly.library.mvvm.recyclerview.BaseBindingAdapter;
import com.ly.library.mvvm.recyclerview.BaseViewHolder;

import java.util.List;

public class PhotoAdapter extends BaseBindingAdapter<String,AdapterPhotoBinding> {

    public PhotoAdapter(Context context, List mDatas, int layoutId) {
        super(mDatas, layoutId);
        mContext=context;
        photoList=mDatas;
    }

    /**
     * Assigned in the constructor above, before any bind reads them.
     */
    Context mContext;
    List<String> photoList;
    OnAdapterClickListener adapterClickListener;

    @Override
    public void onCreateViewHolder(BaseViewHolder holder) {

    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<AdapterPhotoBinding> holder, final int position) {
        // Entries are either a drawable resource id or an image URL
        try{
            // Integer.valueOf succeeds only on a numeric string. Any other entry throws, and the
            // catch branch then loads it as a URL with a placeholder.
            int res=Integer.valueOf(photoList.get(position));
            Glide.with(mContext)
                    .load(res)
                    .into(holder.getBinding().ivItemDynamicPhoto);
        }catch (Exception e){
            Glide.with(mContext)
                    .load(photoList.get(position))

                    .placeholder(R.mipmap.ic_defualt_image_300)
                    .into(holder.getBinding().ivItemDynamicPhoto);
        }

        holder.getBinding().ivItemDynamicPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other adapters here, this one allows a missing listener; the tap is
                // then ignored.
                if(adapterClickListener!=null){
                    adapterClickListener.onClick(position);

                }
            }
        });
        super.onBindViewHolder(holder, position);
    }

    public void setOnAdapterClickListener(OnAdapterClickListener listener){
        this.adapterClickListener=listener;
    }

}
