// Stand-in for the platform's com.dornemex.bos.ui.face.IUIObject.
package com.dornemex.bos.ui.face;


public interface IUIObject
{
    void handUIException(Throwable e);
    IUIWindow getUIWindow();
    String getUITitle();
    java.util.Map getUIContext();
}
