/*
 * Popup with a single-choice list of Screen options. A tap unselects every entry, selects the
 * tapped one, redraws the list and reports the position to the hosting PotentialCustomerActivity.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.mvvm.entity.Screen

import razerdp.basepopup.BasePopupWindow

class ScreenPopup(context: Context,
                  list: List<Screen>,
                  type: String) : BasePopupWindow(context) {

    init {
        val rvScreen = findViewById<RecyclerView>(R.id.rv_screen)
        val screenAdapter = ScreenAdapter(context, R.layout.item_screen, list)
        rvScreen.adapter = screenAdapter

        // Clearing every flag before setting one keeps at most one item selected.
        screenAdapter.setOnItemClickListener { adapter, view, position ->
            for (screen in list) {
                screen.isSelected = false
            }

            list[position].isSelected = true
            screenAdapter.notifyDataSetChanged()

            // The type argument picks which activity callback gets the position. The cast throws
            // if the popup was built with any other context.
            if (type == CUSTOMER_TYPE) {
                (context as PotentialCustomerActivity).getSelectedType(position)
            } else {
                (context as PotentialCustomerActivity).getSelectedScope(position)
            }

        }
    }

    /**
     * The base popup builds its content from this layout, which is what provides rv_screen.
     */
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_screen)
    }
}
