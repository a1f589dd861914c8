// Stand-in for the platform's com.dornemex.bos.ctrl.swing.event.TreeNodeStateChangeEvent.
package com.dornemex.bos.ctrl.swing.event;

public class TreeNodeStateChangeEvent extends java.util.EventObject
{
    private final Object node;
    public TreeNodeStateChangeEvent(Object source, Object node) { super(source); this.node = node; }
    public Object getNode() { return node; }
}
