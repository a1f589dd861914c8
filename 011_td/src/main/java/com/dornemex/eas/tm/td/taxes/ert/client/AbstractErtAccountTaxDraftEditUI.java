/*
 * Builds a read-mostly Swing edit form for a tax draft record that sits on top of the generic tax
 * draft edit screen. The constructor runs the parent setup, names editData as the default bound
 * object, then runs jbInit and initUIP in that order. jbInit hides or disables most inherited
 * file, print, navigation, cloud and submit controls. The framework's layout callbacks place the
 * labelled editors, menus and toolbar buttons. setDataObject keeps editData in step with the
 * parent's data object, and registerValidator ties twenty properties to the Save action.
 */
package com.dornemex.eas.tm.td.taxes.ert.client;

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

import java.awt.Rectangle;

import org.apache.log4j.Logger;

public abstract class AbstractErtAccountTaxDraftEditUI extends com.dornemex.eas.tm.td.client.TaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractErtAccountTaxDraftEditUI.class);
    /**
     * Holds the same object passed to setDataObject, cast to the draft record type; it stays null
     * until the first setDataObject call.
     */
    protected TaxDraftRecordInfo editData = null;
    /**
     * output class constructor
     */
    public AbstractErtAccountTaxDraftEditUI() throws Exception
    {
        super();
        // Set before jbInit so that everything run afterwards already sees editData as the default
        // object name.
        this.defaultObjectName = "editData";
        jbInit();
        
        initUIP();
    }

    /**
     * 界面初始化
     */
    private void jbInit() throws Exception
    {
        // Must come before setUITitle, which reads the "this.title" key from a bundle named after
        // this abstract class rather than the concrete subclass.
        this.resHelper = new ResourceBundleHelper(AbstractErtAccountTaxDraftEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
		this.btnPageSetup.setVisible(false);
        this.btnCloud.setVisible(false);
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
        this.menuItemPageSetup.setVisible(false);
        this.menuItemCloudFeed.setVisible(false);
        // menuItemCloudScreen is both disabled and hidden, so it stays inert even if other code
        // makes it visible again.
        this.menuItemCloudScreen.setEnabled(false);
        this.menuItemCloudScreen.setVisible(false);
        this.menuItemCloudShare.setVisible(false);
        this.kdSeparatorFWFile1.setVisible(false);
        // Save, cancel, record navigation and print buttons are hidden, but initUIToolBarLayout
        // still adds them, so they keep their toolbar slots without showing.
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
        // The three radio submit options are hidden and disabled, while menuSubmitOption and its
        // check items stay in the File menu.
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
        // The tax type container and its editor prmtTaxType are both disabled, and so is
        // selectStates, so these two values display but can't be edited here.
        this.kDLabelContainer10.setEnabled(false);
        // Explicitly shown, unlike the controls around it, so the building taxes group editor
        // stays on the form.
        this.contBuildingTaxesGroup.setVisible(true);
        this.selectStates.setEnabled(false);
        this.prmtTaxType.setEnabled(false);
        this.btnComfire.setVisible(false);
        // Both calls run last in jbInit and have empty bodies in this class.
        this.registerBindings();
        this.registerUIState();

    }

@Override
public KDToolBar[] getUIMultiToolBar(){
	// Copies the parent's bars into a list so that a null result from super becomes an empty array
	// instead of null.
	java.util.List list = new java.util.ArrayList(); 
	
	KDToolBar[] bars = super.getUIMultiToolBar();
	if (bars != null) {
		list.addAll(java.util.Arrays.asList(bars));
	}
	
	return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	
}


    /**
     * 界面排版
     */
	@Override
	public void initUIContentLayout() {
		// The panel is 660 by 400 with no layout manager; the left column sits near x=10 and the
		// right near x=345, each 310 wide, so the right column ends at x=655, inside the 660
		// width.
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
		kDLabelContainer12.setBounds(new Rectangle(345,124, 310, 19));
		this.add(kDLabelContainer12, null);
		kDLabelContainer2.setBounds(new Rectangle(10, 52, 310, 19));
		this.add(kDLabelContainer2, null);
		// selectDraftRecordTypeContainer and prmtRelateAccountContainer share the rectangle
		// (10,127,310,19), so they overlap whenever both are visible.
		selectDraftRecordTypeContainer.setBounds(new Rectangle(10, 127, 310, 19));
		this.add(selectDraftRecordTypeContainer, null);
		kDLabelContainer10.setBounds(new Rectangle(9, 152, 310, 19));
		this.add(kDLabelContainer10, null);
		prmtRelateAccountContainer.setBounds(new Rectangle(10, 127, 310, 19));
		this.add(prmtRelateAccountContainer, null);
		// prmtRelateNextAccountContainer and prmtRelateDraftRecordContainer share the same slot at
		// (345,147).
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
		// The description area's scroll pane spans the full width (10 to 654), and y 260 plus
		// height 125 puts its bottom at 385, inside the 400 panel height.
		kDScrollPane1.setBounds(new Rectangle(10, 260, 644, 125));
		this.add(kDScrollPane1, null);
		prmtRelateDraftRecordContainer.setBounds(new Rectangle(345, 147, 310, 19));
		this.add(prmtRelateDraftRecordContainer, null);
		// Each container gets its editor only after all containers have been positioned and added;
		// the description text goes into the scroll pane's viewport rather than a label container.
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
     * 菜单条
     */
	@Override
	public void initUIMenuBarLayout() {
		// Items hidden in jbInit, such as the page setup, print and cloud entries, are still added
		// to their menus; they remain present but invisible.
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

		// The check items for submit-and-add-new and submit-and-print sit in the submit options
		// submenu, which jbInit does not hide.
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
	 * 工具条
	 */
	@Override
	public void initUIToolBarLayout() {
		// btnComfire, btnReset and the cloud buttons are added here even though jbInit hides them,
		// so their positions in the toolbar order are kept.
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
	 */
	private void registerBindings() {
	}

	/**
	 * 初始化按钮状态
	 */
	private void registerUIState() {
	}

	@Override
	public String getUIHandlerClassName() {
		// prepareInit reuses this same handler name when it builds the request context.
		return "com.dornemex.eas.tm.td.taxes.ert.app.ErtAccountTaxDraftEditUIHandler";
	}

	@Override
	public IUIActionPostman prepareInit() {
		// A null postman from the parent is returned as is, with no request context attached.
		IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
		RequestContext request = new RequestContext();
		request.setClassName(getUIHandlerClassName());
		clientHanlder.setRequestContext(request);
		}
		return clientHanlder;
	}
	
	@Override
	public boolean isPrepareInit() {
    	// Always answers false, whatever prepareInit would return.
    	return false;
    }
	@Override
	protected void initUIP() {
        // Runs from the constructor after jbInit, so any parent setup here already sees the hidden
        // and disabled control states.
        super.initUIP();
    }

    /**
     * 
     * 描述：设置界面数据对象
     * @param dataObject IObjectValue
     */
    @Override
    public void setDataObject(IObjectValue dataObject) {
       IObjectValue ov = dataObject;
        // The parent stores the object first; only then is it cast. An object of another type
        // throws ClassCastException after the parent has already accepted it, and a null argument
        // leaves editData null.
        super.setDataObject(ov);

        this.editData = (TaxDraftRecordInfo)ov;
    }
    
    /**
     * 
     * UI数据变化处理等方法
     */
	@Override
	public void loadFields() {
		// Both directions go through dataBinder; registerBindings adds no bindings in this class.
		dataBinder.loadFields();
    }

		@Override
		public void storeFields(){
		dataBinder.storeFields();
	}

    /**
     * 初始化校验
     * 
     * @return void
     */
    @Override
    protected void registerValidator() {
        // The custom validator is installed before the property registrations, so it is in place
        // for every check run on Save.
        getValidateHelper().setCustomValidator(getValidator());
        // Twenty bound properties are each registered against the "Save" action, including
        // draftStatus, rptPeriodFrom, rptPeriodTo and description.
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

	@Override
	public void setOprtState(String oprtType) {
		// The parent updates oprtState first; the ADDNEW, EDIT and VIEW branches that compare
		// against it do nothing here.
		super.setOprtState(oprtType);
				if ("ADDNEW".equals(this.oprtState)) {
				}
				else if ("EDIT".equals(this.oprtState)) {
				}
				else if ("VIEW".equals(this.oprtState)) {
				}
	}

      
    

    /**
     * 
     * 描述：取得查询字段集合
     * @return
     */
    @Override
    public SelectorItemCollection getSelectors() {
        // A fresh, empty collection is built on each call and returned without items; the
        // "selector.all" property only sets the local selectorAll, defaulting it to "true" when
        // empty.
        SelectorItemCollection sic = new SelectorItemCollection();
        String selectorAll = System.getProperty("selector.all");
        if (StringUtils.isEmpty(selectorAll)) {
            selectorAll = "true";
        }
        return sic;
    }        
    	

    /**
     * 
     * 描述：取得MetaDataPK
     * @return
     * 
     */
    @Override
    public IMetaDataPK getMetaDataPK() {
        // The key pairs the client package with the simple name ErtAccountTaxDraftEditUI, not with
        // this abstract class's name, so subclasses that don't override it share this metadata
        // key.
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.ert.client", "ErtAccountTaxDraftEditUI");
    }




}
