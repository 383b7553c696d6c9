/*
 * Gold fish type whose eat prints that it eats algae.
 */
package com.ixdarix.yykywd.test

class Plecostomus() : AquariumFish(), FishAction {
    override val color = "gold"
    override fun eat() = println("eat algae")
}
