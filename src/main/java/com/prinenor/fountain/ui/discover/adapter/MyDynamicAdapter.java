/*
 * Binds the current user's own posts as a compact list: the text, a month and day taken from the
 * creation time, and up to four photo previews with a total count. A tap on a row calls the
 * listener set through setOnAdapterClickListener with the row position, so that listener must be
 * set before taps. Rows without photos hide the preview area and give the text a gray background;
 * rows with photos show the previews and put the text on white.
 */
package com.prinenor.fountain.ui.discover.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.AdapterMyDynamicBinding;
import com.prinenor.fountain.interfaces.OnAdapterClickListener;
import com.prinenor.fountain.model.DynamicInfo;
import com.prinenor.fountain.protocol.HttpConnect;
import com.ly.library.mvvm.recyclerview.BaseBindingAdapter;
import com.ly.library.mvvm.recyclerview.BaseViewHolder;
import com.ly.library.utils.MyLibraryUtil;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicAdapter extends BaseBindingAdapter<DynamicInfo,AdapterMyDynamicBinding> {

    Context mContext;
    /**
     * The empty list here is replaced by the constructor's argument.
     */
    List<DynamicInfo> infoList=new ArrayList<>();
    OnAdapterClickListener clickListener;
    /**
     * The raw List is read back as DynamicInfo items in onBindViewHolder, so any other element
     * type fails there with a ClassCastException.
     */
    public MyDynamicAdapter(Context context, List mDatas, int layoutId) {
        super(mDatas, layoutId);
        mContext=context;
        infoList=mDatas;
    }

    @Override
    public void onCreateViewHolder(BaseViewHolder holder) {

    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<AdapterMyDynamicBinding> holder, final int position) {
        final DynamicInfo dynamicInfo=infoList.get(position);
        holder.getBinding().rlItemMyDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(position);
            }
        });
        holder.getBinding().tvItemMyDynamicContent.setText(dynamicInfo.getContent());
        String createTime=dynamicInfo.getCreateTime();
       // createTime must be at least ten characters long, with the month at indexes 5-6 and the
       // day at 8-9, as in a yyyy-MM-dd prefix. Integer.valueOf drops the month's leading zero, so
       // "03" becomes "3", while the day keeps its zero.
       String month=""+Integer.valueOf(createTime.substring(5,7));
        holder.getBinding().tvItemMyDynamicMonth.setText(InkApplication.getAppContext().getString(R.string.month,month));
        holder.getBinding().tvItemMyDynamicDay.setText(createTime.substring(8,10));
        if(MyLibraryUtil.checkString(dynamicInfo.getUrls())){
            holder.getBinding().tvItemMyDynamicTotalPage.setVisibility(View.GONE);
            holder.getBinding().llItemMyDynamicPhoto.setVisibility(View.GONE);
            holder.getBinding().tvItemMyDynamicContent.setBackgroundColor(InkApplication.getAppContext().getResources().getColor(R.color.gray_eb));
        }else {
            holder.getBinding().tvItemMyDynamicTotalPage.setVisibility(View.VISIBLE);
            holder.getBinding().llItemMyDynamicPhoto.setVisibility(View.VISIBLE);
            holder.getBinding().tvItemMyDynamicContent.setBackgroundColor(InkApplication.getAppContext().getResources().getColor(R.color.white));
            String[] imgUrl=dynamicInfo.getUrls().split(",");
            int photoSize=imgUrl.length;
            // The count shows every URL, but only the first four get previews: with six URLs the
            // text uses 6 and the loop below runs for i = 0 to 3.
            holder.getBinding().tvItemMyDynamicTotalPage.setText(InkApplication.getAppContext().getString(R.string.total_page,photoSize));
            if(photoSize>4){
                photoSize=4;
            }
            // All previews are hidden first, so a recycled row keeps none left over from an
            // earlier item with more photos.
            holder.getBinding().ivItemMyDynamicPhoto1.setVisibility(View.GONE);
            holder.getBinding().ivItemMyDynamicPhoto2.setVisibility(View.GONE);
            holder.getBinding().llItemMyDynamicPhoto2.setVisibility(View.GONE);
            holder.getBinding().ivItemMyDynamicPhoto3.setVisibility(View.GONE);
            holder.getBinding().ivItemMyDynamicPhoto4.setVisibility(View.GONE);
            for (int i=0;i<photoSize;i++){
                if(i==0){
                    holder.getBinding().ivItemMyDynamicPhoto1.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(HttpConnect.imageUrl+imgUrl[i])
                            .placeholder(R.mipmap.ic_defualt_image_300)
                            .into(holder.getBinding().ivItemMyDynamicPhoto1);
                }
                if(i==1){
                    // The second preview also needs its container shown.
                    holder.getBinding().ivItemMyDynamicPhoto2.setVisibility(View.VISIBLE);
                    holder.getBinding().llItemMyDynamicPhoto2.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(HttpConnect.imageUrl+imgUrl[i])
                            .placeholder(R.mipmap.ic_defualt_image_300)
                            .into(holder.getBinding().ivItemMyDynamicPhoto2);
                }
                if(i==2){
                    holder.getBinding().ivItemMyDynamicPhoto3.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(HttpConnect.imageUrl+imgUrl[i])
                            .placeholder(R.mipmap.ic_defualt_image_300)
                            .into(holder.getBinding().ivItemMyDynamicPhoto3);
                }
                if(i==3){
                    holder.getBinding().ivItemMyDynamicPhoto4.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(HttpConnect.imageUrl+imgUrl[i])
                            .placeholder(R.mipmap.ic_defualt_image_300)
                            .into(holder.getBinding().ivItemMyDynamicPhoto4);
                }
            }

        }
        super.onBindViewHolder(holder, position);
    }

    public void setOnAdapterClickListener(OnAdapterClickListener listener){

        this.clickListener=listener;
    }
}
