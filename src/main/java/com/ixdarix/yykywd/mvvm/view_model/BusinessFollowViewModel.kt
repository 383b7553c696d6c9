/*
 * Holds the form state for recording a follow-up and exchanges it with FollowModel. getType loads
 * the follow types, builds name lists for the hospital and agent sets, picks a default followId
 * from the current type, and then publishes the bean through followType. saveFollow sends the
 * stored fields and routes the reply to setBaseValue or to error. Set type before calling getType,
 * because the default choice depends on it.
 */
package com.ixdarix.yykywd.mvvm.view_model

import androidx.lifecycle.MutableLiveData
import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.mvvm.entity.FollowTypeBean
import com.ixdarix.yykywd.mvvm.model.FollowModel
import com.ixdarix.yykywd.mvvm.model.GetBase

class BusinessFollowViewModel: BaseViewModel() {
    /**
     * Reading this before getType's success callback has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var followTypeBean: FollowTypeBean
    var id = ""
    var followId = ""

    var type = ""
    var name = ""
    var position = ""
    var phone = ""
    var mid = ""
    var inviteResult = true

    private val followModel = FollowModel()

    /**
     * Names stay in the same order as hos_data and agent_data, so an index in either list maps
     * back to its bean and id.
     */
    var hospitalFollowType : List<String> = mutableListOf()
    var agentFollowType : List<String> = mutableListOf()

    var followType = MutableLiveData<FollowTypeBean>()


    fun getType(){
        followModel.getType(object : FollowModel.GetFollowType{
            override fun getInfo(type: FollowTypeBean) {
                followTypeBean = type
                hospitalFollowType = type.hos_data.map {
                    it.name
                }
                agentFollowType = type.agent_data.map {
                    it.name
                }
                // The four hospital entry types (those that post to hos_chase) pick the default
                // follow id from hos_data ("再次拜访"), any other type picks it from agent_data
                // ("电话回访"). If no name matches, followId keeps its earlier value.
                if (this@BusinessFollowViewModel.type in listOf("from_potential_customer_hospital", "from_c_customer_hospital",
                        "from_sign_contract_hospital", "从客户界面公海医院跳转")) {
                    // The loop does not break, so if several beans share the name, the last one's
                    // id wins.
                    for (bean in type.hos_data) {
                        if (bean.name.equals("再次拜访")) {
                            followId = bean.id
                        }
                    }
                } else {
                    for (bean in type.agent_data) {
                        if (bean.name.equals("电话回访")) {
                            followId = bean.id
                        }
                    }
                }
                // This is set last, so observers already see the followId chosen above.
                followType.value = type
            }

            override fun onError(e: String) {

            }
        })
    }

    fun saveFollow(follow_situation:String){
        // inviteResult is sent as a string code: true becomes "1" and false becomes "2".
        followModel.saveFollow(
            type, id, followId, follow_situation, name, position, phone, mid, if(inviteResult) "1" else "2", follow_situation,
            object : GetBase{
                override fun getInfo(base: BaseBean) {
                    setBaseValue(base)
                }

                // Failures reach observers through the inherited error LiveData.
                override fun onError(e: String) {
                    error.value = e
                }

            }
        )
    }
}
