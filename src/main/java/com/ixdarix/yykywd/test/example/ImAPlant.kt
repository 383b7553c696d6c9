/*
 * Marker annotation kept at runtime so reflection can find it on Plant.
 */
package com.ixdarix.yykywd.test.example

@Retention(AnnotationRetention.RUNTIME)
annotation class ImAPlant
