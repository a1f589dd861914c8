/*
 * Base edit screen for land account tax drafts. The constructor sets the bound object name, then
 * runs jbInit and initUIP. jbInit loads the resource bundle, hides or disables many inherited
 * toolbar and menu controls, and locks the tax type, calculation range and building taxes group
 * fields. initUIContentLayout places the label containers at fixed pixel positions in a null
 * layout and binds each one to its editor. setDataObject keeps a typed editData reference.
 * registerValidator lists the properties checked on Save. prepareInit tags the client postman with
 * the server-side handler class name.
 */
package com.dornemex.eas.tm.td.taxes.land.client;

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

public abstract class AbstractLandAccountTaxDraftEditUI extends TaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractLandAccountTaxDraftEditUI.class);
    /**
     * Typed view of the object last passed to setDataObject. It is null until data is set.
     */
    protected TaxDraftRecordInfo editData = null;
    
    public AbstractLandAccountTaxDraftEditUI() throws Exception
    {
        super();
        // Matches the name of the editData field below.
        this.defaultObjectName = "editData";
        this.jbInit();
        this.initUIP();
    }
    private void jbInit() throws Exception{
    	// Must be created before the next line, which reads "this.title" from this class's
    	// resource bundle.
    	this.resHelper = new ResourceBundleHelper(AbstractLandAccountTaxDraftEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Only hidden, so these controls keep whatever enabled state the superclass gives them.
        this.btnPageSetup.setVisible(false);
        this.btnCloud.setVisible(false);
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
        this.menuItemPageSetup.setVisible(false);
        this.menuItemCloudFeed.setVisible(false);
       
        // This item is both disabled and hidden, unlike its neighbours, which are only hidden.
        this.menuItemCloudScreen.setEnabled(false);
        this.menuItemCloudScreen.setVisible(false);
        this.menuItemCloudShare.setVisible(false);
        this.kdSeparatorFWFile1.setVisible(false);
        this.MenuService.setVisible(false);
        this.menuItemPersonalSite.setVisible(false);
        this.btnCancelCancel.setVisible(false);
        this.btnCancel.setVisible(false);
        
        // Hides record navigation (first, previous, next, last) on the toolbar. The menu items for
        // it are still added to menuView.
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
        
        // Each submit variant is hidden and disabled together, so none of them is shown or active.
        this.rMenuItemSubmit.setVisible(false);
        this.rMenuItemSubmit.setEnabled(false);
        this.rMenuItemSubmitAndAddNew.setVisible(false);
        this.rMenuItemSubmitAndAddNew.setEnabled(false);
        this.rMenuItemSubmitAndPrint.setVisible(false);
        this.rMenuItemSubmitAndPrint.setEnabled(false);
        
        // The reset action is turned off on both the toolbar and the Edit menu.
        this.btnReset.setEnabled(false);
        this.btnReset.setVisible(false);
        this.menuItemReset.setEnabled(false);
        this.menuItemReset.setVisible(false);
        
        this.kDLabelContainer10.setEnabled(false);//征收品目
        this.kDLabelContainer13.setEnabled(false);//计算范围
        this.contBuildingTaxesGroup.setEnabled(false);//建筑施组
        // Disabled above but still visible, so the group value is shown read-only.
        this.contBuildingTaxesGroup.setVisible(true);
        
        // The draft status selector cannot be changed on this screen.
        this.selectStates.setEnabled(false);
        
        // The tax type cannot be changed on this screen.
        this.prmtTaxType.setEnabled(false);
        this.btnComfire.setVisible(false);
    	
        // 绑定数据
        this.registerBindings();
        this.registerUIState();  
    }
    public KDToolBar[] getUIMultiToolBar(){
        // Copies the superclass toolbars into a fresh array. If the superclass returns null, the
        // result is an empty array, not null.
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }
    public void initUIContentLayout() {
    	// With a null layout, each Rectangle is x, y, width, height in pixels. For example,
    	// kDLabelContainer1 at (344, 50) is 310 wide and 19 high in the right-hand column. The
    	// left-hand column starts near x=10 and the right-hand one near x=345.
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
		// Uses the same rectangle as selectDraftRecordTypeContainer above.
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
		// Sits below the calculation range row (y=176), at y=202.
		contBuildingTaxesGroup.setBounds(new Rectangle(8, 202, 310, 19));
		this.add(contBuildingTaxesGroup, null);
		labelContainer.setBounds(new Rectangle(345, 176, 310, 19));
		this.add(labelContainer, null);
		kDLabel1.setBounds(new Rectangle(9, 229, 100, 19));
		this.add(kDLabel1, null);
		// Spans both columns (644 wide). Its bottom edge, 260 + 125 = 385, stays inside the
		// 400-pixel panel.
		kDScrollPane1.setBounds(new Rectangle(10, 260, 644, 125));
		this.add(kDScrollPane1, null);
		// Uses the same rectangle as prmtRelateNextAccountContainer above.
		prmtRelateDraftRecordContainer.setBounds(new Rectangle(345, 147, 310, 19));
		this.add(prmtRelateDraftRecordContainer, null);

		// Editors are attached only after all containers are placed. Each container shows its
		// editor inside its own bounds.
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
		// The description field goes into the scroll pane's viewport rather than into a label
		// container.
		this.kDScrollPane1.getViewport().add(this.discription, null);	
		prmtRelateDraftRecordContainer.setBoundEditor(prmtRelateDraftRecord);

	}
    public void initUIMenuBarLayout()
    {
        // Menus appear in the order they are added here.
        this.menuBar.add(this.menuFile);
        this.menuBar.add(this.menuEdit);
        this.menuBar.add(this.MenuService);
        this.menuBar.add(this.menuView);
        this.menuBar.add(this.menuBiz);
        this.menuBar.add(this.menuTool);
        this.menuBar.add(this.menuHelp);

        this.menuFile.add(this.menuItemAddNew);
        this.menuFile.add(this.kDSeparator1);
        this.menuFile.add(this.menuItemCloudFeed);
        this.menuFile.add(this.menuItemSave);
        this.menuFile.add(this.menuItemCloudScreen);
        this.menuFile.add(this.menuItemSubmit);
        this.menuFile.add(this.menuItemCloudShare);
        this.menuFile.add(this.menuSubmitOption);
        this.menuFile.add(this.kdSeparatorFWFile1);
        this.menuFile.add(this.rMenuItemSubmit);
        this.menuFile.add(this.rMenuItemSubmitAndAddNew);
        this.menuFile.add(this.rMenuItemSubmitAndPrint);
        this.menuFile.add(separatorFile1);
        this.menuFile.add(this.MenuItemAttachment);
        this.menuFile.add(this.kDSeparator2);
        this.menuFile.add(this.menuItemPageSetup);
        this.menuFile.add(this.menuItemPrint);
        this.menuFile.add(this.menuItemPrintPreview);
        this.menuFile.add(this.kDSeparator3);
        this.menuFile.add(this.menuItemExitCurrent);


        // The Submit Option submenu holds the two check items for submit-and-add-new and
        // submit-and-print.
        this.menuSubmitOption.add(this.chkMenuItemSubmitAndAddNew);
        this.menuSubmitOption.add(this.chkMenuItemSubmitAndPrint);


        this.menuEdit.add(menuItemCopy);
        this.menuEdit.add(menuItemEdit);
        this.menuEdit.add(menuItemRemove);
        this.menuEdit.add(kDSeparator4);
        this.menuEdit.add(this.menuItemReset);

        this.MenuService.add(this.MenuItemKnowStore);
        this.MenuService.add(this.MenuItemAnwser);
        this.MenuService.add(this.SepratorService);
        this.MenuService.add(this.MenuItemRemoteAssist);

        this.menuView.add(this.menuItemFirst);
        this.menuView.add(this.menuItemPre);
        this.menuView.add(this.menuItemNext);
        this.menuView.add(this.menuItemLast);


        this.menuBiz.add(this.menuItemCancelCancel);
        this.menuBiz.add(this.menuItemCancel);

        this.menuTool.add(this.menuItemMsgFormat);
        this.menuTool.add(this.menuItemSendMessage);
        this.menuTool.add(this.menuItemCalculator);
        this.menuTool.add(this.menuItemToolBarCustom);
        
        this.menuHelp.add(menuItemHelp);
        this.menuHelp.add(kDSeparator12);
        this.menuHelp.add(menuItemRegPro);
        this.menuHelp.add(menuItemPersonalSite);
        this.menuHelp.add(helpseparatorDiv);
        this.menuHelp.add(menuitemProductval);
        this.menuHelp.add(kDSeparatorProduct);
        this.menuHelp.add(menuItemAbout);



    }

    public void initUIToolBarLayout(){
        // Toolbar order follows the add order. Several of these buttons, such as btnCloud and
        // btnPrint, are hidden in jbInit.
        this.toolBar.add(this.btnAddNew);
        this.toolBar.add(this.btnEdit);
        this.toolBar.add(this.btnSave);
        this.toolBar.add(this.btnSubmit);
        this.toolBar.add(this.btnCopy);
        this.toolBar.add(this.btnRemove);
        this.toolBar.add(this.btnAudit);
        this.toolBar.add(this.btnUnAudit);
        this.toolBar.add(this.btnComfire);
        this.toolBar.add(this.btnCloud);
        this.toolBar.add(this.btnXunTong);
        this.toolBar.add(this.btnReset);
        this.toolBar.add(this.kDSeparatorCloud);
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
    /**
     * Read by prepareInit to tell the server which handler serves this screen.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.taxes.land.app.LandAccountTaxDraftEditUIHandler";
    }
    public IUIActionPostman prepareInit() {
        // The request context is attached only when the superclass returns a postman. A null
        // result is returned unchanged.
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
     * Passes the object to the superclass first, then keeps a cast reference. Anything other than
     * a TaxDraftRecordInfo makes the cast throw ClassCastException.
     */
    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
        editData = (TaxDraftRecordInfo)ov;
    }
    public void loadFields() {
    	// Field values are moved from the bound object into the controls entirely by dataBinder.
    	dataBinder.loadFields();
	}
    public void storeFields(){
    	// Control values are written back to the bound object entirely by dataBinder.
    	dataBinder.storeFields();
  }
    protected void registerValidator(){
    	// The custom validator is set first, then each entity property is registered for checking
    	// on the "Save" action.
    	getValidateHelper().setCustomValidator(this.getValidator());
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
    public void setOprtState(String oprtType) {
		super.setOprtState(oprtType);
		if ("ADDNEW".equals(this.oprtState) ||"EDIT".equals(this.oprtState)
				|| "VIEW".equals(this.oprtState)) {
		}
	}
    public SelectorItemCollection getSelectors() {
    	// A new, empty collection is returned on every call.
    	SelectorItemCollection sic = new SelectorItemCollection();
        String selectorAll = System.getProperty("selector.all");
        if(StringUtils.isEmpty(selectorAll)) {
            selectorAll = "true";
        }
        return sic;
    }        
	public IMetaDataPK getMetaDataPK() {
    	// Identifies the metadata as LandAccountTaxDraftEditUI in the land client package, not as
    	// this abstract class.
    	return new MetaDataPK("com.dornemex.eas.tm.td.taxes.land.client", "LandAccountTaxDraftEditUI");
    }



}
