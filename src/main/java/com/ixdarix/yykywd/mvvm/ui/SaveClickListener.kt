/*
 * On click, shows a confirm/cancel dialog through show, whose callback passes "安装完成" to the detail
 * view model's setC.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.view.View
import com.ixdarix.yykywd.show

internal class SaveClickListener(val activity: WorkDetailActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.mActivity.show("是否确认已安装影像设备？", "确认后该条业务将完结，可在\"业务统计——安装医院列表\"中查看", "确认", "取消") {
            activity.accessViewModel().setC("安装完成")
        }
    }
}
