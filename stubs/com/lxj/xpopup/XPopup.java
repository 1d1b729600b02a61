// Stand-in for XPopup (com.lxj.xpopup): builds the Dialog-based loading popup.
package com.lxj.xpopup;

import android.content.Context;
import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean back = true, outside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean value) {
            back = value;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean value) {
            outside = value;
            return this;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView view = new LoadingPopupView(context);
            view.setCancelable(back);
            view.setCanceledOnTouchOutside(outside);
            view.setTitle(title);
            return view;
        }
    }
}
