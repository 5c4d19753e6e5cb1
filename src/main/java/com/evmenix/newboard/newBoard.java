/*
 * Shows a board of 39 buttons, each labelled from a string resource and tied by position to one
 * player in the shared sound array, along with a banner ad and a WebView that loads a URL from a
 * resource. Tapping a button first calls stopSounds to halt whichever player is playing, then
 * starts the tapped button's player. Long-pressing a button opens a one-item context menu whose
 * item id is the button's view id. onContextItemSelected hands that id to saveAsRingtone, which
 * finds the matching raw sound and quote, copies the sound to external storage, registers it with
 * the media store and makes it the default ringtone. The sound array has to be filled in onCreate
 * before any tap, and onDestroy releases its players.
 */
package com.evmenix.newboard;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.millennialmedia.android.MMAdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import nl.appsmook.cjsounds.R;

/**
 * One activity holds all the state: the ad container and the player array. Its lifecycle
 * callbacks, click listeners and menu callbacks all run on the UI thread, so nothing here needs
 * locking.
 */
public class newBoard extends Activity {

	/**
	 * Container from the layout that receives the banner ad view built in onCreate; only onCreate
	 * uses it.
	 */
	LinearLayout adLinearLayout;

	/**
	 * Builds the whole board in one pass: window and layout, then the ad, the players, the 39
	 * buttons and the web view. Everything after setContentView depends on the layout being
	 * inflated, so the order of these steps matters.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to run before setContentView, or the framework throws.
		// setContentView in turn has to run before the findViewById calls below, which would
		// otherwise return null.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		
		// The cast assumes this id names a LinearLayout in the main layout. If it is missing,
		// findViewById returns null and addView below throws.
		adLinearLayout = (LinearLayout)findViewById(R.id.TapjoyLayout);

		// Empty map of extra ad request parameters; nothing is added to it before it is handed to
		// the ad view.
		Hashtable<String, String> map = new Hashtable<String, String>();
		
		// Builds the banner ad view with the identifiers and the numeric argument passed exactly
		// as written.
		MMAdView adView = new MMAdView(this, "111997", "MMBannerAdBottom", 
				30, map);
		// Views created in code have no id by default, so the ad view gets an explicit one here.
		adView.setId(1897808289);

		// The ad fills the container's width and takes only as much height as it needs.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The ad is added to the container that the layout provides, not to the root view.
		adLinearLayout.addView(adView, layoutParams);
		
		// Tells the user about the long press. The long press works only because every button is
		// registered for the context menu further down.
		Toast.makeText(this, "Long touch to save as Ringtones.",
				Toast.LENGTH_LONG).show();
		
		// Volume Control
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Slot n holds raw sound n+1, so sound[4] is R.raw.sound05. MediaPlayer.create returns
		// null if creation fails, and stopSounds calls isPlaying on every slot, so each of these
		// calls must succeed.
		sound[0] = MediaPlayer.create(this, R.raw.sound01);
		sound[1] = MediaPlayer.create(this, R.raw.sound02);
		sound[2] = MediaPlayer.create(this, R.raw.sound03);
		sound[3] = MediaPlayer.create(this, R.raw.sound04);
		sound[4] = MediaPlayer.create(this, R.raw.sound05);
		sound[5] = MediaPlayer.create(this, R.raw.sound06);
		sound[6] = MediaPlayer.create(this, R.raw.sound07);
		sound[7] = MediaPlayer.create(this, R.raw.sound08);
		sound[8] = MediaPlayer.create(this, R.raw.sound09);
		sound[9] = MediaPlayer.create(this, R.raw.sound10);
		sound[10] = MediaPlayer.create(this, R.raw.sound11);
		sound[11] = MediaPlayer.create(this, R.raw.sound12);
		sound[12] = MediaPlayer.create(this, R.raw.sound13);
		sound[13] = MediaPlayer.create(this, R.raw.sound14);
		sound[14] = MediaPlayer.create(this, R.raw.sound15);
		sound[15] = MediaPlayer.create(this, R.raw.sound16);
		sound[16] = MediaPlayer.create(this, R.raw.sound17);
		sound[17] = MediaPlayer.create(this, R.raw.sound18);
		sound[18] = MediaPlayer.create(this, R.raw.sound19);
		sound[19] = MediaPlayer.create(this, R.raw.sound20);
		sound[20] = MediaPlayer.create(this, R.raw.sound21);
		sound[21] = MediaPlayer.create(this, R.raw.sound22);
		sound[22] = MediaPlayer.create(this, R.raw.sound23);
		sound[23] = MediaPlayer.create(this, R.raw.sound24);
		sound[24] = MediaPlayer.create(this, R.raw.sound25);
		sound[25] = MediaPlayer.create(this, R.raw.sound26);
		sound[26] = MediaPlayer.create(this, R.raw.sound27);
		sound[27] = MediaPlayer.create(this, R.raw.sound28);
		sound[28] = MediaPlayer.create(this, R.raw.sound29);
		sound[29] = MediaPlayer.create(this, R.raw.sound30);
		sound[30] = MediaPlayer.create(this, R.raw.sound31);
		sound[31] = MediaPlayer.create(this, R.raw.sound32);
		sound[32] = MediaPlayer.create(this, R.raw.sound33);
		sound[33] = MediaPlayer.create(this, R.raw.sound34);
		sound[34] = MediaPlayer.create(this, R.raw.sound35);
		sound[35] = MediaPlayer.create(this, R.raw.sound36);
		sound[36] = MediaPlayer.create(this, R.raw.sound37);
		sound[37] = MediaPlayer.create(this, R.raw.sound38);
		sound[38] = MediaPlayer.create(this, R.raw.sound39);

		// Button01 plays sound[0]. Each later block repeats this pattern with an index of the
		// button number minus one, up to Button39 and sound[38].
		final Button s01 = (Button) findViewById(R.id.Button01);
		// The label comes from quote01, the same string that saveAsRingtone puts into the saved
		// file's title for this button.
		s01.setText(getString(R.string.quote01) );
		s01.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// Halts the player that stopSounds finds playing before this one starts, so two
				// taps do not play over each other.
				stopSounds();
				// An exception from prepare is only printed; start is still called whatever
				// happens.
				try {
					sound[0].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[0].start();
			}

		});
		// After registration, a long press calls onCreateContextMenu with this button as the view,
		// which is how the button's id reaches saveAsRingtone.
		registerForContextMenu(s01);

		// Same pattern as Button01: Button02 plays sound[1] and is registered for the save menu.
		final Button s02 = (Button) findViewById(R.id.Button02);
		s02.setText(getString(R.string.quote02) );
		s02.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[1].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[1].start();
			}

		});
		registerForContextMenu(s02);

		final Button s03 = (Button) findViewById(R.id.Button03);
		s03.setText(getString(R.string.quote03) );
		s03.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[2].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[2].start();
			}

		});
		registerForContextMenu(s03);

		final Button s04 = (Button) findViewById(R.id.Button04);
		s04.setText(getString(R.string.quote04) );
		s04.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[3].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[3].start();
			}

		});
		registerForContextMenu(s04);

		// Button05 plays sound[4]; long-pressing it saves R.raw.sound05 under the quote05 title.
		final Button s05 = (Button) findViewById(R.id.Button05);
		s05.setText(getString(R.string.quote05) );
		s05.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[4].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[4].start();
			}

		});
		registerForContextMenu(s05);

		final Button s06 = (Button) findViewById(R.id.Button06);
		s06.setText(getString(R.string.quote06) );
		s06.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[5].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[5].start();
			}

		});
		registerForContextMenu(s06);

		final Button s07 = (Button) findViewById(R.id.Button07);
		s07.setText(getString(R.string.quote07) );
		s07.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[6].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[6].start();
			}

		});
		registerForContextMenu(s07);

		final Button s08 = (Button) findViewById(R.id.Button08);
		s08.setText(getString(R.string.quote08) );
		s08.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[7].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[7].start();
			}

		});
		registerForContextMenu(s08);

		final Button s09 = (Button) findViewById(R.id.Button09);
		s09.setText(getString(R.string.quote09) );
		s09.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[8].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[8].start();
			}

		});
		registerForContextMenu(s09);

		// Button10 plays sound[9]. A button and its array slot always differ by one, so changing
		// either side means changing both.
		final Button s10 = (Button) findViewById(R.id.Button10);
		s10.setText(getString(R.string.quote10) );
		s10.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[9].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[9].start();
			}

		});
		registerForContextMenu(s10);

		final Button s11 = (Button) findViewById(R.id.Button11);
		s11.setText(getString(R.string.quote11) );
		s11.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[10].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[10].start();
			}

		});
		registerForContextMenu(s11);

		final Button s12 = (Button) findViewById(R.id.Button12);
		s12.setText(getString(R.string.quote12) );
		s12.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[11].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[11].start();
			}

		});
		registerForContextMenu(s12);

		final Button s13 = (Button) findViewById(R.id.Button13);
		s13.setText(getString(R.string.quote13) );
		s13.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[12].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[12].start();
			}

		});
		registerForContextMenu(s13);

		final Button s14 = (Button) findViewById(R.id.Button14);
		s14.setText(getString(R.string.quote14) );
		s14.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[13].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[13].start();
			}

		});
		registerForContextMenu(s14);

		final Button s15 = (Button) findViewById(R.id.Button15);
		s15.setText(getString(R.string.quote15) );
		s15.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[14].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[14].start();
			}

		});
		registerForContextMenu(s15);

		final Button s16 = (Button) findViewById(R.id.Button16);
		s16.setText(getString(R.string.quote16) );
		s16.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[15].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[15].start();
			}

		});
		registerForContextMenu(s16);

		final Button s17 = (Button) findViewById(R.id.Button17);
		s17.setText(getString(R.string.quote17) );
		s17.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[16].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[16].start();
			}

		});
		registerForContextMenu(s17);

		final Button s18 = (Button) findViewById(R.id.Button18);
		s18.setText(getString(R.string.quote18) );
		s18.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[17].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[17].start();
			}

		});
		registerForContextMenu(s18);

		final Button s19 = (Button) findViewById(R.id.Button19);
		s19.setText(getString(R.string.quote19) );
		s19.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[18].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[18].start();
			}

		});
		registerForContextMenu(s19);

		// Button20 plays sound[19]; its menu item id is R.id.Button20, which the twentieth switch
		// in saveAsRingtone matches.
		final Button s20 = (Button) findViewById(R.id.Button20);
		s20.setText(getString(R.string.quote20) );
		s20.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[19].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[19].start();
			}

		});
		registerForContextMenu(s20);

		final Button s21 = (Button) findViewById(R.id.Button21);
		s21.setText(getString(R.string.quote21) );
		s21.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[20].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[20].start();
			}

		});
		registerForContextMenu(s21);

		final Button s22 = (Button) findViewById(R.id.Button22);
		s22.setText(getString(R.string.quote22) );
		s22.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[21].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[21].start();
			}

		});
		registerForContextMenu(s22);

		final Button s23 = (Button) findViewById(R.id.Button23);
		s23.setText(getString(R.string.quote23) );
		s23.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[22].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[22].start();
			}

		});
		registerForContextMenu(s23);

		final Button s24 = (Button) findViewById(R.id.Button24);
		s24.setText(getString(R.string.quote24) );
		s24.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[23].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[23].start();
			}

		});
		registerForContextMenu(s24);

		final Button s25 = (Button) findViewById(R.id.Button25);
		s25.setText(getString(R.string.quote25) );
		s25.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[24].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[24].start();
			}

		});
		registerForContextMenu(s25);

		final Button s26 = (Button) findViewById(R.id.Button26);
		s26.setText(getString(R.string.quote26) );
		s26.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[25].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[25].start();
			}

		});
		registerForContextMenu(s26);

		final Button s27 = (Button) findViewById(R.id.Button27);
		s27.setText(getString(R.string.quote27) );
		s27.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[26].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[26].start();
			}

		});
		registerForContextMenu(s27);

		final Button s28 = (Button) findViewById(R.id.Button28);
		s28.setText(getString(R.string.quote28) );
		s28.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[27].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[27].start();
			}

		});
		registerForContextMenu(s28);

		final Button s29 = (Button) findViewById(R.id.Button29);
		s29.setText(getString(R.string.quote29) );
		s29.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[28].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[28].start();
			}

		});
		registerForContextMenu(s29);

		// Button30 plays sound[29], following the same stop, prepare and start sequence as the
		// others.
		final Button s30 = (Button) findViewById(R.id.Button30);
		s30.setText(getString(R.string.quote30) );
		s30.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[29].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[29].start();
			}

		});
		registerForContextMenu(s30);

		final Button s31 = (Button) findViewById(R.id.Button31);
		s31.setText(getString(R.string.quote31) );
		s31.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[30].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[30].start();
			}

		});
		registerForContextMenu(s31);

		final Button s32 = (Button) findViewById(R.id.Button32);
		s32.setText(getString(R.string.quote32) );
		s32.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[31].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[31].start();
			}

		});
		registerForContextMenu(s32);

		final Button s33 = (Button) findViewById(R.id.Button33);
		s33.setText(getString(R.string.quote33) );
		s33.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[32].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[32].start();
			}

		});
		registerForContextMenu(s33);

		final Button s34 = (Button) findViewById(R.id.Button34);
		s34.setText(getString(R.string.quote34) );
		s34.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[33].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[33].start();
			}

		});
		registerForContextMenu(s34);

		final Button s35 = (Button) findViewById(R.id.Button35);
		s35.setText(getString(R.string.quote35) );
		s35.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[34].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[34].start();
			}

		});
		registerForContextMenu(s35);

		final Button s36 = (Button) findViewById(R.id.Button36);
		s36.setText(getString(R.string.quote36) );
		s36.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[35].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[35].start();
			}

		});
		registerForContextMenu(s36);

		final Button s37 = (Button) findViewById(R.id.Button37);
		s37.setText(getString(R.string.quote37) );
		s37.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[36].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[36].start();
			}

		});
		registerForContextMenu(s37);

		final Button s38 = (Button) findViewById(R.id.Button38);
		s38.setText(getString(R.string.quote38) );
		s38.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[37].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[37].start();
			}

		});
		registerForContextMenu(s38);

		// The last button; sound[38] is the final slot of the 39-element array.
		final Button s39 = (Button) findViewById(R.id.Button39);
		s39.setText(getString(R.string.quote39) );
		s39.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				stopSounds();
				try {
					sound[38].prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				sound[38].start();
			}

		});
		// Without this registration, a long press on Button39 would open no menu and its sound
		// could not be saved.
		registerForContextMenu(s39);
		
		
		
		// The cast assumes the accesskey id names a WebView in the layout.
		WebView webview = (WebView) findViewById(R.id.accesskey);
		// JavaScript is turned on before loadUrl, so scripts on the loaded page can run from the
		// first load.
		webview.getSettings().setJavaScriptEnabled(true);
		// The page address comes from a string resource and is passed to loadUrl unchanged.
		String webaccesskey = getString(R.string.accesskey);
		webview.loadUrl(webaccesskey);

	}

	// onCreate makes new players each time the board is created, so the old ones are freed here.
	@Override
	protected void onDestroy() {
		// The superclass teardown runs before the players are released.
		super.onDestroy();
		for (MediaPlayer player : sound) {
			// The null check means release runs on every player that was created, even if some
			// create call returned null.
			if (player != null) player.release();
		}
	}
	
    // Builds the context menu shown when a sound button is long-pressed.
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    	super.onCreateContextMenu(menu, v, menuInfo);
    	// The header title is fixed text, not a string resource.
    	menu.setHeaderTitle("Save as...");
    	// The item id is the id of the pressed button. onContextItemSelected hands it to
    	// saveAsRingtone to choose which raw sound to save.
    	menu.add(0, v.getId(), 0, "Ringtone/Notification");

    }
    
    /**
     * The returned boolean tells the framework whether the selection was handled. false lets it
     * offer the item to other handlers.
     */
    public boolean onContextItemSelected(MenuItem item) {
        boolean onMenuItemSelected = false;
        if (item.getTitle() == "Ringtone/Notification") {
        	// The boolean that saveAsRingtone returns is not used here, so the item counts as
        	// handled whether or not the save succeeded.
        	saveAsRingtone(item.getItemId());
        	onMenuItemSelected = true;
        }
        // Stays false when the title does not match, so any other item is passed back to the
        // framework unhandled.
        return onMenuItemSelected;
    }

	/**
	 * One slot per button, 39 in all, which matches the highest ButtonNN. Field initializers run
	 * during construction, before onCreate, so the array already exists when onCreate fills it.
	 */
	final MediaPlayer[] sound = new MediaPlayer[39];

	/**
	 * Scans in index order and deals only with the first player it finds playing, then stops
	 * looking. Seeking to getDuration moves that player to its end instead of calling stop, so it
	 * stays prepared. Example: if sound[2] is playing, slots 0 and 1 are checked, sound[2] is
	 * sought to its end, and the loop exits. Every slot must be non-null, or isPlaying throws a
	 * NullPointerException.
	 */
	public void stopSounds() {
		for (int i = 0; i < sound.length; i++) {
			if (sound[i].isPlaying()) {
				sound[i].seekTo(sound[i].getDuration());
				break;
			}
		}
	}
	
    /**
     * The argument is a button view id, as passed from onContextItemSelected, not a raw id.
     * Returns false when reading the resource or writing the file fails, and true once the
     * ringtone has been set.
     */
    public boolean saveAsRingtone(int ressound) {
    	// Set only by the switch that matches the incoming button id.
    	String soundname = "";
    	// Each default branch is empty, so an id that does not match this switch's button passes
    	// through unchanged to the next switch.
    	switch (ressound) {
			case R.id.Button01:
				// From this assignment on, ressound names the raw resource that openRawResource
				// reads below, not the button.
				ressound = R.raw.sound01;
				// The title is app_name, then " - ", then the button's quote. The same string
				// becomes the file name and the media store title.
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote01);
				break;
			default:
		}    	
    	switch (ressound) {
    		case R.id.Button02:
    			ressound = R.raw.sound02;
    			soundname = getString(R.string.app_name) + " - " + getString(R.string.quote02);
    			break;
    		default:
		}  
    	switch (ressound) {
			case R.id.Button03:
				ressound = R.raw.sound03;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote03);
				break;
			default:
		}  
    	switch (ressound) {
			case R.id.Button04:
				ressound = R.raw.sound04;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote04);
				break;
			default:
		}
    	// Example: for R.id.Button05, this switch sets ressound to R.raw.sound05 and soundname to
    	// app_name + " - " + quote05.
    	switch (ressound) {
			case R.id.Button05:
				ressound = R.raw.sound05;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote05);
				break;
			default:
		}
    	switch (ressound) {
			case R.id.Button06:
				ressound = R.raw.sound06;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote06);
				break;
			default:
		}
    	switch (ressound) {
			case R.id.Button07:
				ressound = R.raw.sound07;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote07);
				break;
			default:
		}
    	switch (ressound) {
			case R.id.Button08:
				ressound = R.raw.sound08;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote08);
				break;
			default:
		}    	
    	switch (ressound) {
			case R.id.Button09:
				ressound = R.raw.sound09;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote09);
				break;
			default:
		}
    	switch (ressound) {
			case R.id.Button10:
				ressound = R.raw.sound10;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote10);
				break;
			default:
		}
    	switch (ressound) {
			case R.id.Button11:
				ressound = R.raw.sound11;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote11);
				break;
			default:
		}
    	switch (ressound) {
			case R.id.Button12:
				ressound = R.raw.sound12;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote12);
				break;
			default:
		}    	
    	switch (ressound) {
			case R.id.Button13:
				ressound = R.raw.sound13;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote13);
				break;
			default:
		}    	
    	switch (ressound) {
			case R.id.Button14:
				ressound = R.raw.sound14;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote14);
				break;
			default:
		}
    	switch (ressound) {
			case R.id.Button15:
				ressound = R.raw.sound15;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote15);
	    			break;
			default:
		}
    	switch (ressound) {
			case R.id.Button16:
				ressound = R.raw.sound16;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote16);
	    			break;
			default:
		}
    	switch (ressound) {
			case R.id.Button17:
				ressound = R.raw.sound17;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote17);
	    			break;
			default:
		}  
    	switch (ressound) {
			case R.id.Button18:
				ressound = R.raw.sound18;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote18);
	    			break;
			default:
		}  
    	switch (ressound) {
			case R.id.Button19:
				ressound = R.raw.sound19;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote19);
	    			break;
			default:
		}
    	switch (ressound) {
			case R.id.Button20:
				ressound = R.raw.sound20;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote20);
	    			break;
			default:
		}
    	switch (ressound) {
			case R.id.Button21:
				ressound = R.raw.sound21;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote21);
	    			break;
			default:
		}  
    	switch (ressound) {
			case R.id.Button22:
				ressound = R.raw.sound22;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote22);
	    			break;
			default:
		}
    	switch (ressound) {
			case R.id.Button23:
				ressound = R.raw.sound23;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote23);
	    			break;
			default:
		}
    	switch (ressound) {
			case R.id.Button24:
				ressound = R.raw.sound24;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote24);
	    			break;
			default:
		}
    	switch (ressound) {
			case R.id.Button25:
				ressound = R.raw.sound25;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote25);
	    			break;
			default:
		}
    	switch (ressound) {
			case R.id.Button26:
				ressound = R.raw.sound26;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote26);
				break;
			default:
		}
    	switch (ressound) {
			case R.id.Button27:
				ressound = R.raw.sound27;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote27);
				break;
			default:
		}
    	switch (ressound) {
			case R.id.Button28:
				ressound = R.raw.sound28;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote28);
				break;
			default:
		}
    	switch (ressound) {
			case R.id.Button29:
				ressound = R.raw.sound29;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote29);
				break;
			default:
		}
    	switch (ressound) {
			case R.id.Button30:
				ressound = R.raw.sound30;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote30);
				break;
			default:
		}
    	switch (ressound) {
			case R.id.Button31:
				ressound = R.raw.sound31;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote31);
				break;
			default:
		}
    	switch (ressound) {
			case R.id.Button32:
				ressound = R.raw.sound32;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote32);
				break;
			default:
		}
    	switch (ressound) {
			case R.id.Button33:
				ressound = R.raw.sound33;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote33);
				break;
			default:
		}
    	switch (ressound) {
			case R.id.Button34:
				ressound = R.raw.sound34;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote34);
				break;
			default:
		}
    	switch (ressound) {
			case R.id.Button35:
				ressound = R.raw.sound35;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote35);
				break;
			default:
		}
    	switch (ressound) {
			case R.id.Button36:
				ressound = R.raw.sound36;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote36);
				break;
			default:
		}
    	switch (ressound) {
			case R.id.Button37:
				ressound = R.raw.sound37;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote37);
				break;
			default:
		}
    	switch (ressound) {
			case R.id.Button38:
				ressound = R.raw.sound38;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote38);
				break;
			default:
		}
    	// Last mapping. After it, ressound holds a raw id if the input was one of the 39 button
    	// ids; otherwise it still holds the original input.
    	switch (ressound) {
			case R.id.Button39:
				ressound = R.raw.sound39;
				soundname = getString(R.string.app_name) + " - " + getString(R.string.quote39);
				break;
			default:
		}
    	// Opens the chosen sound from the app's own raw resources.
    	InputStream inputStream = getBaseContext().getResources().openRawResource(ressound);
    	byte[] buf;
		try {
		    // Reads the whole sound into one in-memory buffer so it can be written out in a single
		    // call.
		    buf = new byte[inputStream.available()];

		    inputStream.read(buf);
		    inputStream.close();
		} catch (IOException e) {
		    // A read failure returns false before any directory or file is created.
		    return false;
		}
		
		// Target directory on external storage. It ends with a slash so the file name can be
		// appended directly.
		String path = Environment.getExternalStorageDirectory() + "/media/audio/ringtones/";

		// The file name is the title plus an .ogg suffix, for example app_name + " - " + quote05 +
		// ".ogg". Saving the same sound again overwrites the file with that name, because
		// FileOutputStream truncates by default.
		String fn = soundname + ".ogg";
		boolean exists = (new File(path)).exists();
		// Creates the directory and any missing parent directories the first time a sound is
		// saved.
		if (!exists){new File(path).mkdirs();}
		try {
		    // try-with-resources closes the stream even when write or flush throws. A
		    // FileNotFoundException, raised when the path cannot be opened for writing, also ends
		    // the save with false.
		    try (FileOutputStream save = new FileOutputStream(path + fn)) {
		        save.write(buf);
		        save.flush();
		    }
		}
		catch (FileNotFoundException e) {return false;}
		catch (IOException e) {return false;}
	    
		// Asks the media scanner to index the new file, using a file URI built from the same path
		// and name.
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
		      Uri.parse("file://" + path+fn)));
	    
		// A File for the saved sound, whose absolute path goes into the media store row and picks
		// the content URI.
		File f = new File(path+fn);
		// Media store row: path, title, MIME type and artist, flagged as usable for ringtones and
		// notifications but not for alarms or music.
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, f.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, soundname);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
		values.put(MediaStore.MediaColumns.ARTIST, "FRIDAY");
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
		values.put(MediaStore.Audio.Media.IS_ALARM, false);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);
	
		//Insert it into the database
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(f.getAbsolutePath());
		// insert returns the content URI of the new row, and that URI is what becomes the default
		// ringtone below.
		Uri newUri = this.getContentResolver().insert(uri, values);
		    
		// Sets only the ringtone type as default, even though the row is also flagged for
		// notifications. Changing this system setting requires permission to write system
		// settings.
		RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
	
		// The toast is shown only after every earlier step has got through without returning.
		String message = "Setted as Ringtone";
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG)
			.show();

		// Only the resource read and the file write can return false; every path that gets past
		// both ends here.
		return true;
    }

}
