// Stand-in for the platform's com.dornemex.bos.ctrl.swing.event.TreeNodeStateChangeListener.
package com.dornemex.bos.ctrl.swing.event;

public interface TreeNodeStateChangeListener extends java.util.EventListener
{
    void nodeStateChange(TreeNodeStateChangeEvent e);
}
