// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.excel.ui.ExportEvent.
package com.dornemex.bos.ctrl.kdf.excel.ui;

public class ExportEvent extends java.util.EventObject
{
    public ExportEvent(Object source) { super(source); }
}
