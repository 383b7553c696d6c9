/*
 * The out modifier makes Aquarium covariant, so an Aquarium of a WaterSupply subtype can be passed
 * where Aquarium<WaterSupply> is expected.
 */
package com.ixdarix.yykywd.test.generics

open class Aquarium<out T:WaterSupply>(private val waterSupply: T) {
    val water:T
        get() = waterSupply
}

fun addItemTo(aquarium: Aquarium<WaterSupply>){
    println("item added")
}

//需要加out
fun genericsExample(){
    addItemTo(Aquarium(TapWater()))
}

fun main() {
    genericsExample()
}
