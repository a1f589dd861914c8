/*
 * Builds a list screen for CheckAccountResultInfo records, showing only the inherited main table
 * in a scroll pane that fills the view. jbInit sets the title and registers three actions under
 * their field names, but no control is bound to them here. Each action forwards to an empty hook
 * that a subclass overrides, and any exception from a hook goes to handUIException.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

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
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountResultInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of CheckAccountResultListUI (list): the controls, actions and event hooks the screen uses,
 * on top of ListUI.
 */
public abstract class AbstractCheckAccountResultListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCheckAccountResultListUI.class);
    /**
     * Null until jbInit creates them; the action constructors read resHelper, so they are built
     * only after it is assigned.
     */
    protected ActionViewCheckAcct actionViewCheckAcct = null;
    protected ActionViewReport actionViewReport = null;
    protected ActionAudit actionAudit = null;

    public AbstractCheckAccountResultListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Assigned before the actions are built because each action constructor reads its caption
        // through this helper.
        this.resHelper = new ResourceBundleHelper(AbstractCheckAccountResultListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Each action is registered under the same name as its field.
        this.actionViewCheckAcct = new ActionViewCheckAcct(this);
        getActionManager().registerAction("actionViewCheckAcct", actionViewCheckAcct);
        this.actionViewReport = new ActionViewReport(this);
        getActionManager().registerAction("actionViewReport", actionViewReport);
        this.actionAudit = new ActionAudit(this);
        getActionManager().registerAction("actionAudit", actionAudit);
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // The scroll pane is the only child and takes the whole CENTER area; the 1013x629 bounds
        // are only the starting size.
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    protected IObjectValue createNewData()
    {
        // Each call returns a fresh, empty CheckAccountResultInfo.
        return new CheckAccountResultInfo();
    }

    public String getUIHandlerClassName()
    {
        // A plain string the compiler does not check; it must follow any rename or move of the
        // handler class.
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.CheckAccountResultListUIHandler";
    }

    /**
     * Does nothing at this level. ActionViewCheckAcct calls it, and the two hooks below work the
     * same way for their actions.
     */
    public void actionViewCheckAcct_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionViewReport_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionAudit_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Built on each call from the client package and the screen name without the Abstract
        // prefix.
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "CheckAccountResultListUI");
    }

    /**
     * Takes its caption from ActionViewCheckAcct.NAME and forwards events to
     * actionViewCheckAcct_actionPerformed; an exception from the hook goes to handUIException.
     */
    protected class ActionViewCheckAcct extends ItemAction
    {
        public ActionViewCheckAcct()
        {
            // The no-argument form passes a null UI object to the main constructor.
            this(null);
        }

        public ActionViewCheckAcct(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionViewCheckAcct.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractCheckAccountResultListUI.this.actionViewCheckAcct_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern: the caption comes from ActionViewReport.NAME and events forward to
     * actionViewReport_actionPerformed.
     */
    protected class ActionViewReport extends ItemAction
    {
        public ActionViewReport()
        {
            this(null);
        }

        public ActionViewReport(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionViewReport.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractCheckAccountResultListUI.this.actionViewReport_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern: the caption comes from ActionAudit.NAME and events forward to
     * actionAudit_actionPerformed, with exceptions handed to handUIException.
     */
    protected class ActionAudit extends ItemAction
    {
        public ActionAudit()
        {
            this(null);
        }

        public ActionAudit(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAudit.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractCheckAccountResultListUI.this.actionAudit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
