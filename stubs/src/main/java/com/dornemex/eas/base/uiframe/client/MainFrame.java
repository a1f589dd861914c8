// Stand-in for the platform's com.dornemex.eas.base.uiframe.client.MainFrame.
package com.dornemex.eas.base.uiframe.client;

public class MainFrame
{
    /** The screen in front in the main window (none is tracked by the stand-in launcher). */
    public com.dornemex.bos.ui.face.IUIObject getSelectedUIObject() { return null; }
    /** Closes the client after its session ended: the in-process session never ends, so there is nothing to close. */
    public static void closeApplicationWhenSessionTimeOut() { }
}
