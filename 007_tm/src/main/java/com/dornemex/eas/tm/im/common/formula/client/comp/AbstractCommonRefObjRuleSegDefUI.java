/*
 * Adds a second tab with a list table and a Locate button, bound to an F6 item action, to the
 * inherited rule segment definition dialog. The superclass constructor runs first, so the
 * inherited tab, tree and button fields already exist when jbInit attaches listeners to them and
 * adds the new components. Each listener forwards its event to an empty protected hook and passes
 * any exception to handUIException, so subclasses supply behaviour by overriding the hooks. The
 * Locate action puts the organisation key into the UI context, then dispatches by name to
 * actionLocate_actionPerformed. Request contexts carry the handler class name from
 * getUIHandlerClassName.
 */
package com.dornemex.eas.tm.im.common.formula.client.comp;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDToolBar;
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

import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

public abstract class AbstractCommonRefObjRuleSegDefUI extends com.dornemex.eas.tm.im.common.formula.client.comp.CommonRuleSegDefUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCommonRefObjRuleSegDefUI.class);
    /**
     * The explicit null initializer runs after the superclass constructor returns, so this field
     * stays null until jbInit creates the action.
     */
    protected ActionLocate actionLocate = null;
    protected KDButton btnLocate;
    protected KDPanel pnlList;
    protected KDTable tblList;
    /**
     * output class constructor
     */
    public AbstractCommonRefObjRuleSegDefUI() throws Exception
    {
        super();
        this.jbInit();
        this.initUIP();
    }

    private void jbInit() throws Exception
    {
        // The resource helper must be assigned before ActionLocate is built below, because the
        // action's constructor reads its texts through the enclosing instance's resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractCommonRefObjRuleSegDefUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionLocate
        this.actionLocate = new ActionLocate(this);
        getActionManager().registerAction("actionLocate", actionLocate);
        this.actionLocate.addService(new PermissionService());
        this.btnLocate = new KDButton();
        this.pnlList = new KDPanel();
        this.tblList = new KDTable();
        this.btnLocate.setName("btnLocate");
        this.pnlList.setName("pnlList");
        this.tblList.setName("tblList");
        // tab is inherited, so this listener is added alongside any listener the superclass
        // already attached. Tab changes reach tab_stateChanged, which does nothing here.
        this.tab.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e)
            {
                try {
                    tab_stateChanged(e);
                }
                catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Insets are top, left, bottom, right, so the Advanced button keeps 2 pixels of padding
        // above and below its text and 10 on each side.
        this.btnAdvance.setMargin(new Insets(2, 10, 2, 10));
        // an additional listener with no handling on the inherited tree
        this.tree.addMouseListener(new MouseAdapter() {
        });
        // The button gets a proxy of the action, built for the IItemAction interface with this
        // UI's service context, rather than the action object itself, so clicks go through the
        // proxy.
        this.btnLocate.setAction((IItemAction)ActionProxyFactory.getProxy(actionLocate, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.btnLocate.setText(resHelper.getString("btnLocate.text"));
        // Clicks on the list table reach tblList_tableClicked. An exception thrown there is handed
        // to handUIException instead of leaving the listener.
        this.tblList.addKDTMouseListener(new KDTMouseListener() {
            public void tableClicked(KDTMouseEvent e)
            {
                try {
                    tblList_tableClicked(e);
                }
                catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.registerBindings();
        this.registerUIState();
    }

	public KDToolBar[] getUIMultiToolBar(){
		// Copies the superclass toolbars into a new array. When the superclass returns null, the
		// result is an empty array, so this method never returns null.
		List list = new ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if(bars != null){
			list.addAll(Arrays.asList(bars));
		}
		return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	}

	//Component initialization
	public void initUIContentLayout()
	{
		// The dialog uses absolute positioning in a 540 by 480 area. Along the bottom row at y
		// 449, Advanced spans x 11 to 158, Locate 169 to 338, OK 351 to 424 and Cancel 427 to 500.
		this.setBounds(new Rectangle(10, 10, 540, 480));
		this.setLayout(null);
		tab.setBounds(new Rectangle(10, 10, 519, 224));
		this.add(tab, null);
		pnlSource.setBounds(new Rectangle(7, 264, 521, 182));
		this.add(pnlSource, null);
		btnOK.setBounds(new Rectangle(351, 449, 73, 21));
		this.add(btnOK, null);
		btnCancel.setBounds(new Rectangle(427, 449, 73, 21));
		this.add(btnCancel, null);
		btnAdvance.setBounds(new Rectangle(11, 449, 147, 21));
		this.add(btnAdvance, null);
		sp.setBounds(new Rectangle(0, 409, 500, 8));
		this.add(sp, null);
		lblNotice.setBounds(new Rectangle(12, 243, 150, 19));
		this.add(lblNotice, null);
		btnLocate.setBounds(new Rectangle(169, 449, 169, 21));
		this.add(btnLocate, null);
		//tab
		tab.add(pnlTree, resHelper.getString("pnlTree.constraints"));
		// The list panel becomes the tab after the tree panel, and both tab titles come from the
		// resource bundle.
		tab.add(pnlList, resHelper.getString("pnlList.constraints"));
		//pnlTree
		pnlTree.setLayout(null);		treeView.setBounds(new Rectangle(0, 0, 509, 194));
		pnlTree.add(treeView, null);
		//treeView
		treeView.setTree(tree);
		//pnlList
		pnlList.setLayout(null);		tblList.setBounds(new Rectangle(0, 0, 478, 194));
		pnlList.add(tblList, null);
		//pnlSource
pnlSource.setLayout(null);		pnlExpression.setBounds(new Rectangle(11, 17, 492, 146));
		pnlSource.add(pnlExpression, null);
		//pnlExpression
pnlExpression.getViewport().add(txtExpression, null);
	
	}

	//Component initialization
	public void initUIMenuBarLayout()
	{
		// Menus are added to the bar in the order File, Tool, Service, Help, and the items below
		// are appended to each menu in the order listed.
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

	//Component initialization
	public void initUIToolBarLayout()
	{
		this.toolBar.add(btnPageSetup);
		this.toolBar.add(btnCloud);
		this.toolBar.add(btnXunTong);
		this.toolBar.add(kDSeparatorCloud);

	}

    private void registerBindings()
    {
    }

    private void registerUIState()
    {
    }

    /**
     * get uihandler server classname
     */
    public String getUIHandlerClassName() 
    {
        return "com.dornemex.eas.tm.im.common.formula.app.comp.CommonRefObjRuleSegDefUIHandler";
    }

    /**
     * prepare a Request Context of action
     */
    public IUIActionPostman prepareInit()
    {
        // When the superclass supplies no postman, null is returned unchanged. Otherwise the
        // postman gets a fresh request context naming this UI's handler class.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext request = new RequestContext();
            request.setClassName(this.getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }

    /**
     * default value for bindservice
     */
    public boolean isPrepareInit() 
    {
        return false;
    }

    protected void initUIP()
    {
        super.initUIP();
    }

    public void setDataObject(IObjectValue dataObject)
    {

        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }

    public void loadFields()
    {
        // Loading and storing are delegated wholly to the inherited dataBinder; registerBindings
        // in this class adds no bindings of its own.
        dataBinder.loadFields();
    }
		
	public void storeFields()
	{
        dataBinder.storeFields();
	}
 
    protected void registerValidator()
    {
        // Installs the validator returned by getValidator as the custom validator on the validate
        // helper.
        getValidateHelper().setCustomValidator(getValidator());
    }

    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }

    /**
     * Hook for tab switches, empty here; subclasses override it to react when the user moves
     * between the tree and list tabs.
     */
    protected void tab_stateChanged(ChangeEvent e) throws Exception
    {
    }

    /**
     * Hook for clicks on the list table, empty here, reached through the KDT mouse listener added
     * in jbInit.
     */
    protected void tblList_tableClicked(KDTMouseEvent e) throws Exception
    {
    }

     /**
      * ActionLocate.actionPerformed invokes this method by the string
      * "actionLocate_actionPerformed", so renaming it breaks that dispatch unless the string
      * changes with it.
      */
     public void actionLocate_actionPerformed(ActionEvent e) throws Exception
	{
	}

    public RequestContext prepareActionLocate(IItemAction itemAction) throws Exception
    {
        // Builds a new request context for the Locate action that carries only the handler class
        // name.
        RequestContext request = new RequestContext();
        if (request != null) {
            request.setClassName(this.getUIHandlerClassName());
        }
        return request;
    }

    public boolean isPrepareActionLocate()
    {
        return false;
    }

    /**
     * Declared as a non-static inner class so its constructor can read the enclosing UI's
     * resHelper and its actionPerformed can reach getUIContext and getOrgPK.
     */
    protected class ActionLocate extends ItemAction
    {
        public ActionLocate() { this(null); }

        public ActionLocate(IUIObject uiObject)
        {
            super(uiObject);
            String text = null;
            // F6 triggers the action. Its tooltip, long description and display name are read from
            // the resource bundle under the ActionLocate keys.
            this.putValue(ItemAction.ACCELERATOR_KEY, KeyStroke.getKeyStroke("F6"));
            text = resHelper.getString("ActionLocate.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, text);
            text = resHelper.getString("ActionLocate.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, text);
            text = resHelper.getString("ActionLocate.NAME");
            this.putValue(ItemAction.NAME, text);
        }
        public void actionPerformed(ActionEvent e)
        {
            // Stores the organisation key under "ORG.PK" in the UI context before dispatch, so the
            // key is already there when actionLocate_actionPerformed runs.
            AbstractCommonRefObjRuleSegDefUI.this.getUIContext().put("ORG.PK",AbstractCommonRefObjRuleSegDefUI.this.getOrgPK(this));
            innerActionPerformed("eas", AbstractCommonRefObjRuleSegDefUI.this, "ActionLocate", "actionLocate_actionPerformed", e);
        }
    }

	public IMetaDataPK getMetaDataPK()
    {
        // Identifies the UI by its package name and "CommonRefObjRuleSegDefUI", not by this
        // abstract class's own name.
        return new MetaDataPK("com.dornemex.eas.tm.im.common.formula.client.comp", "CommonRefObjRuleSegDefUI");
    }

}
