/*
 * Builds an ordered series of on-screen highlight guides with the MaterialShowcaseView library and
 * starts them as one sequence. Callers describe each guide with a GuideConfig, usually assembled
 * through GuideConfigBuilder, and pass it to addGuide. addGuide copies the config's shape, texts,
 * colours, touch behaviour, delay, target view and mask colour onto a
 * MaterialShowcaseView.Builder, builds the view and appends it to the sequence held by the
 * GuideObject; show then starts that sequence. Field access and library calls go through static
 * helpers taking Object, each acting only when some helper's guardLevel() passes a comparison and
 * otherwise returning null, 0 or false.
 */
package com.welsalio.global;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.hjmore.wallpaper.R;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.enumeration.GuideIconType;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.view.ViewActionHelper;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public final class GuideObject {
    /**
     * The context given at construction; addGuide reads it back through contextOf and casts it to
     * Activity to create each builder.
     */
    private Context context;

    /**
     * One sequence per GuideObject, created in the constructor; addGuide appends to it and show
     * starts it, so guides added to one instance run in the order they were added.
     */
    private MaterialShowcaseSequence sequence;

    /**
     * Shorthand for the constructor, allowing a chain such as with(ctx).addGuide(config).show().
     */
    public static GuideObject with(Context context) {
        return new GuideObject(context);
    }

    /**
     * The context is cast to Activity before anything is stored, so an Application or service
     * context throws ClassCastException here.
     */
    public GuideObject(Context gu) {
        sequence = new MaterialShowcaseSequence((Activity) gu);
        this.context = gu;
        // When AppCallHelper.guardLevel() is zero or more, decodes a string, parses it as a double
        // and prints it; the value is not kept, and a non-numeric string makes parseDouble throw
        // NumberFormatException.
        if (AppCallHelper.guardLevel() >= 0) {
            double i = Double.parseDouble(CallGuardUtils.decodeText("0UWEWcubA"));
            System.out.println(i);
        }
    }

    public static Context contextOf(Object object) {
        return (MiscHelper.guardLevel() < 0 ? ((GuideObject) object).context : null);
    }

    /**
     * Like every apply* helper here, casts the first argument to the library builder and calls one
     * setter only when the named helper's guardLevel() passes its comparison; otherwise nothing is
     * set and null is returned. Once the guard passes, a wrong argument type fails with
     * ClassCastException and a null first argument with NullPointerException.
     */
    public static MaterialShowcaseView.Builder applyTitleText(Object object, Object txt) {
        return (GuardedApiWrapper.guardLevel() < 0 ? ((MaterialShowcaseView.Builder) object).setTitleText((CharSequence) txt) : null);
    }

    public static MaterialShowcaseView.Builder applyContentColor(Object object, int color) {
        return (AppCallHelper.guardLevel() < 0 ? ((MaterialShowcaseView.Builder) object).setContentTextColor(color) : null);
    }

    /**
     * Appends a built showcase to a sequence; both arguments arrive as Object and are cast to
     * MaterialShowcaseSequence and MaterialShowcaseView.
     */
    public static MaterialShowcaseSequence addSequenceItem(Object object, Object target) {
        return (AppUtils2.guardLevel() < 0 ? ((MaterialShowcaseSequence) object).addSequenceItem((MaterialShowcaseView) target) : null);
    }

    public static MaterialShowcaseView.Builder renderOverNavigationBar(Object object) {
        return (CallGuardUtils.guardLevel() > 0 ? ((MaterialShowcaseView.Builder) object).renderOverNavigationBar() : null);
    }

    /**
     * The *Of readers forward to GuideConfig's static read* methods behind a second guard check,
     * so a field value reaches addGuide only when both checks pass; otherwise one of the fallbacks
     * (0, null or false) is used instead.
     */
    public static int titleColorOf(Object object) {
        return (CallGuardUtils.guardLevel() >= 0 ? GuideConfig.readTitleColor((GuideConfig) object) : 0);
    }

    public static MaterialShowcaseView.Builder applyMaskColor(Object object, int maskColor) {
        return (AppCallHelper.guardLevel() <= 0 ? ((MaterialShowcaseView.Builder) object).setMaskColour(maskColor) : null);
    }

    public static int contentColorOf(Object object) {
        return (CallGuardUtils.guardLevel() > 0 ? GuideConfig.readContentColor((GuideConfig) object) : 0);
    }

    public static int typeOrdinal(Object object) {
        return (MainUtils.guardLevel() <= 0 ? ((GuideIconType) object).ordinal() : 0);
    }

    public static MaterialShowcaseView.Builder applyTargetTouchable(Object object, boolean touchable) {
        return (AppUtils2.guardLevel() <= 0 ? ((MaterialShowcaseView.Builder) object).setTargetTouchable(touchable) : null);
    }

    public static MaterialShowcaseView.Builder applyDismissText(Object object, Object dismiss) {
        return (AppStateGate.guardLevel() <= 0 ? ((MaterialShowcaseView.Builder) object).setDismissText((CharSequence) dismiss) : null);
    }

    public static String closeTextOf(Object object) {
        return (AppCallHelper.guardLevel() <= 0 ? GuideConfig.readCloseText((GuideConfig) object) : null);
    }

    public static MaterialShowcaseView.Builder applyDismissOnTargetTouch(Object object, boolean orTouch) {
        return (AppStateGate.guardLevel() < 0 ? ((MaterialShowcaseView.Builder) object).setDismissOnTargetTouch(orTouch) : null);
    }

    public static MaterialShowcaseView.Builder applyTitleColor(Object object, int color) {
        return (AppUtils2.guardLevel() < 0 ? ((MaterialShowcaseView.Builder) object).setTitleTextColor(color) : null);
    }

    public static MaterialShowcaseView.Builder applyCircleShape(Object object) {
        return (GuardedApiWrapper.guardLevel() < 0 ? ((MaterialShowcaseView.Builder) object).withCircleShape() : null);
    }

    public static int closeColorOf(Object object) {
        return (MiscHelper.guardLevel() <= 0 ? GuideConfig.readCloseColor((GuideConfig) object) : 0);
    }

    public static MaterialShowcaseView.Builder applyDismissColor(Object object, int color) {
        return (MiscHelper.guardLevel() < 0 ? ((MaterialShowcaseView.Builder) object).setDismissTextColor(color) : null);
    }

    public static MaterialShowcaseView.Builder applyOvalShape(Object object) {
        return (MainUtils.guardLevel() < 0 ? ((MaterialShowcaseView.Builder) object).withOvalShape() : null);
    }

    public static boolean touchViewDismissOf(Object object) {
        return (MainUtils.guardLevel() < 0 ? GuideConfig.readTouchViewDismiss((GuideConfig) object) : false);
    }

    public static MaterialShowcaseView.Builder applyTarget(Object object, Object v) {
        return (CompatHelper.guardLevel() < 0 ? ((MaterialShowcaseView.Builder) object).setTarget((View) v) : null);
    }

    public static MaterialShowcaseView.Builder applyDelay(Object object, int delay) {
        return (CallGuardUtils.guardLevel() >= 0 ? ((MaterialShowcaseView.Builder) object).setDelay(delay) : null);
    }

    public static View targetOf(Object object) {
        return (CompatHelper.guardLevel() < 0 ? GuideConfig.readTarget((GuideConfig) object) : null);
    }

    public static MaterialShowcaseView.Builder applyRectangleShape(Object object) {
        return (AndroidApiHelper.guardLevel() > 0 ? ((MaterialShowcaseView.Builder) object).withRectangleShape() : null);
    }

    /**
     * Starts the sequence only when CompatHelper.guardLevel() is zero or below; nothing is
     * returned, so the caller cannot tell whether it ran.
     */
    public static void startSequence(Object object) {
        if (CompatHelper.guardLevel() <= 0) {
            ((MaterialShowcaseSequence) object).start();
        }
    }

    public static MaterialShowcaseView.Builder applyContentText(Object object, Object txt) {
        return (CompatHelper.guardLevel() <= 0 ? ((MaterialShowcaseView.Builder) object).setContentText((CharSequence) txt) : null);
    }

    public static String titleOf(Object object) {
        return (MainUtils.guardLevel() <= 0 ? GuideConfig.readTitle((GuideConfig) object) : null);
    }

    public static String contentOf(Object object) {
        return (AppStateGate.guardLevel() <= 0 ? GuideConfig.readContent((GuideConfig) object) : null);
    }

    /**
     * Returns the instance's sequence only when CallGuardUtils.guardLevel() is above zero, else
     * null; both addGuide and show fetch the sequence through here.
     */
    public static MaterialShowcaseSequence sequenceOf(Object object) {
        return (CallGuardUtils.guardLevel() > 0 ? ((GuideObject) object).sequence : null);
    }

    public static MaterialShowcaseView buildShowcase(Object object) {
        return (AppCallHelper.guardLevel() < 0 ? ((MaterialShowcaseView.Builder) object).build() : null);
    }

    public static int delayOf(Object object) {
        return (MiscHelper.guardLevel() <= 0 ? GuideConfig.readDelay((GuideConfig) object) : 0);
    }

    public static GuideIconType typeOf(Object object) {
        return (AndroidApiHelper.guardLevel() >= 0 ? GuideConfig.readType((GuideConfig) object) : null);
    }

    /**
     * Turns one GuideConfig into a showcase view and queues it, returning this so more guides can
     * be chained. The switch below needs typeOf to give a non-null GuideIconType; a null value
     * throws NullPointerException before any case is tried.
     */
    public GuideObject addGuide(GuideConfig config) {
        // contextOf is static; called through this, it returns the stored context, which is cast
        // to Activity as the builder's constructor requires.
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder((Activity) (Context) this.contextOf(this));
        // Shape of the highlight follows the configured icon type; circle otherwise
        switch (typeOf(config)) {
            case GARDEN:
                applyCircleShape(builder);
                break;
            case SQUARE:
                applyRectangleShape(builder);
                break;
            case ELLIPSE:
                applyOvalShape(builder);
                break;
            default:
                applyCircleShape(builder);
        }
        // Texts and colours are copied field by field onto the same builder; a null title, content
        // or close text is passed on to the builder as is.
        applyTitleText(builder, titleOf(config));
        applyTitleColor(builder, titleColorOf(config));
        applyContentText(builder, contentOf(config));
        applyContentColor(builder, contentColorOf(config));
        applyDismissText(builder, closeTextOf(config));
        applyDismissColor(builder, closeColorOf(config));
        // Chains three wrappers: the result of renderOverNavigationBar goes to
        // applyDismissOnTargetTouch and its result to applyTargetTouchable, so this relies on each
        // wrapper handing the builder back rather than null. One touchViewDismiss value decides
        // both settings; with the default true, the target stays touchable and touching it
        // dismisses the guide.
        applyTargetTouchable(applyDismissOnTargetTouch(renderOverNavigationBar(builder), touchViewDismissOf(config)), touchViewDismissOf(config));
        // The config default of 0 asks the library for no delay before this guide appears.
        applyDelay(builder, delayOf(config));
        applyTarget(builder, targetOf(config));
        // The mask colour is taken from GuardedApiWrapper.backgroundOf with the config, not from
        // readBackgroundColor.
        applyMaskColor(builder, GuardedApiWrapper.backgroundOf(config));
        // build runs only here, after every setter has been applied, and the resulting view is
        // appended to this instance's sequence.
        addSequenceItem(sequenceOf(this), buildShowcase(builder));
        return this;
    }

    /**
     * Starts the sequence that addGuide has been filling, so guides are expected to be added
     * before this call.
     */
    public void show() {
        MaterialShowcaseSequence materialShowcaseSequence = this.sequenceOf(this);
        this.startSequence(materialShowcaseSequence);
        // When MiscHelper.guardLevel() is zero or more, decodes a string and prints it; the
        // sequence has already been started at this point.
        if (MiscHelper.guardLevel() >= 0) {
            String str = ViewActionHelper.decodeText("HGqp67T1EJu3M9WyCq3uPN");
            System.out.println(str);
        }
    }

    /**
     * Settings holder for one guide. Fields get defaults when an instance is created, are written
     * through GuideConfigBuilder's static write* methods, and are read through static read*
     * methods that the public getters and toString also use.
     */
    public static class GuideConfig {
        /**
         * Default icon resource; addGuide does not read it, only getIcon and toString do.
         */
        private int icon = R.drawable.app_icon;
        private String title;
        /**
         * The default colours are not literals: each one is produced by decoding text at a
         * different position of ENCODED_DATA (0, 7, 14 and 21 for the four colours) and converting
         * it with MainUtils.decodeInt. These initialisers run for every new config, before the
         * constructor body.
         */
        private int titleColor = MainUtils.decodeInt(CompatHelper.decodeString(encodedData(), 0, ViewActionHelper.key1 ^ 0xffffff1b, 1978));
        private String content;
        private int contentColor = MainUtils.decodeInt(AppCallHelper.decodeString(encodedData(), 7, CompatHelper.key2 ^ 0x389, 485));
        private String closeText;
        private int closeColor = MainUtils.decodeInt(CompatHelper.decodeString(encodedData(), 14, AppCallHelper.key4 ^ 0x307, 2654));
        /**
         * Defaults through defaultType, which gives SQUARE only when MiscHelper.guardLevel() is
         * below zero and null otherwise; addGuide's switch needs a non-null value.
         */
        private GuideIconType type = defaultType();
        private View target;
        /**
         * True by default, so unless changed the target stays touchable and touching it closes the
         * guide.
         */
        private boolean touchViewDismiss = true;
        private int delay = 0;
        /**
         * Read by toString and getBackgroundColor; addGuide takes its mask colour through
         * GuardedApiWrapper.backgroundOf instead.
         */
        private int backgroundColor = MainUtils.decodeInt(GuardedApiWrapper.decodeString(encodedData(), 21, CompatHelper.key2 ^ 0x387, 1271));

        /**
         * Each read* casts its argument to GuideConfig and returns one field when its guard
         * passes, else 0, null or false, so a getter can give the fallback even for a field that
         * was set.
         */
        public static int readTitleColor(Object object) {
            return (AppCallHelper.guardLevel() < 0 ? ((GuideConfig) object).titleColor : 0);
        }

        public static String readContent(Object object) {
            return (AppStateGate.guardLevel() < 0 ? ((GuideConfig) object).content : null);
        }

        public static int readBackgroundColor(Object object) {
            return (CallGuardUtils.guardLevel() >= 0 ? ((GuideConfig) object).backgroundColor : 0);
        }

        public static int readCloseColor(Object object) {
            return (GuardedApiWrapper.guardLevel() <= 0 ? ((GuideConfig) object).closeColor : 0);
        }

        public static View readTarget(Object object) {
            return (AppCallHelper.guardLevel() <= 0 ? ((GuideConfig) object).target : null);
        }

        public static String readTitle(Object object) {
            return (AppCallHelper.guardLevel() <= 0 ? ((GuideConfig) object).title : null);
        }

        public static int readContentColor(Object object) {
            return (AndroidApiHelper.guardLevel() >= 0 ? ((GuideConfig) object).contentColor : 0);
        }

        public static GuideIconType defaultType() {
            return (MiscHelper.guardLevel() < 0 ? GuideIconType.SQUARE : null);
        }

        public static boolean readTouchViewDismiss(Object object) {
            return (CompatHelper.guardLevel() < 0 ? ((GuideConfig) object).touchViewDismiss : false);
        }

        public static int readDelay(Object object) {
            return (CompatHelper.guardLevel() < 0 ? ((GuideConfig) object).delay : 0);
        }

        public static GuideIconType readType(Object object) {
            return (AppCallHelper.guardLevel() < 0 ? ((GuideConfig) object).type : null);
        }

        public static String readCloseText(Object object) {
            return (AppCallHelper.guardLevel() <= 0 ? ((GuideConfig) object).closeText : null);
        }

        /**
         * Supplies the shared encoded table to the field initialisers and to toString, or null
         * when CallGuardUtils.guardLevel() is negative.
         */
        public static short[] encodedData() {
            return (CallGuardUtils.guardLevel() >= 0 ? GuideConfig.ENCODED_DATA : null);
        }

        public static int readIcon(Object object) {
            return (AppUtils2.guardLevel() < 0 ? ((GuideConfig) object).icon : 0);
        }

        // Encoded text (default colours and toString labels), decoded by offset at runtime
        private static final short[] ENCODED_DATA = {
            1945, 1930, 1930, 1930, 1930, 1930, 1930,
            454, 466, 477, 466, 477, 466, 477, 2685, 2616, 2616, 2616, 2616, 2616, 2616,
            1236, 1231, 1223, 1222, 1220, 1223, 1172, 1223, 1170, 2321, 2339, 2367,
            2354, 2355, 2349, 2367, 2357, 2361, 2360, 2411, 2130, 2142, 2058, 2071,
            2058, 2066, 2075, 2115, 2137, 1503, 1491, 1415, 1434, 1415, 1439, 1430,
            1456, 1436, 1439, 1436, 1409, 1486, 2967, 2971, 3032, 3028, 3029, 3023,
            3038, 3029, 3023, 2950, 2972, 2643, 2655, 2588, 2576, 2577, 2571, 2586,
            2577, 2571, 2620, 2576, 2579, 2576, 2573, 2626, 1177, 1173, 1238, 1241,
            1242, 1222, 1232, 1249, 1232, 1229, 1217, 1160, 1170, 2595, 2607, 2668,
            2659, 2656, 2684, 2666, 2636, 2656, 2659, 2656, 2685, 2610, 1403, 1399,
            1315, 1326, 1319, 1330, 1386, 1414, 1418, 1502, 1483, 1496, 1485, 1487,
            1502, 1431, 691, 703, 758, 748, 715, 752, 746, 764, 759, 713, 758, 762,
            744, 731, 758, 748, 754, 758, 748, 748, 674, 3259, 3255, 3315, 3314,
            3323, 3318, 3310, 3242, 1454, 1442, 1504, 1507, 1505, 1513, 1509, 1520,
            1517, 1527, 1516, 1510, 1473, 1517, 1518, 1517, 1520, 1471
        };

        /**
         * Fluent builder holding a single config created along with it; every setter writes one
         * field of that config and returns the builder. build returns that same instance, so
         * setters called after build still change the config already handed out, and calling build
         * twice yields one object.
         */
        public static class GuideConfigBuilder {
            private GuideConfig config = new GuideConfig();

            /**
             * The write* helpers cast the target to GuideConfig, assign the value when their guard
             * passes and return it, else return 0, null or false. The setters ignore that result,
             * so a failed guard leaves the field at its previous value without any signal.
             */
            public static int writeContentColor(Object object, int contentColor) {
                return (MiscHelper.guardLevel() < 0 ? (((GuideConfig) object).contentColor = contentColor) : 0);
            }

            public static int writeBackgroundColor(Object object, int backgroundColor) {
                return (GuardedApiWrapper.guardLevel() <= 0 ? (((GuideConfig) object).backgroundColor = backgroundColor) : 0);
            }

            public static int writeIcon(Object object, int icon) {
                return (CallGuardUtils.guardLevel() > 0 ? (((GuideConfig) object).icon = icon) : 0);
            }

            public static View writeTarget(Object object, Object target) {
                return (AppStateGate.guardLevel() < 0 ? (((GuideConfig) object).target = (View) target) : null);
            }

            public static String writeTitle(Object object, Object title) {
                return (AppUtils2.guardLevel() < 0 ? (((GuideConfig) object).title = (String) title) : null);
            }

            public static boolean writeTouchViewDismiss(Object object, boolean touchViewDismiss) {
                return (CallGuardUtils.guardLevel() >= 0 ? (((GuideConfig) object).touchViewDismiss = touchViewDismiss) : false);
            }

            /**
             * Gives the builder's config; every setter and build reach the config through here,
             * and get null when AndroidApiHelper.guardLevel() is negative.
             */
            public static GuideConfig readConfig(Object object) {
                return (AndroidApiHelper.guardLevel() >= 0 ? ((GuideConfigBuilder) object).config : null);
            }

            public static int writeTitleColor(Object object, int titleColor) {
                return (MainUtils.guardLevel() <= 0 ? (((GuideConfig) object).titleColor = titleColor) : 0);
            }

            public static String writeCloseText(Object object, Object closeText) {
                return (GuardedApiWrapper.guardLevel() < 0 ? (((GuideConfig) object).closeText = (String) closeText) : null);
            }

            public static String writeContent(Object object, Object content) {
                return (CompatHelper.guardLevel() < 0 ? (((GuideConfig) object).content = (String) content) : null);
            }

            public static int writeDelay(Object object, int delay) {
                return (CallGuardUtils.guardLevel() > 0 ? (((GuideConfig) object).delay = delay) : 0);
            }

            public static GuideIconType writeType(Object object, Object type) {
                return (AndroidApiHelper.guardLevel() > 0 ? (((GuideConfig) object).type = (GuideIconType) type) : null);
            }

            public static int writeCloseColor(Object object, int closeColor) {
                return (CallGuardUtils.guardLevel() >= 0 ? (((GuideConfig) object).closeColor = closeColor) : 0);
            }

            /**
             * When AppStateGate.guardLevel() is zero or more, decodes a string, parses it with
             * Integer.decode and prints it; a string that is not a number throws
             * NumberFormatException.
             */
            public GuideConfigBuilder() {
                if (AppStateGate.guardLevel() >= 0) {
                    int i = Integer.decode(AppStateGate.decodeText("IsXmESx6rnp1"));
                    System.out.println(i);
                }
            }

            public GuideConfigBuilder setIcon(int icon) {
                writeIcon(readConfig(this), icon);
                return this;
            }

            public GuideConfigBuilder setTitle(String title) {
                writeTitle(readConfig(this), title);
                return this;
            }

            public GuideConfigBuilder setTitleColor(int titleColor) {
                writeTitleColor(readConfig(this), titleColor);
                return this;
            }

            public GuideConfigBuilder setContent(String content) {
                writeContent(readConfig(this), content);
                return this;
            }

            public GuideConfigBuilder setContentColor(int contentColor) {
                writeContentColor(readConfig(this), contentColor);
                return this;
            }

            public GuideConfigBuilder setCloseText(String closeText) {
                writeCloseText(readConfig(this), closeText);
                return this;
            }

            public GuideConfigBuilder setCloseTextColor(int closeColor) {
                writeCloseColor(readConfig(this), closeColor);
                return this;
            }

            public GuideConfigBuilder setBackgroundColor(int backgroundColor) {
                writeBackgroundColor(readConfig(this), backgroundColor);
                return this;
            }

            /**
             * Writes the type that addGuide switches on; passing null makes that switch throw.
             */
            public GuideConfigBuilder setType(GuideIconType type) {
                writeType(readConfig(this), type);
                return this;
            }

            public GuideConfigBuilder setTarget(View target) {
                writeTarget(readConfig(this), target);
                return this;
            }

            public GuideConfigBuilder setTouchViewDismiss(boolean touchViewDismiss) {
                writeTouchViewDismiss(readConfig(this), touchViewDismiss);
                return this;
            }

            public GuideConfigBuilder setDelay(int delay) {
                writeDelay(readConfig(this), delay);
                return this;
            }

            public GuideConfig build() {
                return readConfig(this);
            }
        }


        /**
         * The getters forward to the static read* methods, so each returns the fallback instead of
         * the field when its guard check fails.
         */
        public int getIcon() {
            return readIcon(this);
        }

        public String getTitle() {
            return readTitle(this);
        }

        public int getTitleColor() {
            return readTitleColor(this);
        }

        public String getContent() {
            return readContent(this);
        }

        public int getContentColor() {
            return readContentColor(this);
        }

        public String getCloseText() {
            return readCloseText(this);
        }

        public int getCloseColor() {
            return readCloseColor(this);
        }

        public int getBackgroundColor() {
            return readBackgroundColor(this);
        }

        public GuideIconType getType() {
            return readType(this);
        }

        public View getTarget() {
            return readTarget(this);
        }

        public boolean isTouchViewDismiss() {
            return readTouchViewDismiss(this);
        }

        public int getDelay() {
            return readDelay(this);
        }

        /**
         * Runs after all field initialisers. When AndroidApiHelper.guardLevel() is zero or below,
         * decodes a string, parses it with Long.valueOf and prints it; a non-numeric string throws
         * NumberFormatException.
         */
        public GuideConfig() {
            if (AndroidApiHelper.guardLevel() <= 0) {
                Long l = Long.valueOf(AndroidApiHelper.decodeText("DM"));
                System.out.println(l);
            }
        }

        /**
         * Builds one line by alternating labels decoded from ENCODED_DATA with field values, in
         * the order icon, title, titleColor, content, contentColor, closeText, closeColor, type,
         * target, touchViewDismiss, delay, backgroundColor. A quote follows each of the three
         * texts and a brace ends the line. Values come through read*, so a failed guard shows as
         * 0, null or false.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            AppCallHelper.appendString(sb, MainUtils.decodeString(encodedData(), 30, CompatHelper.key2 ^ 0x385, 2390));
            CallGuardUtils.appendInt(sb, readIcon(this));
            AppCallHelper.appendString(sb, CompatHelper.decodeString(encodedData(), 41, MainUtils.key3 ^ 0x2b7, 2174));
            AppCallHelper.appendString(sb, readTitle(this));
            AppUtils2.appendChar(sb, '\'');
            AppCallHelper.appendString(sb, GuardedApiWrapper.decodeString(encodedData(), 50, AndroidApiHelper.key7 ^ 0x2a1, 1523));
            CallGuardUtils.appendInt(sb, readTitleColor(this));
            AppCallHelper.appendString(sb, MiscHelper.decodeString(encodedData(), 63, AppCallHelper.key4 ^ 0x30b, 3003));
            AppCallHelper.appendString(sb, readContent(this));
            AppUtils2.appendChar(sb, '\'');
            AppCallHelper.appendString(sb, GuardedApiWrapper.decodeString(encodedData(), 74, AppCallHelper.key4 ^ 0x30f, 2687));
            CallGuardUtils.appendInt(sb, readContentColor(this));
            AppCallHelper.appendString(sb, CompatHelper.decodeString(encodedData(), 89, CallGuardUtils.key6 ^ 0x3d8, 1205));
            AppCallHelper.appendString(sb, readCloseText(this));
            AppUtils2.appendChar(sb, '\'');
            AppCallHelper.appendString(sb, AppStateGate.decodeString(encodedData(), 102, AndroidApiHelper.key7 ^ 0x2a1, 2575));
            CallGuardUtils.appendInt(sb, readCloseColor(this));
            AppCallHelper.appendString(sb, MainUtils.decodeString(encodedData(), 115, AppStateGate.key5 ^ 0xfffffd62, 1367));
            // Type and target are objects rather than text or numbers, so they go through
            // appendValue.
            AndroidApiHelper.appendValue(sb, readType(this));
            AppCallHelper.appendString(sb, MainUtils.decodeString(encodedData(), 122, CallGuardUtils.key6 ^ 0x3dc, 1450));
            AndroidApiHelper.appendValue(sb, readTarget(this));
            AppCallHelper.appendString(sb, CallGuardUtils.decodeString(encodedData(), 131, AppStateGate.key5 ^ 0xfffffd70, 671));
            CallGuardUtils.appendBoolean(sb, readTouchViewDismiss(this));
            AppCallHelper.appendString(sb, CallGuardUtils.decodeString(encodedData(), 152, GuardedApiWrapper.key8 ^ 0xc3, 3223));
            CallGuardUtils.appendInt(sb, readDelay(this));
            AppCallHelper.appendString(sb, MiscHelper.decodeString(encodedData(), 160, MainUtils.key3 ^ 0x2ac, 1410));
            CallGuardUtils.appendInt(sb, readBackgroundColor(this));
            AppUtils2.appendChar(sb, '}');
            // The final string is produced by passing the builder to MiscHelper.builderToString
            // rather than calling its toString directly.
            return MiscHelper.builderToString(sb);
        }
    }
}
