/*
 * Builds the Swing edit form for a TaxReportTemplateInfo record. The constructor calls the parent,
 * names the bound object "editData", then runs jbInit and initUIP in that order. jbInit hides or
 * disables actions and audit fields, and marks the required inputs. The three layout methods place
 * the field containers at fixed pixel positions and fill the menu bar and toolbar. setDataObject
 * keeps a typed reference to the record. loadFields and storeFields pass data through dataBinder,
 * and registerValidator ties each bound property to the "Save" action.
 */
package com.dornemex.eas.tm.td.structure.template.account.client;

import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;

import java.awt.Rectangle;

import org.apache.log4j.Logger;

public abstract class AbstractAccountTemplateEditUI extends com.dornemex.eas.tm.td.structure.client.TaxReportTemplateEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAccountTemplateEditUI.class);
    /**
     * Stays null until setDataObject runs, then refers to the same object given to the parent,
     * cast to TaxReportTemplateInfo.
     */
    protected TaxReportTemplateInfo editData = null;
    @SuppressWarnings("unchecked")
    public AbstractAccountTemplateEditUI() throws Exception
    {
        super();
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }
    private void jbInit() throws Exception
    {
        // Reads texts from a bundle named after this class; the window title comes from the key
        // "this.title".
        this.resHelper = new ResourceBundleHelper(AbstractAccountTemplateEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        ////////////------其它初始化------/////////////////////////////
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
        this.btnSave.setEnabled(false);
        this.btnSave.setVisible(false);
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
        this.btnReset.setEnabled(false);
        this.btnReset.setVisible(false);
        this.menuItemReset.setEnabled(false);
        this.menuItemReset.setVisible(false);
        // The audit and status fields (creator, times, control unit, scheduled flag and state)
        // cannot be edited in this form.
        this.contLastUpdateTime.setEnabled(false);
        this.cbIsScheduled.setEnabled(false);
        this.prmtCreator.setEnabled(false);
        this.pkCreateTime.setEnabled(false);
        this.prmtLastUpdateUser.setEnabled(false);
        this.pkLastUpdateTime.setEnabled(false);
        this.prmtCU.setEnabled(false);
        // Required marks are set on name, number, tax type and account config; the other editors
        // are not marked as required.
        this.txtName.setRequired(true);
        this.txtNumber.setRequired(true);
        this.prmtTaxType.setRequired(true);
        this.prmtAccountConfig.setRequired(true);
        this.comboState.setEnabled(false);
        // Limits the description to 1024 characters.
        txtDescription.setMaxLength(1024);
        registerBindings();
        registerUIState();
    }
    /**
     * Copies the parent's toolbars into a new array; if the parent returns null, the result is an
     * empty array and not null.
     */
    public KDToolBar[] getUIMultiToolBar(){
        java.util.List list = new java.util.ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(java.util.Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }
    public void initUIContentLayout()
    {
        // Uses absolute positioning with the layout set to null, so every bound is in pixels: a
        // left column at x 13 and a right column at x 307, each 270 wide and 19 high. Number and
        // name rows span nearly the whole 590-pixel width.
        this.setBounds(new Rectangle(10, 10, 590, 345));
        this.setLayout(null);
        contCreator.setBounds(new Rectangle(13, 284, 270, 19));
        this.add(contCreator, null);
        contCreateTime.setBounds(new Rectangle(13, 308, 270, 19));
        this.add(contCreateTime, null);
        contLastUpdateUser.setBounds(new Rectangle(307, 284, 270, 19));
        this.add(contLastUpdateUser, null);
        contLastUpdateTime.setBounds(new Rectangle(307, 308, 270, 19));
        this.add(contLastUpdateTime, null);
        contCU.setBounds(new Rectangle(307, 75, 270, 19));
        this.add(contCU, null);
        contName.setBounds(new Rectangle(13, 29, 562, 19));
        this.add(contName, null);
        contNumber.setBounds(new Rectangle(13, 6, 563, 19));
        this.add(contNumber, null);
        contTaxType.setBounds(new Rectangle(13, 52, 270, 19));
        this.add(contTaxType, null);
        contRecordType.setBounds(new Rectangle(307, 52, 270, 19));
        this.add(contRecordType, null);
        contSubPeriodType.setBounds(new Rectangle(13, 75, 270, 19));
        this.add(contSubPeriodType, null);
        contAccountConfig.setBounds(new Rectangle(13, 123, 270, 19));
        this.add(contAccountConfig, null);
        contBillRange.setBounds(new Rectangle(13, 99, 270, 19));
        this.add(contBillRange, null);
        contState.setBounds(new Rectangle(307, 99, 270, 19));
        this.add(contState, null);
        kDLabel1.setBounds(new Rectangle(13, 149, 100, 19));
        this.add(kDLabel1, null);
        // The description area is 566 by 100 pixels; the text field is placed in its viewport at
        // the end of this method.
        kDScrollPane1.setBounds(new Rectangle(13, 169, 566, 100));
        this.add(kDScrollPane1, null);
        cbIsScheduled.setBounds(new Rectangle(305, 123, 140, 19));
        this.add(cbIsScheduled, null);
        //contCreator
        contCreator.setBoundEditor(prmtCreator);
        //contCreateTime
        contCreateTime.setBoundEditor(pkCreateTime);
        //contLastUpdateUser
        contLastUpdateUser.setBoundEditor(prmtLastUpdateUser);
        //contLastUpdateTime
        contLastUpdateTime.setBoundEditor(pkLastUpdateTime);
        //contCU
        contCU.setBoundEditor(prmtCU);
        //contName
        contName.setBoundEditor(txtName);
        //contNumber
        contNumber.setBoundEditor(txtNumber);
        //contTaxType
        contTaxType.setBoundEditor(prmtTaxType);
        //contRecordType
        contRecordType.setBoundEditor(comboRecordType);
        //contSubPeriodType
        contSubPeriodType.setBoundEditor(comboSubPeriodType);
        //contAccountConfig
        contAccountConfig.setBoundEditor(prmtAccountConfig);
        //contBillRange
        contBillRange.setBoundEditor(prmtBillRange);
        //contState
        contState.setBoundEditor(comboState);
        //kDScrollPane1
        kDScrollPane1.getViewport().add(txtDescription, null);
    }
    /**
     * Adds the top-level menus in display order, then fills each one.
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
        //menuFile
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
        //menuSubmitOption
        menuSubmitOption.add(chkMenuItemSubmitAndAddNew);
        menuSubmitOption.add(chkMenuItemSubmitAndPrint);
        //menuEdit
        menuEdit.add(menuItemCopy);
        menuEdit.add(menuItemEdit);
        menuEdit.add(menuItemRemove);
        menuEdit.add(kDSeparator4);
        menuEdit.add(menuItemReset);
        //MenuService
        MenuService.add(MenuItemKnowStore);
        MenuService.add(MenuItemAnwser);
        MenuService.add(SepratorService);
        MenuService.add(MenuItemRemoteAssist);
        //menuView
        menuView.add(menuItemFirst);
        menuView.add(menuItemPre);
        menuView.add(menuItemNext);
        menuView.add(menuItemLast);
        //menuBiz
        menuBiz.add(menuItemCancelCancel);
        menuBiz.add(menuItemCancel);
        //menuTool
        menuTool.add(menuItemMsgFormat);
        menuTool.add(menuItemSendMessage);
        menuTool.add(menuItemCalculator);
        menuTool.add(menuItemToolBarCustom);
        //menuHelp
        menuHelp.add(menuItemHelp);
        menuHelp.add(kDSeparator12);
        menuHelp.add(menuItemRegPro);
        menuHelp.add(menuItemPersonalSite);
        menuHelp.add(helpseparatorDiv);
        menuHelp.add(menuitemProductval);
        menuHelp.add(kDSeparatorProduct);
        menuHelp.add(menuItemAbout);
    }
    public void initUIToolBarLayout()
    {
        // Toolbar buttons appear in the order added, including those hidden in jbInit.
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
        this.toolBar.add(btnCancelCancel);
        this.toolBar.add(btnCancel);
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
    }
    private void registerBindings(){
    }
    private void registerUIState(){
    }
    /**
     * prepareInit places this class name in the request context it builds.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.structure.template.account.app.AccountTemplateEditUIHandler";
    }
    /**
     * When the parent returns a postman, it gets a new RequestContext naming the handler class; a
     * null from the parent is returned as is.
     */
    public com.dornemex.bos.ui.util.IUIActionPostman prepareInit()
    {
        com.dornemex.bos.ui.util.IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null)
        {
        	RequestContext  request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }
    public boolean isPrepareInit()
    {
        return false;
    }
    protected void initUIP()
    {
        super.initUIP();
    }
    /**
     * Passes the object to the parent first, then keeps a typed copy of the reference; any object
     * that is not a TaxReportTemplateInfo makes the cast throw ClassCastException.
     */
    public void setDataObject(IObjectValue dataObject)
    {
    	IObjectValue ov = dataObject;
        super.setDataObject(ov);
        editData = (TaxReportTemplateInfo)ov;
    }
    /**
     * Moves values from the bound object into the editors through dataBinder; storeFields copies
     * them back the other way.
     */
    public void loadFields()
    {
                dataBinder.loadFields();
    }
    public void storeFields()
    {
        dataBinder.storeFields();
    }
    /**
     * Sets the custom validator, then registers 15 bound properties under the "Save" action,
     * including read-only audit fields such as creator and createTime.
     */
    protected void registerValidator() {
        getValidateHelper().setCustomValidator(getValidator());
        getValidateHelper().registerBindProperty("isScheduled", "Save");    
        getValidateHelper().registerBindProperty("creator", "Save");    
        getValidateHelper().registerBindProperty("createTime", "Save");    
        getValidateHelper().registerBindProperty("lastUpdateUser", "Save");    
        getValidateHelper().registerBindProperty("lastUpdateTime", "Save");    
        getValidateHelper().registerBindProperty("CU", "Save");    
        getValidateHelper().registerBindProperty("name", "Save");    
        getValidateHelper().registerBindProperty("number", "Save");    
        getValidateHelper().registerBindProperty("taxType", "Save");    
        getValidateHelper().registerBindProperty("recordType", "Save");    
        getValidateHelper().registerBindProperty("subPeriodType", "Save");    
        getValidateHelper().registerBindProperty("accountConfig", "Save");    
        getValidateHelper().registerBindProperty("billRange", "Save");    
        getValidateHelper().registerBindProperty("state", "Save");    
        getValidateHelper().registerBindProperty("description", "Save");    		
    }
	/**
	 * Passes the new state to the parent, which sets oprtState before the check below reads it.
	 */
	public void setOprtState(String oprtType) {
		super.setOprtState(oprtType);
        if ("ADDNEW".equals(this.oprtState)||"EDIT".equals(this.oprtState)||"VIEW".equals(this.oprtState))
        {
        }
	}
	/**
	 * Returns a new SelectorItemCollection with no items added.
	 */
	public com.dornemex.bos.metadata.entity.SelectorItemCollection getSelectors()
    {
        com.dornemex.bos.metadata.entity.SelectorItemCollection sic = new com.dornemex.bos.metadata.entity.SelectorItemCollection();
        String selectorAll = System.getProperty("selector.all");
        if (StringUtils.isEmpty(selectorAll)) {
            selectorAll = "true";
        }
		return sic;
    }
    /**
     * Identifies this form's metadata by package and the name "AccountTemplateEditUI".
     */
    public IMetaDataPK getMetaDataPK()
    {
    	return new MetaDataPK("com.dornemex.eas.tm.td.structure.template.account.client", "AccountTemplateEditUI");
    }

}
