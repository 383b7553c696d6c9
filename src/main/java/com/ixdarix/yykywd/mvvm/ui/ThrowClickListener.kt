/*
 * On click, gives addSeas a callback that passes "扔至公海" to the detail view model's setC. When that
 * callback runs is up to addSeas.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.view.View
import com.ixdarix.yykywd.addSeas

internal class ThrowClickListener(val activity: WorkDetailActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.mActivity.addSeas({
            activity.accessViewModel().setC("扔至公海")
        }
        )
    }
}
