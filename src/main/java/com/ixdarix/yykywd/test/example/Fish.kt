/*
 * Data class holding a mutable fish name, with generated equals and copy.
 */
package com.ixdarix.yykywd.test.example

data class Fish(var name: String)
