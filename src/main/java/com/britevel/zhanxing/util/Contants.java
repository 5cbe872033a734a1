/*
 * Shared constants: a time value, a logging switch, a config name and a first-start key.
 */
package com.britevel.zhanxing.util;

/**
 * @describe 常用的常量
 */
public final class Contants {
    public static final int TIME = 2;

    public static final boolean LOG_SWITCH = true;

    public static final String CONFIG = "config";
    public static final String IS_FIRST_START = "is_first_start";

    public static class WebUrl{

    }

}
