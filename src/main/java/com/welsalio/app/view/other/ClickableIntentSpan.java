/*
 * Text span that, when clicked, starts the targetClass activity from the stored context and copies
 * the optional extras into the intent. It draws its text in one fixed color.
 */
package com.welsalio.app.view.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.HashMap;

/**
 * 跳转链接
 */
public class ClickableIntentSpan extends ClickableSpan {

    Context context;
    Class targetClass;
    int color;
    private Bundle extras;

    private HashMap<String, Object> values = new HashMap<>();

    public ClickableIntentSpan(Context context, int color, Class targetClass) {
        this.context = context;
        this.color = color;
        this.targetClass = targetClass;
    }

    public ClickableIntentSpan(Context context, int color, Class targetClass, Bundle extras) {
        this.context = context;
        this.color = color;
        this.targetClass = targetClass;
        this.extras = extras;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, targetClass);
        // A span built without extras sends a bare intent.
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super method is not called, so ClickableSpan's link color and underline are not
        // applied, and only this color changes.
        ds.setColor(color);
    }
}
