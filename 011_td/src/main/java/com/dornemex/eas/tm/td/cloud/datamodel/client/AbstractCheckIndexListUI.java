/*
 * Adds three item actions (assign, view company and view item) to the check index list screen on
 * top of CheckBaseListUI. jbInit creates each action with this screen as its owner and registers
 * it with the action manager under its field name. Each action's actionPerformed forwards to the
 * matching _actionPerformed hook of the enclosing screen. Any exception from the hook goes to
 * handUIException, so hooks may throw. The hooks here have empty bodies, so what an action does
 * comes from an override.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of CheckIndexListUI (list): the controls, actions and event hooks the screen uses,
 * on top of CheckBaseListUI.
 */
public abstract class AbstractCheckIndexListUI extends CheckBaseListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCheckIndexListUI.class);
    /**
     * The three action fields stay null until jbInit creates them.
     */
    protected ActionAssign actionAssign = null;
    protected ActionViewCompany actionViewCompany = null;
    protected ActionViewItem actionViewItem = null;

    public AbstractCheckIndexListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The action constructors read their labels through resHelper, so it must be set to this
        // class's bundle before any action is created.
        this.resHelper = new ResourceBundleHelper(AbstractCheckIndexListUI.class.getName());
        this.actionAssign = new ActionAssign(this);
        // The registration key is the same string as the field name. Lookups through the action
        // manager depend on that exact text.
        getActionManager().registerAction("actionAssign", actionAssign);
        this.actionViewCompany = new ActionViewCompany(this);
        getActionManager().registerAction("actionViewCompany", actionViewCompany);
        this.actionViewItem = new ActionViewItem(this);
        getActionManager().registerAction("actionViewItem", actionViewItem);
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.CheckIndexListUIHandler";
    }

    /**
     * Empty here. ActionAssign calls it on every trigger, so an override of this method is what
     * gives assign its behaviour.
     */
    public void actionAssign_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Empty hook that ActionViewCompany forwards to.
     */
    public void actionViewCompany_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Empty hook that ActionViewItem forwards to.
     */
    public void actionViewItem_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "CheckIndexListUI");
    }

    /**
     * A non-static inner class, so it reaches the enclosing screen's resHelper and hooks. The
     * no-argument constructor passes a null owner.
     */
    protected class ActionAssign extends ItemAction
    {
        public ActionAssign()
        {
            this(null);
        }

        public ActionAssign(IUIObject uiObject)
        {
            super(uiObject);
            // The label is read once, when the action is built. Later changes to resHelper do not
            // relabel it.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAssign.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // An exception thrown by the hook is passed to handUIException instead of escaping
            // from actionPerformed.
            try {
                AbstractCheckIndexListUI.this.actionAssign_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern as ActionAssign, forwarding to actionViewCompany_actionPerformed.
     */
    protected class ActionViewCompany extends ItemAction
    {
        public ActionViewCompany()
        {
            this(null);
        }

        public ActionViewCompany(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionViewCompany.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractCheckIndexListUI.this.actionViewCompany_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern as ActionAssign, forwarding to actionViewItem_actionPerformed.
     */
    protected class ActionViewItem extends ItemAction
    {
        public ActionViewItem()
        {
            this(null);
        }

        public ActionViewItem(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionViewItem.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractCheckIndexListUI.this.actionViewItem_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
