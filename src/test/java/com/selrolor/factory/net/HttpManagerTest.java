/*
 * Checks which request parameters the stub server receives for a version check, first as a guest
 * and then as a signed-in user. The test clears the stored user and sets a device id. It runs one
 * version check, signs in by device id, stores the key from that reply, and runs the check again.
 * It then compares the two parameter maps the server recorded. The request helper turns a
 * callback-style call into a blocking one: it waits until either callback has written the reply.
 */
package com.selrolor.factory.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;
import com.selrolor.ServerTestBase;
import com.selrolor.common.data.DataPacket;
import com.selrolor.common.data.UserInfo;
import com.selrolor.common.factory.MyApplication;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.user.UserBean;
import com.selrolor.factory.data.helper.UserInfoHelper;
import com.selrolor.factory.data.helper.VersionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The fields every request carries, as the stub server receives them.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest extends ServerTestBase {

    @Test
    public void sendsTheSharedFieldsAndTheKeyOnlyOnceLoggedIn() throws Exception {
        UserInfo user = MyApplication.getUserInfo();
        // Clearing the stored user first means the first version check goes out with no key.
        user.clearAllInfo();
        user.setDeviceId("test-device");
        Map<String, List<String>> guest = versionCheck();
        // The device login reply is parsed as a UserBean, and its inf key becomes the session key
        // used by every later request.
        String key = new Gson().fromJson(request(callback ->
                UserInfoHelper.getDeviceIdLoginInfo(55, "test-android-id", "official", callback)), UserBean.class)
                .getInf().getKey();
        user.setKey(key);
        Map<String, List<String>> member = versionCheck();

        assertNotNull(guest.get("netWorkType"));
        assertEquals(Collections.singletonList("test-device"), member.get("deviceId"));
        // A guest may send empty key values or none at all. getOrDefault turns a missing entry
        // into an empty list, so the loop and the size check below hold in both cases.
        List<String> guestKeys = guest.getOrDefault("key", Collections.emptyList());
        for (String guestKey : guestKeys) {
            assertEquals("", guestKey);
        }
        // HttpManager adds exactly one key of its own, the user's, once there is one.
        assertEquals(guestKeys.size() + 1, member.get("key").size());
        // Together with the count check above, every key value must equal the login key. For
        // example, if the guest sent one empty key, the member must send two values, and both must
        // be the key.
        assertEquals(Collections.singleton(key), new HashSet<>(member.get("key")));
    }

    private Map<String, List<String>> versionCheck() throws Exception {
        String reply = request(callback -> VersionHelper.getVersionInfo(22, 1, "official", callback));
        // The raw reply is the assertion message, so a failed status check prints what the server
        // said. Status 0 is success.
        assertEquals(reply, 0, new Gson().fromJson(reply, BaseBean.class).getRes().getStatus());
        // The map holds the parameters of the latest request on that path, by name, each with its
        // list of values.
        return server.lastParams("app/version!ajaxGetVerion");
    }

    private static String request(Consumer<DataPacket.Callback> send) throws Exception {
        // A one-element array is used because the anonymous callback can only capture an
        // effectively final local. The callback writes the slot and the test thread polls it.
        String[] reply = new String[1];
        send.accept(new DataPacket.Callback() {
            @Override
            public void onDataLoaded(int code, String json) {
                reply[0] = json;
            }

            @Override
            public void onDataNotAvailable(int code, int err) {
                // A failure also fills the slot, so the wait ends instead of running on. The
                // caller then gets this text in place of JSON.
                reply[0] = "request failed";
            }
        });
        await(() -> reply[0] != null);
        return reply[0];
    }
}
