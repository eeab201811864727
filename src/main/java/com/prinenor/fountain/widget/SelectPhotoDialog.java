/*
 * Offers two choices, picking from the album or taking a photo, and forwards the tapped one to an
 * OnTakePhotoListener. Each button dismisses the dialog first and then calls its listener method,
 * if one is set.
 */
package com.prinenor.fountain.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.DialogSelectPhotoBinding;

public class SelectPhotoDialog extends BaseDialog {
    Context mContext;
    DialogSelectPhotoBinding selectPhotoBinding;
    OnTakePhotoListener listener;

    public SelectPhotoDialog(Context context) {
        super(context);
        mContext = context;

    }

    @Override
    public View onCreateView() {
        selectPhotoBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_select_photo, null, false);
        return selectPhotoBinding.getRoot();
    }

    @Override
    public boolean setUiBeforShow() {
        selectPhotoBinding.tvDialogSelectPhotoAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so it does not stay open
                // behind whatever the listener starts.
                dismiss();
                if (listener != null) {
                    listener.selectPhotos();
                }
            }
        });

        selectPhotoBinding.tvDialogSelectTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.takePhoto();
                }
            }
        });

        // Touching outside closes the dialog with no callback.
        setCanceledOnTouchOutside(true);
        return false;
    }

    public void setOnTakePhotoListener(OnTakePhotoListener listener) {
        this.listener = listener;
    }

    /**
     * selectPhotos follows the album button and takePhoto follows the camera button.
     */
    public interface OnTakePhotoListener {
        void selectPhotos();

        void takePhoto();
    }
}
