/*
 * A TextView that draws with an icon font loaded once from the app's assets and shared by all
 * instances. Every constructor calls init, which applies the cached typeface and turns off font
 * padding.
 */
package com.cylebex.common.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class IconFontTextView extends AppCompatTextView {

	public IconFontTextView(Context context) {
		super(context);
		init(context);
	}

	public IconFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public IconFontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	public final void init(Context context) {
		Typeface iconFont = IconFontTypeFace.getTypeface(context);
		setTypeface(iconFont);
		setIncludeFontPadding(false);
	}

	/**
	 * decorate singleton for icon font
	 */
	public static class IconFontTypeFace {
		public static Typeface typeface;
		/**
		 * Synchronized, so concurrent first calls load the font once. A failed load is printed and
		 * leaves typeface null, so the next call tries again.
		 */
		public synchronized static Typeface getTypeface(Context context) {
			if (typeface == null) {
				try{
					typeface = Typeface.createFromAsset(context.getAssets(),
							"fonts/iconfont.ttf");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return typeface;
		}

		/**
		 * Only drops the cache: views already using the typeface keep it, and the next getTypeface
		 * loads a fresh one.
		 */
		public synchronized static void clearTypeface() {
			typeface = null;
		}
	}


}
