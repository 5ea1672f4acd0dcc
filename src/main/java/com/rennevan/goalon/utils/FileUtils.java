/*
 * Checks and deletes files by path, returning false for a null path.
 */
package com.rennevan.goalon.utils;

import java.io.File;

public class FileUtils {

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // Only regular files are deleted; a directory or a missing path returns false.
        return file.isFile() && file.delete();
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }
}
