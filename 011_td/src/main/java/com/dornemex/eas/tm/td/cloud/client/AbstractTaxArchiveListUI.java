/*
 * Builds the abstract base of the tax archive list screen on top of ListUI. The constructor loads
 * the texts and sets the title. It then creates and registers three item actions and attaches
 * listeners to the main table and two menu items. initUIContentLayout fills the screen with the
 * table. Every event path ends in an empty, overridable hook, and any exception a hook throws goes
 * to handUIException.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.ListUI;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxArchiveListUI (list): the controls, actions and event hooks the screen uses,
 * on top of ListUI.
 */
public abstract class AbstractTaxArchiveListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxArchiveListUI.class);
    protected ActionPublishReport actionPublishReport = null;
    protected ActionTDPrint actionTDPrint = null;
    protected ActionTDPrintPreview actionTDPrintPreview = null;

    public AbstractTaxArchiveListUI() throws Exception
    {
        super();
        // Runs before initUIP, so the helper, actions and listeners already exist when initUIP is
        // called.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Must stay first: setUITitle and every action constructor below read their texts from
        // this helper.
        this.resHelper = new ResourceBundleHelper(AbstractTaxArchiveListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Each action gets this screen as its UI object and is registered under its field name,
        // which is the key the action manager uses to find it.
        this.actionPublishReport = new ActionPublishReport(this);
        getActionManager().registerAction("actionPublishReport", actionPublishReport);
        this.actionTDPrint = new ActionTDPrint(this);
        getActionManager().registerAction("actionTDPrint", actionTDPrint);
        this.actionTDPrintPreview = new ActionTDPrintPreview(this);
        getActionManager().registerAction("actionTDPrintPreview", actionTDPrintPreview);
        // The listener method cannot throw checked exceptions, so each anonymous listener catches
        // everything its hook throws and hands it to handUIException.
        this.tblMain.addKDTSelectListener(new com.dornemex.bos.ctrl.kdf.table.event.KDTSelectListener() {
            public void tableSelectChanged(com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent e) {
                try {
                    tblMain_tableSelectChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // The import-data and PCVoucher menu items are wired the same way, each to its own empty
        // hook.
        this.menuItemImportData.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                try {
                    menuItemImportData_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.menuItemPCVoucher.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                try {
                    menuItemPCVoucher_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // A border layout with zero gaps puts the scroll pane in the centre, so the table takes
        // all of the 1013 by 629 bounds.
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    /**
     * The handler is named only by a string, so renaming that class means editing this literal by
     * hand.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.app.TaxArchiveListUIHandler";
    }

    /**
     * Empty, so the action does nothing until a subclass overrides this hook; the same holds for
     * the two hooks below.
     */
    public void actionPublishReport_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionTDPrint_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionTDPrintPreview_actionPerformed(ActionEvent e) throws Exception
    {
    }

    protected void tblMain_tableSelectChanged(com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent e) throws Exception
    {
    }

    protected void menuItemImportData_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    protected void menuItemPCVoucher_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    public void actoinViewSignature_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Identifies the screen as TaxArchiveListUI rather than the abstract class, and returns a
        // new key on every call.
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.client", "TaxArchiveListUI");
    }

    /**
     * Reads resHelper of the enclosing screen for its label, so it can only be built after jbInit
     * has set that helper.
     */
    protected class ActionPublishReport extends ItemAction
    {
        public ActionPublishReport()
        {
            this(null);
        }

        public ActionPublishReport(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionPublishReport.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Forwards to the enclosing screen's hook; exceptions go to handUIException
                // instead of escaping the Swing action.
                AbstractTaxArchiveListUI.this.actionPublishReport_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern, with the ActionTDPrint.NAME label and the actionTDPrint_actionPerformed hook.
     */
    protected class ActionTDPrint extends ItemAction
    {
        public ActionTDPrint()
        {
            this(null);
        }

        public ActionTDPrint(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionTDPrint.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxArchiveListUI.this.actionTDPrint_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern, with the ActionTDPrintPreview.NAME label and the
     * actionTDPrintPreview_actionPerformed hook.
     */
    protected class ActionTDPrintPreview extends ItemAction
    {
        public ActionTDPrintPreview()
        {
            this(null);
        }

        public ActionTDPrintPreview(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionTDPrintPreview.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxArchiveListUI.this.actionTDPrintPreview_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
