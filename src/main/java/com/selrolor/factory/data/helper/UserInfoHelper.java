/*
 * Wraps each user, order, popup, binding and station-message endpoint in a static method that
 * builds a new HttpManager, sets the caller's id as its identifier, a relative path, the
 * endpoint's own parameters and the callback, and then sends it with get, post or upload. Calls
 * share no state, because each one builds its own HttpManager. HttpManager enqueues the request,
 * so replies arrive later through the callback. HttpManager.request also adds the common session
 * and device parameters to every request, after the parameters set here.
 */
package com.selrolor.factory.data.helper;

import android.text.TextUtils;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.net.HttpManager;

import java.io.File;

/**
 * Has no fields, and no method returns the Call, so the enqueued request and its callback are the
 * only effects of each method.
 */
public class UserInfoHelper {
    /**
     * Sends code, appEdition, netWorkType, phoneType and channelNo by GET to the uploadMAUserInfo
     * path, with a fixed appId. HttpManager.request later puts its own appEdition and netWorkType
     * under the same keys, so those two arguments are replaced before sending. phoneType is
     * replaced whenever the stored user info has a non-empty one.
     */
    public static void getUserInfo(int id,String code, String phoneType, String netWorkType, String appEdition, String channelNo, DataPacket.Callback callback) {
        new HttpManager()
                .identifier(id)
                .url("weixin!uploadMAUserInfo.action")
                .param("code", code)
                .param("appEdition", appEdition)
                .param("netWorkType", netWorkType)
                .param("phoneType", phoneType)
                .param("appId", "YOUR_WECHAT_APP_ID")
                .param("channelNo", channelNo)
                .callback(callback)
                .get();
    }

    /**
     * This overload has no parameters of its own and calls a different endpoint, so only the
     * common values that request adds go out with it.
     */
    public static void getUserInfo(int id, DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/user!ajaxGetInfo.action")
                .callback(callback)
                .get();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both take the first branch and send only tel.
     * Even then, request adds a key parameter when the stored user info has a non-empty one. In
     * the second branch that stored key also replaces the key passed in.
     */
    public static void getSmsCode(int id,String tel,String key, DataPacket.Callback callback) {
        HttpManager httpManager = new HttpManager();
        if (TextUtils.isEmpty(key)){
            httpManager.identifier(id)
                    .url("app/user!ajaxSendMsgCode.action")
                    .param("tel", tel)
                    .callback(callback)
                    .get();
        }else {
            httpManager.identifier(id)
                    .url("app/user!ajaxSendMsgCode.action")
                    .param("tel", tel)
                    .param("key", key)
                    .callback(callback)
                    .get();
        }
    }

    /**
     * Unlike getSmsCode, this sends key without checking it, and a non-empty stored key from the
     * user info replaces it inside request.
     */
    public static void bindMobilePhone(int id,String tel,String code,String key,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/user!ajaxBindTelByCode.action")
                .param("tel",tel)
                .param("code",code)
                .param("key",key)
                .callback(callback)
                .get();
    }

    /**
     * Sends tel, code and channelNo by GET, so all three go into the params map that HttpManager
     * passes to RestService.get.
     */
    public static void loginByMobilePhone(int id,String tel,String code,String channelNo,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/login!ajaxLogin.action")
                .param("tel",tel)
                .param("code",code)
                .param("channelNo",channelNo)
                .callback(callback)
                .get();
    }

    /**
     * Has no parameters of its own, the same as getEnergyList below, so only the common values
     * from request are sent.
     */
    public static void getVipList(int id,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/vipInfo!ajaxGetList.action")
                .callback(callback)
                .get();
    }

    public static void getEnergyList(int id,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/userEnergy!ajaxGetList.action")
                .callback(callback)
                .get();
    }

    /**
     * The vip id is sent under the generic key id. The energy id and the trade number in the next
     * two methods are sent the same way.
     */
    public static void getAddVipOrderById(int id,String vipId,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/orderTotal!ajaxAddVipOrderById.action")
                .param("id",vipId)
                .callback(callback)
                .get();
    }

    public static void getAddUserEnergyOrderById(int id,String energyId,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/orderTotal!ajaxAddUserEnergyOrderById.action")
                .param("id",energyId)
                .callback(callback)
                .get();
    }

    /**
     * outTradeNo is sent under the key id, not under its own name.
     */
    public static void getPayInfo(int id,String outTradeNo,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/orderTotal!ajaxGetPayInfo.action")
                .param("id",outTradeNo)
                .callback(callback)
                .get();
    }

    /**
     * currentPage is not converted here, so a page of 2 goes out as firstIndex=2, with orderType
     * beside it.
     */
    public static void getOrderList(int id,int currentPage,int orderType,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/orderTotal!ajaxOrderList.action")
                .param("firstIndex",currentPage)
                .param("orderType",orderType)
                .callback(callback)
                .get();
    }

    public static void getPasswordInfo(int id,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/groupsSetting!ajaxGetPassword.action")
                .callback(callback)
                .get();
    }

    /**
     * Takes the same orderType as getOrderList but sends no paging value.
     */
    public static void getOrderOverdue(int id,int orderType,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/orderTotal!ajaxOrderOverdue.action")
                .param("orderType",orderType)
                .callback(callback)
                .get();
    }

    /**
     * Registers registrationId by POST with type fixed to az, the same value that request adds as
     * appType.
     */
    public static void getPushIdAddDevice(int id,String registrationId,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/pushIdentity!ajaxAddDevice.action")
                .param("registrationId",registrationId)
                .param("type","az")
                .callback(callback)
                .post();
    }

    public static void getUserPopInfo(int id,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/popup!ajaxUserPopup.action")
                .callback(callback)
                .get();
    }

    /**
     * type is sent as an int and popupId under the key id.
     */
    public static void getAddClickViewInfo(int id,String popupId,int type,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/popup!ajaxAddClickView")
                .param("type",type)
                .param("id",popupId)
                .callback(callback)
                .get();
    }

    /**
     * Sent by POST with no parameters of its own.
     */
    public static void getAddLoginRecordInfo(int id,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/login!ajaxAddLoginRecord")
                .callback(callback)
                .post();
    }

    /**
     * request also adds deviceId from the stored user info, and when that value is non-empty it
     * replaces the deviceId passed here.
     */
    public static void getDeviceIdLoginInfo(int id,String deviceId,String channelNo,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("weixin!deviceIdLogin.action")
                .param("deviceId",deviceId)
                .param("channelNo",channelNo)
                .callback(callback)
                .post();
    }

    public static void bindWeChatInfo(int id,String code,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/binding!ajaxBindingWx_v2.action")
                .param("code",code)
                .callback(callback)
                .post();
    }

    /**
     * Binds a phone number with its code by POST against the binding path, while bindMobilePhone
     * does this by GET with an extra key.
     */
    public static void bindMobileInfo(int id,String code,String tel,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/binding!ajaxBindingMobile_v2.action")
                .param("code",code)
                .param("tel",tel)
                .callback(callback)
                .post();
    }


    /**
     * Sent by POST to the binding delete path, with type sent as bindingType and code as
     * platformUserId.
     */
    public static void selectBindInfo(int id,String userId,String userIdDel,int type ,String code,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/binding!ajaxDelUser.action")
                .param("userIdDel",userId)
                .param("userId",userIdDel)
                .param("bindingType",type)
                .param("platformUserId",code)
                .callback(callback)
                .post();
    }

    /**
     * Despite the get prefix, this method and most of those below send by POST, so their
     * parameters go through RestService.post instead of get.
     */
    public static void getSettingInfo(int id,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/setting!ajaxGetSetting.action")
                .callback(callback)
                .post();
    }

    public static void getUserInfoDetailInfo(int id,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/user!ajaxGetInfoV2.action")
                .callback(callback)
                .post();
    }

    /**
     * Only wraps the path in a File here. HttpManager.upload turns it into a multipart part named
     * iconFile, and iconFileType is sent with the other parameters.
     */
    public static void uploadIcon(int id,String file,String imageType,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/user!ajaxUploadIcon.action")
                .param("iconFileType",imageType)
                .file(new File(file))
                .callback(callback)
                .upload();
    }
    /**
     * Sends all four fields on every call. A null string goes into the map as it is rather than
     * being left out, and sex is sent as a plain int.
     */
    public static void updateUserInfo(int id,String imgUrl,String birthday,String userName,int sex,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/user!ajaxUpdateUser.action")
                .param("imgUrl",imgUrl)
                .param("birthday",birthday)
                .param("userName",userName)
                .param("sex",sex)
                .callback(callback)
                .post();
    }

    public static void getMessageNotificationInfo(int id,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/user!ajaxGetSetting.action")
                .callback(callback)
                .post();
    }

    /**
     * Takes all three flags on each call, so nothing here sends only one of them.
     */
    public static void updateMessageNotificationInfo(int id,int isNewActivity,int isNewContent,int isNewMessage,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/user!ajaxUpdSetting.action")
                .param("isNewActivity",isNewActivity)
                .param("isNewContent",isNewContent)
                .param("isNewMessage",isNewMessage)
                .callback(callback)
                .post();
    }

    /**
     * page is sent unchanged as firstIndex, the same as in getOrderList and in the station-message
     * list below.
     */
    public static void getUserCommentInfo(int id,int page,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/comment!ajaxGetListByUser.action")
                .param("firstIndex",page)
                .callback(callback)
                .post();
    }

    public static void getStationMessageGetList(int id,int page,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/stationMessage!ajaxGetList.action")
                .param("firstIndex",page)
                .callback(callback)
                .post();
    }

    /**
     * messageId is sent under the key id. Reading and deleting a message differ only in their
     * path.
     */
    public static void setSingleMessageReadInfo(int id,String messageId,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/stationMessage!ajaxReadMessage.action")
                .param("id",messageId)
                .callback(callback)
                .post();
    }

    public static void deleteStationMessageInfo(int id,String messageId,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/stationMessage!ajaxDelMessage.action")
                .param("id",messageId)
                .callback(callback)
                .post();
    }

    /**
     * Sends no message id, only the common values that request adds.
     */
    public static void setReadMessageAllInfo(int id,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/stationMessage!ajaxReadAll.action")
                .callback(callback)
                .post();
    }
}
