// Stand-in for the platform's com.dornemex.bos.ui.face.IUIFactory.
package com.dornemex.bos.ui.face;

import java.util.Map;

public interface IUIFactory
{
    IUIWindow create(String uiClassName, Map uiContext) throws UIException;
    IUIWindow create(String uiClassName, Map uiContext, Object extra) throws UIException;
    IUIWindow create(String uiClassName, Map uiContext, Object extra, String oprtState) throws UIException;
}
