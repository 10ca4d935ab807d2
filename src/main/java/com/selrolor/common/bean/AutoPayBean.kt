package com.selrolor.common.bean

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * The JSON key pre_entrustweb_id differs from the property name, so keep the annotations (Jackson
 * and Gson) when renaming.
 */
data class AutoPayBean(
    @JsonProperty("pre_entrustweb_id")
    @SerializedName("pre_entrustweb_id")
    val preEntrustwebId: String,
)
