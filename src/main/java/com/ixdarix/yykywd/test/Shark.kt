/*
 * Gray fish type whose eat prints that it hunts fish.
 */
package com.ixdarix.yykywd.test

class Shark() : AquariumFish(), FishAction{
    override val color = "gray"
    override fun eat() = println("hunt and eat fish")
}
