package com.ixdarix.yykywd.mvvm.ui

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Message
import android.widget.ImageView
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.BaseActivity
import com.ixdarix.yykywd.listenter.ToolbarListenter
import com.ixdarix.yykywd.util.FileUtils
import com.ixdarix.yykywd.util.GlideUtils
import com.ixdarix.yykywd.util.ToastUtil
import java.io.IOException
import java.net.URL

class PicDetailActivity : BaseActivity() {


    override fun initView() {
        // The same "img" string is both the download URL and the Glide source.
        val imgUrl = intent.getStringExtra("img")
        setBackArrow()
        setTitle("图片详情")
        setMainTitleRightText("保存", object : ToolbarListenter {
            override fun onClickListenter() {

                // Download off the main thread, save to the gallery, then notify via handler
                Thread(Runnable {
                    // Opening the URL does network I/O, which Android rejects on the main thread;
                    // this is why the download runs on a worker thread. A failed download, a
                    // reply that is no picture or a failed write ends the thread without a toast.
                    val bitmap = try {
                        URL(imgUrl).openStream().use { BitmapFactory.decodeStream(it) }
                    } catch (e: IOException) {
                        null
                    } ?: return@Runnable
                    val file = FileUtils.saveBitmapToFile(bitmap) ?: return@Runnable
                    FileUtils.insertImage(applicationContext, file)
                    // Sent only after the insert returns.
                    handler.sendEmptyMessage(1)
                }).start()

            }

        })
        GlideUtils.loadImage(mActivity, imgUrl, findViewById<ImageView>(R.id.iv))
    }

    override fun getLayoutId() = R.layout.activity_pic_detail

    override fun initData() {
    }

    /**
     * Handler() binds to the creating thread's Looper, the main thread here, so handleMessage runs
     * where a toast may be shown. The message code is ignored.
     */
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            ToastUtil.showShort("图片保存成功")
        }
    }
}
