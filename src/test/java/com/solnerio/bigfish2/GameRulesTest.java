/*
 * Checks the rules beneath the jobs: the saved record, hit tests, angle steps, what meeting fish
 * of each size does, winning, spawn drawing and power-ups. Most tests start a level with
 * startGame(), set fields of Game, its hero or its fish by reflection, and wait in real time for
 * the running loop to react. ALUtil and JiaoDu are called directly, without the game.
 */
package com.solnerio.bigfish2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Fish.MyGame.DaoJu;
import Fish.MyGame.FishHero;
import Fish.MyGame.Game;
import Fish.Npc.NiceFish;
import Fish.Npc.Npc;
import Fish.Npc.Npc1;
import Fish.Npc.Npc3;
import Fish.Npc.Npc4;
import Fish.Npc.Npc5;
import Fish.Npc.Npc6;
import Fish.Npc.Npc7;
import Fish.Tool.ALUtil;
import Fish.Tool.Data;
import Fish.Tool.JiaoDu;
import Fish.Tool.MyRecord;

import android.graphics.Color;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;
import org.loon.framework.android.game.core.graphics.LImage;

/** The rules that the game's jobs rest on. */
public class GameRulesTest extends GameHost {

	/**
	 * Reads the record back as big-endian ints: the level first, then one per star. With the
	 * 20-entry stars array that is 21 values.
	 */
	private static int[] record() throws IOException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(MyRecord.getInstance().read("mygame")));
		int[] values = new int[1 + Data.stars.length];
		for (int i = 0; i < values.length; i++) {
			values[i] = in.readInt();
		}
		return values;
	}

	/** Puts the fish across the hero's mouth. */
	private static void meet(Game game, FishHero hero, Npc npc, String frames, double scale) {
		LImage[] images = (LImage[]) get(game, frames);
		// The same frame array is passed for all four of init's image arguments.
		npc.init(images, images, images, images, scale);
		// Under the game loop's lock, so that no tick runs through the fish while they change.
		synchronized (MyCanvas.mc) {
			// Centres the fish a quarter of the hero's width right of its x and half its height
			// above its y. For example, a hero at (400, 240) sized 80x40 and a 20x10 fish give
			// (410, 215).
			npc.setX(hero.getFishx() + hero.getFishw() / 4 - npc.getW() / 2);
			npc.setY(hero.getFishy() - hero.getFishh() / 2 - npc.getH() / 2);
			Vector<?> fish = (Vector<?>) get(game, "vnpc");
			// Removes every other fish, so only this one can reach the hero.
			fish.clear();
			((Vector<Npc>) fish).add(npc);
		}
	}

	private static void vulnerable(FishHero hero) {
		// Sets full alpha and turns invulnerability off, the state each meeting below is tested
		// from.
		hero.setAlp(255);
		hero.setBoolwudi(false);
	}

	@Test
	public void recordHoldsTheLevelThenTheStarsAndLastsOverARestart() throws IOException {
		start();
		MyRecord record = MyRecord.getInstance();
		// Writes level 2 and stars 3, 1, 0 and so on directly. The restart below must load them
		// into Data.
		record.open("mygame");
		record.addInt(2);
		for (int i = 0; i < Data.stars.length; i++) {
			record.addInt(i == 0 ? 3 : i == 1 ? 1 : 0);
		}
		record.save("mygame");
		record.close();
		start();
		assertEquals(2, Data.this_guanka);
		assertArrayEquals(new int[] { 3, 1, 0 }, Arrays.copyOf(Data.stars, 3));
		assertEquals(2, record()[0]);
		// Reading a name that was never saved gives null.
		assertNull(record.read("none"));
	}

	@Test
	public void hitTestsIncludeEdgesAndNeedOverlap() {
		// hitPoint covers x 305 to 495 and y 230 to 280, edges included. (495, 280) is inside,
		// while x 496 and y 229 are outside.
		assertTrue(ALUtil.hitPoint(305, 230, 305, 230, 190, 50));
		assertTrue(ALUtil.hitPoint(495, 280, 305, 230, 190, 50));
		assertFalse(ALUtil.hitPoint(496, 255, 305, 230, 190, 50));
		assertFalse(ALUtil.hitPoint(400, 229, 305, 230, 190, 50));
		// hitRect needs real overlap. Rectangles sharing one pixel hit, but one starting at x 10
		// only touches the first's edge and misses.
		assertTrue(ALUtil.hitRect(0, 0, 10, 10, 9, 9, 10, 10));
		assertFalse(ALUtil.hitRect(0, 0, 10, 10, 10, 0, 10, 10));
		assertFalse(ALUtil.hitRect(0, 0, 10, 10, 0, 20, 10, 10));
	}

	@Test
	public void angleMovesStraightTowardThePoint() {
		int[][] targets = { { 500, 240 }, { 300, 240 }, { 400, 100 }, { 400, 400 }, { 480, 330 }, { 310, 130 } };
		for (int[] target : targets) {
			// A 10-pixel step from (400, 240) along 360 minus getJiaoDu must cut the distance by
			// 10, within 0.2. For (500, 240) the distance goes from 100 to 90.
			int jiaodu = 360 - JiaoDu.getJiaoDu(400, 240, target[0], target[1]);
			double x = 400 - 10 * Math.sin(Math.toRadians(jiaodu));
			double y = 240 + 10 * Math.cos(Math.toRadians(jiaodu));
			assertEquals(Math.hypot(target[0] - 400, target[1] - 240) - 10, Math.hypot(target[0] - x, target[1] - y), 0.2);
		}
	}

	@Test
	public void smallerIsEatenSameSizeStunsBiggerCostsALifeAndTheLastLifeEndsTheGame() {
		Game game = startGame();
		FishHero hero = (FishHero) get(game, "fishhero");
		vulnerable(hero);
		set(game, "eat_fish_count", 29);
		meet(game, hero, new Npc1(), "fishr1", 1.0);
		waitFor("eating", () -> Data.SCORE == 10);
		assertEquals("the growth bar filled: the hero grows", 2, hero.getHeroID());

		// At scale 0.7 this fish stuns the hero and costs no life.
		meet(game, hero, new Npc3(), "fishr3", 0.7);
		waitFor("the stun", hero::isBoolyun);
		assertEquals(3, Data.LIFE);

		// At scale 1.1 the fish is bigger than the hero: a life is lost and the score drops to 0.
		meet(game, hero, new Npc6(), "fishr6", 1.1);
		waitFor("a lost life", () -> Data.LIFE == 2);
		assertEquals(0, Data.SCORE);

		// On the last life, a bigger fish ends the game with game_index 2, and LIFE stays 1 rather
		// than reaching 0.
		Data.LIFE = 1;
		vulnerable(hero);
		meet(game, hero, new Npc6(), "fishr6", 1.1);
		waitFor("game over", () -> Data.bool_stop);
		waitForPanel(game);
		assertEquals(2, (int) panel(game, "game_index"));
		assertEquals("shown as no lives", 1, Data.LIFE);
	}

	@Test
	public void aWinSavesTheLivesAsStarsAndUnlocksTheNextLevelUpToNineteen() throws IOException {
		Game game = startGame();
		FishHero hero = (FishHero) get(game, "fishhero");
		// A 0.38-scale fish at (300, 420) whose speed shows the bonus round's change.
		Npc4 swimmer = new Npc4();
		LImage[] frames = (LImage[]) get(game, "fishr4");
		swimmer.init(frames, frames, frames, frames, 0.38, 300, 420);
		((Vector<Npc>) get(game, "vnpc")).add(swimmer);
		hero.setHeroID(3);
		set(game, "eat_fish_count", 30);
		// Once top_win is set, a speed of 6 after another 300 ms shows the speed doubled once, not
		// on every tick.
		waitFor("the bonus round", () -> (boolean) get(game, "top_win"));
		pause(300);
		assertEquals("speeds double once as the bonus round starts", 6, swimmer.getNpc_speed());
		((NiceFish) get(game, "nicefish")).setX(-1000);
		waitFor("the win", () -> Data.bool_stop);
		// The panel slides in on later ticks, after the win has saved the record.
		waitForPanel(game);
		assertEquals(1, (int) panel(game, "game_index"));
		assertEquals(1, Data.this_guanka);
		assertEquals(1, Data.play_guanka);
		// Level 1 is unlocked, stars[0] is 3 (the lives held at the win), and stars[1] is still 0.
		assertArrayEquals(new int[] { 1, 3, 0 }, Arrays.copyOf(record(), 3));

		tap(468, 390);
		// At the last level index, 19, with 2 lives, eat_fish_count 68 (19 * 2 + 30) brings the
		// win. this_guanka stays 19, and stars[19], which is record()[20], holds 2.
		Data.this_guanka = Data.play_guanka = 19;
		Data.LIFE = 2;
		hero.setHeroID(3);
		set(game, "eat_fish_count", 19 * 2 + 30);
		waitFor("the last win", () -> Data.bool_stop);
		waitForPanel(game);
		assertEquals(19, Data.this_guanka);
		assertEquals(2, record()[20]);
	}

	@Test
	public void fishPlacedWhereTheySpawnAreDrawnAndTheOctopusRises() {
		Game game = startGame();
		// Each fish is spawned at (100, 100) and painted on an empty 800x480 image. The pixel at
		// its centre must not be transparent.
		Npc[] placed = { new Npc4(), new Npc5(), new Npc7() };
		String[] frames = { "fishr4", "fishr5", "fish7" };
		for (int i = 0; i < placed.length; i++) {
			LImage[] images = (LImage[]) get(game, frames[i]);
			placed[i].init(images, images, images, images, 1.0, 100, 100);
			LImage drawn = new LImage(800, 480);
			placed[i].paint(drawn.getLGraphics());
			int middle = drawn.getBitmap().getPixel(100 + placed[i].getW() / 2, 100 + placed[i].getH() / 2);
			assertTrue(frames[i] + " is drawn", Color.alpha(middle) > 0);
		}
		// One logic tick must move the octopus above y 100.
		placed[2].logic();
		assertTrue("the octopus rises", placed[2].getY() < 100);
	}

	@Test
	public void powerUpsTakeEffectAndWearOff() {
		Game game = startGame();
		Data.play_guanka = 2;
		FishHero hero = (FishHero) get(game, "fishhero");
		// Each kind from 1 to 5 is placed just over the hero so the loop picks it up. That clears
		// Game's daoju field before the next kind is set.
		for (int kind = 1; kind <= 5; kind++) {
			DaoJu daoju = new DaoJu((LImage) get(game, "star"), (LImage) get(game, "yaoshishan"), kind);
			daoju.setX(hero.getFishx() - 10);
			daoju.setY(hero.getFishy() - hero.getFishh());
			set(game, "daoju", daoju);
			waitFor("the pick-up", () -> get(game, "daoju") == null);
		}
		// Together the five leave score 100, bei 2, fishheroup 6, and both boolxi and boolice set.
		assertEquals(100, Data.SCORE);
		assertEquals(2, (int) get(game, "bei"));
		assertEquals(6, Data.fishheroup);
		assertTrue(Data.boolxi && Data.boolice);
		vulnerable(hero);
		Npc eaten = new Npc1();
		meet(game, hero, eaten, "fishr1", 1.0);
		waitFor("eating", () -> !((Vector<?>) get(game, "vnpc")).contains(eaten));
		// The eat adds 20 with bei at 2, on top of the 100 already scored.
		assertEquals("double score", 120, Data.SCORE);
		set(game, "daoju_time", 120);
		waitFor("wearing off", () -> !Data.boolice && !Data.boolxi && Data.fishheroup == 0);
		assertEquals(1, (int) get(game, "bei"));
	}
}
