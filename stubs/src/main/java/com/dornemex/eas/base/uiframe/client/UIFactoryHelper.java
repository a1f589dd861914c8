// Stand-in for the platform's com.dornemex.eas.base.uiframe.client.UIFactoryHelper.
package com.dornemex.eas.base.uiframe.client;

public class UIFactoryHelper
{
    /** The main window of the client: the one given in the context ("OwnerWindow"), else the active frame, else null. */
    public static java.awt.Window getMainFrame(java.util.Map uiContext)
    {
        Object o = uiContext == null ? null : uiContext.get("OwnerWindow");
        if (o instanceof java.awt.Window) return (java.awt.Window) o;
        for (java.awt.Frame f : java.awt.Frame.getFrames()) if (f.isVisible()) return f;
        return null;
    }
    /** The main screen of the client (a NewWinMainUI given in the context as "MainUIObject"), else null. */
    public static com.dornemex.bos.ui.face.IUIObject getMainUIObject(java.util.Map uiContext)
    {
        Object o = uiContext == null ? null : uiContext.get("MainUIObject");
        return o instanceof com.dornemex.bos.ui.face.IUIObject ? (com.dornemex.bos.ui.face.IUIObject) o : null;
    }
    /**
     * Creates a screen for embedding (no window): the UI object of the class, with its context and
     * operation state, laid out and loaded. The parameter map is added to the context.
     */
    public static com.dornemex.bos.ui.face.IUIObject initUIObject(String uiClassName, java.util.Map uiContext, java.util.Map params, String oprtState) throws com.dornemex.bos.ui.face.UIException
    {
        com.dornemex.bos.ui.face.CoreUIObject ui;
        try {
            ui = (com.dornemex.bos.ui.face.CoreUIObject) Class.forName(uiClassName).getDeclaredConstructor().newInstance();
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new com.dornemex.bos.ui.face.UIException("cannot create " + uiClassName, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new com.dornemex.bos.ui.face.UIException("cannot create " + uiClassName, e);
        }
        java.util.Map ctx = uiContext == null ? new com.dornemex.eas.common.client.UIContext() : uiContext;
        if (params != null) ctx.putAll(params);
        ui.setUIContext(ctx);
        if (oprtState != null) ui.setOprtState(oprtState);
        try {
            ui.loadUIObject();
        } catch (com.dornemex.bos.ui.face.UIException e) {
            throw e;
        } catch (Exception e) {
            throw new com.dornemex.bos.ui.face.UIException(e.getMessage(), e);
        }
        return ui;
    }
}
