/*
 * The states a business API call reports to observers.
 */
package com.ixdarix.yykywd.mvvm.view_model

enum class BusinessApiStatus { LOADING, ERROR, DONE, EMPTY }
