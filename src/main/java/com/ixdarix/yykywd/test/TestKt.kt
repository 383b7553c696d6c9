/*
 * Prints what getCommonTime returns for one fixed input value.
 */
package com.ixdarix.yykywd.test

import com.ixdarix.yykywd.getCommonTime

fun main() {
    val commonTime = getCommonTime(1576138667)
    println(commonTime)
}
