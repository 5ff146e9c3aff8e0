/*
 * Runs under Robolectric with the real ManyarApp, so resources, layouts and the static instance
 * are available. Each test pins one display rule: the message for each error code, and Persian
 * digits with bracketed negatives in amounts. Others cover months in the Persian calendar, and the
 * table chart's header, legend colours and row tints. The rest cover how FontSpan fakes missing
 * bold and italic, bold in custom text views, the grid's column count and header span, bar-table
 * captions, and how a link's query reaches the analytics hit.
 */
package net.melsafen.building;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.melsafen.building.client.R;
import net.melsafen.building.crash.CrashReporter;
import net.melsafen.building.json.SonValue;
import net.melsafen.building.ui.FontSpan;
import net.melsafen.building.ui.UiUtils;
import net.melsafen.building.view.AutofitGridRecyclerView;
import net.melsafen.building.view.TableCell;
import net.melsafen.building.view.TableChartView;
import net.melsafen.building.view.items.BarChartHolder;
import net.melsafen.building.view.items.BarChartItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The rules that the screens rest on: error messages, amounts, months, tables, fonts, the grid and
 * screen reports.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayRulesTest {

	/**
	 * Robolectric creates the application before each test, so ManyarApp.me is already set when
	 * this field initialises.
	 */
	private final ManyarApp app = ManyarApp.me;

	@Test
	public void errorCodesShowTheirMessages() {
		View frame = LayoutInflater.from(app).inflate(R.layout.frame_error, null);
		TextView text = (TextView) frame.findViewById(R.id.textError);
		// Each pair is an error code and the string it must show; 98 means no answer and 99 an
		// empty or unreadable result, as ApiClientTest shows.
		int[][] messages = { { 500, R.string.failed_service }, { 503, R.string.failed_temp_down },
				{ 190, R.string.gateway_not_found }, { 98, R.string.failed_connect },
				{ 401, R.string.failed_download_401 }, { 99, R.string.failed_empty_result } };
		for (int[] message : messages) {
			UiUtils.showErrorMessage(app, frame, true, message[0]);
			assertEquals(app.getString(message[1]), text.getText().toString());
		}
		// A code without its own message shows the generic label followed by the number.
		UiUtils.showErrorMessage(app, frame, true, 404);
		assertEquals(app.getString(R.string.error_number) + " 404", text.getText().toString());
		assertEquals(View.VISIBLE, frame.getVisibility());
		// Passing false hides the frame, whatever the code.
		UiUtils.showErrorMessage(app, frame, false, null);
		assertEquals(View.GONE, frame.getVisibility());
	}

	@Test
	public void amountsAndMonthsShowInPersian() {
		// Negatives are shown in brackets, with comma grouping and Persian digits.
		assertEquals("(۱,۲۳۴,۵۶۷)", UiUtils.formatAmount(-1234567));
		assertEquals("۹۸۰", UiUtils.formatAmount(980));
		Locale locale = Locale.getDefault();
		try {
			// The calendar comes from the default locale, so the locale is swapped here and
			// restored in finally to keep other tests unaffected.
			Locale.setDefault(Locale.forLanguageTag("fa-IR-u-ca-persian"));
			// 21 March 2026 is the first day of the Persian year 1405
			assertEquals("۱۴۰۵/۰۱", UiUtils.formatMonth(1774094400000L));
		} finally {
			Locale.setDefault(locale);
		}
	}

	/**
	 * Builds one table row of right-aligned cells.
	 */
	private static List<TableCell> row(String... texts) {
		List<TableCell> row = new ArrayList<TableCell>();
		for (String text : texts)
			row.add(new TableCell(text, Gravity.RIGHT));
		return row;
	}

	@Test
	public void tableShowsHeaderLegendColoursAndStripes() {
		TableChartView table = new TableChartView(app);
		table.setHasLegendColorColumn(true);
		// With a legend column, the third cell holds a colour as text: -1 in the header row, then
		// Color.RED and Color.BLUE as decimal numbers.
		table.setCells(Arrays.asList(row("مبلغ", "عنوان", "-1"), row("۱۰", "آب", "" + Color.RED),
				row("۲۰", "برق", "" + Color.BLUE)));
		// three rows with a divider between each two
		assertEquals(5, table.getChildCount());
		// Header cells use grey text.
		TableRow header = (TableRow) table.getChildAt(0);
		assertEquals("عنوان", ((TextView) header.getChildAt(1)).getText().toString());
		assertEquals(Color.parseColor("#808080"), ((TextView) header.getChildAt(1)).getCurrentTextColor());
		for (int i = 1; i <= 2; i++) {
			// Data rows sit at indexes 2 and 4, with dividers at 1 and 3.
			TableRow row = (TableRow) table.getChildAt(2 * i);
			View legend = ((ViewGroup) row.getChildAt(2)).findViewById(R.id.view);
			assertEquals(i == 1 ? Color.RED : Color.BLUE, ((ColorDrawable) legend.getBackground()).getColor());
			// The first data row is tinted and the second is white.
			assertEquals(i == 1 ? 0xFFEEF3F8 : 0xFFFFFFFF, ((GradientDrawable) row.getChildAt(1)
					.getBackground()).getColor().getDefaultColor());
			// In each data row, the first column's amount is drawn in manyar_red.
			assertEquals(app.getResources().getColor(R.color.manyar_red),
					((TextView) row.getChildAt(0)).getCurrentTextColor());
		}
	}

	// Remembers fake bold, which the host's Paint does not keep
	static class BoldPaint extends TextPaint {
		/**
		 * Records the last value passed to setFakeBoldText.
		 */
		boolean fakeBold;

		@Override
		public void setFakeBoldText(boolean fakeBoldText) {
			fakeBold = fakeBoldText;
		}
	}

	@Test
	public void fontSpanFakesOnlyTheStylesTheFaceLacks() {
		BoldPaint paint = new BoldPaint();
		// The paint asks for bold italic; FontSpan's face decides which of these must be faked.
		paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));
		// A plain face lacks both styles, so bold is faked, italic becomes a -0.25 skew, and the
		// paint's typeface becomes the plain one.
		new FontSpan("", Typeface.DEFAULT).updateDrawState(paint);
		assertTrue(paint.fakeBold);
		assertEquals(-0.25f, paint.getTextSkewX(), 0);
		assertEquals(Typeface.NORMAL, paint.getTypeface().getStyle());

		paint = new BoldPaint();
		paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));
		// A bold face supplies bold itself, so only italic is faked; updateMeasureState follows
		// the same rule as updateDrawState.
		new FontSpan("", Typeface.create(Typeface.DEFAULT, Typeface.BOLD)).updateMeasureState(paint);
		assertFalse(paint.fakeBold);
		assertEquals(-0.25f, paint.getTextSkewX(), 0);

		paint = new BoldPaint();
		paint.setTypeface(Typeface.DEFAULT);
		// A paint that asks for no style gets nothing faked.
		new FontSpan("", Typeface.DEFAULT).updateDrawState(paint);
		assertFalse(paint.fakeBold);
		assertEquals(0f, paint.getTextSkewX(), 0);
	}

	@Test
	public void customTextViewsAreBoldOnlyWithBoldTextStyle() {
		View notice = LayoutInflater.from(app).inflate(R.layout.item_notice, null);
		// In the same notice layout, the title is bold and the message is normal.
		assertEquals(Typeface.BOLD, ((TextView) notice.findViewById(R.id.textTitle)).getTypeface().getStyle());
		assertEquals(Typeface.NORMAL, ((TextView) notice.findViewById(R.id.textMessage)).getTypeface().getStyle());
	}

	@Test
	public void gridFitsColumnsToItsWidthAndTheHeaderSpansTheRow() {
		// The column width comes from android:columnWidth, 300px here.
		AutofitGridRecyclerView grid = new AutofitGridRecyclerView(app, Robolectric
				.buildAttributeSet().addAttribute(android.R.attr.columnWidth, "300px").build());
		grid.setHeaderEnabled(true);
		grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
		// A width of 1000px fits three 300px columns (1000 / 300 = 3); the header at position 0
		// spans all three, while position 1 takes one.
		assertEquals(3, grid.gridManager.getSpanCount());
		assertEquals(3, grid.gridManager.getSpanSizeLookup().getSpanSize(0));
		assertEquals(1, grid.gridManager.getSpanSizeLookup().getSpanSize(1));
		// At 200px, 200 / 300 rounds down to 0, yet one column is kept.
		grid.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
		assertEquals(1, grid.gridManager.getSpanCount());
		// Without the header, position 0 spans a single column like the rest.
		grid.setHeaderEnabled(false);
		assertEquals(1, grid.gridManager.getSpanSizeLookup().getSpanSize(0));
	}

	@Test
	public void barTableWithoutRurosListsTheLatestMonthsCaptions() {
		// Two months of values; the second and last month holds two captions.
		List<List<SonValue>> months = new Gson().fromJson("[[{value:5,caption:'آب',date:0}],"
				+ "[{value:7,caption:'برق',date:0},{value:9,caption:'گاز',date:0}]]",
				new TypeToken<List<List<SonValue>>>() {}.getType());
		View view = LayoutInflater.from(app).inflate(R.layout.item_bar_chart, null);
		// A null second list makes the table show the last month's captions, one per data row at
		// indexes 2 and 4.
		new BarChartItem(months, null, "").bind(new BarChartHolder(view));
		TableChartView table = (TableChartView) view.findViewById(R.id.table);
		assertEquals("برق", ((TextView) ((TableRow) table.getChildAt(2)).getChildAt(1)).getText().toString());
		assertEquals("گاز", ((TextView) ((TableRow) table.getChildAt(4)).getChildAt(1)).getText().toString());
	}

	@Test
	public void aLinkQueryBecomesTheReferrer() {
		// A link whose query has no referrer parameter gets the whole query encoded into a
		// referrer parameter.
		CrashReporter.trackScreen("Home", Uri.parse("building://open/home?utm_source=sms&n=1"));
		// A link that already has a referrer keeps it as it is.
		CrashReporter.trackScreen("Home", Uri.parse("building://open/home?referrer=web"));
		// Hits are read from the log under the Tracker tag, in call order.
		List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("Tracker");
		assertTrue(hits.get(0).msg, hits.get(0).msg.contains(
				"campaign=building://open/home?referrer=utm_source%3Dsms%26n%3D1,"));
		assertTrue(hits.get(1).msg, hits.get(1).msg.contains("campaign=building://open/home?referrer=web,"));
	}
}
