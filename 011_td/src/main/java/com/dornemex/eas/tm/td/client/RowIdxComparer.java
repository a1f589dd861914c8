/*
 * Orders table rows by ascending row index.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;

import java.util.Comparator;

class RowIdxComparer implements Comparator {
	public int compare(Object r1, Object r2) {
		return ((IRow) r1).getRowIndex() - ((IRow) r2).getRowIndex();
	}
}
