/*
 * Shows a delete prompt with cancel and confirm; both dismiss the dialog, and confirm then calls
 * the OnDialogClickListener if one is set. The clicks are wired in setUiBeforShow, which uses the
 * binding built in onCreateView, so onCreateView must run first. Tapping outside also closes it.
 */
package com.prinenor.fountain.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.DialogDeletePhotoBinding;
import com.prinenor.fountain.interfaces.OnDialogClickListener;

public class DeletePhotoDialog extends BaseDialog {
    Context mContext;
    DialogDeletePhotoBinding deletePhotoBinding;
    OnDialogClickListener listener;

    public DeletePhotoDialog(Context context) {
        super(context);
        mContext = context;

    }

    @Override
    public View onCreateView() {
        deletePhotoBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_delete_photo, null, false);
        return deletePhotoBinding.getRoot();
    }

    @Override
    public boolean setUiBeforShow() {
        // Cancel only closes; no callback is made.
        deletePhotoBinding.tvDialogDeleteCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        deletePhotoBinding.tvDialogDeleteConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports confirmation; with no listener set, confirm acts
                // like cancel.
                dismiss();
                if (listener != null) {
                    listener.onClick();
                }

            }
        });
        setCanceledOnTouchOutside(true);
        return false;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }
}
