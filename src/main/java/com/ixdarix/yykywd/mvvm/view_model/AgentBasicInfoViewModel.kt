package com.ixdarix.yykywd.mvvm.view_model

import androidx.lifecycle.ViewModel

/**
 *  代理商基本信息
 */
class AgentBasicInfoViewModel : ViewModel() {

}
