/*
 * Turns text into Android QR code bitmaps with ZXing and builds a share link from app
 * configuration. Each createQRCodeBitmap overload puts the character set, error-correction level
 * and margin into a hint table when those strings are non-empty. It then encodes the content into
 * a BitMatrix, paints every module into a row-major ARGB int array and copies that array into a
 * new Bitmap; the last overload can then draw a scaled logo over the result. getShareUrl starts
 * from the backstage config's user share URL and appends query text built from a parameter map.
 * The one-line accessors at the end pass library calls and constants through a checkState or
 * debug-flag comparison, returning null or false when the comparison fails.
 */
package com.welsalio.app.utlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * Helper with static methods and a constructor; its only field is the encodedData table that the
 * decodeChars calls read from.
 */
public class QrCodeUtils {

    /**
     * The code is drawn first at the canvas origin so the logo lands on top of it. A null qrCode
     * gives null, and a null logo gives the code bitmap back as is. A scale outside 0..1 falls
     * back to 0.2.
     */
    private static Bitmap overlayLogo(Bitmap qrCode, Bitmap logo, float logoScale) {
        if (qrCode == null) {
            return null;
        }
        if (logo == null) {
            return qrCode;
        }
        if (logoScale < 0.0f || logoScale > 1.0f) {
            logoScale = 0.2f;
        }
        int qrWidth = GuardedApiWrapper.getBitmapWidth(qrCode);
        int qrHeight = MiscHelper.getBitmapHeight(qrCode);

        int logoWidth = GuardedApiWrapper.getBitmapWidth(logo);
        int logoHeight = MiscHelper.getBitmapHeight(logo);
        // The combined bitmap takes the code's width and height, so the logo never changes the
        // output size.
        Bitmap combined = MiscHelper.createBitmap(qrWidth, qrHeight, GuardedApiWrapper.getBitmapConfig());

        Canvas canvas = new Canvas(combined);
        MainUtils.drawBitmap(canvas, qrCode, 0.0f, 0.0f, null);

        int left = qrWidth / (CallGuardUtils.XOR_KEY ^ 0x3d7);
        int top = qrHeight / (GuardedApiWrapper.SHIFT_B ^ 0xc9);

        // Scale the canvas so the logo covers logoScale of the code's size
        AppCallHelper.scaleCanvas(canvas, qrWidth * logoScale / logoWidth, qrHeight * logoScale / logoHeight, left, top);
        // With the scaling just above, a 400x400 code, a 100x100 logo and scale 0.2 give factors
        // of 400*0.2/100 = 0.8, so the logo covers 80x80. The +11/-11 and -4/+4 pairs cancel, so
        // the drawn position is left and top minus the logo's size divided by the same divisor
        // used for left.
        MainUtils.drawBitmap(canvas, logo, left + 11 - logoWidth / (CallGuardUtils.XOR_KEY ^ 0x3d7) - 11, top - 4 - logoHeight / (CallGuardUtils.XOR_KEY ^ 0x3d7) + 4, null);
        return combined;
    }

    /**
     * Unlike the other overloads, the character set, error-correction level and margin come from
     * the encoded table rather than the caller. Empty content is replaced with a decoded default
     * instead of being rejected. Modules are fixed to opaque black on opaque white. Negative sizes
     * give null, while a zero size passes the check and reaches the encoder.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        String characterSet = CompatHelper.decodeChars(getEncodedData(), 0, MainUtils.XOR_KEY_E ^ 0x2bb, 1499);
        String errorCorrectionLevel = MiscHelper.decodeChars(getEncodedData(), 5, 1, 1973);
        String margin = CompatHelper.decodeChars(getEncodedData(), 6, 1, 1196);
        String content1 = CompatHelper.isEmpty(content) ? AppStateGate.decodeChars(getEncodedData(), 7, ViewActionHelper.XOR_KEY_B ^ 0xffffff08, 1131) : content;
        if (width < 0 || height < 0) {
            return null;
        }
        try {
            // Hints are added only for non-empty strings, so an empty value leaves ZXing's own
            // default for that hint.
            Hashtable<EncodeHintType, String> hint = new Hashtable();
            if (!CompatHelper.isEmpty(characterSet)) {
                GuardedApiWrapper.putHint(hint, getCharsetHint(), characterSet);
            }
            if (!CompatHelper.isEmpty(errorCorrectionLevel)) {
                GuardedApiWrapper.putHint(hint, getErrorCorrectionHint(), errorCorrectionLevel);
            }
            if (!CompatHelper.isEmpty(margin)) {
                GuardedApiWrapper.putHint(hint, getMarginHint(), margin);
            }
            QRCodeWriter writer = new QRCodeWriter();
            // The matrix is requested at the full bitmap size, so each pixel below reads one
            // matrix cell.
            BitMatrix bitMatrix = encodeMatrix(writer, content1, getBarcodeFormat(), width, height, hint);

            // 0 - (0 - width * height) equals width * height, one int per pixel; very large sizes
            // overflow this int product.
            int[] pixels = new int[0 - (0 - width * height)];
            //下面这里按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y+= AppCallHelper.STEP_KEY ^ 0x301) {
                for (int x = 0; x < width; x+= CompatHelper.XOR_KEY_C ^ 0x38f) {
                    if (getPixelBit(bitMatrix, x, y)) {
                        // Pixel (x, y) is stored at y * width + x, row by row; for width 300,
                        // pixel (5, 2) lands at index 605. 0xff000000 is opaque black for set
                        // modules and 0xffffffff opaque white.
                        pixels[0 - (0 - y * width - x)] = 0xff000000;
                    } else {
                        pixels[0 - (0 - y * width - x)] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = MiscHelper.createBitmap(width, height, GuardedApiWrapper.getBitmapConfig());
            // Offset 0 and stride width match the row-major layout used to fill the array.
            AndroidApiHelper.setPixels(bitmap, pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // printError prints the stack trace only when the debug flag is negative; either way
            // the method falls through to return null.
            printError(e);
        }
        return null;
    }

    /**
     * The caller supplies all hint strings and both ARGB colors. Unlike the first overload, empty
     * content returns null rather than using a default.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet, String errorCorrectionLevel, String margin, int colorBlack, int colorWhite) {
        if (CompatHelper.isEmpty(content)) {
            return null;
        }
        if (width < 0 || height < 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hint = new Hashtable();
            if (!CompatHelper.isEmpty(characterSet)) {
                GuardedApiWrapper.putHint(hint, getCharsetHint(), characterSet);
            }
            if (!CompatHelper.isEmpty(errorCorrectionLevel)) {
                GuardedApiWrapper.putHint(hint, getErrorCorrectionHint(), errorCorrectionLevel);
            }
            if (!CompatHelper.isEmpty(margin)) {
                GuardedApiWrapper.putHint(hint, getMarginHint(), margin);
            }
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = encodeMatrix(writer, content, getBarcodeFormat(), width, height, hint);

            int[] pixels = new int[0 - (0 - width * height)];
            //下面这里按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y+= ViewActionHelper.XOR_KEY_B ^ 0xffffff1d) {
                for (int x = 0; x < width; x+= ViewActionHelper.XOR_KEY_B ^ 0xffffff1d) {
                    if (getPixelBit(bitMatrix, x, y)) {
                        // x - (0 - y * width) equals y * width + x, the same row-major slot as in
                        // the first overload. Set modules take colorBlack and the rest take
                        // colorWhite, so passing other values gives tinted or inverted codes.
                        pixels[x - (0 - y * width)] = colorBlack;
                    } else {
                        pixels[x - (0 - y * width)] = colorWhite;
                    }
                }
            }

            Bitmap bitmap = MiscHelper.createBitmap(width, height, GuardedApiWrapper.getBitmapConfig());
            AndroidApiHelper.setPixels(bitmap, pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            printError(e);
        }
        return null;
    }


    /**
     * Works like the color overload, then hands the finished code and logoScale to
     * overlayLogoChecked when logo is non-null. A null logo returns the plain code.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet, String errorCorrectionLevel, String margin, int colorBlack, int colorWhite, Bitmap logo, float logoScale) {
        if (CompatHelper.isEmpty(content)) {
            return null;
        }
        if (width < 0 || height < 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hint = new Hashtable();
            if (!CompatHelper.isEmpty(characterSet)) {
                GuardedApiWrapper.putHint(hint, getCharsetHint(), characterSet);
            }
            if (!CompatHelper.isEmpty(errorCorrectionLevel)) {
                GuardedApiWrapper.putHint(hint, getErrorCorrectionHint(), errorCorrectionLevel);
            }
            if (!CompatHelper.isEmpty(margin)) {
                GuardedApiWrapper.putHint(hint, getMarginHint(), margin);
            }
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = encodeMatrix(writer, content, getBarcodeFormat(), width, height, hint);

            int[] pixels = new int[0 - (0 - width * height)];
            //下面这里按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y+= AppCallHelper.STEP_KEY ^ 0x301) {
                for (int x = 0; x < width; x+= MiscHelper.STEP_C ^ 0x3b0) {
                    if (getPixelBit(bitMatrix, x, y)) {
                        pixels[x - (0 - y * width)] = colorBlack;
                    } else {
                        // y * width - 24 + x + 24 reduces to y * width + x, the same slot formula
                        // as the colorBlack branch.
                        pixels[y * width - 24 + x + 24] = colorWhite;
                    }
                }
            }

            Bitmap bitmap = MiscHelper.createBitmap(width, height, GuardedApiWrapper.getBitmapConfig());
            AndroidApiHelper.setPixels(bitmap, pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                // The logo version replaces the plain code; overlayLogoChecked yields null when
                // its gate fails, and that null is returned as is.
                bitmap = overlayLogoChecked(bitmap, logo, logoScale);
            }
            return bitmap;
        } catch (WriterException e) {
            printError(e);
        }
        return null;
    }

    /**
     * Returns AppUtils2's default share URL when the configured user share URL is empty. Otherwise
     * it copies that URL into a builder and appends a decoded string unless the character at the
     * checked position is '?'. Each parameter is then appended as key, decoded joiner, value and
     * decoded trailer. The context is used only to read the version string.
     */
    public static String getShareUrl(Context context) {
        if (AppUtils2.isEmpty(getShareUrlOf(getShareConfig(getBackstageConfig())))) {
            return AppUtils2.getDefaultShareUrl();
        }
        StringBuilder sb = new StringBuilder(getShareUrlOf(getShareConfig(getBackstageConfig())));
        if (CallGuardUtils.charAt(sb, CallGuardUtils.lengthOf(sb) + (AppStateGate.XOR_KEY ^ 0x29a)) != '?') {
            AppCallHelper.append(sb, AppStateGate.decodeChars(getEncodedData(), 27, 1, 2720));
        }

        // The map holds a single entry, so the loop below runs once. Any entries added here become
        // further pairs in HashMap iteration order.
        Map<String, String> param = new HashMap<>();
        String version = AppCallHelper.getPackageInfoString(context);
        AppUtils2.putEntry(param, GuardedApiWrapper.decodeChars(getEncodedData(), 28, AndroidApiHelper.XOR_KEY_F ^ 0x2a4, 2524), version);

        Iterator iterator = ViewActionHelper.iteratorOf(MainUtils.entrySet(param));
        while (GuardedApiWrapper.hasNext(iterator)) {
            Map.Entry entry = (Map.Entry) CallGuardUtils.next(iterator);
            StringBuilder p = new StringBuilder();
            AppCallHelper.append(p, (String) AppCallHelper.getKey(entry));
            AppCallHelper.append(p, AndroidApiHelper.decodeChars(getEncodedData(), 36, 1, 1966));
            AppCallHelper.append(p, (String) AppUtils2.getValue(entry));
            String pString = MiscHelper.toStr(p);

            AppCallHelper.append(sb, pString);
            AppCallHelper.append(sb, AndroidApiHelper.decodeChars(getEncodedData(), 37, 1, 2464));
        }

        // When the character at the checked position is '%', the builder and that position are
        // passed to appendChar before the string is returned.
        if (CallGuardUtils.charAt(sb, CallGuardUtils.lengthOf(sb) + (CompatHelper.XOR_KEY_C ^ 0xfffffc71)) == '%') {
            GuardedApiWrapper.appendChar(sb, CallGuardUtils.lengthOf(sb) + (GuardedApiWrapper.SHIFT_B ^ 0xffffff34));
        }
        return MiscHelper.toStr(sb);
    }

    /**
     * Runs ZXing's encode on the cast arguments when MiscHelper.checkState() is at most zero, and
     * otherwise returns null without encoding. A WriterException from encode reaches the caller.
     */
    public static BitMatrix encodeMatrix(Object writer, Object content, Object format, int width, int height, Object hint) throws WriterException { return MiscHelper.checkState() <= 0 ?((QRCodeWriter)writer).encode((String)content, (BarcodeFormat)format, width, height, (Map)hint) : null; }
    /**
     * Source table for every decodeChars call in this class; it is null instead when the gate
     * value is positive.
     */
    public static short[] getEncodedData() { return AppStateGate.checkState() <= 0 ? encodedData : null; }
    public static EncodeHintType getCharsetHint() { return MainUtils.checkState() < 0 ? EncodeHintType.CHARACTER_SET : null; }
    /**
     * When the gate value is not positive this is false, so that pixel gets the background color.
     */
    public static boolean getPixelBit(Object matrix, int x, int y) { return AndroidApiHelper.checkState() > 0 ? ((BitMatrix)matrix).get(x, y) : false; }
    public static void printError(Object writerException) { if (GuardedApiWrapper.getDebugFlag() < 0) { ((WriterException)writerException).printStackTrace(); } }
    public static BackstageConfig getBackstageConfig() { return MiscHelper.checkState() <= 0 ? AppConfig.backstageConfig : null; }
    public static String getShareUrlOf(Object shareConfig) { return AppCallHelper.checkState() <= 0 ? ((BackstageConfig.ShareConfig)shareConfig).share_url : null; }
    /**
     * Takes the config's user field, which getShareUrlOf then reads share_url from; both helpers
     * cast their Object argument.
     */
    public static BackstageConfig.ShareConfig getShareConfig(Object backstageConfig) { return CallGuardUtils.checkState() >= 0 ? ((BackstageConfig)backstageConfig).user : null; }
    public static Bitmap overlayLogoChecked(Object baseBitmap, Object logoBitmap, float logoScale) { return AppCallHelper.checkState() <= 0 ? overlayLogo((Bitmap)baseBitmap, (Bitmap)logoBitmap, logoScale) : null; }
    public static EncodeHintType getMarginHint() { return AppStateGate.checkState() <= 0 ? EncodeHintType.MARGIN : null; }
    public static BarcodeFormat getBarcodeFormat() { return CompatHelper.checkState() < 0 ? BarcodeFormat.QR_CODE : null; }
    public static EncodeHintType getErrorCorrectionHint() { return AppUtils2.checkState() < 0 ? EncodeHintType.ERROR_CORRECTION : null; }
    /**
     * Prints a parsed double to standard output when the debug flag is non-negative; the rest of
     * the class is used through its static methods.
     */
    public QrCodeUtils() { if (GuardedApiWrapper.getDebugFlag() >= 0) {System.out.println(Double.valueOf(AppCallHelper.newDoubleFromTop("BQbXdqOIgb")));} }

    /**
     * Encoded character data; each decodeChars call passes a start index into it along with a
     * count and a key.
     */
    private static final short encodedData[] = { (short) 1422, (short) 1423, (short) 1437, (short) 1526, (short) 1507, (short) 2045, (short) 1181, (short) 1027, (short) 1055, (short) 1055, (short) 1051, (short) 1105, (short) 1092, (short) 1092, (short) 1052, (short) 1052, (short) 1052, (short) 1093, (short) 1033, (short) 1034, (short) 1026, (short) 1039, (short) 1054, (short) 1093, (short) 1032, (short) 1028, (short) 1030, (short) 2719, (short) 2479, (short) 2484, (short) 2493, (short) 2478, (short) 2489, (short) 2435, (short) 2485, (short) 2488, (short) 1939, (short) 2437 };

}
