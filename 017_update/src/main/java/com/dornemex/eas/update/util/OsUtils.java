/*
 * Detects the operating system once, at class load, from the os.name system property. Any name
 * containing "Windows" counts as Windows, exactly "OS/400" counts as OS/400, and every other
 * system is treated as Unix.
 */
package com.dornemex.eas.update.util;

public class OsUtils {
	public static final int PLATFORM_WINDOWS = 0;
	public static final int PLATFORM_UNIX = 1;
	public static final int PLATFORM_OS400 = 2;
	static int platform = 0;
	static{
        if (System.getProperty("os.name").indexOf("Windows") != -1) {
        	platform = PLATFORM_WINDOWS;
        } else if (System.getProperty("os.name").equals("OS/400")) {
        	platform = PLATFORM_OS400;
        } else {
        	platform = PLATFORM_UNIX;
        }		
	}
	
	public static int getPlatform(){
		return platform;
	}
	
	/**
	 * OS/400 also counts as Unix here, so isUnix and isOS400 can both be true.
	 */
	public static boolean isUnix(){
		if (platform == PLATFORM_UNIX || platform == PLATFORM_OS400)
			return true;
		return false;
	}

	public static boolean isOS400(){
		if (platform == PLATFORM_OS400)
			return true;
		return false;
	}
	
	
	public static boolean isWindows(){
		if (platform == PLATFORM_WINDOWS)
			return true;
		return false;
	}
	
}
