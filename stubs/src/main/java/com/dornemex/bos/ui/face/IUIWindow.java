// Stand-in for the platform's com.dornemex.bos.ui.face.IUIWindow.
package com.dornemex.bos.ui.face;


public interface IUIWindow
{
    /** Opens the window (runs the screen's onLoad first). */
    void show();
    IUIObject getUIObject();
    void close();
    void hide();
}
