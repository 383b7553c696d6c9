/*
 * Base type for fish; each subclass must supply its color.
 */
package com.ixdarix.yykywd.test

abstract class AquariumFish {
    abstract val color: String
}
