// Stand-in for the platform's com.dornemex.eas.base.uiframe.client.UINewFrame.
package com.dornemex.eas.base.uiframe.client;

public class UINewFrame extends javax.swing.JFrame
{
/** The frame a screen opened by the new-frame factory is shown in. */
    public UINewFrame(String title) { super(title); }
}
