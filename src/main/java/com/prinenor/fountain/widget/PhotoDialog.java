/*
 * Shows one image full screen in a dialog, loaded with Glide from the URL given to the
 * constructor. It reuses the photo row layout and overrides its sizes so the container and image
 * fill the dialog on a dark background. Tapping the image or outside the dialog closes it.
 */
package com.prinenor.fountain.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.base.BaseDialog;
import com.prinenor.fountain.R;

public class PhotoDialog extends BaseDialog {
    private LayoutInflater layoutInflater;
    private Context mContext;
    private String imageUrl = "";

    public PhotoDialog(Context context,String imageUrl) {
        super(context);
        mContext = context;
        this.imageUrl = imageUrl;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View onCreateView() {
        // Inflated without a parent, so the layout's own root params are replaced by the code
        // below.
        View convertView = layoutInflater.inflate(R.layout.adapter_photo, null);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_item_dynamic_photo);
        RelativeLayout rlPhoto = (RelativeLayout) convertView.findViewById(R.id.rl_item_dynamic_photo);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rlPhoto.setLayoutParams(params);
        rlPhoto.setBackgroundResource(R.color.black_0f);
        rlPhoto.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(imageParams);
        // CENTER does not scale: a small image sits in the middle, and a larger one is cropped to
        // the view.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        // The placeholder shows while loading; imageUrl starts as an empty string if none is set.
        Glide.with(mContext).load(imageUrl).placeholder(R.mipmap.touxiang).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the image view closes the dialog on tap.
                dismiss();
            }
        });
        return convertView;
    }

    @Override
    public boolean setUiBeforShow() {
        setCanceledOnTouchOutside(true);
        return false;
    }

}
