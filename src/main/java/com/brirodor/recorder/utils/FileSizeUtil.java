/*
 * Turns a path into a readable size. getSize adds up file lengths, recursing through folders, and
 * formatFileSize chooses B, KB, MB or GB at each factor of 1024.
 */
package com.brirodor.recorder.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件大小工具类
 */
public class FileSizeUtil {
    /**
     * 文件或文件夹（含其中所有文件）的大小，按大小取B、KB、MB、GB为单位，例如1536字节为"1.50KB"
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        return formatFileSize(getSize(new File(filePath)));
    }

    private static long getSize(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file or a missing path, and that ends the recursion.
        // File.length returns 0 for a missing path.
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }

    private static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            // Byte counts are shown as whole numbers with no decimals, so 512 becomes "512B".
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        } else {
            return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
        }
    }
}
