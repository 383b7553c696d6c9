/*
 * Demonstrates Pair, Triple and two ways of iterating a list.
 */
package com.ixdarix.yykywd.test

/***
 * 第五章 集合的基本应用
 */
fun main() {
    //使用 Pair 保存数据
    val pair = "fish net" to "catching fish"
    // component1 and component2 give first and second, printing "fish net is used for catching
    // fish".
    println("${pair.component1()} is used for ${pair.component2()}")

    //使用 Triple 保存数据
    val triple = Triple(6, 9, 42)
    println("${triple.component1()} ${triple.component2()} ${triple.component3()}")

    //遍历 List 元素
    val list = listOf<String>("a", "bbb", "cc")
    val listIterator = list.listIterator()
    while (listIterator.hasNext()) {
        // println adds its own newline, so the appended space trails each line.
        println(listIterator.next() + " ")
    }

    // A fresh iterator is needed because the list iterator above is already exhausted.
    val iterator = list.iterator()
    while (iterator.hasNext()) {
        println(iterator.next() + " ")
    }
}
