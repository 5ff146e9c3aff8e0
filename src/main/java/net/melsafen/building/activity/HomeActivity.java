/*
 * Picks an account: the ACCOUNT_PARAM_NAME extra, or else the first one AccountHelper lists; with
 * neither it redirects to sign-in. Otherwise it titles the action bar from the account's user data
 * and fetches the home data for the account's ticket on a background task. The result becomes a
 * fixed sequence of list items in a grid RecyclerView. The adapter maps each item's view type both
 * to a layout in LAYOUTS and to a matching holder in its switch, so the two must keep the same
 * order. Refreshing from the menu, or a RESULT_OK from request 1177, repeats the load.
 */
package net.melsafen.building.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import net.melsafen.building.client.R;
import net.melsafen.building.crash.CrashReporter;
import net.melsafen.building.json.SonNotice;
import net.melsafen.building.json.SonStart;
import net.melsafen.building.service.BuildingService;
import net.melsafen.building.ui.AccountHelper;
import net.melsafen.building.ui.SonSuccessTask;
import net.melsafen.building.ui.UiUtils;
import net.melsafen.building.view.AutofitGridRecyclerView;
import net.melsafen.building.view.items.BarChartHolder;
import net.melsafen.building.view.items.BarChartItem;
import net.melsafen.building.view.items.CostGainChartItem;
import net.melsafen.building.view.items.DutyHolder;
import net.melsafen.building.view.items.DutyItem;
import net.melsafen.building.view.items.LineChartHolder;
import net.melsafen.building.view.items.ListItem;
import net.melsafen.building.view.items.NoticeHolder;
import net.melsafen.building.view.items.NoticeItem;
import net.melsafen.building.view.items.PieChartHolder;
import net.melsafen.building.view.items.PieChartItem;
import net.melsafen.building.view.items.UnitInfoHolder;
import net.melsafen.building.view.items.UnitInfoItem;

/**
 * The launcher: the dashboard of the account passed in, else of the first account, else sign-in.
 */
public class HomeActivity extends Activity {

	// The layout of each view type, in ListItem.getViewType order
	private static final int[] LAYOUTS = { R.layout.item_notice, R.layout.item_unit_info,
			R.layout.item_duty, R.layout.item_pie_chart, R.layout.item_line_chart,
			R.layout.item_bar_chart };

	private Account account;
	private AutofitGridRecyclerView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reports the screen together with the launching link, if any; DisplayRulesTest shows how
		// a link's query becomes the referrer.
		CrashReporter.trackScreen("Home", getIntent().getData());
		account = getIntent().getParcelableExtra("ACCOUNT_PARAM_NAME");
		Account[] accounts = AccountHelper.getAccounts();
		// An explicit account wins; the first stored account is only a fallback.
		if (account == null && accounts.length > 0)
			account = accounts[0];
		// With no account at all the activity hands over to sign-in and returns before
		// setContentView, so none of the code below runs and no views exist.
		if (account == null) {
			startActivity(new Intent(this, SignInActivity.class));
			finish();
			return;
		}
		setContentView(R.layout.activity_home);

		AccountManager am = AccountManager.get(this);
		String bType = am.getUserData(account, "bType");
		// The title joins the category name for bType with bcName; the subtitle joins the
		// ownership label with the user name.
		setTitle(UiUtils.createStyledText(UiUtils.getCategoryName(bType) + " "
				+ am.getUserData(account, "bcName")));
		String userName = am.getUserData(account, "username");
		getActionBar().setSubtitle(UiUtils.createStyledText(UiUtils.getOwnershipLabel(userName)
				+ " - " + userName));
		getActionBar().setIcon(UiUtils.getCategoryIcon(bType));

		list = findViewById(R.id.list);
		// The first item, the UnitInfoItem that show adds, then spans the whole grid row, as
		// DisplayRulesTest checks.
		list.setHeaderEnabled(true);
		findViewById(R.id.btnMenu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu(v);
			}
		});
		load();
	}

	void showMenu(View anchor) {
		UiUtils.showPopupMenu(this, anchor, R.menu.home, new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Any item other than refresh opens sign-in without finishing this activity.
				if (item.getItemId() == R.id.menuRefresh)
					load();
				else
					startActivity(new Intent(HomeActivity.this, SignInActivity.class));
				return true;
			}
		});
	}

	void load() {
		// The ticket is read once on the UI thread and captured for the background call.
		final String ticket = AccountHelper.getTicket(account);
		final View progress = findViewById(R.id.progress);
		final View frameError = findViewById(R.id.frameError);
		UiUtils.setVisibilityAnimated(progress, View.VISIBLE);
		// Hides any earlier error before the new attempt.
		UiUtils.showErrorMessage(this, frameError, false, null);
		new SonSuccessTask<Void, Void, SonStart>() {
			@Override
			protected Object doInBackground(Object[] params) {
				return BuildingService.getInstance().getHome(ticket);
			}

			@Override
			protected void onSuccess(SonStart result) {
				UiUtils.setVisibilityAnimated(progress, View.GONE);
				show(result);
			}

			@Override
			protected void onError(SonStart result) {
				UiUtils.setVisibilityAnimated(progress, View.GONE);
				// The progress indicator is hidden on both paths; on error the frame shows the
				// message for the result's error code.
				UiUtils.showErrorMessage(HomeActivity.this, frameError, true,
						result.getErrorCode());
			}
		}.execute();
	}

	void show(SonStart start) {
		// Items go in display order: unit info, then duty, one item per notice, pie, cost and
		// gain, the debtors bar and the remains bar.
		List<ListItem> items = new ArrayList<ListItem>();
		items.add(new UnitInfoItem(start));
		items.add(new DutyItem(start, this, account));
		for (SonNotice notice : start.getNotices())
			items.add(new NoticeItem(notice));
		items.add(new PieChartItem(start));
		items.add(new CostGainChartItem(start));
		items.add(new BarChartItem(start.getDebtorsRU(), start.getMostDebtorRUs(),
				getString(R.string.debtors)));
		// A null second list makes the bar table list the latest month's captions, as
		// DisplayRulesTest checks.
		items.add(new BarChartItem(start.getRemains(), null, getString(R.string.remains)));
		// Each load builds a new adapter that replaces the old one.
		list.setAdapter(new ItemAdapter(items));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and cancelled results leave the shown data as it is.
		if (requestCode == 1177 && resultCode == RESULT_OK)
			load();
	}

	/**
	 * Keeps the given list by reference and lets each item choose its view type and fill its
	 * holder.
	 */
	static class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		private final List<ListItem> items;

		ItemAdapter(List<ListItem> items) {
			this.items = items;
		}

		@Override
		public int getItemViewType(int position) {
			return items.get(position).getViewType();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// viewType indexes LAYOUTS directly, so a type outside 0 to 5 throws
			// ArrayIndexOutOfBoundsException before the switch is reached.
			View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUTS[viewType],
					parent, false);
			switch (viewType) {
			case 0:
				return new NoticeHolder(view);
			case 1:
				return new UnitInfoHolder(view);
			case 2:
				return new DutyHolder(view);
			case 3:
				return new PieChartHolder(view);
			case 4:
				return new LineChartHolder(view);
			// Type 5, the last index LAYOUTS allows, is the bar chart.
			default:
				return new BarChartHolder(view);
			}
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// Each item fills the holder that was made for its own view type.
			items.get(position).bind(holder);
		}

		@Override
		public int getItemCount() {
			return items.size();
		}
	}
}
