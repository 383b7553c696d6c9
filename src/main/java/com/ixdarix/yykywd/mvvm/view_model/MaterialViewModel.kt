/*
 * Wraps three separate MaterialModel requests: a paged material list, a permission check and
 * deletion by id. Each result goes to observers by a different route: materials through mMaterial,
 * the permission answer through the inherited setBaseValue, and deletion through mDelSuccess.
 * Errors from all three requests are discarded.
 */
package com.ixdarix.yykywd.mvvm.view_model

import androidx.lifecycle.MutableLiveData
import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.mvvm.entity.MaterialBean
import com.ixdarix.yykywd.mvvm.model.GetBase
import com.ixdarix.yykywd.mvvm.model.MaterialModel

class MaterialViewModel : BaseViewModel() {
    private var materialModel = MaterialModel()
    var mMaterials: MutableList<MaterialBean.Data> = mutableListOf()
    var mMaterial = MutableLiveData<MaterialBean>()
    var mDelSuccess = MutableLiveData<BaseBean>()

    fun getMaterials() {
        materialModel.getMaterialList(page.toString(), num.toString(), object : MaterialModel.GetMaterialList {
            override fun getInfo(info: MaterialBean) {
                // Pages are appended to mMaterials. A null data adds nothing, but mMaterial is
                // still set.
                info.data?.let { mMaterials.addAll(it) }
                mMaterial.value = info
            }

            override fun onError(e: String) = Unit

        })
    }

    fun checkPermission() {
        materialModel.getPermission(object : GetBase {
            override fun getInfo(base: BaseBean) {
                setBaseValue(base)
            }

            override fun onError(e: String) = Unit
        })
    }

    fun delMaterial(id: String) {
        materialModel.delMaterial(id, object : GetBase {
            override fun getInfo(base: BaseBean) {
                mDelSuccess.value = base
            }

            override fun onError(e: String) = Unit
        })
    }

}
