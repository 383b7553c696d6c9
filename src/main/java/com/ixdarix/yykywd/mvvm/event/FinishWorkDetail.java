package com.ixdarix.yykywd.mvvm.event;

/**
 * desc   : //完成工作明细
 */

public class FinishWorkDetail {
}
