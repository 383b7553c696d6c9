/*
 * Concrete player that prints a message with its name for each action.
 */
package com.ixdarix.yykywd.test.delegate

class RealGamePlayer(private val name:String): IGamePlayer {
    override fun rank() {
        println("$name 开始排位赛")
    }

    override fun upgrade() {
        println("$name 升级了")
    }

}
