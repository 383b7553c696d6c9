/*
 * Stores the user's profile and permission flags in Hawk. Each field is written by an extension on
 * its value and read back by a matching getter under the same key. The two permission checks read
 * those flags, and deleteUserData removes every key this file writes.
 */
package com.ixdarix.yykywd

import com.orhanobut.hawk.Hawk
import com.ixdarix.yykywd.util.ToastUtil

// 用户id
fun String.putUid() {
    Hawk.put(ID, this)
}

fun getUid(): String {
    return Hawk.get(ID)
}

// 用户名
fun String.putName() {
    Hawk.put(NAME, this)
}

fun getName(): String {
    return Hawk.get(NAME)
}

// 电话号码
fun String.putPhone() {
    Hawk.put(PHONE, this)
}

fun getPhone(): String {
    return Hawk.get(PHONE)
}

// 级别
fun String.putLevel() {
    Hawk.put(LEVEL, this)
}

fun getLevel(): String {
    return Hawk.get(LEVEL)
}

// 部门
fun String.putDepartment() {
    Hawk.put(DEPARTMENT, this)
}

fun getDepartment(): String {
    return Hawk.get(DEPARTMENT)
}

// 个人权限
fun Int.putPersonalPermission() {
    Hawk.put(TYPE, this)
}

fun getPersonalPermission(): Int {
    return Hawk.get(TYPE)
}

fun whetherHavePermission(): Boolean {
    // Returns false only when the stored TYPE is 1. Any other value shows a no-permission toast
    // and returns true, so callers treat true as blocked.
    return if (getPersonalPermission() == 1) {
        false
    } else {
        ToastUtil.showShort("暂无权限")
        true
    }
}

// 是否有建会权限
fun Int.putWhetherCanCreateMeeting() {
    Hawk.put(FLAG, this)
}

fun getWhetherCanCreateMeeting(): Int {
    return Hawk.get(FLAG)
}

fun whetherHaveMeetingPermission(): Boolean {
    // Same rule as whetherHavePermission, applied to the FLAG value.
    return if (getWhetherCanCreateMeeting() == 1) {
        false
    } else {
        ToastUtil.showShort("暂无权限")
        true
    }
}

// 员工标识
fun Int.putWhetherIsStaff() {
    Hawk.put(IS_STAFF, this)
}

fun getWhetherIsStaff(): Int {
    return Hawk.get(IS_STAFF)
}

// 清除个人数据
fun deleteUserData() {
    Hawk.delete(ID)
    Hawk.delete(NAME)
    Hawk.delete(PHONE)
    Hawk.delete(LEVEL)
    Hawk.delete(DEPARTMENT)
    Hawk.delete(TYPE)
    Hawk.delete(FLAG)
    Hawk.delete(IS_STAFF)
}
