/*
 * Base edit form for an account type record with number, name, tax item type and description
 * fields. The constructor runs jbInit, which creates the widgets, hides most framework buttons and
 * menus, and registers data bindings, and then runs initUIP. The framework's layout callbacks
 * place the widgets and build the menu bar and toolbar. The bindings move values between the
 * widgets and editData, which setDataObject sets. getSelectors picks which fields the record is
 * loaded with, and registerValidator ties the same four properties to the Save action.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;

import java.awt.Rectangle;
import java.util.Arrays;

import org.apache.log4j.Logger;

public abstract class AbstractAccountTypeEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAccountTypeEditUI.class);
    protected KDLabelContainer contName;
    protected KDLabelContainer contNumber;
    protected KDTextField txtDescription;
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer kdlabelcontainer2;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    protected KDBizPromptBox prmtTaxType;
    /**
     * Typed view of the bound data object; it stays null until setDataObject runs.
     */
    protected AccountTypeInfo editData = null;
    public AbstractAccountTypeEditUI() throws Exception
    {
        super();
        // Tells the framework which field holds the edited object.
        this.defaultObjectName = "editData";
        // jbInit must run before initUIP, because it creates the widgets and bindings that later
        // steps use.
        jbInit();
        initUIP();
    }
    private void jbInit() throws Exception
    {
        // Resource keys such as "this.title" and "contName.boundLabelText" are looked up in a
        // bundle named after this class.
        this.resHelper = new ResourceBundleHelper(AbstractAccountTypeEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.contName = new KDLabelContainer();
        this.contNumber = new KDLabelContainer();
        this.txtDescription = new KDTextField();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kdlabelcontainer2 = new KDLabelContainer();
        this.txtName = new KDTextField();
        this.txtNumber = new KDTextField();
        this.prmtTaxType = new KDBizPromptBox();
        // Component names match the field names, so the framework can find each widget by name.
        this.contName.setName("contName");
        this.contNumber.setName("contNumber");
        this.txtDescription.setName("txtDescription");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kdlabelcontainer2.setName("kdlabelcontainer2");
        this.txtName.setName("txtName");
        this.txtNumber.setName("txtNumber");
        this.prmtTaxType.setName("prmtTaxType");
        // Hides or disables inherited buttons, menu items and separators, leaving an edit, submit
        // and remove form. The items are still added to the bars later but stay hidden.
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
        this.menuTool.setVisible(false);
        this.MenuService.setVisible(false);
        this.menuHelp.setVisible(false);
        this.btnAddNew.setVisible(false);
        this.btnSave.setVisible(false);
        this.btnCopy.setVisible(false);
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
        this.menuView.setVisible(false);
        this.btnAttachment.setVisible(false);
        this.rMenuItemSubmit.setVisible(false);
        this.rMenuItemSubmit.setEnabled(false);
        this.rMenuItemSubmitAndAddNew.setVisible(false);
        this.rMenuItemSubmitAndAddNew.setEnabled(false);
        this.rMenuItemSubmitAndPrint.setVisible(false);
        this.rMenuItemSubmitAndPrint.setEnabled(false);
        this.menuBiz.setVisible(false);
        this.btnReset.setEnabled(false);
        this.btnReset.setVisible(false);
        this.menuItemReset.setEnabled(false);
        this.menuItemReset.setVisible(false);
        this.contName.setBoundLabelText(resHelper.getString("contName.boundLabelText"));
        // Each label takes 100 pixels and the editor fills the rest of the 270-pixel container.
        this.contName.setBoundLabelLength(100);
        this.contName.setBoundLabelUnderline(true);
        this.contNumber.setBoundLabelText(resHelper.getString("contNumber.boundLabelText"));
        this.contNumber.setBoundLabelLength(100);
        this.contNumber.setBoundLabelUnderline(true);
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));
        this.kdlabelcontainer2.setBoundLabelText(resHelper.getString("kdlabelcontainer2.boundLabelText"));
        this.kdlabelcontainer2.setBoundLabelLength(100);
        // Input length limits: 255 characters for the name and 80 for the number.
        this.txtName.setMaxLength(255);
        this.txtNumber.setMaxLength(80);
		// The prompt box picks from TaxItemTypeQuery results. It shows the chosen item's name but
		// uses its number while editing and when committing typed text.
		this.prmtTaxType.setQueryInfo("com.dornemex.eas.tm.td.basedata.app.TaxItemTypeQuery");
		this.prmtTaxType.setDisplayFormat("$name$");
		this.prmtTaxType.setEditFormat("$number$");
		this.prmtTaxType.setCommitFormat("$number$");
        // Bindings are registered only after every widget exists, since each call takes a widget
        // reference.
        this.registerBindings();
        this.registerUIState();		
    }
    /**
     * Returns a copy of the parent's toolbars and adds none of its own. A null result from the
     * parent gives an empty array.
     */
    public KDToolBar[] getUIMultiToolBar(){
		java.util.List list = new java.util.ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(Arrays.asList(bars));
		}
		return (KDToolBar[]) list.toArray(new KDToolBar[list.size()]);
	}
    public void initUIContentLayout()
    {
        // The layout is null, so each widget keeps the absolute rectangle given here. The 300×220
        // form stacks rows: number at y 7, name at y 34, tax item type at y 66, a description
        // label at y 100, and a 75-pixel-tall text field at y 123.
        this.setBounds(new Rectangle(10, 10, 300, 220));
        this.setLayout(null);
        contName.setBounds(new Rectangle(16, 34, 270, 19));
        this.add(contName, null);
        contNumber.setBounds(new Rectangle(17, 7, 270, 19));
        this.add(contNumber, null);
        // The description field is added directly under its label row instead of being set as the
        // editor of kDLabelContainer1.
        txtDescription.setBounds(new Rectangle(16, 123, 270, 75));
        this.add(txtDescription, null);
        kDLabelContainer1.setBounds(new Rectangle(16, 100, 270, 19));
        this.add(kDLabelContainer1, null);
        kdlabelcontainer2.setBounds(new Rectangle(16, 66, 270, 19));
        this.add(kdlabelcontainer2, null);
        // Bound editors are attached after the containers are added, so each label shows with its
        // input.
        contName.setBoundEditor(txtName);
        contNumber.setBoundEditor(txtNumber);
        kdlabelcontainer2.setBoundEditor(prmtTaxType);
    }
    public void initUIMenuBarLayout()
    {
        // Builds the full standard menu structure, including items that jbInit hid, so visibility
        // and not absence controls what the user sees.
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
    public void initUIToolBarLayout()
    {
        // Toolbar order follows the standard edit form, and hidden buttons still take their slots.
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
     * Maps entity property paths to widget properties. Strings go to a text field's "text", and
     * taxTypeItem goes to the prompt box's "data" as a TaxItemTypeInfo. These names must match the
     * entries in getSelectors and registerValidator.
     */
    private void registerBindings(){
        dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("taxTypeItem", com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo.class, this.prmtTaxType, "data");
    }
	private void registerUIState(){
    }
    /**
     * The server-side handler class named here is sent with the init request in prepareInit.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.basedata.app.AccountTypeEditUIHandler";
    } 
    /**
     * Adds a request context naming the handler only when the parent returns a postman; otherwise
     * null is passed back unchanged.
     */
    public IUIActionPostman prepareInit() {
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext prepareInit = new RequestContext();
            prepareInit.setClassName(this.getUIHandlerClassName());
            clientHanlder.setRequestContext(prepareInit);
        }        
        return clientHanlder;
    }
    public boolean isPrepareInit() {
        // Returning false means the form does not ask for the prepared init round trip.
        return false;
    }
	protected void initUIP() {
        super.initUIP();
    }
    /**
     * Stores the object in the parent first, then keeps a typed reference. An object that is not
     * an AccountTypeInfo fails the cast with ClassCastException after the parent has already
     * accepted it.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov=dataObject;
        super.setDataObject(ov);
        this.editData = (AccountTypeInfo)ov;
    }
    public void loadFields(){
        // Copies values from the bound object into the widgets; storeFields copies them back.
        dataBinder.loadFields();
    }
    public void storeFields(){
        dataBinder.storeFields();
    }
    protected void registerValidator()
    {
        // Each of the four bound properties is checked when the Save action runs, alongside the
        // form's custom validator.
        getValidateHelper().setCustomValidator(getValidator());
        getValidateHelper().registerBindProperty("description", "Save");                
        getValidateHelper().registerBindProperty("name", "Save");                
        getValidateHelper().registerBindProperty("number", "Save");                
        getValidateHelper().registerBindProperty("taxTypeItem", "Save");                		
    }
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
		if ("ADDNEW".equals(this.oprtState) || "EDIT".equals(this.oprtState) || "VIEW".equals(this.oprtState)) {
		}
	}
	/**
	 * The field list used to load the record. When the system property selector.all is unset or
	 * empty it counts as "true", and the whole taxTypeItem is fetched. Any other value, such as
	 * -Dselector.all=false, fetches only its id, number and name. The comparison ignores case, so
	 * "TRUE" also selects every field.
	 */
	public SelectorItemCollection getSelectors(){
			SelectorItemCollection sic = new SelectorItemCollection();
        String selectorAll=System.getProperty("selector.all");
			if (StringUtils.isEmpty(selectorAll)) {
            selectorAll=(true+"");
				}
    	sic.add(new SelectorItemInfo("description"));
    	sic.add(new SelectorItemInfo("name"));
    	sic.add(new SelectorItemInfo("number"));
		if(selectorAll.equalsIgnoreCase((true + ""))){
        	sic.add(new SelectorItemInfo("taxTypeItem.*"));
		}else{
        	sic.add(new SelectorItemInfo("taxTypeItem.id"));
			sic.add(new SelectorItemInfo("taxTypeItem.number"));
        	sic.add(new SelectorItemInfo("taxTypeItem.name"));
		}
		return sic;
    }
    public IMetaDataPK getMetaDataPK() {
    	// Metadata key built from the client package and the concrete UI name, not this abstract
    	// class.
    	return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "AccountTypeEditUI");
    }
}
