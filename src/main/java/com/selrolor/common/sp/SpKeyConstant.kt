/*
 * String keys for stored preferences; each constant's value is its own name in lower case.
 */
package com.selrolor.common.sp

/**
 * SharedPreferences的key集合
 */
object SpKeyConstant {
    //手机设备id
    const val KEY_STRING_DEVICE_ID = "key_string_device_id"
    const val KEY_STRING_KEY = "key_string_key"
    const val KEY_PUSH_DEVICE_CODE = "key_push_device_code"
    const val KEY_INT_LOGIN_BY_TYPE = "key_int_login_by_type"
}
