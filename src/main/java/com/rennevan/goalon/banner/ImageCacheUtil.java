package com.rennevan.goalon.banner;

import com.rennevan.goalon.utils.MD5Utils;

/**
 * Names for cached ad files.
 */
public class ImageCacheUtil {

    public static class MD5Encoder {

        /**
         * The MD5 of the url as 32 lowercase hex digits.
         */
        public static String encode(String url) {
            return MD5Utils.md5(url);
        }
    }
}
