/*
 * Contract shared by the real player and its forwarding delegate.
 */
package com.ixdarix.yykywd.test.delegate

interface IGamePlayer{
    fun rank()
    fun upgrade()
}
