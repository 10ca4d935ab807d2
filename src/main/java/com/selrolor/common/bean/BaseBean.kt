/*
 * Response envelope pairing a payload of type D (inf) with a status code and nullable error
 * message (res).
 */
package com.selrolor.common.bean

import com.fasterxml.jackson.annotation.JsonProperty

data class BaseBean<D>(
    @JsonProperty("inf")
    val inf: D,
    @JsonProperty("res")
    val res: Res
) {
    data class Res(
        @JsonProperty("status")
        val status: Int,
        @JsonProperty("errMsg")
        val errMsg: String?,
    )
}
