package com.common.module.utils;

import java.util.UUID;

/**
 * Random names, e.g. for uploaded files.
 */
public class RandomUtil {

    /**
     * A random GUID of 32 lower-case hex digits, without dashes.
     */
    public static String getRandomGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
