/*
 * Static helpers that style a TextView: typefaces loaded from the assets font folder and kept in a
 * shared cache keyed by file name, plus text size, shadow and color. A color of 0 means "no
 * change" in each color and shadow method, so passing 0 leaves the view as it was.
 */
package com.zalletia.lockscreen.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import com.zalletia.lockscreen.R;

import java.util.HashMap;
import java.util.Map;

public class FontHelper {
	
	/**
	 * Shared by all callers and never evicted; the HashMap is read and written without locking.
	 */
	public static Map<String, Typeface> typefaceCache = new HashMap<String, Typeface>();
	public static void setTypeface(String fileName, TextView textView) {
		Context context = textView.getContext();
		if(typefaceCache.containsKey(fileName)) {
			textView.setTypeface(typefaceCache.get(fileName));
		} else {
			Typeface typeface;
			try {
				// The path is the folder string resource followed directly by the file name, so
				// that string needs its trailing separator.
				typeface = Typeface.createFromAsset(textView.getContext().getAssets(), context.getString(R.string.assets_fonts_folder)+fileName);
			} catch (Exception e) {
				// A font that fails to load is logged and not cached, so the next call tries the
				// asset again and the view keeps its current typeface.
				Log.v(context.getString(R.string.app_name), String.format(context.getString(R.string.typeface_not_found), fileName));
				return;
			}
			typefaceCache.put(fileName, typeface);
			textView.setTypeface(typeface);
		}
	}	
	
	public static void setFontSize(float fontSize, TextView v) {
		// The given size is halved: 40 becomes 20sp.
		v.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * 0.5f);
	}	
	
	public static void setFontShadow(float shadowRadius, int shadowColor, TextView v) {
		if(shadowColor != 0) {
			// The blur radius is twice the given radius and the shadow is shifted 3px up. A color
			// of 0 skips the shadow.
			v.setShadowLayer(shadowRadius * 2f, 0, -3, shadowColor);
		}
	}	
	
	public static void setFontColor(boolean removeShadow, int color, TextView v) {
		if(color != 0) {
			if (removeShadow) {
				// A zero radius clears any existing shadow before the color is applied.
				v.setShadowLayer(0, 0, 0, color);
			}
			setFontColor(color, v);
		}
	}	
	
	public static void setFontColor(int color, TextView v) {
		if(color != 0) {
			v.setTextColor(color);
		}
	}

}
