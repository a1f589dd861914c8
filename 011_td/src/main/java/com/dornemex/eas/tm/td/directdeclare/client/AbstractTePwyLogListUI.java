/*
 * Builds the base list screen for TePwyLog records and adds four item actions to the inherited
 * list behaviour: retry, confirm success, confirm failure and mark complete. jbInit creates each
 * action and registers it with the action manager under its field name, so it can be looked up by
 * that string. Each action's actionPerformed calls a matching *_actionPerformed hook on the outer
 * class and passes any exception to handUIException. The hooks are empty here, so an action does
 * nothing until a subclass overrides its hook.
 */
package com.dornemex.eas.tm.td.directdeclare.client;

import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.td.directdeclare.TePwyLogInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of TePwyLogListUI (list): the controls, actions and event hooks the screen uses,
 * on top of ListUI.
 */
public abstract class AbstractTePwyLogListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTePwyLogListUI.class);
    /**
     * Null until jbInit runs; each then holds the single instance registered under its name.
     */
    protected ActionRetry actionRetry = null;
    protected ActionConfirmSuccess actionConfirmSuccess = null;
    protected ActionConfirmFailure actionConfirmFailure = null;
    protected ActionMarkComplete actionMarkComplete = null;

    public AbstractTePwyLogListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper has to be set first: every action constructor reads its NAME label from it.
        this.resHelper = new ResourceBundleHelper(AbstractTePwyLogListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionRetry = new ActionRetry(this);
        // The registered key matches the field name, for example "actionRetry"; renaming one
        // without the other breaks any lookup by that key.
        getActionManager().registerAction("actionRetry", actionRetry);
        this.actionConfirmSuccess = new ActionConfirmSuccess(this);
        getActionManager().registerAction("actionConfirmSuccess", actionConfirmSuccess);
        this.actionConfirmFailure = new ActionConfirmFailure(this);
        getActionManager().registerAction("actionConfirmFailure", actionConfirmFailure);
        this.actionMarkComplete = new ActionMarkComplete(this);
        getActionManager().registerAction("actionMarkComplete", actionMarkComplete);
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    /**
     * A blank TePwyLogInfo, used as the starting object for a new record from this list.
     */
    protected IObjectValue createNewData()
    {
        return new TePwyLogInfo();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.directdeclare.app.TePwyLogListUIHandler";
    }

    /**
     * Hook run by ActionRetry. It is empty, so it does nothing unless overridden; an exception
     * thrown by an override reaches handUIException, not the caller.
     */
    public void actionRetry_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Hook for ActionConfirmSuccess, with the same contract as actionRetry_actionPerformed.
     */
    public void actionConfirmSuccess_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Hook for ActionConfirmFailure, with the same contract as actionRetry_actionPerformed.
     */
    public void actionConfirmFailure_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Hook for ActionMarkComplete, with the same contract as actionRetry_actionPerformed.
     */
    public void actionMarkComplete_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.directdeclare.client", "TePwyLogListUI");
    }

    /**
     * An inner, non-static class, so it can reach the outer screen's resHelper and hooks; the
     * no-argument constructor passes a null UI object.
     */
    protected class ActionRetry extends ItemAction
    {
        public ActionRetry()
        {
            this(null);
        }

        public ActionRetry(IUIObject uiObject)
        {
            super(uiObject);
            // The label comes from the resource key "ActionRetry.NAME", so the bundle needs that
            // key.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionRetry.NAME"));
        }

        /**
         * Catches every Exception from the hook so none escapes into the Swing event dispatch;
         * each one goes to handUIException instead.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTePwyLogListUI.this.actionRetry_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern as ActionRetry, using the key ActionConfirmSuccess.NAME and the hook
     * actionConfirmSuccess_actionPerformed.
     */
    protected class ActionConfirmSuccess extends ItemAction
    {
        public ActionConfirmSuccess()
        {
            this(null);
        }

        public ActionConfirmSuccess(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionConfirmSuccess.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTePwyLogListUI.this.actionConfirmSuccess_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern as ActionRetry, using the key ActionConfirmFailure.NAME and the hook
     * actionConfirmFailure_actionPerformed.
     */
    protected class ActionConfirmFailure extends ItemAction
    {
        public ActionConfirmFailure()
        {
            this(null);
        }

        public ActionConfirmFailure(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionConfirmFailure.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTePwyLogListUI.this.actionConfirmFailure_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern as ActionRetry, using the key ActionMarkComplete.NAME and the hook
     * actionMarkComplete_actionPerformed.
     */
    protected class ActionMarkComplete extends ItemAction
    {
        public ActionMarkComplete()
        {
            this(null);
        }

        public ActionMarkComplete(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMarkComplete.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTePwyLogListUI.this.actionMarkComplete_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
