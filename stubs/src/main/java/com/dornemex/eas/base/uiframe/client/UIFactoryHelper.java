// Stand-in for the platform's com.dornemex.eas.base.uiframe.client.UIFactoryHelper.
package com.dornemex.eas.base.uiframe.client;

public class UIFactoryHelper
{
    /**
     * Creates a screen for embedding (no window): the UI object of the class, with its context and
     * operation state, laid out and loaded. The parameter map is added to the context.
     */
    public static com.dornemex.bos.ui.face.IUIObject initUIObject(String uiClassName, java.util.Map uiContext, java.util.Map params, String oprtState) throws Exception
    {
        com.dornemex.bos.ui.face.CoreUIObject ui = (com.dornemex.bos.ui.face.CoreUIObject) Class.forName(uiClassName).getDeclaredConstructor().newInstance();
        java.util.Map ctx = uiContext == null ? new com.dornemex.eas.common.client.UIContext() : uiContext;
        if (params != null) ctx.putAll(params);
        ui.setUIContext(ctx);
        if (oprtState != null) ui.setOprtState(oprtState);
        ui.loadUIObject();
        return ui;
    }
}
