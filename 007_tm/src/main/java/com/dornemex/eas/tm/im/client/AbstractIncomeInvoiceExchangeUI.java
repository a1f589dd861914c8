/*
 * Builds a dialog with two text fields for an invoice code and an invoice number above a table,
 * and wires one OK action to a handler that subclasses can override. The constructor runs jbInit,
 * which sets the resource bundle and title and creates the action and components, then calls
 * initUIP. initUIContentLayout puts the two fields in a grid at the top and the table in a scroll
 * pane that fills the rest. ActionOK reads its label from the bundle when it is built, forwards
 * clicks to actionOK_actionPerformed and passes any exception to handUIException.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.base.uiframe.client.UIFactoryHelper;
import com.dornemex.eas.basedata.framework.util.KDTableUtil;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.im.IncomeInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.MsgBox;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.log4j.Logger;

/**
 * Abstract, so only a concrete subclass is instantiated; resHelper, getActionManager, setUITitle
 * and handUIException all come from the CoreUI chain, not from this class.
 */
public abstract class AbstractIncomeInvoiceExchangeUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractIncomeInvoiceExchangeUI.class);
    protected KDTable kdTable;
    protected KDTextField txtInvoiceCode;
    protected KDTextField txtInvoiceNumber;
    protected KDPanel viewPanel;
    protected ActionOK actionOK = null;

    /**
     * jbInit runs before initUIP, so the components and the registered action already exist when
     * initUIP runs.
     */
    public AbstractIncomeInvoiceExchangeUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Assigned first because setUITitle on the next line and the ActionOK constructor both
        // read strings through resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractIncomeInvoiceExchangeUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionOK = new ActionOK(this);
        // The key matches the field name, so code that asks the action manager for "actionOK" gets
        // this instance.
        getActionManager().registerAction("actionOK", actionOK);
        this.kdTable = new KDTable();
        this.kdTable.setName("kdTable");
        this.txtInvoiceCode = new KDTextField();
        this.txtInvoiceCode.setName("txtInvoiceCode");
        this.txtInvoiceNumber = new KDTextField();
        this.txtInvoiceNumber.setName("txtInvoiceNumber");
        this.viewPanel = new KDPanel();
        this.viewPanel.setName("viewPanel");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // A row count of zero lets the grid add rows as needed, with three columns, 8-pixel
        // horizontal gaps and 4-pixel vertical gaps; the two fields fill the first two cells of a
        // single row and leave the third cell empty.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(txtInvoiceCode);
        head.add(txtInvoiceNumber);
        this.add(head, java.awt.BorderLayout.NORTH);
        this.add(new javax.swing.JScrollPane(kdTable), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    /**
     * The handler is named by a plain string, so the compiler does not check it; renaming that
     * class requires changing this literal.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.app.IncomeInvoiceExchangeUIHandler";
    }

    /**
     * Empty here, so OK does nothing unless a subclass overrides this method.
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "IncomeInvoiceExchangeUI");
    }

    /**
     * The no-argument constructor passes a null IUIObject. As a non-static inner class, it needs
     * an enclosing dialog, and resHelper must be set before it is constructed.
     */
    protected class ActionOK extends ItemAction
    {
        public ActionOK()
        {
            this(null);
        }

        public ActionOK(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOK.NAME"));
        }

        /**
         * Catches Exception only: checked and runtime failures from the handler go to
         * handUIException, while Error subclasses still propagate.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceExchangeUI.this.actionOK_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /** Closes the dialog; the subclass adds its own handling. */
    public void actionExit_actionPerformed(ActionEvent e) throws Exception
    {
    }
}
