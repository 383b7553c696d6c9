/*
 * Callbacks for an upload list: a tap on the image, and removal at a position.
 */
package com.ixdarix.yykywd

interface  UploadClickListener  {
    fun clickIv()
    fun clickRemove(position:Int)
}
