/*
 * An abstract Swing edit screen for a tax draft record, built on the inherited draft editor. It
 * hides most save, print, navigation, cloud and reset controls, places each labeled field at a
 * fixed pixel position, and sets the order of the menus and the toolbar. The constructor runs
 * jbInit and then initUIP. A record comes in through setDataObject, which keeps it in editData,
 * and loadFields and storeFields move values through the inherited dataBinder. prepareInit tags
 * the client request with the handler class name, and registerValidator ties twenty bound
 * properties to the Save action.
 */
package com.dornemex.eas.tm.td.vat.client;

import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;

import java.awt.Rectangle;

import org.apache.log4j.Logger;

/**
 * Declared abstract, so it is shown through a concrete subclass. Every control it touches
 * (buttons, menu items, containers, editors) is inherited from TaxDraftEditUI and is only arranged
 * or toggled here.
 */
public abstract class AbstractTaxDeclareVatTaxDraftEditUI extends com.dornemex.eas.tm.td.client.TaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxDeclareVatTaxDraftEditUI.class);
    /**
     * Typed view of the current record, assigned only in setDataObject, so it stays null until a
     * data object has been set.
     */
    protected TaxDraftRecordInfo editData = null;
    /**
     * The order matters: super() creates the inherited controls that jbInit toggles,
     * defaultObjectName is set before any binding work, and initUIP runs last, once the controls
     * are configured.
     */
    public AbstractTaxDeclareVatTaxDraftEditUI() throws Exception
    {
        super();
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }
    private void jbInit() throws Exception
    {
    	// The resource helper must be created before setUITitle, because the title is read from it
    	// under the key "this.title".
    	this.resHelper = new ResourceBundleHelper(AbstractTaxDeclareVatTaxDraftEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The buttons and menu items hidden from here down are still added to the toolbar and
        // menus later, so hiding them removes them from view while keeping their place in the
        // layout order.
        this.btnPageSetup.setVisible(false);
        this.btnCloud.setVisible(false);
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
        this.menuItemPageSetup.setVisible(false);
        this.menuItemCloudFeed.setVisible(false);
        // Some items, such as this one, the separator and the submit, reset and reset-menu items,
        // are both disabled and hidden rather than just hidden.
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
        this.kDLabelContainer10.setEnabled(false);
        // Unlike the controls around it, the building-taxes group container is explicitly made
        // visible.
        this.contBuildingTaxesGroup.setVisible(true);
        // The status selector and the tax type prompt are disabled, so users cannot edit these two
        // fields on this screen.
        selectStates.setEnabled(false);
        this.prmtTaxType.setEnabled(false);
        this.btnComfire.setVisible(false);
        // At this level both registration methods have empty bodies, so these calls change nothing
        // unless a subclass overrides them.
        this.registerBindings();
        this.registerUIState();
    }
    /**
     * Copies the superclass toolbars into a new array of the same length. If super returns null,
     * the result is an empty array of length 0, not null.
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
     * A null layout means every component keeps the absolute rectangle given here inside a 660 by
     * 400 panel. Fields sit in two columns starting near x=10 and x=345, each 310 wide and 19
     * high, with rows about 24 pixels apart. The draft-record-type and relate-account containers
     * share the rectangle (10,127), and the relate-next-account and relate-draft-record containers
     * share (345,147).
     */
    public void initUIContentLayout()
    {   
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
        // The description area gets the only multi-line slot, 644 by 125 starting at y=260, so its
        // bottom edge is at 260+125=385, inside the 400-pixel panel height.
        kDScrollPane1.setBounds(new Rectangle(10, 260, 644, 125));
        this.add(kDScrollPane1, null);
        prmtRelateDraftRecordContainer.setBounds(new Rectangle(345, 147, 310, 19));
        this.add(prmtRelateDraftRecordContainer, null);
        // Each label container is paired with the editor it displays. Repositioning a field means
        // moving its container, not the editor.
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
        // The description text component goes into the scroll pane's viewport rather than into a
        // label container, so it scrolls when the text is longer than 125 pixels.
        kDScrollPane1.getViewport().add(discription, null);
        prmtRelateDraftRecordContainer.setBoundEditor(prmtRelateDraftRecord);
    }
    /**
     * The menus are added in this order, which is the order they appear on the bar. The order of
     * the items inside each menu likewise sets how they appear.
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

        // The two check items form a submenu that is placed under the File menu through
        // menuSubmitOption.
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
     * Buttons appear in the toolbar in the order they are added here, including those that jbInit
     * hid.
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
    private void registerBindings(){}
    private void registerUIState(){}
    /**
     * Fully qualified name of the server-side handler class. prepareInit puts it into the request
     * context.
     */
    public String getUIHandlerClassName () {
        return "com.dornemex.eas.tm.td.vat.app.TaxDeclareVatTaxDraftEditUIHandler";
    }
    /**
     * When the superclass returns a postman, a new RequestContext carrying the handler class name
     * is attached to it. A null postman is returned unchanged and no context is created.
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
     * Always returns false at this level.
     */
    public boolean isPrepareInit() {
    	return false;
    }
    protected void initUIP()
    {
        super.initUIP();
    }
    /**
     * The superclass receives the object first, and only then is it cast. A value that is not a
     * TaxDraftRecordInfo throws ClassCastException after super has already stored it, while null
     * passes the cast and leaves editData null.
     */
    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
        editData = (TaxDraftRecordInfo)ov;
    }
    /**
     * Copies values from the bound record into the editors. This relies on dataBinder already
     * being set up by the superclass.
     */
    public void loadFields() {
        dataBinder.loadFields();
    }
    /**
     * The reverse of loadFields: copies the editor values back into the bound record before a
     * save.
     */
    public void storeFields(){
        dataBinder.storeFields();
    }
    /**
     * The custom validator is installed first, then each of the twenty properties is registered
     * against the "Save" action. A field left out of this list is not included in the Save check.
     */
    protected void registerValidator()
    {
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
    /**
     * All behaviour comes from the superclass call. The state comparison that follows has an empty
     * body, so it changes nothing.
     */
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
        if("ADDNEW".equals(oprtState)||"EDIT".equals(oprtState)||"VIEW".equals(oprtState)){
        }
    }
    /**
     * Always returns a new, empty SelectorItemCollection. The selector.all system property is read
     * and defaulted to "true", but nothing from it is added to the result.
     */
    public com.dornemex.bos.metadata.entity.SelectorItemCollection getSelectors(){
        com.dornemex.bos.metadata.entity.SelectorItemCollection sic = new com.dornemex.bos.metadata.entity.SelectorItemCollection();
        String selectorAll = System.getProperty("selector.all");
        if (StringUtils.isEmpty(selectorAll)) {
            selectorAll = "true";
        }
    return sic;
    }      
    /**
     * Metadata key made from the package name and the UI name TaxDeclareVatTaxDraftEditUI. It does
     * not use this abstract class's own name.
     */
    public IMetaDataPK getMetaDataPK()
    {
    	return new MetaDataPK("com.dornemex.eas.tm.td.vat.client", "TaxDeclareVatTaxDraftEditUI");
    }
}
