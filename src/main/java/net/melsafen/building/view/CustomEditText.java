/*
 * EditText whose constructors set the app-wide typeface once, after the superclass has applied its
 * XML attributes.
 */
package net.melsafen.building.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import net.melsafen.building.ManyarApp;

/**
 * 
 * EditText that uses the app typeface, bold when textStyle is "0x1".
 * 
 */
public class CustomEditText extends EditText {

	private String textStyle;

	public CustomEditText(Context context) {
		super(context);
		// With no AttributeSet, textStyle stays null and the regular face is used.
		applyTypeface();
	}

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Must run before applyTypeface, which reads the field that this call sets.
		readTextStyle(attrs);
		applyTypeface();
	}

	public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readTextStyle(attrs);
		applyTypeface();
	}

	private void applyTypeface() {
		// Compares the raw attribute string, so any value other than "0x1" gets the regular face.
		if (textStyle != null && textStyle.equals("0x1")) {
			setTypeface(ManyarApp.getAppTypeface(), Typeface.BOLD);
		} else {
			setTypeface(ManyarApp.getAppTypeface());
		}

	}

	private void readTextStyle(AttributeSet attrs) {
		textStyle = attrs.getAttributeValue(
				"http://schemas.android.com/apk/res/android", "textStyle");
	}

}
