/*
 * Scratch entry points: main prints cutTwoCharacter("1"), which returns "1" unchanged.
 */
package com.ixdarix.yykywd

fun buildAquarium() {
    val myAquarium = Aquarium(25,25,40)
    myAquarium.printSize()
    var waterTower: TowerTank = TowerTank(40,25)
    waterTower.printSize()
}
fun main() {
    val cutTwoCharacter = cutTwoCharacter("1")
    println(cutTwoCharacter)
}
