package com.welsalio.videocontroller.component;

/**
 * The play-kernel choice; PlayCoreAdapter lists its options.
 */
public class SelectPlayCoreView {

    /**
     * One kernel entry, shown as name followed by description.
     */
    public static class SpeedOption {
        public String name;
        public String description;
    }
}
