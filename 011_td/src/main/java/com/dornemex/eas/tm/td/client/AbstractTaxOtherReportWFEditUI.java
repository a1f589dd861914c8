/*
 * Base edit form for a tax other-report bill under workflow. The constructor names editData as the
 * default object field. Then jbInit builds the resource helper, creates the three item actions and
 * registers each with the action manager, and creates the status combo box; only after that does
 * initUIP run. Each action's actionPerformed forwards to the matching *_actionPerformed method on
 * the outer form and routes any exception to handUIException, so a subclass supplies behaviour by
 * overriding those methods. setDataObject keeps editData as a typed alias of the bound object, and
 * getUIHandlerClassName and getMetaDataPK tie the form to its handler and UI definition by string.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxOtherReportWFEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of CoreBillEditUI.
 */
public abstract class AbstractTaxOtherReportWFEditUI extends CoreBillEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxOtherReportWFEditUI.class);
    protected KDComboBox comboStatus;
    /**
     * Typed alias of the bound object, assigned only in setDataObject; it stays null until an
     * object is bound.
     */
    protected com.dornemex.eas.tm.td.TaxOtherReportInfo editData = null;
    protected ActionViewReport actionViewReport = null;
    protected ActionAudit actionAudit = null;
    protected ActionUnAudit actionUnAudit = null;

    public AbstractTaxOtherReportWFEditUI() throws Exception
    {
        super();
        // Names the editData field by string, so renaming that field means changing this value
        // too.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Must be assigned before the actions are built, because each action constructor reads its
        // NAME label from resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractTaxOtherReportWFEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionViewReport = new ActionViewReport(this);
        getActionManager().registerAction("actionViewReport", actionViewReport);
        this.actionAudit = new ActionAudit(this);
        getActionManager().registerAction("actionAudit", actionAudit);
        this.actionUnAudit = new ActionUnAudit(this);
        getActionManager().registerAction("actionUnAudit", actionUnAudit);
        this.comboStatus = new KDComboBox();
        this.comboStatus.setName("comboStatus");
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // The form uses absolute layout: it is 640 by 420, and the combo sits 10 pixels in from
        // the top-left, 300 wide and 19 high. With a null layout, every child needs explicit
        // bounds.
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        comboStatus.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(comboStatus, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
    }

    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        // A null dataObject leaves editData null, while an object of another type throws
        // ClassCastException after the superclass has already taken it.
        this.editData = (com.dornemex.eas.tm.td.TaxOtherReportInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        // Resolved by name, so moving or renaming the handler class breaks only at run time.
        return "com.dornemex.eas.tm.td.app.TaxOtherReportWFEditUIHandler";
    }

    /**
     * Empty here, so the view-report action does nothing unless a subclass overrides this method;
     * the audit and unaudit hooks below work the same way.
     */
    public void actionViewReport_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionAudit_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Keyed to the concrete TaxOtherReportWFEditUI name rather than this abstract class.
        return new MetaDataPK("com.dornemex.eas.tm.td.client", "TaxOtherReportWFEditUI");
    }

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

        /**
         * The catch keeps a failing handler from throwing out of actionPerformed; handUIException
         * reports the exception instead.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxOtherReportWFEditUI.this.actionViewReport_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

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
                AbstractTaxOtherReportWFEditUI.this.actionAudit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionUnAudit extends ItemAction
    {
        public ActionUnAudit()
        {
            this(null);
        }

        public ActionUnAudit(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionUnAudit.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxOtherReportWFEditUI.this.actionUnAudit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
