/*
 * A WaterSupply built with true, whose filter() calls the inherited setNeedsProcessing(false).
 */
package com.ixdarix.yykywd.test.generics

class LakeWater: WaterSupply(true) {
    fun filter(){
        setNeedsProcessing(false)
    }
}
