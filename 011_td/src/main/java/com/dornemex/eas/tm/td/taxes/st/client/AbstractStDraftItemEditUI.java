/*
 * Abstract form for editing a draft item record, built on DraftItemEditUI, with number, name,
 * state and description fields. The constructor names the bound object "editData", runs jbInit to
 * load the title and hide or disable menu and toolbar actions, and then calls initUIP. The layout
 * methods place the field containers at fixed coordinates and fill the menus and toolbar.
 * setDataObject keeps editData in step with the object given to the parent, and loadFields and
 * storeFields hand off to dataBinder. prepareInit tags the client postman with the
 * StDraftItemEditUIHandler class name, and registerValidator ties the name, number and description
 * properties to the "Save" action.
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
import com.dornemex.eas.tm.td.basedata.DraftItemInfo;
import com.dornemex.eas.tm.td.basedata.client.DraftItemEditUI;

import java.awt.Rectangle;

import org.apache.log4j.Logger;

public abstract class AbstractStDraftItemEditUI extends DraftItemEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractStDraftItemEditUI.class);
    /**
     * Typed copy of the object last passed to setDataObject, and null until that first call; its
     * name matches the string given to defaultObjectName in the constructor.
     */
    protected DraftItemInfo editData = null;
    /**
     * output class constructor
     */
    public AbstractStDraftItemEditUI() throws Exception
    {
        super();
        // Set before jbInit and initUIP run, so both steps already see the default object name.
        this.defaultObjectName = "editData";
        // jbInit dereferences inherited controls such as menuBar and btnSave, so it relies on the
        // parent constructor having created them.
        jbInit();
        initUIP();
    }
    private void jbInit() throws Exception
    {
        // The bundle is looked up by this class's fully qualified name, and the window title comes
        // from its "this.title" key.
        this.resHelper = new ResourceBundleHelper(AbstractStDraftItemEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The whole menu bar is hidden. Entries that initUIMenuBarLayout adds are therefore not
        // shown while the bar stays hidden.
        this.menuBar.setVisible(false);

        // Some actions are only hidden. Others, including btnSave, the three rMenuItemSubmit
        // variants, chkMenuItemSubmitAndPrint, btnReset and menuItemReset, are also disabled.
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
        this.btnSave.setEnabled(false);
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
        this.rMenuItemSubmit.setVisible(false);
        this.rMenuItemSubmit.setEnabled(false);
        this.rMenuItemSubmitAndAddNew.setVisible(false);
        this.rMenuItemSubmitAndAddNew.setEnabled(false);
        this.rMenuItemSubmitAndPrint.setVisible(false);
        this.rMenuItemSubmitAndPrint.setEnabled(false);
        this.chkMenuItemSubmitAndPrint.setVisible(false);
        this.chkMenuItemSubmitAndPrint.setEnabled(false);
        this.btnReset.setEnabled(false);
        this.btnReset.setVisible(false);
        this.menuItemReset.setEnabled(false);
        this.menuItemReset.setVisible(false);

        // Both methods have empty bodies, so this level adds no bindings and no UI-state rules.
        this.registerBindings();
        this.registerUIState();    
    }
	/**
	 * Copies the parent's toolbars, in the same order, into a new array. If the parent returns two
	 * bars the result has length two, and if it returns null the result is an empty array rather
	 * than null.
	 */
	public KDToolBar[] getUIMultiToolBar(){
		java.util.List list = new java.util.ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(java.util.Arrays.asList(bars));
		}
		return (KDToolBar[]) list.toArray(new KDToolBar[list.size()]);
	}




    public void initUIContentLayout() {
        // The form uses a null layout, so every child needs explicit bounds. The 600x180 area
        // holds number (x 14) and name (x 315) on the top row, state at y 41, and description at y
        // 73. The description scroll pane runs from x 84 for 504 pixels, ending at 588, inside the
        // 600 width.
        this.setBounds(new Rectangle(10, 10, 600, 180));
        this.setLayout(null);
        contName.setBounds(new Rectangle(315, 9, 270, 19));
        this.add(contName, null);
        contNumber.setBounds(new Rectangle(14, 10, 270, 19));
        this.add(contNumber, null);
        contDescription.setBounds(new Rectangle(14, 73, 45, 19));
        this.add(contDescription, null);
        kDLabelContainer1.setBounds(new Rectangle(14, 41, 270, 19));
        this.add(kDLabelContainer1, null);
        kDScrollPane1.setBounds(new Rectangle(84, 73, 504, 96));
        this.add(kDScrollPane1, null);
        //contName
        contName.setBoundEditor(txtName);
        //contNumber
        contNumber.setBoundEditor(txtNumber);
        //kDLabelContainer1
        kDLabelContainer1.setBoundEditor(cbState);
        //kDScrollPane1
        kDScrollPane1.getViewport().add(txtDescription, null);

    }

    public void initUIMenuBarLayout() {
    	// Menus are attached in this left-to-right order, and items hidden in jbInit are still
    	// added, so they keep their slot if shown later.
    	this.menuBar.add(menuFile);
    	this.menuBar.add(menuEdit);
    	this.menuBar.add(MenuService);
    	this.menuBar.add(menuView);
    	this.menuBar.add(menuBiz);
    	this.menuBar.add(menuTool);
    	this.menuBar.add(menuHelp);
    	
		//File
		this.menuFile.add(this.menuItemAddNew);
		this.menuFile.add(this.kDSeparator1);
		this.menuFile.add(menuItemCloudFeed);
		this.menuFile.add(this.menuItemSave);
		this.menuFile.add(this.menuItemCloudScreen);
		this.menuFile.add(this.menuItemSubmit);
		this.menuFile.add(this.menuItemCloudShare);
		// The submit-option submenu receives its two check-box items further down.
		this.menuFile.add(menuSubmitOption);
		this.menuFile.add(this.kdSeparatorFWFile1);
		this.menuFile.add(rMenuItemSubmit);
		this.menuFile.add(rMenuItemSubmitAndAddNew);
		this.menuFile.add(rMenuItemSubmitAndPrint);
		this.menuFile.add(this.separatorFile1);
		this.menuFile.add(this.MenuItemAttachment);

		
		this.menuFile.add(this.kDSeparator2);
		this.menuFile.add(menuItemPageSetup);
		this.menuFile.add(this.menuItemPrint);
		this.menuFile.add(this.menuItemPrintPreview);
		this.menuFile.add(kDSeparator3);
		this.menuFile.add(this.menuItemExitCurrent);
		//SubmitOption
		menuSubmitOption.add(this.chkMenuItemSubmitAndAddNew);
		menuSubmitOption.add(this.chkMenuItemSubmitAndPrint);
		//Edit
		
		this.menuEdit.add(this.menuItemCopy);
		this.menuEdit.add(this.menuItemEdit);
		this.menuEdit.add(this.menuItemRemove);
		this.menuEdit.add(this.kDSeparator4);
		this.menuEdit.add(this.menuItemReset);
		
		//KnowStore
    	this.MenuService.add(this.MenuItemKnowStore);
		
		//Answer
		this.MenuService.add(this.MenuItemAnwser);
		
		this.MenuService.add(this.SepratorService);
		
		//RemoteAssist
		this.MenuService.add(this.MenuItemRemoteAssist);
    	
		//View
		this.menuView.add(this.menuItemFirst);
		this.menuView.add(this.menuItemPre);
		this.menuView.add(this.menuItemNext);
		this.menuView.add(this.menuItemLast);
		//BizOperation
		
		this.menuBiz.add(this.menuItemCancelCancel);
		this.menuBiz.add(this.menuItemCancel);
		
		//Tool
		this.menuTool.add(this.menuItemMsgFormat);
		this.menuTool.add(this.menuItemSendMessage);
		this.menuTool.add(this.menuItemCalculator);
		this.menuTool.add(menuItemToolBarCustom);
		//Help
		
		this.menuHelp.add(this.menuItemHelp);
		this.menuHelp.add(this.kDSeparator12);
		this.menuHelp.add(this.menuItemRegPro);
		this.menuHelp.add(this.menuItemPersonalSite);
		this.menuHelp.add(this.helpseparatorDiv);
		this.menuHelp.add(this.menuitemProductval);
		this.menuHelp.add(this.kDSeparatorProduct);
		this.menuHelp.add(this.menuItemAbout);
    }

    public void initUIToolBarLayout() {
		// Toolbar order follows the add calls. Buttons hidden in jbInit, such as save, print and
		// navigation, still occupy their positions between the separators.
		this.toolBar.add(this.btnAddNew);
		this.toolBar.add(this.btnCloud);
		this.toolBar.add(this.btnEdit);
		this.toolBar.add(this.btnXunTong);
		this.toolBar.add(this.btnReset);
		this.toolBar.add(this.kDSeparatorCloud);
		this.toolBar.add(this.btnSave);
		this.toolBar.add(this.btnSubmit);
		this.toolBar.add(this.btnCopy);
		this.toolBar.add(this.btnRemove);
		this.toolBar.add(this.btnAttachment);

		this.toolBar.add(this.separatorFW1);
		this.toolBar.add(this.btnPageSetup);
		this.toolBar.add(this.btnPrint);
		this.toolBar.add(this.btnPrintPreview);
		this.toolBar.add(this.separatorFW2);
		this.toolBar.add(this.btnFirst);
		this.toolBar.add(this.btnPre);
		this.toolBar.add(this.btnNext);
		this.toolBar.add(this.btnLast);
		this.toolBar.add(this.separatorFW3);
		
		this.toolBar.add(this.btnCancelCancel);
		this.toolBar.add(this.btnCancel);

    }
	private void registerBindings(){
	}

	private void registerUIState(){		
	}

	public String getUIHandlerClassName() {
	    // prepareInit puts this class name into the request context it attaches.
	    return "com.dornemex.eas.tm.td.taxes.st.app.StDraftItemEditUIHandler";
	}
	/**
	 * When the parent supplies a postman, a fresh RequestContext naming the handler class is
	 * attached to it. A null postman is returned unchanged.
	 */
	public IUIActionPostman prepareInit() {
		IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
			RequestContext prepareInitContext = new RequestContext();
			prepareInitContext.setClassName(getUIHandlerClassName());
            		clientHanlder.setRequestContext(prepareInitContext);
        	}
        	return clientHanlder;
	}	    
	public boolean isPrepareInit() {
	    // Returns false regardless of form state.
	    return false;
	}
	protected void initUIP() {
        super.initUIP();
    }

    /**
     * The parent receives the object first, and then the cast fills editData. A null argument
     * leaves editData null. An object that is not a DraftItemInfo throws ClassCastException after
     * the parent has already taken it.
     */
    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
        editData = (DraftItemInfo)ov;
    }

    public void loadFields() {
        // Both field methods delegate entirely to dataBinder, with no extra handling at this
        // level.
        dataBinder.loadFields();
    }
		
    public void storeFields()
    {
		dataBinder.storeFields();
    }

	protected void registerValidator() {
		// The custom validator from getValidator is installed before the three properties are
		// bound to "Save". cbState is not registered here.
		getValidateHelper().setCustomValidator(getValidator());
		getValidateHelper().registerBindProperty("name", "Save");
		getValidateHelper().registerBindProperty("number", "Save");    
		getValidateHelper().registerBindProperty("description", "Save");    
	}
    public void setOprtState(String oprtType)
    {
        // The parent records the new state. The ADDNEW, EDIT and VIEW test has an empty body, so
        // every state behaves exactly as the parent sets it.
        super.setOprtState(oprtType);
        if("ADDNEW".equals(oprtState)||
        		"EDIT".equals(oprtState)||
        		"VIEW".equals(oprtState)){
        }
    }
    public SelectorItemCollection getSelectors(){
			// Each call returns a new, empty SelectorItemCollection, and the selector.all lookup
			// does not change what is returned.
			SelectorItemCollection sic = new SelectorItemCollection();
		String selectorAll = System.getProperty("selector.all");
		if (StringUtils.isEmpty(selectorAll)) {
			selectorAll = "true";
		}
        	return sic;
    }        
    
        
    	public IMetaDataPK getMetaDataPK() {
    		// Metadata key built from this client package and the name "StDraftItemEditUI".
    		return new MetaDataPK("com.dornemex.eas.tm.td.taxes.st.client", "StDraftItemEditUI");
    	}
}
