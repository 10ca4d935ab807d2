/*
 * Loads a network image into an ImageView cropped to a circle, showing the same avatar drawable
 * while loading and when the load fails, through one lazily created shared instance.
 */
package com.selrolor.common.img

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.selrolor.common.R

class GlideManager private constructor(){
    /**
     * 加载网络头像
     */
    fun loadAvatarFromNet(iv: ImageView, url: String) {
        Glide.with(iv).load(url).apply(
            RequestOptions().circleCrop()
                .placeholder(R.mipmap.ic_center_avatar)
                .error(R.mipmap.ic_center_avatar)
        ).into(iv)
    }

    companion object {
        /**
         * Built on first access; SYNCHRONIZED mode makes concurrent first reads get one object.
         */
        val instance: GlideManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GlideManager()
        }
    }
}
