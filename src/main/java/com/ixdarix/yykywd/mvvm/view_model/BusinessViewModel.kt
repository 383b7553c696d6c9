/*
 * Loads a purchasing manager's customer statistics and date-range site statistics through
 * HomeModel and turns the returned counts into pie-chart slice lists for a view to draw. Both
 * loaders clear their lists and totals, fill them from the callback result, and only then post the
 * raw bean to home or search, so observers can read the lists already filled. The lateinit beans
 * are set only inside the success callbacks. loadHome adds a fifth slice when id is "0", and any
 * chart whose total is zero gets equal placeholder slices.
 */
package com.ixdarix.yykywd.mvvm.view_model

import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.ixdarix.yykywd.aa.PieChartBean
import com.ixdarix.yykywd.mvvm.entity.HomeBean
import com.ixdarix.yykywd.mvvm.entity.HomeSearchBean
import com.ixdarix.yykywd.mvvm.model.HomeModel
import java.util.Calendar

/**
 * Shared by both loaders; id must be set before calling either, because both read it when they
 * send the request.
 */
class BusinessViewModel : BaseViewModel() {
    //采购经理Id
    var id = ""
    /**
     * Replaced, not appended, on every successful loadHome.
     */
    var reports =mutableListOf<HomeBean.Data.Report>()
    /**
     * Holds four or five slices after a successful loadHome, in the order intent, class C,
     * contract, installed, then the extra slice when id is "0".
     */
    var statisticsHospitalPielist = mutableListOf<PieChartBean>()//采购经理医院回调用饼图数据
    var statisticsHospitalIntegers = mutableListOf<Int>()//医院数据1
    var statisticsAgentPielist = mutableListOf<PieChartBean>()//采购经理代理回调用饼图数据
    var statisticsAgentIntegers = mutableListOf<Int>()//代理数据1
    val startDate: Calendar = Calendar.getInstance()//搜索开始时间
    val endDate: Calendar = Calendar.getInstance()//搜索结束时间
    var colors = mutableListOf<Int>()//饼图配色
    var hospitalPieList= mutableListOf<PieChartBean>()//回调用医院饼图数据
    var agentPieList= mutableListOf<PieChartBean>()//回调用代理饼图数据
    /**
     * Assigned in loadHome's callback; reading it before the first success throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customerStatistics:HomeBean.Data.Count//根据采购Id获取客户统计
    /**
     * Like agent below, assigned only when getSearchData succeeds.
     */
    lateinit var hospital : HomeSearchBean.Data.Hos//根据采购Id获取客户统计
    lateinit var agent :HomeSearchBean.Data.Agent//根据采购Id获取客户统计
    /**
     * Sum of the agent counts used by the last loadHome; zero makes the agent pie use placeholder
     * slices.
     */
    var agentCustomerSum =0//代理商统计数量
    var agentCustomerSum1 =0//代理商统计数量1
    var hospitalCustomerSum =0//医院客户统计数量
    var hospitalCustomerSum1 =0//医院客户统计数量1
    var selectedHospitalCustomer =false
    /**
     * Calendar months are zero-based, so the month argument is one less than the calendar month;
     * endDate keeps the time of creation.
     */
    init {
        startDate.apply {
            set(2019,10,1)
        }
    }

    private val homeModel = HomeModel()
    /**
     * Posted only after reports, customerStatistics and both statistics lists have been rebuilt.
     */
    var home = MutableLiveData<HomeBean>()
    var search = MutableLiveData<HomeSearchBean>()


    //采购经理Id查询客户信息
    fun loadHome(){//id为"0"时饼图额外包含公海客户
        // The request is asynchronous; all state changes happen in the callback, not when this
        // call returns.
        homeModel.getDepartmentList(id,object :HomeModel.GetHome{
            override fun getInfo(info: HomeBean) {
                /*移除原引用的值*/
               reports.clear()
                statisticsAgentPielist.clear()
                agentCustomerSum = 0
                statisticsHospitalPielist.clear()
                hospitalCustomerSum = 0
                reports.addAll(info.data.report)
                // Must be set before the branches below, which read customerStatistics in their
                // non-zero cases.
                customerStatistics = info.data.count
                //根据采购经理id设置饼图的数据
                if (id == "0"){
                    (info.data.count.hosaddcount + info.data.count.choscount +
                                    info.data.count.pactcount +
                                    info.data.count.okcount + info.data.count.ghcount).also {
                                    hospitalCustomerSum = it
                                }
                    // A zero total means no count is positive, assuming counts are not negative,
                    // so there is nothing to size the slices by.
                    hospitalCustomerSum.let {
                            // Equal 1f weights keep the legend and all labels visible instead of
                            // drawing an empty chart.
                            if (it == 0){
                                statisticsHospitalPielist.add(PieChartBean(1f,"意向客户"))
                                statisticsHospitalPielist.add(PieChartBean(1f,"C类客户"))
                                statisticsHospitalPielist.add(PieChartBean(1f,"签订合同客户"))
                                statisticsHospitalPielist.add(PieChartBean(1f,"安装完成"))
                                statisticsHospitalPielist.add(PieChartBean(1f,"公海客户"))
                            }else{
                                // Example: id "7" with counts 3, 2, 0, 5 gives a total of 10 and
                                // four slices weighted 3, 2, 0, 5; with id "0" and ghcount 4 the
                                // total is 14 and a fifth slice of 4 is added.
                                statisticsHospitalPielist.add(PieChartBean(customerStatistics.hosaddcount.toFloat(),"意向客户"))
                                statisticsHospitalPielist.add(PieChartBean(customerStatistics.choscount.toFloat(),"C类客户"))
                                statisticsHospitalPielist.add(PieChartBean(customerStatistics.pactcount.toFloat(),"签订合同客户"))
                                statisticsHospitalPielist.add(PieChartBean(customerStatistics.okcount.toFloat(),"安装完成"))
                                statisticsHospitalPielist.add(PieChartBean(customerStatistics.ghcount.toFloat(),"公海客户"))
                            }
                        }

                    }else{
                    ( info.data.count.hosaddcount + info.data.count.choscount +
                                    info.data.count.pactcount +
                      info.data.count.okcount).also {
                             hospitalCustomerSum = it
                                }

                    hospitalCustomerSum.let {
                            if (it == 0){
                                statisticsHospitalPielist.add(PieChartBean(1f,"意向客户"))
                                statisticsHospitalPielist.add(PieChartBean(1f,"C类客户"))
                                statisticsHospitalPielist.add(PieChartBean(1f,"签订合同客户"))
                                statisticsHospitalPielist.add(PieChartBean(1f,"安装完成"))
                            }else{
                                statisticsHospitalPielist.add(PieChartBean(customerStatistics.hosaddcount.toFloat(),"意向客户"))
                                statisticsHospitalPielist.add(PieChartBean(customerStatistics.choscount.toFloat(),"C类客户"))
                                statisticsHospitalPielist.add(PieChartBean(customerStatistics.pactcount.toFloat(),"签订合同客户"))
                                statisticsHospitalPielist.add(PieChartBean(customerStatistics.okcount.toFloat(),"安装完成"))
                            }
                        }

                    }
                // Agent counts follow the same pattern, with the d-prefixed fields and a
                // money-received slice in place of installed.
                if (id == "0"){
                    (info.data.count.dhosaddcount + info.data.count.dchoscount +
                                    info.data.count.dpactcount +
                     info.data.count.dmoneyokcount + info.data.count.dghcount).also {
                                    agentCustomerSum = it
                                }

                    agentCustomerSum.let {
                            // Reads the property rather than it, but both hold the same value
                            // here.
                            if (agentCustomerSum == 0){
                                statisticsAgentPielist.add(PieChartBean(1f,"意向客户"))
                                statisticsAgentPielist.add(PieChartBean(1f,"C类客户"))
                                statisticsAgentPielist.add(PieChartBean(1f,"签订合同客户"))
                                statisticsAgentPielist.add(PieChartBean(1f,"回款完成客户"))
                                statisticsAgentPielist.add(PieChartBean(1f,"公海客户"))
                            }else{
                                statisticsAgentPielist.add(PieChartBean(customerStatistics.dhosaddcount.toFloat(),"意向客户"))
                                statisticsAgentPielist.add(PieChartBean(customerStatistics.dchoscount.toFloat(),"C类客户"))
                                statisticsAgentPielist.add(PieChartBean(customerStatistics.dpactcount.toFloat(),"签订合同客户"))
                                statisticsAgentPielist.add(PieChartBean(customerStatistics.dmoneyokcount.toFloat(),"回款完成客户"))
                                statisticsAgentPielist.add(PieChartBean(customerStatistics.dghcount.toFloat(),"公海客户"))
                            }
                        }

                    }else{
                    ( info.data.count.dhosaddcount + info.data.count.dchoscount +
                                    info.data.count.dpactcount +
                     info.data.count.dmoneyokcount).also {
                         agentCustomerSum = it
                    }


                    agentCustomerSum.let {
                            if (it == 0){
                                statisticsAgentPielist.add(PieChartBean(1f,"意向客户"))
                                statisticsAgentPielist.add(PieChartBean(1f,"C类客户"))
                                statisticsAgentPielist.add(PieChartBean(1f,"签订合同客户"))
                                statisticsAgentPielist.add(PieChartBean(1f,"回款完成客户"))
                            }else{
                                statisticsAgentPielist.add(PieChartBean(customerStatistics.dhosaddcount.toFloat(),"意向客户"))
                                statisticsAgentPielist.add(PieChartBean(customerStatistics.dchoscount.toFloat(),"C类客户"))
                                statisticsAgentPielist.add(PieChartBean(customerStatistics.dpactcount.toFloat(),"签订合同客户"))
                                statisticsAgentPielist.add(PieChartBean(customerStatistics.dmoneyokcount.toFloat(),"回款完成客户"))
                            }
                        }

                    }

                // Setting value needs the main thread; this assumes HomeModel calls back there.
                home.value = info
            }
            override fun onError(e: String) {
                // error is not declared here; it comes from BaseViewModel.
                error.value = e
            }
        })
    }

    /*按时间段搜索站点统计*/
    fun getSearchData(startDate:String,endDate:String){
        // The String parameters shadow the startDate and endDate Calendar properties, so the
        // strings go to the model as given and the Calendars are not read.
        homeModel.getSearchList(id,startDate,endDate,object : HomeModel.GetSearchData{
            override fun getInfo(info: HomeSearchBean) {
                // hospital and agent are first assigned here, so views should read them only after
                // search emits.
                hospital = info.data.hos
                agent = info.data.agent
                // Logs the agent bean at error level on every successful search.
                Logger.e(agent.toString())
                // Reset before refilling so a second search replaces the previous chart data.
                hospitalPieList.clear()
                hospitalCustomerSum1 = 0
                agentPieList.clear()
                agentCustomerSum1 = 0
                (hospital.hsmall + hospital.hcenter +hospital.hbig).also {
                    hospitalCustomerSum1 = it
                }
                hospitalCustomerSum1.let {
                    // Same zero-total rule as loadHome: three equal placeholder slices for small,
                    // medium and large sites.
                    if (it == 0){
                        hospitalPieList.add(PieChartBean(1f,"小型站点"))
                        hospitalPieList.add(PieChartBean(1f,"中型站点"))
                        hospitalPieList.add(PieChartBean(1f,"大型站点"))
                    }else{
                        // Example: hsmall 1, hcenter 0, hbig 4 gives a total of 5 and slices 1, 0,
                        // 4.
                        hospitalPieList.add(PieChartBean(hospital.hsmall.toFloat(),"小型站点"))
                        hospitalPieList.add(PieChartBean(hospital.hcenter.toFloat(),"中型站点"))
                        hospitalPieList.add(PieChartBean(hospital.hbig.toFloat(),"大型站点"))
                    }
                }

                (agent.asmall + agent.acenter +agent.abig).also {
                    agentCustomerSum1 = it
                }
                // The agent pie is built independently, so one chart can hold placeholders while
                // the other shows real counts.
                agentCustomerSum1.let {
                    if (it == 0){
                        agentPieList.add(PieChartBean(1f,"小型站点"))
                        agentPieList.add(PieChartBean(1f,"中型站点"))
                        agentPieList.add(PieChartBean(1f,"大型站点"))
                    }else{
                        agentPieList.add(PieChartBean(agent.asmall.toFloat(),"小型站点"))
                        agentPieList.add(PieChartBean(agent.acenter.toFloat(),"中型站点"))
                        agentPieList.add(PieChartBean(agent.abig.toFloat(),"大型站点"))
                    }
                }

                // Posted last, after both pie lists are complete.
                search.value = info
            }
            override fun onError(e: String) {
            }
        })
    }

}
