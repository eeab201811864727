/*
 * Shows a dialog with a single tappable text; tapping it dismisses the dialog and then calls the
 * OnDialogClickListener if one is set. The text comes from the constructor and replaces the
 * layout's own text unless MyLibraryUtil.checkString rejects it. The listener is read at tap time,
 * so it may be set after the dialog is created.
 */
package com.prinenor.fountain.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.DialogDeleteMessageBinding;
import com.prinenor.fountain.interfaces.OnDialogClickListener;
import com.ly.library.utils.MyLibraryUtil;

public class DeleteMessageDialog extends BaseDialog {
    DialogDeleteMessageBinding messageBinding;
    /**
     * Overwritten by the constructor argument.
     */
    String content = "";
    private Context mContext;
    private OnDialogClickListener dialogClickListener;

    public DeleteMessageDialog(Context context, String content) {
        super(context);
        this.mContext = context;
        this.content = content;
    }

    @Override
    public View onCreateView() {
        messageBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_delete_message, null, false);
        messageBinding.tvDialogDeleteMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, so the callback runs with the dialog already
                // closing.
                dismiss();
                if (dialogClickListener != null) {
                    dialogClickListener.onClick();
                }
            }
        });
        // When checkString(content) is true, the layout's own text stays.
        if (!MyLibraryUtil.checkString(content)) {
            messageBinding.tvDialogDeleteMessage.setText(content);
        }
        return messageBinding.getRoot();
    }

    @Override
    public boolean setUiBeforShow() {
        setCanceledOnTouchOutside(true);
        return false;
    }

    public void setOnDialogClickListener(OnDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }
}
