/*
 * Connects a TakePhoto instance to this activity's lifecycle and sends runtime-permission results
 * back to the permission flow. The lazily built takePhoto is created through
 * TakePhotoInvocationHandler, which receives this activity as its InvokeListener. When invoke
 * runs, it saves the pending InvokeParam if the permission check returns WAIT. Later,
 * onRequestPermissionsResult passes that saved param to PermissionManager.handlePermissionsResult.
 * The failure and cancel callbacks only log.
 */
package com.ixdarix.yykywd.mvvm.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.ixdarix.yykywd.base.BaseActivity
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.InvokeListener
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

abstract class BaseTakePhotoActivity : BaseActivity(), TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Built on first access, which normally happens in onCreate below; the same instance then
     * serves every later lifecycle call.
     */
    protected val takePhoto: TakePhoto? by lazy {
        TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
    }
    private var invokeParam: InvokeParam? = null
    companion object {
        const val TAG = "BaseTakePhotoActivity"
    }


    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        // The `!!` throws if a null param is passed in.
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            // Only a WAIT result is remembered, for use once the permission dialog returns; other
            // results leave any earlier param in place.
            this.invokeParam = invokeParam
        }
        return type
    }

    override fun takeFail(result: TResult?, msg: String?) {
        Log.i(TAG, "takeFail:" + msg)
    }

    override fun takeCancel() {
        Log.i(TAG, "操作被取消")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so TakePhoto's state is restored from the bundle before
        // BaseActivity.onCreate runs.
        takePhoto?.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        takePhoto?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        takePhoto?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // invokeParam is whatever invoke last stored on WAIT, or null if nothing was stored.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this)
    }



}
