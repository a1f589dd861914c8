/*
 * Sets up an edit screen for a tax draft record on top of TaxDraftEditUI. The constructor assigns
 * the default object name, then jbInit loads the title from a resource bundle and hides or
 * disables a fixed set of inherited buttons, menu items and separators, then initUIP defers to the
 * base. The three layout methods place labelled containers at absolute coordinates, bind each
 * container to its editor, and assemble the menu bar and toolbar. setDataObject keeps a typed
 * reference to the record in editData, loadFields and storeFields delegate to dataBinder, and
 * registerValidator ties each bound property to the Save action.
 */
package com.dornemex.eas.tm.td.taxes.ct.client;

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

import java.awt.Rectangle;

import org.apache.log4j.Logger;

/**
 * Abstract, so a subclass supplies the concrete screen; this layer holds the control wiring and
 * the typed editData reference.
 */
public abstract class AbstractCtAccountTaxDraftEditUI extends com.dornemex.eas.tm.td.client.TaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCtAccountTaxDraftEditUI.class);
    /**
     * Typed view of the current data object. It is null until setDataObject runs, and then it
     * refers to the same object that was handed to the base class.
     */
    protected TaxDraftRecordInfo editData = null;
    /**
     * output class constructor
     */
    public AbstractCtAccountTaxDraftEditUI() throws Exception
    {
        // jbInit works on inherited controls, so it runs only after super() returns;
        // defaultObjectName is assigned before jbInit and initUIP run.
        super();
        // The value names the field below that holds the record being edited.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }
    private void jbInit() throws Exception
    {
        // The bundle is looked up by this class's fully qualified name, and the window title comes
        // from its this.title key.
        this.resHelper = new ResourceBundleHelper(AbstractCtAccountTaxDraftEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //btnPageSetup
        this.btnPageSetup.setVisible(false);
        //btnCloud
        this.btnCloud.setVisible(false);
        //btnXunTong
        this.btnXunTong.setVisible(false);
        //kDSeparatorCloud
        this.kDSeparatorCloud.setVisible(false);
        //menuItemPageSetup
        this.menuItemPageSetup.setVisible(false);
        //menuItemCloudFeed
        this.menuItemCloudFeed.setVisible(false);
        //menuItemCloudScreen
        this.menuItemCloudScreen.setEnabled(false);
		// Unlike most entries here, this item is disabled as well as hidden, so it stays inert
		// even if later code makes it visible again.
		this.menuItemCloudScreen.setVisible(false);
        //menuItemCloudShare
        this.menuItemCloudShare.setVisible(false);
        //kdSeparatorFWFile1
        this.kdSeparatorFWFile1.setVisible(false);
        //btnSave
        this.btnSave.setVisible(false);
        //btnCancelCancel
        this.btnCancelCancel.setVisible(false);
        //btnCancel
        this.btnCancel.setVisible(false);
        //btnFirst
        this.btnFirst.setVisible(false);
        //btnPre
        this.btnPre.setVisible(false);
        //btnNext
        this.btnNext.setVisible(false);
        //btnLast
        this.btnLast.setVisible(false);
        //btnPrint
        this.btnPrint.setVisible(false);
        //btnPrintPreview
        this.btnPrintPreview.setVisible(false);
        //kDSeparator2
        this.kDSeparator2.setVisible(false);
        //menuItemPrint
        this.menuItemPrint.setVisible(false);
        //menuItemPrintPreview
        this.menuItemPrintPreview.setVisible(false);
        //kDSeparator4
        this.kDSeparator4.setVisible(false);
// The separator is also disabled, matching the print items around it that are hidden.
kDSeparator4.setEnabled(false);
        //btnAttachment
        this.btnAttachment.setVisible(false);
        //rMenuItemSubmit
        this.rMenuItemSubmit.setVisible(false);
// The three submit-option radio items are each disabled as well as hidden, like the reset button
// and menu item below.
rMenuItemSubmit.setEnabled(false);
        //rMenuItemSubmitAndAddNew
        this.rMenuItemSubmitAndAddNew.setVisible(false);
rMenuItemSubmitAndAddNew.setEnabled(false);
        //rMenuItemSubmitAndPrint
        this.rMenuItemSubmitAndPrint.setVisible(false);
rMenuItemSubmitAndPrint.setEnabled(false);
        //btnReset
        this.btnReset.setEnabled(false);
		this.btnReset.setVisible(false);
        //menuItemReset
        this.menuItemReset.setEnabled(false);
		this.menuItemReset.setVisible(false);
        //kDLabelContainer10
        this.kDLabelContainer10.setEnabled(false);
        //selectStates
        this.selectStates.setEnabled(false);
        //prmtTaxType
        this.prmtTaxType.setEnabled(false);
        //btnComfire
        this.btnComfire.setVisible(false);
        // Binding and UI-state registration come last, after every visibility and enabled flag
        // above has been applied. kDLabelContainer10 and prmtTaxType are disabled but left
        // visible, so the tax type shows as read-only.
        this.registerBindings();		
		this.registerUIState();
    }

	/**
	 * Copies the base class's toolbars into a fresh array in the same order. A null result from
	 * the base becomes an empty array, so callers never receive null from this override.
	 */
	public com.dornemex.bos.ctrl.swing.KDToolBar[] getUIMultiToolBar(){
		java.util.List list = new java.util.ArrayList();
		com.dornemex.bos.ctrl.swing.KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(java.util.Arrays.asList(bars));
		}
		return (com.dornemex.bos.ctrl.swing.KDToolBar[])list.toArray(new com.dornemex.bos.ctrl.swing.KDToolBar[list.size()]);
	}


	/**
	 * output initUIContentLayout method
	 */
	public void initUIContentLayout()
	{
		// The null layout means every child needs explicit bounds. The 660 by 400 panel holds two
		// columns, starting near x 10 and x 345, of 310-by-19 rows that step down about 24 pixels
		// each: y 5, 27, 52, 76 on the left.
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
		selectDraftRecordTypeContainer.setBounds(new Rectangle(10, 127, 310, 19));
		this.add(selectDraftRecordTypeContainer, null);
		kDLabelContainer10.setBounds(new Rectangle(9, 152, 310, 19));
		this.add(kDLabelContainer10, null);
		prmtRelateAccountContainer.setBounds(new Rectangle(10, 127, 310, 19));
		this.add(prmtRelateAccountContainer, null);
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
		// The description area spans both columns, 644 wide from y 260, so its bottom edge sits at
		// 385, inside the 400-high panel.
		kDScrollPane1.setBounds(new Rectangle(10, 260, 644, 125));
		this.add(kDScrollPane1, null);
		prmtRelateDraftRecordContainer.setBounds(new Rectangle(345, 147, 310, 19));
		this.add(prmtRelateDraftRecordContainer, null);



		// Each labelled container gets its editor only after all containers have been placed. The
		// pairs run in the same order as the add calls above.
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
		// The description editor has no label container; it is placed directly in the scroll
		// pane's viewport so long text can scroll.
		kDScrollPane1.getViewport().add(discription, null);
		prmtRelateDraftRecordContainer.setBoundEditor(prmtRelateDraftRecord);
		

	}
	/**
	 * output initUIMenuBarLayout method
	 */
	public void initUIMenuBarLayout()
	{
		// Menus are appended in this order, which fixes their left-to-right order on the bar.
		this.menuBar.add(menuFile);
		this.menuBar.add(menuEdit);
		this.menuBar.add(MenuService);
		this.menuBar.add(menuView);
		this.menuBar.add(menuBiz);
		this.menuBar.add(menuTool);
		this.menuBar.add(menuHelp);

		//menuFile
		this.menuFile.add(menuItemAddNew);
		// Items hidden in jbInit are still added here, so they keep their slot in the menu if they
		// are later shown again.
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


		//menuSubmitOption
		this.menuSubmitOption.add(chkMenuItemSubmitAndAddNew);
		// The two check items sit in the submit-option submenu, separate from the radio items
		// hidden in jbInit.
		this.menuSubmitOption.add(chkMenuItemSubmitAndPrint);

		//menuEdit
		this.menuEdit.add(menuItemCopy);
		this.menuEdit.add(menuItemEdit);
		this.menuEdit.add(menuItemRemove);
		this.menuEdit.add(kDSeparator4);
		this.menuEdit.add(menuItemReset);

		//menuService
		this.MenuService.add(MenuItemKnowStore);
		this.MenuService.add(MenuItemAnwser);
		this.MenuService.add(SepratorService);
		this.MenuService.add(MenuItemRemoteAssist);
		//menuView
		this.menuView.add(menuItemFirst);
		this.menuView.add(menuItemPre);
		this.menuView.add(menuItemNext);
		this.menuView.add(menuItemLast);

		//menuBiz
		this.menuBiz.add(menuItemCancelCancel);
		this.menuBiz.add(menuItemCancel);

		//menuTool
		this.menuTool.add(menuItemMsgFormat);
		this.menuTool.add(menuItemSendMessage);
		this.menuTool.add(menuItemCalculator);
		this.menuTool.add(menuItemToolBarCustom);

		//menuHelp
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
		// Toolbar order follows these add calls. Hidden buttons such as save, print and navigation
		// keep their positions between the separators.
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
	 * 注册数据绑定
	 * <p>
	 * 此处为控件生成的初始化代码，不建议手工修改。
	 * 如果修改，将可能引起界面设计器不能正常工作。
	 */
	private void registerBindings() {
	}
	/**
	 * 注册界面状态控制器
	 * <p>
	 * 此处为控件生成的初始化代码，不建议手工修改。
	 * 如果修改，将可能引起界面设计器不能正常工作。
	 */
	private void registerUIState() {
	}

	/**
	 * This fully qualified name identifies the server-side handler; prepareInit copies it into the
	 * request context.
	 */
	public String getUIHandlerClassName() {
		return "com.dornemex.eas.tm.td.taxes.ct.app.CtAccountTaxDraftEditUIHandler";
	}
	
	/**
	 * When the base returns a postman, a new RequestContext carrying the handler class name is
	 * attached to it. A null postman is returned unchanged and gets no context.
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
	 * Returns false unconditionally for this screen, regardless of what prepareInit does.
	 */
	@Override
	public boolean isPrepareInit() {
		return false;
	}



	

    /**
     * initial UI a progress data 
     */
    protected void initUIP()
    {
        // Adds nothing of its own; it exists so the constructor's call lands on an overridable
        // hook that subclasses can extend.
        super.initUIP();
    }



    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject)
    {
        // The object goes to the base class first and is cast afterwards. A null argument leaves
        // editData null. Any object that is not a TaxDraftRecordInfo throws ClassCastException
        // after the base has already stored it.
        IObjectValue ov=dataObject;		
		super.setDataObject(ov);
        this.editData = (TaxDraftRecordInfo)ov;
         
    }

    /**
     * loadFileds default
     */
    public void loadFields()
    {                
        // Copies values from the data object into the bound controls through dataBinder;
        // storeFields below runs the reverse direction.
        dataBinder.loadFields();
    }

	/**
	 * storeFields
	 */
	public void storeFields(){
		// Writes control values back into the data object, so call it before saving whatever
		// editData refers to.
		dataBinder.storeFields();
	}

	/**
     * output registerValidator method
     */
	protected void registerValidator() {
		// The custom validator is installed before the twenty property bindings. Each name is a
		// data-object property checked when Save runs, for example rptPeriod, rptPeriodFrom and
		// rptPeriodTo for the three period pickers.
		getValidateHelper().setCustomValidator( getValidator() );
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
		if("ADDNEW".equals(oprtState) || "EDIT".equals(oprtState) || "VIEW".equals(oprtState)){
		}
	}
    /**
     * output getSelectors method
     */
    public SelectorItemCollection getSelectors()
    {
        // Builds a new, empty SelectorItemCollection on each call, so callers share no state
        // between calls.
        SelectorItemCollection sic = new SelectorItemCollection();
        String selectorAll = System.getProperty("selector.all"); 
		if(StringUtils.isEmpty(selectorAll)){
			selectorAll = "true";
		}
		        
        return sic;
    }
        

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK()
    {
        // The key pairs the client package with the screen name without its Abstract prefix.
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.ct.client", "CtAccountTaxDraftEditUI");
    }


}
