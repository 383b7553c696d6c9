/*
 * Loads the signed-in user's profile card data and sends the profile screen's taps to other
 * screens. On creation a coroutine sends a signed user-info request. Once it returns, the
 * coroutine fills the name, department and shorthand LiveData from package-level values, and a
 * failure goes to onError instead. The coroutine runs on its own Job, which onCleared cancels.
 */
package com.ixdarix.yykywd.mvvm.view_model

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixdarix.yykywd.cutTwoCharacter
import com.ixdarix.yykywd.getNewMap
import com.ixdarix.yykywd.putSign
import com.ixdarix.yykywd.putUid
import com.ixdarix.yykywd.name as peopleName
import com.ixdarix.yykywd.department as peopleDepartment
import com.ixdarix.yykywd.level as peopleLevel
import com.ixdarix.yykywd.network.BusinessApi
import com.ixdarix.yykywd.ui.mine.DemandFeedbackActivity
import com.ixdarix.yykywd.ui.mine.SetActivity
import com.ixdarix.yykywd.util.ToAnotherActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MineViewModel : BaseViewModel() {
    /**
     * Parent of the init coroutine; cancelling it in onCleared stops a pending request when the
     * ViewModel goes away.
     */
    private var viewModelJob = Job()
    private val coroutineScope=CoroutineScope(viewModelJob+ Dispatchers.Main)

    init {
        coroutineScope.launch {
            val map=getNewMap()
            putUid(map)
            putSign(map)
            val getUserInfoDeferred = BusinessApi.retrofitService.getUserInfo(map)
            // A failed request goes to error instead of escaping the coroutine.
            val centerCarInfo = try {
                getUserInfoDeferred.await()
            } catch (e: Exception) {
                onError(e.toString())
                return@launch
            }
            // The displayed values come from the imported package-level properties and are written
            // only after the await succeeds.
            name.value=peopleName
            // With a department of Sales and a level of Lead this yields "Sales 丨 Lead".
            department.value= String.format("%s 丨 %s",
                    peopleDepartment,
                    peopleLevel)
            shorthand.value= cutTwoCharacter(peopleName)
        }
    }

    var name:MutableLiveData<String> = MutableLiveData()
    var department: MutableLiveData<String> = MutableLiveData()
    var shorthand: MutableLiveData<String> = MutableLiveData()


    fun businessCardClick(view: View){
        ToAnotherActivity.toCardWebActivity(view.context)
    }
    fun setClick(view: View){
        ToAnotherActivity.toCommonActivity(view.context, SetActivity::class.java)
    }

    fun feedBackClick(view: View){
        ToAnotherActivity.toCommonActivity(view.context,DemandFeedbackActivity::class.java)
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
