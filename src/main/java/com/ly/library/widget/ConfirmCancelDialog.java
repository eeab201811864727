/*
 * Builds a confirm/cancel dialog with zoom enter and exit animations. The constructor and the
 * setters only store the content, title, button texts and color resource ids. These values reach
 * the widgets once, when onCreateView runs initView, which then calls setUiBeforShow. So set them
 * before the dialog is shown. Listener setters need the button views, which exist only after that
 * point.
 */
package com.ly.library.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.animation.ZoomEnter.ZoomInEnter;
import com.flyco.animation.ZoomExit.ZoomInExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.ly.library.R;
import com.ly.library.utils.MyLibraryUtil;

public class ConfirmCancelDialog extends BaseDialog {
    /**
     * Used both to inflate the layout and to resolve color resource ids.
     */
    private Context mContext;
    private TextView txt_title;
    private TextView txt_cancel;
    private TextView txt_confirm;
    private TextView txt_content;
    private String title;
    private String content;
    private View view;
    /**
     * Zero means no color was chosen, so the layout's own text color is kept.
     */
    private int cancelColorId = 0;// 取消按钮的提示文字颜色
    private int confirmColorId = 0;// 确定按钮的提示文字颜色
    /**
     * Applied only when MyLibraryUtil.checkString returns false for it; otherwise the layout's
     * button text stays.
     */
    private String cancelText;// 取消按钮的提示文字
    private String confirmText;// 确定按钮的提示文字

    public ConfirmCancelDialog(Context context, String content) {
        super(context);
        mContext = context;
        this.content = content;
    }

    /**
     * 设置标题(可以不设)
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置按钮文字
     *
     * @param cancelText
     * @param confirmText
     */
    public void setButtonText(String cancelText, String confirmText) {
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    public View onCreateView() {
        // Builds and fills the view first, then registers the zoom animations, and returns the
        // inflated view to BaseDialog.
        initView();
        showAnim(new ZoomInEnter());
        dismissAnim(new ZoomInExit());
        return view;
    }

    /**
     * 初始化 View
     */
    private void initView() {
        // Inflated with no parent, and kept in the view field so setUiBeforShow can find the
        // buttons in it.
        view = View.inflate(mContext, R.layout.dialog_confirm_cancel, null);
        txt_title = (TextView) view.findViewById(R.id.txt_dialog_confirm_title);// 标题
        txt_content = (TextView) view.findViewById(R.id.txt_dialog_confirm_content);// 提示信息
        // With no usable title, the layout's own title text is shown unchanged.
        if (!MyLibraryUtil.checkString(title)) {
            txt_title.setText(title);
        }
        if (!MyLibraryUtil.checkString(content)) {
            txt_content.setText(content);
        }
        setUiBeforShow();
    }

    @Override
    public boolean setUiBeforShow() {
        txt_cancel = (TextView) view.findViewById(R.id.txt_dialog_confirm_cancel);// 取消
        txt_confirm = (TextView) view.findViewById(R.id.txt_dialog_confirm_confrim);// 确定
        // Touching outside cannot close the dialog, so the user must press one of the two buttons.
        setCanceledOnTouchOutside(false); // 默认点击外部不可取消
        if (!MyLibraryUtil.checkString(confirmText)) {
            txt_confirm.setText(confirmText);
        }
        if (!MyLibraryUtil.checkString(cancelText)) {
            txt_cancel.setText(cancelText);
        }
        // The ids are resources resolved through getResources().getColor; for example,
        // setButtonColor(R.color.x, 0) recolors only the cancel button.
        if (cancelColorId != 0) {
            txt_cancel.setTextColor(mContext.getResources().getColor(cancelColorId));
        }
        if (confirmColorId != 0) {
            txt_confirm.setTextColor(mContext.getResources().getColor(confirmColorId));
        }
        return false;
    }

    /**
     * 设置取消及确定按钮的提示文字颜色
     *
     * @param cancelColorId
     * @param confirmColorId
     */
    public void setButtonColor(int cancelColorId, int confirmColorId) {
        // Read only while the view is built, so calls made after the dialog is shown have no
        // effect.
        this.cancelColorId = cancelColorId;
        this.confirmColorId = confirmColorId;
    }

    /**
     * 设置取消按钮的监听事件
     *
     * @param listener
     */
    public void setOnCancelClickListener(View.OnClickListener listener) {
        // Needs the view to exist already: txt_cancel is assigned only in
        // setUiBeforShow, so call this after the dialog is shown.
        txt_cancel.setOnClickListener(listener);
    }

    /**
     * 设置确定按钮的监听事件
     *
     * @param listener
     */
    public void setOnConfirmClickListener(View.OnClickListener listener) {
        // txt_confirm is likewise assigned only in setUiBeforShow, so it is null until the view
        // exists.
        txt_confirm.setOnClickListener(listener);
    }
}
