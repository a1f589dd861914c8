/*
 * Sets up a screen with one registered action, actionConfirm, and a listener on the inherited
 * btnCancel. Both routes end in empty hooks, actionConfirm_actionPerformed and
 * btnCancel_actionPerformed, that a subclass overrides. Exceptions from either hook are passed to
 * handUIException. Strings come from a bundle keyed by this abstract class's name.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreUI;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of ItemImportUI (screen): the controls, actions and event hooks the screen uses,
 * on top of CoreUI.
 */
public abstract class AbstractItemImportUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractItemImportUI.class);
    protected ActionConfirm actionConfirm = null;

    public AbstractItemImportUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractItemImportUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The action is built after resHelper is assigned because its constructor reads the
        // ActionConfirm.NAME label from it.
        this.actionConfirm = new ActionConfirm(this);
        getActionManager().registerAction("actionConfirm", actionConfirm);
        // Cancel is wired with a plain ActionListener rather than an ItemAction, so it has no
        // action-manager key.
        this.btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                try {
                    // The unqualified call resolves to the enclosing screen's method, so a
                    // subclass override runs.
                    btnCancel_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.ItemImportUIHandler";
    }

    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * This hook is protected, unlike the public action hooks, so only subclasses and classes in
     * this package can call it.
     */
    protected void btnCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "ItemImportUI");
    }

    protected class ActionConfirm extends ItemAction
    {
        public ActionConfirm()
        {
            this(null);
        }

        public ActionConfirm(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionConfirm.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // The qualified call reaches a subclass override, and a thrown exception is routed
                // to handUIException.
                AbstractItemImportUI.this.actionConfirm_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
