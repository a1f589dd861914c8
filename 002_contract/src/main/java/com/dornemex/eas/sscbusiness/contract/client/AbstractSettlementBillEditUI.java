/*
 * Abstract Swing edit screen for a settlement bill, built on CoreBillEditUI. The constructor runs
 * jbInit to create the controls and register the header bindings, then the base initUIP; the
 * layout methods place everything at absolute pixel positions. Header fields travel through
 * dataBinder, but the two line tables are copied by hand: loadFields fills rows from editData's
 * collections, and storeFields rebuilds those collections from the rows. editData is the one piece
 * of shared state. It is set only by setDataObject and is read by loading, storing and the audit
 * actions, which call the remote facade and then reload the bill through SettlementBillFactory.
 */
package com.dornemex.eas.sscbusiness.contract.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.AbstractObjectCollection;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.orgext.ShareCenterOrgUnitInfo;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.sscbusiness.contract.BillStateEnum;
import com.dornemex.eas.sscbusiness.contract.ContractInfo;
import com.dornemex.eas.sscbusiness.contract.MakeInvoiceEntryCollection;
import com.dornemex.eas.sscbusiness.contract.MakeInvoiceEntryInfo;
import com.dornemex.eas.sscbusiness.contract.SettlementBillEntryCollection;
import com.dornemex.eas.sscbusiness.contract.SettlementBillEntryInfo;
import com.dornemex.eas.sscbusiness.contract.SettlementBillFactory;
import com.dornemex.eas.sscbusiness.contract.SettlementBillFacadeFactory;
import com.dornemex.eas.sscbusiness.contract.SettlementBillInfo;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;

import org.apache.log4j.Logger;

/**
 * Base edit form of a settlement bill: header fields bound to SettlementBillInfo, the settlement
 * entries in kdtSettleEntry, the invoice entries in kdtInvoiceEntry, and the audit / anti-audit actions that go through
 * ISettlementBillFacade.
 */
public abstract class AbstractSettlementBillEditUI extends CoreBillEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractSettlementBillEditUI.class);
    /** Entry columns: property key of SettlementBillEntryInfo, in table order. */
    protected static final String[] ENTRY_KEYS = {"startDate", "endDate", "price", "count", "settlementAmount",
        "taxRate", "taxAmount", "deductionAmount", "deductionReason", "remark"};
    /** Invoice entry columns: property key of MakeInvoiceEntryInfo, in table order. */
    protected static final String[] INVOICE_KEYS = {"invoiceAmount", "taxRate", "taxAmont", "TIN", "address", "telephone",
        "depositBank", "account", "invoiceCode", "invoiceNumber", "invoiceDate"};
    protected KDLabelContainer contNumber;
    protected KDLabelContainer contBizDate;
    protected KDLabelContainer contShareCenter;
    protected KDLabelContainer contContract;
    protected KDLabelContainer contContractNumber;
    protected KDLabelContainer contState;
    protected KDLabelContainer contTaxCheckedAmount;
    protected KDLabelContainer contDescription;
    protected KDTextField txtNumber;
    protected KDDatePicker pkBizDate;
    protected KDBizPromptBox prmtShareCenter;
    protected KDBizPromptBox prmtContract;
    protected KDTextField txtContractNumber;
    protected KDComboBox state;
    protected KDFormattedTextField txtTaxCheckedAmount;
    protected KDTextField txtDescription;
    /**
     * Columns are keyed by ENTRY_KEYS. Each loaded row carries its SettlementBillEntryInfo as the
     * row's user object, which storeFields reuses.
     */
    protected KDTable kdtSettleEntry;
    /**
     * Keyed by INVOICE_KEYS. Rows carry MakeInvoiceEntryInfo user objects in the same way as the
     * settlement table.
     */
    protected KDTable kdtInvoiceEntry;
    /**
     * The four line buttons exist from construction, but their actions are attached only in
     * entryPanel, which runs during initUIContentLayout.
     */
    protected KDWorkButton btnAddSettleLine = new KDWorkButton();
    protected KDWorkButton btnRemoveSettleLine = new KDWorkButton();
    protected KDWorkButton btnAddInvoiceLine = new KDWorkButton();
    protected KDWorkButton btnRemoveInvoiceLine = new KDWorkButton();
    /**
     * Typed copy of the bound data object, assigned only in setDataObject. While it is null,
     * loadFields and storeFields handle the header alone, and both audit actions do nothing.
     */
    protected SettlementBillInfo editData = null;
    protected ActionAudit actionAudit = null;
    protected ActionAntiAudit actionAntiAudit = null;

    /**
     * Order matters: jbInit creates the controls and registers the bindings before initUIP runs on
     * the base class.
     */
    public AbstractSettlementBillEditUI() throws Exception
    {
        super();
        // Set before jbInit, so it is already in place when the bindings are registered.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The title and every bound label text are looked up by key in the resource bundle named
        // after this class.
        this.resHelper = new ResourceBundleHelper(AbstractSettlementBillEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The actions are created before the controls. The value stored under "Name", the key of
        // Swing's Action.NAME, is the text that menus and toolbars show for them.
        this.actionAudit = new ActionAudit(this);
        this.actionAudit.putValue("Name", "audit");
        this.actionAntiAudit = new ActionAntiAudit(this);
        this.actionAntiAudit.putValue("Name", "antiAudit");
        this.contNumber = new KDLabelContainer();
        this.contBizDate = new KDLabelContainer();
        this.contShareCenter = new KDLabelContainer();
        this.contContract = new KDLabelContainer();
        this.contContractNumber = new KDLabelContainer();
        this.contState = new KDLabelContainer();
        this.contTaxCheckedAmount = new KDLabelContainer();
        this.contDescription = new KDLabelContainer();
        this.txtNumber = new KDTextField();
        this.pkBizDate = new KDDatePicker();
        this.prmtShareCenter = new KDBizPromptBox();
        this.prmtContract = new KDBizPromptBox();
        this.txtContractNumber = new KDTextField();
        this.state = new KDComboBox();
        this.txtTaxCheckedAmount = new KDFormattedTextField();
        this.txtDescription = new KDTextField();
        this.kdtSettleEntry = new KDTable();
        this.kdtInvoiceEntry = new KDTable();
        this.contNumber.setName("contNumber");
        this.contBizDate.setName("contBizDate");
        this.contShareCenter.setName("contShareCenter");
        this.contContract.setName("contContract");
        this.contContractNumber.setName("contContractNumber");
        this.contState.setName("contState");
        this.contTaxCheckedAmount.setName("contTaxCheckedAmount");
        this.contDescription.setName("contDescription");
        this.txtNumber.setName("txtNumber");
        this.pkBizDate.setName("pkBizDate");
        this.prmtShareCenter.setName("prmtShareCenter");
        this.prmtContract.setName("prmtContract");
        this.txtContractNumber.setName("txtContractNumber");
        this.state.setName("state");
        this.txtTaxCheckedAmount.setName("txtTaxCheckedAmount");
        this.txtDescription.setName("txtDescription");
        this.kdtSettleEntry.setName("kdtSettleEntry");
        this.kdtInvoiceEntry.setName("kdtInvoiceEntry");
        this.contNumber.setBoundLabelText(resHelper.getString("contNumber.boundLabelText"));
        this.contBizDate.setBoundLabelText(resHelper.getString("contBizDate.boundLabelText"));
        this.contShareCenter.setBoundLabelText(resHelper.getString("contShareCenter.boundLabelText"));
        this.contContract.setBoundLabelText(resHelper.getString("contContract.boundLabelText"));
        this.contContractNumber.setBoundLabelText(resHelper.getString("contContractNumber.boundLabelText"));
        this.contState.setBoundLabelText(resHelper.getString("contState.boundLabelText"));
        this.contTaxCheckedAmount.setBoundLabelText(resHelper.getString("contTaxCheckedAmount.boundLabelText"));
        this.contDescription.setBoundLabelText(resHelper.getString("contDescription.boundLabelText"));
        // The share-center prompt displays the name but edits and commits the number. The contract
        // prompt below uses the number for all three formats.
        this.prmtShareCenter.setQueryInfo("com.dornemex.eas.basedata.orgext.app.ShareCenterOrgUnitQuery");
        this.prmtShareCenter.setDisplayFormat("$name$");
        this.prmtShareCenter.setEditFormat("$number$");
        this.prmtShareCenter.setCommitFormat("$number$");
        this.prmtContract.setQueryInfo("com.dornemex.eas.sscbusiness.contract.app.ContractQuery");
        this.prmtContract.setDisplayFormat("$number$");
        this.prmtContract.setEditFormat("$number$");
        this.prmtContract.setCommitFormat("$number$");
        // The combo lists every BillStateEnum value but stays disabled. It has no binding, so
        // loadFields selects the state by hand and storeFields never writes it back.
        this.state.addItems(BillStateEnum.getEnumList().toArray());
        this.state.setEnabled(false);
        this.txtTaxCheckedAmount.setDataType(1);
        this.txtTaxCheckedAmount.setPrecision(2);
        // The columns must exist before any load, because loadEntries and storeRow address cells
        // by these keys.
        initEntryTable(this.kdtSettleEntry, ENTRY_KEYS);
        initEntryTable(this.kdtInvoiceEntry, INVOICE_KEYS);
        // Bindings are registered only after every control exists, since each binding names a
        // control.
        this.registerBindings();
        this.registerUIState();
    }

    public void initUIContentLayout()
    {
        // Absolute layout. The header uses three columns at x = 20, 360 and 700, each 270 wide, on
        // rows 30 pixels apart at y = 15, 45 and 75.
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        this.setLayout(null);
        contNumber.setBounds(new Rectangle(20, 15, 270, 19));
        this.add(contNumber, null);
        contBizDate.setBounds(new Rectangle(360, 15, 270, 19));
        this.add(contBizDate, null);
        contShareCenter.setBounds(new Rectangle(700, 15, 270, 19));
        this.add(contShareCenter, null);
        contContract.setBounds(new Rectangle(20, 45, 270, 19));
        this.add(contContract, null);
        contContractNumber.setBounds(new Rectangle(360, 45, 270, 19));
        this.add(contContractNumber, null);
        contState.setBounds(new Rectangle(700, 45, 270, 19));
        this.add(contState, null);
        contTaxCheckedAmount.setBounds(new Rectangle(20, 75, 270, 19));
        this.add(contTaxCheckedAmount, null);
        // The description spans 610 pixels from x = 360, ending at 970, the same right edge as the
        // third column (700 + 270).
        contDescription.setBounds(new Rectangle(360, 75, 610, 19));
        this.add(contDescription, null);
        // each line table under its head row, in a scroll pane, with its add-line and remove-line buttons
        javax.swing.JComponent settlePanel = entryPanel(kdtSettleEntry, btnAddSettleLine, btnRemoveSettleLine);
        // The settlement panel runs from y = 110 to 410 and the invoice panel from 420 to 610,
        // both inside the 629-pixel height set above.
        settlePanel.setBounds(new Rectangle(20, 110, 950, 300));
        this.add(settlePanel, null);
        javax.swing.JComponent invoicePanel = entryPanel(kdtInvoiceEntry, btnAddInvoiceLine, btnRemoveInvoiceLine);
        invoicePanel.setBounds(new Rectangle(20, 420, 950, 190));
        this.add(invoicePanel, null);
        // Each container receives the same control that registerBindings binds, so the label and
        // its bound field stay paired.
        contNumber.setBoundEditor(txtNumber);
        contBizDate.setBoundEditor(pkBizDate);
        contShareCenter.setBoundEditor(prmtShareCenter);
        contContract.setBoundEditor(prmtContract);
        contContractNumber.setBoundEditor(txtContractNumber);
        contState.setBoundEditor(state);
        contTaxCheckedAmount.setBoundEditor(txtTaxCheckedAmount);
        contDescription.setBoundEditor(txtDescription);
    }

    public void initUIMenuBarLayout()
    {
        this.menuBar.add(menuFile);
        this.menuBar.add(menuEdit);
        this.menuBar.add(menuView);
        this.menuBar.add(menuBiz);
        this.menuBar.add(menuHelp);
        menuFile.add(menuItemAddNew);
        menuFile.add(menuItemSave);
        menuFile.add(menuItemSubmit);
        menuFile.add(menuItemPrint);
        menuFile.add(menuItemPrintPreview);
        menuFile.add(menuItemExitCurrent);
        menuEdit.add(menuItemEdit);
        menuEdit.add(menuItemRemove);
        menuView.add(menuItemFirst);
        menuView.add(menuItemPre);
        menuView.add(menuItemNext);
        menuView.add(menuItemLast);
        // The audit actions are added as Action objects, so the menu item and the toolbar button
        // share one instance and its name.
        menuBiz.add(actionAudit);
        menuBiz.add(actionAntiAudit);
        menuHelp.add(menuItemHelp);
        menuHelp.add(menuItemAbout);
    }

    public void initUIToolBarLayout()
    {
        this.toolBar.add(btnAddNew);
        this.toolBar.add(btnEdit);
        this.toolBar.add(btnSave);
        this.toolBar.add(btnSubmit);
        this.toolBar.add(btnRemove);
        this.toolBar.add(btnFirst);
        this.toolBar.add(btnPre);
        this.toolBar.add(btnNext);
        this.toolBar.add(btnLast);
        this.toolBar.add(btnPrint);
        this.toolBar.add(btnPrintPreview);
        this.toolBar.add(actionAudit);
        this.toolBar.add(actionAntiAudit);
    }

    private void registerBindings()
    {
        // Property paths of SettlementBillInfo are mapped to control properties. state and the two
        // entry collections are not bound and are copied by hand in loadFields and storeFields.
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("bizDate", java.util.Date.class, this.pkBizDate, "value");
        dataBinder.registerBinding("shareCenter", ShareCenterOrgUnitInfo.class, this.prmtShareCenter, "data");
        dataBinder.registerBinding("contract", ContractInfo.class, this.prmtContract, "data");
        dataBinder.registerBinding("contractNumber", String.class, this.txtContractNumber, "text");
        dataBinder.registerBinding("taxCheckedAmount", BigDecimal.class, this.txtTaxCheckedAmount, "value");
        dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
    }

    private void registerUIState()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.sscbusiness.contract.app.SettlementBillEditUIHandler";
    }

    public IUIActionPostman prepareInit()
    {
        // Tags the init request with the server-side handler class name. A null postman from the
        // base is returned untouched.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }

    public boolean isPrepareInit()
    {
        return false;
    }

    protected void initUIP()
    {
        super.initUIP();
    }

    /**
     * The object goes to the base first and is cast afterwards. An object that is not a
     * SettlementBillInfo throws ClassCastException after the base has taken it, leaving editData
     * on the previous bill.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
        this.editData = (SettlementBillInfo)ov;
    }

    /** One column per key, with a head row of the keys. */
    private void initEntryTable(KDTable table, String[] keys)
    {
        // Column i gets the key keys[i], so the table's column order follows the array.
        for (int i = 0; i < keys.length; i++) {
            table.addColumn().setKey(keys[i]);
        }
        // Head cells are found by index, which matches the keys because the columns were just
        // added in the same order. Each head cell shows the raw key.
        IRow head = table.addHeadRow();
        for (int i = 0; i < keys.length; i++) {
            head.getCell(i).setValue(keys[i]);
        }
    }

    /** The table in a scroll pane (which shows its head row), with its add-line and remove-line buttons above it. */
    private javax.swing.JComponent entryPanel(KDTable table, KDWorkButton add, KDWorkButton remove)
    {
        // Each call builds two new ActionLine objects tied to this table. Swing's setAction also
        // gives each button the action's name as its text.
        add.setAction(new ActionLine(this, table, true));
        remove.setAction(new ActionLine(this, table, false));
        javax.swing.JPanel buttons = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 2, 0));
        buttons.add(add);
        buttons.add(remove);
        javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout());
        panel.add(buttons, java.awt.BorderLayout.NORTH);
        panel.add(new javax.swing.JScrollPane(table), java.awt.BorderLayout.CENTER);
        return panel;
    }

    /**
     * Binds the header, then lists editData's settlement and invoice entries, one row each (the
     * entry is the row's user object).
     */
    public void loadFields()
    {
        // Header values come from dataBinder first. When editData is null only that step runs, and
        // the tables keep whatever rows they had.
        dataBinder.loadFields();
        if (editData != null) {
            // the state is shown, not edited: the bill's actions change it
            state.setSelectedItem(editData.getState());
            loadEntries(kdtSettleEntry, ENTRY_KEYS, editData.getSettleEntry());
            loadEntries(kdtInvoiceEntry, INVOICE_KEYS, editData.getInvoiceEntry());
        }
    }

    private static void loadEntries(KDTable table, String[] keys, AbstractObjectCollection entries)
    {
        // All rows are removed first, so loading twice never duplicates lines. A null collection
        // leaves the table empty.
        table.removeRows();
        for (int i = 0; entries != null && i < entries.size(); i++) {
            IObjectValue entry = entries.getObject(i);
            IRow row = table.addRow();
            // Keeping the entry on the row lets storeRow update that same object, so its id and
            // any property without a column survive an edit.
            row.setUserObject(entry);
            for (int c = 0; c < keys.length; c++) {
                // Values are copied raw with get(key); for example, the taxRate cell receives
                // entry.get("taxRate") with no conversion.
                row.getCell(keys[c]).setValue(entry.get(keys[c]));
            }
        }
    }

    /**
     * Stores the header, then writes each table row back into its entry (new rows get a new
     * entry) and replaces editData's entries with them.
     */
    public void storeFields()
    {
        // The header goes back first. The entry collections are then rebuilt from the tables in
        // row order.
        dataBinder.storeFields();
        if (editData == null) {
            return;
        }
        SettlementBillEntryCollection settle = editData.getSettleEntry();
        // Clearing before re-adding means a row removed from the table drops its entry from the
        // bill. For example, three entries with one row removed leave two in the collection.
        settle.clear();
        for (int i = 0; i < kdtSettleEntry.getRowCount(); i++) {
            SettlementBillEntryInfo entry = (SettlementBillEntryInfo)storeRow(kdtSettleEntry.getRow(i), ENTRY_KEYS, SettlementBillEntryInfo.class);
            // Every entry, whether reused or new, is pointed back at editData before it is added.
            entry.setSettlementBill(editData);
            settle.add(entry);
        }
        MakeInvoiceEntryCollection invoices = editData.getInvoiceEntry();
        invoices.clear();
        for (int i = 0; i < kdtInvoiceEntry.getRowCount(); i++) {
            MakeInvoiceEntryInfo entry = (MakeInvoiceEntryInfo)storeRow(kdtInvoiceEntry.getRow(i), INVOICE_KEYS, MakeInvoiceEntryInfo.class);
            entry.setSettlementBill(editData);
            invoices.add(entry);
        }
    }

    private static IObjectValue storeRow(IRow row, String[] keys, Class entryClass)
    {
        // Only a user object of the expected entry class is reused. A null or foreign object gives
        // null here, so a fresh entry is built instead.
        IObjectValue entry = entryClass.isInstance(row.getUserObject()) ? (IObjectValue)row.getUserObject() : null;
        try {
            if (entry == null) {
                // The entry class needs an accessible no-argument constructor. Any reflective
                // failure is rethrown as IllegalStateException, which ends storeFields at that
                // row.
                entry = (IObjectValue)entryClass.getDeclaredConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (int c = 0; c < keys.length; c++) {
            // Every key is written even when its cell is empty, so a blank cell puts null into the
            // entry.
            entry.put(keys[c], row.getCell(keys[c]).getValue());
        }
        return entry;
    }

    protected void registerValidator()
    {
        getValidateHelper().setCustomValidator(getValidator());
    }

    protected KDTable getDetailTable()
    {
        // Only the settlement table is returned here as the detail table; the invoice table is
        // never handed to the base through this method.
        return kdtSettleEntry;
    }

    public SelectorItemCollection getSelectors()
    {
        // "*" covers the bill's own properties. The dotted items also bring in the share center,
        // the contract, the maker and both entry collections that loadFields reads.
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("shareCenter.*"));
        sic.add(new SelectorItemInfo("contract.*"));
        sic.add(new SelectorItemInfo("maker.*"));
        sic.add(new SelectorItemInfo("settleEntry.*"));
        sic.add(new SelectorItemInfo("invoiceEntry.*"));
        return sic;
    }

    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionSubmit_actionPerformed(e);
    }

    public RequestContext prepareActionSubmit(IItemAction itemAction) throws Exception
    {
        // Submit requests are tagged with the same handler class name as the init request. A null
        // request is passed back unchanged.
        RequestContext request = super.prepareActionSubmit(itemAction);
        if (request != null) {
            request.setClassName(getUIHandlerClassName());
        }
        return request;
    }

    public boolean isPrepareActionSubmit()
    {
        return false;
    }

    /**
     * Audits the shown bill (it must be submitted) and reloads it.
     */
    public void actionAudit_actionPerformed(ActionEvent e) throws Exception
    {
        // A bill with no id is skipped silently, and no message is shown.
        if (editData == null || editData.getId() == null) {
            return;
        }
        // batchAudit takes the id as a string plus a null second argument, whereas antiAudit below
        // takes the id object itself.
        SettlementBillFacadeFactory.getRemoteInstance().batchAudit(editData.getId().toString(), null);
        // The bill is read back by its id and reloaded, so the disabled state combo and both
        // tables show what the server now holds rather than the local copy.
        setDataObject(getBizInterface().getValue(new com.dornemex.bos.dao.ormapping.ObjectUuidPK(editData.getId())));
        loadFields();
    }

    /**
     * Takes the audit back and reloads the bill.
     */
    public void actionAntiAudit_actionPerformed(ActionEvent e) throws Exception
    {
        if (editData == null || editData.getId() == null) {
            return;
        }
        // Uses the same guard and the same read-back as the audit action, so the screen reflects
        // the state the server now holds.
        SettlementBillFacadeFactory.getRemoteInstance().antiAudit(editData.getId());
        setDataObject(getBizInterface().getValue(new com.dornemex.bos.dao.ormapping.ObjectUuidPK(editData.getId())));
        loadFields();
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.sscbusiness.contract.client", "SettlementBillEditUI");
    }

    protected String getEditUIName()
    {
        return com.dornemex.eas.sscbusiness.contract.client.SettlementBillEditUI.class.getName();
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        // This remote instance is what both audit actions read the bill back from after their
        // facade call.
        return SettlementBillFactory.getRemoteInstance();
    }

    /**
     * A new bill starts in the save state, dated today, made by the current user.
     */
    protected IObjectValue createNewData()
    {
        SettlementBillInfo objectValue = new SettlementBillInfo();
        objectValue.setState(BillStateEnum.SAVE);
        objectValue.setBizDate(new java.util.Date());
        // The maker is the SysContext current user cast to UserInfo. The number is left unset
        // here.
        objectValue.setMaker((UserInfo)(SysContext.getSysContext().getCurrentUser()));
        return objectValue;
    }

    /**
     * Subclasses decide what new detail value to create for the given table.
     */
    protected abstract IObjectValue createNewDetailData(KDTable kdTable);

    protected void setFieldsNull(AbstractObjectValue arg0)
    {
        // Runs the base clearing, then also empties number, so this step never carries a bill
        // number over.
        super.setFieldsNull(arg0);
        arg0.put("number", null);
    }

    /** Audit action: runs actionAudit_actionPerformed. */
    protected static class ActionAudit extends javax.swing.AbstractAction
    {
        private final AbstractSettlementBillEditUI ui;
        public ActionAudit(AbstractSettlementBillEditUI ui)
        {
            this.ui = ui;
        }
        public void actionPerformed(ActionEvent e)
        {
            // Swing's actionPerformed cannot throw checked exceptions, so any failure is handed to
            // the screen's handUIException instead of reaching the event thread.
            try {
                ui.actionAudit_actionPerformed(e);
            } catch (Exception ex) {
                ui.handUIException(ex);
            }
        }
    }

    /** A line table's add-line or remove-line action: the edit screen's addLine (a row for createNewDetailData) or removeLine (the selected rows). */
    protected static class ActionLine extends javax.swing.AbstractAction
    {
        private final AbstractSettlementBillEditUI ui;
        private final KDTable table;
        private final boolean add;
        public ActionLine(AbstractSettlementBillEditUI ui, KDTable table, boolean add)
        {
            // The name passed to super becomes the action's Name, which a button set through
            // setAction shows as its text.
            super(add ? "addLine" : "removeLine");
            this.ui = ui;
            this.table = table;
            this.add = add;
        }
        public void actionPerformed(ActionEvent e)
        {
            // The add flag is fixed at construction, so one instance always does the same thing to
            // the same table.
            if (add) {
                ui.addLine(table);
            } else {
                ui.removeLine(table);
            }
        }
    }

    /** Anti-audit action: runs actionAntiAudit_actionPerformed. */
    protected static class ActionAntiAudit extends javax.swing.AbstractAction
    {
        private final AbstractSettlementBillEditUI ui;
        public ActionAntiAudit(AbstractSettlementBillEditUI ui)
        {
            this.ui = ui;
        }
        public void actionPerformed(ActionEvent e)
        {
            // Failures are routed to handUIException, exactly as in ActionAudit.
            try {
                ui.actionAntiAudit_actionPerformed(e);
            } catch (Exception ex) {
                ui.handUIException(ex);
            }
        }
    }
}
