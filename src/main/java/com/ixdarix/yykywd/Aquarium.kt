/*
 * Models a tank sized in centimetres, deriving litres and a 90% water level, and prints them.
 */
package com.ixdarix.yykywd

// 设计鱼缸
open class Aquarium(
    open var length: Int = 100,       // 单位: cm
    open var width: Int = 20,
    open var height: Int = 40
) {
    open val shape = "rectangle"

    // 体积: 单位: l
    open var volume: Int
        get() = width * height * length / 1000
        set(value) {
            // Only height changes, with truncation: volume 80 with width 20 and length 100 gives
            // 80000 / 2000 = 40.
            height = (value * 1000) / (width * length)
        }

    // 90%加水
    open val water: Double
        get() = volume * 0.9

    // 打印尺寸
    fun printSize() {
        println(shape)
        println("Width: $width cm Length: $length cm Height: $height cm ")
        println("Volume: $volume l Water: $water l (${water / volume * 100}% full)")
    }
}
