/*
 * Turns headset next and previous buttons into volume steps while music plays. The key event
 * carried by the intent picks a direction. For either remapped key, the ordered broadcast is
 * aborted on both press and release, so lower-priority receivers never skip tracks. Only the press
 * adjusts volume, so one click moves one step.
 */
package org.tortebex.headsetvolume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

public class RemoteAdjuster extends BroadcastReceiver
{
	@Override
	public void onReceive(Context c,Intent intent)
	{
		KeyEvent kEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
		if(kEvent != null){
		AudioManager mAudioService = (AudioManager)c.getSystemService(Context.AUDIO_SERVICE);
		// With no music playing, every key passes through untouched.
		if(mAudioService.isMusicActive()){
		 boolean translate = false;
		 int vol_dir = -1;
	      int curKeyCode = kEvent.getKeyCode();
	      // next lowers the volume, previous raises it
	      switch (curKeyCode) {
	      case KeyEvent.KEYCODE_MEDIA_NEXT:
	    	  	vol_dir = AudioManager.ADJUST_LOWER;
	    	  	translate = true;
	    	  	MyLogger.logTranslate(c, curKeyCode, KeyEvent.KEYCODE_VOLUME_DOWN);
	    	  	break;
	      case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
	    	  	vol_dir = AudioManager.ADJUST_RAISE;
	    	  	translate = true;
	    	  	MyLogger.logTranslate(c, curKeyCode, KeyEvent.KEYCODE_VOLUME_UP);
	    	  	break;
	      }
	      if (translate) {
	    	  	this.abortBroadcast();	    	  
	    	  	if (kEvent.getAction() == KeyEvent.ACTION_DOWN) {
	    	  	mAudioService.adjustVolume(vol_dir, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
	    	  	}
	    	}
		}
		}
	}
}
