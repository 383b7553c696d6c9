/*
 * A cylindrical Aquarium built by passing the diameter twice plus the height; volume is derived
 * from these with integer arithmetic.
 */
package com.ixdarix.yykywd

class TowerTank(override var height: Int, var diameter: Int) :
        Aquarium(diameter, diameter, height) {

    override var volume: Int
        get() {
            // The integer steps run left to right: with a diameter of 25 and a height of 40,
            // 12*25/2*40/1000 gives 6, times PI gives 18.
            return (Math.PI * (this.width / 2 * this.length / 2 * this.height / 1000)).toInt()
        }
        set(value) {
            this.height = (((value * 1000) / Math.PI) / (this.width / 2 * this.length / 2)).toInt()
        }

    /**
     * Set once at construction from volume; later changes to the height or volume do not update
     * it.
     */
    override var water: Double = (volume * 0.8)
    override val shape: String = "cylinder"

}
