/*
 * Turns top-level helpers from other files into properties and into extensions with a receiver,
 * and each one forwards to the helper of the same name with the receiver passed first. Forwarding
 * works because each call passes one argument more than its wrapper takes, so it can only match
 * the helper and never the wrapper itself.
 */
package com.ixdarix.yykywd

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.ixdarix.yykywd.mvvm.adapter.AddMaterialAdapter
import com.ixdarix.yykywd.widght.LoadingLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.devio.takephoto.app.TakePhoto
import java.util.Calendar
import java.util.Date

/**
 * Property and receiver forms of the helpers in MapUtils.kt, BusinessPeopleInfo.kt, Utils.kt, PickerUtil.kt,
 * KotlinTimeUtil.kt and StringUtils.kt,
 * for the callers that use those forms (a separate file, so the JVM names do not clash).
 */
val uid: String
    get() = getUid()

/**
 * Like uid, this property has a getter but no backing field, so every read calls getName() again
 * and follows whatever it returns at that moment.
 */
val name: String
    get() = getName()

val department: String
    get() = getDepartment()

val level: String
    get() = getLevel()

/**
 * Two reads are two calls to getNewMap(); whether they yield the same map depends on that helper.
 */
val newMap: MutableMap<String, String>
    get() = getNewMap()

/**
 * Without this name the getter would compile to getTextString(TextView), the same JVM signature as
 * the extension function TextView.getTextString() further down in this file.
 */
@get:JvmName("textString")
val TextView.textString: String
    get() = getTextString(this)

/**
 * Expression bodies, so each put extension's return type is whatever its helper returns.
 */
fun MutableMap<String, String>.putSign() = putSign(this)
fun MutableMap<String, String>.putUserId() = putUserId(this)
fun MutableMap<String, String>.putUid() = putUid(this)
fun MutableMap<String, String>.putId(id: String) = putId(this, id)
fun MutableMap<String, String>.putKid(kid: String) = putKid(this, kid)
fun MutableMap<String, String>.putClientType(clientType: String) = putClientType(this, clientType)
fun MutableMap<String, String>.putPactId(pactId: String) = putPactId(this, pactId)
fun MutableMap<String, String>.putGiveMoney(giveMoney: String) = putGiveMoney(this, giveMoney)
fun MutableMap<String, String>.putGetMoneyImg(img: String) = putGetMoneyImg(this, img)
fun MutableMap<String, String>.putBackMoneyDesc(desc: String) = putBackMoneyDesc(this, desc)
fun MutableMap<String, String>.putType(type: String) = putType(this, type)
fun MutableMap<String, String>.putPage(page: String) = putPage(this, page)
fun MutableMap<String, String>.putNum(num: String) = putNum(this, num)
fun MutableMap<String, String>.putName(name: String) = putName(this, name)
fun MutableMap<String, String>.putPhone(phone: String) = putPhone(this, phone)
fun MutableMap<String, String>.putPwd(pwd: String) = putPwd(this, pwd)
fun MutableMap<String, String>.putCode(code: String) = putCode(this, code)
fun MutableMap<String, String>.putTELPhone(phone: String) = putTELPhone(this, phone)

/**
 * Same helper as the textString property, reached as a call instead.
 */
fun TextView.getTextString() = getTextString(this)
fun List<String>.listToString() = listToString(this)
fun String.stringToList() = stringToList(this)
fun String.cutOneCharacter() = cutOneCharacter(this)
fun String.cutTwoCharacter() = cutTwoCharacter(this)
/**
 * Takes a pattern, so it does not hide Date's own getTime(): date.getTime() with no argument still
 * returns the member's millisecond value.
 */
fun Date.getTime(pattern: String) = getTime(this, pattern)
fun Int.getCommonTime() = getCommonTime(this)
fun Int.getCommonTimeWithYMD() = getCommonTimeWithYMD(this)
fun String.transToTimeStamp(format: String) = transToTimeStamp(this, format)
fun LoadingLayout.setLoadingLayoutError(context: Context) = setLoadingLayoutError(this, context)
fun SmartRefreshLayout.hideRefreshAndLoadMore() = hideRefreshAndLoadMore(this)
/**
 * The out projection accepts an adapter of any ViewHolder subtype; T only types the list.
 */
fun <T> RecyclerView.Adapter<out RecyclerView.ViewHolder>.showStateLayout(code: Int, list: List<T>, msg: String, loadingLayout: LoadingLayout) =
    showStateLayout(this, code, list, msg, loadingLayout)

fun <T : ViewModel> FragmentActivity.getViewModel(modelClass: Class<T>) = getViewModel(this, modelClass)
fun <T : ViewModel> Fragment.getFragmentViewModel(modelClass: Class<T>) = getFragmentViewModel(this, modelClass)
fun Context.show(title: String, message: String, sureTitle: String, cancelTitle: String, mListener: () -> Unit) =
    show(this, title, message, sureTitle, cancelTitle, mListener)
fun Context.newCustomer(mListener: () -> Unit) = newCustomer(this, mListener)
fun Context.addSeas(mListener: () -> Unit) = addSeas(this, mListener)
fun Context.showAlreadyAdd(type: String) = showAlreadyAdd(this, type)
fun Context.backLogic(mListener: () -> Unit) = backLogic(this, mListener)
/**
 * takePhoto may be null and is passed on unchanged.
 */
fun Context.setAdapterChildClickListener(adapter: AddMaterialAdapter, takePhoto: TakePhoto?, iMaxImage: Int, listener: UploadClickListener) =
    setAdapterChildClickListener(this, adapter, takePhoto, iMaxImage, listener)
fun Context.showOptionsPicker(mListener: (Int, Int, Int) -> Unit) = showOptionsPicker(this, mListener)
/**
 * All ten settings go to the helper in the order declared here, so a caller that swaps two
 * booleans gets no compile error.
 */
fun Context.showTimePicker(
    showYear: Boolean, showMonth: Boolean, showDay: Boolean, showHour: Boolean, showMinute: Boolean, showSecond: Boolean,
    startDate: Calendar, endDate: Calendar, pattern: String, mListener: (String) -> Unit
) = showTimePicker(this, showYear, showMonth, showDay, showHour, showMinute, showSecond, startDate, endDate, pattern, mListener)
