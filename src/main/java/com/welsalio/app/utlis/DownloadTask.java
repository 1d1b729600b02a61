/*
 * Issues asynchronous HTTP GET requests through one shared OkHttpClient and delivers each result
 * to a ResponseCallback subclass on the main thread. get builds the Request and Call and enqueues
 * it, then OkHttp calls onResponse or onFailure on its worker thread. The callback reads the body
 * there, as a string for most types or as a Bitmap through notifyBodyResult, and posts the outcome
 * through its main-looper Handler to onSuccess or onError. Each small static helper forwards to
 * one library call only when its gate value passes a sign check, and otherwise returns null or
 * false or does nothing.
 */
package com.welsalio.app.utlis;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.gson.Gson;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {

    /**
     * Shared by every callback for JSON parsing; callers reach it through gson() and gsonOf(),
     * which return it only when their gates allow.
     */
    private static Gson gson;

    static {
        gson = new Gson();
    }

    /**
     * A single client for every request, so all calls share OkHttp's connection pool and
     * dispatcher threads.
     */
    private static OkHttpClient client = new OkHttpClient();

    public DownloadTask() {
        if (ViewActionHelper.gateE() <= 0) {
            Float f = Float.valueOf(GuardedApiWrapper.decodeU("XGKo"));
            System.out.println(f);
        }
    }

    /**
     * The chain runs inside out: urlOf sets the URL on a new builder, build makes the Request,
     * newCall pairs it with the shared client, and enqueue hands the Call to OkHttp with the
     * callback, so get returns at once and the result arrives later through callback.
     */
    public static <T> void get(String url, ResponseCallback<T> callback) {
        Request request = build(urlOf(new Request.Builder(), url));
        enqueue(newCall(client(), request), callback);
    }

    /**
     * Creates the Call only when gateB() is negative; otherwise returns null.
     */
    public static Call newCall(Object obj0, Object obj1) {
        if (MiscHelper.gateB() < 0)
            return ((OkHttpClient) obj0).newCall((Request) obj1);
        return null;
    }

    /**
     * Starts the asynchronous call only when gateH() is zero or negative.
     */
    public static void enqueue(Object obj0, Object obj1) {
        if (GuardedApiWrapper.gateH() <= 0)
            ((Call) obj0).enqueue((Callback) obj1);
    }

    public static Request.Builder urlOf(Object obj0, Object obj1) {
        if (MainUtils.gateF() < 0)
            return ((Request.Builder) obj0).url((String) obj1);
        return null;
    }

    public static Request build(Object obj0) {
        if (AppStateGate.gateD() < 0)
            return ((Request.Builder) obj0).build();
        return null;
    }

    public static Gson gson() {
        if (CompatHelper.gateC() < 0)
            return gson;
        return null;
    }

    public static OkHttpClient client() {
        if (GuardedApiWrapper.gateH() < 0)
            return client;
        return null;
    }

    /**
     * T is read from the subclass's generic superclass, so callers must subclass with a concrete
     * type argument, for example new ResponseCallback<User>() { ... }, rather than use a raw type.
     */
    public abstract static class ResponseCallback<T> implements Callback {
        private static final short[] encodedBytes = {(short) 0x8cf7, (short) 0x6b42, (short) 0x600d, (short) 0x55a1, (short) 0x5168, (short) 0x5e31, (short) 0x8a25};
        /**
         * Holds T as captured in the constructor; it stays null when no parameterized superclass
         * is found, and it picks the Bitmap, String or JSON path in onResponse and
         * notifyStringResult.
         */
        private Type responseType;
        /**
         * Bound to the main looper, so every post made from OkHttp's worker thread runs onSuccess
         * or onError on the UI thread.
         */
        private Handler handler;

        public ResponseCallback() {
            handler = new Handler(AppUtils2.getMainLooper());
            // Resolves T from the subclass's generic superclass
            ParameterizedType superType = (ParameterizedType) AppUtils2.getGenericSuperclass(AppUtils2.getClassOf(this));
            if (superType != null)
                responseType = MainUtils.typeArgumentsOf(superType)[0];
            if (AppCallHelper.gateJ() >= 0) {
                Double d = Double.valueOf(GuardedApiWrapper.decodeU("ROOliuM0XSsW3siejCfopsPWaB"));
                System.out.println(d);
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // onFailure runs on OkHttp's thread, so the IOException is posted to reach onError on
            // the main thread.
            CompatHelper.post(handlerOf(this), () -> dispatchIoError(this, e));
        }

        @Override
        public void onResponse(Call call, Response response) {
            // isSuccessful is true only for status codes 200 to 299; a 404, for example, takes the
            // else branch and ends in notifyError.
            if (isSuccessful(response)) {
                ResponseBody body = bodyOf(response);
                // A Bitmap body is decoded here from its byte stream and only the result is posted
                // to the main thread. Any other type is read fully into a string here, on the worker
                // thread, so that blocking read stays off the UI thread.
                if (responseTypeOf(this) == Bitmap.class) {
                    // Called directly on the worker thread, not posted, so decoding finishes
                    // before anything reaches the main looper.
                    dispatchBody(this, body);
                    if (AppUtils2.gateA() >= 0) {
                        Float f = Float.valueOf(AppStateGate.decodeY("tZ375YCNMz"));
                        System.out.println(f);
                    }
                    if (CallGuardUtils.gateK() <= 0) {
                        Float f = Float.valueOf(AppStateGate.decodeY("RE2fjewpgZRbd61oplygAT"));
                        System.out.println(f);
                    }
                } else {
                    try {
                        // string() reads the whole body into memory and closes it, and it throws
                        // IOException if the stream fails partway.
                        String result = stringOf(body);
                        CompatHelper.post(handlerOf(this), () -> dispatchString(this, result));
                    } catch (IOException e) {
                        // A failed read is logged and reported through onError.
                        ViewActionHelper.logError(e);
                        CompatHelper.post(handlerOf(this), () -> dispatchIoError(this, e));
                    }
                }
            } else {
                // The body is never read on this path, so closing the response here releases its
                // connection.
                response.close();
                CompatHelper.post(handlerOf(this), () -> dispatchNotify(this));
            }
        }

        private void notifyError() {
            // Builds a RuntimeException whose message is decoded from encodedBytes; this is the
            // only error a non-2xx status produces, so onError never receives the status code.
            RuntimeException e = new RuntimeException(CompatHelper.decodeChars(encodedBytesOf(), 0, CompatHelper.CONST_A ^ 0x389, 1792));
            dispatchError(this, e);
        }

        /**
         * Forwards an IOException from onFailure, or from a failed body read, unchanged to
         * onError.
         */
        private void notifyIoError(IOException e) {
            dispatchError(this, e);
        }

        // Passes the raw string on when the declared type is String; otherwise parses the JSON
        private void notifyStringResult(String result) {
            Object value;
            // For example, ResponseCallback<String> gets the raw text, while
            // ResponseCallback<Object> gets Gson's parse into maps, lists, strings, doubles or
            // booleans, and a model class gets its parsed object.
            if (responseTypeOf(this) != String.class)
                value = fromJson(gsonOf(), result, responseTypeOf(this));
            else value = result;
            // The value is passed as Object and reaches onSuccess through a raw cast, so a parse
            // into the wrong shape surfaces only where the subclass uses T.
            dispatchSuccess(this, value);
        }

        private void notifyBodyResult(ResponseBody body) {
            // Decoding runs on the worker thread; only the result is posted to the main thread.
            try (body) {
                Object bitmap = AndroidApiHelper.decodeBitmap(byteStreamOf(body));
                CompatHelper.post(handlerOf(this), () -> dispatchSuccess(this, bitmap));
            }
        }

        /**
         * Returns the response's status check only when gateH() is zero or negative, and false
         * otherwise, which sends the response down the error path.
         */
        public static boolean isSuccessful(Object obj0) {
            if (GuardedApiWrapper.gateH() <= 0)
                return ((Response) obj0).isSuccessful();
            return false;
        }

        /**
         * Parses with Gson's Type overload, which keeps generic arguments such as List<User>; it
         * runs only when gateK() is positive.
         */
        public static Object fromJson(Object obj0, Object obj1, Object obj2) {
            if (CallGuardUtils.gateK() > 0)
                return ((Gson) obj0).fromJson((String) obj1, (Type) obj2);
            return null;
        }

        /**
         * Reaches the subclass's onError only when gateJ() is negative.
         */
        public static void dispatchError(Object obj0, Object obj1) {
            if (AppCallHelper.gateJ() < 0)
                ((ResponseCallback) obj0).onError((Exception) obj1);
        }

        /**
         * Returns this callback's main-thread Handler only when gateA() is negative.
         */
        public static Handler handlerOf(Object obj0) {
            if (AppUtils2.gateA() < 0)
                return ((ResponseCallback) obj0).handler;
            return null;
        }

        public static InputStream byteStreamOf(Object obj0) {
            if (CallGuardUtils.gateK() >= 0)
                return ((ResponseBody) obj0).byteStream();
            return null;
        }

        public static ResponseBody bodyOf(Object obj0) {
            if (GuardedApiWrapper.gateH() < 0)
                return ((Response) obj0).body();
            return null;
        }

        /**
         * Runs on the main thread after a non-success status and raises the generic error through
         * notifyError when gateG() is non-negative.
         */
        public static void dispatchNotify(Object obj0) {
            if (AndroidApiHelper.gateG() >= 0)
                ((ResponseCallback) obj0).notifyError();
            if (ViewActionHelper.gateE() <= 0) {
                String s = AppCallHelper.decodeX("HSnjdQWxG5q3");
                System.out.println(s);
            }
        }

        public static Type responseTypeOf(Object obj0) {
            if (MiscHelper.gateB() <= 0)
                return ((ResponseCallback) obj0).responseType;
            return null;
        }

        /**
         * Delivers to onSuccess only when gateF() is zero or negative.
         */
        public static void dispatchSuccess(Object obj0, Object obj1) {
            if (MainUtils.gateF() <= 0)
                ((ResponseCallback) obj0).onSuccess(obj1);
            if (AppUtils2.gateA() >= 0) {
                long parseLong = Long.parseLong(MainUtils.decodeW("VZpTaQzUZ"));
                System.out.println(parseLong);
            }
        }

        /**
         * Reads the body as text only when gateF() is negative; otherwise returns null without
         * reading.
         */
        public static String stringOf(Object obj0) throws IOException {
            if (MainUtils.gateF() < 0)
                return ((ResponseBody) obj0).string();
            return null;
        }

        /**
         * Routes to notifyIoError when gateG() is non-negative.
         */
        public static void dispatchIoError(Object obj0, Object obj1) {
            if (AndroidApiHelper.gateG() >= 0)
                ((ResponseCallback) obj0).notifyIoError((IOException) obj1);
        }

        public static short[] encodedBytesOf() {
            if (AppUtils2.gateA() < 0)
                return encodedBytes;
            return null;
        }

        /**
         * Starts the Bitmap decode only when gateK() is positive.
         */
        public static void dispatchBody(Object obj0, Object obj1) {
            if (CallGuardUtils.gateK() > 0)
                ((ResponseCallback) obj0).notifyBodyResult((ResponseBody) obj1);
            if (CompatHelper.gateC() >= 0) {
                Float f = Float.valueOf(ViewActionHelper.decodeV("dPngsi8oyZKtj"));
                System.out.println(f);
            }
        }

        /**
         * Hands the string to notifyStringResult when gateA() is zero or negative.
         */
        public static void dispatchString(Object obj0, Object obj1) {
            if (AppUtils2.gateA() <= 0)
                ((ResponseCallback) obj0).notifyStringResult((String) obj1);
        }

        public static Gson gsonOf() {
            if (MainUtils.gateF() <= 0)
                return gson();
            return null;
        }

        /**
         * Runs on the main thread with either the network IOException or the generic
         * RuntimeException from a non-success status.
         */
        protected abstract void onError(Exception e);

        /**
         * Runs on the main thread with the raw String, the Gson-parsed value, or the decoded
         * Bitmap, depending on responseType.
         */
        protected abstract void onSuccess(T result);
    }

}
