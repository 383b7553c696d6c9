/*
 * Creates one Shark and one Plecostomus and prints their overridden colors.
 */
package com.ixdarix.yykywd.test

fun makeFish(){
    val shark = Shark()
    val plecostomus = Plecostomus()

    println("Shark: ${shark.color}")
    println("Plecostomus: ${plecostomus.color}")
}

fun main(){
    makeFish()
}
