/*
 * Holds app-wide constants. UID and T are computed only once, when the class first loads, from the
 * Hawk store and from the clock in whole seconds.
 */
package com.ixdarix.yykywd.config;

import com.orhanobut.hawk.Hawk;

public class Constant {

    public static final String APP = "and";
    public static final String UID = "" + Hawk.get("uid");
    public static final String T = System.currentTimeMillis() / 1000 + "";
    public static final String SECRET = "YOUR_SECRET";

    public static final int MAX_SELECT_PIC_NUM = 2; //最多可选择的图片数量
    public static final int MAX_SELECT_PIC_NUM2 = 100; //最多可选择的图片数量
}
