/*
 * Reuses every SQL builder of DEOtherImpl unchanged; only isGenXml differs, answering true.
 */
package com.dornemex.eas.tools.datatask;

/**
 * Same as DEOtherImpl, for tables with large text/binary columns: their values go to the XML
 * file beside the SQL script.
 */
public class DEOtherWithClobImpl extends DEOtherImpl {

	public boolean isGenXml() {
		return true;
	}
}
