// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.struct.event.SheetChangeListener.
package com.dornemex.bos.ctrl.excel.model.struct.event;

public interface SheetChangeListener
{
}
