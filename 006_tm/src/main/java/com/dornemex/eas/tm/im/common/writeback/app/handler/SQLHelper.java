/*
 * Holds a newline constant for building multi-line SQL text.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

/**
 * IS 回写SQLHelper
 * 
 */
public class SQLHelper {

	/**
	 * 换行
	 */
	public static final String NEWLINE = "\n";

	

	/**
	 * Constructor
	 * 
	 */
	public SQLHelper() {
		super();
	}
}
