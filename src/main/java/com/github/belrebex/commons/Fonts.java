/*
 * Walks a view tree depth first and puts one typeface on every TextView in it. The typeface is
 * loaded once from the app's assets, and nested groups are handled by recursion.
 */
package com.github.belrebex.commons;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Fonts {

	/** Sets the font from assets on every TextView in the tree. */
	public static void setFontToAllViews(AssetManager assets, String font, ViewGroup group) {
		setFont(Typeface.createFromAsset(assets, font), group);
	}

	private static void setFont(Typeface typeface, ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			// A TextView is never searched for children, and a view that is neither a TextView nor
			// a group is skipped. Subclasses such as CheckBox count as TextViews and get the font
			// too.
			if (child instanceof TextView) {
				((TextView) child).setTypeface(typeface);
			} else if (child instanceof ViewGroup) {
				setFont(typeface, (ViewGroup) child);
			}
		}
	}
}
