/*
 * Proxy that forwards rank and upgrade to the wrapped IGamePlayer, adding no behavior.
 */
package com.ixdarix.yykywd.test.delegate

//代理层
class DelegateGamePlayer(private val player: IGamePlayer): IGamePlayer {
    override fun rank() {
        player.rank()

    }

    override fun upgrade() {
        player.upgrade()

    }

}
