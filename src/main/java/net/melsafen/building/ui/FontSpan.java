/*
 * Text span that draws and measures text in a given Typeface instead of looking one up by family
 * name. Draw and measure both go through the same routine, so laid-out widths match what is drawn.
 */
package net.melsafen.building.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class FontSpan extends TypefaceSpan {

	private final Typeface typeface;

	public FontSpan(String family, Typeface type) {
		super(family);
		typeface = type;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		applyTypeface(ds, typeface);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		applyTypeface(paint, typeface);
	}

	// Fakes the bold and italic styles the new typeface lacks
	private static void applyTypeface(Paint paint, Typeface tf) {
		int oldStyle;

		Typeface old = paint.getTypeface();
		if (old == null) {
			oldStyle = Typeface.NORMAL;
		} else {
			oldStyle = old.getStyle();
		}

		// Example: an old BOLD_ITALIC style with a NORMAL typeface gives fake = BOLD|ITALIC, so
		// both effects are simulated. A BOLD typeface leaves only ITALIC to simulate.
		int fake = oldStyle & ~tf.getStyle();

		if ((fake & Typeface.BOLD) != 0) {
			paint.setFakeBoldText(true);
		}

		if ((fake & Typeface.ITALIC) != 0) {
			// A skew of -0.25 slants glyphs to the right, like italic.
			paint.setTextSkewX(-0.25f);
		}

		paint.setTypeface(tf);

	}
}
