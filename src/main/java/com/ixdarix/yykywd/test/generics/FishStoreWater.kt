package com.ixdarix.yykywd.test.generics

/**
 * A WaterSupply subtype that passes false to its constructor, unlike LakeWater.
 */
class FishStoreWater: WaterSupply(false)
