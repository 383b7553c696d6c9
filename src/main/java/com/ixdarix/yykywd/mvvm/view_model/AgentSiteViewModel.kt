package com.ixdarix.yykywd.mvvm.view_model

import androidx.lifecycle.ViewModel

/**
 *  代理商站点管理
 */
class AgentSiteViewModel : ViewModel() {

}
