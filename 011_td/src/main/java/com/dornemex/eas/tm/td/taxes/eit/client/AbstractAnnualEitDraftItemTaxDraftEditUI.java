/*
 * Abstract base for the annual EIT draft item edit screen, built on the shared tax-draft edit
 * screen. Construction sets the data object name, then jbInit hides or disables many inherited
 * buttons and menu items and sets the title from this class's resource bundle, and then initUIP
 * runs. The layout methods place controls at fixed pixel positions and attach menu items and
 * toolbar buttons in display order. The object given to setDataObject is kept as a
 * TaxDraftRecordInfo, field values move through the data binder, and prepareInit points
 * server-side initialisation at a named handler class.
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.client.TaxDraftEditUI;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractAnnualEitDraftItemTaxDraftEditUI extends TaxDraftEditUI {
	private static final Logger logger = CoreUIObject.getLogger(AbstractAnnualEitDraftItemTaxDraftEditUI.class);

	/**
	 * Typed reference to the current data object. It is assigned only in setDataObject, so it
	 * stays null until a data object is set.
	 */
	protected TaxDraftRecordInfo editData = null;

	/**
	 * jbInit works on controls inherited from TaxDraftEditUI, so it runs after super(), and
	 * defaultObjectName is set before it.
	 */
	public AbstractAnnualEitDraftItemTaxDraftEditUI() throws Exception {
		super();
		this.defaultObjectName = "editData";
		jbInit();
		initUIP();
	}

	private void jbInit() throws Exception {
		// The bundle is keyed by this abstract class's name, so every subclass reads the same
		// title resource.
		this.resHelper = new ResourceBundleHelper(AbstractAnnualEitDraftItemTaxDraftEditUI.class.getName());
		this.setUITitle(resHelper.getString("this.title"));

		// The layout methods below still add these hidden buttons and menu items; they keep their
		// places but are not shown.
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
		// Both the tax type container and its editor are disabled, so the tax type cannot be
		// changed on this screen. The state selector is disabled the same way.
		this.kDLabelContainer10.setEnabled(false);
		this.selectStates.setEnabled(false);
		this.prmtTaxType.setEnabled(false);
		this.btnComfire.setVisible(false);
		// Both registration methods have empty bodies in this class.
		this.registerBindings();
		this.registerUIState();
	}

	/**
	 * Copies the inherited toolbars into a new array. When the base returns null, the result is an
	 * empty array rather than null.
	 */
	public KDToolBar[] getUIMultiToolBar() {
		List list = new ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(Arrays.asList(bars));}
		return (KDToolBar[]) (KDToolBar[]) list.toArray(new KDToolBar[list.size()]);
	}

	/**
	 * The panel is 660 by 400 and uses no layout manager, so each container needs explicit bounds.
	 * A control added without setBounds keeps zero size and does not show.
	 */
	public void initUIContentLayout() {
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
		// This container and prmtRelateAccountContainer share the rectangle at (10, 127), so they
		// overlap on screen.
		selectDraftRecordTypeContainer.setBounds(new Rectangle(10, 127, 310, 19));
		this.add(selectDraftRecordTypeContainer, null);
		kDLabelContainer10.setBounds(new Rectangle(9, 152, 310, 19));
		this.add(kDLabelContainer10, null);
		prmtRelateAccountContainer.setBounds(new Rectangle(10, 127, 310, 19));
		this.add(prmtRelateAccountContainer, null);
		// This container shares the rectangle at (345, 147) with prmtRelateDraftRecordContainer.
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
		kDLabel1.setBounds(new Rectangle(9, 229, 100, 19));
		this.add(kDLabel1, null);
		// The description area spans 644 of the 660 pixels of width and is 125 pixels high, ending
		// at y = 385 inside the 400-pixel panel.
		kDScrollPane1.setBounds(new Rectangle(10, 260, 644, 125));
		this.add(kDScrollPane1, null);
		prmtRelateDraftRecordContainer.setBounds(new Rectangle(345, 147, 310, 19));
		this.add(prmtRelateDraftRecordContainer, null);
		// Each container is linked to the editor it labels. The description editor goes into the
		// scroll pane's viewport instead.
		kDLabelContainer1.setBoundEditor(subPeriodType);
		kDLabelContainer6.setBoundEditor(number);
		kDLabelContainer7.setBoundEditor(name);
		kDLabelContainer8.setBoundEditor(prmtCompanyOrgUnit);
		kDLabelContainer9.setBoundEditor(startDate);
		kDLabelContainer11.setBoundEditor(endDate);
		kDLabelContainer12.setBoundEditor(selectStates);
		kDLabelContainer2.setBoundEditor(prmtPeriod);
		selectDraftRecordTypeContainer.setBoundEditor(selectDraftRecordType);
		kDLabelContainer10.setBoundEditor(prmtTaxType);
		prmtRelateAccountContainer.setBoundEditor(prmtRelateAccount);
		prmtRelateNextAccountContainer.setBoundEditor(prmtRelateNextAccount);
		orgTreeContainer.setBoundEditor(prmtOrgTree);
		kDLabelContainer3.setBoundEditor(prmtPeriodTo);
		kDLabelContainer4.setBoundEditor(prmtPeriodFrom);
		kDLabelContainer13.setBoundEditor(prmtBillRange);
		contBuildingTaxesGroup.setBoundEditor(prmtBuildingTaxesGroup);
		labelContainer.setBoundEditor(prmtTempletReport);
		kDScrollPane1.getViewport().add(discription, null);
		prmtRelateDraftRecordContainer.setBoundEditor(prmtRelateDraftRecord);

	}
	/**
	 * The order of the add calls is the order shown in each menu. Items hidden in jbInit are still
	 * added here.
	 */
	public void initUIMenuBarLayout() {

		this.menuBar.add(menuFile);
		this.menuBar.add(menuEdit);
		this.menuBar.add(MenuService);
		this.menuBar.add(menuView);
		this.menuBar.add(menuBiz);
		this.menuBar.add(menuTool);
		this.menuBar.add(menuHelp);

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
	 * Buttons appear in the order added, including those hidden in jbInit, such as save, print and
	 * record navigation.
	 */
	public void initUIToolBarLayout() {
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

	private void registerBindings() {

	}

	private void registerUIState() {

	}

	/**
	 * Fully qualified name of the server-side handler; prepareInit places it in the request
	 * context.
	 */
	public String getUIHandlerClassName() {
		return "com.dornemex.eas.tm.td.taxes.eit.app.AnnualEitDraftItemTaxDraftEditUIHandler";
	}

	/**
	 * A request context naming the handler class is attached only when the base returns a postman.
	 * A null postman is returned unchanged.
	 */
	public IUIActionPostman prepareInit() {
		IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null)
		{
			com.dornemex.eas.framework.batchHandler.RequestContext request = new com.dornemex.eas.framework.batchHandler.RequestContext();
			request.setClassName(getUIHandlerClassName());
			clientHanlder.setRequestContext(request);
		}
		return clientHanlder;
	}

	public boolean isPrepareInit() {
		return false;
	}

	protected void initUIP() {
		super.initUIP();
	}

	/**
	 * The base receives the object first. The cast then throws ClassCastException if the object is
	 * not a TaxDraftRecordInfo, while null passes through and leaves editData null.
	 */
	public void setDataObject(IObjectValue dataObject) {
		IObjectValue ov = dataObject;
		super.setDataObject(ov);
		this.editData = (TaxDraftRecordInfo) ov;

	}
	/**
	 * Values move between the controls and the data object only through the data binder, with no
	 * extra steps here.
	 */
	public void loadFields(){
		dataBinder.loadFields();
	}

	public void storeFields()
	{
		dataBinder.storeFields();
	}
	/**
	 * The custom validator is installed first, then each bound property is registered for checking
	 * on the Save action. A newly bound field needs its own line here to be validated.
	 */
	protected void registerValidator(){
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
		if ("ADDNEW".equals(this.oprtState) || "EDIT".equals(this.oprtState) || "VIEW".equals(this.oprtState)) {
		}
	}
	/**
	 * Returns a new, empty selector collection on every call.
	 */
	public SelectorItemCollection getSelectors() {
		SelectorItemCollection sic = new SelectorItemCollection();
		String selectorAll = System.getProperty("selector.all");
		if (StringUtils.isEmpty(selectorAll)) {
			selectorAll = "true";
		}
		return sic;
	}
	/**
	 * Metadata is identified by the package and the concrete screen name
	 * AnnualEitDraftItemTaxDraftEditUI, not by this abstract class's name.
	 */
	public IMetaDataPK getMetaDataPK() {
		IMetaDataPK pk = new MetaDataPK("com.dornemex.eas.tm.td.taxes.eit.client", "AnnualEitDraftItemTaxDraftEditUI");
		return pk;
	}
}
