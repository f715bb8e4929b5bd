/*
 * Drives the real activity under Robolectric: touches are converted from camera coordinates to
 * pixels and dispatched to the render surface, and time moves only when the main looper is idled,
 * 20 ms per engine tick. tap sends down and up, then runs due tasks; play taps the menu's Play
 * button, waits one tick and collects the texts still changeable. Ads and surveys are checked by
 * counting log lines tagged Appodeal and PollFish.
 */
package com.es.death.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.es.death.calculator.manager.resourceManager;
import com.es.death.calculator.scenes.gameScene;
import com.es.death.calculator.scenes.menuScene;
import com.es.death.calculator.sprites.textMaker;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest
{
	private GameActivity activity;
	private final resourceManager res = resourceManager.getInstance();

	@Before
	public void start()
	{
		// setup() runs create, start and resume and makes the activity visible, so the engine
		// options, resources, menu scene and layout exist before each test.
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	private Scene scene()
	{
		return activity.getEngine().getScene();
	}

	private void touch(int action, float x, float y)
	{
		View surface = activity.surfaceView;
		// Inverse of the engine's onTouch, from camera coordinates (y up) to surface pixels (y
		// down): on a W×H surface, (400, 240) becomes (W/2, H/2) and (40, 40) becomes (W/20,
		// 11H/12).
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * surface.getWidth() / 800, surface.getHeight() * (1 - y / 480), 0));
	}

	private void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// idle() runs only tasks already due and does not advance the clock, so no engine tick
		// fires during a tap.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void tap(Entity entity)
	{
		tap(entity.getX(), entity.getY());
	}

	private void tick(int ticks)
	{
		// The engine reposts its update 20 ms after each run, so each tick here runs it once;
		// tick(3) advances 60 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20L * ticks));
	}

	private <T> List<T> children(Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		// Only direct children of the current scene are searched; labels attached to a Rectangle,
		// such as the survey prompt's, are not found here.
		for (int i = 0; i < scene().getChildCount(); i++)
		{
			if (type.isInstance(scene().getChildByIndex(i)))
			{
				found.add(type.cast(scene().getChildByIndex(i)));
			}
		}
		return found;
	}

	private List<String> texts()
	{
		List<String> texts = new ArrayList<String>();
		for (Text text : children(Text.class))
		{
			texts.add(text.getText().toString());
		}
		return texts;
	}

	/** Opens the game screen from the menu and lets the texts roll once; returns the five rolling texts. */
	private List<textMaker> play()
	{
		// (400, 240) is the centre of the menu's 250×100 Play button.
		tap(400, 240);
		tick(1);
		List<textMaker> rolling = new ArrayList<textMaker>();
		for (textMaker text : children(textMaker.class))
		{
			if (text.getChangeable())
			{
				rolling.add(text);
			}
		}
		assertEquals(5, rolling.size());
		return rolling;
	}

	private int logs(String tag)
	{
		return ShadowLog.getLogsForTag(tag).size();
	}

	@Test
	public void startsOnMenuAndPlayOpensGameScreen()
	{
		assertTrue(scene() instanceof menuScene);
		assertEquals(View.VISIBLE, res.moPubView.getVisibility());
		assertEquals(View.INVISIBLE, res.edText.getVisibility());
		play();
		assertTrue(scene() instanceof gameScene);
		assertTrue(scene().getBackground() != null);
		assertTrue(texts().containsAll(List.of(activity.getString(R.string.death), activity.getString(R.string.in),
				activity.getString(R.string.because), "Generated por Death Calculator Android app!")));
		assertEquals(2, children(Sprite.class).size());
		assertEquals(View.INVISIBLE, res.moPubView.getVisibility());
	}

	@Test
	public void backReturnsToMenuThenLeaves()
	{
		textMaker name = play().get(0);
		res.edText.setVisibility(View.VISIBLE);
		// The first back press returns to the menu; the game's name text then keeps its entry over
		// three ticks, so the old scene no longer rolls it.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(scene() instanceof menuScene);
		assertEquals(View.VISIBLE, res.moPubView.getVisibility());
		assertEquals(View.INVISIBLE, res.edText.getVisibility());
		String shown = name.getText().toString();
		tick(3);
		assertEquals(shown, name.getText().toString());
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void textsRollThroughEntriesOneToFortyEight()
	{
		List<textMaker> rolling = play();
		String[][] lists = {res.nameString, res.surname, res.profession_1, res.profession_2, res.destined_1};
		// The shared index is taken from the name text, which works only because no name repeats
		// in nameString.
		int entry = List.of(res.nameString).indexOf(rolling.get(0).getText().toString());
		for (int step = 0; step < 50; step++)
		{
			for (int i = 0; i < 5; i++)
			{
				assertEquals(lists[i][entry], rolling.get(i).getText().toString());
			}
			tick(1);
			// The next index wraps from 48 to 1 and skips 0: 47 → 48 → 1. Fifty steps pass a wrap
			// from any start.
			entry = entry % 48 + 1;
		}
	}

	@Test
	public void tapStopsOnlyThatText()
	{
		List<textMaker> rolling = play();
		// The down half of the tap clears changeable on that text only.
		tap(rolling.get(0));
		String stopped = rolling.get(0).getText().toString();
		String other = rolling.get(1).getText().toString();
		tick(3);
		assertEquals(stopped, rolling.get(0).getText().toString());
		// Three ticks move the other text's index by three of 48 positions, and its list has no
		// repeats, so its text must differ.
		assertNotEquals(other, rolling.get(1).getText().toString());
	}

	@Test
	@Config(qualifiers = "es")
	public void spanishScreenRollsAndStopsDestined2()
	{
		List<textMaker> rolling = play();
		textMaker destined = rolling.get(4);
		assertTrue(List.of(res.destined_2).contains(destined.getText().toString()));
		tap(destined);
		String stopped = destined.getText().toString();
		tick(3);
		assertEquals(stopped, destined.getText().toString());
	}

	@Test
	public void saveRollsEveryTextAgain()
	{
		List<textMaker> rolling = play();
		for (textMaker text : rolling)
		{
			tap(text);
		}
		for (int press = 0; press < 60; press++)
		{
			// (40, 40) lies near the bottom-left corner; each press there makes every stopped text
			// changeable again.
			tap(40, 40);
		}
		for (textMaker text : rolling)
		{
			assertTrue(text.getChangeable());
		}
		// With no survey, about one press in three shows an interstitial.
		int ads = logs("Appodeal");
		assertTrue(ads > 0 && ads < 60);
		activity.surveyReceived = true;
		activity.surveyCompleted = true;
		// With the survey completed, a save still re-enables the stopped text but logs no further
		// interstitial.
		tap(rolling.get(0));
		tap(40, 40);
		assertTrue(rolling.get(0).getChangeable());
		assertEquals(ads, logs("Appodeal"));
	}

	@Test
	public void shareWritesImageAndOffersChooser() throws IOException
	{
		play();
		// (30, 420) lies near the top-left corner; with no survey, one share logs one
		// interstitial.
		tap(30, 420);
		assertEquals(1, logs("Appodeal"));
		File folder = new File(Environment.getExternalStorageDirectory(), "imagesToShare");
		BitmapFactory.Options image = new BitmapFactory.Options();
		image.inJustDecodeBounds = true;
		try (FileInputStream png = new FileInputStream(new File(folder, "test.png")))
		{
			BitmapFactory.decodeStream(png, null, image);
		}
		// The saved PNG has the surface's pixel size, so the whole surface is grabbed.
		assertEquals(activity.surfaceView.getWidth(), image.outWidth);
		assertEquals(activity.surfaceView.getHeight(), image.outHeight);
		assertEquals("Photo saved in: " + folder, ShadowToast.getTextOfLatestToast());
		assertTrue(children(Rectangle.class).isEmpty());
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(new File(folder, "test.png")), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
		activity.surveyReceived = true;
		activity.surveyCompleted = true;
		tap(30, 420);
		assertEquals(1, logs("Appodeal"));
		assertTrue(shadowOf(activity).getNextStartedActivity() != null);
	}

	@Test
	public void surveyPromptClosesOrStartsSurvey()
	{
		play();
		activity.surveyReceived = true;
		tap(30, 420);
		tap(40, 40);
		List<Rectangle> prompt = children(Rectangle.class);
		assertEquals(3, prompt.size());
		assertEquals(activity.getString(R.string.survey2), ((Text) prompt.get(0).getChildByIndex(0)).getText());
		assertEquals(activity.getString(R.string.doSurvey), ((Text) prompt.get(1).getChildByIndex(0)).getText());
		// A tap at (750, 430), near the top right, removes the prompt. The next save brings up an
		// overlay, and a tap at (400, 50), bottom centre, closes it and starts the survey: one
		// PollFish log and no interstitial.
		tap(750, 430);
		assertFalse(children(Rectangle.class).contains(prompt.get(0)));
		tap(40, 40);
		Rectangle overlay = children(Rectangle.class).get(0);
		tap(400, 50);
		assertFalse(children(Rectangle.class).contains(overlay));
		assertEquals(1, logs("PollFish"));
		assertEquals(0, logs("Appodeal"));
	}
}
