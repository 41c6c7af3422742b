/*
 * Logging switch, off by default, and the tag log lines use.
 */
package org.tortebex.headsetvolume;

public class Params {	
	
	
	public static boolean LOGGING_ENABLED = false;
	public static String LOGGING_TAG = "RemoteAdjuster";
}
