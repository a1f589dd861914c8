/*
 * Checked exception that carries only a caller-supplied message, with no cause.
 */
package com.dornemex.eas.tools.datatask.runtime;

public class FileFormatNotStandardException extends Exception {

	public FileFormatNotStandardException(String msg){
		super(msg);
	}
}
