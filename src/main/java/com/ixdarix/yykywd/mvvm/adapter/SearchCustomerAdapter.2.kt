package com.ixdarix.yykywd.mvvm.adapter

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.ixdarix.yykywd.util.setTextForegroundColor

const val SEARCH_AGENT = 1 //搜索代理商名称
const val SEARCH_HOSPITAL = 2 //搜索客户名称
/**
 * Both attributes must be bound for this adapter to apply; an empty searchText falls back to plain
 * text with no highlight.
 */
@BindingAdapter(value = ["wholeText", "searchText"], requireAll = true)
fun TextView.setSpan(whole_text: String, searchText: String) {
    if (searchText.isNotEmpty()) {
        context.setTextForegroundColor(this, searchText, whole_text)
    } else {
        text = whole_text
    }
}
