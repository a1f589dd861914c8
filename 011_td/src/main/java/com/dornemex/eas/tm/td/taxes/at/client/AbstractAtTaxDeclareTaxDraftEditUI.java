/*
 * Abstract Swing edit screen for one tax draft record, built on TaxDraftEditUI. The constructor
 * names the bound object, runs jbInit to hide or lock inherited controls, then calls initUIP. The
 * three layout methods place containers at fixed pixel positions, bind their editors, and fill the
 * menu bar and toolbar. setDataObject keeps the record in editData for subclasses, while
 * loadFields and storeFields hand field copying to the inherited dataBinder. prepareInit attaches
 * a RequestContext that names the handler class returned by getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.taxes.at.client;

import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.client.TaxDraftEditUI;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractAtTaxDeclareTaxDraftEditUI extends TaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAtTaxDeclareTaxDraftEditUI.class);
    /**
     * Null until setDataObject runs, and then the same reference that was passed to
     * super.setDataObject, cast to TaxDraftRecordInfo.
     */
    protected TaxDraftRecordInfo editData = null;
    /**
     * output class constructor
     */
    public AbstractAtTaxDeclareTaxDraftEditUI() throws Exception
    {
        super();
        // Matches the name of the editData field declared above.
        this.defaultObjectName = "editData";
        // Runs after super() so that the inherited controls jbInit changes already exist, and
        // before initUIP.
        jbInit();
        initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // The bundle is keyed on this abstract class's name rather than getClass(), so every
        // subclass reads its "this.title" from the same bundle.
        this.resHelper = new ResourceBundleHelper(AbstractAtTaxDeclareTaxDraftEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Controls hidden here are still added to the menus and toolbar later, so they keep their
        // slots there but are not shown.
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
        // Reset is both disabled and hidden, in the toolbar and in the Edit menu.
        this.btnReset.setEnabled(false);
        this.btnReset.setVisible(false);
        this.menuItemReset.setEnabled(false);
        this.menuItemReset.setVisible(false);
        // The tax type container, its prompt and the status selector are disabled, so the user
        // cannot change tax type or status on this screen. The building taxes group is forced
        // visible.
        this.kDLabelContainer10.setEnabled(false);
        this.contBuildingTaxesGroup.setVisible(true);
        this.selectStates.setEnabled(false);
        this.prmtTaxType.setEnabled(false);
        this.btnComfire.setVisible(false);
        // Both methods are empty here; the calls keep the setup order in one place.
        registerBindings();
        registerUIState();
    }
    /**
     * Copies the superclass toolbars into a new array, so a null result from super becomes an
     * empty array, never null. For example, two bars from super give an array of length 2 in the
     * same order.
     */
    public KDToolBar[] getUIMultiToolBar(){
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }

	/**
	 * output initUIContentLayout method
	 */
	public void initUIContentLayout()
	{
		// The null layout means every child needs explicit bounds. Fields sit in two 310-pixel
		// columns at x about 10 and 345, with rows about 24 pixels apart.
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
		// selectDraftRecordTypeContainer and prmtRelateAccountContainer share the bounds (10, 127,
		// 310, 19), so if both are visible they draw over each other.
		selectDraftRecordTypeContainer.setBounds(new Rectangle(10, 127, 310, 19));
		this.add(selectDraftRecordTypeContainer, null);
		kDLabelContainer10.setBounds(new Rectangle(9, 152, 310, 19));
		this.add(kDLabelContainer10, null);
		prmtRelateAccountContainer.setBounds(new Rectangle(10, 127, 310, 19));
		this.add(prmtRelateAccountContainer, null);
		// prmtRelateNextAccountContainer shares its bounds with prmtRelateDraftRecordContainer
		// below, the same way.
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
		// The scroll pane spans both columns, 644 wide. Its bottom edge at 260 + 125 = 385 stays
		// inside the 400-pixel panel.
		kDScrollPane1.setBounds(new Rectangle(10, 260, 644, 125));
		this.add(kDScrollPane1, null);
		prmtRelateDraftRecordContainer.setBounds(new Rectangle(345, 147, 310, 19));
		this.add(prmtRelateDraftRecordContainer, null);
		// Each container gets its editor only after it is added to the panel. The order of these
		// bindings does not affect placement.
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
		// The description text area is not a bound editor; it goes into the scroll pane's viewport
		// so it can scroll.
		kDScrollPane1.getViewport().add(discription, null);
		prmtRelateDraftRecordContainer.setBoundEditor(prmtRelateDraftRecord);

	}

	/**
	 * output initUIMenuBarLayout method
	 */
	public void initUIMenuBarLayout()
	{
		// The order of these adds fixes the left-to-right order of the menus.
		this.menuBar.add(menuFile);
		this.menuBar.add(menuEdit);
		this.menuBar.add(MenuService);
		this.menuBar.add(menuView);
		this.menuBar.add(menuBiz);
		this.menuBar.add(menuTool);
		this.menuBar.add(menuHelp);
		// Within each menu, items appear top to bottom in the order they are added here.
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
	 * output initUIToolBarLayout method
	 */
	public void initUIToolBarLayout()
	{
		// The order of these adds fixes the left-to-right order of the toolbar. btnComfire and the
		// other controls hidden in jbInit still take part.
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

	/**
	 * output registerBindings method
	 */
	private void registerBindings() {
	}

	/**
	 * output registerUIState method
	 */
	private void registerUIState() {
	}

	/**
	 * output prepareInit method
	 */
	public IUIActionPostman prepareInit() {
		IUIActionPostman clientHanlder = super.prepareInit();
		// When super returns null, null is returned unchanged and no request context is built.
		if (clientHanlder != null) {
			RequestContext request = new RequestContext();
			// The handler name comes from getUIHandlerClassName, so a subclass that overrides it
			// changes the request target here as well.
			request.setClassName(getUIHandlerClassName());
			clientHanlder.setRequestContext(request);
		}
		return clientHanlder;
	}
	
    /**
     * Returns a constant false for every instance.
     */
    public boolean isPrepareInit() {
    	return false;
    }
    /**
     * Adds nothing to the inherited initialization. It is called last in the constructor, after
     * jbInit.
     */
    protected void initUIP() {
        super.initUIP();
    }




    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
        // super.setDataObject runs before the cast. A value that is not a TaxDraftRecordInfo
        // throws ClassCastException only after the superclass has stored it. A null argument
        // passes the cast and leaves editData null.
        super.setDataObject(ov);
        this.editData = (TaxDraftRecordInfo) ov;
    }
    /**
     * output loadFields method
     */
    public void loadFields()
    {
        // Copies values from the data object into the controls through the inherited dataBinder.
        dataBinder.loadFields();
    }
    /**
     * output storeFields method
     */
    public void storeFields()
    {
        // Reverse direction of loadFields: copies control values back into the data object through
        // dataBinder.
        dataBinder.storeFields();
    }
    /**
     * output registerValidator method
     */
    protected void registerValidator()
    {
        // The custom validator is installed first. Each call below then registers one property
        // under the "Save" action. The keys are data property names such as "rptPeriod" or
        // "draftStatus", not the names of the controls.
        this.getValidateHelper().setCustomValidator(this.getValidator());
        this.getValidateHelper().registerBindProperty("subPeriodType", "Save");
        this.getValidateHelper().registerBindProperty("number", "Save");
        this.getValidateHelper().registerBindProperty("name", "Save");
        this.getValidateHelper().registerBindProperty("companyOrgUnit", "Save");
        this.getValidateHelper().registerBindProperty("startDate", "Save");
        this.getValidateHelper().registerBindProperty("endDate", "Save");
        this.getValidateHelper().registerBindProperty("draftStatus", "Save");
        this.getValidateHelper().registerBindProperty("rptPeriod", "Save");
        this.getValidateHelper().registerBindProperty("draftRecordType", "Save");
        this.getValidateHelper().registerBindProperty("taxType", "Save");
        this.getValidateHelper().registerBindProperty("relateAccount", "Save");
        this.getValidateHelper().registerBindProperty("relateRecordAccount", "Save");
        this.getValidateHelper().registerBindProperty("orgTree", "Save");
        this.getValidateHelper().registerBindProperty("rptPeriodTo", "Save");
        this.getValidateHelper().registerBindProperty("rptPeriodFrom", "Save");
        this.getValidateHelper().registerBindProperty("billRange", "Save");
        this.getValidateHelper().registerBindProperty("buildingTaxesGroup", "Save");
        this.getValidateHelper().registerBindProperty("templetReport", "Save");
        // Registered as "description", while the text area field is named discription.
        this.getValidateHelper().registerBindProperty("description", "Save");
        this.getValidateHelper().registerBindProperty("relateRecord", "Save");


    }
	/**
	 * output setOprtState method
	 */
	public void setOprtState(String oprtType)
	{
		// The branches on oprtState have no statements, so the result is exactly what the
		// superclass does with oprtType.
		super.setOprtState(oprtType);
		if("ADDNEW".equals(this.oprtState)){
		}else if("EDIT".equals(this.oprtState)){
		}else if("VIEW".equals(this.oprtState)){
		}else {
		}
	}

    /**
     * output getSelectors method
     */
    public SelectorItemCollection getSelectors()
    {
        // Each call returns a new, empty SelectorItemCollection.
        SelectorItemCollection sic = new SelectorItemCollection();
        String selectorAll = System.getProperty("selector.all");
        if (StringUtils.isEmpty(selectorAll)) {
            selectorAll = "true";
        }
        return sic;
    }        


    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK()
    {
        // The key pairs the client package with the concrete UI name, which has no "Abstract"
        // prefix.
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.at.client", "AtTaxDeclareTaxDraftEditUI");
    }
    /**
     * output getUIHandlerClassName method
     */
    public String getUIHandlerClassName() {
        // A fully qualified class name given as a string; prepareInit puts it into the
        // RequestContext.
        return "com.dornemex.eas.tm.td.taxes.at.app.AtTaxDeclareTaxDraftEditUIHandler";
    }




}
