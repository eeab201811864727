/*
 * Saves and loads one Serializable object per file in the app's private storage, and appends
 * time-stamped lines to an existing text file. Every method catches its own exceptions and only
 * prints them. Callers learn of a failure through the boolean result or a null return, and not at
 * all for the log writer.
 */
package com.ly.library.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;

/**
 * 文件操作
 */

public class FileUtils {


    /**
     * 保存序列化对象
     *
     * @param context  上下文
     * @param filename 文件名
     * @param data     序列化文件
     */
    public static boolean saveSerializable(Context context, String filename, Serializable data) {
        ObjectOutputStream oos = null;
        boolean isSuccess = false;
        try {
            // MODE_PRIVATE replaces any earlier file of the same name rather than adding a second
            // object to it.
            oos = new ObjectOutputStream(context.openFileOutput(filename, Context.MODE_PRIVATE));  //获取文件输出流
            oos.writeObject(data);
            // Set only after writeObject completes, so a failure while opening or writing leaves
            // the result false; a failing close does not change it.
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (oos != null)
                try {
                    oos.close();//关闭流
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return isSuccess;
    }

    /**
     * 读取序列化对象
     *
     * @param context  上下文
     * @param filename 文件名
     */
    public static Serializable readSerializable(Context context, String filename) {
        ObjectInputStream ois = null;
        Serializable data = null;
        try {
            ois = new ObjectInputStream(context.openFileInput(filename));
            data = (Serializable) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ois != null)
                try {
                    ois.close();//关闭流
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        // Null means the file was missing or unreadable, that its object could not be restored, or
        // that a null was stored.
        return data;
    }

    /**
     * 写入文件，如果文件不存在则不进行数据写入
     * @param filePath 文件路径
     * @param message 文件内容
     */
    public static void logWriteIo(String filePath, String message) {
        File file = new File(filePath);

        // A missing file is skipped silently; this method never creates it.
        if (file.exists()) {
            FileWriter fw = null;
            PrintWriter pw = null;
            try {
                fw = new FileWriter(file, true);
                // The timestamp is written directly before the message with no separator, and each
                // entry ends with CRLF.
                fw.write(DateUtil.getYearMonthDayHourMin(System.currentTimeMillis()));
                fw.write(message + "\r\n");
                fw.flush();
                pw = new PrintWriter(fw);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fw != null) {
                        fw.close();
                    }
                    if (pw != null) {
                        pw.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
