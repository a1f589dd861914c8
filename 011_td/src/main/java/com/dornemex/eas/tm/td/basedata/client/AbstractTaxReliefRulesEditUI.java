/*
 * Builds the edit form for a TaxReliefRulesInfo record on top of the inherited EditUI. The
 * constructor runs jbInit, which creates each labelled editor, hides most inherited toolbar and
 * menu controls, sets required flags and length limits, and registers bindings from editData
 * properties to controls. initUIContentLayout and the two bar-layout methods place components with
 * fixed bounds. setDataObject keeps the record both in the superclass and in editData, and
 * loadFields and storeFields move values between that record and the controls through dataBinder.
 * getSelectors picks the record properties to fetch, and registerValidator ties the same property
 * names to the Save check.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxReliefRulesInfo;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Declared abstract, so the form is shown through a subclass. Its constructor, bindings, selectors
 * and validator all use the same twelve property names, which must stay in step when a field is
 * added or renamed.
 */
public abstract class AbstractTaxReliefRulesEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxReliefRulesEditUI.class);
    /**
     * Each cont* container pairs a resource-bundle label with one editor, or with a scroll pane
     * that wraps an editor, as wired in initUIContentLayout.
     */
    protected KDLabelContainer contName;
    protected KDLabelContainer contNumber;
    protected KDLabelContainer contTaxItemType;
    protected KDLabelContainer contTaxReliefMajorCatergory;
    protected KDLabelContainer contTaxReliefSubCatergory;
    protected KDLabelContainer contTaxReliefName;
    protected KDLabelContainer contPreferentialTerms;
    protected KDLabelContainer contRelatedPolicyTerms;
    protected KDLabelContainer contValidDate;
    protected KDLabelContainer contExpireDate;
    protected KDLabelContainer contCU;
    protected KDLabelContainer contderateItemCode;
    /**
     * Wraps txtName so that the multi-line name area can scroll inside its 70-pixel-high
     * container.
     */
    protected KDScrollPane kDScrollPane2;
    protected KDTextArea txtName;
    protected KDTextField txtNumber;
    /**
     * Prompt box backed by TaxItemTypeQuery; its "data" property holds a TaxItemTypeInfo, not a
     * string.
     */
    protected KDBizPromptBox prmtTaxItemType;
    protected KDTextField txtTaxReliefMajorCatergory;
    protected KDTextField txtTaxReliefSubCatergory;
    protected KDScrollPane kDScrollPane1;
    protected KDTextArea txtTaxReliefName;
    protected KDTextField txtPreferentialTerms;
    protected KDScrollPane kDScrollPane3;
    protected KDTextArea txtRelatedPolicyTerms;
    protected KDDatePicker pkValidDate;
    protected KDDatePicker pkExpireDate;
    /**
     * Disabled in jbInit and its container hidden, so the CU value is only carried through the
     * binding and is never picked by the user.
     */
    protected KDBizPromptBox prmtCU;
    protected KDTextField txtDerateItemCode;
    /**
     * Stays null until setDataObject runs; it then holds the same object passed to the superclass,
     * cast to TaxReliefRulesInfo.
     */
    protected TaxReliefRulesInfo editData = null;
    /**
     * output class constructor
     */
    public AbstractTaxReliefRulesEditUI() throws Exception
    {
        // The superclass constructor must finish first, because jbInit reads inherited buttons,
        // menu items, resHelper and dataBinder.
        super();
        // The value matches the name of the editData field below.
        this.defaultObjectName = "editData";
        // Builds components and registers bindings before initUIP runs, which here only delegates
        // to the superclass.
        jbInit();
        initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // Must be created before any getString call below; every key has the form component name,
        // dot, property, such as "contName.boundLabelText", looked up in the bundle named after
        // this class.
        this.resHelper = new ResourceBundleHelper(AbstractTaxReliefRulesEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.contName = new KDLabelContainer();
        this.contNumber = new KDLabelContainer();
        this.contTaxItemType = new KDLabelContainer();
        this.contTaxReliefMajorCatergory = new KDLabelContainer();
        this.contTaxReliefSubCatergory = new KDLabelContainer();
        this.contTaxReliefName = new KDLabelContainer();
        this.contPreferentialTerms = new KDLabelContainer();
        this.contRelatedPolicyTerms = new KDLabelContainer();
        this.contValidDate = new KDLabelContainer();
        this.contExpireDate = new KDLabelContainer();
        this.contCU = new KDLabelContainer();
        this.contderateItemCode = new KDLabelContainer();
        this.kDScrollPane2 = new KDScrollPane();
        this.txtName = new KDTextArea();
        this.txtNumber = new KDTextField();
        this.prmtTaxItemType = new KDBizPromptBox();
        this.txtTaxReliefMajorCatergory = new KDTextField();
        this.txtTaxReliefSubCatergory = new KDTextField();
        this.kDScrollPane1 = new KDScrollPane();
        this.txtTaxReliefName = new KDTextArea();
        this.txtPreferentialTerms = new KDTextField();
        this.kDScrollPane3 = new KDScrollPane();
        this.txtRelatedPolicyTerms = new KDTextArea();
        this.pkValidDate = new KDDatePicker();
        this.pkExpireDate = new KDDatePicker();
        this.prmtCU = new KDBizPromptBox();
        this.txtDerateItemCode = new KDTextField();
        // Each component gets its field name, the same string that prefixes its resource keys.
        this.contName.setName("contName");
        this.contNumber.setName("contNumber");
        this.contTaxItemType.setName("contTaxItemType");
        this.contTaxReliefMajorCatergory.setName("contTaxReliefMajorCatergory");
        this.contTaxReliefSubCatergory.setName("contTaxReliefSubCatergory");
        this.contTaxReliefName.setName("contTaxReliefName");
        this.contPreferentialTerms.setName("contPreferentialTerms");
        this.contRelatedPolicyTerms.setName("contRelatedPolicyTerms");
        this.contValidDate.setName("contValidDate");
        this.contExpireDate.setName("contExpireDate");
        this.contCU.setName("contCU");
        this.contderateItemCode.setName("contderateItemCode");
        this.kDScrollPane2.setName("kDScrollPane2");
        this.txtName.setName("txtName");
        this.txtNumber.setName("txtNumber");
        this.prmtTaxItemType.setName("prmtTaxItemType");
        this.txtTaxReliefMajorCatergory.setName("txtTaxReliefMajorCatergory");
        this.txtTaxReliefSubCatergory.setName("txtTaxReliefSubCatergory");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.txtTaxReliefName.setName("txtTaxReliefName");
        this.txtPreferentialTerms.setName("txtPreferentialTerms");
        this.kDScrollPane3.setName("kDScrollPane3");
        this.txtRelatedPolicyTerms.setName("txtRelatedPolicyTerms");
        this.pkValidDate.setName("pkValidDate");
        this.pkExpireDate.setName("pkExpireDate");
        this.prmtCU.setName("prmtCU");
        this.txtDerateItemCode.setName("txtDerateItemCode");
        // CoreUI		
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
        // Text and tooltip are still loaded for btnSave even though it is hidden two lines later.
        this.btnSave.setText(resHelper.getString("btnSave.text"));		
        this.btnSave.setToolTipText(resHelper.getString("btnSave.toolTipText"));		
        this.btnSave.setVisible(false);		
        this.btnCancelCancel.setVisible(false);		
        this.btnCancel.setVisible(false);		
        this.btnPrint.setVisible(false);		
        this.btnPrintPreview.setVisible(false);		
        this.menuItemSave.setText(resHelper.getString("menuItemSave.text"));		
        this.menuItemSave.setVisible(false);		
        // The Submit menu item is driven by actionSubmit through an IItemAction proxy. Choosing it
        // runs the submit action, while btnSave and menuItemSave are hidden.
        this.menuItemSubmit.setAction((IItemAction)ActionProxyFactory.getProxy(actionSubmit, new Class[] { IItemAction.class }, getServiceContext()));		
        this.kDSeparator2.setVisible(false);		
        this.menuItemPrint.setVisible(false);		
        this.menuItemPrintPreview.setVisible(false);		
        this.kDSeparator4.setVisible(false);		
        // The separator is both hidden and disabled, the same pattern used for the right-click
        // submit items and Reset below.
        this.kDSeparator4.setEnabled(false);		
        this.btnAttachment.setVisible(false);		
        this.rMenuItemSubmit.setVisible(false);		
        this.rMenuItemSubmit.setEnabled(false);		
        this.rMenuItemSubmitAndAddNew.setVisible(false);		
        this.rMenuItemSubmitAndAddNew.setEnabled(false);		
        this.rMenuItemSubmitAndPrint.setVisible(false);		
        this.rMenuItemSubmitAndPrint.setEnabled(false);		
        this.menuBiz.setVisible(false);		
        // Reset is disabled as well as hidden, so it cannot be reached through its menu item
        // either.
        this.btnReset.setEnabled(false);		
        this.btnReset.setVisible(false);		
        this.menuItemReset.setEnabled(false);		
        this.menuItemReset.setVisible(false);
        // contName		
        this.contName.setBoundLabelText(resHelper.getString("contName.boundLabelText"));		
        // Every container uses a label length of 100, so all editors start at the same offset
        // within their container.
        this.contName.setBoundLabelLength(100);		
        this.contName.setBoundLabelUnderline(true);
        // contNumber		
        this.contNumber.setBoundLabelText(resHelper.getString("contNumber.boundLabelText"));		
        this.contNumber.setBoundLabelLength(100);		
        this.contNumber.setBoundLabelUnderline(true);
        // contTaxItemType		
        this.contTaxItemType.setBoundLabelText(resHelper.getString("contTaxItemType.boundLabelText"));		
        this.contTaxItemType.setBoundLabelLength(100);		
        this.contTaxItemType.setBoundLabelUnderline(true);
        // contTaxReliefMajorCatergory		
        this.contTaxReliefMajorCatergory.setBoundLabelText(resHelper.getString("contTaxReliefMajorCatergory.boundLabelText"));		
        this.contTaxReliefMajorCatergory.setBoundLabelLength(100);		
        this.contTaxReliefMajorCatergory.setBoundLabelUnderline(true);
        // contTaxReliefSubCatergory		
        this.contTaxReliefSubCatergory.setBoundLabelText(resHelper.getString("contTaxReliefSubCatergory.boundLabelText"));		
        this.contTaxReliefSubCatergory.setBoundLabelLength(100);		
        this.contTaxReliefSubCatergory.setBoundLabelUnderline(true);
        // contTaxReliefName		
        this.contTaxReliefName.setBoundLabelText(resHelper.getString("contTaxReliefName.boundLabelText"));		
        this.contTaxReliefName.setBoundLabelLength(100);		
        this.contTaxReliefName.setBoundLabelUnderline(true);
        // contPreferentialTerms		
        this.contPreferentialTerms.setBoundLabelText(resHelper.getString("contPreferentialTerms.boundLabelText"));		
        this.contPreferentialTerms.setBoundLabelLength(100);		
        this.contPreferentialTerms.setBoundLabelUnderline(true);
        // contRelatedPolicyTerms		
        this.contRelatedPolicyTerms.setBoundLabelText(resHelper.getString("contRelatedPolicyTerms.boundLabelText"));		
        this.contRelatedPolicyTerms.setBoundLabelLength(100);		
        this.contRelatedPolicyTerms.setBoundLabelUnderline(true);
        // contValidDate		
        this.contValidDate.setBoundLabelText(resHelper.getString("contValidDate.boundLabelText"));		
        this.contValidDate.setBoundLabelLength(100);		
        this.contValidDate.setBoundLabelUnderline(true);
        // contExpireDate		
        this.contExpireDate.setBoundLabelText(resHelper.getString("contExpireDate.boundLabelText"));		
        this.contExpireDate.setBoundLabelLength(100);		
        this.contExpireDate.setBoundLabelUnderline(true);
        // contCU		
        this.contCU.setBoundLabelText(resHelper.getString("contCU.boundLabelText"));		
        this.contCU.setBoundLabelLength(100);		
        this.contCU.setBoundLabelUnderline(true);		
        // contCU is still positioned and bound in initUIContentLayout; hiding it only removes it
        // from view.
        this.contCU.setVisible(false);
        // contderateItemCode		
        this.contderateItemCode.setBoundLabelText(resHelper.getString("contderateItemCode.boundLabelText"));		
        this.contderateItemCode.setBoundLabelLength(100);		
        this.contderateItemCode.setBoundLabelUnderline(true);
        // txtName		
        this.txtName.setRequired(true);
        // txtNumber		
        this.txtNumber.setMaxLength(80);		
        this.txtNumber.setRequired(true);
        // prmtTaxItemType		
        this.prmtTaxItemType.setRequired(true);		
        // The prompt lists rows from this query, and the commit format names the number property
        // of the chosen row.
        this.prmtTaxItemType.setQueryInfo("com.dornemex.eas.tm.td.basedata.app.TaxItemTypeQuery");		
        this.prmtTaxItemType.setCommitFormat("$number$");
        // txtTaxReliefMajorCatergory		
        this.txtTaxReliefMajorCatergory.setMaxLength(80);		
        this.txtTaxReliefMajorCatergory.setRequired(true);
        // txtTaxReliefSubCatergory		
        this.txtTaxReliefSubCatergory.setMaxLength(80);		
        this.txtTaxReliefSubCatergory.setRequired(true);
        // txtTaxReliefName		
        this.txtTaxReliefName.setRequired(true);
        // txtPreferentialTerms		
        this.txtPreferentialTerms.setMaxLength(80);
        // prmtCU		
        this.prmtCU.setEnabled(false);
        // txtDerateItemCode		
        this.txtDerateItemCode.setMaxLength(80);
        // Runs after every editor exists, because each binding holds a reference to its control;
        // registerUIState is empty.
        registerBindings();
        registerUIState();

    }


    /**
     * set the tool bar
     */
    public KDToolBar[] getUIMultiToolBar(){
        // Copies the superclass bars into a new list and returns them as an array, adding none of
        // its own. A null from the superclass gives an empty array, and two bars from it give an
        // array of two.
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }




    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
        // Uses null layout on a 590 by 410 area. Single-line fields sit in two 270-wide columns at
        // x 18 and 305, and multi-line fields span about 558 pixels at a height of 70. Reading top
        // to bottom: tax item type and major category, sub category and number, relief name,
        // preferential terms and derate code, name, related policy terms, then the two dates.
        this.setBounds(new Rectangle(10, 10, 590, 410));
        this.setLayout(null);
        contName.setBounds(new Rectangle(18, 200, 558, 70));
        this.add(contName, null);
        contNumber.setBounds(new Rectangle(305, 45, 270, 19));
        this.add(contNumber, null);
        contTaxItemType.setBounds(new Rectangle(18, 16, 270, 19));
        this.add(contTaxItemType, null);
        contTaxReliefMajorCatergory.setBounds(new Rectangle(305, 14, 270, 19));
        this.add(contTaxReliefMajorCatergory, null);
        contTaxReliefSubCatergory.setBounds(new Rectangle(18, 47, 270, 19));
        this.add(contTaxReliefSubCatergory, null);
        contTaxReliefName.setBounds(new Rectangle(18, 79, 558, 70));
        this.add(contTaxReliefName, null);
        contPreferentialTerms.setBounds(new Rectangle(18, 165, 270, 19));
        this.add(contPreferentialTerms, null);
        contRelatedPolicyTerms.setBounds(new Rectangle(18, 282, 559, 70));
        this.add(contRelatedPolicyTerms, null);
        contValidDate.setBounds(new Rectangle(18, 367, 270, 19));
        this.add(contValidDate, null);
        contExpireDate.setBounds(new Rectangle(305, 367, 270, 19));
        this.add(contExpireDate, null);
        // Placed at y 388, below the date row, inside the 410-high area, although jbInit hides it.
        contCU.setBounds(new Rectangle(17, 388, 270, 19));
        this.add(contCU, null);
        contderateItemCode.setBounds(new Rectangle(305, 165, 270, 19));
        this.add(contderateItemCode, null);
        //contName
        contName.setBoundEditor(kDScrollPane2);
        //kDScrollPane2
        kDScrollPane2.getViewport().add(txtName, null);
        //contNumber
        contNumber.setBoundEditor(txtNumber);
        //contTaxItemType
        contTaxItemType.setBoundEditor(prmtTaxItemType);
        //contTaxReliefMajorCatergory
        contTaxReliefMajorCatergory.setBoundEditor(txtTaxReliefMajorCatergory);
        //contTaxReliefSubCatergory
        contTaxReliefSubCatergory.setBoundEditor(txtTaxReliefSubCatergory);
        //contTaxReliefName
        contTaxReliefName.setBoundEditor(kDScrollPane1);
        //kDScrollPane1
        kDScrollPane1.getViewport().add(txtTaxReliefName, null);
        //contPreferentialTerms
        contPreferentialTerms.setBoundEditor(txtPreferentialTerms);
        //contRelatedPolicyTerms
        contRelatedPolicyTerms.setBoundEditor(kDScrollPane3);
        //kDScrollPane3
        kDScrollPane3.getViewport().add(txtRelatedPolicyTerms, null);
        //contValidDate
        contValidDate.setBoundEditor(pkValidDate);
        //contExpireDate
        contExpireDate.setBoundEditor(pkExpireDate);
        //contCU
        contCU.setBoundEditor(prmtCU);
        //contderateItemCode
        contderateItemCode.setBoundEditor(txtDerateItemCode);

    }
    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // The order of add calls fixes the menu order; menuBiz is added although jbInit hides it.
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

    /**
     * output initUIToolBarLayout method
     */
    public void initUIToolBarLayout()
    {
        // Buttons appear left to right in this order, and the ones hidden in jbInit keep their
        // slot in the bar but are not shown.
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
     * register the biding
     */
    private void registerBindings() {
        // Each call ties a record property path and its Java type to a control property. Text
        // controls use "text", prompt boxes "data" and date pickers "value". Storing a string into
        // a date binding would not match the declared type.
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("taxItemType", TaxItemTypeInfo.class, this.prmtTaxItemType, "data");
        dataBinder.registerBinding("taxReliefMajorCatergory", String.class, this.txtTaxReliefMajorCatergory, "text");
        dataBinder.registerBinding("taxReliefSubCatergory", String.class, this.txtTaxReliefSubCatergory, "text");
        dataBinder.registerBinding("taxReliefName", String.class, this.txtTaxReliefName, "text");
        dataBinder.registerBinding("preferentialTerms", String.class, this.txtPreferentialTerms, "text");
        dataBinder.registerBinding("relatedPolicyTerms", String.class, this.txtRelatedPolicyTerms, "text");
        dataBinder.registerBinding("validDate", Date.class, this.pkValidDate, "value");
        dataBinder.registerBinding("expireDate", Date.class, this.pkExpireDate, "value");
        // The property name is "CU" in capitals here, in getSelectors and in registerValidator
        // alike; the three must match exactly.
        dataBinder.registerBinding("CU", CtrlUnitInfo.class, this.prmtCU, "data");
        dataBinder.registerBinding("derateItemCode", String.class, this.txtDerateItemCode, "text");		
    }

    /**
     * register icon , enable , AccelertorKey, ComponentName etc...
     */
    private void registerUIState() {	}

	/**
	 * The name of the server-side handler class; prepareInit places it into the request context.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.td.basedata.app.TaxReliefRulesEditUIHandler";
	}
	public IUIActionPostman prepareInit() {
		// When the superclass supplies a postman, it gets a fresh RequestContext that carries the
		// handler class name; a null from the superclass is returned unchanged.
		IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null)
		{
			RequestContext prepareInitRequestContext = new RequestContext();
			prepareInitRequestContext.setClassName(getUIHandlerClassName());
			clientHanlder.setRequestContext(prepareInitRequestContext);
		}
		return clientHanlder;
	}
    
    /**
     * output isPrepareInit method
     */
    public boolean isPrepareInit()
    {
    	// Returns false, so this form does not report itself as using prepared initialisation,
    	// even though prepareInit above still builds a context.
    	return false;
    }
	protected void initUIP() {
        // Only delegates; the constructor calls it after jbInit.
        super.initUIP();
    }

    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject)
    {
        // The object reaches the superclass first, and is then cast for editData. An object of
        // another type throws ClassCastException after the superclass already holds it, and null
        // leaves editData null.
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
        editData = (TaxReliefRulesInfo)ov;
    }
    /**
     * output loadFields method
     */
    public void loadFields()
    {
        		// Pushes record values into the controls through the registered bindings, so
        		// setDataObject must run first or there is nothing to read.
        		dataBinder.loadFields();
    }
		
    /**
     * output storeFields method
     */
    public void storeFields()
    {
		// The reverse of loadFields: copies control values back into the bound record, for example
		// the picker dates into validDate and expireDate.
		dataBinder.storeFields();
    }
	
    /**
     * register validate
     */
	protected void registerValidator() {
	    // Installs the custom validator first, then registers each of the twelve bound properties
	    // under "Save", using the same names as registerBindings.
	    getValidateHelper().setCustomValidator(getValidator());
	    getValidateHelper().registerBindProperty("name", "Save"); 		
	    getValidateHelper().registerBindProperty("number", "Save"); 		
	    getValidateHelper().registerBindProperty("taxItemType", "Save"); 		
	    getValidateHelper().registerBindProperty("taxReliefMajorCatergory", "Save"); 		
	    getValidateHelper().registerBindProperty("taxReliefSubCatergory", "Save"); 		
	    getValidateHelper().registerBindProperty("taxReliefName", "Save"); 		
	    getValidateHelper().registerBindProperty("preferentialTerms", "Save"); 		
	    getValidateHelper().registerBindProperty("relatedPolicyTerms", "Save"); 		
	    getValidateHelper().registerBindProperty("validDate", "Save"); 		
	    getValidateHelper().registerBindProperty("expireDate", "Save"); 		
	    getValidateHelper().registerBindProperty("CU", "Save"); 		
	    getValidateHelper().registerBindProperty("derateItemCode", "Save"); 		
	}
	


	/**
	 * Sets the operation state; no state-specific handling here.
	 */	
	public void setOprtState(String oprtType) {
		// Delegates to the superclass; the three state branches add no behaviour of their own.
		super.setOprtState(oprtType);
        if ("ADDNEW".equals(oprtState)) {
        }
        else if ("EDIT".equals(oprtState)) {
        }
        else if ("VIEW".equals(oprtState)) {
        }
	}	
	/**
	 * Returns the properties to load for the edited object.
	 */	
	public SelectorItemCollection getSelectors() {
		SelectorItemCollection sic = new SelectorItemCollection();
        // Reads the selector.all system property; when it is missing or empty it counts as "true".
        String selectorAll = System.getProperty("selector.all");
        if (StringUtils.isEmpty(selectorAll)) {
            selectorAll = "true";
        }
        sic.add(new SelectorItemInfo("name"));
        sic.add(new SelectorItemInfo("number"));
        // Any case of "true" fetches every field of taxItemType. Any other value, such as "false"
        // or "yes", fetches only id, number and name.
        if(selectorAll.equalsIgnoreCase("true")){
			sic.add(new SelectorItemInfo("taxItemType.*"));
        }else{
        	sic.add(new SelectorItemInfo("taxItemType.id"));
        	sic.add(new SelectorItemInfo("taxItemType.number"));
        	sic.add(new SelectorItemInfo("taxItemType.name"));
        }
        sic.add(new SelectorItemInfo("taxReliefMajorCatergory"));
        sic.add(new SelectorItemInfo("taxReliefSubCatergory"));
        sic.add(new SelectorItemInfo("taxReliefName"));
        sic.add(new SelectorItemInfo("preferentialTerms"));
        sic.add(new SelectorItemInfo("relatedPolicyTerms"));
        sic.add(new SelectorItemInfo("validDate"));
        sic.add(new SelectorItemInfo("expireDate"));
        // The same rule applies to CU. With "true" the collection holds 12 items; with any other
        // value each of the two references expands to 3, giving 16.
        if(selectorAll.equalsIgnoreCase("true")){
			sic.add(new SelectorItemInfo("CU.*"));
        }else{
        	sic.add(new SelectorItemInfo("CU.id"));
        	sic.add(new SelectorItemInfo("CU.number"));
        	sic.add(new SelectorItemInfo("CU.name"));
        }
        sic.add(new SelectorItemInfo("derateItemCode"));
		return sic;
	}        
    	

    /**
     * Returns the metadata key of this UI.
     */
    public IMetaDataPK getMetaDataPK() {
    	// Names the concrete TaxReliefRulesEditUI in the client package as the metadata key, not
    	// this abstract class.
    	return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "TaxReliefRulesEditUI");
    }




}
