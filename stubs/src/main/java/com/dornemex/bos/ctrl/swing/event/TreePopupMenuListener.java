// Stand-in for the platform's com.dornemex.bos.ctrl.swing.event.TreePopupMenuListener.
package com.dornemex.bos.ctrl.swing.event;

public interface TreePopupMenuListener extends java.util.EventListener
{
    /** Before the tree's popup menu shows; false keeps it hidden. */
    boolean popMenu(TreePopupMenuEvent e);
}
