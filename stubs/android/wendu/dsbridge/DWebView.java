package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DSBridge's DWebView (not served by any registry): an android.webkit.WebView
 * whose pages call native objects through window._dsbridge.call("namespace.method", argJson);
 * the call is handed to the registered object's @JavascriptInterface method of that name,
 * which takes one Object argument. callHandler runs a page function and hands its result on.
 */
public class DWebView extends WebView {
    private final Map<String, Object> mObjects = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String method, String argJson) {
                return dispatch(method, argJson);
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        mObjects.put(namespace == null ? "" : namespace, object);
    }

    String dispatch(String method, String argJson) {
        int dot = method.lastIndexOf('.');
        Object target = mObjects.get(dot < 0 ? "" : method.substring(0, dot));
        String name = method.substring(dot + 1);
        if (target == null) {
            return null;
        }
        try {
            Object arg = argJson == null ? null : new JSONObject(argJson).opt("data");
            // Only methods that take one Object are found, while DSBridge also dispatches
            // asynchronous methods that take a CompletionHandler.
            Method m = target.getClass().getMethod(name, Object.class);
            if (!m.isAnnotationPresent(JavascriptInterface.class)) {
                return null;
            }
            Object ret = m.invoke(target, arg);
            // DSBridge answers with JSON carrying code and data fields, but this stub returns the
            // bare value as text, or null on any failure.
            return ret == null ? null : String.valueOf(ret);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        String js = method + "(" + (args == null ? "" : new JSONArray(java.util.Arrays.asList(args)).toString()
                .replaceAll("^\\[|\\]$", "")) + ")";
        evaluateJavascript(js, value -> {
            if (handler != null) {
                try {
                    handler.onValue((T) new JSONTokener(value).nextValue());
                } catch (Exception e) {
                    handler.onValue(null);
                }
            }
        });
    }
}
