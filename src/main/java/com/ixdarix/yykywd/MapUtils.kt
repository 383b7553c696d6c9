/*
 * Builds request parameter maps as string key-value pairs. getNewMap supplies a TreeMap, so the
 * map iterates in ascending key order whatever the insertion order. Each put function then writes
 * one fixed key and overwrites any earlier value under that key. putSign hands the whole map to
 * Md5Util2.createSign and stores the result under "sign", so it belongs after every other put:
 * entries added later are not part of what createSign received. Several functions write a key that
 * differs from their parameter name, so the key literal decides what is sent, not the function
 * name.
 */
package com.ixdarix.yykywd

import com.ixdarix.yykywd.util.Md5Util2

import java.util.TreeMap

/**
 * Returns a TreeMap typed as MutableMap; with "uid", "page" and "num" added in any order,
 * iteration yields num, page, uid.
 */
fun getNewMap(): MutableMap<String, String> {
    return TreeMap<String, String>()
}

/**
 * 用户id
 */
fun putUserId(map: MutableMap<String, String>) {
    // Takes no value argument: it copies the uid property in scope and writes it under "userid",
    // not "uid".
    map["userid"] = uid
}

/**
 * uid
 */
fun putUid(map: MutableMap<String, String>) {
    // Same source value as putUserId, stored under "uid".
    map["uid"] = uid
}

/**
 * This overload takes the value explicitly, and its parameter shadows the uid property that the
 * one-argument version uses.
 */
fun putUid(map: MutableMap<String, String>, uid: String) {
    map["uid"] = uid
}

/**
 * 站点
 */
fun putSite(map: MutableMap<String, String>, site: String) {
    map["site"] = site
}

/**
 * 该客户id
 */
fun putId(map: MutableMap<String, String>, id: String) {
    map["id"] = id
}

/**
 * *图片集合
 */
fun putImgPath(map: MutableMap<String, String>, img_path: String) {
    // The key is "imgpath" with no underscore, although the parameter is img_path.
    map["imgpath"] = img_path
}

/**
 * 签名
 */
fun putSign(map: MutableMap<String, String>) {
    // createSign receives the map as it stands now; calling putSign a second time also passes the
    // earlier "sign" entry into it.
    val createSign = Md5Util2.createSign(map)
    map["sign"] = createSign
}

/**
 * 页码数
 */
fun putPage(map: MutableMap<String, String>, page: String) {
    // Page and count arrive as strings; no parsing or range check happens here.
    map["page"] = page
}

/**
 * 每次查询数量
 */
fun putNum(map: MutableMap<String, String>, num: String) {
    map["num"] = num
}

/**
 * 部门id
 */
fun putDepId(map: MutableMap<String, String>, depId: String) {
    map["depid"] = depId
}

/**
 * 开始时间
 */
fun putStart(map: MutableMap<String, String>, start: String) {
    // Writes "start"; putStartTime below writes the separate key "start_time", so neither replaces
    // the other.
    map["start"] = start
}

/**
 * 开始时间
 */
fun putStartTime(map: MutableMap<String, String>, start_time: String) {
    map["start_time"] = start_time
}
/**
 * 结束时间
 */
fun putOver(map: MutableMap<String, String>, over: String) {
    map["over"] = over
}

/**
 * 客户id
 */
fun putKid(map: MutableMap<String, String>, kid: String) {
    map["kid"] = kid
}

/**
 * 交单金额
 */
fun putMoney(map: MutableMap<String, String>, money: String) {
    map["money"] = money
}

/**
 * 退款状态
 */
fun putRefund(map: MutableMap<String, String>, refund: String) {
    map["refund"] = refund
}

/**
 * 审核结果
 */
fun putRefundOk(map: MutableMap<String, String>, refund_ok: String) {
    map["refund_ok"] = refund_ok
}

/**
 * 原因
 */
fun putCause(map: MutableMap<String, String>, cause: String) {
    map["cause"] = cause
}

/**
 * 描述
 */
fun putDesc(map: MutableMap<String, String>, desc: String) {
    map["desc"] = desc
}

/**
 * 医保地
 */
fun putHosName(map: MutableMap<String, String>, hos_name: String) {
    map["hos_name"] = hos_name
}

/**
 * 医保类型
 */
fun putTypeName(map: MutableMap<String, String>, type_name: String) {
    map["type_name"] = type_name
}

/**
 * 医保档次
 */
fun putGradeName(map: MutableMap<String, String>, grade_name: String) {
    map["grade_name"] = grade_name
}

/**
 * 最近起保时间
 */
fun putCallTime(map: MutableMap<String, String>, call_time: String) {
    map["call_time"] = call_time
}

/**
 * 最近起保人
 */
fun putCallName(map: MutableMap<String, String>, call_name: String) {
    map["call_name"] = call_name
}

/**
 * 最近起保档次
 */
fun putCallGrade(map: MutableMap<String, String>, call_grade: String) {
    map["call_grade"] = call_grade
}

/**
 * 最近起保联系电话
 */
fun putCallPhone(map: MutableMap<String, String>, call_phone: String) {
    map["call_phone"] = call_phone
}

/**
 * 医保地文本框
 */
fun putHosText(map: MutableMap<String, String>, hos_text: String) {
    map["hos_text"] = hos_text
}

/**
 * 查询标识
 */
fun putFlag(map: MutableMap<String, String>, flag: String) {
    map["flag"] = flag
}

/**
 * 客户状态
 */
fun putStatus(map: MutableMap<String, String>, status: String) {
    map["status"] = status
}

/**
 * 经纪人名字
 */
fun putAgentName(map: MutableMap<String, String>, agent_name: String) {
    // The key is "agentname"; putAgencyName writes the distinct key "agency_name".
    map["agentname"] = agent_name
}

/**
 * 手机号码
 */
fun putPhone(map: MutableMap<String, String>, phone: String) {
    map["phone"] = phone
}

/**
 * 电话
 */
fun putTELPhone(map: MutableMap<String, String>, telphone: String) {
    // "telphone" is a separate key from the "phone" key written by putPhone.
    map["telphone"] = telphone
}

/**
 * 代理人代码
 */
fun putCode(map: MutableMap<String, String>, code: String) {
    map["code"] = code
}

/**
 * 地区
 */
fun putArea(map: MutableMap<String, String>, area: String) {
    map["area"] = area
}

/**
 * 客户来源
 */
fun putSource(map: MutableMap<String, String>, source: String) {
    map["source"] = source
}

/**
 * 职业
 */
fun putTrade(map: MutableMap<String, String>, trade: String) {
    map["trade"] = trade
}

/**
 * 父id
 */
fun putTypeId(map: MutableMap<String, String>, type_id: String) {
    map["type_id"] = type_id
}

/**
 * 类型
 */
fun putType(map: MutableMap<String, String>, type: String) {
    map["type"] = type
}

/**
 * 内容
 */
fun putContent(map: MutableMap<String, String>, content: String) {
    map["content"] = content
}

/**
 * 消息内容
 */
fun putMText(map: MutableMap<String, String>, m_text: String) {
    map["m_text"] = m_text
}

/**
 * 消息类型
 */
fun putMType(map: MutableMap<String, String>, m_type: String) {
    map["m_type"] = m_type
}

/**
 * 消息id
 */
fun putMId(map: MutableMap<String, String>, m_id: String) {
    // The key is "mid", not "m_id" like the sibling m_text and m_type keys.
    map["mid"] = m_id
}

/**
 * 联系人
 */
fun putName(map: MutableMap<String, String>, name: String) {
    map["name"] = name
}

/**
 * 职位
 */
fun putPosition(map: MutableMap<String, String>, position: String) {
    map["position"] = position
}

/**
 * 备注
 */
fun putRemark(map: MutableMap<String, String>, remark: String) {
    map["remark"] = remark
}

/**
 * 省id
 */
fun putProvinceId(map: MutableMap<String, String>, province_id: String) {
    map["province_id"] = province_id
}

/**
 * 市id
 */
fun putCityId(map: MutableMap<String, String>, city_id: String) {
    map["city_id"] = city_id
}

/**
 *区域id
 */
fun putAreaId(map: MutableMap<String, String>, area_id: String) {
    map["area_id"] = area_id
}

/**
 * 多张文件
 */
fun putPics(map: MutableMap<String, String>, pics: String) {
    // Multiple files travel as one string value under "pics"; this function does not join or split
    // anything.
    map["pics"] = pics
}

/**
 * 素材id
 */
fun putFodderId(map: MutableMap<String, String>, fodder_id: String) {
    map["fodder_id"] = fodder_id
}

/**
 * 订单号
 */
fun putOrderCode(map: MutableMap<String, String>, order_code: String) {
    map["order_code"] = order_code
}

/**
 * 保单图片地址
 */
fun putPactImg(map: MutableMap<String, String>, pact_img: String) {
    // Writes "pactimg"; putPactImg1 writes "pact_img" for the same kind of value, so choose the
    // function by the key the request expects.
    map["pactimg"] = pact_img
}
/**
 * 保单图片地址
 */
fun putPactImg1(map: MutableMap<String, String>, pact_img: String) {
    map["pact_img"] = pact_img
}
/**
 * 医保
 */
fun putHosImg(map: MutableMap<String, String>, hos_img: String) {
    // Stores under "hos_sg_img", which does not follow the parameter name.
    map["hos_sg_img"] = hos_img
}

/**
 * 医疗图片地址
 */
fun putMedicalImg(map: MutableMap<String, String>, medical_img: String) {
    map["medical_img"] = medical_img
}

/**
 * 正面
 */
fun putFront(map: MutableMap<String, String>, front: String) {
    map["front"] = front
}

/**
 * 背面
 */
fun putDorsal(map: MutableMap<String, String>, dorsal: String) {
    map["dorsal"] = dorsal
}

/**
 * 保单价额
 */
fun putPrice(map: MutableMap<String, String>, price: String) {
    map["price"] = price
}

/**
 * 交单奖励
 */
fun putHandselPrice(map: MutableMap<String, String>, handsel_price: String) {
    map["handsel_price"] = handsel_price
}

/**
 * 客户类型
 */
fun putClientType(map: MutableMap<String, String>, client_type: String) {
    map["client_type"] = client_type
}

/**
 * 客户范围
 */
fun putClientScope(map: MutableMap<String, String>, client_scope: String) {
    map["client_scope"] = client_scope
}

/**
 * 交纳费用
 */
fun putGiveMoney(map: MutableMap<String, String>, give_money: String) {
    map["give_money"] = give_money
}
/**
 * 交费细节
 */
fun putGetMoneyImg(map: MutableMap<String, String>, get_money_img: String) {
    // The key drops the underscore between get and money: "getmoney_img".
    map["getmoney_img"] = get_money_img
}
/**
 * 出险细节
 */
fun putBackMoneyDesc(map: MutableMap<String, String>, back_money_desc: String) {
    // The key is "backmoney_desc", again without the underscore inside the name.
    map["backmoney_desc"] = back_money_desc
}
/**
 * 业务图片
 */
fun putBusinessImg(map: MutableMap<String, String>, business_img: String) {
    map["business_img"] = business_img
}
/**
 * 交单附加码
 */
fun putSummary(map: MutableMap<String, String>, summary: String) {
    map["summary"] = summary
}
/**
 * 密码
 */
fun putPwd(map: MutableMap<String, String>, pwd: String) {
    // Stores the password as given; if putSign runs afterward, it goes into createSign like any
    // other entry.
    map["pwd"] = pwd
}
/**
 * 经纪人名称
 */
fun putAgencyName(map: MutableMap<String, String>, agency_name: String) {
    map["agency_name"] = agency_name
}
/**
 * 保单id
 */
fun putPactId(map: MutableMap<String, String>, pact_id: String) {
    map["pact_id"] = pact_id
}
/**
 * 查询条件
 */
fun putWhere(map: MutableMap<String, String>, where: String) {
    // The condition string is stored exactly as given, with no escaping or validation.
    map["where"] = where
}

/**
 * 新密码
 */
fun putNewPwd(map: MutableMap<String, String>, newpwd: String) {
    map["newpwd"] = newpwd
}
/**
 * 确认新密码
 */
fun putnewRePwd(map: MutableMap<String, String>, newrepwd: String) {
    // Writes "newrepwd"; nothing here compares it with "newpwd", and both are added as given.
    map["newrepwd"] = newrepwd
}
