/*
 * Wraps a list of Data records whose fields all start as empty strings or false.
 */
package com.ixdarix.yykywd.mvvm.entity

/**
 * Not a data class, so equality and toString come from Any.
 */
class ReturnMoney(
    val data: List<Data> = mutableListOf()
){
    /**
     * Only isCreate and id are var, so they are the only fields that can change after
     * construction.
     */
    class Data {
        // 是否创建
        var isCreate: Boolean = false
        // 主键 id
        var id = ""
        // 回款状态
        val returnMoneyStatus: String = ""
        // 站点编号
        val num: String = ""
        // 站点类型
        val siteType: String = ""
        val returnMoney: String = ""
        // 所属机构
        val agent: String = ""
        // 所属医院
        val hospitalName: String = ""
        // 创始人
        val founder: String = ""
        // 创建时间
        val creationTime: String = ""
    }
}
