// Stand-in for Glide (com.bumptech.glide): entry point handing out a RequestManager for a Context.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
