/*
 * Adds a splash overlay on top of the Unity player after all of MainActivity's SDK setup has run.
 * onCreate adds a full-screen tinted View and, if the named drawable exists, an ImageView holding
 * the decoded icon; colour, alpha and icon name come from string resources. GetSplashInfo parses
 * entries from the SplashConfig.xml asset, and SetSplashContent reapplies one entry to the
 * existing views. HideSplash removes both views on the main thread and recycles the icon bitmap.
 * The view, iconView and displayMetrics fields are shared by these methods, so SetSplashContent
 * only succeeds between onCreate and HideSplash.
 */
package com.belsatec.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belsatec.sdks.utils.ConfigUtils;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class SplashActivity extends MainActivity {
	private static final String TAG = "MainActivity";
	/**
	 * Null until onCreate finds the icon drawable, if it is never found, and again after
	 * HideSplash.
	 */
	private ImageView iconView = null;
	private View view = null;
	/**
	 * Filled in onCreate with the display size in pixels; SetSplashContent uses it to size the
	 * background view.
	 */
	private DisplayMetrics displayMetrics = null;

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);

		MultiDex.install(this);
	}

	/**
	 * Recycles only a BitmapDrawable whose bitmap is not already recycled; null views and other
	 * drawables are left alone. The view still points at the recycled bitmap, so it must get a new
	 * image or be detached before it draws again.
	 */
	public static void ReleaseImageViewResouce(ImageView imageView) {
		if (imageView == null)
			return;
		Drawable drawable = imageView.getDrawable();
		if (drawable != null && drawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			Bitmap bitmap = bitmapDrawable.getBitmap();
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
	}

	public ArrayList<SplashItemInfo> GetSplashInfo() {
		String config = ConfigUtils.getAssetConfig(this, "SplashConfig.xml");
		XmlPullParser xmlParser = Xml.newPullParser();
		ArrayList<SplashItemInfo> splashItemInfos = new ArrayList<SplashItemInfo>();
		try {
			StringReader stringReader = new StringReader(config);
			xmlParser.setInput(stringReader);
			int evtType = xmlParser.getEventType();
			// Pulls parser events until END_DOCUMENT; only a START_TAG named SplashItem produces
			// an entry.
			while (evtType != XmlPullParser.END_DOCUMENT) {
				switch (evtType) {
				case XmlPullParser.START_DOCUMENT:// 文档开始事件,可以进行xml头标签的解析
					break;
				case XmlPullParser.START_TAG:// 元素开始事件，可以进行xml元素属性的解析
					String name = xmlParser.getName();
					switch (name) {
					case "SplashItem":
						SplashItemInfo splashItemInfo = new SplashItemInfo();
						// Attributes are read by position, not by name: 0 is the drawable name, 1
						// the colour, 2 the alpha. For example, icon="logo" color="#000000"
						// alpha="0.8" gives logo's resource id, black and 0.8. An unknown drawable
						// name gives id 0, which SetSplashContent later rejects.
						splashItemInfo.SplashIcon = getResources().getIdentifier(xmlParser.getAttributeValue(0),
								"drawable", getPackageName());
						// A bad colour or alpha throws and ends the whole parse; entries already
						// added are kept.
						splashItemInfo.BlackColor = Color.parseColor(xmlParser.getAttributeValue(1));
						splashItemInfo.BlackAlpha = Float.parseFloat(xmlParser.getAttributeValue(2));
						splashItemInfos.add(splashItemInfo);
						break;
					default:
						break;
					}
					break;
				case XmlPullParser.END_TAG:// 元素结束事件，可以做一个生成对象的操作

					break;
				case XmlPullParser.END_DOCUMENT:// 文档结束事件
					break;
				default:
					break;
				}
				evtType = xmlParser.next();
			}
			stringReader.close();
		} catch (Exception e) {
			// On any error the list is still returned, holding the entries read so far, which may
			// be none.
			Log.e(TAG, "xml解析错误" + e.toString());
		}
		return splashItemInfos;
	}

	public void HideSplash() {
		// Posting to the main looper lets callers on other threads hide the splash, since views
		// may only be changed on the UI thread.
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (iconView != null) {

					// Removed from mUnityPlayer first; if the view then still has a parent, it is
					// detached from that one too.
					mUnityPlayer.removeView(iconView);

					ViewGroup viewGroup = (ViewGroup) iconView.getParent();

					if (viewGroup != null) {
						viewGroup.removeView(iconView);
					}

					// The bitmap is recycled only after the view is detached, so it is not drawn
					// after recycling.
					SplashActivity.ReleaseImageViewResouce(iconView);

				}

				if (view != null) {

					mUnityPlayer.removeView(view);

					ViewGroup viewGroup = (ViewGroup) view.getParent();

					if (viewGroup != null) {
						viewGroup.removeView(view);
					}

				}
				// With both fields null, later SetSplashContent calls return false and a repeated
				// HideSplash skips removal.
				iconView = null;
				view = null;
			}
		});

	}

	public boolean SetSplashContent(SplashItemInfo splashItemInfo) {
		// False before onCreate, after HideSplash, or for a null entry.
		if (splashItemInfo == null || view == null || iconView == null) {
			return false;
		}

		view.setBackgroundColor(splashItemInfo.BlackColor);
		view.setAlpha(splashItemInfo.BlackAlpha);
		view.setMinimumHeight(displayMetrics.heightPixels);
		view.setMinimumWidth(displayMetrics.widthPixels);

		// Id 0 means no drawable was found. By then the colour and alpha are already applied, so
		// false still leaves the background changed.
		if (splashItemInfo.SplashIcon != 0) {

			// The old bitmap is recycled before the new one is decoded and set.
			ReleaseImageViewResouce(iconView);
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), splashItemInfo.SplashIcon);
			// 将资源转化为Bitmap
			iconView.setImageBitmap(bitmap);
			// 获取原始的宽高
			int height = iconView.getDrawable().getIntrinsicHeight();
			int width = iconView.getDrawable().getIntrinsicWidth();
			// 缩放比例
			if (displayMetrics.widthPixels >= displayMetrics.heightPixels) {
				// When width is at least height, the icon keeps its natural size.
				iconView.setScaleX(1.0f);
				iconView.setScaleY(1.0f);
			} else {
				iconView.setScaleX(1.0f);
				// In portrait the icon is squashed vertically by width over height; for example,
				// 1080x1920 gives 0.5625.
				iconView.setScaleY(displayMetrics.widthPixels / (displayMetrics.heightPixels * 1.0f));
			}
		} else {
			return false;
		}
		return true;
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs MainActivity's SDK listener setup and init before any splash view is
		// built.
		super.onCreate(savedInstanceState);

		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		String corlorStr = getResources().getString(R.string.SplashBlackColor);
		String alphaStr = getResources().getString(R.string.SplashBlackAlpha);
		String iconStr = getResources().getString(R.string.SplashIcon);
		int corlor = 0;
		float alpha = 0;
		
		Log.i(TAG, "corlor=" + corlorStr + "|alpha=" + alphaStr + "|icon=" + iconStr);
		// ------ Splash View -----
		corlor = Color.parseColor(corlorStr);
		// Both resources must parse: the colour as #RRGGBB, #AARRGGBB or a named colour, the alpha
		// as a float from 0 (transparent) to 1 (opaque). Nothing catches a parse error, so it
		// propagates out of onCreate.
		alpha = Float.parseFloat(alphaStr);
		view = new View(this);
		view.setBackgroundColor(corlor);
		view.setAlpha(alpha);
		view.setMinimumHeight(displayMetrics.heightPixels);
		view.setMinimumWidth(displayMetrics.widthPixels);
		// Added before iconView, so the icon is drawn on top of the colour layer.
		mUnityPlayer.addView(view);

		int drawableId = getResources().getIdentifier(iconStr, "drawable", getPackageName());// 通过资源名称获取资源id
		// Without the drawable, iconView stays null and only the colour layer is shown.
		if (drawableId != 0) {
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableId);
			iconView = new ImageView(this);
			// 将资源转化为Bitmap
			iconView.setImageBitmap(bitmap);
			// 获取原始的宽高
			int height = iconView.getDrawable().getIntrinsicHeight();
			int width = iconView.getDrawable().getIntrinsicWidth();
			// 缩放比例
			if (displayMetrics.widthPixels >= displayMetrics.heightPixels) {
				iconView.setScaleX(1.0f);
				iconView.setScaleY(1.0f);
			} else {
				iconView.setScaleX(1.0f);
				iconView.setScaleY(displayMetrics.widthPixels / (displayMetrics.heightPixels * 1.0f));
			}
			mUnityPlayer.addView(iconView);
		}

	}

}
