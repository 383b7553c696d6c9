/*
 * Holds one agent-detail response: a status code and message, an optional Data record with
 * agent-level totals and image paths, and an Info list whose entries each nest up to three stages
 * (Info1, Info2 and the nullable Info3). Null is allowed only for the fields typed with a question
 * mark.
 */
package com.ixdarix.yykywd.mvvm.entity

/**
 *describe :获取印谱信息
 */
data class AgentDetail1Bean(
    val code: Int,
    val data: Data?,
    val info: List<Info>,
    val msg: String
) {
    /**
     * Agent-level record; already_money and rxhk_money share names with fields on each Info, but
     * the shown code does not link them.
     */
    data class Data(
        val addname: String,
        val agency_count: Int,
        val agentname: String,
        val area: String,
        val belong_type: Int,
        val cast_time: Int,
        val claimname: String,
        val create_time: Int,
        val desc: String?,
        val dname: String,
        val kid: Int,
        val operation_num: String,
        val phone: String,
        val ptype: Int,
        val source: String,
        val trade: String?,
        val update_time: Int,
        val tag_client:String,
        val already_money:Int,//已返款总金额
        val rxhk_money:Int,//人效回款
        val refund_num:Int,
        val back_money_num:Int,
        val front:String,//正面image
        val dorsal:String,//反面
        val business_img:String?,//营业执照url
    )

    /**
     * Info3 is nullable, so callers must check it before reading any refund evidence.
     */
    data class Info(
        val agency_money: Int,//代理费返款
        val agency_name: String?,//客户名称(客户手机或id)
        val tag_clients:String,//客户名称标注
        val red_dot: Int,//是否显示红点
        val already_money:Int,//返款
        val info1: Info1,//印谱信息
        val info2: Info2,//旺店小二回款信息
        val info3: Info3?,//返款信息
        val is_show: Int,//状态图标 1：禁用，2：审核中，3：审核成功，4：审核失败
        val pact_id: Int,
        val rxhk_money:Int,//人效回款
        val status: String,//状态说明
        val tag_list: Int,//未处理退款数量
        val tk_money: Int,//退款
        val transition:Int?,//退款中转金额 status 为7时，显示这个
        val dj_money:Int//冻结
    ) {
        data class Info1(
            val flag: Int,//标签
            val order_code: String,//订单编号
            val pic: List<Pic>//打印图，Type=1表示原始图，2印谱图
        ) {
            /**
             * This Pic and Info2.Pic are distinct types with identical fields, so a list of one
             * cannot be passed as the other without mapping.
             */
            data class Pic(
                val path: String,
                val type: Int
            )
        }

        data class Info2(
            val flag: Int,//标签
            val order_code_1: String,//旺店小二回款批次
            val pic: List<Pic>//回款凭证
        ) {
            data class Pic(
                val path: String,
                val type: Int
            )
        }

        /**
         * Unlike Info1 and Info2, the evidence images here are single path strings, not Pic lists.
         */
        data class Info3(
            val apply_pic: String,//申请退款凭证
            val affirm_pic: String,//确认结案凭证
            val cause: String,//原由
            val remark: String?//客户拒绝问题 status 为4时，显示这个
        )
    }
}
