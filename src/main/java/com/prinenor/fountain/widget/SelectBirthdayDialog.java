/*
 * Shows a year, month and day picker in a dialog and saves the chosen date for the logged-in user.
 * setUiBeforShow fills the wheels through initData and wires the confirm button. The two
 * value-change listeners in initData keep the day wheel's upper bound in step with the chosen
 * month and year, and they share maxDay as a scratch value. Confirming posts the date through
 * updateBirthday. Only a server reply whose res is "0" passes the date string to the
 * OnSelectListener and closes the dialog.
 */
package com.prinenor.fountain.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.flyco.dialog.widget.base.BaseDialog;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.DialogSelectBirthdayBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.interfaces.OnSelectListener;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;
import com.ly.library.widget.LoadingDialog;

import java.util.Calendar;
import java.util.HashMap;

public class SelectBirthdayDialog extends BaseDialog {
    private Context mContext;
    /**
     * Receives the saved date string; it is optional and is checked for null before use.
     */
    private OnSelectListener listener;
    private LayoutInflater layoutInflater;
    private DialogSelectBirthdayBinding birthdayBinding;
    LoadingDialog loadingDialog;

    private int maxDay;

    public SelectBirthdayDialog(Context context) {
        super(context);
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(mContext);

        loadingDialog = new LoadingDialog(mContext);
    }

    @Override
    public View onCreateView() {
        birthdayBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_select_birthday, null, false);
        return birthdayBinding.getRoot();
    }

    /**
     * Seeds the wheels with today's date and attaches the listeners that bound the day wheel; it
     * runs from setUiBeforShow, after onCreateView has created the binding.
     */
    private void initData() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January gives 1 here, matching np2's range of 1 to 12.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        // The maximum is set before the value and the minimum after it, so today's year already
        // lies inside the range when setValue runs.
        birthdayBinding.np1.setMaxValue(2999);
        birthdayBinding.np1.setValue(year);
        birthdayBinding.np1.setMinValue(1900);

        birthdayBinding.np2.setMaxValue(12);
        birthdayBinding.np2.setValue(month);
        birthdayBinding.np2.setMinValue(1);

        // This starts at the day count of today's month; the listeners below follow later changes.
        birthdayBinding.np3.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        birthdayBinding.np3.setValue(day);
        birthdayBinding.np3.setMinValue(1);

        birthdayBinding.np1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Log.i("NumberPicker", "oldVal-----" + oldVal + "-----newVal-----" + newVal);
                // The year only changes the day count of February
                if (birthdayBinding.np2.getValue() == 2) {
                    // Leap years give 29 days, e.g. 2024 and 2000 give 29, 2023 and 1900 give 28.
                    // Lowering np3's maximum also pulls a selected day above it down to that
                    // maximum.
                    if (newVal % 4 == 0 && newVal % 100 != 0 || newVal % 400 == 0) {
                        maxDay = 29;
                    } else {
                        maxDay = 28;
                    }

                    birthdayBinding.np3.setMaxValue(maxDay);
                }
            }
        });

        // Any month change recomputes the day count: March to April gives 30, so a selected 31
        // drops to 30, and February uses np1's year, giving 29 for 2024 and 28 for 2023.
        birthdayBinding.np2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Log.i("NumberPicker", "oldVal-----" + oldVal + "-----newVal-----" + newVal);
                // Months 1, 3, 5, 7, 8, 10 and 12 have 31 days; the default branch covers 4, 6, 9
                // and 11.
                switch (newVal) {
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                        maxDay = 31;
                        break;
                    case 2:
                        int year = birthdayBinding.np1.getValue();
                        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                            maxDay = 29;
                        } else {
                            maxDay = 28;
                        }
                        break;
                    default:
                        maxDay = 30;
                        break;
                }
                birthdayBinding.np3.setMaxValue(maxDay);
            }
        });
    }

    @Override
    public boolean setUiBeforShow() {
        initData();

        birthdayBinding.tvDialogBirthdayConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners keep the day wheel within the month's length, so these three
                // values form a real calendar date.
                final int years = birthdayBinding.np1.getValue();
                final int months = birthdayBinding.np2.getValue();
                final int days = birthdayBinding.np3.getValue();

                // Parts are joined without zero padding, so 2024, 3 and 5 give "2024-3-5".
                final String birthday = years + "-" + months + "-" + days;

                updateBirthday(birthday);
            }
        });
        setCanceledOnTouchOutside(true);
        return false;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 修改用户生日
     *
     * @param birthday
     */
    private void updateBirthday(final String birthday) {
        // The loading dialog stays up for the request, and both callbacks hide it again.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        // The user id is read from the stored user info, so a user must already be saved there.
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        params.put("param.birth", birthday);
        HttpConnect.postData("/api/md/updateUserBirth.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                loadingDialog.dismiss();
                ResponseMapMsg msg = GsonUtil.fromJson(result, ResponseMapMsg.class);
                MyLibraryUtil.shortToast(mContext, msg.getMsg());
                // Any other res leaves the dialog open with the server's message shown, so the
                // user can pick again. A failed request only hides the loading dialog and shows no
                // message.
                if (msg.getRes().equals("0")) {
                    if (listener != null) {
                        listener.onSelect(birthday);
                    }
                    dismiss();
                }
            }

            @Override
            public void OnError(Exception e) {
                loadingDialog.dismiss();
            }
        });
    }
}
