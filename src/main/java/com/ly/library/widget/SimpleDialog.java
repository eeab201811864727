/*
 * Shows a message dialog with an optional title and a single confirm button. Pressing confirm
 * closes the dialog and then notifies an optional listener. The title must be set before the view
 * is created. Hiding the title works only after the view exists.
 */
package com.ly.library.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ly.library.R;
import com.ly.library.interfaces.OnDialogClickListener;
import com.ly.library.utils.MyLibraryUtil;

public class SimpleDialog extends BaseDialog {
    Context mContext;
    OnDialogClickListener listener;
    View view;
    String content;
    String title;
    TextView tvContent;
    TextView tvTitle;

    public SimpleDialog(Context context, String content) {
        super(context);
        mContext = context;
        this.content = content;
    }

    @Override
    public View onCreateView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_simple, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_dialog_simple_title);
        tvContent = (TextView) view.findViewById(R.id.tv_dialog_simple_content);
        tvContent.setText(content);
        // A title set by setDialogTitle replaces the layout's; the content above is always set.
        if (!MyLibraryUtil.checkString(title)) {
            tvTitle.setText(title);
        }
        return view;
    }

    /**
     * Relies on tvTitle, which onCreateView assigns; GONE also frees the title's layout space.
     */
    public void hitDialogTitle() {
        tvTitle.setVisibility(View.GONE);
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean setUiBeforShow() {
        view.findViewById(R.id.tv_dialog_simple_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then calls the listener, which may be null and is then skipped.
                dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        // Touching outside the dialog closes it.
        setCanceledOnTouchOutside(true);
        return false;
    }


    /**
     * The listener is read at click time, so it may be set at any point before the click.
     */
    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }
}
