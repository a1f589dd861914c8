/*
 * Defines the abstract edit form for a TeServiceInfo record. jbInit builds labelled text and combo
 * editors for nine properties and hides toolbar buttons and menu items the form does not use.
 * registerBindings ties each editor to a property of the bound object through dataBinder.
 * initUIContentLayout places the editors at fixed pixel positions. The same nine property names
 * are registered for Save validation in registerValidator and are listed for loading in
 * getSelectors. setDataObject keeps the record in editData, and loadFields and storeFields hand
 * all value copying to dataBinder.
 */
package com.dornemex.eas.tm.td.directdeclare.client;

import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.tm.td.directdeclare.TeServiceInfo;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Rectangle;

import org.apache.log4j.Logger;

/**
 * Holds no behaviour beyond building, laying out and binding controls, so subclasses supply
 * actions such as creating data and reaching the business interface.
 */
public abstract class AbstractTeServiceEditUI extends com.dornemex.eas.framework.client.EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTeServiceEditUI.class);
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contServiceURL;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contTenantId;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contAccountId;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contLanguage;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contAppId;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contAppSecuret;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contUserType;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contUser;
    /**
     * A plain label placed alone on the second row, between the service URL and tenant rows, with
     * its text from the resource bundle.
     */
    protected com.dornemex.bos.ctrl.swing.KDLabel kDLabel1;
    /**
     * Container whose editor is txtSecretKey; its label text comes from the key
     * kDLabelContainer1.boundLabelText.
     */
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer1;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtServiceURL;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtTenantId;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtAccountId;
    protected com.dornemex.bos.ctrl.swing.KDComboBox comboLanguage;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtAppId;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtAppSecuret;
    protected com.dornemex.bos.ctrl.swing.KDComboBox comboUserType;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtUser;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtSecretKey;
    /**
     * Null until setDataObject runs; it always refers to the same object the superclass was given.
     */
    protected TeServiceInfo editData = null;

    /**
     * jbInit must run before initUIP, because it creates every control and registers the bindings
     * that later calls rely on.
     */
    public AbstractTeServiceEditUI() throws Exception
    {
        super();
        // The string matches the name of the editData field.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }
    private void jbInit() throws Exception
    {
        // Keyed by this abstract class's name, so every label and title lookup below reads this
        // class's bundle even when a subclass is shown.
        this.resHelper = new ResourceBundleHelper(AbstractTeServiceEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.contServiceURL = new KDLabelContainer();
        this.contTenantId = new KDLabelContainer();
        this.contAccountId = new KDLabelContainer();
        this.contLanguage = new KDLabelContainer();
        this.contAppId = new KDLabelContainer();
        this.contAppSecuret = new KDLabelContainer();
        this.contUserType = new KDLabelContainer();
        this.contUser = new KDLabelContainer();
        this.kDLabel1 = new KDLabel();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.txtServiceURL = new KDTextField();
        this.txtTenantId = new KDTextField();
        this.txtAccountId = new KDTextField();
        this.comboLanguage = new KDComboBox();
        this.txtAppId = new KDTextField();
        this.txtAppSecuret = new KDTextField();
        this.comboUserType = new KDComboBox();
        this.txtUser = new KDTextField();
        this.txtSecretKey = new KDTextField();
        // Each control gets a component name equal to its field name, which keeps controls
        // identifiable by name.
        this.contServiceURL.setName("contServiceURL");
        this.contTenantId.setName("contTenantId");
        this.contAccountId.setName("contAccountId");
        this.contLanguage.setName("contLanguage");
        this.contAppId.setName("contAppId");
        this.contAppSecuret.setName("contAppSecuret");
        this.contUserType.setName("contUserType");
        this.contUser.setName("contUser");
        this.kDLabel1.setName("kDLabel1");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.txtServiceURL.setName("txtServiceURL");
        this.txtTenantId.setName("txtTenantId");
        this.txtAccountId.setName("txtAccountId");
        this.comboLanguage.setName("comboLanguage");
        this.txtAppId.setName("txtAppId");
        this.txtAppSecuret.setName("txtAppSecuret");
        this.comboUserType.setName("comboUserType");
        this.txtUser.setName("txtUser");
        this.txtSecretKey.setName("txtSecretKey");
        // These inherited items are hidden rather than left out: initUIMenuBarLayout and
        // initUIToolBarLayout still add them, so they keep their slots but are not shown.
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
        this.MenuService.setVisible(false);
        this.menuItemPersonalSite.setVisible(false);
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
        // Reset is both disabled and hidden, on the toolbar button and on the menu item.
        this.btnReset.setEnabled(false);
        this.btnReset.setVisible(false);
        this.menuItemReset.setEnabled(false);
        this.menuItemReset.setVisible(false);
        this.contServiceURL.setBoundLabelText(resHelper.getString("contServiceURL.boundLabelText"));
        // With a 350-pixel container, a 160-pixel label leaves 190 pixels for the editor; every
        // container here uses the same split.
        this.contServiceURL.setBoundLabelLength(160);
        this.contServiceURL.setBoundLabelUnderline(true);
        this.contTenantId.setBoundLabelText(resHelper.getString("contTenantId.boundLabelText"));
        this.contTenantId.setBoundLabelLength(160);
        this.contTenantId.setBoundLabelUnderline(true);
        this.contAccountId.setBoundLabelText(resHelper.getString("contAccountId.boundLabelText"));
        this.contAccountId.setBoundLabelLength(160);
        this.contAccountId.setBoundLabelUnderline(true);
        this.contLanguage.setBoundLabelText(resHelper.getString("contLanguage.boundLabelText"));
        this.contLanguage.setBoundLabelLength(160);
        this.contLanguage.setBoundLabelUnderline(true);
        this.contAppId.setBoundLabelText(resHelper.getString("contAppId.boundLabelText"));
        this.contAppId.setBoundLabelLength(160);
        this.contAppId.setBoundLabelUnderline(true);
        this.contAppSecuret.setBoundLabelText(resHelper.getString("contAppSecuret.boundLabelText"));
        this.contAppSecuret.setBoundLabelLength(160);
        this.contAppSecuret.setBoundLabelUnderline(true);
        this.contUserType.setBoundLabelText(resHelper.getString("contUserType.boundLabelText"));
        this.contUserType.setBoundLabelLength(160);
        this.contUserType.setBoundLabelUnderline(true);
        this.contUser.setBoundLabelText(resHelper.getString("contUser.boundLabelText"));
        this.contUser.setBoundLabelLength(160);
        this.contUser.setBoundLabelUnderline(true);
        this.kDLabel1.setText(resHelper.getString("kDLabel1.text"));
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));
        this.kDLabelContainer1.setBoundLabelLength(160);
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // Combo items come from the enum list named by its class; registerBindings binds the same
        // enum class to selectedItem, so chosen items match the property type.
        this.comboLanguage.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.directdeclare.LanguageEnum").toArray());
        this.comboUserType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.directdeclare.UserTypeEnum").toArray());
		
        // Runs last in jbInit because the bindings refer to editor fields that must already exist.
        this.registerBindings();
        this.registerUIState();	
    }
    /**
     * Copies the superclass bars into a new array and adds none; a null result from super gives an
     * empty array.
     */
    public KDToolBar[] getUIMultiToolBar(){
        java.util.List list = new java.util.ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(java.util.Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }
    /**
     * Uses absolute positioning in a 380x350 panel with rows 30 pixels apart: service URL at y=9,
     * label at 39, tenant 69, account 99, app id 129, appSecuret 159, language 189, user type 219,
     * user 249, secret key 279. Screen order therefore differs from field order, and a new row
     * must shift later rows by hand.
     */
    public void initUIContentLayout() {
        this.setBounds(new Rectangle(10, 10, 380, 350));
        this.setLayout(null);
        contServiceURL.setBounds(new Rectangle(15, 9, 350, 19));
        this.add(contServiceURL, null);
        contTenantId.setBounds(new Rectangle(15, 69, 350, 19));
        this.add(contTenantId, null);
        contAccountId.setBounds(new Rectangle(15, 99, 350, 19));
        this.add(contAccountId, null);
        contLanguage.setBounds(new Rectangle(15, 189, 350, 19));
        this.add(contLanguage, null);
        contAppId.setBounds(new Rectangle(15, 129, 350, 19));
        this.add(contAppId, null);
        contAppSecuret.setBounds(new Rectangle(15, 159, 350, 19));
        this.add(contAppSecuret, null);
        contUserType.setBounds(new Rectangle(15, 219, 350, 19));
        this.add(contUserType, null);
        contUser.setBounds(new Rectangle(15, 249, 350, 19));
        this.add(contUser, null);
        kDLabel1.setBounds(new Rectangle(15, 39, 322, 19));
        this.add(kDLabel1, null);
        kDLabelContainer1.setBounds(new Rectangle(15, 279, 350, 19));
        this.add(kDLabelContainer1, null);
        // Editors are attached to their containers only after all containers are placed; each
        // container shows exactly one editor.
        contServiceURL.setBoundEditor(txtServiceURL);
        contTenantId.setBoundEditor(txtTenantId);
        contAccountId.setBoundEditor(txtAccountId);
        contLanguage.setBoundEditor(comboLanguage);
        contAppId.setBoundEditor(txtAppId);
        contAppSecuret.setBoundEditor(txtAppSecuret);
        contUserType.setBoundEditor(comboUserType);
        contUser.setBoundEditor(txtUser);
        kDLabelContainer1.setBoundEditor(txtSecretKey);

    }
	/**
	 * Builds the menus in display order; items hidden in jbInit are still added so they keep their
	 * positions.
	 */
	public void initUIMenuBarLayout() 
	{
		menuBar.add(menuFile);
		menuBar.add(menuEdit);
		menuBar.add(MenuService);
		menuBar.add(menuView);
		menuBar.add(menuBiz);
		menuBar.add(menuTool);

		menuBar.add(menuHelp);

		menuFile.add(menuItemAddNew);
		menuFile.add(kDSeparator1);
		menuFile.add(menuItemCloudFeed);
		menuFile.add(menuItemSave);
		menuFile.add(menuItemCloudScreen);
		menuFile.add(menuItemSubmit);
		menuFile.add(menuItemCloudShare);
		menuFile.add(menuSubmitOption);
		menuFile.add(kdSeparatorFWFile1);
		menuFile.add(rMenuItemSubmit);
		menuFile.add(rMenuItemSubmitAndAddNew);
		menuFile.add(rMenuItemSubmitAndPrint);
		menuFile.add(separatorFile1);
		menuFile.add(MenuItemAttachment);
		menuFile.add(kDSeparator2);
		menuFile.add(menuItemPageSetup);
		menuFile.add(menuItemPrint);
		menuFile.add(menuItemPrintPreview);
		menuFile.add(kDSeparator3);
		menuFile.add(menuItemExitCurrent);

		menuSubmitOption.add(chkMenuItemSubmitAndAddNew);
		menuSubmitOption.add(chkMenuItemSubmitAndPrint);
		
		menuEdit.add(menuItemCopy);
		menuEdit.add(menuItemEdit);
		menuEdit.add(menuItemRemove);
		menuEdit.add(kDSeparator4);
		menuEdit.add(menuItemReset);
		
		MenuService.add(MenuItemKnowStore);
		MenuService.add(MenuItemAnwser);
		MenuService.add(SepratorService);
		MenuService.add(MenuItemRemoteAssist);

		menuView.add(menuItemFirst);
		menuView.add(menuItemPre);
		menuView.add(menuItemNext);
		menuView.add(menuItemLast);
		menuBiz.add(menuItemCancelCancel);
		menuBiz.add(menuItemCancel);

		menuTool.add(menuItemMsgFormat);
		menuTool.add(menuItemSendMessage);
		menuTool.add(menuItemCalculator);
		menuTool.add(menuItemToolBarCustom);
		menuHelp.add(menuItemHelp);
		menuHelp.add(kDSeparator12);
		menuHelp.add(menuItemRegPro);
		menuHelp.add(menuItemPersonalSite);
		menuHelp.add(helpseparatorDiv);
		menuHelp.add(menuitemProductval);
		menuHelp.add(kDSeparatorProduct);
		menuHelp.add(menuItemAbout);
	}

	/**
	 * Toolbar buttons are added in display order; btnCloud, btnXunTong, btnReset and btnPageSetup
	 * are added but were hidden in jbInit.
	 */
	public void initUIToolBarLayout() 
	{
		toolBar.add(btnAddNew);
		toolBar.add(btnCloud);
		toolBar.add(btnEdit);
		toolBar.add(btnXunTong);
		toolBar.add(btnReset);
		toolBar.add(kDSeparatorCloud);
		toolBar.add(btnSave);
		toolBar.add(btnSubmit);
		toolBar.add(btnCopy);
		toolBar.add(btnRemove);
		toolBar.add(btnAttachment);
		toolBar.add(separatorFW1);
		toolBar.add(btnPageSetup);
		toolBar.add(btnPrint);
		toolBar.add(btnPrintPreview);
		toolBar.add(separatorFW2);
		toolBar.add(btnFirst);
		toolBar.add(btnPre);
		toolBar.add(btnNext);
		toolBar.add(btnLast);
		toolBar.add(separatorFW3);
		toolBar.add(btnCancelCancel);
		toolBar.add(btnCancel);
	}

    /**
     * Text fields bind their text property and combos their selectedItem. The nine property names
     * here must stay in step with registerValidator and getSelectors when a field is added or
     * renamed.
     */
    private void registerBindings(){
    	dataBinder.registerBinding("serviceURL", String.class, this.txtServiceURL, "text");
		dataBinder.registerBinding("tenantId", String.class, this.txtTenantId, "text");
		dataBinder.registerBinding("accountId", String.class, this.txtAccountId, "text");
		dataBinder.registerBinding("language", com.dornemex.eas.tm.td.directdeclare.LanguageEnum.class, this.comboLanguage, "selectedItem");
		dataBinder.registerBinding("appId", String.class, this.txtAppId, "text");
		dataBinder.registerBinding("appSecuret", String.class, this.txtAppSecuret, "text");
		dataBinder.registerBinding("userType", com.dornemex.eas.tm.td.directdeclare.UserTypeEnum.class, this.comboUserType, "selectedItem");
		dataBinder.registerBinding("user", String.class, this.txtUser, "text");
		dataBinder.registerBinding("secretKey", String.class, this.txtSecretKey, "text");		
    }
	//Regiester UI State
	private void registerUIState(){    
	}
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.td.directdeclare.app.TeServiceEditUIHandler";
	}
	/**
	 * When the superclass returns a postman, it gets a RequestContext naming the handler class
	 * from getUIHandlerClassName; a null result is returned unchanged.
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
	public boolean isPrepareInit() {
	    return false;
	}
    protected void initUIP() {
        super.initUIP();
    }

    /**
     * The object goes to the superclass first and is then cast. An object that is not a
     * TeServiceInfo throws ClassCastException only after super already holds it.
     */
    public void setDataObject(IObjectValue dataObject) {
    	IObjectValue ov = dataObject;
    	super.setDataObject(ov);
		this.editData = (TeServiceInfo)ov;
    }

    /**
     * Delegates entirely to dataBinder, which uses the bindings from registerBindings.
     */
    public void loadFields() {
		dataBinder.loadFields();
	}

    /**
     * Same delegation as loadFields, in the other direction between controls and object.
     */
    public void storeFields()
    {
	    dataBinder.storeFields();
    }

	/**
	 * The custom validator is installed first, then all nine bound properties are registered
	 * against the Save action.
	 */
	protected void registerValidator()
	{

		getValidateHelper().setCustomValidator(getValidator());
		    	    getValidateHelper().registerBindProperty("serviceURL", "Save");    	    getValidateHelper().registerBindProperty("tenantId", "Save");    	    getValidateHelper().registerBindProperty("accountId", "Save");    	    getValidateHelper().registerBindProperty("language", "Save");    	    getValidateHelper().registerBindProperty("appId", "Save");    	    getValidateHelper().registerBindProperty("appSecuret", "Save");    	    getValidateHelper().registerBindProperty("userType", "Save");    	    getValidateHelper().registerBindProperty("user", "Save");    	    getValidateHelper().registerBindProperty("secretKey", "Save");    		
		
	}

	/**
	 * Only super.setOprtState has an effect; the ADDNEW, EDIT and VIEW branches hold no
	 * statements.
	 */
	public void setOprtState(String oprtType)
	{
		super.setOprtState(oprtType);
		if ("ADDNEW".equals(oprtState))
		{
		}
		else if ("EDIT".equals(oprtState))
		{
		}
		else if ("VIEW".equals(oprtState))
		{
		}
	}
	/**
	 * Builds a new collection on each call with the same nine property names as the bindings, so a
	 * subclass can add to the result without changing other callers' copies.
	 */
	public SelectorItemCollection getSelectors()
	{
			SelectorItemCollection sic = new SelectorItemCollection();

        String selectorAll = System.getProperty("selector.all");
        if (StringUtils.isEmpty(selectorAll))
        {
            selectorAll = "true";
        }
		        sic.add(new SelectorItemInfo("serviceURL"));    
		        sic.add(new SelectorItemInfo("tenantId"));    
		        sic.add(new SelectorItemInfo("accountId"));    
		        sic.add(new SelectorItemInfo("language"));    
		        sic.add(new SelectorItemInfo("appId"));    
		        sic.add(new SelectorItemInfo("appSecuret"));    
		        sic.add(new SelectorItemInfo("userType"));    
		        sic.add(new SelectorItemInfo("user"));    
		        sic.add(new SelectorItemInfo("secretKey"));    
        return sic;
        
	}
	/**
	 * The key is this form's package name plus "TeServiceEditUI".
	 */
	public com.dornemex.bos.metadata.IMetaDataPK getMetaDataPK() {
    	return new com.dornemex.bos.metadata.MetaDataPK("com.dornemex.eas.tm.td.directdeclare.client", "TeServiceEditUI");
    }




}
