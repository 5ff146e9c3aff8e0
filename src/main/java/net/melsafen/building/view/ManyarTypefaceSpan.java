package net.melsafen.building.view;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import net.melsafen.building.ManyarApp;

/**
 * Text span that puts the app typeface on the paint for both measuring and drawing, so spanned
 * text is laid out and rendered alike.
 */
public class ManyarTypefaceSpan extends MetricAffectingSpan {

	public ManyarTypefaceSpan() {
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		
		ds.setTypeface(ManyarApp.getAppTypeface());
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		paint.setTypeface(ManyarApp.getAppTypeface());
	}
}
