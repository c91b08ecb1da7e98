package com.peltatra.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.peltatra.framework.moreexchange.MoreGamesActivity;
import com.solnerio.bigfish2.GameHost;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The ad SDK's jobs F1-F8 as the game calls it, on the stand-in ad server (stubs/adserver). */
public class SdkJobsTest extends GameHost {
	private static final String POPUP_IMAGE = Constant.server + "popup_1.png";
	private HttpServer server;

	@Before
	public void serveTheStandInAdServer() throws IOException {
		// Resets the static cachedUdid before each test so no value carries over from an earlier
		// one.
		PreferenceStore.cachedUdid = null;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
		// Maps each request path onto a file under stubs/adserver; a missing file gets a 404 with
		// no body (length -1), which failedFetchesKeepTheOldLists relies on for missing.json.
		server.createContext("/", exchange -> {
			File file = new File("stubs/adserver" + exchange.getRequestURI().getPath());
			if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		// Stops at once so the next test can bind the same port.
		server.stop(0);
	}

	private static GameApplication app() {
		return (GameApplication) RuntimeEnvironment.getApplication();
	}

	private static File cached(String url) {
		// Same naming as GameApplication.cachedImage: img- plus the url's hashCode, inside
		// imageDir.
		return new File(GameApplication.imageDir, "img-" + url.hashCode());
	}

	private static boolean saved(String name) {
		// A file counts as saved only when it has content; a missing file has length 0.
		return new File(app().getFilesDir(), name).length() > 0;
	}

	/** Starts the game and waits for the start-up fetch and what it goes on to, saved and cached. */
	private void startFetched() {
		start();
		// The fetch threads finish in no fixed order, so this waits for every list count, every
		// cached image and every saved JSON together.
		waitFor("the fetch", () -> app().apps.size() == 2 && app().splashConfigs.size() == 1
				&& app().pushMessages.size() == 1 && cached(POPUP_IMAGE).length() > 0
				&& cached(app().apps.get(0).url).length() > 0
				&& cached(app().pushMessages.get(0).url).length() > 0
				&& saved("app.json") && saved("config.json") && saved("popup_1.json") && saved("push_1.json"));
		idle();
		// Closes any popup opened during start-up so later dialog checks do not find it first.
		if (dialogShown() != null) {
			click("Close");
		}
	}

	private static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void f1BannerSitsBottomLeftOverTheGame() {
		startFetched();
		View banner = SDK.adView;
		// With the container filling the window, left 0 and bottom 480 put the banner in the
		// bottom-left corner of the 480-pixel-high display.
		assertEquals(Gravity.LEFT | Gravity.BOTTOM, ((LinearLayout) banner.getParent()).getGravity());
		assertEquals(0, banner.getLeft());
		assertEquals(480, banner.getBottom());
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void f2StartUpFetchesTheConfigAndAppListCachesImagesAndSavesTheJson() {
		startFetched();
		assertEquals("com.example.coralpuzzle", app().apps.get(1).packageName);
		assertEquals(1, app().configs.size());
		assertEquals(1, app().popups.size());
		assertTrue(cached(app().apps.get(0).url).isFile());
		for (String name : new String[] { "applist.json", "app.json", "config.json" }) {
			assertTrue(name, saved(name));
		}
	}

	@Test
	public void f3ConfigLeadsToPopupAndPushJsons() {
		startFetched();
		assertEquals("com.example.deepsearacer", app().splashConfigs.get(0).packageName);
		assertEquals(Constant.server + "push_1.png", app().pushMessages.get(0).url);
		assertTrue(saved("popup_1.json"));
		assertTrue(saved("push_1.json"));
		assertTrue(cached(app().pushMessages.get(0).url).isFile());
	}

	@Test
	public void f4ExitDialogYesMoreGamesAndCancel() {
		startFetched();
		SDK.exit(activity);
		idle();
		click("More games");
		assertEquals(MoreGamesActivity.class.getName(), started().getComponent().getClassName());
		SDK.exit(activity);
		idle();
		Dialog exit = dialogShown();
		click("Cancel");
		assertFalse(exit.isShowing());
		// The test expects a popup to follow Cancel, so isOpened is true here and Close must
		// dismiss it before the next exit dialog.
		assertTrue("an ad after cancel", SDK.isOpened);
		click("Close");
		SDK.exit(activity);
		idle();
		click("Yes");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void f5LevelSelectShowsTheGameStartPopupUntilItIsClosed() {
		startFetched();
		// As the test's name says, these taps reach level select; the popup must then be up and
		// the banner hidden.
		tap(400, 255);
		tap(162, 75);
		assertTrue(SDK.isOpened);
		assertEquals(View.INVISIBLE, SDK.adView.getVisibility());
		assertNotNull(find(dialogShown().getWindow().getDecorView(), "Get it"));
		click("Get it");
		assertEquals(Uri.parse("market://details?id=com.example.deepsearacer"), started().getData());
		// Dismissing through Get it must clear isOpened and make the banner visible again.
		assertFalse(SDK.isOpened);
		assertEquals(View.VISIBLE, SDK.adView.getVisibility());
	}

	@Test
	public void f6MoreGamesListsTheGamesAndSendsToTheStore() {
		startFetched();
		launch(Robolectric.buildActivity(MoreGamesActivity.class));
		ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Coral Puzzle", list.getAdapter().getItem(1));
		shadowOf(list).performItemClick(1);
		idle();
		Dialog game = dialogShown();
		click("Cancel");
		assertFalse(game.isShowing());
		// The same row is tapped again so that Download is checked on a fresh dialog after Cancel.
		shadowOf(list).performItemClick(1);
		idle();
		click("Download");
		assertEquals(Uri.parse("market://details?id=com.example.coralpuzzle"), started().getData());
	}

	@Test
	public void f7RecommendDownloadsTheFileUnderItsFinalNameAndHandsItOn() throws IOException {
		// Uses start rather than startFetched because the download needs none of the fetched
		// lists.
		start();
		Intent intent = new Intent(activity, RecommendActivity.class).setData(Uri.parse(Constant.server + "recommend.apk"));
		launch(Robolectric.buildActivity(RecommendActivity.class, intent));
		waitFor("the download", activity::isFinishing);
		File file = new File(app().getPreferenceStore().getDataDir(), "recommend.apk");
		assertEquals(new String(Files.readAllBytes(new File("stubs/adserver/recommend.apk").toPath())),
				new String(Files.readAllBytes(file.toPath())));
		// No file may be left under the temporary name beside the final one.
		assertFalse(new File(app().getPreferenceStore().getDataDir(), "recommend.part.apk").exists());
		assertEquals(Uri.fromFile(file), started().getData());
	}

	@Test
	public void f8PreferenceStoreKeepsIdsAndStartsAndTheSdkKeepsTheActivityForShowAd() {
		startFetched();
		PreferenceStore store = app().getPreferenceStore();
		assertNotNull(store.getUdid());
		assertTrue(store.getInstallTime() > 0);
		// One start, because BaseApplication.onCreate increments the count once per application
		// start.
		assertEquals(1, store.getAppStarts());
		SDK.onResume(activity);
		CoreService.showAd();
		idle();
		assertTrue(SDK.isOpened);
		click("Close");
		SDK.onDestroy(activity);
		int shown = ShadowDialog.getShownDialogs().size();
		// After onDestroy drops the kept activity, showAd has nowhere to show, so the shown-dialog
		// count must not grow.
		CoreService.showAd();
		idle();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void failedFetchesKeepTheOldLists() {
		startFetched();
		// A 404 config, then fetches with the server stopped, must leave every list as it was.
		new ConfigFetchTask(app(), Constant.server + "missing.json").run();
		server.stop(0);
		new ConfigFetchTask(app(), Constant.configUrl).run();
		new AppListFetchTask(app()).run();
		assertEquals(1, app().popups.size());
		assertEquals(1, app().configs.size());
		assertEquals(2, app().apps.size());
		assertEquals(1, app().splashConfigs.size());
	}

	@Test
	public void popupsShowOnlyAtTheirPlacementsAndOneAtATime() {
		startFetched();
		int shown = ShadowDialog.getShownDialogs().size();
		// level_end is expected to match no popup's filters, so nothing shows. The two
		// null-placement calls then add just one dialog because isOpened blocks the second.
		CoreService.showInterstitial(activity, "level_end");
		idle();
		assertNull(dialogShown());
		SDK.popInterstitial(activity);
		SDK.popInterstitial(activity);
		idle();
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void moreGamesOpensNothingForAnEmptyList() {
		// Stopping the server before start leaves the app list empty, so More games must start no
		// activity.
		server.stop(0);
		start();
		SDK.exit(activity);
		idle();
		click("More games");
		assertNull(started());
	}
}
