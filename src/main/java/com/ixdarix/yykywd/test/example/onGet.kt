/*
 * Runtime marker annotation allowed only on property getters.
 */
package com.ixdarix.yykywd.test.example

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY_GETTER)
annotation class onGet
