// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.struct.event.SheetChangeEvent.
package com.dornemex.bos.ctrl.excel.model.struct.event;

public class SheetChangeEvent
{
}
