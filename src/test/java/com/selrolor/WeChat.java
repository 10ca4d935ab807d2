package com.selrolor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.selrolor.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The WeChat app's part of the host, which is not here: WeChat is installed (signed with the
 * certificate the OpenSDK checks for), takes the app's sign-in request, and answers it the way
 * WeChat does, by starting the app's WXEntryActivity through the OpenSDK's channel.
 */
public final class WeChat {
    private static final String PACKAGE = "com.tencent.mm";

    private WeChat() {
    }

    public static void install() throws ReflectiveOperationException {
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = PACKAGE;
        wechat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The sign-in request the app last sent to WeChat (earlier screens the app opened are skipped). */
    public static SendAuth.Req takeRequest() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent sent; (sent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (sent.getComponent() != null && PACKAGE.equals(sent.getComponent().getPackageName())) {
                return new SendAuth.Req(sent.getExtras());
            }
        }
        throw new AssertionError("no request to WeChat");
    }

    /** The user agrees in WeChat: WeChat returns this code to the app with the request's state. */
    public static void answer(SendAuth.Req request, String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = request.state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        }, args);
        Intent back = shadowOf(app).getNextStartedActivity();
        assertNotNull(back);
        back.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        Robolectric.buildActivity(WXEntryActivity.class, back).setup();
    }
}
