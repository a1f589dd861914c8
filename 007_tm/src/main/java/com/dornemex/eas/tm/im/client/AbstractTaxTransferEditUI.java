/*
 * Sets up the edit screen of a tax carry-over bill. It has header controls for number, company,
 * income type, source, status, tax period and total, an entries table, and audit, unaudit, table
 * and voucher actions. jbInit builds the four actions and registers them by name, creates the
 * controls, and links the audit and unaudit buttons to their actions. It also gives kdtEntries one
 * keyed column per KDTENTRIES_COLUMNS name with a head row, and hides id. registerBindings then
 * ties the bill's entries and five header properties to those controls through dataBinder, which
 * loadFields and storeFields drive; setDataObject keeps the bill in editData. Each action's
 * actionPerformed calls the matching empty handler on the screen and passes exceptions to
 * handUIException.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTPropertyChangeListener;
import com.dornemex.bos.ctrl.kdf.table.foot.KDTFootManager;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.report.forapp.kdnote.client.KDNoteHelper;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.assistant.PeriodFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.IFullElectricInvoice;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.im.IIncomeInvoice;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.ITaxTransfer;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.TaxTransferEntryCollection;
import com.dornemex.eas.tm.im.TaxTransferEntryInfo;
import com.dornemex.eas.tm.im.TaxTransferFactory;
import com.dornemex.eas.tm.im.TaxTransferInfo;
import com.dornemex.eas.tm.im.TaxTransferInvoiceType;
import com.dornemex.eas.tm.im.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.basedata.IncomeTypeInfo;
import com.dornemex.eas.tm.im.basedata.TaxTransferItemFactory;
import com.dornemex.eas.tm.im.basedata.TaxTransferItemInfo;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.print.IMPrintCommonDataProvider;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.DateUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.EventListener;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.SwingUtilities;
import org.apache.log4j.Logger;

public abstract class AbstractTaxTransferEditUI extends CoreBillEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxTransferEditUI.class);
    protected KDWorkButton btnAudit;
    protected KDWorkButton btnUnAudit;
    protected KDComboBox comboSrcType;
    protected KDComboBox comboStatus;
    protected KDLabelContainer contTaxPeriod;
    protected KDLabelContainer contTaxTransferItem;
    protected KDLabelContainer contTotalTaxAmount;
    protected KDLabelContainer contTransferDate;
    protected KDTable kdtEntries;
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtIncomeType;
    protected KDBizPromptBox prmtTaxPeriod;
    protected KDTextField txtNumber;
    protected KDTextField txtTotalTaxAmount;
    /**
     * This is the same object last given to setDataObject, cast to TaxTransferInfo, and stays null
     * until that first call.
     */
    protected com.dornemex.eas.tm.im.TaxTransferInfo editData = null;
    protected ActionAudit actionAudit = null;
    protected ActionTable actionTable = null;
    protected ActionUnAudit actionUnAudit = null;
    protected ActionVoucher actionVoucher = null;

    public AbstractTaxTransferEditUI() throws Exception
    {
        super();
        // jbInit runs first, so every control, action and table column exists before initUIP runs.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper comes first because setUITitle and every action constructor below read their
        // strings from it.
        this.resHelper = new ResourceBundleHelper(AbstractTaxTransferEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Each action is built with this screen as its UI object and registered under a key equal
        // to its field name, so the action manager finds it by names such as actionVoucher.
        this.actionAudit = new ActionAudit(this);
        getActionManager().registerAction("actionAudit", actionAudit);
        this.actionTable = new ActionTable(this);
        getActionManager().registerAction("actionTable", actionTable);
        this.actionUnAudit = new ActionUnAudit(this);
        getActionManager().registerAction("actionUnAudit", actionUnAudit);
        this.actionVoucher = new ActionVoucher(this);
        getActionManager().registerAction("actionVoucher", actionVoucher);
        this.btnAudit = new KDWorkButton();
        this.btnAudit.setName("btnAudit");
        this.btnUnAudit = new KDWorkButton();
        this.btnUnAudit.setName("btnUnAudit");
        this.comboSrcType = new KDComboBox();
        this.comboSrcType.setName("comboSrcType");
        this.comboStatus = new KDComboBox();
        this.comboStatus.setName("comboStatus");
        this.contTaxPeriod = new KDLabelContainer();
        this.contTaxPeriod.setName("contTaxPeriod");
        this.contTaxTransferItem = new KDLabelContainer();
        this.contTaxTransferItem.setName("contTaxTransferItem");
        this.contTotalTaxAmount = new KDLabelContainer();
        this.contTotalTaxAmount.setName("contTotalTaxAmount");
        this.contTransferDate = new KDLabelContainer();
        this.contTransferDate.setName("contTransferDate");
        this.kdtEntries = new KDTable();
        this.kdtEntries.setName("kdtEntries");
        this.prmtCompany = new KDBizPromptBox();
        this.prmtCompany.setName("prmtCompany");
        this.prmtIncomeType = new KDBizPromptBox();
        this.prmtIncomeType.setName("prmtIncomeType");
        this.prmtTaxPeriod = new KDBizPromptBox();
        this.prmtTaxPeriod.setName("prmtTaxPeriod");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.txtTotalTaxAmount = new KDTextField();
        this.txtTotalTaxAmount.setName("txtTotalTaxAmount");
        // Only audit and unaudit get buttons. The table and voucher actions are only registered
        // with the action manager.
        this.btnAudit.setAction(actionAudit);
        this.btnUnAudit.setAction(actionUnAudit);
        // Columns follow array order, so a column's index matches its array index: column 0 is id,
        // 4 is amount and 9 is costDepart, and head cell i shows key i.
        for (String key : KDTENTRIES_COLUMNS) this.kdtEntries.addColumn().setKey(key);
        IRow kdtEntriesHead = this.kdtEntries.addHeadRow();
        for (int i = 0; i < KDTENTRIES_COLUMNS.length; i++) kdtEntriesHead.getCell(i).setValue(KDTENTRIES_COLUMNS[i]);
        // The id column stays bound through registerBindings but is hidden from view. getColumn
        // finds it only because the loop above added it.
        this.kdtEntries.getColumn("id").getStyleAttributes().setHided(true);
        registerBindings();
    }

    /** kdtEntries' columns (with a head row of the keys): the carry-over entry fields the screen edits. */
    private static final String[] KDTENTRIES_COLUMNS = {
        "id", "invoiceType", "invoiceCode", "invoiceNumber", "amount", "proportion", "tax", "incomeType", "costType", "costDepart" };

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // Zero rows with three columns lets the grid grow. The 11 controls added below fill
        // ceil(11/3) = 4 rows, and the last row holds only btnAudit and btnUnAudit.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // setBoundEditor puts the prompt box inside its label container, so the container, not the
        // box, is added to the grid. contTaxTransferItem and contTransferDate are added with no
        // editor bound here.
        contTaxPeriod.setBoundEditor(prmtTaxPeriod);
        head.add(contTaxPeriod);
        head.add(contTaxTransferItem);
        contTotalTaxAmount.setBoundEditor(txtTotalTaxAmount);
        head.add(contTotalTaxAmount);
        head.add(contTransferDate);
        head.add(comboSrcType);
        head.add(comboStatus);
        head.add(prmtCompany);
        head.add(prmtIncomeType);
        head.add(txtNumber);
        head.add(btnAudit);
        head.add(btnUnAudit);
        this.add(head, java.awt.BorderLayout.NORTH);
        // The entries table fills the centre inside a scroll pane, while the header grid stays at
        // the top.
        this.add(new javax.swing.JScrollPane(kdtEntries), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
        // the entries, one row each, their fields in kdtEntries' columns (the invoice type in the column invoiceType)
        dataBinder.registerBinding("entries", com.dornemex.eas.tm.im.TaxTransferEntryInfo.class, this.kdtEntries, "userObject");
        // The invoiceType column is bound to the entry property taxTransferInvoiceType, not
        // entries.invoiceType. That is why the loop below skips this key; without the skip, the
        // column would get a second binding.
        dataBinder.registerBinding("entries.taxTransferInvoiceType", Object.class, this.kdtEntries, "invoiceType.text");
        for (String key : KDTENTRIES_COLUMNS) {
            // Every other key binds the entry property of the same name to that column's text. For
            // example, amount binds entries.amount to amount.text, and the hidden id binds
            // entries.id to id.text.
            if (!key.equals("invoiceType")) dataBinder.registerBinding("entries." + key, Object.class, this.kdtEntries, key + ".text");
        }
        // Five header properties are bound. txtTotalTaxAmount and prmtIncomeType get no binding
        // here, so loadFields and storeFields do not move their values through these
        // registrations.
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("company", com.dornemex.eas.basedata.org.CompanyOrgUnitInfo.class, this.prmtCompany, "data");
        dataBinder.registerBinding("srcType", com.dornemex.eas.tm.im.TransSrcSystemEnum.class, this.comboSrcType, "selectedItem");
        dataBinder.registerBinding("status", com.dornemex.eas.tm.im.InvoiceBillStatus.class, this.comboStatus, "selectedItem");
        dataBinder.registerBinding("taxPeriod", com.dornemex.eas.basedata.assistant.PeriodInfo.class, this.prmtTaxPeriod, "data");
    }

    /**
     * The superclass receives the object before the cast. A value that is not a TaxTransferInfo
     * throws ClassCastException after the superclass already holds it, and editData keeps its old
     * value.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        this.editData = (com.dornemex.eas.tm.im.TaxTransferInfo) dataObject;
    }

    /**
     * loadFields copies the bill into the bound controls through the registrations above, and
     * storeFields copies them back in the other direction.
     */
    public void loadFields()
    {
        dataBinder.loadFields();
    }

    public void storeFields()
    {
        dataBinder.storeFields();
    }

    /**
     * This is empty, and no listener in this class attaches it to prmtCompany.
     */
    protected void prmtCompanyChange_dataChanged(DataChangeEvent e)
    {
        
    }

    /**
     * This is empty here. ActionAudit calls it through the enclosing instance, so an override of
     * this method is what runs on audit, and the same holds for the three handlers below.
     */
    public void actionAudit_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionVoucher_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * This is reached only through ActionTable, which has no button in this class.
     */
    public void actionTable_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "TaxTransferEditUI");
    }

    /**
     * The no-argument constructor passes a null UI object, while jbInit uses the other one with
     * this screen. The label comes from the resource key ActionAudit.NAME.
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
            // An exception thrown by the audit handler is caught here and shown through
            // handUIException, so it never leaves the Swing event.
            try {
                AbstractTaxTransferEditUI.this.actionAudit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * This has the same shape as ActionAudit: its NAME comes from ActionTable.NAME, and a click
     * runs actionTable_actionPerformed.
     */
    protected class ActionTable extends ItemAction
    {
        public ActionTable()
        {
            this(null);
        }

        public ActionTable(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionTable.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxTransferEditUI.this.actionTable_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * This has the same shape as ActionAudit, with its label from ActionUnAudit.NAME, and is the
     * action behind btnUnAudit.
     */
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
                AbstractTaxTransferEditUI.this.actionUnAudit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * This has the same shape as ActionAudit, with its label from ActionVoucher.NAME. No button
     * carries it here, so it is reached through the key actionVoucher.
     */
    protected class ActionVoucher extends ItemAction
    {
        public ActionVoucher()
        {
            this(null);
        }

        public ActionVoucher(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionVoucher.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // As with the other actions, the handler's exception goes to handUIException instead
            // of propagating.
            try {
                AbstractTaxTransferEditUI.this.actionVoucher_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
