/*
 * Trims strings: keep the last two characters, or drop the last one.
 */
package com.ixdarix.yykywd

fun cutTwoCharacter(s: String): String {
    var str = s
    if (str.length >= 2) {
        str = str.substring(str.length - 2)
    }
    return str
}

fun cutOneCharacter(s: String): String {

    // Requires a non-empty string; on empty input, substring(0, -1) throws.
    return s.substring(0, s.length - 1)
}
