/*
 * Maps the codes 0 to 5 to labels read from the resource bundle and back, through one shared
 * instance returned by getInstance().
 */
package com.dornemex.eas.tools.datatask.task.util;

import com.dornemex.eas.util.client.EASResource;

public class DataErrHandleStrategy {
	private static final DataErrHandleStrategy dataErrStrategy = new DataErrHandleStrategy();

	public static DataErrHandleStrategy getInstance() {
		return dataErrStrategy;
	}

	public static final int DATA_SKIP = 4;
	public static final int DATA_STOP = 5;

	/**
	 * Entries 4 and 5 use the same resource keys as entries 0 and 1, so getString(DATA_SKIP) gives
	 * the same text as getString(0).
	 */
	private final static String typeString[] = { EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "64_DataErrHandleStrategy"),
			EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "60_RollbackStrategyMode"),
			EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "65_DataErrHandleStrategy"),
			EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "66_DataErrHandleStrategy"),
			EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "64_DataErrHandleStrategy"),
			EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "60_RollbackStrategyMode") };

	public String getString(int type) {
		return typeString[type];
	}

	/**
	 * Scans from index 0 and returns the first equal label, so the label of DATA_SKIP comes back
	 * as 0. No match gives -1, and a null argument throws NullPointerException.
	 */
	public int stringToType(String strType) {
		for (int i = 0; i < typeString.length; i++) {
			if (typeString[i].compareTo(strType) == 0) {
				return i;
			}
		}
		return -1;
	}
}
