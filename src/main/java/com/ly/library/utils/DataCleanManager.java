/*
 * Formats a byte count as text in B, KB, MB or GB.
 */
package com.ly.library.utils;

import java.math.BigDecimal;

/**
 * 缓存大小
 */
public class DataCleanManager {

    /**
     * 格式化单位
     *
     * @param size 字节数
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        // Bytes show no decimals and larger units two, rounded half up, e.g. 1536 becomes 1.50KB.
        return new BigDecimal(size).setScale(i == 0 ? 0 : 2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
