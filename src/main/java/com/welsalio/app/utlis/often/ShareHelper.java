/*
 * Saves a Bitmap as a file in an app directory and registers it with the gallery, copies text to
 * the clipboard, renders a View into a Bitmap, and opens a web address with an Intent after
 * checking its prefix. Every string these platform calls need is produced at runtime from the
 * single short array encodedData, reached through getEncodedData, with each call picking its own
 * start index and two numeric arguments. A static cachedObject is written by setObject and read
 * back through getObject and getCachedObject. getEncodedData and getCachedObject only return their
 * data when a check value allows it, and return null otherwise.
 */
package com.welsalio.app.utlis.often;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 分享助手
 */
public class ShareHelper {

    // 用于缓存对象
    private static Object cachedObject;

    /**
     * One pool shared by every decode call in this class, read from start indexes 0, 13, 58, 67,
     * 72, 79, 83 and 88, so inserting, removing or reordering entries shifts what each later call
     * reads.
     */
    private static final short[] encodedData = new short[]{
            1374, 1405, 1390, 1407, 1395, 1400, 1401, 1374, 1397, 1384, 1393, 1405, 1388,
            2404, 2411, 2401, 2423, 2410, 2412, 2401, 2347, 2412, 2411, 2417, 2400, 2411, 2417, 2347, 2404, 2406, 2417, 2412, 2410, 2411, 2347,
            2376, 2368, 2369, 2380, 2372, 2394, 2390, 2374, 2372, 2379, 2379, 2368, 2391, 2394, 2390, 2374, 2372, 2379, 2394, 2371, 2380, 2377, 2368,
            2683, 2676, 2673, 2664, 2682, 2679, 2681, 2666, 2684,
            582, 619, 616, 623, 614, 28050, 25767, -31359, -30946, 25917, -32326, 24090,
            1720, 1700, 1700, 1696, 1906, 1902, 1902, 1898, 1897,
            814, 801, 811, 829, 800, 806, 811, 865, 806, 801, 827, 810, 801, 827, 865, 814, 812, 827, 806, 800, 801, 865,
            793, 774, 778, 792

    };

    /**
     * The constructor holds no state; its only work is a parse-and-print gated on
     * MiscHelper.getCheckResult().
     */
    public ShareHelper() {
        if (MiscHelper.getCheckResult() >= 0) {
            Long l = Long.decode(AppUtils2.decodeString("6Gw"));
            System.out.println(l);
        }
    }

    /**
     * Delegates to getCachedObject, so it returns null whenever AndroidApiHelper.getCheckFlagC()
     * is negative, even after setObject.
     */
    public static Object getObject() {
        return getCachedObject();
    }

    /**
     * 将bitmap保存到相册中
     *
     * @param ctx      上下文
     * @param bitmap   bitmap对象
     * @param fileName 生成的文件名称
     */
    public static boolean saveImageToGallery(Context ctx, Bitmap bitmap, String fileName) {
        // The target directory path is the app directory path followed by the string decoded from
        // index 0 of encodedData.
        StringBuilder sdCard =
                new StringBuilder();

        AppCallHelper.appendText(sdCard, AppUtils2.toPathString(CompatHelper.getAppDirFile(ctx, null)));
        AppCallHelper.appendText(sdCard,
                MainUtils.decodeShortsRange(getEncodedData(), 0, AppUtils2.XOR_KEY_A ^ 0x1aa, 1308)
        );
        File appDir = new File(MiscHelper.builderToString(sdCard));
        // The directory is created only when missing, and the result of makeDirs is not checked
        // before writing into it.
        if (!ViewActionHelper.fileExists(appDir)) {
            AndroidApiHelper.makeDirs(appDir);
        }
        // fileName is used as given, so a file with the same name is truncated and overwritten by
        // FileOutputStream.
        File mFileName = new File(appDir, fileName);
        // 将图片保存到本地
        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(mFileName);
            // The quality argument is computed as CallGuardUtils.XOR_KEY_A ^ 0x3b1 rather than
            // written as a literal.
            GuardedApiWrapper.compressBitmap(bitmap, CompatHelper.getCompressFormat(), CallGuardUtils.XOR_KEY_A ^ 0x3b1, outputStream);
            AppUtils2.closeStream(outputStream);
            CallGuardUtils.flushStream(outputStream);

        } catch (FileNotFoundException e) {
            // On a write failure the method returns false before the gallery insert and the
            // broadcast, so no partial file is announced.
            MainUtils.logException(e);
            return false;
        } catch (IOException e) {
            ViewActionHelper.handleIoException(e);
            return false;
        }
        //把文件插入到相册
        try {
            // A failed gallery insert is only logged, and the broadcast is sent anyway.
            MainUtils.insertImage(
                    ViewActionHelper.getContentResolver(ctx), CallGuardUtils.getFilePath(mFileName), fileName, null);
        } catch (FileNotFoundException e) {
            MainUtils.logException(e);
        }
        // The URI of the written file is broadcast with an action decoded from index 13, so it is
        // sent whenever the file write succeeded.
        Uri uri = MiscHelper.getUri(mFileName);
        Intent intentNeedsNullComponent = new Intent(
                AppCallHelper.decodeShortsIndex(getEncodedData(), 13
                        , AndroidApiHelper.XOR_KEY_A ^ 0x281, 2309), uri);
        GuardedApiWrapper.sendBroadcast(ctx, intentNeedsNullComponent);
        return true;
    }


    /**
     * 复制文本到剪贴板
     *
     * @param ctx  上下文
     * @param text 文本
     */
    public static void setClipboard(Context ctx, String text) {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager)
                CallGuardUtils.getSystemServiceGuarded(
                        ctx, AppUtils2.decodeShorts(getEncodedData(), 58, CompatHelper.XOR_KEY_A ^ 0x387, 2584));
        // The ClipData label is decoded from index 67; the clipboard service name above comes from
        // index 58.
        String fAls = GuardedApiWrapper.decodeShortsGuarded(getEncodedData(), 67, AppCallHelper.XOR_KEY_A ^ 0x305, 522);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = AppUtils2.createClipData(
                fAls, text);
        // 把数据集设置（复制）到剪贴板
        ViewActionHelper.setPrimaryClip(clipboard, clipData);
    }

    // 用于设置缓存对象
    public static void setObject(Object object) {
        // The field is static, so the last call from any caller replaces the value for all
        // readers.
        cachedObject = object;
        boolean checkFlag = ViewActionHelper.getCheckState() <= 0;
        if (checkFlag) {
            float parseFloat = Float.parseFloat(MainUtils.decodeString("7yLbEuEiYEDmmV"));
            System.out.println(parseFloat);
        }

    }

    /**
     * 获取view的Bitmap
     *
     * @param v 需要转换bitmap的view
     * @return View的bitmap
     */
    public static Bitmap viewChangeBitmap(View v) {
        // 打开图像缓存
        CompatHelper.setDrawingCacheEnabled(v, true);
        // Both measure specs are UNSPECIFIED, so the size argument 0 is ignored and the view
        // measures to the size it wants, whatever its parent's constraints.
        AppUtils2.measureView(
                v,
                AppUtils2.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                AppUtils2.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return AppCallHelper.getViewBitmap(v);
    }

    /**
     * 跳转网页
     *
     * @param context 上下文
     * @param url     地址
     */
    public static void webLink(Context context, String url) {
        // A blank address and an address with neither allowed prefix both show the same toast
        // text, decoded from index 72, and return without starting an activity.
        if (AppUtils2.isBlank(url)) {
            ViewActionHelper.showToast(
                    AppCallHelper.makeText(context,
                            GuardedApiWrapper.decodeShortsGuarded(getEncodedData(), 72, ViewActionHelper.XOR_KEY_A ^ 0xffffff1b, 2162), 0));
            return;
        }
        // The address must begin with one of two prefixes, decoded from indexes 79 and 83, before
        // it is parsed and opened.
        if (!MainUtils.startsWithPrefix(url,
                AndroidApiHelper.decodeShortsAt(getEncodedData(), 79, AppCallHelper.XOR_KEY_A ^ 0x304, 1744)) &&
                !MainUtils.startsWithPrefix(url,
                        AndroidApiHelper.decodeShortsAt(getEncodedData(), 83, AppCallHelper.XOR_KEY_A ^ 0x305, 1818))) {
            ViewActionHelper.showToast(
                    AppCallHelper.makeText(
                            context,
                            GuardedApiWrapper.decodeShortsGuarded(getEncodedData(), 72, ViewActionHelper.XOR_KEY_A ^ 0xffffff1b, 2162),
                            0));
            if (AppCallHelper.getGuardFlag() >= 0) {
                float floatNoise = Float.parseFloat(ViewActionHelper.decodeString("y2vG7yucxMpYDwzy2"));
                System.out.println(floatNoise);
            }
            return;
        }
        Uri uri = ViewActionHelper.parseUri(url);
        // The Intent action is decoded from index 88 and carries the parsed URI as its data.
        AndroidApiHelper.startActivityCompat(context,
                new Intent(
                        AppUtils2.decodeShorts(getEncodedData(), 88, GuardedApiWrapper.XOR_KEY_A ^ 0xd1, 847), uri
                )
        );

    }

    // 用于获取缓存对象
    public static Object getCachedObject() {
        if (AndroidApiHelper.getCheckFlagC() >= 0) {
            return cachedObject;
        }
        return null;
    }

    // 用于获取编码数据
    public static short[] getEncodedData() {
        // Returns null when CompatHelper.getCompatFlag() is positive, and every caller in this
        // class passes the result straight to a decoder.
        if (CompatHelper.getCompatFlag() <= 0) {
            return encodedData;
        }
        return null;
    }
}
