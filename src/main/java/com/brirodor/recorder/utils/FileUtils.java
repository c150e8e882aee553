/*
 * Single helper that makes sure a directory exists, creating any missing parent directories as
 * well.
 */
package com.brirodor.recorder.utils;

import java.io.File;

/**
 * 文件操作工具类
 */
public class FileUtils {
    /**
     * 目录存在则返回true，不存在则创建；路径被文件占用或创建失败时返回false
     */
    public static boolean createOrExistsDir(String dirPath) {
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }
}
