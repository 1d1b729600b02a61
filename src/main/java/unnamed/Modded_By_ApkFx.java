/*
 * Runs three flattened state machines, each a while(true) switch. Each next state comes either
 * from hashOf of a string or from arithmetic on the static key fields of the holder classes and
 * StringDecoder. Construction decodes a string, parses it as a Long and prints it. getTable hands
 * back the static table reference. The static initializer fills table and passes it through
 * DexCounterHelper.decodeShorts into DexStateHolder.store. Which cases run depends on those shared
 * keys, and some cases also overwrite them.
 */
package unnamed;

import ApkFx_Dex2C.DexCounterHelper;
import ApkFx_Dex2C.DexStateHolder;
import ApkFx_Dex2C.DexFlagHolder;

import protect.DexKeyHolder;

public class Modded_By_ApkFx {
    /**
     * Assigned only in the static initializer. getTable returns this same array, not a copy, so
     * every caller shares it.
     */
    private static short[] table;

    public Modded_By_ApkFx() {
        // Cases that end in break take their next state from hashOf(next) at the bottom of the
        // loop; cases that end in continue have already set state themselves.
        int state = DexKeyHolder.hashOf("\u06e2\u06e1\u06e2");
        // Stays null until the decode case runs, so reaching the print case first prints null.
        Long value = null;
        while (true) {
            String next;
            switch (state) {
                // The target is the sum of two holder keys and a constant, so it shifts whenever
                // either key changes.
                case 56417:
                    state = DexFlagHolder.key + DexStateHolder.key + 1749444;
                    continue;
                case 1746849:
                    System.out.println(value);
                    next = "\u06e5\u06e1\u06e3";
                    break;
                // Long.decode accepts decimal, 0x or # hex, and leading-zero octal text, and
                // throws NumberFormatException for anything else. The sign of
                // DexFlagHolder.maskKey() then picks the next state.
                case 1747842:
                    value = Long.decode(StringDecoder.decodeString("RumSPQas98CqAYNP3CdvlM5"));
                    if (DexFlagHolder.maskKey() >= 0) {
                        state = StringDecoder.hashOf("\u06e3\u06e4");
                        continue;
                    }
                    state = 1380993 + DexStateHolder.key * DexCounterHelper.key;
                    continue;
                // Control falls into the next case only when DexStateHolder.maskKey() is negative.
                case 1749635:
                    if (DexStateHolder.maskKey() >= 0) {
                        state = DexStateHolder.key <= 0 ? DexStateHolder.hashOf("\u06e5\u06e1\u06e3")
                                : DexKeyHolder.key - DexStateHolder.key + 1749099;
                        continue;
                    }
                    // falls through
                case 1751623:
                    // A negative quotient jumps straight to a computed state. Otherwise
                    // StringDecoder.maskKey() is called, its result is dropped, and the next state
                    // comes from a hashed string.
                    if (DexCounterHelper.key / (StringDecoder.key % -4313) < 0) {
                        state = StringDecoder.key * StringDecoder.key + 1676894;
                        continue;
                    }
                    StringDecoder.maskKey();
                    next = "\u06e7\u06df\u06df";
                    break;
                // The only normal exit from the constructor's loop.
                case 1752519:
                    return;
                // A state that matches no case re-enters the switch with the same value.
                default:
                    continue;
            }
            state = DexStateHolder.hashOf(next);
        }
    }

    public static short[] getTable() {
        // values receives table and result is what the method finally returns; both start null.
        int state = DexStateHolder.hashOf("\u06df\u06e5\u06df");
        short[] values = null;
        short[] result = null;
        while (true) {
            String next;
            String target;
            switch (state) {
                case 56383:
                    values = table;
                    next = "\u06df\u06e2\u06df";
                    break;
                // Both branches copy values into result. They differ only in the next state and
                // the extra maskKey() call.
                case 1746780:
                    if (DexFlagHolder.key >= 0) {
                        DexCounterHelper.maskKey();
                        state = DexKeyHolder.hashOf("\u06e5\u06e0\u06e1");
                        result = values;
                        continue;
                    }
                    state = DexStateHolder.hashOf("\u06e3\u06e8\u06e4");
                    result = values;
                    continue;
                // x % x is 0 for any nonzero key, so with DexKeyHolder.key at 5 the next state is
                // exactly 1746873.
                case 1746785:
                    state = DexKeyHolder.key % DexKeyHolder.key + 1746873;
                    continue;
                case 1746873:
                    // Only a negative DexCounterHelper.maskKey() can lead to overwriting
                    // DexKeyHolder.key with 70, which changes every later state derived from it.
                    if (DexCounterHelper.maskKey() < 0) {
                        if (DexStateHolder.key + (DexKeyHolder.key | 0x1bbc) <= 0) {
                            DexKeyHolder.key = 70;
                            next = "\u06e2\u06e2\u06e0";
                            break;
                        }
                        state = StringDecoder.key % DexKeyHolder.key + 56658;
                        continue;
                    }
                    state = (DexFlagHolder.key ^ DexKeyHolder.key) + 1754563;
                    continue;
                // Both branches clear result, so if the return case follows, the method returns
                // null.
                case 1746940:
                    if (DexCounterHelper.key + (DexKeyHolder.key ^ 0x265b) >= 0) {
                        StringDecoder.maskKey();
                        state = StringDecoder.hashOf("\u06df\u06e2\u06df");
                        result = null;
                        continue;
                    }
                    target = "\u06e8\u06e4\u06e1";
                    result = null;
                    state = DexStateHolder.hashOf(target);
                    continue;
                case 1749664:
                case 1751498:
                    if (DexStateHolder.maskKey() >= 0) {
                        DexCounterHelper.maskKey();
                        target = "\u06e8\u06e2\u06e3";
                        state = DexStateHolder.hashOf(target);
                        continue;
                    }
                    state = DexFlagHolder.key * DexCounterHelper.key + 1998633;
                    continue;
                // Returns whatever result holds at this point, either the table reference or null.
                case 1750815:
                    return result;
                case 1752486:
                    state = (DexFlagHolder.key ^ DexKeyHolder.key) + 1754563;
                    continue;
                case 1755339:
                    state = DexFlagHolder.key - (StringDecoder.key ^ 0x1b7a) <= 0
                            ? DexFlagHolder.hashOf("\u06e4\u06df\u06e5")
                            : StringDecoder.hashOf("\u06df\u06e7\u06e4");
                    continue;
                case 1755493:
                    target = "\u06e2\u06e2\u06e0";
                    state = DexStateHolder.hashOf(target);
                    continue;
                default:
                    continue;
            }
            state = DexKeyHolder.hashOf(next);
        }
    }

    static {
        // Runs during class initialization, before any outside code can construct the class or
        // call getTable.
        int state = StringDecoder.hashOf("\u06df\u06e0\u06e5");
        while (true) {
            switch (state) {
                case 1746724:
                    // Fills table, which getTable reads when case 1754505 runs.
                    table = new short[]{1419, 1434, 1429, 1436, 1431, 1438};
                    if (DexKeyHolder.key / (DexStateHolder.key * -8439) != 0) {
                    }
                    state = DexCounterHelper.hashOf("\u06e7\u06e3\u06e5");
                    continue;
                case 1749856:
                    // The sign of the remainder decides between a hashed next state and one
                    // computed from two holder keys.
                    if (DexStateHolder.key % (DexCounterHelper.key - 6040) <= 0) {
                        DexCounterHelper.maskKey();
                        state = DexKeyHolder.hashOf("\u06e1\u06e5\u06e8");
                        continue;
                    }
                    state = DexStateHolder.key * DexFlagHolder.key + 1984116;
                    continue;
                case 1754379:
                    // This break leaves only the switch. The break after the switch then ends the
                    // while loop and with it the initializer.
                    break;
                case 1754505:
                    // Passes the table from getTable, offset 0, a length obtained by XOR on
                    // DexFlagHolder.key, and index 1531 to DexCounterHelper.decodeShorts. The
                    // result goes to DexStateHolder.store. If getTable returns null here, that
                    // null is what decodeShorts receives.
                    DexStateHolder.store(DexCounterHelper.decodeShorts(getTable(), 0,
                            DexFlagHolder.key ^ 0xfffffe69, 1531));
                    if (DexFlagHolder.key % (DexFlagHolder.key ^ 0xfffff93b) >= 0) {
                        // Resets DexKeyHolder.key to 2, then restarts from the hash of the
                        // initializer's starting string.
                        DexKeyHolder.key = 2;
                        state = DexFlagHolder.hashOf("\u06df\u06e0\u06e5");
                        continue;
                    }
                    state = DexStateHolder.key % StringDecoder.key + 1754337;
                    continue;
                default:
                    continue;
            }
            break;
        }
    }

    /**
     * Declared native, so the bodies come from a loaded native library. Calling one before that
     * library is loaded throws UnsatisfiedLinkError.
     */
    public static native void classesInit0(int value);
    public static native void classes2Init0(int value);
    public static native void classes3Init0(int value);
    public static native void classes4Init0(int value);
    public static native void classes5Init0(int value);
    public static native void classes6Init0(int value);
    public static native void classes7Init0(int value);
    public static native void classes8Init0(int value);
}
