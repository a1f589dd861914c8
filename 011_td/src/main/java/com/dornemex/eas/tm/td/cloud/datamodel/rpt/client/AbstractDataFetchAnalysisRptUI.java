/*
 * Builds the base screen of a report that shows one table and adds select-all and clear-selection
 * toolbar buttons to the inherited report frame. The constructor runs jbInit. jbInit loads the
 * resource bundle, creates the two actions, the table and the buttons, and hides some inherited
 * controls. The init*Layout methods then place everything. Pressing a button runs a proxy of its
 * action, which stores getOrgPK's result in the UI context and dispatches by name to an
 * actionXxx_actionPerformed hook that is empty here. The init request and the requests for both
 * actions all name the same handler class, taken from getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDLayout;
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
import com.dornemex.eas.framework.report.client.CommRptBaseUI;
import com.dornemex.eas.util.client.EASResource;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractDataFetchAnalysisRptUI extends com.dornemex.eas.framework.report.client.CommRptBaseUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDataFetchAnalysisRptUI.class);
    /**
     * The only content component; initUIContentLayout places it to fill most of the frame.
     */
    protected KDTable tbl;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnSelectAll;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnNoSelect;
    /**
     * Both actions are built in jbInit and start disabled; the buttons hold proxies of them rather
     * than the action objects themselves.
     */
    protected ActionSelectAll actionSelectAll = null;
    protected ActionNoSelect actionNoSelect = null;
    /**
     * output class constructor
     */
    public AbstractDataFetchAnalysisRptUI() throws Exception
    {
        // super() must finish first, because jbInit hides inherited fields such as btnPageSetup
        // and needs them set.
        super();
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // Must be assigned before the actions are built, because their constructors read their
        // name and descriptions from resHelper. Keys are looked up in the bundle named after this
        // abstract class.
        this.resHelper = new ResourceBundleHelper(AbstractDataFetchAnalysisRptUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionSelectAll
        this.actionSelectAll = new ActionSelectAll(this);
        // Each action is registered under the same name as its field and gets a PermissionService
        // added.
        getActionManager().registerAction("actionSelectAll", actionSelectAll);
        this.actionSelectAll.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        //actionNoSelect
        this.actionNoSelect = new ActionNoSelect(this);
        getActionManager().registerAction("actionNoSelect", actionNoSelect);
        this.actionNoSelect.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        this.tbl = new KDTable();
        this.btnSelectAll = new KDWorkButton();
        this.btnNoSelect = new KDWorkButton();
        this.tbl.setName("tbl");
        this.btnSelectAll.setName("btnSelectAll");
        this.btnNoSelect.setName("btnNoSelect");
        // CoreUI
        this.btnPageSetup.setVisible(false);
        this.btnCloud.setVisible(false);
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
        // CoreUI
        this.menuItemPageSetup.setVisible(false);
        this.menuItemCloudFeed.setVisible(false);
        // CoreUI
        this.menuItemCloudScreen.setEnabled(false);
        this.menuItemCloudScreen.setVisible(false);
        this.menuItemCloudShare.setVisible(false);
        // CoreUI
        this.kdSeparatorFWFile1.setVisible(false);

        // btnSelectAll
        this.btnSelectAll.setAction((IItemAction) ActionProxyFactory.getProxy(actionSelectAll, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.btnSelectAll.setText(resHelper.getString("btnSelectAll.text"));
        this.btnSelectAll.setIcon(EASResource.getIcon("imgTbtn_selectall"));
        // btnNoSelect
        this.btnNoSelect.setAction((IItemAction) ActionProxyFactory.getProxy(actionNoSelect, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.btnNoSelect.setText(resHelper.getString("btnNoSelect.text"));
        this.btnNoSelect.setIcon(EASResource.getIcon("imgTbtn_deleteall"));
        this.registerBindings();
        this.registerUIState();

    }

    public KDToolBar[] getUIMultiToolBar() {
       // Copies the inherited toolbars into a new array and adds none of its own. When super
       // returns null, the result is an empty array rather than null.
       List tbList = new ArrayList();
       KDToolBar[] tbs =  super.getUIMultiToolBar();
       if (tbs != null) {
          tbList.addAll(Arrays.asList(tbs)) ;
       }
        return (KDToolBar[]) tbList.toArray(new KDToolBar[tbList.size()]);
    }

    public void initUIContentLayout() {
        // The frame is 1016 by 600 at (10,10), and OriginalBounds records the same rectangle.
        this.setBounds(new Rectangle(10, 10, 1016, 600));
        this.setLayout(new KDLayout());
        this.putClientProperty("OriginalBounds", new Rectangle(10, 10, 1016, 600));
        // The table sits at (8,7) and spans 1002 by 587, so it ends at x 1010 and y 594, leaving 6
        // pixels of the frame to its right and below.
        tbl.setBounds(new Rectangle(8, 7, 1002, 587));
        this.add(tbl, new KDLayout.Constraints(8, 7, 1002, 587, 15));

    }
    public void initUIMenuBarLayout() {
        // Menus and items appear in the order they are added; the hidden page setup and cloud
        // items are added too.
        this.menuBar.add(menuFile);
        this.menuBar.add(menuView);
        this.menuBar.add(menuTool);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuHelp);
        //menuFile
        this.menuFile.add(this.menuItemPageSetup);
        this.menuFile.add(this.menuItemPrint);
        this.menuFile.add(this.menuItemCloudFeed);
        this.menuFile.add(this.menuItemPrintPreview);
        this.menuFile.add(kDSeparator1);
        this.menuFile.add(menuItemCloudScreen);
        this.menuFile.add(menuItemCloudShare);
        this.menuFile.add(menuItemExitCurrent);
        this.menuFile.add(kdSeparatorFWFile1);
        //menuView
        this.menuView.add(this.menuItemQuery);
        this.menuView.add(this.menuItemRefresh);
        this.menuView.add(kDSeparator2);
        this.menuView.add(this.menuItemChart);

        //menuTool
        this.menuTool.add(this.menuItemSendMessage);
        this.menuTool.add(this.menuItemCalculator);
        this.menuTool.add(this.menuItemToolBarCustom);

        //MenuService
        this.MenuService.add(this.MenuItemKnowStore);
        this.MenuService.add(this.MenuItemAnwser);
        this.MenuService.add(this.SepratorService);
        this.MenuService.add(this.MenuItemRemoteAssist);

        //menuHelp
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
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnRefresh);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(btnQuery);
        this.toolBar.add(kDSeparatorCloud);
        this.toolBar.add(separator1);
        this.toolBar.add(btnPrint);
        this.toolBar.add(btnPrintPreview);
        this.toolBar.add(separator2);
        // The two selection buttons sit after separator2 and before the chart button.
        this.toolBar.add(this.btnSelectAll);
        this.toolBar.add(this.btnNoSelect);
        this.toolBar.add(btnChart);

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
        // This fully qualified handler name goes into the RequestContext built by prepareInit,
        // prepareActionSelectAll and prepareActionNoSelect, so changing it redirects all three.
        return "com.dornemex.eas.tm.td.cloud.datamodel.rpt.app.DataFetchAnalysisRptUIHandler";
    }

    /**
     * Points the init request at the UI handler class.
     */
    public IUIActionPostman prepareInit() {
        // When super yields no postman, nothing is attached and null is returned as is. Otherwise
        // the postman gets a new context naming the handler class.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext prepareInitContext = new RequestContext();
            prepareInitContext.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(prepareInitContext);
        }
        return clientHanlder;
    }


    /**
     * output isPrepareInit method
     */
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

    public void loadFields() {
        dataBinder.loadFields();
    }

    public void storeFields() {
        dataBinder.storeFields();
    }

    protected void registerValidator() {
        // Installs whatever getValidator returns as the custom validator of the validate helper.
        getValidateHelper().setCustomValidator(getValidator());
    }

    public void setOprtState(String oprtType) {
        super.setOprtState(oprtType);
    }

    /**
     * output actionSelectAll_actionPerformed method
     */
    public void actionSelectAll_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionNoSelect_actionPerformed method
     */
    public void actionNoSelect_actionPerformed(ActionEvent e) throws Exception
    {
    }


    /**
     * output prepareActionSelectAll method
     */
    public RequestContext prepareActionSelectAll(IItemAction itemAction) throws Exception
    {
        // A fresh context naming the handler class is built on every call.
        RequestContext request = new RequestContext();
        if(request != null) {
           request.setClassName(getUIHandlerClassName());
        }
        return request;
    }


    /**
     * output isPrepareActionSelectAll method
     */
    public boolean isPrepareActionSelectAll()
    {
        return false;
    }
    /**
     * output prepareActionNoSelect method
     */
    public RequestContext prepareActionNoSelect(IItemAction itemAction) throws Exception
    {
        RequestContext request = new RequestContext();
        if(request != null) {
           request.setClassName(getUIHandlerClassName());
        }
        return request;
    }


    /**
     * output isPrepareActionNoSelect method
     */
    public boolean isPrepareActionNoSelect()
    {
        return false;
    }

    /**
     * output ActionSelectAll class
     */
    protected class ActionSelectAll extends ItemAction
    {
        /**
         * Delegates to the other constructor with a null UI object.
         */
        public ActionSelectAll()
        {
            this(null);
        }

        public ActionSelectAll(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            // Starts disabled, so the button does nothing until the action is enabled.
            this.setEnabled(false);
            // The short description, long description and name come from bundle keys prefixed
            // ActionSelectAll.
            _tempStr = AbstractDataFetchAnalysisRptUI.this.resHelper.getString("ActionSelectAll.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = AbstractDataFetchAnalysisRptUI.this.resHelper.getString("ActionSelectAll.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = AbstractDataFetchAnalysisRptUI.this.resHelper.getString("ActionSelectAll.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
         }

        public void actionPerformed(ActionEvent e)
        {
            // Stores getOrgPK's result under ORG.PK in the UI context before dispatching, so it is
            // in place when the hook runs.
            AbstractDataFetchAnalysisRptUI.this.getUIContext().put("ORG.PK", AbstractDataFetchAnalysisRptUI.this.getOrgPK(this));
            // Dispatch goes by the method name string, so renaming actionSelectAll_actionPerformed
            // without changing this string breaks the link. That hook is empty here, so a subclass
            // overrides it to act.
            innerActionPerformed("eas", AbstractDataFetchAnalysisRptUI.this, "ActionSelectAll", "actionSelectAll_actionPerformed", e);
        }
    }

    /**
     * output ActionNoSelect class
     */
    protected class ActionNoSelect extends ItemAction
    {
        public ActionNoSelect()
        {
            this(null);
        }

        public ActionNoSelect(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            // Also starts disabled, with its texts from keys prefixed ActionNoSelect.
            this.setEnabled(false);
            _tempStr = AbstractDataFetchAnalysisRptUI.this.resHelper.getString("ActionNoSelect.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = AbstractDataFetchAnalysisRptUI.this.resHelper.getString("ActionNoSelect.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = AbstractDataFetchAnalysisRptUI.this.resHelper.getString("ActionNoSelect.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
         }

        public void actionPerformed(ActionEvent e)
        {
            // Follows the same sequence as ActionSelectAll: store ORG.PK, then dispatch by name to
            // actionNoSelect_actionPerformed.
            AbstractDataFetchAnalysisRptUI.this.getUIContext().put("ORG.PK", AbstractDataFetchAnalysisRptUI.this.getOrgPK(this));
            innerActionPerformed("eas", AbstractDataFetchAnalysisRptUI.this, "ActionNoSelect", "actionNoSelect_actionPerformed", e);
        }
    }

    public IMetaDataPK getMetaDataPK() {
        // The metadata key uses the name DataFetchAnalysisRptUI, not this abstract class's name,
        // together with the client package.
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.rpt.client", "DataFetchAnalysisRptUI");
    }

}
