/*
 * Abstract report screen, built on DataFetchAnalysisRptUI, that adds an analysis action, a
 * business menu and an analysis toolbar button. It hides several inherited page-setup and cloud
 * controls, and lets the report table fill the window. The constructor runs jbInit and then
 * initUIP. jbInit creates and registers actionAnalysis before any control is bound to it, then
 * loads labels and icons from this class's resource bundle. Clicking the button or menu item
 * stores the organization key in the UI context and dispatches to actionAnalysis_actionPerformed,
 * which is empty here. Server requests name RiskScreeningAnalysisUIHandler as their handler class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.ctrl.swing.KDMenu;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.service.PermissionService;
import com.dornemex.eas.util.client.EASResource;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractRiskScreeningAnalysisUI extends DataFetchAnalysisRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractRiskScreeningAnalysisUI.class);
    protected KDWorkButton btnAnalysis;
    protected KDMenu menuBiz;
    protected KDMenuItem menuItemSelectAll;
    protected KDMenuItem menuItemNoSelect;
    protected KDMenuItem menuItemAnalysis;
    protected ActionAnalysis actionAnalysis = null;

    /**
     * jbInit must run before initUIP so the controls and the action exist when the inherited
     * initialization lays them out.
     */
    public AbstractRiskScreeningAnalysisUI() throws Exception
    {
        super();
        this.jbInit();
        this.initUIP();
    }

    private void jbInit() throws Exception
    {
    	// The bundle is keyed by this abstract class's name, so keys such as "btnAnalysis.text"
    	// resolve from this class's bundle even when a subclass is running.
    	this.resHelper = new ResourceBundleHelper(AbstractRiskScreeningAnalysisUI.class.getName());
    	this.setUITitle(resHelper.getString("this.title"));
        //actionAnalysis
        this.actionAnalysis = new ActionAnalysis(this);
        // The action is registered under the name "actionAnalysis" and gets a PermissionService,
        // so the framework can look it up by that name and apply permission checks.
        getActionManager().registerAction("actionAnalysis", actionAnalysis);
         this.actionAnalysis.addService(new PermissionService());
        this.btnAnalysis = new KDWorkButton();
        this.menuBiz = new KDMenu();
        this.menuItemSelectAll = new KDMenuItem();
        this.menuItemNoSelect = new KDMenuItem();
        this.menuItemAnalysis = new KDMenuItem();
        this.btnAnalysis.setName("btnAnalysis");
        this.menuBiz.setName("menuBiz");
        this.menuItemSelectAll.setName("menuItemSelectAll");
        this.menuItemNoSelect.setName("menuItemNoSelect");
        this.menuItemAnalysis.setName("menuItemAnalysis");
        // CoreUI		
        this.btnPageSetup.setVisible(false);		
        this.btnCloud.setVisible(false);		
        this.btnXunTong.setVisible(false);		
        this.kDSeparatorCloud.setVisible(false);		
        this.menuItemPageSetup.setVisible(false);		
        this.menuItemCloudFeed.setVisible(false);		
        // The cloud-screen item is disabled as well as hidden, so its action cannot be reached
        // even if another path makes it visible.
        this.menuItemCloudScreen.setEnabled(false);		
        this.menuItemCloudScreen.setVisible(false);		
        this.menuItemCloudShare.setVisible(false);		
        this.kdSeparatorFWFile1.setVisible(false);
        // btnAnalysis
        this.btnAnalysis.setAction((IItemAction) ActionProxyFactory.getProxy(actionAnalysis, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnAnalysis.setText(resHelper.getString("btnAnalysis.text"));
        this.btnAnalysis.setIcon(EASResource.getIcon("imgTbtn_audit"));
        // menuBiz		
        this.menuBiz.setText(resHelper.getString("menuBiz.text"));		
        this.menuBiz.setMnemonic(79);
        // menuItemSelectAll
        this.menuItemSelectAll.setAction((IItemAction) ActionProxyFactory.getProxy(actionSelectAll, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemSelectAll.setText(resHelper.getString("menuItemSelectAll.text"));
        this.menuItemSelectAll.setIcon(EASResource.getIcon("imgTbtn_selectall"));
        // menuItemNoSelect
        this.menuItemNoSelect.setAction((IItemAction) ActionProxyFactory.getProxy(actionNoSelect, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemNoSelect.setText(resHelper.getString("menuItemNoSelect.text"));
        this.menuItemNoSelect.setIcon(EASResource.getIcon("imgTbtn_deleteall"));
        // menuItemAnalysis
        this.menuItemAnalysis.setAction((IItemAction) ActionProxyFactory.getProxy(actionAnalysis, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemAnalysis.setText(resHelper.getString("menuItemAnalysis.text"));
        this.menuItemAnalysis.setIcon(EASResource.getIcon("imgTbtn_audit"));

        this.registerBindings();
        this.registerUIState();
    }
	  /**
	   * Copies the parent's toolbars into a fresh array; when the parent returns null, the result
	   * is an empty array rather than null.
	   */
	  public KDToolBar[] getUIMultiToolBar(){
		List list = new ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(Arrays.asList(bars));
		}
		return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	}




    public void initUIContentLayout() {		
        // The table sits 8 and 7 pixels in from the 1016x600 bounds and is 1002x587 in size, which
        // leaves a small margin on each side. OriginalBounds records the same starting rectangle.
        this.setBounds(new Rectangle(10, 10, 1016, 600));		
        this.setLayout(new KDLayout());		
        this.putClientProperty("OriginalBounds", new Rectangle(10, 10, 1016, 600));		
        tbl.setBounds(new Rectangle(8, 7, 1002, 587));		
        this.add(tbl, new KDLayout.Constraints(8, 7, 1002, 587, 325));
	}


    /**
     * The business menu is placed between View and Tool. Items hidden in jbInit are still added
     * here, so they keep their positions but stay invisible.
     */
    public void initUIMenuBarLayout() {	
        this.menuBar.add(this.menuFile);	
        this.menuBar.add(this.menuView);	
        this.menuBar.add(menuBiz);	
        this.menuBar.add(this.menuTool);	
        this.menuBar.add(this.MenuService);	
        this.menuBar.add(this.menuHelp);
    	
        this.menuFile.add(this.menuItemPageSetup);	
        this.menuFile.add(this.menuItemPrint);	
        this.menuFile.add(this.menuItemCloudFeed);	
        this.menuFile.add(this.menuItemPrintPreview);	
        this.menuFile.add(this.kDSeparator1);	
        this.menuFile.add(this.menuItemCloudScreen);	
        this.menuFile.add(this.menuItemCloudShare);	
        this.menuFile.add(this.menuItemExitCurrent);	
        this.menuFile.add(this.kdSeparatorFWFile1);
    	
        this.menuView.add(this.menuItemQuery);	
        this.menuView.add(this.menuItemRefresh);	
        this.menuView.add(this.kDSeparator2);	
        this.menuView.add(this.menuItemChart);
        	
        this.menuBiz.add(this.menuItemSelectAll);	
        this.menuBiz.add(this.menuItemNoSelect);	
        this.menuBiz.add(this.menuItemAnalysis);
    	
        this.menuTool.add(this.menuItemSendMessage);	
        this.menuTool.add(this.menuItemCalculator);	
        this.menuTool.add(this.menuItemToolBarCustom);
    	
        this.MenuService.add(this.MenuItemKnowStore);	
        this.MenuService.add(this.MenuItemAnwser);	
        this.MenuService.add(this.SepratorService);	
        this.MenuService.add(this.MenuItemRemoteAssist);
    	
        this.menuHelp.add(this.menuItemHelp);	
        this.menuHelp.add(this.kDSeparator12);	
        this.menuHelp.add(this.menuItemRegPro);	
        this.menuHelp.add(this.menuItemPersonalSite);	
        this.menuHelp.add(this.helpseparatorDiv);	
        this.menuHelp.add(this.menuitemProductval);	
        this.menuHelp.add(this.kDSeparatorProduct);	
        this.menuHelp.add(this.menuItemAbout);
	}

    /**
     * The analysis button comes last, after the inherited select-all and no-select buttons, so the
     * three business commands sit together.
     */
    public void initUIToolBarLayout() {		
        this.toolBar.add(this.btnPageSetup);		
        this.toolBar.add(this.btnCloud);		
        this.toolBar.add(this.btnRefresh);		
        this.toolBar.add(this.btnXunTong);		
        this.toolBar.add(this.btnQuery);		
        this.toolBar.add(this.kDSeparatorCloud);		
        this.toolBar.add(this.separator1);		
        this.toolBar.add(this.btnPrint);		
        this.toolBar.add(this.btnPrintPreview);		
        this.toolBar.add(this.separator2);		
        this.toolBar.add(this.btnChart);		
        this.toolBar.add(this.btnSelectAll);		
        this.toolBar.add(this.btnNoSelect);		
        this.toolBar.add(this.btnAnalysis);
	}	

    private void registerBindings(){
	}

    private void registerUIState(){    	
	}
	public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.cloud.datamodel.rpt.app.RiskScreeningAnalysisUIHandler";
    }
    /**
     * A RequestContext naming the handler class is attached only when the parent returns a
     * postman; a null result is passed on unchanged.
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

    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
    	super.setDataObject(ov);
    }

    public void loadFields() {
        dataBinder.loadFields();
    }

    public void storeFields()
    {
    	dataBinder.storeFields();
    }

    protected void registerValidator()
    {
       getValidateHelper().setCustomValidator(getValidator());  
    }

    public void setOprtState(String oprtType) {
        super.setOprtState(oprtType);
    }
    /**
     * Builds a request that targets the same handler class as prepareInit, for use when the
     * analysis action talks to the server.
     */
    public RequestContext prepareActionAnalysis(IItemAction itemAction) throws Exception
    {
        RequestContext request = new RequestContext();
       	if (request != null) {
   		request.setClassName(getUIHandlerClassName());
    	}
    	return request;
    }
    public boolean isPrepareActionAnalysis() {
    	return false;
    }
    /**
     * Empty here, so clicking analysis does nothing beyond what ActionAnalysis.actionPerformed
     * does first. Subclasses override this method to supply the behavior.
     */
    public void actionAnalysis_actionPerformed(ActionEvent e) throws Exception
    {
    }
    protected class ActionAnalysis extends ItemAction {
    	public ActionAnalysis()
        {
            this(null);
        }

        /**
         * Name, short description and long description all come from resHelper, which is the outer
         * UI's bundle, so these keys must exist in that bundle.
         */
        public ActionAnalysis(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionAnalysis.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionAnalysis.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionAnalysis.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }
        public void actionPerformed(ActionEvent e)
        {
            // The organization key is put into the UI context before dispatch so the handler
            // method can read it. The string "actionAnalysis_actionPerformed" must stay in step
            // with that method's name.
            AbstractRiskScreeningAnalysisUI.this.getUIContext().put("ORG.PK",AbstractRiskScreeningAnalysisUI.this.getOrgPK(this));
            innerActionPerformed("eas", AbstractRiskScreeningAnalysisUI.this, "ActionAnalysis", "actionAnalysis_actionPerformed", e);
        }
    }

    /**
     * The key names "RiskScreeningAnalysisUI", not this abstract class, so metadata is looked up
     * under the name of the concrete screen.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.rpt.client", "RiskScreeningAnalysisUI");
    }
}
