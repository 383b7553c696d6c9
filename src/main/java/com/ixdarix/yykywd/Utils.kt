/*
 * Top-level helpers shared by screens: text and comma-list conversion, date formatting, ViewModel
 * lookup, list-state display and label lookups by number. The confirmation dialogs all go through
 * show, which hands DialogUtil a listener whose confirm branch runs the given callback and whose
 * cancel branch is empty. Photo picking for an AddMaterialAdapter runs from a child click, to a
 * camera-or-gallery dialog, to TakePhotoHelper with an image limit.
 */
package com.ixdarix.yykywd

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixdarix.yykywd.listenter.DialogSureCancelListenter
import com.ixdarix.yykywd.listenter.TakePhotoListenter
import com.ixdarix.yykywd.mvvm.adapter.AddMaterialAdapter
import com.ixdarix.yykywd.util.DialogUtil
import com.ixdarix.yykywd.util.TakePhotoHelper
import com.ixdarix.yykywd.util.ToastUtil
import com.ixdarix.yykywd.widght.LoadingLayout
import java.text.SimpleDateFormat
import java.util.Date
import org.devio.takephoto.app.TakePhoto

/**
 *  @describe : 获取textView内容
 */
fun getTextString(view: TextView): String {
    // Trims before converting, so "  ab " yields "ab".
    return view.text.trim().toString()
}

/**
 *  @describe : 拼接list
 */
fun listToString(mutableList: List<String>): String {
    // Joins with commas and no prefix or suffix, so ["a","b"] gives "a,b", which stringToList
    // splits back into the same two items.
    return mutableList.joinTo(StringBuilder(), prefix = "", postfix = "", separator = ",").toString()
}

/**
 *  @describe : 按逗号拆分string
 */
fun stringToList(s: String): List<String> {
    // A string with no comma yields a single-element list, e.g. "a" gives ["a"].
    return s.split(",")
}

fun main() {
    println(stringToList(""))
}

fun setLoadingLayoutError(loadingLayout: LoadingLayout, context: Context) {
    loadingLayout.showState(context.getString(R.string.error_text))
}

fun getTime(date: Date, pattern: String): String {
    // The pattern is used as given; a malformed pattern makes the SimpleDateFormat constructor
    // throw IllegalArgumentException.
    val simpleDateFormat = SimpleDateFormat(pattern)
    return simpleDateFormat.format(date)
}

fun show(context: Context, title: String, message: String, sureTitle: String, cancelTitle: String, mListener: () -> Unit) {
    // Only the confirm branch forwards to mListener, so pressing cancel never runs the caller's
    // action.
    DialogUtil.showReturnTips(context, title, message, sureTitle, cancelTitle, object : DialogSureCancelListenter {
        override fun onSureListenter() {
            mListener()
        }

        override fun onCancelListenter() {

        }
    }, false)
}

fun newCustomer(context: Context, mListener: () -> Unit) {
    show(context, "是否确认新增客户信息", "保存后，可在\"工作-意向客户\"中跟进此客户", "确认", "取消") {
        mListener()
    }
}

fun addSeas(context: Context, mListener: () -> Unit) {
    show(context, "是否确认将客户添加至公海", "添加至公海后，则失去该客户的归属权，其他人员均可认领", "确认", "取消") {
        mListener()
    }
}

fun submitRefund(context: Context, message: String, mListener: () -> Unit) {
    show(context, "是否确认提交退款？", message, "确认", "取消") {
        mListener()
    }
}

fun showAlreadyAdd(context: Context, type: String) {
    // Any type other than "hospital" selects the other title; the callback is empty, so confirming
    // runs no action.
    show(context, if (type == "hospital") "此医院已被添加" else "此代理商已被添加", "可在\"客户\"中查询业务归属人及相关信息", "", "好的") {}
}

fun backLogic(context: Context, mListener: () -> Unit) {
    show(context, "", "填写的信息尚未保存，是否确认返回", "确认返回", "取消") {
        mListener()
    }
}

fun <T : ViewModel> getViewModel(activity: FragmentActivity, modelClass: Class<T>): T {
    return ViewModelProviders.of(activity).get(modelClass)
}

fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, modelClass: Class<T>): T {
    return ViewModelProviders.of(fragment).get(modelClass)
}

fun setAdapterChildClickListener(context: Context, adapter: AddMaterialAdapter, takePhoto: TakePhoto?, iMaxImage: Int, listener: UploadClickListener) {
    // A tap on iv notifies the listener before opening the source dialog, a tap on iv_remove only
    // reports the position, and other child ids are ignored.
    adapter.setOnItemChildClickListener { position, view ->
        when (view.id) {
            R.id.iv -> {
                listener.clickIv()
                showTakePhotoWithLimit(context, takePhoto, iMaxImage)
            }
            R.id.iv_remove -> {
                listener.clickRemove(position)
            }
        }
    }
}

fun showTakePhotoWithLimit(context: Context, takePhoto: TakePhoto?, limit: Int) {
    // Both choices pass the same limit and the same possibly null TakePhoto; only the source
    // string, camera or gallery, differs.
    DialogUtil.showTakePhoto(context, object : TakePhotoListenter {
        override fun onCamera() {
            TakePhotoHelper.takePhotoOperation(takePhoto, "camera", limit)
        }

        override fun onPic() {
            TakePhotoHelper.takePhotoOperation(takePhoto, "gallery", limit)
        }
    })
}

fun getPersonName(name: String?, getName: String?): String {
    // A null or empty name selects the label built from getName; otherwise the label is built from
    // name.
    return if (name.isNullOrEmpty()) {
        "认领人：$getName"
    } else {
        "创建人：$name"
    }
}

fun getTime(name: String?, createTime: Int, claimTime: Int): String {
    // Uses the same name test as getPersonName so the label and the time describe the same case;
    // claimTime or createTime is passed to getCommonTime.
    return if (name.isNullOrEmpty()) {
        "认领时间：${getCommonTime(claimTime)}"
    } else {
        "创建时间：${getCommonTime(createTime)}"
    }
}

fun hideRefreshAndLoadMore(srl: SmartRefreshLayout) {
    // Both finish calls are made so whichever of refresh or load-more was running stops.
    srl.finishRefresh()
    srl.finishLoadMore()
}

fun <T> showStateLayout(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, code: Int, list: List<T>, msg: String, loadingLayout: LoadingLayout) {
    // Code 200 refreshes the adapter and shows content; any other code shows the empty state only
    // when the list is empty, so code 500 with three items keeps the content and toasts msg.
    if (code == 200) {
        adapter.notifyDataSetChanged()
        loadingLayout.showContent()
    } else {
        if (list.size == 0) {
            loadingLayout.showEmpty(R.mipmap.img_zwxgsj, "暂无数据")
            adapter.notifyDataSetChanged()
        } else {
            loadingLayout.showContent()
            ToastUtil.showShort(msg)
        }
    }
}

fun getContractType(flag: Int): String {
    // Flags other than 1 and 2 map to an empty string, as getSiteType does for values outside 1 to
    // 3.
    return when (flag) {
        1 -> {
            "全款合同"
        }
        2 -> {
            "定金合同"
        }
        else -> {
            ""
        }
    }
}

fun getSiteType(status: Int): String {
    return when (status) {
        1 -> {
            "大型ID站点"
        }
        2 -> {
            "中型ID站点"
        }
        3 -> {
            "小型ID站点"
        }
        else -> {
            ""
        }
    }
}
