/*
 * Holds integer status codes, with 0 standing for success.
 */
package com.cyvelix.model;

public class StatusCode {
    public static final int SUCCESS = 0;
    /**
     * 用于区分是否有宏命令返回
     */
    public static final int  MACROS_ACTION= 10;
}
