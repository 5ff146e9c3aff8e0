/*
 * Shows one notice, using its subject as the title and its text parsed as HTML into styled text.
 */
package net.melsafen.building.view.items;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;

import net.melsafen.building.json.SonNotice;

public class NoticeItem extends ListItem {

	SonNotice notice;

	public NoticeItem(SonNotice notice) {
		this.notice = notice;
	}

	@Override
	public int getViewType() {
		return 0;
	}

	@Override
	public void bind(RecyclerView.ViewHolder holder) {
		NoticeHolder realHolder = (NoticeHolder) holder;
		// The one-argument Html.fromHtml is deprecated on newer Android versions. Tags in the text
		// become spans instead of literal markup.
		@SuppressWarnings("deprecation")
		Spanned spanned = Html.fromHtml(notice.getText());
		realHolder.message.setText(spanned);
		realHolder.title.setText(notice.getSubject());
	}

}
