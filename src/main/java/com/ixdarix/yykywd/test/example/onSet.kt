/*
 * Runtime marker annotation allowed only on property setters.
 */
package com.ixdarix.yykywd.test.example

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY_SETTER)
annotation class onSet
