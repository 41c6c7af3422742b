/*
 * Tests a media-button receiver that Robolectric registers from the app manifest. While music
 * plays, it turns NEXT and PREVIOUS key-downs into one step of volume down or up and keeps them
 * from a lower-priority player receiver. Every other case reaches that player. Each test starts
 * with music active at volume 5, and send measures the volume change around one ordered broadcast.
 */
package org.tortebex.headsetvolume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLog;

// RemoteAdjuster is created by Robolectric from src/main/AndroidManifest.xml, as Android does.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RemoteAdjusterTest.ShadowVolume.class)
public class RemoteAdjusterTest {
	/** The host's part: Robolectric drops adjustVolume, Android applies it to the music stream. */
	@Implements(AudioManager.class)
	public static class ShadowVolume extends ShadowAudioManager {
		@Implementation
		protected void adjustVolume(int direction, int flags) {
			// Routing to the music stream puts the change where send reads it.
			adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, flags);
		}
	}

	private final Context c = RuntimeEnvironment.getApplication();
	private final AudioManager audio = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
	// What a music player with a lower priority receives.
	private final List<Intent> passed = new ArrayList<>();

	@Before
	public void setUp() {
		shadowOf(audio).setIsMusicActive(true);
		// Starting at 5 leaves room for a step in either direction.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		IntentFilter player = new IntentFilter(Intent.ACTION_MEDIA_BUTTON);
		// Priority 0 puts this receiver after higher-priority receivers, so passed collects only
		// broadcasts nobody aborted.
		player.setPriority(0);
		c.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				passed.add(intent);
			}
		}, player, Context.RECEIVER_EXPORTED);
	}

	private int press(int action, int keyCode) {
		return send(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, keyCode)));
	}

	/** Sends an ordered MEDIA_BUTTON broadcast; returns how far the music volume moved. */
	private int send(Intent intent) {
		int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		c.sendOrderedBroadcast(intent, null);
		// The ordered broadcast is delivered on the main looper, so it must be idled before the
		// volume is read again.
		shadowOf(Looper.getMainLooper()).idle();
		// For example, NEXT moves 5 to 4, giving -1.
		return audio.getStreamVolume(AudioManager.STREAM_MUSIC) - before;
	}

	@Test
	public void nextLowersAndPreviousRaisesVolume() {
		assertEquals(-1, press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
		// NEXT left the volume at 4, so PREVIOUS back to 5 returns +1.
		assertEquals(1, press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
		assertTrue(passed.isEmpty());
	}

	@Test
	public void keyUpIsAbortedWithoutVolumeChange() {
		assertEquals(0, press(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT));
		assertTrue(passed.isEmpty());
	}

	@Test
	public void otherKeyNoMusicOrNoKeyEventPassOn() {
		assertEquals(0, press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
		shadowOf(audio).setIsMusicActive(false);
		assertEquals(0, press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
		assertEquals(0, send(new Intent(Intent.ACTION_MEDIA_BUTTON)));
		// None of the three broadcasts moved the volume, and each reached the player.
		assertEquals(3, passed.size());
	}

	@Test
	public void translationIsLoggedOnlyWhenEnabled() {
		// The flag is static and shared with other tests, so it is restored in finally even when
		// an assertion fails.
		boolean was = Params.LOGGING_ENABLED;
		try {
			Params.LOGGING_ENABLED = true;
			press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT);
			assertEquals("MEDIA_NEXT -> VOLUME_DOWN", ShadowLog.getLogsForTag(Params.LOGGING_TAG).get(0).msg);
			// Clearing makes the next check see only logs from the second press.
			ShadowLog.clear();
			Params.LOGGING_ENABLED = false;
			press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT);
			assertTrue(ShadowLog.getLogsForTag(Params.LOGGING_TAG).isEmpty());
		} finally {
			Params.LOGGING_ENABLED = was;
		}
	}
}
