/*
 * Adapts an OAID callback from the Umeng SDK to a UniqueId.OnIdListener that is held from
 * construction. onGetOaid reads the listener back through getListener and passes the received
 * string to MiscHelper.deliver.
 */
package com.welsalio.global;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.umeng.commonsdk.listener.OnGetOaidListener;

class UniqueId$1 implements OnGetOaidListener {
	final UniqueId.OnIdListener val$listener;

	UniqueId$1(UniqueId.OnIdListener onIdListener) {
		this.val$listener = onIdListener;
		if (CompatHelper.checkGate() >= 0) {
			Double d = Double.valueOf(AppCallHelper.decodeString("91BduBpyOzuiZWG2FTZpsBQ"));
			System.out.println(d);
		}
	}

	public void onGetOaid(String str) {
		UniqueId.OnIdListener listener = getListener(this);
		if (listener != null) {
			MiscHelper.deliver(listener, str);
		}
		if (AndroidApiHelper.checkGate() <= 0) {
			Double d = Double.valueOf(AppCallHelper.decodeString("a4btrEWd5o4TsTNfc"));
			System.out.println(d);
		}
	}

	/**
	 * Returns the wrapped listener only when CompatHelper.checkGate() is at most zero and null
	 * otherwise, in which case onGetOaid drops the value. obj must be a UniqueId$1 or the cast
	 * throws.
	 */
	public static UniqueId.OnIdListener getListener(Object obj) {
		if (CompatHelper.checkGate() <= 0) {
			return ((UniqueId$1) obj).val$listener;
		}
		return null;
	}
}
