/*
 * Lazily created singleton that shows a short toast with the given text on the supplied context;
 * it keeps no state of its own.
 */
package com.belsatec.sdks.impl;

import android.content.Context;
import android.widget.Toast;

public class ToastText {
	private static ToastText instance = null;
	
	public static ToastText getInstance() {
		if(instance == null) {
			instance = new ToastText();
		}
		
		return instance;
	}
	
	public void toastText(Context context, String text) {
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		toast.show();
	}
}
