/*
 * Robolectric tests for the newBoard activity: before every test, launch() rebuilds the board from
 * the package's launcher intent, so the controller and board fields are fresh each time. The tests
 * then check the start-up state and recreation, the web view, playing clips on tap, and saving a
 * clip as the ringtone through the long-press menu. saveAndCheck drives one save end to end and
 * compares the copied file, the media insert, the default ringtone and the toast.
 */
package com.evmenix.newboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import nl.appsmook.cjsounds.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class newBoardTest {

	private ActivityController<newBoard> controller;
	private newBoard board;

	/** Host set-up: Robolectric's media engine knows every clip; then the launcher starts the app. */
	@Before
	public void launch() {
		// This must be set before the activity is built: every data source then reads as a 300 ms
		// clip that prepares with no delay, because the shadow rejects sources it has no info for.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("nl.appsmook.cjsounds");
		// setup() runs the whole start-up sequence through resume, so the toast and the web view
		// load can be asserted at once.
		controller = Robolectric.buildActivity(newBoard.class, intent).setup();
		board = controller.get();
	}

	@Test
	public void startShowsTheBoard() {
		assertTrue(board.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		LinearLayout adLayout = board.findViewById(R.id.TapjoyLayout);
		// The view with this numeric id must sit directly inside the ad layout.
		assertSame(adLayout, board.findViewById(1897808289).getParent());
		assertEquals("Long touch to save as Ringtones.", ShadowToast.getTextOfLatestToast());
		assertEquals(AudioManager.STREAM_MUSIC, board.getVolumeControlStream());
		assertEquals(board.getString(R.string.quote01), button(R.id.Button01).getText().toString());
		assertEquals(board.getString(R.string.quote39), button(R.id.Button39).getText().toString());

		// A rotation recreates the board; the old board's players are released.
		MediaPlayer[] old = board.sound.clone();
		controller.recreate();
		for (MediaPlayer player : old) {
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		}
	}

	@Test
	public void webViewLoadsTheAccesskeyUrl() {
		WebView webview = board.findViewById(R.id.accesskey);
		assertEquals(board.getString(R.string.accesskey), shadowOf(webview).getLastLoadedUrl());
		assertTrue(webview.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void tapPlaysItsClipAndEndsTheOneThatPlays() {
		button(R.id.Button07).performClick();
		// Buttons map to zero-based player slots, so Button07 uses sound[6] and Button30 uses
		// sound[29].
		assertTrue(board.sound[6].isPlaying());
		assertEquals(DataSource.toDataSource("android.resource://nl.appsmook.cjsounds/" + R.raw.sound07),
				shadowOf(board.sound[6]).getDataSource());

		button(R.id.Button30).performClick();
		// Idling runs the tasks posted to the main looper, so stopping the first clip takes effect
		// before it is asserted.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(board.sound[6].isPlaying());
		assertTrue(board.sound[29].isPlaying());

		// A clip that has ended plays again on its next tap. As on a device, prepare() throws there.
		for (MediaPlayer player : board.sound) {
			// The shadow's default ignores calls made in invalid states, which would hide the
			// replay path this part checks.
			shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		}
		button(R.id.Button07).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(board.sound[6].isPlaying());
	}

	@Test
	public void longPressSavesTheClipAsRingtone() throws Exception {
		saveAndCheck(R.id.Button01, R.raw.sound01, R.string.quote01);
		// A second save in the same test makes the insert count 2, which the id check in
		// saveAndCheck depends on.
		saveAndCheck(R.id.Button30, R.raw.sound30, R.string.quote30);
	}

	@Test
	public void otherMenuItemIsNotHandled() {
		// A title other than the save choice must be refused, with no ringtones folder created.
		assertFalse(board.onContextItemSelected(new RoboMenuItem(R.id.Button01).setTitle("Share")));
		assertFalse(ringtones().exists());
	}

	private void saveAndCheck(int buttonId, int rawId, int quoteId) throws Exception {
		assertTrue(button(buttonId).performLongClick());
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Save as...", shadowOf(menu).getTitle().toString());
		// Item 0 is the save-as-ringtone entry.
		shadowOf(menu.getListView()).performItemClick(0);

		// For Button01 the file is "<app_name> - <quote01>.ogg", and the media TITLE holds the
		// same text.
		String title = board.getString(R.string.app_name) + " - " + board.getString(quoteId);
		byte[] clip;
		try (InputStream in = board.getResources().openRawResource(rawId)) {
			clip = in.readAllBytes();
		}
		assertArrayEquals(clip, Files.readAllBytes(new File(ringtones(), title + ".ogg").toPath()));
		List<InsertStatement> inserts = shadowOf(board.getContentResolver()).getInsertStatements();
		InsertStatement insert = inserts.get(inserts.size() - 1);
		assertEquals(title, insert.getContentValues().getAsString(MediaStore.MediaColumns.TITLE));
		// The shadow resolver numbers inserts from 1, so the second save expects the insert URI
		// with id 2 appended.
		assertEquals(ContentUris.withAppendedId(insert.getUri(), inserts.size()),
				RingtoneManager.getActualDefaultRingtoneUri(board, RingtoneManager.TYPE_RINGTONE));
		assertEquals("Setted as Ringtone", ShadowToast.getTextOfLatestToast());
	}

	private File ringtones() {
		// This resolves under the shadow's external storage directory.
		return new File(Environment.getExternalStorageDirectory(), "media/audio/ringtones");
	}

	private Button button(int id) {
		return (Button) board.findViewById(id);
	}
}
