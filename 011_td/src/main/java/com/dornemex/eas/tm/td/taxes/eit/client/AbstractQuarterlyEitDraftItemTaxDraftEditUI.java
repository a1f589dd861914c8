/*
 * Abstract Swing edit form for a tax draft record, built on TaxDraftEditUI. The constructor runs
 * jbInit, which hides or disables many inherited toolbar and menu controls, and then initUIP. The
 * layout methods place each labelled editor at fixed coordinates and fill the menu bar and toolbar
 * in a set order. setDataObject keeps a typed editData reference next to the superclass copy, and
 * loadFields and storeFields hand field transfer to dataBinder. registerValidator ties twenty
 * bound properties to the "Save" action, and prepareInit passes the server handler class name
 * along in a request context.
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.client.TaxDraftEditUI;

import java.awt.Rectangle;

import org.apache.log4j.Logger;

public abstract class AbstractQuarterlyEitDraftItemTaxDraftEditUI extends TaxDraftEditUI {
	/**
	 * Static logger, so one instance serves every form of this class.
	 */
	private static final Logger logger = CoreUIObject
			.getLogger(AbstractQuarterlyEitDraftItemTaxDraftEditUI.class);

	/**
	 * output class constructor
	 */
	public AbstractQuarterlyEitDraftItemTaxDraftEditUI() throws Exception {
		// jbInit reads many inherited controls, so the superclass constructor has to run first,
		// and initUIP follows only after the visibility flags are set.
		super();
		// The value matches the name of the protected editData field declared further down.
		this.defaultObjectName = "editData";
		jbInit();
		initUIP();
	}

	/**
	 * output jbInit method
	 */
	private void jbInit() throws Exception {
		// The resource bundle is looked up by this abstract class's fully qualified name, and the
		// window title comes from its "this.title" key.
		this.resHelper = new ResourceBundleHelper(AbstractQuarterlyEitDraftItemTaxDraftEditUI.class.getName());
		this.setUITitle(resHelper.getString("this.title"));
		this.btnPageSetup.setVisible(false);
		this.btnCloud.setVisible(false);
		this.btnXunTong.setVisible(false);
		this.kDSeparatorCloud.setVisible(false);
		this.menuItemPageSetup.setVisible(false);
		this.menuItemCloudFeed.setVisible(false);
		// The cloud screen item is both disabled and hidden, unlike the feed and share items,
		// which are only hidden.
		this.menuItemCloudScreen.setEnabled(false);
		this.menuItemCloudScreen.setVisible(false);
		this.menuItemCloudShare.setVisible(false);
		this.kdSeparatorFWFile1.setVisible(false);
		this.btnSave.setVisible(false);
		this.btnCancelCancel.setVisible(false);
		this.btnCancel.setVisible(false);
		this.btnFirst.setVisible(false);
		this.btnPre.setVisible(false);
		this.btnNext.setVisible(false);
		this.btnLast.setVisible(false);
		this.btnPrint.setVisible(false);
		this.btnPrintPreview.setVisible(false);
		this.kDSeparator2.setVisible(false);
		this.menuItemPrint.setVisible(false);
		this.menuItemPrintPreview.setVisible(false);
		this.kDSeparator4.setVisible(false);
		this.kDSeparator4.setEnabled(false);
		this.btnAttachment.setVisible(false);
		// The three radio submit items are both hidden and disabled, so they stay out of sight
		// even though initUIMenuBarLayout still adds them to the File menu.
		this.rMenuItemSubmit.setVisible(false);
		this.rMenuItemSubmit.setEnabled(false);
		this.rMenuItemSubmitAndAddNew.setVisible(false);
		this.rMenuItemSubmitAndAddNew.setEnabled(false);
		this.rMenuItemSubmitAndPrint.setVisible(false);
		this.rMenuItemSubmitAndPrint.setEnabled(false);
		// Reset is switched off on the toolbar button and on the menu item alike.
		this.btnReset.setEnabled(false);
		this.btnReset.setVisible(false);
		this.menuItemReset.setEnabled(false);
		this.menuItemReset.setVisible(false);
		// The tax type container, its prompt and the status selector stay on screen but are
		// disabled, so the user cannot edit those values on this form.
		this.kDLabelContainer10.setEnabled(false);
		this.selectStates.setEnabled(false);
		this.prmtTaxType.setEnabled(false);
		

		// The confirm button is hidden, yet initUIToolBarLayout still adds it to the toolbar.
		this.btnComfire.setVisible(false);

		// Binding and UI-state registration run last, after all visibility and enabled flags are
		// set; in this class both methods have empty bodies.
		this.registerBindings();
		this.registerUIState();
	}

	/**
	 * Copies the superclass toolbars into a fresh array. If the superclass returns null, the list
	 * stays empty and the method returns a zero-length array instead of null.
	 */
	public KDToolBar[] getUIMultiToolBar() {
		java.util.List list = new java.util.ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(java.util.Arrays.asList(bars));
		}
		return (KDToolBar[]) list.toArray(new KDToolBar[list.size()]);
	}

	public void initUIContentLayout() {
		// A null layout means every child needs explicit bounds. The panel is 660 by 400, with a
		// left column near x=10 and a right column near x=345, each field 310 wide and 19 high.
		this.setBounds(new Rectangle(10, 10, 660, 400));
		this.setLayout(null);
		kDLabelContainer1.setBounds(new Rectangle(344, 50, 310, 19));
		this.add(kDLabelContainer1, null);
		kDLabelContainer6.setBounds(new Rectangle(11, 5, 310, 19));
		this.add(kDLabelContainer6, null);
		kDLabelContainer7.setBounds(new Rectangle(344, 4, 310, 19));
		this.add(kDLabelContainer7, null);
		kDLabelContainer8.setBounds(new Rectangle(11, 27, 310, 19));
		this.add(kDLabelContainer8, null);
		kDLabelContainer9.setBounds(new Rectangle(10, 102, 310, 19));
		this.add(kDLabelContainer9, null);
		kDLabelContainer11.setBounds(new Rectangle(345, 100, 310, 19));
		this.add(kDLabelContainer11, null);
		kDLabelContainer12.setBounds(new Rectangle(345, 124, 310, 19));
		this.add(kDLabelContainer12, null);
		kDLabelContainer2.setBounds(new Rectangle(10, 52, 310, 19));
		this.add(kDLabelContainer2, null);
		// The draft record type container and the related account container get the identical
		// rectangle at (10, 127, 310, 19).
		selectDraftRecordTypeContainer.setBounds(new Rectangle(10, 127, 310, 19));
		this.add(selectDraftRecordTypeContainer, null);
		kDLabelContainer10.setBounds(new Rectangle(9, 152, 310, 19));
		this.add(kDLabelContainer10, null);
		prmtRelateAccountContainer.setBounds(new Rectangle(10, 127, 310, 19));
		this.add(prmtRelateAccountContainer, null);
		// The related next account container uses the same rectangle at (345, 147) that the
		// related draft record container gets at the end of this method.
		prmtRelateNextAccountContainer.setBounds(new Rectangle(345, 147, 310, 19));
		this.add(prmtRelateNextAccountContainer, null);
		orgTreeContainer.setBounds(new Rectangle(345, 28, 310, 19));
		this.add(orgTreeContainer, null);
		kDLabelContainer3.setBounds(new Rectangle(345, 75, 310, 19));
		this.add(kDLabelContainer3, null);
		kDLabelContainer4.setBounds(new Rectangle(10, 76, 310, 19));
		this.add(kDLabelContainer4, null);
		kDLabelContainer13.setBounds(new Rectangle(9, 176, 310, 19));
		this.add(kDLabelContainer13, null);
		contBuildingTaxesGroup.setBounds(new Rectangle(8, 202, 310, 19));
		this.add(contBuildingTaxesGroup, null);
		labelContainer.setBounds(new Rectangle(345, 176, 310, 19));
		this.add(labelContainer, null);
		// The label sits at y=229. The 644 by 125 scroll pane below it, ending at y=385 inside the
		// 400-high panel, later gets the discription editor in its viewport.
		kDLabel1.setBounds(new Rectangle(9, 229, 100, 19));
		this.add(kDLabel1, null);
		kDScrollPane1.setBounds(new Rectangle(10, 260, 644, 125));
		this.add(kDScrollPane1, null);
		prmtRelateDraftRecordContainer.setBounds(new Rectangle(345, 147, 310, 19));
		this.add(prmtRelateDraftRecordContainer, null);
		// kDLabelContainer1
		kDLabelContainer1.setBoundEditor(subPeriodType);
		// kDLabelContainer6
		kDLabelContainer6.setBoundEditor(number);
		// kDLabelContainer7
		kDLabelContainer7.setBoundEditor(name);
		// kDLabelContainer8
		kDLabelContainer8.setBoundEditor(prmtCompanyOrgUnit);
		// kDLabelContainer9
		kDLabelContainer9.setBoundEditor(startDate);
		// kDLabelContainer11
		kDLabelContainer11.setBoundEditor(endDate);
		// kDLabelContainer12
		kDLabelContainer12.setBoundEditor(selectStates);
		// kDLabelContainer2
		kDLabelContainer2.setBoundEditor(prmtPeriod);
		// selectDraftRecordTypeContainer
		selectDraftRecordTypeContainer.setBoundEditor(selectDraftRecordType);
		// kDLabelContainer10
		kDLabelContainer10.setBoundEditor(prmtTaxType);
		// prmtRelateAccountContainer
		prmtRelateAccountContainer.setBoundEditor(prmtRelateAccount);
		// prmtRelateNextAccountContainer
		prmtRelateNextAccountContainer.setBoundEditor(prmtRelateNextAccount);
		// orgTreeContainer
		orgTreeContainer.setBoundEditor(prmtOrgTree);
		// kDLabelContainer3
		kDLabelContainer3.setBoundEditor(prmtPeriodTo);
		// kDLabelContainer4
		kDLabelContainer4.setBoundEditor(prmtPeriodFrom);
		// kDLabelContainer13
		kDLabelContainer13.setBoundEditor(prmtBillRange);
		// contBuildingTaxesGroup
		contBuildingTaxesGroup.setBoundEditor(prmtBuildingTaxesGroup);
		// labelContainer
		labelContainer.setBoundEditor(prmtTempletReport);
		// kDScrollPane1
		kDScrollPane1.getViewport().add(discription, null);
		// prmtRelateDraftRecordContainer
		prmtRelateDraftRecordContainer.setBoundEditor(prmtRelateDraftRecord);

	}

	/**
	 * output initUIMenuBarLayout method
	 */
	public void initUIMenuBarLayout() {
		// The menus appear left to right in the order they are added here.
		this.menuBar.add(menuFile);
		this.menuBar.add(menuEdit);
		this.menuBar.add(MenuService);
		this.menuBar.add(menuView);
		this.menuBar.add(menuBiz);
		this.menuBar.add(menuTool);
		this.menuBar.add(menuHelp);
		// menuFile(文件)
		this.menuFile.add(menuItemAddNew);
		this.menuFile.add(kDSeparator1);
		// The cloud feed, screen and share items are placed between the save and submit items but
		// were hidden in jbInit.
		this.menuFile.add(menuItemCloudFeed);
		this.menuFile.add(menuItemSave);
		this.menuFile.add(menuItemCloudScreen);
		this.menuFile.add(menuItemSubmit);
		this.menuFile.add(menuItemCloudShare);
		this.menuFile.add(menuSubmitOption);
		this.menuFile.add(kdSeparatorFWFile1);
		// The submit radio items keep their place in the menu although jbInit hid and disabled
		// them.
		this.menuFile.add(rMenuItemSubmit);
		this.menuFile.add(rMenuItemSubmitAndAddNew);
		this.menuFile.add(rMenuItemSubmitAndPrint);
		this.menuFile.add(separatorFile1);
		this.menuFile.add(MenuItemAttachment);
		// The page setup, print and print preview items, together with the separator before them,
		// were hidden in jbInit.
		this.menuFile.add(kDSeparator2);
		this.menuFile.add(menuItemPageSetup);
		this.menuFile.add(menuItemPrint);
		this.menuFile.add(menuItemPrintPreview);
		this.menuFile.add(kDSeparator3);
		this.menuFile.add(menuItemExitCurrent);

		// menuSubmitOption
		this.menuSubmitOption.add(chkMenuItemSubmitAndAddNew);
		// The submit option submenu holds the two check items for submit-and-add-new and
		// submit-and-print.
		this.menuSubmitOption.add(chkMenuItemSubmitAndPrint);

		// menuEdit(编辑)
		this.menuEdit.add(menuItemCopy);
		this.menuEdit.add(menuItemEdit);
		this.menuEdit.add(menuItemRemove);
		// The separator and the reset item added here were both hidden in jbInit.
		this.menuEdit.add(kDSeparator4);
		this.menuEdit.add(menuItemReset);

		// menuService()
		this.MenuService.add(MenuItemKnowStore);
		this.MenuService.add(MenuItemAnwser);
		this.MenuService.add(SepratorService);
		this.MenuService.add(MenuItemRemoteAssist);

		// menuView()
		this.menuView.add(menuItemFirst);
		this.menuView.add(menuItemPre);
		this.menuView.add(menuItemNext);
		this.menuView.add(menuItemLast);

		// menuBiz()
		this.menuBiz.add(menuItemCancelCancel);
		this.menuBiz.add(menuItemCancel);

		// menuTool(工具)
		this.menuTool.add(menuItemMsgFormat);
		this.menuTool.add(menuItemSendMessage);
		this.menuTool.add(menuItemCalculator);
		this.menuTool.add(menuItemToolBarCustom);

		// menuHelp(帮助)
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
	 * output initUIToolBarLayout method
	 */
	public void initUIToolBarLayout() {
		// Toolbar order runs left to right. Save, confirm, cloud, XunTong and reset are added even
		// though jbInit hid them.
		this.toolBar.add(btnAddNew);
		this.toolBar.add(btnEdit);
		this.toolBar.add(btnSave);
		this.toolBar.add(btnSubmit);
		this.toolBar.add(btnCopy);
		this.toolBar.add(btnRemove);
		this.toolBar.add(btnAudit);
		this.toolBar.add(btnUnAudit);
		this.toolBar.add(btnComfire);
		this.toolBar.add(btnCloud);
		this.toolBar.add(btnXunTong);
		this.toolBar.add(btnReset);

		// Attachment, page setup, print, print preview, the navigation buttons and both cancel
		// buttons were hidden in jbInit; the separatorFW groups are not touched there.
		this.toolBar.add(kDSeparatorCloud);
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
	private void registerBindings() {

	}

	private void registerUIState() {

	}

	/**
	 * prepareInit places this name into the request context so the matching server-side handler
	 * can be located.
	 */
	public String getUIHandlerClassName() {
		return "com.dornemex.eas.tm.td.taxes.eit.app.QuarterlyEitDraftItemTaxDraftEditUIHandler";
	}

	public com.dornemex.bos.ui.util.IUIActionPostman prepareInit() {
		// The request context is attached only when the superclass returns a postman; a null
		// result is passed back unchanged.
		com.dornemex.bos.ui.util.IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
			com.dornemex.eas.framework.batchHandler.RequestContext request = new com.dornemex.eas.framework.batchHandler.RequestContext();
			request.setClassName(getUIHandlerClassName());
			clientHanlder.setRequestContext(request);
		}
		return clientHanlder;
	}

	/**
	 * Returns false unconditionally.
	 */
	public boolean isPrepareInit() {
		return false;
	}

	protected void initUIP() {
		super.initUIP();
	}

	/**
	 * Stays null until setDataObject is called, then holds the same object passed to the
	 * superclass, typed as TaxDraftRecordInfo.
	 */
	protected TaxDraftRecordInfo editData = null;

	public void setDataObject(IObjectValue dataObject) {
		IObjectValue ov = dataObject;
		super.setDataObject(ov);
		// The superclass receives the object before the cast. Anything that is not a
		// TaxDraftRecordInfo makes this cast throw ClassCastException after super.setDataObject
		// has already run.
		this.editData = (TaxDraftRecordInfo) ov;
	}

	public void loadFields() {
		// Copies values from the bound data object into the editors; storeFields below goes the
		// other way.
		dataBinder.loadFields();
	}

	public void storeFields() {
		dataBinder.storeFields();
	}

	protected void registerValidator() {
		// The custom validator is installed first, then each of the twenty properties is
		// registered under the "Save" action name.
		getValidateHelper().setCustomValidator(getValidator());
		getValidateHelper().registerBindProperty("subPeriodType", "Save");

		getValidateHelper().registerBindProperty("number", "Save");

		getValidateHelper().registerBindProperty("name", "Save");

		getValidateHelper().registerBindProperty("companyOrgUnit", "Save");

		getValidateHelper().registerBindProperty("startDate", "Save");

		getValidateHelper().registerBindProperty("endDate", "Save");

		getValidateHelper().registerBindProperty("draftStatus", "Save");

		getValidateHelper().registerBindProperty("rptPeriod", "Save");

		getValidateHelper().registerBindProperty("draftRecordType", "Save");

		getValidateHelper().registerBindProperty("taxType", "Save");

		getValidateHelper().registerBindProperty("relateAccount", "Save");

		getValidateHelper().registerBindProperty("relateRecordAccount", "Save");

		getValidateHelper().registerBindProperty("orgTree", "Save");

		getValidateHelper().registerBindProperty("rptPeriodTo", "Save");

		getValidateHelper().registerBindProperty("rptPeriodFrom", "Save");

		getValidateHelper().registerBindProperty("billRange", "Save");

		getValidateHelper().registerBindProperty("buildingTaxesGroup", "Save");

		getValidateHelper().registerBindProperty("templetReport", "Save");

		getValidateHelper().registerBindProperty("description", "Save");

		getValidateHelper().registerBindProperty("relateRecord", "Save");

	}

	public void setOprtState(String oprtType) {
		super.setOprtState(oprtType);
		if ("ADDNEW".equals(oprtState) || "EDIT".equals(oprtState) || "VIEW".equals(oprtState)) {

		}
	}

	/**
	 * Builds a new SelectorItemCollection and returns it without adding any items.
	 */
	public SelectorItemCollection getSelectors() {
		SelectorItemCollection sic = new SelectorItemCollection();
		String selectorAll = System.getProperty("selector.all");
		if (StringUtils.isEmpty(selectorAll)) {
			selectorAll = "true";
		}
		return sic;
	}

	public IMetaDataPK getMetaDataPK() {
		// The key is built from the client package and the concrete UI name, not from this
		// abstract class's name.
		return new MetaDataPK("com.dornemex.eas.tm.td.taxes.eit.client", "QuarterlyEitDraftItemTaxDraftEditUI");
	}

}
