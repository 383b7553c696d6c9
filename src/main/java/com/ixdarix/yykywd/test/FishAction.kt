/*
 * Interface that fish classes implement to describe how they eat.
 */
package com.ixdarix.yykywd.test

interface FishAction{
    fun eat()
}
