/*
 * An abstract Swing edit form for a TaxDraftRecordInfo, built on TaxDraftEditUI, that reuses the
 * inherited widgets and actions but hides or disables many of them. The constructor sets the
 * default object name, then jbInit loads the title and switches controls off, then initUIP runs.
 * initUIContentLayout places the field containers at fixed pixel coordinates and binds one editor
 * to each. The menu and toolbar methods fill the inherited bars. setDataObject keeps the typed
 * editData field in step with the framework's data object, registerValidator lists the bound
 * properties checked on Save, and prepareInit tags the client postman with the server handler
 * class returned by getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.taxes.ot.client;

import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;

import java.awt.Rectangle;

import org.apache.log4j.Logger;

/**
 * Abstract, so a subclass is what gets created; every widget, menu and button it touches is
 * inherited from its superclass chain, since none is declared here.
 */
public abstract class AbstractOtDraftItemTaxDraftEditUI extends com.dornemex.eas.tm.td.client.TaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractOtDraftItemTaxDraftEditUI.class);
    /**
     * Typed view of the current data object; it stays null until setDataObject runs and is
     * replaced on every later call.
     */
    protected TaxDraftRecordInfo editData = null;
    /**
     * output class constructor
     */
    public AbstractOtDraftItemTaxDraftEditUI() throws Exception
    {
        super();
        // The string matches the name of the editData field declared above; keep the two in step
        // if either is renamed.
        this.defaultObjectName = "editData";
        // jbInit must run before initUIP so that initUIP starts from the title already loaded and
        // the controls already hidden or disabled.
        jbInit();
        this.initUIP();
    }

    private void jbInit() throws Exception {
        // The bundle is looked up by this abstract class's full name, so the "this.title" key must
        // exist in the resource named after it, not after a subclass.
        this.resHelper = new ResourceBundleHelper(AbstractOtDraftItemTaxDraftEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Hides the page setup, cloud, save, cancel, record navigation, print, attachment and
        // submit-variant controls. The menu and toolbar methods below still add them, so they stay
        // present but unseen.
        this.btnPageSetup.setVisible(false);
        this.btnCloud.setVisible(false);
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
        this.menuItemPageSetup.setVisible(false);
        this.menuItemCloudFeed.setVisible(false);
        // This item is both disabled and hidden, so it stays inert even if later code makes it
        // visible again.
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
        // kDLabelContainer10 holds prmtTaxType (bound in initUIContentLayout). The container, that
        // editor and the status selector are all disabled, so the user cannot change tax type or
        // status here.
        this.kDLabelContainer10.setEnabled(false);
        this.selectStates.setEnabled(false);
        this.prmtTaxType.setEnabled(false);
        // btnComfire is added to the toolbar in initUIToolBarLayout but starts hidden.
        this.btnComfire.setVisible(false);
        // Both methods have empty bodies, so these calls add no bindings or UI-state rules.
        this.registerBindings();
        this.registerUIState();
    }
    /**
     * Copies the superclass's toolbars into a fresh array and adds none of its own. When the
     * superclass returns null, the result is an empty array rather than null.
     */
    public KDToolBar[] getUIMultiToolBar()
    {
        java.util.List list = new java.util.ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();

        if (bars != null)
        {
            list.addAll(java.util.Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }



    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
        // Absolute layout (null layout manager) in a 660 by 400 panel. Most field containers are
        // 310 by 19, with the left column near x=10 and the right column near x=345, so moving one
        // field means editing its rectangle by hand.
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
        // Has exactly the same bounds (10, 127, 310, 19) as prmtRelateAccountContainer below, so
        // the two occupy one slot.
        selectDraftRecordTypeContainer.setBounds(new Rectangle(10, 127, 310, 19));
        this.add(selectDraftRecordTypeContainer, null);
        kDLabelContainer10.setBounds(new Rectangle(9, 152, 310, 19));
        this.add(kDLabelContainer10, null);
        prmtRelateAccountContainer.setBounds(new Rectangle(10, 127, 310, 19));
        this.add(prmtRelateAccountContainer, null);
        // Shares its bounds (345, 147, 310, 19) with prmtRelateDraftRecordContainer added at the
        // end of this method.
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
        // A label only 100 wide sits at y=229, just above the description scroll pane at y=260.
        kDLabel1.setBounds(new Rectangle(9, 229, 100, 19));
        this.add(kDLabel1, null);
        // The description area goes into this 644 by 125 scroll pane's viewport instead of through
        // setBoundEditor like the other fields.
        kDScrollPane1.setBounds(new Rectangle(10, 260, 644, 125));
        this.add(kDScrollPane1, null);
        prmtRelateDraftRecordContainer.setBounds(new Rectangle(345, 147, 310, 19));
        this.add(prmtRelateDraftRecordContainer, null);
        //subPeriodType
        kDLabelContainer1.setBoundEditor(subPeriodType);
        //number
        kDLabelContainer6.setBoundEditor(number);
        //name
        kDLabelContainer7.setBoundEditor(name);
        //companyOrgUnit
        kDLabelContainer8.setBoundEditor(prmtCompanyOrgUnit);
        //startDate
        kDLabelContainer9.setBoundEditor(startDate);
        //endDate
        kDLabelContainer11.setBoundEditor(endDate);
        //selectStates
        kDLabelContainer12.setBoundEditor(selectStates);
        //prmtPeriod
        kDLabelContainer2.setBoundEditor(prmtPeriod);
        //selectDraftRecordType
        selectDraftRecordTypeContainer.setBoundEditor(selectDraftRecordType);
        //prmtTaxType
        kDLabelContainer10.setBoundEditor(prmtTaxType);
        //prmtRelateAccount
        prmtRelateAccountContainer.setBoundEditor(prmtRelateAccount);
        //prmtRelateNextAccount
        prmtRelateNextAccountContainer.setBoundEditor(prmtRelateNextAccount);
        //prmtOrgTree
        orgTreeContainer.setBoundEditor(prmtOrgTree);
        //prmtPeriodTo
        kDLabelContainer3.setBoundEditor(prmtPeriodTo);
        //prmtPeriodFrom
        kDLabelContainer4.setBoundEditor(prmtPeriodFrom);
        //prmtBillRange
        kDLabelContainer13.setBoundEditor(prmtBillRange);
        //prmtBuildingTaxesGroup
        contBuildingTaxesGroup.setBoundEditor(prmtBuildingTaxesGroup);
        //prmtTempletReport
        labelContainer.setBoundEditor(prmtTempletReport);
        //discription
        kDScrollPane1.getViewport().add(discription, null);
        //prmtRelateDraftRecord
        prmtRelateDraftRecordContainer.setBoundEditor(prmtRelateDraftRecord);

    }

    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // Menus appear on the bar left to right in the order they are added.
        this.menuBar.add(menuFile);
        this.menuBar.add(menuEdit);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuView);
        this.menuBar.add(menuBiz);
        this.menuBar.add(menuTool);
        this.menuBar.add(menuHelp);

        // Several of these file-menu items were hidden in jbInit; adding them here still puts them
        // in the menu, just not visibly.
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

        // The two checkbox items form the submenu reached through menuSubmitOption, which sits in
        // the file menu above.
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
        // Toolbar order follows the add order. Save, reset, navigation, print, attachment, cloud
        // and confirm buttons are added but were hidden in jbInit.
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

	private void registerBindings(){
	}
	private void registerUIState(){
	}


    /**
     * Fully qualified name of the server-side handler; prepareInit sends it in the request
     * context.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.taxes.ot.app.OtDraftItemTaxDraftEditUIHandler";
    }

    /**
     * Only when the superclass supplies a postman does this attach a new RequestContext naming the
     * handler class; a null postman is returned unchanged.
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


    /**
     * Returns false on every call, whatever prepareInit would set up.
     */
    public boolean isPrepareInit() {
    	return false;
    }

    /**
     * Adds nothing to the superclass setup; it exists so the constructor's call goes through this
     * class.
     */
    protected void initUIP() {
        super.initUIP();
    }




    /**
     * The superclass receives the object first, then it is cast. A value of another type throws
     * ClassCastException after the superclass has already stored it, while null passes the cast
     * and leaves editData null.
     */
    public void setDataObject(IObjectValue dataObject) {
    	IObjectValue ov = dataObject;
        super.setDataObject(ov);
        editData = (TaxDraftRecordInfo)ov;
    }

    /**
     * Both load and store delegate to the inherited dataBinder; this class adds no field-level
     * conversion.
     */
    public void loadFields() {
        dataBinder.loadFields();
    }

    public void storeFields()
    {
        dataBinder.storeFields();
    }

    protected void registerValidator()
    {
        // The custom validator is set before any property is registered. The 20 property names
        // that follow match the 20 editors bound in initUIContentLayout one for one, in the same
        // order, and each is checked for the "Save" action.
        getValidateHelper().setCustomValidator(getValidator());
        getValidateHelper().registerBindProperty("subPeriodType","Save");
        getValidateHelper().registerBindProperty("number","Save");
        getValidateHelper().registerBindProperty("name","Save");
        getValidateHelper().registerBindProperty("companyOrgUnit","Save");
        getValidateHelper().registerBindProperty("startDate","Save");
        getValidateHelper().registerBindProperty("endDate","Save");
        // Registered under "draftStatus", which lines up with the selectStates editor bound
        // seventh in the layout.
        getValidateHelper().registerBindProperty("draftStatus","Save");
        getValidateHelper().registerBindProperty("rptPeriod","Save");
        getValidateHelper().registerBindProperty("draftRecordType","Save");
        getValidateHelper().registerBindProperty("taxType","Save");
        getValidateHelper().registerBindProperty("relateAccount","Save");
        getValidateHelper().registerBindProperty("relateRecordAccount","Save");
        getValidateHelper().registerBindProperty("orgTree","Save");
        getValidateHelper().registerBindProperty("rptPeriodTo","Save");
        getValidateHelper().registerBindProperty("rptPeriodFrom","Save");
        getValidateHelper().registerBindProperty("billRange","Save");
        getValidateHelper().registerBindProperty("buildingTaxesGroup","Save");
        getValidateHelper().registerBindProperty("templetReport","Save");
        getValidateHelper().registerBindProperty("description","Save");
        getValidateHelper().registerBindProperty("relateRecord","Save");


    }
    /**
     * Every state, including ADDNEW, EDIT and VIEW, gets only the superclass behaviour, because
     * each branch is empty.
     */
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
        if ("ADDNEW".equals(this.oprtState)){
        } else if ("EDIT".equals(this.oprtState)){
        } else if ("VIEW".equals(this.oprtState)){
        }

    }
    /**
     * Builds a new SelectorItemCollection on each call and returns it without adding any selector,
     * so the caller always gets an empty collection.
     */
    public com.dornemex.bos.metadata.entity.SelectorItemCollection getSelectors() {
        com.dornemex.bos.metadata.entity.SelectorItemCollection sic = new com.dornemex.bos.metadata.entity.SelectorItemCollection();
        String selectorAll = System.getProperty("selector.all");
        if (StringUtils.isEmpty(selectorAll)) {
            selectorAll = "true";
        }
        return sic;
    }

    /**
     * The metadata name omits the "Abstract" prefix and pairs with the package of this client
     * class.
     */
    public com.dornemex.bos.metadata.IMetaDataPK getMetaDataPK() {
        return new com.dornemex.bos.metadata.MetaDataPK("com.dornemex.eas.tm.td.taxes.ot.client", "OtDraftItemTaxDraftEditUI");
    }




}
