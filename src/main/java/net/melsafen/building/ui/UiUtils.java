/*
 * Static helpers for screens: dp conversion, app version lookup, styled and formatted text, popup
 * menus in the app font, and animated visibility changes. Others map service error codes to
 * messages, compute SHA-1 hex digests, and give labels and icons for building categories. Several
 * read resources through ManyarApp.me, so the application object must already exist.
 */
package net.melsafen.building.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import net.melsafen.building.ManyarApp;
import net.melsafen.building.client.R;
import net.melsafen.building.json.SonBuilding;
import net.melsafen.building.view.ManyarTypefaceSpan;
import net.melsafen.date.LocaleDateFormat;
import net.melsafen.text.NumberFormatter;

public class UiUtils {
	public static int dpToPx(int dp) {
		DisplayMetrics displayMetrics = ManyarApp.me.getResources().getDisplayMetrics();
		// Truncates toward zero. For example, 3 dp at density 1.5 is 4.5, which returns 4.
		return (int) (dp * displayMetrics.density);
	}

	public static int getAppVersionCode(Context context) {
		try {
			PackageInfo packInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			return packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// -1 marks a package the PackageManager cannot find.
			return -1;
		}
	}

	public static CharSequence createStyledText(String text) {
		Spannable spannable = new SpannableString(text);
		// EXCLUSIVE_EXCLUSIVE keeps text later inserted at either end outside the span.
		spannable.setSpan(new ManyarTypefaceSpan(), 0, spannable.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spannable;
	}

	// Negative amounts are shown in parentheses
	public static String formatAmount(long amount) {
	    NumberFormat formatter;
	    if (amount < 0) {
            formatter = new DecimalFormat("(###,###,###,###)");
        } else {
            formatter = new DecimalFormat("###,###,###,###");
        }
		// The pattern shows the sign, so only the absolute value is formatted. For example,
		// -1234567 becomes (1,234,567) before NumberFormatter.format is applied.
		return NumberFormatter.format(formatter.format(Math.abs(amount)));
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static void setTranslucentStatus(Activity activity) {
		// The flag exists only from KitKat onward; on older versions the window is left unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	public static void attachThousandsWatcher(Activity activity, int... viewIds) {
		for (int viewId : viewIds) {
			EditText amount = activity.findViewById(viewId);
			// Each listed id must name an EditText in the activity's layout, and each view gets
			// its own ThousandsWatcher bound to it.
			amount.addTextChangedListener(new ThousandsWatcher(amount));
		}
	}

	public static void showPopupMenu(Context context, View anchor, int menuResId,
			PopupMenu.OnMenuItemClickListener l) {

		final PopupMenu popupMenu = new PopupMenu(context, anchor);
		popupMenu.setOnMenuItemClickListener(l);
		popupMenu.getMenuInflater().inflate(menuResId, popupMenu.getMenu());
		// The font is applied as a span on each item title, so the titles are restyled after the
		// menu is inflated.
		for (int i = 0; i < popupMenu.getMenu().size(); i++) {
			applyMenuFont(popupMenu.getMenu().getItem(i));
		}
		popupMenu.show();
	}

	public static void showErrorMessage(Context context, View view, Boolean show,
			Integer errorRc) {
		// The frame is shown or hidden even without a code; its text is set only when errorRc is
		// non-null.
		setVisibilityAnimated(view, show ? View.VISIBLE : View.GONE);

		// view must contain frameError, and that frame must contain textError.
		TextView vErrorTextView = view.findViewById(R.id.frameError).findViewById(
				R.id.textError);
		if (vErrorTextView != null && errorRc != null) {
			// 98 and 99 are the codes ApiClient produces when there is no response and when a
			// reply is empty or unreadable. Any other code shows the error_number text followed by
			// the number, e.g. "... 404".
			switch (errorRc) {
			case 500:
				vErrorTextView.setText(R.string.failed_service);
				break;
			case 503:
				vErrorTextView.setText(R.string.failed_temp_down);
				break;
			case 190:
				vErrorTextView.setText(R.string.gateway_not_found);
				break;
			case 98:
				vErrorTextView.setText(R.string.failed_connect);
				break;
			case 401:
				vErrorTextView.setText(R.string.failed_download_401);
				break;
			case 99:
				vErrorTextView.setText(R.string.failed_empty_result);
				break;
			default:
				vErrorTextView.setText(context.getString(R.string.error_number) + " " + errorRc);
			}
		}
	}

	private static void applyMenuFont(MenuItem mi) {
		CharSequence title = mi.getTitle();
		SpannableString newTitle = new SpannableString(title);
		// INCLUSIVE_INCLUSIVE lets text later added at either end take the font too.
		newTitle.setSpan(new FontSpan("", ManyarApp.getTypeface()), 0, newTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		mi.setTitle(newTitle);
	}

	public static void setVisibilityAnimated(final View view, final int visibility) {
		// Only a real change is animated; setting the visibility the view already has does
		// nothing.
		if (view.getVisibility() != visibility) {
			if (visibility == View.VISIBLE)
				view.setAnimation(AnimationUtils.loadAnimation(view.getContext(),
						R.anim.fast_fade_in));
			else
				view.setAnimation(AnimationUtils.loadAnimation(view.getContext(),
						R.anim.fast_fade_out));

			view.setVisibility(visibility);
		}
	}

	public static float[] toFloatArray(double[] items) {
		// null in gives null out. Values beyond float range become infinity, and all values lose
		// precision to float.
		if (items == null)
			return null;
		float[] ret = new float[items.length];
		for (int i = 0; i < items.length; i++) {
			ret[i] = (float) items[i];
		}
		return ret;
	}

	public static String formatMonth(long millis) {
		// Builds a new formatter on each call, showing year and month only.
		return new LocaleDateFormat("yyyy/MM").format(millis);
	}

	public static String sha1Hex(String text) {
		String ret = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA1");
			// getBytes uses the platform default charset, which is UTF-8 on Android.
			byte[] digestBytes = digest.digest(text.getBytes());
			// %040x pads with zeros to 40 hex digits, restoring the leading zero bytes that
			// BigInteger drops. A digest whose first byte is zero still gives 40 characters.
			ret = String.format("%040x", new BigInteger(1, digestBytes));
		} catch (NoSuchAlgorithmException e) {
		}
		// null is returned only if SHA1 is unavailable.
		return ret;
	}

	public static int getCategoryIcon(String bcCategory) {
		if (SonBuilding.COMPLEX.equals(bcCategory))
			return R.drawable.ic_complex;
		else if (SonBuilding.EDARITEJARI.equals(bcCategory))
			return R.drawable.ic_edaritejari;
		else if (SonBuilding.MASKOONI.equals(bcCategory))
			return R.drawable.ic_maskooni;
		else if (SonBuilding.SHAHRAKMASKOONI.equals(bcCategory))
			return R.drawable.ic_shahrakmaskooni;
		else if (SonBuilding.SHAHRAKVILAEI.equals(bcCategory))
			return R.drawable.ic_shahrakvilai;
		// 0 means no icon, for an unknown or null category.
		return 0;
	}

	public static String getCategoryName(String bcCategory) {
		if (SonBuilding.COMPLEX.equals(bcCategory))
			return ManyarApp.me.getString(R.string.complex);
		else if (SonBuilding.EDARITEJARI.equals(bcCategory))
			return ManyarApp.me.getString(R.string.edaritejari);
		else if (SonBuilding.MASKOONI.equals(bcCategory))
			return ManyarApp.me.getString(R.string.maskooni);
		else if (SonBuilding.SHAHRAKMASKOONI.equals(bcCategory))
			return ManyarApp.me.getString(R.string.shahrakmaskooni);
		else if (SonBuilding.SHAHRAKVILAEI.equals(bcCategory))
			return ManyarApp.me.getString(R.string.shahrakvilai);

		// An unknown or null category gives an empty name.
		return "";
	}

	/**
	 * Uses the same first-letter rule as AccountHelper.addAccount: a name starting with lowercase
	 * r is a resident, anything else an owner. A blank name throws.
	 */
	public static String getOwnershipLabel(String userName) {
		return userName.trim().substring(0, 1).equals("r") ? ManyarApp.me
				.getString(R.string.resident) : ManyarApp.me.getString(R.string.owner);
	}
}
