/*
 * Shared helpers for debug logging, toasts, number formatting and click throttling. Logging is
 * switched by isDeBug and tagged with TAG. Two static timestamps carry state between calls: one
 * limits long toasts, and the other detects repeated clicks.
 */
package com.ly.library.utils;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 工具类
 */
public class MyLibraryUtil {
    static boolean isDeBug = true;
    public static String TAG = "yang";
    private static int LOG_MAX_LENGTH = 2000;

    /**
     * Times of the last long toast shown and of the last onClickMore call, in epoch milliseconds;
     * both start at 0, so the first call is never throttled.
     */
    static long time = 0;
    static long clickTime = 0;

    /**
     * 判断对象是否为空或者"null"
     *
     * @param object 对象
     * @return false:非空; true:空
     */
    public static boolean checkString(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof String) {
            // Whitespace-only strings count as empty, but "null" matches only exactly: " null "
            // trims to "null", which is not "", and the untrimmed string does not equal "null", so
            // the result is false.
            return "".equals(((String)object).trim()) || "null".equals(object);
        }
        if (object instanceof List) {
            return ((List)object).isEmpty();
        }
        return false;
    }

    public static void logI(String text) {
        if (isDeBug) {
            Log.i(TAG, "--------" + text);
        }
    }

    public static void logE(String text) {
        if (isDeBug) {
            Log.e(TAG, "--------" + text);
        }
    }

    /**
     * 超长Log打印
     *
     * @param msg 日志内容
     */
    public static void showMultiRowLog(String msg) {
        if (!isDeBug)
            return;

        int strLength = msg.length();
        int start = 0;
        // Splits msg into 2000-character pieces logged under tags TAG+0, TAG+1 and so on. For
        // example, 4500 characters gives pieces of 2000, 2000 and 500. At most 100 pieces are
        // logged, so text past 200000 characters is dropped.
        int end = LOG_MAX_LENGTH;
        //循环输出message的长度，这里的值为100
        for (int i = 0; i < 100; i++) {
            //剩余未显示内容的长度
            if (strLength <= end) {
                Log.e(TAG + i, msg.substring(start, strLength));
                break;
            } else {
                Log.e(TAG + i, msg.substring(start, end));
                start = end;
                end = end + LOG_MAX_LENGTH;
            }
        }
    }

    /**
     * Toast使用方法-短
     *
     * @param content 消息
     */
    public static void shortToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * Toast使用方法-长
     *
     * @param content 消息
     */
    public static void longToast(Context context, String content) {
        // Calls within 4000 ms of the last shown long toast are ignored, even when their content
        // differs.
        if ((System.currentTimeMillis() - time) > 4000) {
            time = System.currentTimeMillis();
            Toast.makeText(context, content, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 带图片的toast
     *
     * @param resId   图片 resid
     * @param content toast内容
     */
    public static void imageToast(Context context, int resId, String content) {
        Toast toast = Toast.makeText(context, content, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        LinearLayout totalLayout = (LinearLayout)toast.getView();
        ImageView iamgeCodeProject = new ImageView(context);
        iamgeCodeProject.setImageResource(resId);
        // Index 0 puts the image before the toast's text in its layout.
        totalLayout.addView(iamgeCodeProject, 0);
        toast.show();
    }

    /**
     * <p>小数点后保留两位</p>
     *
     * @param num 数字
     * @return String
     */
    public static String savedTwoDecimal(double num) {
        // US symbols keep '.' as the decimal separator, which Double.valueOf below needs. For
        // example, 3.456 gives "3.46" and 2.0 gives "2".
        DecimalFormat df = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        String p = df.format(num);
        //如果原数为整形则去掉小数点
        double nowPrice = Double.valueOf(p);
        int nowInt = (int)nowPrice;
        if (nowPrice == nowInt) {
            p = "" + nowInt;
        }
        return p;
    }

    /**
     * 判断是否在2秒内重复点击
     *
     * @return 是否多次点击
     */
    public static boolean onClickMore() {
        boolean isMore = false;
        // Every call, including one that is reported as repeated, resets clickTime. Calls at 0,
        // 1500 and 3000 ms therefore return false, true, true.
        if (clickTime > (System.currentTimeMillis() - 2000)) {
            isMore = true;
        }
        clickTime = System.currentTimeMillis();
        return isMore;
    }
}
