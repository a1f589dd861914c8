/*
 * Abstract base for a small dialog with fixed component positions. It holds a read-only, tinted
 * text pane, a checkbox next to a disabled combo box filled from an enumeration list, a hidden red
 * remark pane, and OK and Cancel buttons. The constructor runs jbInit, which builds every
 * component, registers the two actions and attaches them to the buttons through service proxies,
 * and then calls initUIP. Both action handlers are empty here, so the buttons do nothing beyond
 * dispatching unless a subclass overrides them. Requests and action preparation name the same
 * handler class, from getUIHandlerClassName.
 */
package com.dornemex.eas.tm.im.ps.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextPane;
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
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.service.PermissionService;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractSetNotDeductCheckUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractSetNotDeductCheckUI.class);
    protected KDWorkButton btnOK;
    protected KDWorkButton btnCancel;
    protected KDLabelContainer kDLabelContainer1;
    protected KDCheckBox chkBatchNotDeductType;
    protected KDTextPane kDTextCheck;
    protected KDTextPane kDTextRemark;
    protected KDComboBox comboNotDeductType;
    /**
     * Stays null until jbInit creates it; the button proxy and the action manager registration
     * both need the instance that exists at that point.
     */
    protected ActionOK actionOK = null;
    protected ActionCancel actionCancel = null;
    /**
     * output class constructor
     */
    public AbstractSetNotDeductCheckUI() throws Exception
    {
        // Order matters: the superclass builds the inherited menus and toolbar items that jbInit
        // hides, and jbInit must finish before initUIP runs.
        super();
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // Must be the first step, because every later getString call uses resHelper, including the
        // ActionOK and ActionCancel constructors.
        this.resHelper = new ResourceBundleHelper(AbstractSetNotDeductCheckUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionOK
        this.actionOK = new ActionOK(this);
        // Registered under the key "actionOK" with a PermissionService attached, so the action
        // goes through that service as well as the handler.
        getActionManager().registerAction("actionOK", actionOK);
         this.actionOK.addService(new PermissionService());
        //actionCancel
        this.actionCancel = new ActionCancel(this);
        getActionManager().registerAction("actionCancel", actionCancel);
         this.actionCancel.addService(new PermissionService());
        this.btnOK = new KDWorkButton();
        this.btnCancel = new KDWorkButton();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.chkBatchNotDeductType = new KDCheckBox();
        this.kDTextCheck = new KDTextPane();
        this.kDTextRemark = new KDTextPane();
        this.comboNotDeductType = new KDComboBox();
        this.btnOK.setName("btnOK");
        this.btnCancel.setName("btnCancel");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.chkBatchNotDeductType.setName("chkBatchNotDeductType");
        this.kDTextCheck.setName("kDTextCheck");
        this.kDTextRemark.setName("kDTextRemark");
        this.comboNotDeductType.setName("comboNotDeductType");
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
        // btnOK
        this.btnOK.setAction((IItemAction)ActionProxyFactory.getProxy(actionOK, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.btnOK.setText(resHelper.getString("btnOK.text"));
        // btnCancel
        this.btnCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancel, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.btnCancel.setText(resHelper.getString("btnCancel.text"));
        // kDLabelContainer1
        this.kDLabelContainer1.setBoundLabelLength(50);
        // chkBatchNotDeductType
        this.chkBatchNotDeductType.setText(resHelper.getString("chkBatchNotDeductType.text"));
        // kDTextCheck
        this.kDTextCheck.setText(resHelper.getString("kDTextCheck.text"));		
        // Together with the next two lines, this makes the pane a display-only message area that
        // cannot be edited or take focus.
        this.kDTextCheck.setEditable(false);		
        this.kDTextCheck.setBackground(new Color(231, 237, 242));		
        this.kDTextCheck.setFocusable(false);
        // kDTextRemark
        this.kDTextRemark.setText(resHelper.getString("kDTextRemark.text"));		
        this.kDTextRemark.setEditable(false);		
        this.kDTextRemark.setSelectedTextColor(new java.awt.Color(192,192,192));		
        // Hidden at start, and nothing in this class shows it.
        this.kDTextRemark.setVisible(false);		
        this.kDTextRemark.setBackground(new Color(231, 237, 242));		
        this.kDTextRemark.setForeground(new Color(255, 0, 0));		
        this.kDTextRemark.setFocusable(false);
        // comboNotDeductType
        		
        this.comboNotDeductType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.common.invoicePool.NotDeductibleTypeEnum").toArray());
        this.comboNotDeductType.setPreferredSize(new Dimension(20,27));		
        // Disabled at start, and no code here enables it.
        this.comboNotDeductType.setEnabled(false);
        // Both calls are empty in this class.
        this.registerBindings();
        this.registerUIState();
    }

    /**
     * {@inheritDoc}
     */
    public KDToolBar[] getUIMultiToolBar()
    {
        // Copies the superclass toolbars without adding any. A null result from super becomes an
        // empty array of length 0.
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null)
        {
            list.addAll(Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }

    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
        // Uses absolute positioning with no layout manager on a 500x150 panel. For example, OK
        // spans x 179 to 257 and Cancel spans 277 to 355, both at y 120, which leaves a 20-pixel
        // gap between them.
        this.setBounds(new Rectangle(10, 10, 500, 150));
        this.setLayout(null);
        btnOK.setBounds(new Rectangle(179, 120, 78, 18));
        this.add(btnOK, null);
        btnCancel.setBounds(new Rectangle(277, 120, 78, 18));
        this.add(btnCancel, null);
        kDLabelContainer1.setBounds(new Rectangle(120, 58, 245, 19));
        this.add(kDLabelContainer1, null);
        chkBatchNotDeductType.setBounds(new Rectangle(20, 58, 140, 19));
        this.add(chkBatchNotDeductType, null);
        kDTextCheck.setBounds(new Rectangle(13, 16, 480, 31));
        this.add(kDTextCheck, null);
        kDTextRemark.setBounds(new Rectangle(13, 87, 450, 32));
        this.add(kDTextRemark, null);
        // Makes the combo box the editor of the label container, so the combo is placed within the
        // container's bounds and not added on its own.
        kDLabelContainer1.setBoundEditor(comboNotDeductType);

    }

    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        this.menuBar.add(menuFile);
        this.menuBar.add(menuTool);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuHelp);
        this.menuFile.add(menuItemPageSetup);
        this.menuFile.add(kDSeparator1);
        this.menuFile.add(menuItemCloudFeed);
        this.menuFile.add(menuItemCloudScreen);
        this.menuFile.add(menuItemCloudShare);
        this.menuFile.add(kdSeparatorFWFile1);
        this.menuFile.add(menuItemExitCurrent);
        this.menuTool.add(menuItemSendMessage);
        this.menuTool.add(menuItemCalculator);
        this.menuTool.add(menuItemToolBarCustom);
        this.MenuService.add(MenuItemKnowStore);
        this.MenuService.add(MenuItemAnwser);
        this.MenuService.add(SepratorService);
        this.MenuService.add(MenuItemRemoteAssist);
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
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(kDSeparatorCloud);

    }

    /**
     * output registerBindings method
     */
    private void registerBindings()
    {
    }

    /**
     * output registerUIState method
     */
    private void registerUIState()
    {

    }

    /**
     * output getUIHandlerClassName method
     */
    public String getUIHandlerClassName()
    {
        // This single name is used by prepareInit, prepareActionOK and prepareActionCancel.
        return "com.dornemex.eas.tm.im.ps.app.SetNotDeductCheckUIHandler";
    }

    /**
     * {@inheritDoc}
     */
    public IUIActionPostman prepareInit()
    {
        // A request context naming the handler is attached only when the superclass returns a
        // postman. A null postman is returned unchanged.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null)
        {
            RequestContext request = new RequestContext();
    	    request.setClassName(this.getUIHandlerClassName());
    	    clientHanlder.setRequestContext(request);
    	}
    	return clientHanlder;
    }

    /**
     * Returning false tells the framework that this UI does not use the prepareInit path.
     */
    public boolean isPrepareInit()
    {
        return false;
    }
    protected void initUIP()
    {
        super.initUIP();
    }

    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject)
    {
    	// The cast does not change the type, so the object goes unchanged to the superclass.
    	IObjectValue value = (IObjectValue) dataObject;

        super.setDataObject(value);
    }

    /**
     * output loadFields method
     */
    public void loadFields()
    {
        // Delegates to dataBinder. registerBindings adds no bindings in this class.
        dataBinder.loadFields();
    }

    /**
     * output storeFields method
     */
    public void storeFields()
    {
		dataBinder.storeFields();
    }

    /**
     * output registerValidator method
     */
    protected void registerValidator()
    {
         // Installs whatever getValidator returns as the custom validator.
         getValidateHelper().setCustomValidator(getValidator());
    }
    /**
     * {@inheritDoc}
     */
    public void setOprtState(String oprtType)
    {
    	super.setOprtState(oprtType);
    }

    /**
     * output actionOK_actionPerformed method
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionCancel_actionPerformed method
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    }

	/**
	 * Builds a fresh request context that names the UI handler class. The itemAction argument is
	 * not read.
	 */
	public RequestContext prepareActionOK(IItemAction itemAction) throws Exception
	{
		RequestContext request = new RequestContext();
		if(request!=null){
			request.setClassName(this.getUIHandlerClassName());
		}
		return request;
	}

	/**
	 * Returns false, so the framework does not use prepareActionOK.
	 */
	public boolean isPrepareActionOK() {
		return false;
	}

	public RequestContext prepareActionCancel(IItemAction itemAction) throws Exception
	{
		RequestContext request = new RequestContext();
		if(request!=null){
			request.setClassName(this.getUIHandlerClassName());
		}
		return request;
	}

	public boolean isPrepareActionCancel() {
		return false;
	}


    /**
     * output ActionOK class
     */
    protected class ActionOK extends ItemAction
    {
        public ActionOK()
        {
            // Creates the action with no UI object bound.
            this(null);
        }

        /**
         * Reads its labels from the outer resHelper, so it must be constructed only after jbInit
         * has assigned resHelper.
         */
        public ActionOK(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionOK.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionOK.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionOK.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
           // Stores the organization key under "ORG.PK" before dispatching. innerActionPerformed
           // then finds the handler by the string name "actionOK_actionPerformed", so renaming
           // that method without changing this string would break dispatch.
           getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractSetNotDeductCheckUI.this, "ActionOK", "actionOK_actionPerformed", e);
        }
    }

    /**
     * output ActionCancel class
     */
    protected class ActionCancel extends ItemAction
    {
        public ActionCancel()
        {
            // Creates the action with no UI object bound.
            this(null);
        }

        public ActionCancel(IUIObject uiObject)
        {
            // Like ActionOK, this reads its resource strings from the outer resHelper, so the same
            // construction order applies.
            super(uiObject);
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionCancel.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionCancel.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionCancel.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
           // Same dispatch as ActionOK: it records "ORG.PK" first and then calls the handler named
           // "actionCancel_actionPerformed" on this outer UI instance.
           getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractSetNotDeductCheckUI.this, "ActionCancel", "actionCancel_actionPerformed", e);
        }
    }

    public IMetaDataPK getMetaDataPK()
    {
        // The metadata key pairs the client package with the name "SetNotDeductCheckUI", not the
        // name of this abstract class.
        return new MetaDataPK("com.dornemex.eas.tm.im.ps.client", "SetNotDeductCheckUI");
    }

}
