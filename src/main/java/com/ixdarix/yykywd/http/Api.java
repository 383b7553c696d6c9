/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, so no request code is written
 * by hand: Retrofit builds an implementation whose methods each send a form-encoded POST to the
 * path in their annotation. For every method, the caller fills a Map of string keys and values,
 * @FieldMap turns each entry into a form field, and the response body is converted into the bean
 * named in the return type. Each method hands back an RxJava Observable instead of a result, so no
 * request is sent until something subscribes to it. The shared BaseBean return type marks calls
 * whose reply the client reads only for its common fields, while list and detail calls get their
 * own beans.
 */
package com.ixdarix.yykywd.http;

import com.ixdarix.yykywd.bean.AlidayuSendsmsInfo;
import com.ixdarix.yykywd.bean.BaseBean;
import com.ixdarix.yykywd.bean.CenterCarInfo;
import com.ixdarix.yykywd.bean.CenterChangephoneInfo;
import com.ixdarix.yykywd.bean.CenterCheckyzmInfo;
import com.ixdarix.yykywd.bean.CenterFeedInfo;
import com.ixdarix.yykywd.bean.ClentClientReturneddetailInfo;
import com.ixdarix.yykywd.bean.ClentClientdetailInfo;
import com.ixdarix.yykywd.bean.ClientListInfo;
import com.ixdarix.yykywd.bean.IndexDetailsreportInfo;
import com.ixdarix.yykywd.bean.IndexIndexallInfo;
import com.ixdarix.yykywd.bean.IndexLineInfo;
import com.ixdarix.yykywd.bean.IndexLinelistInfo;
import com.ixdarix.yykywd.bean.IndexReportInfo;
import com.ixdarix.yykywd.bean.LoginLoginInfo;
import com.ixdarix.yykywd.bean.WorkApplydetailInfo;
import com.ixdarix.yykywd.bean.WorkApplylistInfo;
import com.ixdarix.yykywd.bean.WorkBusinameInfo;
import com.ixdarix.yykywd.bean.WorkBusinessfollowInfo;
import com.ixdarix.yykywd.bean.WorkBusinesslistInfo;
import com.ixdarix.yykywd.bean.WorkBusinessreturnedInfo;
import com.ixdarix.yykywd.bean.WorkBusinesssuccessInfo;
import com.ixdarix.yykywd.bean.WorkCreateplanInfo;
import com.ixdarix.yykywd.bean.WorkDelplanInfo;
import com.ixdarix.yykywd.bean.WorkEditcardInfo;
import com.ixdarix.yykywd.bean.WorkGive_up_businessInfo;
import com.ixdarix.yykywd.bean.WorkIndexInfo;
import com.ixdarix.yykywd.bean.WorkPactdetailInfo;
import com.ixdarix.yykywd.bean.WorkPactlistInfo;
import com.ixdarix.yykywd.bean.WorkPlandetailInfo;
import com.ixdarix.yykywd.bean.WorkPlanlistInfo;
import com.ixdarix.yykywd.bean.WorkResetvisitInfo;
import com.ixdarix.yykywd.bean.WorkVisitInfo;
import com.ixdarix.yykywd.mvvm.entity.APPInfo;
import com.ixdarix.yykywd.mvvm.entity.AgentDetail1Bean;
import com.ixdarix.yykywd.mvvm.entity.AgentDetailBean;
import com.ixdarix.yykywd.mvvm.entity.AgentListBean;
import com.ixdarix.yykywd.mvvm.entity.DynamicBroadcastBean;
import com.ixdarix.yykywd.mvvm.entity.FollowTypeBean;
import com.ixdarix.yykywd.mvvm.entity.FullContractBean;
import com.ixdarix.yykywd.mvvm.entity.HomeBean;
import com.ixdarix.yykywd.mvvm.entity.HomeSearchBean;
import com.ixdarix.yykywd.mvvm.entity.HospitalDetailBean;
import com.ixdarix.yykywd.mvvm.entity.MaterialBean;
import com.ixdarix.yykywd.mvvm.entity.MeetingBean;
import com.ixdarix.yykywd.mvvm.entity.MeetingDetailBean;
import com.ixdarix.yykywd.mvvm.entity.OpenSeaNumBean;
import com.ixdarix.yykywd.mvvm.entity.PotentialCustomerBean;
import com.ixdarix.yykywd.mvvm.entity.SearchBean;
import com.ixdarix.yykywd.mvvm.entity.TypeBean;
import com.ixdarix.yykywd.mvvm.entity.WorkNumBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {
    /**
     * Interface fields are implicitly public, static and final, so this is a compile-time constant
     * shared by every caller. It is a relative path that ends with an open query parameter, so
     * callers must append the id value and join the result to a base address themselves. For
     * example, an id of 42 gives "inside/content.html?id=42". Nothing here encodes the appended
     * value, so a caller passing characters that are not URL-safe has to encode them first.
     */
    String CONTENT = "inside/content.html?id=";
    /**
     * Works the same way as CONTENT: a relative path ending in an unfilled "uid=" parameter, to
     * which the caller appends the user id and then prefixes a base address. It is a plain string
     * for building a URL outside Retrofit and is not bound to any request method in this
     * interface.
     */
    String NAMECARD = "h5bus/namecard?uid=";


    /**
     * 获取推广类型数据列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/CloudImage/get_agent_hos_type")
    Observable<TypeBean> getType(@FieldMap Map<String, String> params);


    /**
     * 获取意向客户
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/v2/Cloudlmage/intention_client")
    Observable<PotentialCustomerBean> getIntentionClient(@FieldMap Map<String, String> params);

    /**
     * 约访和继续跟踪选择type

     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/client/chase_type")
    Observable<FollowTypeBean> getChaseType(@FieldMap Map<String, String> params);

    //医院详情
    @FormUrlEncoded
    @POST("inside/Client/hos_details")
    Observable<HospitalDetailBean> getHosDetails(@FieldMap Map<String, String> params);

    //公海分类数量
    @FormUrlEncoded
    @POST("inside/Client/commonality_count")
    Observable<OpenSeaNumBean> getOpenSeaNum(@FieldMap Map<String, String> params);

    //客户分类列表
    @FormUrlEncoded
    @POST("inside/client/client_class")
    Observable<PotentialCustomerBean> getCCustomerList(@FieldMap Map<String, String> params);

    /**
     * 转化赢销
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/v2/Cloudlmage/pact_ok_list")
    Observable<PotentialCustomerBean> getSignContractList(@FieldMap Map<String, String> params);


    /**
     * 手机验证
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/v2/login/check_phone")
    Observable<BaseBean> postCheckPhone(@FieldMap Map<String, String> params);



    /**
     * 添加客户
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/CloudImage/add_agent_client")
    Observable<BaseBean> addAgentClient(@FieldMap Map<String, String> params);


    /**
     * 添加医院
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/CloudImage/add_hospital_client")
    Observable<BaseBean> addHospitalClient(@FieldMap Map<String, String> params);


    /**
     * 刷新签约客户列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/Client/list_client")
    Observable<SearchBean> postSearch(@FieldMap Map<String, String> params);

    /**
     * 客户详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/client/client_detail")
    Observable<ClentClientdetailInfo> postClentClientdetail(@FieldMap Map<String, String> params);

    /**
     * 发送验证码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/alidayu/sendSMS")
    Observable<AlidayuSendsmsInfo> postAlidayuSendmss(@FieldMap Map<String, String> params);

    /**
     * 版本
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/Client/version")
    Observable<APPInfo> postVersion(@FieldMap Map<String, String> params);

    /**
     * 用户登入
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/Login/login")
    Observable<LoginLoginInfo> postLoginLogin(@FieldMap Map<String, String> params);

    /**
     * 报表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/index/report")
    Observable<IndexReportInfo> postIndexReport(@FieldMap Map<String, String> params);


    /**
     * 列表客户
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/client/client_list")
    Observable<ClientListInfo> postClientList(@FieldMap Map<String, String> params);


    /**
     * 主页
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/index/index_all")
    Observable<IndexIndexallInfo> postIndexIndexall(@FieldMap Map<String, String> params);

    /**
     * 消息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/index/line")
    Observable<IndexLineInfo> postIndexLine(@FieldMap Map<String, String> params);

    /**
     * 消息详情*
     */
    @FormUrlEncoded
    @POST("inside/index/line_list")
    Observable<IndexLinelistInfo> postIndexLinelist(@FieldMap Map<String, String> params);

    /**
     * 客户未成功详情*
     */
    @FormUrlEncoded
    @POST("inside/client/returned_detail")
    Observable<ClentClientReturneddetailInfo> postClentClientReturneddetail(@FieldMap Map<String, String> params);

    /**
     * 申请记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/work/apply_detail")
    Observable<WorkApplydetailInfo> postWorkApplydetail(@FieldMap Map<String, String> params);

    /**
     * 申请列表
     */

    @FormUrlEncoded
    @POST("inside/work/apply_list")
    Observable<WorkApplylistInfo> postWorkApplylist(@FieldMap Map<String, String> params);

    /**
     * 用户基本信息*
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/work/busi_name")
    Observable<WorkBusinameInfo> postWorkBusiname(@FieldMap Map<String, String> params);

    /**
     * 内勤跟进
     */
    @FormUrlEncoded
    @POST("inside/work/inside_follow")
    Observable<WorkBusinessfollowInfo> postWorkBusinessfollow(@FieldMap Map<String, String> params);

    /**
     * 内勤列表
     */

    @FormUrlEncoded
    @POST("inside/work/inside_list")
    Observable<WorkBusinesslistInfo> postWorkBusinesslist(@FieldMap Map<String, String> params);

    /**
     * 内勤未成功
     */

    @FormUrlEncoded
    @POST("inside/work/inside_returned")
    Observable<WorkBusinessreturnedInfo> postWorkBusinessreturned(@FieldMap Map<String, String> params);

    /**
     * 内勤成功*
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/work/inside_success")
    Observable<WorkBusinesssuccessInfo> postWorkBusinesssuccess(@FieldMap Map<String, String> params);

    /**
     * 新建计划*
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/work/create_plan")
    Observable<WorkCreateplanInfo> postWorkCreateplan(@FieldMap Map<String, String> params);

    /**
     * 删除计划*
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/work/del_plan")
    Observable<WorkDelplanInfo> postWorkDelplan(@FieldMap Map<String, String> params);

    /**
     * 名片编辑处*
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/center/edit_card")
    Observable<WorkEditcardInfo> postWorkEditcard(@FieldMap Map<String, String> params);

    /**
     * 内勤放弃
     */
    @FormUrlEncoded
    @POST("inside/work/give_up_inside")
    Observable<WorkGive_up_businessInfo> postWorkGive_up_inside(@FieldMap Map<String, String> params);

    /**
     * 工作首页*
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/work/index")
    Observable<WorkIndexInfo> postWorkIndex(@FieldMap Map<String, String> params);

    /**
     * 合同详情
     */

    @FormUrlEncoded
    @POST("inside/work/pact_detail")
    Observable<WorkPactdetailInfo> postWorkPactdetail(@FieldMap Map<String, String> params);

    /**
     * 合同列表
     */

    @FormUrlEncoded
    @POST("inside/work/pact_list")
    Observable<WorkPactlistInfo> postWorkPactlist(@FieldMap Map<String, String> params);

    /**
     * 签约详情
     */

    @FormUrlEncoded
    @POST("inside/work/inside_detail")
    Observable<WorkPlandetailInfo> postWorkPlandetail(@FieldMap Map<String, String> params);

    /**
     * 签约列表
     */

    @FormUrlEncoded
    @POST("inside/work/plan_list")
    Observable<WorkPlanlistInfo> postWorkPlanlist(@FieldMap Map<String, String> params);

    /**
     * 重新预约
     */

    @FormUrlEncoded
    @POST("inside/work/reset_visit")
    Observable<WorkResetvisitInfo> postWorkResetvisit(@FieldMap Map<String, String> params);

    /**
     * 申请报备*
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/work/visit")
    Observable<WorkVisitInfo> postWorkVisit(@FieldMap Map<String, String> params);

    /**
     * 消息处*
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/h5/details_report")
    Observable<IndexDetailsreportInfo> postndexDetailsreport(@FieldMap Map<String, String> params);

    /**
     * 名片*
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/H5/card")
    Observable<CenterCarInfo> postCenterCar(@FieldMap Map<String, String> params);

    /**
     * 验证手机号是否已被使用*
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/center/change_phone")
    Observable<CenterChangephoneInfo> postCenterChangephone(@FieldMap Map<String, String> params);

    /**
     * 验证验证码是否正确*
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/center/check_yzm")
    Observable<CenterCheckyzmInfo> postCenterCheckyzm(@FieldMap Map<String, String> params);

    /**
     * 反馈*
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/center/feedback")
    Observable<CenterFeedInfo> postCenterFeed(@FieldMap Map<String, String> params);


    /**
     * 推荐领取
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/CloudImage/set_c")
    Observable<BaseBean> postSetC(@FieldMap Map<String, String> params);

    /**
     * 装机完成
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/CloudImage/install_ok")
    Observable<BaseBean> postInstallOk(@FieldMap Map<String, String> params);

    /**
     * 医院推广
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/CloudImage/insert_hos_pact")
    Observable<BaseBean> postHosPact(@FieldMap Map<String, String> params);

    /**
     * 转换赢销
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/v2/Cloudlmage/accomplish_pact")
    Observable<FullContractBean> postContracts(@FieldMap Map<String, String> params);

    /**
     * 继续跟踪
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/client/agent_chase")
    Observable<BaseBean> postAgentChase(@FieldMap Map<String, String> params);

    /**
     * 主页列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/Index/list_center")
    Observable<HomeBean> postListCenter(@FieldMap Map<String, String> params);

    /**
     * 搜索
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/Index/search_list")
    Observable<HomeSearchBean> postSearchList(@FieldMap Map<String, String> params);

    /**
     * 动态播报
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/index/log_list")
    Observable<DynamicBroadcastBean> postLogList(@FieldMap Map<String, String> params);

    /**
     * 填写申请单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/WorkCount/insert_fodder")
    Observable<BaseBean> postInsertFodder(@FieldMap Map<String, String> params);

    /**
     * 检验申请单填写
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/WorkCount/check_insert_fodder")
    Observable<BaseBean> checkInsertFodder(@FieldMap Map<String, String> params);

    /**
     * 会议准备列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/WorkCount/meeting_list")
    Observable<MeetingBean> postMeetingList(@FieldMap Map<String, String> params);

    /**
     * 工作台数量：回款完成代理商、装机医院
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/WorkCount/work_num")
    Observable<WorkNumBean> postWorkList(@FieldMap Map<String, String> params);

    /**
     * 会议列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/Client/meeting_list")
    Observable<MeetingDetailBean> postMeetingDetail(@FieldMap Map<String, String> params);

    /**
     * 会议日程
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/WorkCount/insert_meeting")
    Observable<BaseBean> postInsertMeeting(@FieldMap Map<String, String> params);

    /**
     * 申请列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/WorkCount/fodder_list")
    Observable<MaterialBean> postFodderList(@FieldMap Map<String, String> params);

    /**
     * 删除申请单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/WorkCount/del_fodder")
    Observable<BaseBean> postDelFodder(@FieldMap Map<String, String> params);

    /**
     * 删除小图片
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/WorkCount/del_img")
    Observable<BaseBean> postDelImg(@FieldMap Map<String, String> params);

    /**
     * 补录数据显示医院列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/WorkCount/insert_hos")
    Observable<FullContractBean> postInsertHos(@FieldMap Map<String, String> params);

    /**
     * 退款
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/inside/v2/Cloudlmage/give_back_money")
    Observable<BaseBean> postBackMoney(@FieldMap Map<String, String> params);

    /**
     * 补充合同
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/v2/Cloudlmage/replenish_pact")
    Observable<BaseBean> postPact(@FieldMap Map<String, String> params);

    /**
     * 退款
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/v2/Cloudlmage/refund")
    Observable<BaseBean> postRefund(@FieldMap Map<String, String> params);

    /**
     * 个人代理列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/Client/agent_list")
    Observable<AgentListBean> postAgentList(@FieldMap Map<String, String> params);

    /**
     * 医院代理列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/Client/hos_list")
    Observable<AgentListBean> postHosList(@FieldMap Map<String, String> params);

    /**
     * 会议结束
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/Client/meeting_over")
    Observable<BaseBean> postMeetingOver(@FieldMap Map<String, String> params);

    /**
     * 公海中心列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/Client/commonality")
    Observable<AgentListBean> postOpenSea(@FieldMap Map<String, String> params);

    /**
     * 申领个人代理
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/Client/claim_agent")
    Observable<BaseBean> postClaimAgent(@FieldMap Map<String, String> params);

    /**
     * 申领医院代理
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/Client/claim_hos")
    Observable<BaseBean> postClaimHos(@FieldMap Map<String, String> params);


    /**
     * 个人代理详情
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/Client/agent_details")
    Observable<AgentDetailBean> postAgentDetail(@FieldMap Map<String, String> params);

    /**
     * 个人代理详情
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/v2/Client/agent_details")
    Observable<AgentDetail1Bean> postAgentDetail1(@FieldMap Map<String, String> params);

    /**
     * 个人代理签约
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/v2/Cloudlmage/insert_agent_pact")
    Observable<BaseBean> postAgentPact(@FieldMap Map<String, String> params);

    /**
     * 医院继续跟踪
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/client/hos_chase")
    Observable<BaseBean> postHosChase(@FieldMap Map<String, String> params);

    /**
     * 继续跟踪抛入公海
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("inside/client/client_common_cast")
    Observable<BaseBean> postThrow(@FieldMap Map<String, String> params);

}
