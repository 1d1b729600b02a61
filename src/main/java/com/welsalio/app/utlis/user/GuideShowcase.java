/*
 * Shows MaterialShowcaseView highlights over Android views, either one highlight at once or
 * several as a MaterialShowcaseSequence. The instance buildBuilder reads title, content, colours,
 * delay, dismiss mode and shape from the held GuideConfig and applies them to a new builder. The
 * show overloads then either show that builder directly or build one view per target, let per-item
 * arrays override its text or shape, add it to a sequence and start the sequence. The config field
 * is the only instance state, and buildBuilder reads it again on every call.
 */
package com.welsalio.app.utlis.user;

import android.app.Activity;
import android.view.View;

import com.dormelor.sdk.library.GuideConfig;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.enumeration.GuideIconType;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.global.GuardedApiWrapper;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Builds MaterialShowcaseView guides from an GuideConfig config. Every step goes through a static wrapper
 * below that casts its Object argument and delegates, but returns null, 0 or false instead when
 * its guard check holds.
 */
public class GuideShowcase {
    // Encoded text table read by the decode helpers
    private static final short[] encodedShorts = new short[]{
            23365, -24613, -29119, 28053, -27014, 23971, 19720, 19717, -32015, -31428, 26344, -25337, 22238,
            18037, 18040, -30324
    };
   /**
    * Read only through the static getConfig wrapper. It is set by the one-argument constructor or
    * setConfig, and stays null after the no-argument constructor.
    */
   private GuideConfig config;

   /**
    * No config is set here, so setConfig must be called before any show, because every GuideConfig getter
    * dereferences the config.
    */
   public GuideShowcase() {
       // When the guard value is non-negative, a decoded string is parsed with Double.valueOf and
       // printed. The parse throws NumberFormatException if the decoded text is not a number.
       if (AppCallHelper.guardValue() >= 0) {
           Double d1 = Double.valueOf(GuardedApiWrapper.decodeValue("CN0LY5l0Mnu1TQPzGVJWEFAzgCs"));
           System.out.println(d1);
       }
   }

   /**
    * Stores the config without a null check. A null config makes the first GuideConfig getter that
    * gets past its guard throw NullPointerException inside buildBuilder.
    */
   public GuideShowcase(GuideConfig config) {
       this.config = config;
       if (GuardedApiWrapper.guardValue() >= 0) {
           Double d1 = Double.valueOf(AppCallHelper.decodeValue("9vZk2anafwdSaq8Q1pfgKJy4pE4zM"));
           System.out.println(d1);
       }
   }

   /**
    * Applies settings in a fixed order on a fresh builder: text, colours, mask, delay and target
    * first, then the dismiss mode, then the shape. The show overloads call this through the static
    * buildBuilder wrapper and can overwrite text and shape afterwards.
    */
   private MaterialShowcaseView.Builder buildBuilder(Activity activity, View view){
       MaterialShowcaseView.Builder builder=new MaterialShowcaseView.Builder(activity);
       // Title and title colour are applied only as a pair. A null title text leaves both at the
       // library's builder defaults, and content text and content colour follow the same rule
       // below.
       if(getTitleText(getConfig(this))!=null){
           setTitle(builder,getTitleText(getConfig(this)));
           setTitleColor(builder,getTitleColor(getConfig(this)));
       }

       if(getContentText(getConfig(this))!=null){
           setContentText(builder,getContentText(getConfig(this)));
           setContentTextColor(builder,getContentColor(getConfig(this)));
       }

       // Mask colour, delay and target view are applied on every call, whatever the text settings
       // are.
       setMaskColor(builder,getBackgroundColor(getConfig(this)));
       setDelay(builder,getDelay(getConfig(this)));
       setTarget(builder,view);

       // The three dismiss modes are exclusive, with touch-anywhere first. For example, if
       // isTouchDismiss and isTouchViewDismiss both return true, only setDismissOnTouch(true) is
       // applied and no dismiss text is set.
       if(isTouchDismiss(getConfig(this))){
           setDismissOnTouch(builder,true);
       }else if(isTouchViewDismiss(getConfig(this))){
          // The three calls are chained, so each wrapper receives the builder returned by the
          // previous one. The target dismisses the guide when touched and stays touchable, and the
          // guide renders over the navigation bar.
          setTargetTouchable(setDismissOnTargetTouch(renderOverNavBar(builder),true),true);
       }else {
           // The close text is compared with the base key. On a match the dismiss text comes from
           // the encoded table starting at offset 0, otherwise from a second read of the config's
           // close text.
           String closeText=getCloseText(getConfig(this));
           setDismissText(builder,GuardedApiWrapper.isBaseKeyMatch(AppUtils2.getBaseKey(),closeText)?CallGuardUtils.decodeFromTable(getEncodedShorts(), 0, AppStateGate.xorKey ^ 0xfffffd67, 2614):getCloseText(getConfig(this)));
           setDismissTextColor(builder,getCloseColor(getConfig(this)));
       }
       GuideIconType guideIconType=getIconType(getConfig(this));
       // SQUARE selects the rectangle shape, ELLIPSE the oval shape, and GARDEN or any other
       // constant the circle shape.
       switch (guideIconType){
           case SQUARE:
               withRectangle(builder);
               break;
           case ELLIPSE:
               withOval(builder);
               break;
           case GARDEN:
               default:
               withCircle(builder);
               break;
       }

       return builder;
   }

   /**
    * Builds from the current config and shows the builder at once through showBuilder. The
    * returned MaterialShowcaseView is discarded.
    */
   public void show(Activity activity, View view){
       showBuilder(buildBuilder(this,activity,view));
   }

   /**
    * ints holds content strings paired by index with views. Unequal lengths throw a
    * RuntimeException whose message comes from the encoded table at offset 2, before any view is
    * built.
    */
   public void show(Activity activity,String[] ints,View[] views) {
        if(views.length!=ints.length){
            throw new RuntimeException(CallGuardUtils.decodeFromTable(getEncodedShorts(), 2, AppCallHelper.xorKey ^ 0x307, 773));
        }
       MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity);
       int lens=views.length;
       for (int i = 0; i < lens; i += GuardedApiWrapper.xorKey ^ 0xca) {
           MaterialShowcaseView.Builder builder = buildBuilder(this, activity, views[i]);
               // Runs after buildBuilder has applied the config's content text, so the per-item
               // string replaces it for this step only. Title, colours and shape still come from
               // the config.
               setContentText(builder,ints[i]);
               addSequenceItem(sequence, build(builder));
       }
       // The sequence starts only after every item has been added, so all steps are queued before
       // the first one appears.
       startSequence(sequence);
    }

    /**
     * Only views and contents are checked for equal length. titles and iconTypes are indexed with
     * the same i, so each must be at least as long as views or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    public void show(Activity activity, String[] titles, String[] contents, GuideIconType[] iconTypes, View[] views) {
        if (views.length != contents.length) {
            throw new RuntimeException(MainUtils.decodeText(getEncodedShorts(), 9, AppUtils2.xorKey ^ 0x1a0, 2168));
        }
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity);
        int lens = views.length;
        for (int i = 0; i < lens; i += AndroidApiHelper.xorKey ^ 0x2ad) {
            MaterialShowcaseView.Builder builder = buildBuilder(this, activity, views[i]);
            // This per-item shape is applied after buildBuilder has already set the config's
            // shape, so the array value decides the final shape. The title and content set just
            // below override the config text in the same way.
            switch (iconTypes[i]) {
                case SQUARE:
                    withRectangle(builder);
                    break;
                case ELLIPSE:
                    withOval(builder);
                    break;
                case GARDEN:
                default:
                    withCircle(builder);
                    break;
            }
            setTitle(builder, titles[i]);
            setContentText(builder, contents[i]);

            addSequenceItem(sequence, build(builder));
        }
        startSequence(sequence);
        if (GuardedApiWrapper.guardValue() >= 0) {
            Float f = Float.valueOf(AppUtils2.decodeValue("9Ws"));
            System.out.println(f);
        }
    }


    /**
     * Calls show() on the builder and returns the resulting view, or null when the guard value is
     * positive.
     */
    public static MaterialShowcaseView showBuilder(Object instance) {
        if (MiscHelper.guardValue() > 0) {
            return null;
        }
        return ((MaterialShowcaseView.Builder) instance).show();
    }

    /**
     * Reports the config's target-touch dismiss flag. buildBuilder checks it only when
     * isTouchDismiss returns false.
     */
    public static boolean isTouchViewDismiss(Object instance) {
        if (GuardedApiWrapper.guardValue() > 0) {
            return false;
        }
        return ((GuideConfig) instance).isTouchViewDismiss();
    }


    /**
     * Unlike the other wrappers, this one calls start only when its guard value is positive, and
     * it returns nothing. It then prints an Integer parsed from a decoded string when a second
     * guard is non-negative.
     */
    public static void startSequence(Object instance) {
        if (AndroidApiHelper.guardValue() > 0) {
            ((MaterialShowcaseSequence) instance).start();
        }
        if (MiscHelper.guardValue() >= 0) {
            Integer integer = Integer.valueOf(MainUtils.decodeValue("yZOBu5fwGz5Jry"));
            System.out.println(integer);
        }
    }

    public static MaterialShowcaseView.Builder withRectangle(Object instance) {
        if (MiscHelper.guardValue() >= 0) {
            return null;
        }
        return ((MaterialShowcaseView.Builder) instance).withRectangleShape();
    }

    public static MaterialShowcaseView.Builder renderOverNavBar(Object instance) {
        if (MainUtils.guardValue() > 0) {
            return null;
        }
        return ((MaterialShowcaseView.Builder) instance).renderOverNavigationBar();
    }

    /**
     * Returns the config's GuideIconType. buildBuilder switches on this value, so a null result
     * there throws NullPointerException.
     */
    public static GuideIconType getIconType(Object instance) {
        if (MainUtils.guardValue() > 0) {
            return null;
        }
        return ((GuideConfig) instance).getType();
    }

    public static boolean isTouchDismiss(Object instance) {
        if (MiscHelper.guardValue() >= 0) {
            return false;
        }
        return ((GuideConfig) instance).isTouchDismiss();
    }

    public static MaterialShowcaseView.Builder withCircle(Object instance) {
        if (AppUtils2.guardValue() >= 0) {
            return null;
        }
        return ((MaterialShowcaseView.Builder) instance).withCircleShape();
    }

    public static MaterialShowcaseView.Builder setTitle(Object instance, Object title) {
        if (AppCallHelper.guardValue() >= 0) {
            return null;
        }
        return ((MaterialShowcaseView.Builder) instance).setTitleText((java.lang.CharSequence) title);
    }

    public static MaterialShowcaseView.Builder setMaskColor(Object instance, int maskColor) {
        if (AppStateGate.guardValue() >= 0) {
            return null;
        }
        return ((MaterialShowcaseView.Builder) instance).setMaskColour(maskColor);
    }

    public static MaterialShowcaseView.Builder setTargetTouchable(Object instance, boolean targetTouchable) {
        if (AndroidApiHelper.guardValue() < 0) {
            return null;
        }
        return ((MaterialShowcaseView.Builder) instance).setTargetTouchable(targetTouchable);
    }

    /**
     * Turns the builder into a MaterialShowcaseView without showing it. The sequence overloads
     * rely on this so that the sequence controls display.
     */
    public static MaterialShowcaseView build(Object instance) {
        if (AppUtils2.guardValue() > 0) {
            return null;
        }
        return ((MaterialShowcaseView.Builder) instance).build();
    }

    public static int getDelay(Object instance) {
        if (CompatHelper.guardValue() > 0) {
            return 0;
        }
        return ((GuideConfig) instance).getDelay();
    }

    public static String getCloseText(Object instance) {
        if (MiscHelper.guardValue() > 0) {
            return null;
        }
        return ((GuideConfig) instance).getCloseText();
    }

    /**
     * Replaces the config used by later buildBuilder calls. A guide that is already shown or
     * queued keeps the settings it was built with.
     */
    public void setConfig(GuideConfig val) {
        this.config = val;
        if (CallGuardUtils.guardValue() <= 0) {
            String s = CompatHelper.decodeValue("Bmog402jflkJt8B6L10LBzqih");
            System.out.println(s);
        }
    }

    public static MaterialShowcaseView.Builder setDismissTextColor(Object instance, int dismissTextColor) {
        if (GuardedApiWrapper.guardValue() >= 0) {
            return null;
        }
        return ((MaterialShowcaseView.Builder) instance).setDismissTextColor(dismissTextColor);
    }

    public static int getTitleColor(Object instance) {
        if (AppUtils2.guardValue() >= 0) {
            return 0;
        }
        return ((GuideConfig) instance).getTitleColor();
    }

    public static MaterialShowcaseView.Builder setDismissOnTouch(Object instance, boolean dismissOnTouch) {
        if (GuardedApiWrapper.guardValue() > 0) {
            return null;
        }
        return ((MaterialShowcaseView.Builder) instance).setDismissOnTouch(dismissOnTouch);
    }

    public static MaterialShowcaseView.Builder withOval(Object instance) {
        if (AppCallHelper.guardValue() > 0) {
            return null;
        }
        return ((MaterialShowcaseView.Builder) instance).withOvalShape();
    }

    public static MaterialShowcaseView.Builder setTitleColor(Object instance, int color) {
        if (MainUtils.guardValue() >= 0) {
            return null;
        }
        return ((MaterialShowcaseView.Builder) instance).setTitleTextColor(color);
    }

    /**
     * This is the entry point the show overloads use. It returns null when its guard value is zero
     * or below, and otherwise casts its arguments and delegates to the private instance
     * buildBuilder.
     */
    public static MaterialShowcaseView.Builder buildBuilder(Object instance, Object activity, Object view) {
        if (CallGuardUtils.guardValue() <= 0) {
            return null;
        }
        return ((GuideShowcase) instance).buildBuilder((Activity) activity, (View) view);
    }

    public static int getBackgroundColor(Object instance) {
        if (MainUtils.guardValue() > 0) {
            return 0;
        }
        return ((GuideConfig) instance).getBackgroundColor();
    }

    public static String getContentText(Object instance) {
        if (MiscHelper.guardValue() >= 0) {
            return null;
        }
        return ((GuideConfig) instance).getContentText();
    }

    /**
     * Returns the enum constant's declaration position within GuideIconType, or 0 when the guard
     * holds.
     */
    public static int getOrdinal(Object instance) {
        if (GuardedApiWrapper.guardValue() >= 0) {
            return 0;
        }
        return ((GuideIconType) instance).ordinal();
    }

    /**
     * Reads the private config field of the given GuideShowcase. Every config getter in
     * buildBuilder takes its argument from this call.
     */
    public static GuideConfig getConfig(Object instance) {
        if (CompatHelper.guardValue() >= 0) {
            return null;
        }
        return ((GuideShowcase) instance).config;
    }

    public static String getTitleText(Object instance) {
        if (MiscHelper.guardValue() >= 0) {
            return null;
        }
        return ((GuideConfig) instance).getTitleText();
    }

    public static MaterialShowcaseView.Builder setContentTextColor(Object instance, int contentTextColor) {
        if (CompatHelper.guardValue() >= 0) {
            return null;
        }
        return ((MaterialShowcaseView.Builder) instance).setContentTextColor(contentTextColor);
    }

    /**
     * Returns the static array itself rather than a copy, so every decode call reads the same
     * table.
     */
    public static short[] getEncodedShorts() {
        if (AppCallHelper.guardValue() > 0) {
            return null;
        }
        return encodedShorts;
    }

    public static MaterialShowcaseView.Builder setTarget(Object instance, Object view) {
        if (AppCallHelper.guardValue() >= 0) {
            return null;
        }
        return ((MaterialShowcaseView.Builder) instance).setTarget((View) view);
    }

    /**
     * Casts closeText to CharSequence. A null value passes the cast and reaches setDismissText as
     * null.
     */
    public static MaterialShowcaseView.Builder setDismissText(Object instance, Object closeText) {
        if (AndroidApiHelper.guardValue() < 0) {
            return null;
        }
        return ((MaterialShowcaseView.Builder) instance).setDismissText((java.lang.CharSequence) closeText);
    }

    public static MaterialShowcaseView.Builder setDelay(Object instance, int delay) {
        if (AppUtils2.guardValue() > 0) {
            return null;
        }
        return ((MaterialShowcaseView.Builder) instance).setDelay(delay);
    }

    public static MaterialShowcaseView.Builder setDismissOnTargetTouch(Object instance, boolean dismissOnTargetTouch) {
        if (CompatHelper.guardValue() > 0) {
            return null;
        }
        return ((MaterialShowcaseView.Builder) instance).setDismissOnTargetTouch(dismissOnTargetTouch);
    }

    public static MaterialShowcaseView.Builder setContentText(Object instance, Object contentText) {
        if (MainUtils.guardValue() >= 0) {
            return null;
        }
        return ((MaterialShowcaseView.Builder) instance).setContentText((java.lang.CharSequence) contentText);
    }

    /**
     * Appends the built view to the sequence in call order, which sets the order in which the
     * steps are shown, and returns the sequence.
     */
    public static MaterialShowcaseSequence addSequenceItem(Object instance, Object showcaseView) {
        if (AndroidApiHelper.guardValue() < 0) {
            return null;
        }
        return ((MaterialShowcaseSequence) instance).addSequenceItem((MaterialShowcaseView) showcaseView);
    }

    public static int getContentColor(Object instance) {
        if (MainUtils.guardValue() >= 0) {
            return 0;
        }
        return ((GuideConfig) instance).getContentColor();
    }

    /**
     * Supplies the dismiss text colour. buildBuilder uses it only in the mode that shows a dismiss
     * text.
     */
    public static int getCloseColor(Object instance) {
        if (AppUtils2.guardValue() >= 0) {
            return 0;
        }
        return ((GuideConfig) instance).getCloseColor();
    }

}
