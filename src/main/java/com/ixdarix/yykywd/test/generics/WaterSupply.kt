package com.ixdarix.yykywd.test.generics

/**
 * A source of water for an aquarium, which may need processing before fish can live in it.
 */
open class WaterSupply(private var needsProcessing: Boolean) {
    /**
     * Lets a caller flip the flag, for example to false once tap water has been treated.
     */
    fun setNeedsProcessing(needsProcessing: Boolean) {
        this.needsProcessing = needsProcessing
    }
}
