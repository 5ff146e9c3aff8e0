package net.melsafen.building.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the digits typed into an EditText grouped in thousands, as formatAmount shows them.
 */
public class ThousandsWatcher implements TextWatcher {

	private final EditText editText;

	public ThousandsWatcher(EditText editText) {
		this.editText = editText;
	}

	/**
	 * The amount that the digits of the text make, in any script; other characters are skipped.
	 */
	public static long parse(CharSequence text) {
		long amount = 0;
		for (int i = 0; i < text.length(); i++) {
			int digit = Character.digit(text.charAt(i), 10);
			if (digit >= 0)
				amount = amount * 10 + digit;
		}
		return amount;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 0)
			return;
		String grouped = UiUtils.formatAmount(parse(s));
		if (!grouped.equals(s.toString())) {
			editText.removeTextChangedListener(this);
			s.replace(0, s.length(), grouped);
			editText.addTextChangedListener(this);
		}
	}
}
