/*
 * Writes time-stamped log entries to a file through a single shared instance. open creates the
 * file if needed, points the static writer at it in append or overwrite mode, and returns the
 * instance. print writes one entry and then closes the writers, so every print must be preceded by
 * its own open.
 */
package com.ly.library.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 打印日志文件
 */

public class LogWriterUtil {
    private static String mPath = null;
    private static Writer mWriter = null;
    private static LogWriterUtil mLogWriterUtil;
    private static SimpleDateFormat df;
    private static FileWriter fileWriter;

    private LogWriterUtil(String file_path) {
        mWriter = null;
        mPath = file_path;
    }

    public static LogWriterUtil open(Context context, String
            file_path, boolean isOverWrite) throws IOException {
        if (mLogWriterUtil == null) {
            mLogWriterUtil = new LogWriterUtil(file_path);
        }

        // A later open with a different path redirects the shared instance to that file.
        if (!mPath.equals(file_path)) {
            mPath = file_path;
        }

        File mFile = new File(mPath);

        if (!mFile.exists()) {
            mFile.createNewFile();
            // A newly created file is handed to the media scanner so the system indexes it; the
            // completion callback does nothing.
            MediaScannerConnection.scanFile(context, new String[]{mPath}, new String[]{"text/directory"}, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {

                }
            });
        }

        //isOverWrite true = overwrite file
        //isOverWrite false = append file
        fileWriter = new FileWriter(mPath, !isOverWrite);
        mWriter = new BufferedWriter(fileWriter, 2048);

        if (df == null) {
            df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }

        return mLogWriterUtil;
    }

    public void print(String logContent) throws IOException {

        if (mWriter != null) {

            // Content that checkString treats as empty (null, blank or "null") writes only a line
            // break, with no timestamp.
            if (MyLibraryUtil.checkString(logContent)) {
                mWriter.write("\r\n ");
            } else {
                mWriter.write(df.format(new Date()));
                mWriter.write("--------" + logContent + "\r\n");
            }

            mWriter.flush();
            mWriter.close();
            fileWriter.close();
        }
    }

}
