/*
 * Shows a plain list of game names from the application's game list. A tap passes the matching
 * ExchangeItem to CoreService.showGame, which opens that game's dialog.
 */
package com.peltatra.framework.moreexchange;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.peltatra.framework.CoreService;
import com.peltatra.framework.GameApplication;
import com.peltatra.framework.moreexchange.model.ExchangeItem;

import java.util.ArrayList;
import java.util.List;

/** Lists the games of the app list; a tap opens the game's dialog. */
public class MoreGamesActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The list is fetched once, and names is built in the same order, so a row's position
		// indexes straight back into games; tapping row 1 shows games.get(1). It is final so the
		// click listener can use it.
		final List<ExchangeItem> games = ((GameApplication) getApplication()).getGameList();
		List<String> names = new ArrayList<String>();
		for (ExchangeItem game : games) {
			names.add(game.name);
		}
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CoreService.showGame(MoreGamesActivity.this, games.get(position));
			}
		});
		setContentView(list);
	}
}
