// Stand-in for the platform's com.dornemex.eas.util.client.ComponentUtil.
package com.dornemex.eas.util.client;

public class ComponentUtil
{
/** Component helpers. */
    public static java.awt.Window getOwnerWindow(java.awt.Component c)
    {
        if (c == null) return null;
        return c instanceof java.awt.Window ? (java.awt.Window) c : javax.swing.SwingUtilities.getWindowAncestor(c);
    }
}
