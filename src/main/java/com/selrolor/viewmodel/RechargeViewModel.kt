/*
 * Requests an auto-pay entrust id for a VIP id and delivers it asynchronously through LiveData.
 */
package com.selrolor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.selrolor.common.bean.AutoPayBean

import kotlinx.coroutines.launch

class RechargeViewModel : BaseViewModel() {
    fun getWXAutoId(vipId: String): LiveData<String> {
        val data = MutableLiveData<String>()
        viewModelScope.launch {
            try {
                // A failed request or an inf that is not an AutoPayBean throws here, is logged,
                // and leaves the LiveData empty.
                data.value = (api.getWXAutoId(vipId).inf as AutoPayBean).preEntrustwebId
            } catch (e: Throwable) {
                LogUtils.eTag(javaClass.simpleName, e.message)
            }
        }
        return data
    }
}
