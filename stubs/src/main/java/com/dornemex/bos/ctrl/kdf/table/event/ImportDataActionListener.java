// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.event.ImportDataActionListener.
package com.dornemex.bos.ctrl.kdf.table.event;

public interface ImportDataActionListener extends java.util.EventListener
{
    void doImport(DataActionEvent e);
}
