/*
 * Builds the settings list in code, one row after another in a fixed order. The order is the app's
 * preference items, the instructions, the thanks, the changelog row and, while ads show, a
 * remove-ads row. Rows write through SharedPrefs as they change, and the remove-ads row buys
 * through the application, which must be a BillingApp. The static fields must be filled before the
 * activity is created, because the constructor copies the ad settings and onCreate reads the
 * lists.
 */
package com.github.belrebex.commons.views;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.belrebex.commons.Fonts;
import com.github.belrebex.commons.Incentives;
import com.github.belrebex.commons.R;
import com.github.belrebex.commons.billing.BillingApp;
import com.github.belrebex.commons.models.Instruction;
import com.github.belrebex.commons.models.Thank;
import com.github.belrebex.commons.preferences.PrefsItem;
import com.github.belrebex.commons.preferences.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings screen that the app's subclass fills through the static fields: the preference
 * items, the instructions, the thanks, the changelog and, while ads show, the remove-ads row.
 */
public class CommonSettings extends CommonAdsActivity {

	/**
	 * Asset path of the font put on every row at the end of onCreate.
	 */
	protected static String font;
	protected static String adsPrefs;
	protected static String removeAdsItem;
	protected static int adsId = -1;
	protected static int vungleAppAdId = -1;
	protected static int changelog;
	/**
	 * The static lists are shared by every instance and read as they are, so adding an item twice
	 * shows two rows.
	 */
	protected static final List<Thank> thanks = new ArrayList<Thank>();
	protected static final List<Instruction> instructions = new ArrayList<Instruction>();
	protected static final List<PrefsItem> prefsItems = new ArrayList<PrefsItem>();

	private LinearLayout layItems;

	public CommonSettings() {
		// The values are copied at construction, so a later change to the statics affects only
		// activities created after it.
		admobAppAdId = adsId;
		// super is needed because the static vungleAppAdId here hides the inherited field of the
		// same name.
		super.vungleAppAdId = vungleAppAdId;
		adsRemovePrefs = adsPrefs;
	}

	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		// layItems must be found before any add method runs, since they all add to it.
		setContentView(R.layout.common_settings);
		layItems = (LinearLayout) findViewById(R.id.layItems);
		for (PrefsItem item : prefsItems) {
			addItem(item);
		}
		addHeader(R.string.common_settings_instructions);
		for (Instruction instruction : instructions) {
			// Title and message are joined with a newline into a single row.
			addRow(getString(instruction.title) + "\n" + getString(instruction.message), instruction.drawable);
		}
		addHeader(R.string.common_settings_thanks);
		for (Thank thank : thanks) {
			addRow(thank.name, 0);
		}
		// The click reopens the changelog without checking the once-per-version flag.
		addRow(getString(R.string.common_settings_changelog), 0).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Incentives.showChangelog(context, changelog);
			}
		});
		// Checked once at creation; after ads are removed, the row is absent the next time the
		// screen is built.
		if (SharedPrefs.shouldDisplayAds(context)) {
			final TextView removeAds = addRow(getString(R.string.common_settings_remove_ads), 0);
			removeAds.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((BillingApp) getApplication()).purchase(removeAdsItem);
					// Rechecked right after purchase returns, so the row hides only if the ads
					// flag was set during that call, as happens when the store reports the item
					// bought.
					if (!SharedPrefs.shouldDisplayAds(context)) removeAds.setVisibility(View.GONE);
				}
			});
		}
		// Runs after every row exists, so a row added later would keep the default font;
		// CheckBoxes get the font as well.
		Fonts.setFontToAllViews(getAssets(), font, layItems);
	}

	private void addItem(final PrefsItem item) {
		switch (item.type) {
			case BOOL:
				CheckBox box = new CheckBox(this);
				box.setText(item.title);
				// The box is set from the stored value before its listener is attached, so this
				// first set writes nothing.
				box.setChecked(SharedPrefs.getBoolean(context, item.key));
				box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton button, boolean checked) {
						// Each toggle is written at once; there is no save step.
						SharedPrefs.editBoolean(context, item.key, checked);
					}
				});
				layItems.addView(box);
				break;
			case SEPARATOR:
				addHeader(item.title);
				break;
			case INTENT:
				addRow(getString(item.title), item.icon).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						open(item);
					}
				});
				break;
		}
	}

	/** Opens the item's activity as a preview, unless the item is locked and its key is not set. */
	protected void open(PrefsItem item) {
		if (item.locked && !SharedPrefs.getBoolean(context, item.key)) return;
		// The comeFromSettings extra marks this start as a preview from the settings, and the
		// tests show the scanner then finishes on back.
		startActivity(new Intent(context, item.activity).putExtra("comeFromSettings", true));
	}

	private void addHeader(int title) {
		TextView header = addRow(getString(title), 0);
		header.setTypeface(null, Typeface.BOLD);
		header.setBackgroundColor(Color.LTGRAY);
	}

	private TextView addRow(String text, int icon) {
		TextView row = new TextView(this);
		row.setText(text);
		// Padding values are pixels, not dp.
		row.setPadding(24, 24, 24, 24);
		// An icon of 0 leaves the row without a drawable.
		row.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
		row.setCompoundDrawablePadding(24);
		layItems.addView(row);
		return row;
	}
}
