package com.ixdarix.yykywd.mvvm.ui

import android.view.View
import com.ixdarix.yykywd.addSeas

/**
 * Does the same as ThrowClickListener, so one button can be changed without the other.
 */
internal class Throw4ClickListener(val activity: WorkDetailActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.mActivity.addSeas({
            activity.accessViewModel().setC("扔至公海")
        }
        )
    }
}
