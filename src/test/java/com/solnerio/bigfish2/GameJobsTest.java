/*
 * Plays each job through GameHost's helpers. start() or startGame() builds a new MyActivity, and
 * taps and keys go through its real windows. Each check reads the static Data fields, MyCanvas's
 * current screen, toasts, the music player or pixels of screen(). The tests depend on GameHost
 * resetting Data and SDK before each one, because those statics outlive any activity. Waits poll
 * in real time through waitFor, which fails after 15 seconds.
 */
package com.solnerio.bigfish2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import Fish.Game.Help;
import Fish.Game.MyMenu;
import Fish.Game.Select;
import Fish.MyGame.FishHero;
import Fish.MyGame.Game;
import Fish.Tool.Data;
import Fish.Tool.MyRecord;

import com.peltatra.framework.SDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The game's jobs G1-G11, played through the screen as a player plays them. */
public class GameJobsTest extends GameHost {

	@Test
	public void g1StartShowsTheMenuAndWritesTheRecord() {
		start();
		assertEquals(800, Data.w);
		assertEquals(480, Data.h);
		assertTrue(screenShown() instanceof MyMenu);
		assertNotNull(SDK.adView);
		// The record holds one 4-byte int for the level plus one per star. With the 20-entry stars
		// array set before each test, that is 4 * 21 = 84 bytes.
		assertEquals(4 * (1 + Data.stars.length), MyRecord.getInstance().read("mygame").length);
		// Real time passes in pause(), so a smaller fishx 300 ms later shows that the game's own
		// loop moved the fish left.
		int fishx = (int) get(screenShown(), "fishx");
		pause(300);
		assertTrue("the loop runs logic", (int) get(screenShown(), "fishx") < fishx);
		// The sample is taken at x 790, near the right edge, so it checks that the background
		// reaches the edge of the display.
		int background = screen().getPixel(790, 300);
		assertTrue("the background fills the display", Color.blue(background) > 120 && Color.red(background) < 60);
	}

	@Test
	public void g2MenuButtonsActOnReleaseAndTogglesSwitch() {
		start();
		// A press alone changes only the button's image and keeps the menu. The screen switches on
		// ACTION_UP, checked next.
		touch(MotionEvent.ACTION_DOWN, 400, 255);
		assertEquals("pressed image", Color.rgb(0x0d, 0x4f, 0x1c), screen().getPixel(320, 240));
		assertTrue(screenShown() instanceof MyMenu);
		touch(MotionEvent.ACTION_UP, 400, 255);
		assertTrue(screenShown() instanceof Select);

		// Starts again so the toggle buttons are tapped on the menu rather than on level select.
		start();
		tap(45, 45);
		assertFalse(Data.bool_music);
		assertEquals("Music close", ShadowToast.getTextOfLatestToast());
		// player() reads the player held in Data.as. Turning music back on must make it both play
		// and loop.
		assertFalse(player().isPlaying());
		tap(45, 45);
		assertEquals("Music open", ShadowToast.getTextOfLatestToast());
		assertTrue(player().isPlaying() && player().isLooping());
		tap(45, 125);
		assertFalse(Data.bool_sound);
		assertEquals("Sound close", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void g3UnlockedCellStartsItsLevelAndLockedDoesNothing() {
		start();
		tap(400, 255);
		assertEquals("unlocked cell is green", Color.rgb(0x38, 0xb2, 0x4a), screen().getPixel(115, 120));
		// The cell at x 282 is locked, so the tap leaves level select showing. The cell at x 162
		// is level index 0.
		tap(282, 75);
		assertTrue(screenShown() instanceof Select);
		tap(162, 75);
		assertEquals(MyCanvas.GAME, Data.MENU_INDEX);
		assertEquals(0, Data.play_guanka);
		assertTrue(screenShown() instanceof Game);
	}

	@Test
	public void g4HeroSteersTowardTheTouch() {
		Game game = startGame();
		FishHero hero = (FishHero) get(game, "fishhero");
		// Kept invulnerable, so that no fish stuns or eats it on its way, however late the taps come.
		hero.setAlp(255);
		hero.setBoolwudi(true);
		// The tap at y 440 should pull the hero down past 420. waitFor allows up to 15 seconds for
		// the loop to move it.
		tap(400, 440);
		waitFor("the hero to swim straight down", () -> hero.getFishy() > 420);
		tap(150, 300);
		waitFor("the hero to swim left", () -> hero.getFishx() < 250);
		// The second touch is above and to the left, so the hero must face left and have left the
		// bottom band.
		assertTrue(hero.isBoolleft());
		assertTrue(hero.getFishy() < 420);
	}

	@Test
	public void g5PausePanelTogglesResumesAndGoesToTheMenu() {
		Game game = startGame();
		// The pause button. The first pause also clears Data.boolguanggao.
		tap(765, 24);
		assertTrue(Data.bool_stop);
		assertFalse("the first pause calls SDK.init", Data.boolguanggao);
		// Panel taps wait until the panel's index_bgy reaches 100, as waitForPanel polls, so they
		// are not sent while it is still sliding in.
		waitForPanel(game);
		tap(345, 295);
		assertFalse(Data.bool_music);
		assertEquals("Music close", ShadowToast.getTextOfLatestToast());
		// Resume. BACK during play then pauses again and adds one to Data.index.
		tap(468, 390);
		assertFalse(Data.bool_stop);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(Data.bool_stop);
		assertEquals("the interstitial counter", 1, Data.index);
		waitForPanel(game);
		// Score and lives are changed so that going to the menu can be seen resetting them to 0
		// and 3.
		Data.SCORE = 70;
		Data.LIFE = 1;
		tap(270, 390);
		assertTrue(screenShown() instanceof MyMenu);
		assertEquals(3, Data.LIFE);
		assertEquals(0, Data.SCORE);
		assertFalse(Data.bool_stop);
	}

	@Test
	public void g6NextAfterAWinPlaysOnWithThreeLives() {
		Game game = startGame();
		FishHero hero = (FishHero) get(game, "fishhero");
		// Hero size 3 with eat_fish_count 30 leads to the win panel, game_index 1, without eating
		// anything.
		hero.setHeroID(3);
		// Lives 2 and score 300 are set so that Next can be seen restoring 3 lives and a zero
		// score.
		Data.LIFE = 2;
		Data.SCORE = 300;
		set(game, "eat_fish_count", 30);
		waitFor("the win panel", () -> Data.bool_stop && (int) panel(game, "game_index") == 1);
		waitForPanel(game);
		tap(468, 390);
		assertFalse(Data.bool_stop);
		assertEquals(3, Data.LIFE);
		assertEquals(0, Data.SCORE);
		key(KeyEvent.KEYCODE_BACK);
		// After Next, the same panel field reads 0, which is the pause panel opened by BACK.
		assertEquals("BACK then pauses", 0, (int) panel(game, "game_index"));
	}

	@Test
	public void g7HelpBackShowsPressedAndReturnsOnRelease() {
		start();
		tap(400, 315);
		assertTrue(screenShown() instanceof Help);
		touch(MotionEvent.ACTION_DOWN, 400, 365);
		assertEquals("pressed image", Color.rgb(0x0b, 0x2a, 0x66), screen().getPixel(320, 345));
		touch(MotionEvent.ACTION_UP, 400, 365);
		assertTrue(screenShown() instanceof MyMenu);
	}

	@Test
	public void g8ExitFinishesOnYesAndCancelKeepsTheMenu() {
		start();
		// The exit tap stops music at once by clearing Data.as, before the dialog is answered.
		tap(400, 375);
		assertNull("music stops", Data.as);
		click("Cancel");
		// Data.as was cleared, so toggling music off and then on must set it again for player() to
		// find a playing player.
		tap(45, 45);
		tap(45, 45);
		assertTrue("music toggles on after a cancelled exit", player().isPlaying());
		tap(400, 375);
		click("Yes");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void g9VolumeKeysStepWithinZeroToTenAndBackDoesNothingOutsideTheGame() {
		start();
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Twelve presses go past both ends of the range, so the asserts see the volume held at 10
		// and then at 0.
		for (int i = 0; i < 12; i++) {
			key(KeyEvent.KEYCODE_VOLUME_UP);
		}
		assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		for (int i = 0; i < 12; i++) {
			key(KeyEvent.KEYCODE_VOLUME_DOWN);
		}
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// On the menu, BACK neither finishes the activity nor pauses the game.
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(activity.isFinishing());
		assertFalse(Data.bool_stop);
		assertTrue(screenShown() instanceof MyMenu);
	}

	@Test
	public void g10PauseStopsMusicAndResumeRestartsItButKeepsTheGamePaused() {
		start();
		// On the menu, a lifecycle pause stops music and sets Data.bool_stop, and resume undoes
		// both.
		controller.pause();
		assertTrue(Data.bool_stop);
		assertFalse(player().isPlaying());
		controller.resume();
		assertFalse(Data.bool_stop);
		assertTrue(player().isPlaying() && player().isLooping());

		startGame();
		// Inside a level, a pause and resume leaves the game paused until the player resumes it.
		controller.pause().resume();
		assertTrue(Data.bool_stop);
		// Destroying the activity must end MyCanvas's threads. gameThreads finds them by MyCanvas
		// frames in their stacks.
		controller.pause().stop().destroy();
		waitFor("the game's loops to end", () -> gameThreads().isEmpty());
	}

	@Test
	public void g11AmbientSoundEveryTwentySeconds() {
		start();
		// 20.5 seconds of real time, just past the 20-second interval.
		pause(20500);
		assertTrue(ShadowLog.getLogsForTag("AssetsSound").stream().anyMatch(log -> log.msg.equals("play sound/aaaaa.mp3")));
	}
}
