/*
 * Gives each subclass one REST service, fetched lazily from the shared network instance.
 */
package com.selrolor.viewmodel

import androidx.lifecycle.ViewModel

import com.selrolor.factory.net.NetWork
import com.selrolor.factory.net.RestService

open class BaseViewModel : ViewModel() {
    val api: RestService by lazy {
        NetWork.getInstance().apiService
    }
}
