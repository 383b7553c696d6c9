/*
 * Annotated class whose property getter and setter carry the onGet and onSet markers.
 */
package com.ixdarix.yykywd.test.example

@ImAPlant
class Plant {
    @get:onGet val isGrowing = true
    @set:onSet var needsFood = false
}
