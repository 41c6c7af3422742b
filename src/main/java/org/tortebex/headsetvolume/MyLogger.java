/*
 * Writes info-level log lines only when the logging flag is on, and formats key remaps as names
 * such as "MEDIA_NEXT -> VOLUME_DOWN" from a name table filled on first use.
 */
package org.tortebex.headsetvolume;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;

import java.util.HashMap;

public class MyLogger {
	private static HashMap<Integer,String> keycodes = new HashMap<Integer, String>();
	public static final int HELLO_ID = 0;
		
	public static void log(Context c, String msg, int id) {
		if (Params.LOGGING_ENABLED) {
			Log.i(Params.LOGGING_TAG,	msg);
		}
	}
	public static void log(Context c, String msg) {
		log(c, msg, HELLO_ID);
	}

	public static void logTranslate(Context c, int curKeyCode, int newKeyCode) {
		if (keycodes.isEmpty()) {
			// global keycodes declaration
			keycodes.put(KeyEvent.KEYCODE_MEDIA_NEXT, "MEDIA_NEXT");
			keycodes.put(KeyEvent.KEYCODE_MEDIA_PREVIOUS, "MEDIA_PREVIOUS");
			keycodes.put(KeyEvent.KEYCODE_VOLUME_DOWN, "VOLUME_DOWN");
			keycodes.put(KeyEvent.KEYCODE_VOLUME_UP, "VOLUME_UP");
		}

		// Codes outside the four mapped ones print as null, since get returns null for them.
		String msg = keycodes.get(curKeyCode) + " -> " + keycodes.get(newKeyCode);		
		
		log(c, msg);
	}
}
