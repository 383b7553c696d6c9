package com.ixdarix.yykywd.test.generics

/**
 * Tap water needs processing (chemical cleaners) before use.
 */
class TapWater : WaterSupply(true)
