/*
 * Builds the Swing edit form for a contract-detail record on the EditUI framework. The constructor
 * runs jbInit to set up the submit action and the form's own panel, toolbar and menubar, then runs
 * initUIP. Menus and the main toolbar are filled with controls inherited from EditUI, and
 * getUIMultiToolBar puts the form's own toolbar after the inherited ones. Records arrive through
 * setDataObject, which also keeps a typed editData reference, and loadFields and storeFields hand
 * off to the data binder. Init and submit requests name a server handler class, and the business
 * interface comes from ContractDetailFactory.
 */
package com.dornemex.eas.sscbusiness.contract.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDMenuBar;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.client.f7.NewOrgUnitFilterInfoProducer;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.framework.client.service.PermissionService;
import com.dornemex.eas.sscbusiness.contract.app.ContractDetailFactory;
import com.dornemex.eas.sscbusiness.contract.app.ContractDetailInfo;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractContractDetailBillEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractContractDetailBillEditUI.class);
    protected KDPanel ContractDetailBillEditUI;
    protected KDToolBar ContractDetailBillEditUI_toolbar;
    protected KDMenuBar ContractDetailBillEditUI_menubar;
    protected CoreBaseInfo editData = null;
    /**
     * output class constructor
     */
    public AbstractContractDetailBillEditUI() throws Exception
    {
        super();
        // Names the editData field, which setDataObject fills.
        this.defaultObjectName = "editData";
        // jbInit must run before anything reads ContractDetailBillEditUI_toolbar: the field is
        // null until then, and getUIMultiToolBar would add a null entry.
        jbInit();
        initUIP();
    }
	
	public KDToolBar[] getUIMultiToolBar(){
		java.util.List<KDToolBar> toolbarList = new ArrayList<KDToolBar>();
		// The base may return null, and then the result holds only this form's toolbar. If the
		// base gives two toolbars, the result has three, with this form's toolbar last.
		KDToolBar[] superToolbars = super.getUIMultiToolBar();
        if (superToolbars != null) {
            toolbarList.addAll(Arrays.asList(superToolbars));
        }
		// 自定义工具栏
		toolbarList.add(this.ContractDetailBillEditUI_toolbar);
		
		// Sizing the array to the list means toArray fills it and returns it directly.
		KDToolBar[] list = toolbarList.toArray(new KDToolBar[toolbarList.size()]);
		return list;
	}

    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's name, so subclasses read their title and
        // action text under it too.
        this.resHelper = new ResourceBundleHelper(AbstractContractDetailBillEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        String _tempStr = null;
        actionSubmit.setEnabled(true);
        actionSubmit.setDaemonRun(false);

        // The short description, long description and display name of submit all come from
        // ActionSubmit.* keys in the bundle.
        _tempStr = resHelper.getString("ActionSubmit.SHORT_DESCRIPTION");
        actionSubmit.putValue("ShortDescription", _tempStr);
        _tempStr = resHelper.getString("ActionSubmit.LONG_DESCRIPTION");
        actionSubmit.putValue("LongDescription", _tempStr);
        _tempStr = resHelper.getString("ActionSubmit.NAME");
        actionSubmit.putValue("Name", _tempStr);
    // Submit is tied to workflow and gets a permission service, which agrees with isBindWorkFlow
    // returning true.
    this.actionSubmit.setBindWorkFlow(true);
    this.actionSubmit.addService(new PermissionService());
        this.ContractDetailBillEditUI = new KDPanel();
        this.ContractDetailBillEditUI_toolbar = new KDToolBar();
        this.ContractDetailBillEditUI_menubar = new KDMenuBar();
        this.ContractDetailBillEditUI.setName("ContractDetailBillEditUI");
        this.ContractDetailBillEditUI_toolbar.setName("ContractDetailBillEditUI_toolbar");
        this.ContractDetailBillEditUI_menubar.setName("ContractDetailBillEditUI_menubar");

        this.registerBindings();
		this.registerUIState();
    }

    
    
    public void initUIContentLayout() {
		// With a null layout, child components are placed only by their own bounds inside this
		// 1013 by 629 area.
		this.setBounds(new Rectangle(10, 10, 1013, 629));
		this.setLayout(null);
	}

	public void initUIMenuBarLayout() {
        // The seven top-level menus go in this order, with Help added before Edit, View and Biz.
        this.menuBar.add(menuFile);
        this.menuBar.add(menuTool);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuHelp);
        this.menuBar.add(menuEdit);
        this.menuBar.add(menuView);
        this.menuBar.add(menuBiz);

        // 文件
        menuFile.add(menuItemPageSetup);
        menuFile.add(kDSeparator1);
        menuFile.add(menuItemCloudFeed);
        menuFile.add(menuItemCloudScreen);
        menuFile.add(menuItemCloudShare);
        menuFile.add(kdSeparatorFWFile1);
        menuFile.add(menuItemExitCurrent);
        menuFile.add(menuItemAddNew);
        menuFile.add(menuItemSave);
        menuFile.add(menuItemSubmit);
        menuFile.add(kDSeparator2);
        menuFile.add(menuItemPrint);
        menuFile.add(menuItemPrintPreview);
        menuFile.add(kDSeparator3);
        menuFile.add(rMenuItemSubmit);
        menuFile.add(rMenuItemSubmitAndAddNew);
        menuFile.add(rMenuItemSubmitAndPrint);
        // This submenu is filled further down with the two submit-option check items.
        menuFile.add(menuSubmitOption);
        menuFile.add(MenuItemAttachment);
        menuFile.add(separatorFile1);

        //提交选项
        menuSubmitOption.add(chkMenuItemSubmitAndAddNew);
        menuSubmitOption.add(chkMenuItemSubmitAndPrint);

        // 工具
        menuTool.add(menuItemSendMessage);
        menuTool.add(menuItemCalculator);
        menuTool.add(menuItemToolBarCustom);
    	menuTool.add(menuItemMsgFormat);
        
        //协同
        MenuService.add(MenuItemKnowStore);
        MenuService.add(MenuItemAnwser);
        MenuService.add(SepratorService);
        MenuService.add(MenuItemRemoteAssist);

        // 帮助
        menuHelp.add(menuItemHelp);
        menuHelp.add(kDSeparator12);
        menuHelp.add(menuItemRegPro);
        menuHelp.add(menuItemPersonalSite);
        menuHelp.add(helpseparatorDiv);
        menuHelp.add(menuitemProductval);
        menuHelp.add(kDSeparatorProduct);
        menuHelp.add(menuItemAbout);
        // 编辑
        menuEdit.add(menuItemCopy);
        menuEdit.add(kDSeparator4);
        menuEdit.add(menuItemEdit);
        menuEdit.add(menuItemRemove);
		menuEdit.add(menuItemReset);
		
		//查看
		menuView.add(menuItemFirst);
		menuView.add(menuItemPre);
		menuView.add(menuItemNext);
		menuView.add(menuItemLast);

		//业务
		menuBiz.add(menuItemCancelCancel);
		menuBiz.add(menuItemCancel);

    }

    public void initUIToolBarLayout() {
        // Only the inherited buttons go here; this form's own toolbar is added separately in
        // getUIMultiToolBar.
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(kDSeparatorCloud);
        this.toolBar.add(btnAddNew);
        this.toolBar.add(btnEdit);
        this.toolBar.add(btnSave);
        this.toolBar.add(btnSubmit);
		this.toolBar.add(btnCopy);
		this.toolBar.add(btnRemove);
		this.toolBar.add(btnCancelCancel);
		this.toolBar.add(btnCancel);
		this.toolBar.add(btnFirst);
		this.toolBar.add(btnPre);
		this.toolBar.add(btnNext);
		this.toolBar.add(btnLast);        
        this.toolBar.add(btnPrint);
        this.toolBar.add(btnPrintPreview);
		this.toolBar.add(btnAttachment);
        this.toolBar.add(separatorFW1);
        this.toolBar.add(separatorFW2);
        this.toolBar.add(separatorFW3);
		this.toolBar.add(btnReset);
    }
	
	private void registerBindings(){
			
	}
	
	private void registerUIState(){
		
	}
			
    /**
     * Both prepareInit and prepareActionSubmit write this name into their RequestContext.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.sscbusiness.contract.app.ContractDetailBillEditUIHandler";
    }
    public IUIActionPostman prepareInit() {
    	// The request context is attached only when the base returns a postman; a null result is
    	// passed back unchanged.
    	IUIActionPostman clientHanlder = super.prepareInit();
    	if (clientHanlder != null) {
    		RequestContext request = new RequestContext();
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
    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
        // Keeps a typed copy after the base has stored the object. A value that is not a
        // CoreBaseInfo throws ClassCastException at this point, after super.setDataObject has
        // already run.
        this.editData = (CoreBaseInfo)ov;
    }
    public void setDataObject(String key, IObjectValue dataObject) {
    	// The keyed overload does not update editData.
    	super.setDataObject(key, dataObject);
    }
    
	protected OrgType getMainBizOrgType() {
		// The main business organisation type is found by the name "Company".
		return OrgType.getEnum("Company");
	}
	
    
	/**
     * <p>Title: loadFields</p> 
     * <p>Description:初始化界面内容</p> 
     * @return void
     */
	public void loadFields() {
		dataBinder.loadFields();
	}
	protected void setOrgF7(KDBizPromptBox f7,OrgType orgType) throws Exception {
		// The prompt box is limited to units of the given organisation type, and the filter
		// model's CU filter flag is also set.
		NewOrgUnitFilterInfoProducer oufip = new NewOrgUnitFilterInfoProducer(orgType);
		oufip.getModel().setIsCUFilter(true);
		f7.setFilterInfoProducer(oufip);
	}	

	public void storeFields(){		
		dataBinder.storeFields();
	}
	 /**
     * 界面校检接口
     */
	protected void registerValidator(){
		// Whatever getValidator returns is installed as the custom validator on the validate
		// helper.
		getValidateHelper().setCustomValidator(getValidator());
	}
	public void setOprtState(String oprtType)
    {
		super.setOprtState(oprtType);
		// oprtState is the value the base stored in the call just above.
		if("ADDNEW".equals(oprtState) || "EDIT".equals(oprtState) || "VIEW".equals(oprtState))
		{
		}
    }
    
		/**
		 * Callers that ask for a detail table get null.
		 */
		protected KDTable getDetailTable() {
		return null;
	}
 
    public SelectorItemCollection getSelectors(){
        SelectorItemCollection sic = new SelectorItemCollection();      
        String selectorAll = System.getProperty("selector.all");
    	if (StringUtils.isEmpty(selectorAll)) {
    		selectorAll = "true";
    	}
    			
        // Each call returns a new SelectorItemCollection with no items added.
        return sic;
    }                

    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception    {
        super.actionSubmit_actionPerformed(e);
    }
    
    public RequestContext prepareActionSubmit(IItemAction itemAction) throws Exception     {
		// As in prepareInit, a non-null request is routed to the handler class, and a null one is
		// passed back as is.
		RequestContext request = super.prepareActionSubmit(itemAction);
    	if (request != null) {
	        request.setClassName(getUIHandlerClassName());
    	}
        return request;
    }
    
    public boolean isPrepareActionSubmit() {
 		return false;
    }
    
    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK() {
        // The metadata key uses the concrete subclass name, not this abstract class.
        return new MetaDataPK("com.dornemex.eas.sscbusiness.contract.client", "ContractDetailBillEditUI");
    }

    /**
     * 打开当前使用的工作流i添加的动作
     */
     public boolean isBindWorkFlow() {
        return true;
     }

    /**
     * output getEditUIName method
     */
    protected String getEditUIName() {
        // Editing opens the concrete ContractDetailBillEditUI class.
        return com.dornemex.eas.sscbusiness.contract.client.ContractDetailBillEditUI.class.getName();
    }

    /**
     * output getBizInterface method
     */
    protected ICoreBase getBizInterface() throws Exception {
        // A remote instance is requested from the factory on each call.
        return ContractDetailFactory.getRemoteInstance();
    }

    /**
     * output createNewData method
     */
    protected IObjectValue createNewData() {
        // New records start as ContractDetailInfo, with the current user from SysContext set as
        // creator; the user is cast to UserInfo.
        ContractDetailInfo objectValue = new ContractDetailInfo();
        objectValue.setCreator((UserInfo)(SysContext.getSysContext().getCurrentUser()));
        return objectValue;
    }
	
	protected void setFieldsNull(AbstractObjectValue arg0) {
		// Runs after the base reset, so "number" is null afterwards whatever the base did with it.
		super.setFieldsNull(arg0);
        arg0.put("number",null);
    }

	protected ContractDetailInfo entityContractDetail = null;
	protected void applyDefaultValue(IObjectValue vo) {		
	}
}
