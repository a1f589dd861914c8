// Stand-in for the platform's com.dornemex.bos.ui.face.UIFactory.
package com.dornemex.bos.ui.face;

import java.util.Map;

public class UIFactory implements IUIFactory
{
/** Creates screens by class name; a factory whose name speaks of a model (modal) dialog opens them modal. */
    private final boolean modal;

    public UIFactory(boolean modal) { this.modal = modal; }

    public static IUIFactory createUIFactory(String factoryName)
    {
        return new UIFactory(factoryName != null && (factoryName.contains("Model") || factoryName.contains("Modal")));
    }

    public IUIWindow create(String uiClassName, Map uiContext) throws UIException { return create(uiClassName, uiContext, null, null); }
    public IUIWindow create(String uiClassName, Map uiContext, Object extra) throws UIException { return create(uiClassName, uiContext, extra, null); }

    public IUIWindow create(String uiClassName, Map uiContext, Object extra, String oprtState) throws UIException
    {
        try {
            CoreUIObject ui = (CoreUIObject) Class.forName(uiClassName).getDeclaredConstructor().newInstance();
            if (uiContext != null) ui.setUIContext(uiContext);
            if (oprtState != null) ui.setOprtState(oprtState);
            UIWindow w = new UIWindow(ui, modal);
            w.load(); // a created screen is loaded: callers use its controls and data before showing it
            return w.getUIWindow();
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new UIException("cannot create " + uiClassName, e.getCause());
        } catch (Exception e) {
            throw new UIException("cannot create " + uiClassName, e);
        }
    }
}
