/*
 * Implements the sheet change callback with an empty body, so a sheet change triggers nothing
 * here.
 */
package com.dornemex.eas.tm.td.structure.utils;

import com.dornemex.bos.ctrl.excel.model.struct.event.SheetChangeEvent;
import com.dornemex.bos.ctrl.excel.model.struct.event.SheetChangeListener;

public class DetailItemListener implements SheetChangeListener
{
	public void changed(SheetChangeEvent e) {
		
	}
}
