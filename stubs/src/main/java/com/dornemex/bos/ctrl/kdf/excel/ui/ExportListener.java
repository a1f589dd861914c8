// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.excel.ui.ExportListener.
package com.dornemex.bos.ctrl.kdf.excel.ui;

public interface ExportListener extends java.util.EventListener
{
    void complete(ExportEvent e);
    void delEvent(ExportEvent e);
}
