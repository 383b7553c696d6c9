/*
 * Screen for publishing material made of text and up to MAX_IMAGES photos. Each photo is uploaded
 * as soon as it is taken. The reply travels through responseMessage and the Handler, is parsed as
 * an UploadBean and appended to viewModel.imgs, which the grid adapter also draws. Removing one
 * image or leaving the screen goes through removeImg. The delSuccess observer then uses
 * delSingleOrMulti to decide whether to drop one entry or close. Publishing sends the text and
 * closes only when the reply has code 200.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.UploadClickListener
import com.ixdarix.yykywd.getTextString
import com.ixdarix.yykywd.listToString
import com.ixdarix.yykywd.mvvm.adapter.AddMaterialAdapter
import com.ixdarix.yykywd.mvvm.base.BaseTakePhotoActivity
import com.ixdarix.yykywd.mvvm.entity.UploadBean
import com.ixdarix.yykywd.mvvm.view_model.AddPictureViewModel
import com.ixdarix.yykywd.setAdapterChildClickListener
import com.ixdarix.yykywd.util.DensityUtils
import com.ixdarix.yykywd.util.ToastUtil
import com.ixdarix.yykywd.widght.SpaceItemDecoration
import org.devio.takephoto.model.TResult

class AddMaterialActivity : BaseTakePhotoActivity() {

    companion object {
        /**
         * Handed to the adapter as maxImages in initView.
         */
        const val MAX_IMAGES = 6
    }

    private lateinit var viewModel: AddPictureViewModel
    private lateinit var adapter: AddMaterialAdapter

    override fun getLayoutId(): Int = R.layout.activity_add_material

    override fun initData() {
    }

    override fun initView() {
        setTitle("添加素材")
        // The toolbar arrow and the hardware back key share backAndDelImg, so uploaded images are
        // removed before the screen closes.
        setBackArrow { backAndDelImg() }

        viewModel = ViewModelProviders.of(this).get(AddPictureViewModel::class.java)
        findViewById<RecyclerView>(R.id.rv).layoutManager = GridLayoutManager(mActivity, 3)
        findViewById<RecyclerView>(R.id.rv).addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(mActivity, 10f)))
        // The adapter receives viewModel.imgs. Later code changes viewModel.imgs and calls
        // notifyDataSetChanged on this adapter to redraw the grid.
        adapter = AddMaterialAdapter(mActivity, viewModel.imgs)
        adapter.maxImages = MAX_IMAGES
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
    }

    override fun setListener() {
        mActivity.setAdapterChildClickListener(adapter, takePhoto, 1, object : UploadClickListener {
            override fun clickRemove(position: Int) {
                // Position and mode are stored before removeImg because the delSuccess observer
                // reads delSingleOrMulti only when the reply arrives. Position must be a valid
                // index into imgs.
                viewModel.del_position = position
                viewModel.delSingleOrMulti = "单张"
                viewModel.removeImg(viewModel.imgs[position])
            }

            override fun clickIv() {
            }

        })

        findViewById<TextView>(R.id.tv_execute).setOnClickListener {
            val text = findViewById<EditText>(R.id.et_content).getTextString()
            // Publishing is refused only when both are empty, and whitespace-only text counts as
            // empty. For example, zero images with "  " shows the toast, while one image with
            // blank text publishes.
            if (viewModel.imgs.size == 0 && text.isBlank()) {
                ToastUtil.showShort("图片和文字内容必须填写一项")
                return@setOnClickListener
            }
            viewModel.publishMaterial(text)
        }

        // Upload replies arrive as JSON strings and are passed to the Handler, which parses them
        // and updates the list.
        viewModel.responseMessage.observe(this, Observer { it ->
            val message = Message.obtain()
            message.what = 1
            message.obj = it
            handler.sendMessage(message)
        })

        viewModel.delSuccess.observe(this, Observer {
            // Any code other than 200 leaves the list unchanged, and in multi mode it also keeps
            // the screen open.
            if (it.code != 200) {
                ToastUtil.showShort(it.msg)
                return@Observer
            }
            if (viewModel.delSingleOrMulti == "单张") {
                // The image removed is the one the reply names, even when a second removal was
                // tapped before this reply arrived.
                viewModel.imgs.remove(viewModel.del_img)
                adapter.notifyDataSetChanged()
            } else
                finish()
        })

        viewModel.mPublishMaterial.observe(this, Observer {
            ToastUtil.showShort(it.msg)
            // The reply message is shown whatever the code, but only 200 closes the screen.
            if (it.code == 200) {
                finish()
            }
        })

    }

    override fun takeSuccess(result: TResult) {
        // The compressed file path is uploaded under the "material_img" tag.
        val compressPath = result.image.compressPath
        viewModel.uploadContractImg("material_img", compressPath)
    }

    /**
     * This is created during activity construction, so it handles messages on the main thread's
     * looper.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val json = msg.obj as String
            val bean = Gson().fromJson<UploadBean>(json, UploadBean::class.java)
            // Upload replies count as success only with code 1, unlike the 200 checked for delete
            // and publish replies.
            if (bean.code != 1) {
                ToastUtil.showShort(mActivity, bean.msg);return
            }
            viewModel.imgs.add(bean.data)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending messages stops handleMessage from touching the adapter after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            // Returning true consumes the back key, so the system does not finish the activity
            // itself. Other keys fall through to the default handling.
            KeyEvent.KEYCODE_BACK -> {
                backAndDelImg()
                return true
            }
            else -> {
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun backAndDelImg() {
        val imgs = viewModel.imgs
        // When images are present, every entry is joined by listToString and removed in multi
        // mode, and finishing waits for delSuccess. With none, the screen closes at once.
        if (imgs.size > 0) {
            viewModel.delSingleOrMulti = "多张"
            viewModel.removeImg(listToString(imgs))
        } else
            finish()
    }
}
