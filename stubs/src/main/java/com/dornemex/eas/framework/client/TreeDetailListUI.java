// Stand-in for the platform's com.dornemex.eas.framework.client.TreeDetailListUI.
package com.dornemex.eas.framework.client;

public class TreeDetailListUI extends TreeListUI
{
/** A tree list screen whose table shows the details of the selected tree node. */
    public TreeDetailListUI() throws Exception { super(); }
}
