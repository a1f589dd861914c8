/*
 * Provides the abstract base of the tax draft record edit form: it builds on TaxDraftEditUI, hides
 * or disables many inherited buttons, menu items and fields, lays out the editors with absolute
 * coordinates and binds each one to its label container. The constructor runs the superclass
 * setup, names the edited object "editData", then runs jbInit and initUIP in that order.
 * setDataObject keeps a typed TaxDraftRecordInfo reference in editData, while loadFields and
 * storeFields hand the copying between controls and data to dataBinder. prepareInit attaches a
 * request context naming the handler class, and registerValidator ties each bound property to the
 * "Save" action.
 */
package com.dornemex.eas.tm.td.taxes.st.client;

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

/**
 * Abstract, so only a concrete subclass can be built; the controls used below, such as btnSave and
 * prmtTaxType, are not declared here and so come from TaxDraftEditUI.
 */
public abstract class AbstractStTaxDeclareTaxDraftEditUI extends TaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractStTaxDeclareTaxDraftEditUI.class);
    /**
     * Typed copy of the current data object, null until setDataObject runs; its name matches the
     * defaultObjectName string set in the constructor.
     */
    protected TaxDraftRecordInfo editData = null;
    /**
     * output class constructor
     */
    public AbstractStTaxDeclareTaxDraftEditUI() throws Exception
    {
        super();
        // Set after super() and before jbInit so the name "editData" is in place before any
        // control setup that runs afterwards.
        this.defaultObjectName = "editData";
        // jbInit must come first because it creates resHelper, which the title lookup needs,
        // before initUIP hands control back to the superclass.
        jbInit();
        initUIP();
    }
    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's name rather than the runtime subclass, so
        // "this.title" always comes from the same bundle whichever subclass is shown.
        this.resHelper = new ResourceBundleHelper(AbstractStTaxDeclareTaxDraftEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Removes page setup, cloud, save, cancel, record navigation, print, attachment, reset and
        // submit-option actions from view; a few items are both hidden and disabled.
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
        // kDLabelContainer10 holds prmtTaxType (bound in initUIContentLayout), so this and the
        // next three lines leave tax type and status visible but not editable.
        this.kDLabelContainer10.setEnabled(false);
        // Forced visible so the building taxes group picker shows even if the superclass hid it.
        this.contBuildingTaxesGroup.setVisible(true);
        this.selectStates.setEnabled(false);
        this.prmtTaxType.setEnabled(false);
        this.btnComfire.setVisible(false);
        // Both calls are empty in this class and run last, after every visibility and enabled flag
        // above is set.
        this.registerBindings();
        this.registerUIState();
    }
	/**
	 * Copies the superclass toolbars into a fresh array in the same order; if super returns null
	 * the result is an empty array rather than null, e.g. two bars in gives the same two bars out.
	 */
	public KDToolBar[] getUIMultiToolBar(){
		List list = new ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if(bars != null){
			list.addAll(Arrays.asList(bars));
		}
		return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	}
    public void initUIContentLayout()
    {
        // Null layout means every child needs explicit bounds: a 660x400 panel with a left column
        // near x=10 and a right column near x=345, each field 310 wide and 19 high.
        this.setBounds(new Rectangle(10, 10, 660, 400));
        this.setLayout(null);
        this.kDLabelContainer1.setBounds(new Rectangle(344, 50, 310, 19));
        this.add(kDLabelContainer1, null);
        this.kDLabelContainer6.setBounds(new Rectangle(11, 5, 310, 19));
        this.add(kDLabelContainer6, null);
        this.kDLabelContainer7.setBounds(new Rectangle(344, 4, 310, 19));
        this.add(kDLabelContainer7, null);
        this.kDLabelContainer8.setBounds(new Rectangle(11, 27, 310, 19));
        this.add(kDLabelContainer8, null);
        this.kDLabelContainer9.setBounds(new Rectangle(10, 102, 310, 19));
        this.add(kDLabelContainer9, null);
        this.kDLabelContainer11.setBounds(new Rectangle(345, 100, 310, 19));
        this.add(kDLabelContainer11, null);
        this.kDLabelContainer12.setBounds(new Rectangle(345, 124, 310, 19));
        this.add(kDLabelContainer12, null);
        this.kDLabelContainer2.setBounds(new Rectangle(10, 52, 310, 19));
        this.add(kDLabelContainer2, null);
        // selectDraftRecordTypeContainer and prmtRelateAccountContainer get the same rectangle
        // (10,127), as do the two containers at (345,147), so each pair shares one slot on screen.
        this.selectDraftRecordTypeContainer.setBounds(new Rectangle(10, 127, 310, 19));
        this.add(selectDraftRecordTypeContainer, null);
        this.kDLabelContainer10.setBounds(new Rectangle(9, 152, 310, 19));
        this.add(kDLabelContainer10, null);
        this.prmtRelateAccountContainer.setBounds(new Rectangle(10, 127, 310, 19));
        this.add(prmtRelateAccountContainer, null);
        this.prmtRelateNextAccountContainer.setBounds(new Rectangle(345, 147, 310, 19));
        this.add(prmtRelateNextAccountContainer, null);
        this.orgTreeContainer.setBounds(new Rectangle(345, 28, 310, 19));
        this.add(orgTreeContainer, null);
        this.kDLabelContainer3.setBounds(new Rectangle(345, 75, 310, 19));
        this.add(kDLabelContainer3, null);
        this.kDLabelContainer4.setBounds(new Rectangle(10, 76, 310, 19));
        this.add(kDLabelContainer4, null);
        this.kDLabelContainer13.setBounds(new Rectangle(9, 176, 310, 19));
        this.add(kDLabelContainer13, null);
        this.contBuildingTaxesGroup.setBounds(new Rectangle(8, 202, 310, 19));
        this.add(contBuildingTaxesGroup, null);
        this.labelContainer.setBounds(new Rectangle(345, 176, 310, 19));
        this.add(labelContainer, null);
        this.kDLabel1.setBounds(new Rectangle(9, 229, 100, 19));
        this.add(kDLabel1, null);
        // The description area gets its own 644x125 scroll pane across both columns instead of a
        // label container.
        this.kDScrollPane1.setBounds(new Rectangle(10, 260, 644, 125));
        this.add(kDScrollPane1, null);
        this.prmtRelateDraftRecordContainer.setBounds(new Rectangle(345, 147, 310, 19));
        this.add(prmtRelateDraftRecordContainer, null);
        // Links each label container to the editor it shows; the text area at the end goes into
        // the scroll pane's viewport instead.
        this.kDLabelContainer1.setBoundEditor(this.subPeriodType);
        this.kDLabelContainer6.setBoundEditor(this.number);
        this.kDLabelContainer7.setBoundEditor(this.name);
        this.kDLabelContainer8.setBoundEditor(this.prmtCompanyOrgUnit);
        this.kDLabelContainer9.setBoundEditor(this.startDate);
        this.kDLabelContainer11.setBoundEditor(this.endDate);
        this.kDLabelContainer12.setBoundEditor(this.selectStates);
        this.kDLabelContainer2.setBoundEditor(this.prmtPeriod);
        this.selectDraftRecordTypeContainer.setBoundEditor(this.selectDraftRecordType);
        this.kDLabelContainer10.setBoundEditor(this.prmtTaxType);
        this.prmtRelateAccountContainer.setBoundEditor(this.prmtRelateAccount);
        this.prmtRelateNextAccountContainer.setBoundEditor(this.prmtRelateNextAccount);
        this.orgTreeContainer.setBoundEditor(this.prmtOrgTree);
        this.kDLabelContainer3.setBoundEditor(this.prmtPeriodTo);
        this.kDLabelContainer4.setBoundEditor(this.prmtPeriodFrom);
        this.kDLabelContainer13.setBoundEditor(this.prmtBillRange);
        this.contBuildingTaxesGroup.setBoundEditor(this.prmtBuildingTaxesGroup);
        this.labelContainer.setBoundEditor(this.prmtTempletReport);
        this.kDScrollPane1.getViewport().add(this.discription, null);
        this.prmtRelateDraftRecordContainer.setBoundEditor(this.prmtRelateDraftRecord);

    }
    /**
     * Items hidden in jbInit are still added here, so they keep their menu position but stay
     * invisible.
     */
    public void initUIMenuBarLayout()
    {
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
     * btnComfire and the other buttons hidden in jbInit are still placed in the toolbar order;
     * only their visibility hides them.
     */
    public void initUIToolBarLayout()
    {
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
	private void registerBindings()
	{

	}
	private void registerUIState()
	{

	}
	/**
	 * Server-side handler name used by prepareInit to route this form's requests.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.td.taxes.st.app.StTaxDeclareTaxDraftEditUIHandler";
	}
	/**
	 * Only when the superclass returns a postman does it get a RequestContext carrying the handler
	 * class name; a null postman is returned unchanged.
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
	 * Returns false unconditionally.
	 */
	public boolean isPrepareInit() {
		return false;
    }
	protected void initUIP()
    {
        super.initUIP();
    }
    /**
     * super runs first, then the cast; a null argument leaves editData null, while an object that
     * is not a TaxDraftRecordInfo throws ClassCastException after super has already received it.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
        this.editData = (TaxDraftRecordInfo)ov;
    }
    /**
     * Fills the controls from the data object through dataBinder.
     */
    public void loadFields()
    {
        dataBinder.loadFields();
    }
    /**
     * Writes control values back into the data object through dataBinder.
     */
    public void storeFields()
    {

        dataBinder.storeFields();
    }
    /**
     * The custom validator is set first, then each data property is registered for the "Save"
     * action, so validation covers these fields when saving.
     */
    protected void registerValidator()
    {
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
        this.getValidateHelper().registerBindProperty("description", "Save");    
        this.getValidateHelper().registerBindProperty("relateRecord", "Save");    		
    }
	public void setOprtState(String oprtType)
	{
		// The superclass sets the state first; the comparisons below read this.oprtState, not the
		// argument.
		super.setOprtState(oprtType);
		if("ADDNEW".equals(this.oprtState))
		{
		}
		else if("EDIT".equals(this.oprtState))
		{
		}
		else if("VIEW".equals(this.oprtState))
		{
		}
	}

    /**
     * output getSelectors method
     */
    public SelectorItemCollection getSelectors()
    {
        // Builds a new collection on every call; nothing is added to it before it is returned.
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
    public IMetaDataPK getMetaDataPK() {
    	// Identifies this form's metadata by package and the concrete UI name, not by this
    	// abstract class's name.
    	return new MetaDataPK("com.dornemex.eas.tm.td.taxes.st.client", "StTaxDeclareTaxDraftEditUI");
    }
    




}
