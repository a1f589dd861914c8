// Stand-in for the platform's com.dornemex.eas.fi.arap.client.util.ArApBillUIUtil.
package com.dornemex.eas.fi.arap.client.util;

public class ArApBillUIUtil
{
    /** A new menu item with the source's action, text, icon, name and state (for a second menu). */
    public static com.dornemex.bos.ctrl.swing.KDMenuItem cloneMenuItem(com.dornemex.bos.ctrl.swing.KDMenuItem source)
    {
        com.dornemex.bos.ctrl.swing.KDMenuItem item = new com.dornemex.bos.ctrl.swing.KDMenuItem();
        item.setAction(source.getAction());
        item.setText(source.getText());
        item.setIcon(source.getIcon());
        item.setName(source.getName());
        item.setEnabled(source.isEnabled());
        item.setVisible(source.isVisible());
        return item;
    }
}
