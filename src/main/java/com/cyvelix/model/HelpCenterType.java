/*
 * Help center item codes: 0 is the default, and 1, 2, 3 mark document, forum and post.
 */
package com.cyvelix.model;

/**
 * 帮助中心模块常量
 */
public class HelpCenterType {
    public static final int HELPCENTERDEFAULT = 0;//默认值，用于区分是点击的哪个item
    public static final int HELPCENTERTYPEDOCUMENT = 1;//知识库
    public static final int HELPCENTERTYPEFORUM = 2;//论坛
    public static final int HELPCENTERTYPEPOST = 3;//问题
}
