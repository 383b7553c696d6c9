/*
 * Wraps a RealGamePlayer in the delegate and calls both methods through it.
 */
package com.ixdarix.yykywd.test.delegate

//Kotlin代理模式
/**用例**/
fun main() {
    val player = RealGamePlayer("张三")
    val delegateGamePlayer = DelegateGamePlayer(player)
    delegateGamePlayer.rank()
    delegateGamePlayer.upgrade()
}
