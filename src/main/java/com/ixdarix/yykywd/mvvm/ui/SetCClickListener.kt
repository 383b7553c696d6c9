/*
 * On click, shows a confirm/cancel dialog through show, whose callback passes "设为C类" to the detail
 * view model's setC.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.view.View
import com.ixdarix.yykywd.show

internal class SetCClickListener(val activity: WorkDetailActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.mActivity.show("是否确认操作？", "C类客户为无明确业务意向客户，转入后不可转回，但客户仍属于你，可在\"工作-C类客户\"中跟进此客户", "确认", "取消") {
            activity.accessViewModel().setC("设为C类")
        }
    }
}
