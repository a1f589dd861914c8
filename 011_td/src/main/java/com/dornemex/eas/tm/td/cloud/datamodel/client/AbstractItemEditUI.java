/*
 * Builds the form for editing one ItemInfo record. The constructor creates two actions and every
 * control, labels them from a resource bundle, hides unused inherited buttons and menu items, and
 * binds each control to a record property. The framework then places the controls through
 * initUIContentLayout and the menu and tool bar layout methods. setDataObject keeps editData
 * pointing at the bound record, and loadFields and storeFields copy values both ways through the
 * data binder. getSelectors chooses which properties and related-entity fields are fetched, and
 * the two formula actions record the organization key before dispatching to handler methods that
 * are empty in this class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.service.PermissionService;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

/**
 * Abstract edit form for ItemInfo: it owns the controls, bindings, selectors and validation
 * registration, while the two action handler methods are left with empty bodies.
 */
public abstract class AbstractItemEditUI extends com.dornemex.eas.framework.client.EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractItemEditUI.class);
    /**
     * Each label container pairs a caption with one editor, attached by setBoundEditor in
     * initUIContentLayout; the container carries the caption text, the editor carries the value.
     */
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contName;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contNumber;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contParent;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contItemType;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contCode;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnEditFormula;
    protected com.dornemex.bos.ctrl.swing.KDCheckBox chkIsPreinstall;
    protected com.dornemex.bos.ctrl.swing.KDCheckBox chkIsSumItem;
    /**
     * kDScrollPane1 holds txtDescription, kDScrollPane2 holds txtFormula and kDScrollPane3 holds
     * txtSumItemFormula; kdLabel1 captions the description pane, while kDLabel1 and kDLabel2
     * caption the two formula panes, so take care that kdLabel1 and kDLabel1 differ only in letter
     * case.
     */
    protected com.dornemex.bos.ctrl.swing.KDScrollPane kDScrollPane1;
    protected com.dornemex.bos.ctrl.swing.KDLabel kdLabel1;
    protected com.dornemex.bos.ctrl.swing.KDScrollPane kDScrollPane2;
    protected com.dornemex.bos.ctrl.swing.KDLabel kDLabel1;
    protected com.dornemex.bos.ctrl.swing.KDLabel kDLabel2;
    protected com.dornemex.bos.ctrl.swing.KDScrollPane kDScrollPane3;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnEditSumItem;
    /**
     * The numbered containers wrap these editors: 1 cbxStatPeriod, 2 cbxDataType, 3 prmtAccount, 4
     * prmtBuildingTaxesGroup, 5 prmtReportSheet, 6 prmtRowItem, 7 prmtColumnItem.
     */
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer1;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer2;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contState;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer3;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer4;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer5;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer6;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer7;
    protected com.dornemex.bos.ctrl.swing.KDCheckBox chkIsReference;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtName;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtNumber;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtParent;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtItemType;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtCode;
    protected com.dornemex.bos.ctrl.swing.KDTextArea txtDescription;
    protected com.dornemex.bos.ctrl.swing.KDTextArea txtFormula;
    protected com.dornemex.bos.ctrl.swing.KDTextArea txtSumItemFormula;
    protected com.dornemex.bos.ctrl.swing.KDComboBox cbxStatPeriod;
    protected com.dornemex.bos.ctrl.swing.KDComboBox cbxDataType;
    protected com.dornemex.bos.ctrl.swing.KDComboBox comboState;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtAccount;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtBuildingTaxesGroup;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtReportSheet;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtRowItem;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtColumnItem;
    /**
     * Stays null until setDataObject runs, and then refers to the same object handed to the
     * superclass.
     */
    protected ItemInfo editData = null;
    /**
     * Both actions are built and registered in jbInit before the buttons that use them are
     * configured.
     */
    protected ActionEditFormula actionEditFormula = null;
    protected ActionEditSumItems actionEditSumItems = null;
    /**
     * output class constructor
     */
    public AbstractItemEditUI() throws Exception
    {
        // The superclass must finish first, because jbInit touches inherited members such as the
        // tool bar buttons, menu items and dataBinder.
        super();
        // Names the editData field as the form's default data object, so this string must follow
        // the field if it is ever renamed.
        this.defaultObjectName = "editData";
        // jbInit creates every control; initUIP runs only after that, when all control fields are
        // non-null.
        jbInit();
        initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's name rather than getClass(), so subclasses
        // also read their captions from this class's bundle.
        this.resHelper = new ResourceBundleHelper(AbstractItemEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionEditFormula
        this.actionEditFormula = new ActionEditFormula(this);
        getActionManager().registerAction("actionEditFormula", actionEditFormula);
        // A permission service is attached to the action after registration; each of the two
        // actions gets its own PermissionService instance.
        this.actionEditFormula.addService(new PermissionService());
        //actionEditSumItems
        this.actionEditSumItems = new ActionEditSumItems(this);
        getActionManager().registerAction("actionEditSumItems", actionEditSumItems);
        this.actionEditSumItems.addService(new PermissionService());
        // All controls are constructed first and named afterwards; each component name matches its
        // field name.
        this.contName = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contNumber = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contParent = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contItemType = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contCode = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.btnEditFormula = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.chkIsPreinstall = new com.dornemex.bos.ctrl.swing.KDCheckBox();
        this.chkIsSumItem = new com.dornemex.bos.ctrl.swing.KDCheckBox();
        this.kDScrollPane1 = new com.dornemex.bos.ctrl.swing.KDScrollPane();
        this.kdLabel1 = new com.dornemex.bos.ctrl.swing.KDLabel();
        this.kDScrollPane2 = new com.dornemex.bos.ctrl.swing.KDScrollPane();
        this.kDLabel1 = new com.dornemex.bos.ctrl.swing.KDLabel();
        this.kDLabel2 = new com.dornemex.bos.ctrl.swing.KDLabel();
        this.kDScrollPane3 = new com.dornemex.bos.ctrl.swing.KDScrollPane();
        this.btnEditSumItem = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.kDLabelContainer1 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer2 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contState = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer3 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer4 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer5 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer6 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer7 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.chkIsReference = new com.dornemex.bos.ctrl.swing.KDCheckBox();
        this.txtName = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.txtNumber = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.prmtParent = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.prmtItemType = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.txtCode = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.txtDescription = new com.dornemex.bos.ctrl.swing.KDTextArea();
        this.txtFormula = new com.dornemex.bos.ctrl.swing.KDTextArea();
        this.txtSumItemFormula = new com.dornemex.bos.ctrl.swing.KDTextArea();
        this.cbxStatPeriod = new com.dornemex.bos.ctrl.swing.KDComboBox();
        this.cbxDataType = new com.dornemex.bos.ctrl.swing.KDComboBox();
        this.comboState = new com.dornemex.bos.ctrl.swing.KDComboBox();
        this.prmtAccount = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.prmtBuildingTaxesGroup = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.prmtReportSheet = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.prmtRowItem = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.prmtColumnItem = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.contName.setName("contName");
        this.contNumber.setName("contNumber");
        this.contParent.setName("contParent");
        this.contItemType.setName("contItemType");
        this.contCode.setName("contCode");
        this.btnEditFormula.setName("btnEditFormula");
        this.chkIsPreinstall.setName("chkIsPreinstall");
        this.chkIsSumItem.setName("chkIsSumItem");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.kdLabel1.setName("kdLabel1");
        this.kDScrollPane2.setName("kDScrollPane2");
        this.kDLabel1.setName("kDLabel1");
        this.kDLabel2.setName("kDLabel2");
        this.kDScrollPane3.setName("kDScrollPane3");
        this.btnEditSumItem.setName("btnEditSumItem");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.contState.setName("contState");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.kDLabelContainer5.setName("kDLabelContainer5");
        this.kDLabelContainer6.setName("kDLabelContainer6");
        this.kDLabelContainer7.setName("kDLabelContainer7");
        this.chkIsReference.setName("chkIsReference");
        this.txtName.setName("txtName");
        this.txtNumber.setName("txtNumber");
        this.prmtParent.setName("prmtParent");
        this.prmtItemType.setName("prmtItemType");
        this.txtCode.setName("txtCode");
        this.txtDescription.setName("txtDescription");
        this.txtFormula.setName("txtFormula");
        this.txtSumItemFormula.setName("txtSumItemFormula");
        this.cbxStatPeriod.setName("cbxStatPeriod");
        this.cbxDataType.setName("cbxDataType");
        this.comboState.setName("comboState");
        this.prmtAccount.setName("prmtAccount");
        this.prmtBuildingTaxesGroup.setName("prmtBuildingTaxesGroup");
        this.prmtReportSheet.setName("prmtReportSheet");
        this.prmtRowItem.setName("prmtRowItem");
        this.prmtColumnItem.setName("prmtColumnItem");
        // CoreUI		
        this.btnPageSetup.setVisible(false);		
        this.btnCloud.setVisible(false);		
        this.btnXunTong.setVisible(false);		
        this.kDSeparatorCloud.setVisible(false);		
        this.menuItemPageSetup.setVisible(false);		
        this.menuItemCloudFeed.setVisible(false);				
        this.menuItemCloudScreen.setEnabled(false);		
        this.menuItemCloudScreen.setVisible(false);		
        this.menuItemCloudShare.setVisible(false);		
        this.kdSeparatorFWFile1.setVisible(false);		
        this.kDSeparator2.setVisible(false);				
        this.menuItemPrint.setVisible(false);		
        this.menuItemPrintPreview.setVisible(false);		
        this.kDSeparator4.setVisible(false);		
        this.kDSeparator4.setEnabled(false);		
        this.rMenuItemSubmit.setVisible(false);		
        this.rMenuItemSubmit.setEnabled(false);		
        this.rMenuItemSubmitAndAddNew.setVisible(false);		
        this.rMenuItemSubmitAndAddNew.setEnabled(false);		
        this.rMenuItemSubmitAndPrint.setVisible(false);		
        this.rMenuItemSubmitAndPrint.setEnabled(false);		
        this.btnReset.setEnabled(false);		
        this.btnReset.setVisible(false);		
        this.menuItemReset.setEnabled(false);		
        this.menuItemReset.setVisible(false);
        // contName		
        this.contName.setBoundLabelText(resHelper.getString("contName.boundLabelText"));		
        this.contName.setBoundLabelLength(100);		
        this.contName.setBoundLabelUnderline(true);
        // contNumber		
        this.contNumber.setBoundLabelText(resHelper.getString("contNumber.boundLabelText"));		
        this.contNumber.setBoundLabelLength(100);		
        this.contNumber.setBoundLabelUnderline(true);
        // contParent		
        this.contParent.setBoundLabelText(resHelper.getString("contParent.boundLabelText"));		
        this.contParent.setBoundLabelLength(100);		
        this.contParent.setBoundLabelUnderline(true);
        // contItemType		
        this.contItemType.setBoundLabelText(resHelper.getString("contItemType.boundLabelText"));		
        this.contItemType.setBoundLabelLength(100);		
        this.contItemType.setBoundLabelUnderline(true);
        // contCode		
        this.contCode.setBoundLabelText(resHelper.getString("contCode.boundLabelText"));		
        this.contCode.setBoundLabelLength(100);		
        this.contCode.setBoundLabelUnderline(true);
        // btnEditFormula
        this.btnEditFormula.setAction((IItemAction)ActionProxyFactory.getProxy(actionEditFormula, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.btnEditFormula.setIcon(com.dornemex.eas.util.client.EASResource.getIcon("imgTbtn_formuladefine"));
        // chkIsPreinstall		
        this.chkIsPreinstall.setText(resHelper.getString("chkIsPreinstall.text"));
        // chkIsSumItem		
        this.chkIsSumItem.setText(resHelper.getString("chkIsSumItem.text"));
        // kdLabel1		
        this.kdLabel1.setText(resHelper.getString("kdLabel1.text"));
        // kDLabel1		
        this.kDLabel1.setText(resHelper.getString("kDLabel1.text"));
        // kDLabel2		
        this.kDLabel2.setText(resHelper.getString("kDLabel2.text"));
        // btnEditSumItem
        this.btnEditSumItem.setAction((IItemAction)ActionProxyFactory.getProxy(actionEditSumItems, new Class[] { IItemAction.class }, this.getServiceContext()));		
        // Both formula buttons share the same icon; only their actions tell them apart.
        this.btnEditSumItem.setIcon(com.dornemex.eas.util.client.EASResource.getIcon("imgTbtn_formuladefine"));
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        this.kDLabelContainer1.setBoundLabelLength(100);		
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // kDLabelContainer2		
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));		
        this.kDLabelContainer2.setBoundLabelLength(100);		
        this.kDLabelContainer2.setBoundLabelUnderline(true);
        // contState		
        this.contState.setBoundLabelText(resHelper.getString("contState.boundLabelText"));		
        this.contState.setBoundLabelLength(100);		
        this.contState.setBoundLabelUnderline(true);		
        this.contState.setEnabled(false);
        // kDLabelContainer3		
        this.kDLabelContainer3.setBoundLabelText(resHelper.getString("kDLabelContainer3.boundLabelText"));		
        this.kDLabelContainer3.setBoundLabelLength(100);		
        this.kDLabelContainer3.setBoundLabelUnderline(true);
        // kDLabelContainer4		
        this.kDLabelContainer4.setBoundLabelText(resHelper.getString("kDLabelContainer4.boundLabelText"));		
        this.kDLabelContainer4.setBoundLabelLength(100);		
        this.kDLabelContainer4.setBoundLabelUnderline(true);
        // kDLabelContainer5		
        this.kDLabelContainer5.setBoundLabelText(resHelper.getString("kDLabelContainer5.boundLabelText"));		
        this.kDLabelContainer5.setBoundLabelLength(100);		
        this.kDLabelContainer5.setBoundLabelUnderline(true);
        // kDLabelContainer6		
        this.kDLabelContainer6.setBoundLabelText(resHelper.getString("kDLabelContainer6.boundLabelText"));		
        this.kDLabelContainer6.setBoundLabelLength(100);		
        this.kDLabelContainer6.setBoundLabelUnderline(true);
        // kDLabelContainer7		
        this.kDLabelContainer7.setBoundLabelText(resHelper.getString("kDLabelContainer7.boundLabelText"));		
        this.kDLabelContainer7.setBoundLabelLength(100);		
        this.kDLabelContainer7.setBoundLabelUnderline(true);
        // chkIsReference		
        this.chkIsReference.setText(resHelper.getString("chkIsReference.text"));		
        // The reference check box is hidden yet still bound and selected, so its value loads and
        // stores like any other property.
        this.chkIsReference.setVisible(false);
        // txtName		
        this.txtName.setMaxLength(255);		
        this.txtName.setRequired(true);
        // txtNumber		
        this.txtNumber.setMaxLength(80);		
        this.txtNumber.setRequired(true);
        // prmtParent		
        this.prmtParent.setQueryInfo("com.dornemex.eas.tm.td.cloud.datamodel.app.ItemQuery");
        // prmtItemType		
        this.prmtItemType.setQueryInfo("com.dornemex.eas.tm.td.cloud.datamodel.app.ItemTypeQuery");		
        this.prmtItemType.setRequired(true);
        // txtCode		
        this.txtCode.setMaxLength(80);
        // cbxStatPeriod		
        this.cbxStatPeriod.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.cloud.datamodel.StatPeriodEnum").toArray());
        // cbxDataType		
        this.cbxDataType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.basedata.DataTypeEnum").toArray());		
        // Data type is loaded and shown but disabled, so the user cannot change it here.
        this.cbxDataType.setEnabled(false);
        // comboState		
        this.comboState.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.cloud.EnableStateEnum").toArray());		
        this.comboState.setEnabled(false);
        // prmtAccount		
        this.prmtAccount.setQueryInfo("com.dornemex.eas.tm.td.basedata.app.AccountConfigF7Query");		
        this.prmtAccount.setCommitFormat("$number$");		
        this.prmtAccount.setEditFormat("$number$");		
        this.prmtAccount.setDisplayFormat("$name$");
        // prmtBuildingTaxesGroup		
        this.prmtBuildingTaxesGroup.setQueryInfo("com.dornemex.eas.tm.td.est.app.RealEstateGroupF7Query");		
        this.prmtBuildingTaxesGroup.setCommitFormat("$number$");		
        this.prmtBuildingTaxesGroup.setEditFormat("$number$");		
        this.prmtBuildingTaxesGroup.setDisplayFormat("$name$");
        // prmtReportSheet		
        this.prmtReportSheet.setQueryInfo("com.dornemex.eas.tm.td.structure.app.TaxReportSheetQuery");		
        this.prmtReportSheet.setCommitFormat("$number$");		
        this.prmtReportSheet.setDisplayFormat("$name$");		
        this.prmtReportSheet.setEditFormat("$number$");		
        // Report sheet, row item and column item are all required, unlike account and building
        // group.
        this.prmtReportSheet.setRequired(true);
        // prmtRowItem		
        this.prmtRowItem.setDisplayFormat("$name$");		
        this.prmtRowItem.setEditFormat("$number$");		
        // Row and column lookups use the same report item query, so both draw from one pool of
        // report items.
        this.prmtRowItem.setQueryInfo("com.dornemex.eas.tm.td.structure.app.TaxReportItemQuery");		
        this.prmtRowItem.setCommitFormat("$number$");		
        this.prmtRowItem.setRequired(true);
        // prmtColumnItem		
        this.prmtColumnItem.setQueryInfo("com.dornemex.eas.tm.td.structure.app.TaxReportItemQuery");		
        this.prmtColumnItem.setCommitFormat("$number$");		
        this.prmtColumnItem.setEditFormat("$number$");		
        this.prmtColumnItem.setDisplayFormat("$name$");		
        this.prmtColumnItem.setRequired(true);
        // Bindings must be registered after the controls exist because each binding refers to a
        // control instance; registerUIState is empty.
        this.registerBindings();
        this.registerUIState();
    }
	/**
	 * Copies the inherited tool bars into a new array; if the superclass returns null the result
	 * is an empty array, never null.
	 */
	public com.dornemex.bos.ctrl.swing.KDToolBar[] getUIMultiToolBar() {
        java.util.List list = new java.util.ArrayList();
        com.dornemex.bos.ctrl.swing.KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(java.util.Arrays.asList(bars));
        }
        return (com.dornemex.bos.ctrl.swing.KDToolBar[])list.toArray(new com.dornemex.bos.ctrl.swing.KDToolBar[list.size()]);
    }
	/**
	 * Uses absolute positioning on a 700 by 500 panel: two 327-wide columns start at x 10 and x
	 * 360, and the first five rows sit at y 10, 31, 52, 73 and 94, 21 pixels apart.
	 */
	public void initUIContentLayout(){
		this.setBounds(new Rectangle(10, 10, 700, 500));
this.setLayout(null);
		contName.setBounds(new Rectangle(360, 10, 327, 19));
		this.add(contName, null);
		contNumber.setBounds(new Rectangle(10, 10, 327, 19));
		this.add(contNumber, null);
		contParent.setBounds(new Rectangle(10, 52, 327, 19));
		this.add(contParent, null);
		contItemType.setBounds(new Rectangle(360, 31, 327, 19));
		this.add(contItemType, null);
		contCode.setBounds(new Rectangle(10, 31, 327, 19));
		this.add(contCode, null);
		btnEditFormula.setBounds(new Rectangle(661, 206, 28, 19));
		this.add(btnEditFormula, null);
		chkIsPreinstall.setBounds(new Rectangle(5, 139, 109, 19));
		this.add(chkIsPreinstall, null);
		chkIsSumItem.setBounds(new Rectangle(5, 252, 140, 19));
		this.add(chkIsSumItem, null);
		kDScrollPane1.setBounds(new Rectangle(10, 382, 679, 100));
		this.add(kDScrollPane1, null);
		kdLabel1.setBounds(new Rectangle(11, 360, 100, 19));
		this.add(kdLabel1, null);
		kDScrollPane2.setBounds(new Rectangle(9, 186, 642, 60));
		this.add(kDScrollPane2, null);
		kDLabel1.setBounds(new Rectangle(10, 165, 100, 19));
		this.add(kDLabel1, null);
		kDLabel2.setBounds(new Rectangle(10, 273, 100, 19));
		this.add(kDLabel2, null);
		kDScrollPane3.setBounds(new Rectangle(9, 293, 641, 60));
		this.add(kDScrollPane3, null);
		btnEditSumItem.setBounds(new Rectangle(661, 312, 28, 19));
		this.add(btnEditSumItem, null);
		kDLabelContainer1.setBounds(new Rectangle(360, 52, 327, 19));
		this.add(kDLabelContainer1, null);
		kDLabelContainer2.setBounds(new Rectangle(360, 73, 327, 19));
		this.add(kDLabelContainer2, null);
		contState.setBounds(new Rectangle(360, 139, 327, 19));
		this.add(contState, null);
		kDLabelContainer3.setBounds(new Rectangle(10, 117, 327, 19));
		this.add(kDLabelContainer3, null);
		kDLabelContainer4.setBounds(new Rectangle(360, 117, 327, 19));
		this.add(kDLabelContainer4, null);
		kDLabelContainer5.setBounds(new Rectangle(10, 73, 327, 19));
		this.add(kDLabelContainer5, null);
		kDLabelContainer6.setBounds(new Rectangle(10, 94, 327, 19));
		this.add(kDLabelContainer6, null);
		kDLabelContainer7.setBounds(new Rectangle(360, 94, 327, 19));
		this.add(kDLabelContainer7, null);
		chkIsReference.setBounds(new Rectangle(151, 139, 109, 19));
		this.add(chkIsReference, null);
		// Editors are attached only after every container has been positioned and added to the
		// panel.
		contName.setBoundEditor(txtName);
		contNumber.setBoundEditor(txtNumber);
		contParent.setBoundEditor(prmtParent);
		contItemType.setBoundEditor(prmtItemType);
		contCode.setBoundEditor(txtCode);
		// The three text areas go into scroll pane viewports instead of label containers, so their
		// captions come from the separate labels placed above each pane.
		kDScrollPane1.getViewport().add(txtDescription, null);
		kDScrollPane2.getViewport().add(txtFormula, null);
		kDScrollPane3.getViewport().add(txtSumItemFormula, null);
		kDLabelContainer1.setBoundEditor(cbxStatPeriod);
		kDLabelContainer2.setBoundEditor(cbxDataType);
		contState.setBoundEditor(comboState);
		kDLabelContainer3.setBoundEditor(prmtAccount);
		kDLabelContainer4.setBoundEditor(prmtBuildingTaxesGroup);
		kDLabelContainer5.setBoundEditor(prmtReportSheet);
		kDLabelContainer6.setBoundEditor(prmtRowItem);
		kDLabelContainer7.setBoundEditor(prmtColumnItem);

	}
	/**
	 * Menus appear in the order added; items hidden in jbInit are still added here and remain
	 * present but invisible.
	 */
	public void initUIMenuBarLayout(){

// Top-level menus are added to the bar first, then each menu is filled with its items below.
this.menuBar.add(menuFile);
		this.menuBar.add(menuEdit);
		this.menuBar.add(MenuService);
		this.menuBar.add(menuView);
		this.menuBar.add(menuBiz);
		this.menuBar.add(menuTool);
		this.menuBar.add(menuHelp);

// The submit option submenu is added to the file menu before its own two check items are added to
// it.
this.menuFile.add(menuItemAddNew);
		this.menuFile.add(kDSeparator1);
		this.menuFile.add(menuItemCloudFeed);
		this.menuFile.add(menuItemSave);
		this.menuFile.add(menuItemCloudScreen);
		this.menuFile.add(menuItemSubmit);
		this.menuFile.add(menuItemCloudShare);
		this.menuFile.add(menuSubmitOption);
		this.menuFile.add(kdSeparatorFWFile1);
		this.menuFile.add(rMenuItemSubmit);
		this.menuFile.add(rMenuItemSubmitAndAddNew);
		this.menuFile.add(rMenuItemSubmitAndPrint);
		this.menuFile.add(separatorFile1);
		this.menuFile.add(MenuItemAttachment);
		this.menuFile.add(kDSeparator2);
		this.menuFile.add(menuItemPageSetup);
		this.menuFile.add(menuItemPrint);
		this.menuFile.add(menuItemPrintPreview);
		this.menuFile.add(kDSeparator3);
		this.menuFile.add(menuItemExitCurrent);
		this.menuSubmitOption.add(chkMenuItemSubmitAndAddNew);
		this.menuSubmitOption.add(chkMenuItemSubmitAndPrint);

this.menuEdit.add(menuItemCopy);
		this.menuEdit.add(menuItemEdit);
		this.menuEdit.add(menuItemRemove);
		this.menuEdit.add(kDSeparator4);
		this.menuEdit.add(menuItemReset);

this.MenuService.add(MenuItemKnowStore);
		this.MenuService.add(MenuItemAnwser);
		this.MenuService.add(SepratorService);
		this.MenuService.add(MenuItemRemoteAssist);

this.menuView.add(menuItemFirst);
		this.menuView.add(menuItemPre);
		this.menuView.add(menuItemNext);
		this.menuView.add(menuItemLast);

this.menuBiz.add(menuItemCancelCancel);
		this.menuBiz.add(menuItemCancel);

this.menuTool.add(menuItemMsgFormat);
		this.menuTool.add(menuItemSendMessage);
		this.menuTool.add(menuItemCalculator);
		this.menuTool.add(menuItemToolBarCustom);

this.menuHelp.add(menuItemHelp);
		this.menuHelp.add(kDSeparator12);
		this.menuHelp.add(menuItemRegPro);
		this.menuHelp.add(menuItemPersonalSite);
		this.menuHelp.add(helpseparatorDiv);
		this.menuHelp.add(menuitemProductval);
		this.menuHelp.add(kDSeparatorProduct);
		this.menuHelp.add(menuItemAbout);

	}

	/**
	 * Tool bar order follows the add order; hidden buttons such as cloud, reset and page setup
	 * keep their slots but are not shown.
	 */
	public void initUIToolBarLayout(){

this.toolBar.add(btnAddNew);
		this.toolBar.add(btnCloud);
		this.toolBar.add(btnEdit);
		this.toolBar.add(btnXunTong);
		this.toolBar.add(btnReset);
		this.toolBar.add(kDSeparatorCloud);
		this.toolBar.add(btnSave);
		this.toolBar.add(btnSubmit);
		this.toolBar.add(btnCopy);
		this.toolBar.add(btnRemove);
		this.toolBar.add(btnAttachment);
		this.toolBar.add(separatorFW1);
		this.toolBar.add(btnPageSetup);
		this.toolBar.add(btnPrint);
		this.toolBar.add(btnPrintPreview);
		this.toolBar.add(separatorFW2);
		this.toolBar.add(btnFirst);
		this.toolBar.add(btnPre);
		this.toolBar.add(btnNext);
		this.toolBar.add(btnLast);
		this.toolBar.add(separatorFW3);
		this.toolBar.add(btnCancelCancel);
		this.toolBar.add(btnCancel);

	}

    /**
     * output registerBindings method
     */
    private void registerBindings()
    {
        // Each property name here must match an ItemInfo property and the names used in
        // getSelectors and registerValidator; a property missing from the selectors would bind to
        // an unloaded value.
        dataBinder.registerBinding("isPreinstall", boolean.class, this.chkIsPreinstall, "selected");
		dataBinder.registerBinding("isSumItem", boolean.class, this.chkIsSumItem, "selected");
		dataBinder.registerBinding("isReference", boolean.class, this.chkIsReference, "selected");
		dataBinder.registerBinding("name", String.class, this.txtName, "text");
		dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
		dataBinder.registerBinding("parent", com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo.class, this.prmtParent, "data");
		dataBinder.registerBinding("itemType", com.dornemex.eas.tm.td.cloud.datamodel.ItemTypeInfo.class, this.prmtItemType, "data");
		dataBinder.registerBinding("code", String.class, this.txtCode, "text");
		dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
		dataBinder.registerBinding("formula", String.class, this.txtFormula, "text");
		dataBinder.registerBinding("sumItemFormula", String.class, this.txtSumItemFormula, "text");
		dataBinder.registerBinding("statPeriod", com.dornemex.eas.tm.td.cloud.datamodel.StatPeriodEnum.class, this.cbxStatPeriod, "selectedItem");
		dataBinder.registerBinding("dataType", com.dornemex.eas.tm.td.basedata.DataTypeEnum.class, this.cbxDataType, "selectedItem");
		dataBinder.registerBinding("state", com.dornemex.eas.tm.td.cloud.EnableStateEnum.class, this.comboState, "selectedItem");
		dataBinder.registerBinding("accountConfig", com.dornemex.eas.tm.td.basedata.AccountConfigInfo.class, this.prmtAccount, "data");
		dataBinder.registerBinding("buildTaxesGroup", com.dornemex.eas.tm.td.est.RealEstateGroupInfo.class, this.prmtBuildingTaxesGroup, "data");
		dataBinder.registerBinding("taxReportSheet", com.dornemex.eas.tm.td.structure.TaxReportSheetInfo.class, this.prmtReportSheet, "data");
		dataBinder.registerBinding("reportRowItem", com.dornemex.eas.tm.td.structure.TaxReportItemInfo.class, this.prmtRowItem, "data");
		dataBinder.registerBinding("reportColumnItem", com.dornemex.eas.tm.td.structure.TaxReportItemInfo.class, this.prmtColumnItem, "data");

    }
	/**
	 * No per-state UI rules are registered; the method body is empty.
	 */
	private void registerUIState(){

	}
	/**
	 * The handler class name is shared by prepareInit, prepareActionEditFormula and
	 * prepareActionEditSumItems.
	 */
	public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.ItemEditUIHandler";
    }
	/**
	 * Attaches a request context naming the handler class to the postman from the superclass; if
	 * the superclass returns null, null is returned unchanged.
	 */
	public IUIActionPostman prepareInit() {
    	IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
			RequestContext request = new RequestContext();
			request.setClassName(getUIHandlerClassName());
	        clientHanlder.setRequestContext(request);
		}
        return clientHanlder;
    }	
    /**
     * Always returns false.
     */
    public boolean isPrepareInit() {
    	return false;
    }
    /**
     * Delegates to the superclass without adding anything.
     */
    protected void initUIP() {
        super.initUIP();
    }

    /**
     * The superclass stores the object first, then the cast fills editData; a non-ItemInfo value
     * throws ClassCastException only after the superclass has already accepted it, and null leaves
     * editData null.
     */
    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = null;
        ov = dataObject;
        super.setDataObject(ov);
        this.editData = (ItemInfo)ov;
    }

    /**
     * output loadFields method
     */
    public void loadFields()
    {
        // Copies the bound record's properties into the controls using the bindings from
        // registerBindings.
        dataBinder.loadFields();
    }

    /**
     * output storeFields method
     */
    public void storeFields()
    {
        // Copies control values back into the bound record, the reverse of loadFields.
        dataBinder.storeFields();
    }

    /**
     * Installs the custom validator from getValidator, then registers every bound property under
     * the Save operation, so the list mirrors registerBindings.
     */
    protected void registerValidator(){
    	getValidateHelper().setCustomValidator(getValidator());
    	getValidateHelper().registerBindProperty("isPreinstall", "Save");    	
		getValidateHelper().registerBindProperty("isSumItem", "Save");    	
		getValidateHelper().registerBindProperty("isReference", "Save");    	
		getValidateHelper().registerBindProperty("name", "Save");    	
		getValidateHelper().registerBindProperty("number", "Save");    	
		getValidateHelper().registerBindProperty("parent", "Save");    	
		getValidateHelper().registerBindProperty("itemType", "Save");    	
		getValidateHelper().registerBindProperty("code", "Save");    	
		getValidateHelper().registerBindProperty("description", "Save");    	
		getValidateHelper().registerBindProperty("formula", "Save");    	
		getValidateHelper().registerBindProperty("sumItemFormula", "Save");    	
		getValidateHelper().registerBindProperty("statPeriod", "Save");    	
		getValidateHelper().registerBindProperty("dataType", "Save");    	
		getValidateHelper().registerBindProperty("state", "Save");    	
		getValidateHelper().registerBindProperty("accountConfig", "Save");    	
		getValidateHelper().registerBindProperty("buildTaxesGroup", "Save");    	
		getValidateHelper().registerBindProperty("taxReportSheet", "Save");    	
		getValidateHelper().registerBindProperty("reportRowItem", "Save");    	
		getValidateHelper().registerBindProperty("reportColumnItem", "Save");    	

    }

	public void setOprtState(String oprtType) {
		// The framework records the operation state first, so oprtState holds the new value before
		// it is read below.
		super.setOprtState(oprtType);
		if("ADDNEW".equals(oprtState) ||"EDIT".equals(oprtState)||"VIEW".equals(oprtState)){
		}
	}
    /**
     * Builds the list of fields fetched for the record. Scalar properties are always included; for
     * each related entity the choice depends on the selector.all system property. Example: with
     * the property unset or empty, selectorAll becomes "true" and parent.* is added; with "TRUE"
     * the same happens because the test ignores case; with "false" or "yes", only parent.id,
     * parent.number and parent.name are added.
     */
    public SelectorItemCollection getSelectors()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        // Read on every call, so changing the system property affects the next load without
        // reopening the form.
        String selectorAll = System.getProperty("selector.all");
        if(StringUtils.isEmpty(selectorAll)) {
            selectorAll = "true";
        }
        // These scalar properties are added regardless of selectorAll.
        sic.add(new SelectorItemInfo("isPreinstall"));
		sic.add(new SelectorItemInfo("isSumItem"));
		sic.add(new SelectorItemInfo("isReference"));
		sic.add(new SelectorItemInfo("name"));
		sic.add(new SelectorItemInfo("number"));
        // Each related entity repeats the same test; in narrow mode only id, number and name are
        // fetched, which is enough for lookups that display by name and commit by number.
        if(selectorAll.equalsIgnoreCase("true")){
            sic.add(new SelectorItemInfo("parent.*"));
        }else{
		sic.add(new SelectorItemInfo("parent.id"));
		sic.add(new SelectorItemInfo("parent.number"));
		sic.add(new SelectorItemInfo("parent.name"));
        }
        if(selectorAll.equalsIgnoreCase("true")){
            sic.add(new SelectorItemInfo("itemType.*"));
        }else{
		sic.add(new SelectorItemInfo("itemType.id"));
		sic.add(new SelectorItemInfo("itemType.number"));
		sic.add(new SelectorItemInfo("itemType.name"));
        }
		// Code, description, both formulas and the three enum properties are scalar, so they are
		// fetched in full in both modes.
		sic.add(new SelectorItemInfo("code"));
		sic.add(new SelectorItemInfo("description"));
		sic.add(new SelectorItemInfo("formula"));
		sic.add(new SelectorItemInfo("sumItemFormula"));
		sic.add(new SelectorItemInfo("statPeriod"));
		sic.add(new SelectorItemInfo("dataType"));
		sic.add(new SelectorItemInfo("state"));
        if(selectorAll.equalsIgnoreCase("true")){
            sic.add(new SelectorItemInfo("accountConfig.*"));
        }else{
		sic.add(new SelectorItemInfo("accountConfig.id"));
		sic.add(new SelectorItemInfo("accountConfig.number"));
		sic.add(new SelectorItemInfo("accountConfig.name"));
        }
        if(selectorAll.equalsIgnoreCase("true")){
            sic.add(new SelectorItemInfo("buildTaxesGroup.*"));
        }else{
		sic.add(new SelectorItemInfo("buildTaxesGroup.id"));
		sic.add(new SelectorItemInfo("buildTaxesGroup.number"));
		sic.add(new SelectorItemInfo("buildTaxesGroup.name"));
        }
        if(selectorAll.equalsIgnoreCase("true")){
            sic.add(new SelectorItemInfo("taxReportSheet.*"));
        }else{
		sic.add(new SelectorItemInfo("taxReportSheet.id"));
		sic.add(new SelectorItemInfo("taxReportSheet.number"));
		sic.add(new SelectorItemInfo("taxReportSheet.name"));
        }
        if(selectorAll.equalsIgnoreCase("true")){
            sic.add(new SelectorItemInfo("reportRowItem.*"));
        }else{
		sic.add(new SelectorItemInfo("reportRowItem.id"));
		sic.add(new SelectorItemInfo("reportRowItem.number"));
		sic.add(new SelectorItemInfo("reportRowItem.name"));
        }
        if(selectorAll.equalsIgnoreCase("true")){
            sic.add(new SelectorItemInfo("reportColumnItem.*"));
        }else{
		sic.add(new SelectorItemInfo("reportColumnItem.id"));
		sic.add(new SelectorItemInfo("reportColumnItem.number"));
		sic.add(new SelectorItemInfo("reportColumnItem.name"));
        }
    // Returns a new collection on each call, so callers may modify it without affecting later
    // calls.
    return sic;
    }        
    	

    /**
     * output actionEditFormula_actionPerformed method
     */
    public void actionEditFormula_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }
    	

    /**
     * output actionEditSumItems_actionPerformed method
     */
    public void actionEditSumItems_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }
    	

    /**
     * output ActionEditFormula class
     */     
    protected class ActionEditFormula extends ItemAction
    {     
    
        /**
         * The no-argument form passes a null UI object to the main constructor.
         */
        public ActionEditFormula()
        {
            this(null);
        }

        public ActionEditFormula(IUIObject uiObject)
        {     
            // Captions are read through the outer form's resHelper, so the action can only be
            // built after jbInit has set resHelper, which it does before creating the actions.
            super(uiObject);
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionEditFormula.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionEditFormula.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionEditFormula.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        /**
         * Stores the organization key for this action in the UI context under "ORG.PK" before
         * dispatching, so the handler can read it from there.
         */
        public void actionPerformed(ActionEvent e)
        {
			AbstractItemEditUI.this.getUIContext().put("ORG.PK", AbstractItemEditUI.this.getOrgPK(this));
			// Dispatches to the handler method by its name string; renaming
			// actionEditFormula_actionPerformed without changing this string would stop the button
			// from reaching it.
			innerActionPerformed("eas", AbstractItemEditUI.this, "ActionEditFormula", "actionEditFormula_actionPerformed", e);
        }
    }

    /**
     * output ActionEditSumItems class
     */     
    protected class ActionEditSumItems extends ItemAction
    {     
    
        /**
         * The no-argument form passes a null UI object to the main constructor.
         */
        public ActionEditSumItems()
        {
            this(null);
        }

        public ActionEditSumItems(IUIObject uiObject)
        {     
            super(uiObject);
            String _tempStr = null;
            // Unlike the formula action, this one starts disabled, so btnEditSumItem stays
            // inactive until code elsewhere enables it.
            this.setEnabled(false);
            _tempStr = resHelper.getString("ActionEditSumItems.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionEditSumItems.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionEditSumItems.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        /**
         * Stores the organization key under "ORG.PK" first, then dispatches to
         * actionEditSumItems_actionPerformed by name, the same pattern as the formula action.
         */
        public void actionPerformed(ActionEvent e)
        {
			AbstractItemEditUI.this.getUIContext().put("ORG.PK", AbstractItemEditUI.this.getOrgPK(this));
			innerActionPerformed("eas", AbstractItemEditUI.this, "ActionEditSumItems", "actionEditSumItems_actionPerformed", e);
        }
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK()
    {
        // Identifies the form's metadata by the client package and the name ItemEditUI, not by
        // this abstract class's name.
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "ItemEditUI");
    }
	/**
	 * Returns a fresh request context naming the handler class on each call.
	 */
	public RequestContext prepareActionEditFormula(IItemAction itemAction) throws Exception{
		RequestContext request = new RequestContext();
		if (request != null) request.setClassName(getUIHandlerClassName());
		return request;
		}
    /**
     * Always returns false.
     */
    public boolean isPrepareActionEditFormula() {
    	return false;
    }
	/**
	 * Returns a fresh request context naming the handler class on each call, matching
	 * prepareActionEditFormula.
	 */
	public RequestContext prepareActionEditSumItems(IItemAction itemAction) throws Exception{
		RequestContext request = new RequestContext();
		if (request != null) request.setClassName(getUIHandlerClassName());
		return request;
		}
    /**
     * Always returns false.
     */
    public boolean isPrepareActionEditSumItems() {
    	return false;
    }

	

}
