/*
 * Value object for one danmaku, built only through DanmakuBuilder because its constructor is
 * private. Fields left unset keep their defaults: position 1, text size 12 and color "#FFFFFF".
 * Text defaults to null, and sendDanmaku drops entries with null text.
 */
package com.welsalio.short_video.danmaku;

public class Danmaku {
    private String text;
    private int position=1;
    private int textSize=12;
    private String color="#FFFFFF";

    private Danmaku() {
    }

    public String getText() {
        return text;

    }

    public int getPosition() {
        return position;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getColor() {
        return color;
    }


    public static class DanmakuBuilder {
        private Danmaku item;

        public DanmakuBuilder() {
            item = new Danmaku();
        }

        public DanmakuBuilder setPosition(int position) {
            item.position = position;
            return this;
        }

        public DanmakuBuilder setTextSize(int textSize) {
            item.textSize = textSize;
            return this;
        }

        public DanmakuBuilder setColor(String color) {
            item.color = color;
            return this;
        }

        public DanmakuBuilder setText(String text) {
            item.text=text;
            return this;
        }

        /**
         * Returns the builder's single instance, so setters called after build still change the
         * object already handed out.
         */
        public Danmaku build(){
            return item;
        }

    }


}
