package net.melsafen.text;

/**
 * Shows numbers in Persian digits.
 */
public class NumberFormatter {

	// Each ASCII digit becomes its Persian digit; every other character is kept
	public static String format(String text) {
		StringBuilder sb = new StringBuilder(text);
		for (int i = 0; i < sb.length(); i++) {
			char c = sb.charAt(i);
			if (c >= '0' && c <= '9')
				sb.setCharAt(i, (char) ('\u06F0' + c - '0'));
		}
		return sb.toString();
	}
}
