/*
 * Sends push-device registration and device-binding requests through the inherited REST service,
 * each in a coroutine tied to the view model's lifetime. Failures are only logged, and binding
 * results reach callers later through the returned LiveData.
 */
package com.selrolor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.selrolor.factory.data.bean.user.BindPhoneWxInf

import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {
    fun postPushDeviceId(platform: Int, deviceId: String) {
        viewModelScope.launch {
            try {
                api.postPushDeviceId(platform, deviceId)
            } catch (e: Throwable) {
                LogUtils.eTag(javaClass.simpleName, e.message)
            }
        }
    }

    fun bindDevice(androidId: String): LiveData<BindPhoneWxInf> {
        val data = MutableLiveData<BindPhoneWxInf>()
        viewModelScope.launch {
            try {
                val bean = api.bindDeviceNum(androidId)
                // A status of 1 counts as an error: its message is toasted and the LiveData is
                // never given a value.
                if (bean.res.status == 1){
                    ToastUtils.showShort(bean.res.errMsg)
                }else{
                    data.value = bean.inf!!
                }
            } catch (e: Throwable) {
                LogUtils.eTag(javaClass.simpleName, e.message)
            }
        }
        return data
    }
}
