// Stand-in for the platform's com.dornemex.bos.ctrl.swing.event.TreePopupMenuEvent.
package com.dornemex.bos.ctrl.swing.event;

public class TreePopupMenuEvent extends java.util.EventObject
{
    public TreePopupMenuEvent(Object source) { super(source); }
}
