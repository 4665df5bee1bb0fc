/*
 * Keeps at most one indeterminate, cancelable progress dialog through a shared singleton. A show
 * call while a dialog is held does nothing, so the message and cancel listener of the first call
 * win. hideWaitDialog dismisses the dialog and clears the reference, so the next show creates a
 * new one.
 */
package com.belsatec.sdks.impl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class WaitDialog
{
	private static WaitDialog instance = null;
	private ProgressDialog progressDialog = null;
	
	public static WaitDialog getInstance() {

		if (instance == null) {
			instance = new WaitDialog();
		}

		return instance ;
	}
	
	public void hideWaitDialog(Activity context)  
	{
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	public void showWaitDialog(Activity context, String message)
	{
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setIndeterminate(true);
			// Cancelling dismisses the dialog but leaves progressDialog set, so later show calls
			// stay suppressed until hideWaitDialog runs.
			progressDialog.setCancelable(true);
			progressDialog.setMessage(message);
			progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {

				}
			});
			progressDialog.show();
		}
	}
	
	public void  showWaitDialog(Activity context, String message, DialogInterface.OnCancelListener cancelListener)
	{
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);
			progressDialog.setMessage(message);
			progressDialog.setOnCancelListener(cancelListener);
			progressDialog.show();
		}
	}
}
