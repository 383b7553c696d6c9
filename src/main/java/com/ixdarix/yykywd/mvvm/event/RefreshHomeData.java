package com.ixdarix.yykywd.mvvm.event;

/**
 * desc   : //刷新首页数据
 */

public class RefreshHomeData {
}
