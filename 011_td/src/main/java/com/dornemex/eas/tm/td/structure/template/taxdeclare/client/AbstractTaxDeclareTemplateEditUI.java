/*
 * Builds the edit form for a tax-declaration report template on top of the shared template edit
 * form. The constructor names the bound object "editData", then jbInit hides the cloud, print,
 * reset and submit-variant controls, locks the audit, CU and state fields, and marks name, number
 * and tax type as required. The init*Layout methods place each labelled container at fixed pixel
 * bounds, attach its editor, and fill the menu bar and toolbar in display order. setDataObject
 * keeps editData in step with the object handed to the superclass, loadFields and storeFields move
 * values through dataBinder, and prepareInit points the request context at the server handler
 * named by getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.structure.template.taxdeclare.client;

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
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.eas.tm.td.structure.client.TaxReportTemplateEditUI;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractTaxDeclareTemplateEditUI extends TaxReportTemplateEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxDeclareTemplateEditUI.class);
    /**
     * Typed copy of the object last passed to setDataObject, and null until then; the subclass
     * reads it in its actions and in initControl.
     */
    protected TaxReportTemplateInfo editData = null;

    
    /**
     * Order matters here: defaultObjectName is set before jbInit, and jbInit hides and flags the
     * controls before initUIP runs the superclass UIP setup.
     */
    public AbstractTaxDeclareTemplateEditUI() throws Exception
    {
        super();
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle is keyed by this class's name, so "this.title" is looked up in this form's
        // own resources rather than the parent's.
        this.resHelper = new ResourceBundleHelper(AbstractTaxDeclareTemplateEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.btnPageSetup.setVisible(false);
        this.btnCloud.setVisible(false);
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
        this.menuItemPageSetup.setVisible(false);
        this.menuItemCloudFeed.setVisible(false);
        // menuItemCloudScreen is both disabled and hidden, so making it visible again would still
        // leave it unusable until re-enabled.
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
        this.btnReset.setEnabled(false);
        this.btnReset.setVisible(false);
        this.menuItemReset.setEnabled(false);
        this.menuItemReset.setVisible(false);
        // The audit fields (creator, create time, last updater, last update time), the CU and the
        // state are read-only on this form; the scheduled checkbox is also locked.
        this.contLastUpdateTime.setEnabled(false);
        this.contAccountConfig.setVisible(false);
        this.cbIsScheduled.setEnabled(false);
        this.prmtCreator.setEnabled(false);        
        this.pkCreateTime.setEnabled(false);
        this.prmtLastUpdateUser.setEnabled(false);        
        this.pkLastUpdateTime.setEnabled(false);
        this.prmtCU.setEnabled(false);
        this.txtName.setRequired(true);
        this.txtNumber.setRequired(true);
        this.prmtTaxType.setRequired(true);        
        this.comboState.setEnabled(false);
        this.registerBindings();
        this.registerUIState();
    }
	/**
	 * Returns a new array with the superclass toolbars in their original order, or an empty array
	 * when the superclass returns null; no toolbar of its own is added.
	 */
	public KDToolBar[] getUIMultiToolBar() {
		List list = new ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(Arrays.asList(bars));
		}

		return (KDToolBar[]) (KDToolBar[]) list.toArray(new KDToolBar[list.size()]);
	}
    /**
     * Uses an absolute layout (null layout manager) on a 590 by 345 panel: a left column at x 13
     * and a right column at x 307, each 270 wide, with rows at y 6, 29, 52, 75, 99 and 123.
     * Nothing reflows, so moving a field means editing its Rectangle by hand.
     */
    public void initUIContentLayout()
    {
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
        // Name and number span both columns (562 and 563 wide), so they take the top two rows on
        // their own.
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
        contAccountConfig.setBounds(new Rectangle(307, 123, 270, 19));
        this.add(contAccountConfig, null);
        contBillRange.setBounds(new Rectangle(13, 99, 270, 19));
        this.add(contBillRange, null);
        contState.setBounds(new Rectangle(307, 99, 270, 19));
        this.add(contState, null);
        // The description label at y 149 sits just above the 100-pixel-tall scroll pane at y 169,
        // below the last field row.
        kDLabel1.setBounds(new Rectangle(13, 149, 100, 19));
        this.add(kDLabel1, null);
        kDScrollPane1.setBounds(new Rectangle(13, 169, 566, 100));
        this.add(kDScrollPane1, null);
        cbIsScheduled.setBounds(new Rectangle(10, 123, 140, 19));
        this.add(cbIsScheduled, null);
        // Each labelled container gets its editor here; the pairings must match the property names
        // registered in registerValidator.
        contCreator.setBoundEditor(prmtCreator);
        contCreateTime.setBoundEditor(pkCreateTime);
        contLastUpdateUser.setBoundEditor(prmtLastUpdateUser);
        contLastUpdateTime.setBoundEditor(pkLastUpdateTime);
        contCU.setBoundEditor(prmtCU);
        contName.setBoundEditor(txtName);
        contNumber.setBoundEditor(txtNumber);
        contTaxType.setBoundEditor(prmtTaxType);
        contRecordType.setBoundEditor(comboRecordType);
        contSubPeriodType.setBoundEditor(comboSubPeriodType);
        contAccountConfig.setBoundEditor(prmtAccountConfig);
        contBillRange.setBoundEditor(prmtBillRange);
        contState.setBoundEditor(comboState);
        // The description field goes into the scroll pane's viewport rather than onto the panel,
        // so long text scrolls inside the 100-pixel area.
        this.kDScrollPane1.getViewport().add(txtDescription, null);

    }
    /**
     * Items hidden in jbInit are still added here, so they keep their menu positions and reappear
     * in place if made visible.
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
     * As with the menus, buttons hidden in jbInit (cloud, reset, page setup) still occupy their
     * toolbar slots.
     */
    public void initUIToolBarLayout()
    {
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
	 * This class name is the one prepareInit puts into the RequestContext.
	 */
	public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.structure.template.taxdeclare.app.TaxDeclareTemplateEditUIHandler";
    }
    /**
     * A RequestContext naming the handler is attached only when the superclass supplies a postman;
     * a null postman is returned unchanged.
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
     * The superclass stores the object first, then the cast runs; an object that is not a
     * TaxReportTemplateInfo throws ClassCastException at that point.
     */
    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
        this.editData = (TaxReportTemplateInfo)ov;        
    }
    /**
     * dataBinder copies editData's values into the controls here, and storeFields copies them
     * back.
     */
    public void loadFields() {    
		dataBinder.loadFields();
    }
		public void storeFields()
	{
		dataBinder.storeFields();
	}

    /**
     * Installs the custom validator from getValidator(), then ties each of the fifteen bound
     * properties to the Save action.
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
	 * 重写setOprtState，设置ui状态
	 */
	public void setOprtState(String oprtType) {
		super.setOprtState(oprtType);
		if("ADDNEW".equals(oprtState) || "EDIT".equals(oprtState) || "VIEW".equals(oprtState)) {

		}
	}
    /**
     * The collection returned here is always empty; TaxDeclareTemplateEditUI overrides this method
     * with the template's own selectors.
     */
    public SelectorItemCollection getSelectors()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        String selectorAll = System.getProperty("selector.all");
        if(StringUtils.isEmpty(selectorAll)){
            selectorAll = "true";
        }
        return sic;
    }
    /**
     * The metadata key names the concrete TaxDeclareTemplateEditUI, not this abstract class.
     */
    public IMetaDataPK getMetaDataPK() {
    	return new MetaDataPK("com.dornemex.eas.tm.td.structure.template.taxdeclare.client", "TaxDeclareTemplateEditUI");
    }




}
