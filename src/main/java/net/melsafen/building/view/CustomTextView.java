/*
 * TextView that sets the app typeface in each constructor, bold only when the raw
 * android:textStyle string equals "0x1".
 */
package net.melsafen.building.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import net.melsafen.building.ManyarApp;

public class CustomTextView extends TextView {

	/**
	 * Starts as an empty string, so the no-attribute constructor gets the regular face.
	 * readTextStyle may replace it with null, which the check in applyTypeface handles.
	 */
	private String textStyle = "";

	public CustomTextView(Context context) {
		super(context);
		applyTypeface();
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Must run before applyTypeface, which reads the field that this call sets.
		readTextStyle(attrs);
		applyTypeface();
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readTextStyle(attrs);
		applyTypeface();
	}

	private void applyTypeface() {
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
