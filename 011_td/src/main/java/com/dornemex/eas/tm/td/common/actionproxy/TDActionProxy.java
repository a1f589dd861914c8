/*
 * Wraps an IItemAction so that a second control can drive it. The constructor copies the target's
 * display values and enabled state, and registers a listener that keeps them in step. setEnabled
 * pushes changes back to the target, and actionPerformed forwards events to it. With a null
 * target, the proxy takes nothing from it and ignores clicks.
 */
package com.dornemex.eas.tm.td.common.actionproxy;

import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.ItemAction;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;

/**
 * Stands in a button for an ItemAction: it shows the target's name, icon, tip and enabled state,
 * and runs the target with the service context (the target is put in it under "ACTION").
 */
public class TDActionProxy extends ItemAction
{
    private final IItemAction target;
    private final Map serviceContext;

    public TDActionProxy(Map serviceContext, Map services, IItemAction target)
    {
        super(target == null ? null : target.getUIObject());
        this.target = target;
        // The map is copied, so putting ACTION below never alters the caller's map; a null map
        // becomes an empty one. ACTION is set even when target is null.
        this.serviceContext = serviceContext == null ? new HashMap() : new HashMap(serviceContext);
        this.serviceContext.put("ACTION", target);
        if (target != null)
        {
            for (String key : new String[] { Action.NAME, Action.SMALL_ICON, Action.SHORT_DESCRIPTION, Action.LONG_DESCRIPTION, Action.ACCELERATOR_KEY })
                putValue(key, target.getValue(key));
            super.setEnabled(target.isEnabled());
            target.addPropertyChangeListener(new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent evt)
                {
                    if ("enabled".equals(evt.getPropertyName()))
                        TDActionProxy.super.setEnabled(TDActionProxy.this.target.isEnabled());
                    else if (evt.getPropertyName() != null)
                        putValue(evt.getPropertyName(), evt.getNewValue());
                }
            });
        }
    }

    public IItemAction getTarget()
    {
        return target;
    }

    public Map getServiceContext()
    {
        return serviceContext;
    }

    public void setEnabled(boolean b)
    {
        if (target != null)
            target.setEnabled(b);
        super.setEnabled(b);
    }

    public void actionPerformed(ActionEvent e)
    {
        if (target != null)
            target.actionPerformed(e);
    }
}
