// Stand-in for the platform's com.dornemex.bos.ctrl.swing.util.CtrlSwingUtilities.
package com.dornemex.bos.ctrl.swing.util;

public class CtrlSwingUtilities
{
/** Swing helpers. */
    /** Stops the key from moving the focus out of the component (so Enter reaches it). */
    public static void removeManagingFocusForwardTraversalKeys(javax.swing.JComponent c, javax.swing.KeyStroke key)
    {
        java.util.Set<java.awt.AWTKeyStroke> keys = new java.util.HashSet<java.awt.AWTKeyStroke>(c.getFocusTraversalKeys(java.awt.KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
        keys.remove(key);
        c.setFocusTraversalKeys(java.awt.KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, keys);
    }
    public static void centerWindow(java.awt.Window w) { w.setLocationRelativeTo(null); }
}
