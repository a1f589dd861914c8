/*
 * Builds an edit form for one CustomerMailingInfo record. jbInit creates the controls, hooks an
 * edit-stop listener onto kdtEntries and an item listener onto comboMailType, builds the
 * kdtEntries columns from KDTENTRIES_COLUMNS and registers three bindings. initUIContentLayout
 * lays seven controls out in a three-column header and puts the three tables on tabs. Only mail
 * type, company and customer pass through dataBinder in loadFields and storeFields. Both listeners
 * end in protected methods that do nothing in this class.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingFactory;
import com.dornemex.eas.tm.im.basedata.CustomerMailingInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingStatusEnum;
import com.dornemex.eas.tm.im.basedata.MailTypeEnum;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.log4j.Logger;

public abstract class AbstractCustomerMailingEditUI extends CoreBillEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCustomerMailingEditUI.class);
    protected KDWorkButton btnList;
    protected KDComboBox comboMailType;
    protected KDLabelContainer contCustomer;
    protected KDTable detailTable;
    protected KDBizPromptBox kDBizPromptBoxUnit;
    protected KDTable kdtEntries;
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtCustomer;
    protected KDTable table;
    protected KDLabelContainer tableContainer;
    protected KDTextField txtNumber;
    /**
     * Typed view of the current data object. It is null until setDataObject runs.
     */
    protected com.dornemex.eas.tm.im.basedata.CustomerMailingInfo editData = null;

    /**
     * super() runs first, then jbInit builds the controls, columns and bindings, and only then is
     * initUIP called.
     */
    public AbstractCustomerMailingEditUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's name, so all subclasses share its
        // "this.title".
        this.resHelper = new ResourceBundleHelper(AbstractCustomerMailingEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.btnList = new KDWorkButton();
        this.btnList.setName("btnList");
        this.comboMailType = new KDComboBox();
        this.comboMailType.setName("comboMailType");
        this.contCustomer = new KDLabelContainer();
        this.contCustomer.setName("contCustomer");
        this.detailTable = new KDTable();
        this.detailTable.setName("detailTable");
        this.kDBizPromptBoxUnit = new KDBizPromptBox();
        this.kDBizPromptBoxUnit.setName("kDBizPromptBoxUnit");
        this.kdtEntries = new KDTable();
        this.kdtEntries.setName("kdtEntries");
        this.prmtCompany = new KDBizPromptBox();
        this.prmtCompany.setName("prmtCompany");
        this.prmtCustomer = new KDBizPromptBox();
        this.prmtCustomer.setName("prmtCustomer");
        this.table = new KDTable();
        this.table.setName("table");
        this.tableContainer = new KDLabelContainer();
        this.tableContainer.setName("tableContainer");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        // Each listener wrapper passes any exception from its handler to handUIException, so a
        // failure in kdtEntries_editStopped or comboMailType_itemStateChanged does not escape the
        // Swing callback.
        this.kdtEntries.addKDTEditListener(new KDTEditAdapter() {
            public void editStopped(KDTEditEvent e) {
                try {
                    kdtEntries_editStopped(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.comboMailType.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent e) {
                try {
                    comboMailType_itemStateChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // KDTENTRIES_COLUMNS is static and is set when the class loads, so it is ready here even
        // though it is declared below. Columns are added in array order, so column i and head cell
        // i share a key: there are 11 columns, with "id" at index 0 and "isDefault" at index 10.
        for (String key : KDTENTRIES_COLUMNS) this.kdtEntries.addColumn().setKey(key);
        com.dornemex.bos.ctrl.kdf.table.IRow kdtEntriesHead = this.kdtEntries.addHeadRow();
        // The head row shows the raw keys as captions. The index loop depends on the columns
        // having just been added in the same order.
        for (int i = 0; i < KDTENTRIES_COLUMNS.length; i++) kdtEntriesHead.getCell(i).setValue(KDTENTRIES_COLUMNS[i]);
        // The "id" column stays in the table but is hidden; it is found by key here rather than by
        // position.
        this.kdtEntries.getColumn("id").getStyleAttributes().setHided(true);
        registerBindings();
    }

    /** kdtEntries' columns (with a head row of the keys): the mailing entry fields. */
    private static final String[] KDTENTRIES_COLUMNS = {
        "id", "seq", "companyName", "contactsUser", "contacts", "telephone", "mailbox", "address", "postalcode", "express",
        "isDefault" };

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // With 0 rows and 3 columns, the seven header controls below wrap into three rows of 3, 3
        // and 1, with btnList alone on the last row.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // contCustomer gets its editor here rather than in jbInit. prmtCustomer is therefore shown
        // only inside that container and is not added to the header on its own.
        contCustomer.setBoundEditor(prmtCustomer);
        head.add(contCustomer);
        head.add(tableContainer);
        head.add(comboMailType);
        head.add(kDBizPromptBoxUnit);
        head.add(prmtCompany);
        head.add(txtNumber);
        head.add(btnList);
        this.add(head, java.awt.BorderLayout.NORTH);
        // The tabs are titled with the control names and ordered detailTable, kdtEntries, table,
        // so the entry table is at tab index 1.
        javax.swing.JTabbedPane tabs = new javax.swing.JTabbedPane();
        tabs.addTab("detailTable", new javax.swing.JScrollPane(detailTable));
        tabs.addTab("kdtEntries", new javax.swing.JScrollPane(kdtEntries));
        tabs.addTab("table", new javax.swing.JScrollPane(table));
        this.add(tabs, java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
        // Only three properties are bound. txtNumber, kDBizPromptBoxUnit and the three tables have
        // no binding here, so loadFields and storeFields do not touch them.
        dataBinder.registerBinding("mailType", com.dornemex.eas.tm.im.basedata.MailTypeEnum.class, this.comboMailType, "selectedItem");
        dataBinder.registerBinding("company", com.dornemex.eas.basedata.org.CompanyOrgUnitInfo.class, this.prmtCompany, "data");
        dataBinder.registerBinding("customer", com.dornemex.eas.basedata.master.cssp.CustomerInfo.class, this.prmtCustomer, "data");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // The superclass receives the object first. A value of another type makes the cast throw
        // ClassCastException after that call. A null value leaves editData null.
        super.setDataObject(dataObject);
        this.editData = (com.dornemex.eas.tm.im.basedata.CustomerMailingInfo) dataObject;
    }

    public void loadFields()
    {
        // Moves mailType, company and customer from the data object into their controls.
        dataBinder.loadFields();
    }

    public void storeFields()
    {
        // Writes the combo's selected item and the two prompts' data back into mailType, company
        // and customer.
        dataBinder.storeFields();
    }

    public String getUIHandlerClassName()
    {
        // Returns the handler class name as a plain string. Nothing here checks that the class
        // exists.
        return "com.dornemex.eas.tm.im.basedata.app.CustomerMailingEditUIHandler";
    }

    protected void kdtEntries_ChangedStarting(KDTEditEvent e) throws Exception
    {
        
    }

    /**
     * Does nothing here. The editStopped listener from jbInit calls it each time an edit of a
     * kdtEntries cell ends.
     */
    protected void kdtEntries_editStopped(KDTEditEvent e) throws Exception
    {
        
    }

    protected void prmtCompanyChange_dataChanged(DataChangeEvent e)
    {
        
    }

    protected void prmtCustomerChange_dataChanged(DataChangeEvent e)
    {
        
    }

    /**
     * Does nothing here. The item listener on comboMailType calls it for every ItemEvent the combo
     * fires.
     */
    protected void comboMailType_itemStateChanged(ItemEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Builds a new key on each call from this package and the name "CustomerMailingEditUI".
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "CustomerMailingEditUI");
    }
}
