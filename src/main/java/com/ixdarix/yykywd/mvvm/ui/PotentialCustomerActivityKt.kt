/*
 * Constant keys passed to ScreenPopup for the type and scope filters.
 */
@file:JvmName("PotentialCustomerActivityKt")

package com.ixdarix.yykywd.mvvm.ui

const val CUSTOMER_TYPE: String = "客户类型"
const val CUSTOMER_SCOPE: String = "客户范围"
