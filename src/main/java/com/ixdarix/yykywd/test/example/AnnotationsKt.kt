/*
 * Shows reading Plant's class annotations and a truncated joinToString.
 */
package com.ixdarix.yykywd.test.example

fun testAnnotations() {
    val plant = Plant::class
            .annotations
            .firstOrNull { it is ImAPlant } as ImAPlant?
    println(plant)
}

fun main() {
    // With limit 2, two items are kept and "..." is appended, giving "1, 2, ...".
    val simpleString = listOf("1","2","3").joinToString(limit = 2) { it }
    println(simpleString)
}
