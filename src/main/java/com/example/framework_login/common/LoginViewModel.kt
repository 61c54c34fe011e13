/*
 * ViewModel that holds one mutable LiveData of Boolean for observers of the login state.
 */
package com.example.framework_login.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 登录状态数据管理
 */
class LoginViewModel : ViewModel() {
    var loginLiveData = MutableLiveData<Boolean>()
}
