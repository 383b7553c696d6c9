/*
 * Shows a lambda with receiver: myWith runs block with name as this, so capitalize applies to that
 * string.
 */
package com.ixdarix.yykywd.test.example

/***
 * lambda接受者对象
 */
fun myWith(name: String, block: String.() -> Unit) {
    name.block()
}

fun fishExamples() {
    myWith(
            Fish("splashy").name,
            {
                val Name = capitalize()
                println(Name)
            })

}

fun main() {
    fishExamples()
}
