/*
 * Shows four share targets and a cancel button in a dialog and passes taps to an OnShareListener.
 * setUiBeforShow routes all five buttons to the dialog's own onClick, which picks the listener
 * method by view id. Only cancel, or a touch outside the dialog, closes it; a share tap leaves it
 * open.
 */
package com.prinenor.fountain.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.DialogShareBinding;
import com.prinenor.fountain.interfaces.OnShareListener;

public class ShareDialog extends BaseDialog implements View.OnClickListener {
    private Context mContext;
    private DialogShareBinding shareBinding;
    /**
     * Must be set through setOnShareListener before any share button is tapped, because onClick
     * calls it directly with no null check.
     */
    private OnShareListener listener;

    public ShareDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View onCreateView() {
        shareBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_share, null, false);
        return shareBinding.getRoot();
    }

    @Override
    public boolean setUiBeforShow() {
        shareBinding.tvDialogShareCancel.setOnClickListener(this);
        shareBinding.tvDialogShareWeChat.setOnClickListener(this);
        shareBinding.tvDialogShareMoments.setOnClickListener(this);
        shareBinding.tvDialogShareQq.setOnClickListener(this);
        shareBinding.tvDialogShareQzone.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
        return false;
    }

    public void setOnShareListener(OnShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Each of the four share ids maps to exactly one listener method, and cancel only
        // dismisses without calling the listener.
        switch (v.getId()) {
            case R.id.tv_dialog_share_weChat:
                listener.OnShareWeChat();
                break;
            case R.id.tv_dialog_share_moments:
                listener.OnShareMoment();
                break;
            case R.id.tv_dialog_share_qq:
                listener.OnShareQQ();
                break;
            case R.id.tv_dialog_share_qzone:
                listener.OnShareQZone();
                break;
            case R.id.tv_dialog_share_cancel:
                dismiss();
                break;
        }
    }
}
