/*
 * Builds the shell of the tax analysis platform screen: a split pane with a tree view on the left
 * and an empty panel on the right, a refresh button, and the inherited menus and toolbar with the
 * page-setup and cloud items hidden. The constructor runs jbInit, which creates the refresh action
 * and the controls. The framework then places them through the initUI...Layout methods. The
 * refresh button goes through a proxy of ActionGroupRefresh, which dispatches by name to
 * actionGroupRefresh_actionPerformed. That method is empty here, so a subclass supplies the
 * refresh behaviour, and server requests name the fixed handler class from getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.rpt.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDSplitPane;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.bos.ctrl.swing.KDTreeView;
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
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.service.PermissionService;
import com.dornemex.eas.util.client.EASResource;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractTaxAnalysisPlatformUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxAnalysisPlatformUI.class);
    protected KDSplitPane kDSplitPane1;
    protected KDTreeView treeView;
    protected KDPanel qingPanel;
    protected KDTree groupTree;
    protected KDWorkButton btnGroupRefresh;
    /**
     * Stays null until jbInit creates it, and jbInit does that before binding btnGroupRefresh to
     * it.
     */
    protected ActionGroupRefresh actionGroupRefresh = null;

    /**
     * jbInit runs before initUIP, so the controls and the action already exist when initUIP and
     * any subclass constructor code after super() run.
     */
    public AbstractTaxAnalysisPlatformUI() throws Exception
    {
        super();
        this.jbInit();
        this.initUIP();
    }
    private void jbInit() throws Exception
    {
        // resHelper must be set before the next action is created, because the ActionGroupRefresh
        // constructor reads its labels through resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractTaxAnalysisPlatformUI.class.getName());
                this.setUITitle(resHelper.getString("this.title"));
        //ActionInit
        this.actionGroupRefresh = new ActionGroupRefresh(this);
        // The registration name "actionGroupRefresh" follows the same naming as the handler method
        // that the nested action dispatches to.
        getActionManager().registerAction("actionGroupRefresh", actionGroupRefresh);
         this.actionGroupRefresh.addService(new PermissionService());
        this.kDSplitPane1 = new KDSplitPane();
        this.treeView = new KDTreeView();
        this.qingPanel = new KDPanel();
        this.groupTree = new KDTree();
        this.btnGroupRefresh = new KDWorkButton();
        this.kDSplitPane1.setName("kDSplitPane1");
        this.treeView.setName("treeView");
        this.qingPanel.setName("qingPanel");
        this.groupTree.setName("groupTree");
        this.btnGroupRefresh.setName("btnGroupRefresh");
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
        // kDSplitPane1		
        this.kDSplitPane1.setDividerLocation(220);		
        this.treeView.setOpaque(false);		
        this.treeView.setShowButton(false);		
        // The button receives an IItemAction proxy built around actionGroupRefresh with this UI's
        // service context, not the action itself. The action is created disabled, so the button
        // stays disabled until a subclass enables it.
        this.btnGroupRefresh.setAction((IItemAction)ActionProxyFactory.getProxy(actionGroupRefresh, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.btnGroupRefresh.setIcon(EASResource.getIcon("imgTbtn_refresh"));
        this.registerBindings();
        this.registerUIState();

    }

	/**
	 * Copies the superclass toolbars into a new array; a null result from the superclass gives an
	 * empty array.
	 */
	public KDToolBar[] getUIMultiToolBar(){
		List list = new ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(Arrays.asList(bars));
		}
		return (KDToolBar[]) list.toArray(new KDToolBar[list.size()]);
	}




    public void initUIContentLayout() {
        // The same fixed bounds of 1013 by 629 are also stored as the OriginalBounds client
        // property.
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        this.setLayout(new KDLayout());
        this.putClientProperty("OriginalBounds", new Rectangle(10, 10, 1013, 629));


        kDSplitPane1.setBounds(new Rectangle(8, 11, 995, 607));
        this.add(kDSplitPane1, new KDLayout.Constraints(8, 11, 995, 607, 15));
        //kDSplitPane1
        kDSplitPane1.add(treeView, "left");
        // qingPanel is left empty with a BorderLayout, so a subclass can add its content at
        // CENTER.
        kDSplitPane1.add(qingPanel, "right");
        //treeView
treeView.setTree(groupTree);
        //qingPanel
        qingPanel.setLayout(new BorderLayout(0, 0));

    }


    public void initUIMenuBarLayout()
    {
        this.menuBar.add(menuFile);
        this.menuBar.add(menuTool);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuHelp);
        //menuFile
        menuFile.add(menuItemPageSetup);
        menuFile.add(kDSeparator1);
        menuFile.add(menuItemCloudFeed);
        menuFile.add(menuItemCloudScreen);
        menuFile.add(menuItemCloudShare);
        menuFile.add(kdSeparatorFWFile1);
        menuFile.add(menuItemExitCurrent);
        //menuTool
        menuTool.add(menuItemSendMessage);
        menuTool.add(menuItemCalculator);
        menuTool.add(menuItemToolBarCustom);
        //MenuService
        MenuService.add(MenuItemKnowStore);
        MenuService.add(MenuItemAnwser);
        MenuService.add(SepratorService);
        MenuService.add(MenuItemRemoteAssist);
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

    public void initUIToolBarLayout() {
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(kDSeparatorCloud);
        // The refresh button comes after the hidden cloud items, so it is the first toolbar entry
        // that shows.
        this.toolBar.add(btnGroupRefresh);

    }

    private void registerBindings(){
    }

    private void registerUIState(){
    }

    /**
     * The same handler class name goes into the requests built by prepareInit and
     * prepareActionGroupRefresh.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.rpt.app.TaxAnalysisPlatformUIHandler";
    }
    public IUIActionPostman prepareInit() {
        // A request naming the handler is attached only when the superclass returns a postman; a
        // null postman is returned unchanged.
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

    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }

    /**
     * Loading and storing delegate entirely to dataBinder; registerBindings adds no bindings here.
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
        getValidateHelper().setCustomValidator(getValidator());
    }

    public void setOprtState(String oprtType) {
        super.setOprtState(oprtType);
    }



    /**
     * Empty by default, so a refresh click does nothing unless a subclass overrides this method.
     */
    public void actionGroupRefresh_actionPerformed(ActionEvent e) throws Exception
    {
    }
    public RequestContext prepareActionGroupRefresh(IItemAction itemAction) throws Exception
    {
        	RequestContext request = new RequestContext();
            if(request!=null) {
                request.setClassName(getUIHandlerClassName());
            }
                return request;
    }
    public boolean isPrepareActionGroupRefresh() {
    	return false;
    }

    protected class ActionGroupRefresh extends ItemAction {
		public ActionGroupRefresh()	{
			this(null);
		}

		/**
		 * The action starts disabled, and its short description, long description and name come
		 * from resHelper keys prefixed "ActionGroupRefresh.".
		 */
		public ActionGroupRefresh(IUIObject uiObject) {
			super(uiObject);
			String tempStr = null;
			setEnabled(false);
			tempStr = resHelper.getString("ActionGroupRefresh.SHORT_DESCRIPTION");
			putValue(SHORT_DESCRIPTION, tempStr);
			tempStr = resHelper.getString("ActionGroupRefresh.LONG_DESCRIPTION");
			putValue(LONG_DESCRIPTION, tempStr);
			tempStr = resHelper.getString("ActionGroupRefresh.NAME");
			putValue(NAME, tempStr);
        }

        public void actionPerformed(ActionEvent e) {
			// Puts the organisation key under "ORG.PK" in the UI context before dispatching. The
			// string arguments must match the outer method name actionGroupRefresh_actionPerformed
			// for the call to reach it.
			getUIContext().put("ORG.PK", getOrgPK(this));
			innerActionPerformed("eas", AbstractTaxAnalysisPlatformUI.this, "ActionGroupRefresh", "actionGroupRefresh_actionPerformed", e);
		}

	}

    public IMetaDataPK getMetaDataPK()
    {
        // Identifies this screen's metadata by package and the concrete class name
        // TaxAnalysisPlatformUI, not this abstract class.
        return new MetaDataPK("com.dornemex.eas.tm.td.rpt.client", "TaxAnalysisPlatformUI");
    }

}
