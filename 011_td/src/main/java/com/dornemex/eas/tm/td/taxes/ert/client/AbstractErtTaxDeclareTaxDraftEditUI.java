/*
 * An abstract edit form for a tax draft record, built on TaxDraftEditUI. The constructor names the
 * edited object, then jbInit hides or disables many inherited buttons and menu items, makes the
 * building taxes group field required, and initUIP runs last. The layout methods place each
 * labelled field at fixed pixel positions and fill the menu bar and toolbar. setDataObject keeps
 * editData in step with the object handed to the superclass, while loadFields, storeFields and
 * registerValidator work through dataBinder and the validate helper. prepareInit attaches a
 * request context that names the server-side handler class.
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
import com.dornemex.eas.tm.td.client.TaxDraftEditUI;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractErtTaxDeclareTaxDraftEditUI extends TaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractErtTaxDeclareTaxDraftEditUI.class);
    /**
     * Typed view of the record being edited; null until setDataObject is called, after which it
     * points to the same object the superclass received.
     */
    protected TaxDraftRecordInfo editData = null;
    /**
     * output class constructor
     */
    public AbstractErtTaxDeclareTaxDraftEditUI() throws Exception
    {
        super();
        // The name given here matches the editData field that setDataObject fills.
        this.defaultObjectName = "editData";
        // jbInit must run before initUIP so that the control states and resource texts set in
        // jbInit are in place first.
        jbInit();
        initUIP();
    }
    private void jbInit() throws Exception
    {
        // The bundle must be created first, because the title and the building taxes group label
        // both read their strings from it; it is keyed by this class's fully qualified name.
        this.resHelper = new ResourceBundleHelper(AbstractErtTaxDeclareTaxDraftEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The hiding starts here: page setup, cloud, print, first/previous/next/last navigation,
        // save, cancel, attachment and reset are removed from view, so the remaining toolbar holds
        // mainly add, edit, submit, copy, remove and audit actions.
        this.btnPageSetup.setVisible(false);
        this.btnCloud.setVisible(false);
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
        this.menuItemPageSetup.setVisible(false);
        this.menuItemCloudFeed.setVisible(false);
        // Several items, such as this one, reset and the submit radio items, are disabled as well
        // as hidden, so their actions stay off even if something makes them visible again.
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
        // This container holds prmtTaxType, which is also disabled below, so the tax type can be
        // seen but not changed.
        this.kDLabelContainer10.setEnabled(false);
        this.contBuildingTaxesGroup.setBoundLabelText(resHelper.getString("contBuildingTaxesGroup.boundLabelText"));
        this.contBuildingTaxesGroup.setVisible(true);
        // selectStates shows the draft status and is read-only on this form.
        this.selectStates.setEnabled(false);
        this.prmtTaxType.setEnabled(false);
        // This lookup is bound inside contBuildingTaxesGroup, which is shown above with its
        // resource label, so a group must be chosen on this form.
        this.prmtBuildingTaxesGroup.setRequired(true);

        // btnComfire is still added to the toolbar in initUIToolBarLayout but stays hidden.
        this.btnComfire.setVisible(false);
        this.registerBindings();
        this.registerUIState();
    }

    /**
     * 获取当前界面中多个功能表及包含功能的ToolBar
     * @return ToolBar数组
     */
    public KDToolBar[] getUIMultiToolBar(){
        // Copies the superclass bars into a list; a null result from super gives an empty array,
        // and otherwise the same bars come back in the same order with none added.
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }

        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	}
    public void initUIContentLayout() {
        // With a null layout every child needs explicit bounds. The 660 by 400 form has two
        // columns, at x near 10 and x near 345, each field 310 wide and 19 high, with rows roughly
        // 24 pixels apart.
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
        // selectDraftRecordTypeContainer and prmtRelateAccountContainer share the rectangle at
        // (10, 127), and prmtRelateNextAccountContainer and prmtRelateDraftRecordContainer share
        // the one at (345, 147), so which field shows there depends on their visibility.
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
        // The 644-pixel-wide scroll pane spans both columns and holds the multi-line discription
        // control, added to its viewport further down.
        kDScrollPane1.setBounds(new Rectangle(10, 260, 644, 125));
        this.add(kDScrollPane1, null);
        prmtRelateDraftRecordContainer.setBounds(new Rectangle(345, 147, 310, 19));
        this.add(prmtRelateDraftRecordContainer, null);
        //kDLabelContainer1
        kDLabelContainer1.setBoundEditor(subPeriodType);
        //kDLabelContainer6
        kDLabelContainer6.setBoundEditor(number);
        //kDLabelContainer7
        kDLabelContainer7.setBoundEditor(name);
        //kDLabelContainer8
        kDLabelContainer8.setBoundEditor(prmtCompanyOrgUnit);
        //kDLabelContainer9
        kDLabelContainer9.setBoundEditor(startDate);
        //kDLabelContainer11
        kDLabelContainer11.setBoundEditor(endDate);
        //kDLabelContainer12
        kDLabelContainer12.setBoundEditor(selectStates);
        //kDLabelContainer2
        kDLabelContainer2.setBoundEditor(prmtPeriod);
        //selectDraftRecordTypeContainer
        selectDraftRecordTypeContainer.setBoundEditor(selectDraftRecordType);
        //kDLabelContainer10
        kDLabelContainer10.setBoundEditor(prmtTaxType);
        //prmtRelateAccountContainer
        prmtRelateAccountContainer.setBoundEditor(prmtRelateAccount);
        //prmtRelateNextAccountContainer
        prmtRelateNextAccountContainer.setBoundEditor(prmtRelateNextAccount);
        //orgTreeContainer
        orgTreeContainer.setBoundEditor(prmtOrgTree);
        //kDLabelContainer3
        kDLabelContainer3.setBoundEditor(prmtPeriodTo);
        //kDLabelContainer4
        kDLabelContainer4.setBoundEditor(prmtPeriodFrom);
        //kDLabelContainer13
        kDLabelContainer13.setBoundEditor(prmtBillRange);
        //contBuildingTaxesGroup
        contBuildingTaxesGroup.setBoundEditor(prmtBuildingTaxesGroup);
        //labelContainer
        labelContainer.setBoundEditor(prmtTempletReport);
        //kDScrollPane1
        kDScrollPane1.getViewport().add(discription, null);
        //prmtRelateDraftRecordContainer
        prmtRelateDraftRecordContainer.setBoundEditor(prmtRelateDraftRecord);

    }

    public void initUIMenuBarLayout() {
        // Menus are added to the bar in this order: File, Edit, Service, View, Business, Tool,
        // Help.
        this.menuBar.add(menuFile);
        this.menuBar.add(menuEdit);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuView);
        this.menuBar.add(menuBiz);
        this.menuBar.add(menuTool);
        this.menuBar.add(menuHelp);

        // Items that jbInit hid, such as cloud, print and reset, keep their places in the menus
        // but do not appear.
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

        // Submit options are check items, unlike the submit radio items that jbInit hid and
        // disabled.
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

    public void initUIToolBarLayout() {
        // The toolbar order includes hidden buttons; they hold their slots but are not drawn.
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
     * output registerBindings method
     */
    private void registerBindings() {
    }

    /**
     * output registerUIState method
     */
    private void registerUIState() {
    }

    /**
     * output getUIHandlerClassName method
     */
    public String getUIHandlerClassName() {
        // prepareInit reads this name and places it in the request context.
        return "com.dornemex.eas.tm.td.taxes.ert.app.ErtTaxDeclareTaxDraftEditUIHandler";
    }

    public IUIActionPostman prepareInit() {
        // super.prepareInit may return null. In that case no request context is built and null is
        // passed back to the caller.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }

    /**
     * Always false for this form, whatever prepareInit returns.
     */
    public boolean isPrepareInit() {
        return false;
    }

    protected void initUIP() {
        // Adds nothing of its own; it only runs the superclass initialisation.
        super.initUIP();
    }

    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = dataObject;
        // The superclass receives the object before the cast. A value that is not a
        // TaxDraftRecordInfo then throws ClassCastException here, while null is stored as null in
        // editData.
        super.setDataObject(ov);
        this.editData = (TaxDraftRecordInfo)ov;
    }

    /**
     * output loadFields method
     */
    public void loadFields() {
        // Uses the form's dataBinder for the whole transfer; storeFields below works the same way.
        dataBinder.loadFields();
    }

    /**
     * output storeFields method
     */
    public void storeFields() {
        dataBinder.storeFields();
    }

    /**
     * 设置校验解析器
     * 
     */
    protected void registerValidator()
    {
        // The custom validator is set before any property is registered. Then 20 data properties
        // are each registered under the "Save" key.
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
     * output setOprtState method
     */
    public void setOprtState(String oprtType) {
        super.setOprtState(oprtType);
        if("ADDNEW".equals(this.oprtState)||"EDIT".equals(this.oprtState)||"VIEW".equals(this.oprtState))
        {
        }
    }

	public SelectorItemCollection getSelectors()
    {
        // A new collection is built on each call, and no selector items are added to it before it
        // is returned.
        SelectorItemCollection sic = new SelectorItemCollection();
        String selectorAll = System.getProperty("selector.all");
        if (StringUtils.isEmpty(selectorAll))
        {
            selectorAll = "true";
        }

        return sic;
    }

    /**
     * return com.dornemex.bos.metadata.IMetaDataPK
     * 
     */
    public IMetaDataPK getMetaDataPK()
    {
    	// The key is the client package plus the UI name without the "Abstract" prefix.
    	return new MetaDataPK("com.dornemex.eas.tm.td.taxes.ert.client", "ErtTaxDeclareTaxDraftEditUI");
    }

}
