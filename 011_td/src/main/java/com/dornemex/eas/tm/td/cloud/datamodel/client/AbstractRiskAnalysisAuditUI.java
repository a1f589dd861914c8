/*
 * Builds an abstract Swing dialog with two groups of mutually exclusive radio buttons (three risk
 * options, and a manual-pass versus analysis choice), a scrollable prompt text area, and confirm
 * and cancel buttons placed at fixed pixel positions. The constructor runs jbInit to create the
 * two item actions and all widgets, then initUIP. The confirm and cancel buttons are bound to
 * proxies of those actions. Each action stores the organisation PK in the UI context and then
 * dispatches by name to an empty hook that subclasses fill in. The init request and both action
 * requests all name the same server-side handler class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDButtonGroup;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDRadioButton;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTextArea;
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

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractRiskAnalysisAuditUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractRiskAnalysisAuditUI.class);
    protected KDLabel kDLabel1;
    protected KDRadioButton rbManualPass;
    protected KDLabel kDLabel2;
    protected KDWorkButton btnConfirm;
    protected KDWorkButton btnCancel;
    protected KDRadioButton rbAnalysis;
    /**
     * Holds rbManualPass and rbAnalysis, so selecting one deselects the other.
     */
    protected KDButtonGroup kDButtonGroup1;
    protected KDLabel kDLabel3;
    protected KDRadioButton rbRisk3;
    protected KDRadioButton rbRisk2;
    protected KDRadioButton rbRisk1;
    /**
     * Holds the three risk buttons, so at most one risk option is selected at a time.
     */
    protected KDButtonGroup kDButtonGroup2;
    protected KDScrollPane kDScrollPane1;
    protected KDTextArea txtPrompt;
    /**
     * output class constructor
     */
    public AbstractRiskAnalysisAuditUI() throws Exception
    {
        super();
        // jbInit builds the actions and widgets first, so they already exist when initUIP runs.
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // Must be assigned before the actions are built, because the ActionConfirm and
        // ActionCancel constructors read their texts from resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractRiskAnalysisAuditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionConfirm
        this.actionConfirm = new ActionConfirm(this);
        // Registered under the name "actionConfirm" before the button proxies are made from the
        // action further down.
        getActionManager().registerAction("actionConfirm", actionConfirm);
         // Each action gets its own PermissionService instance.
         this.actionConfirm.addService(new PermissionService());
        //actionCancel
        this.actionCancel = new ActionCancel(this);
        getActionManager().registerAction("actionCancel", actionCancel);
         this.actionCancel.addService(new PermissionService());
        this.kDLabel1 = new KDLabel();
        this.rbManualPass = new KDRadioButton();
        this.kDLabel2 = new KDLabel();
        this.btnConfirm = new KDWorkButton();
        this.btnCancel = new KDWorkButton();
        this.rbAnalysis = new KDRadioButton();
        this.kDButtonGroup1 = new KDButtonGroup();
        this.kDLabel3 = new KDLabel();
        this.rbRisk3 = new KDRadioButton();
        this.rbRisk2 = new KDRadioButton();
        this.rbRisk1 = new KDRadioButton();
        this.kDButtonGroup2 = new KDButtonGroup();
        this.kDScrollPane1 = new KDScrollPane();
        this.txtPrompt = new KDTextArea();
        this.kDLabel1.setName("kDLabel1");
        this.rbManualPass.setName("rbManualPass");
        this.kDLabel2.setName("kDLabel2");
        this.btnConfirm.setName("btnConfirm");
        this.btnCancel.setName("btnCancel");
        this.rbAnalysis.setName("rbAnalysis");
        this.kDLabel3.setName("kDLabel3");
        this.rbRisk3.setName("rbRisk3");
        this.rbRisk2.setName("rbRisk2");
        this.rbRisk1.setName("rbRisk1");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.txtPrompt.setName("txtPrompt");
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
        // kDLabel1
        this.kDLabel1.setText(resHelper.getString("kDLabel1.text"));
        // rbManualPass
        this.rbManualPass.setText(resHelper.getString("rbManualPass.text"));
        // beforeActionPerformed and afterActionPerformed wrap the hook. An exception from the hook
        // goes to handUIException instead of out of the listener, and the finally block makes
        // afterActionPerformed run either way.
        this.rbManualPass.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                beforeActionPerformed(e);
                try {
                    rbManualPass_actionPerformed(e);
                }
                catch (Exception exc) {
                    handUIException(exc);
                }
                finally {
                    afterActionPerformed(e);
                }
            }
        });
        // kDLabel2
        this.kDLabel2.setText(resHelper.getString("kDLabel2.text"));
        // btnConfirm
        this.btnConfirm.setAction((IItemAction)ActionProxyFactory.getProxy(actionConfirm, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.btnConfirm.setText(resHelper.getString("btnConfirm.text"));
        // btnCancel
        this.btnCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancel, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.btnCancel.setText(resHelper.getString("btnCancel.text"));
        // btnCancel has both the proxied actionCancel and this direct listener, so one click
        // reaches both actionCancel_actionPerformed and btnCancel_actionPerformed.
        this.btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                beforeActionPerformed(e);
                try {
                    btnCancel_actionPerformed(e);
                }
                catch (Exception exc) {
                    handUIException(exc);
                }
                finally {
                    afterActionPerformed(e);
                }
            }
        });
        // rbAnalysis
        this.rbAnalysis.setText(resHelper.getString("rbAnalysis.text"));
        // kDButtonGroup1
        this.kDButtonGroup1.add(this.rbManualPass);
        this.kDButtonGroup1.add(this.rbAnalysis);
        // kDLabel3
        this.kDLabel3.setText(resHelper.getString("kDLabel3.text"));
        // rbRisk3
        this.rbRisk3.setText(resHelper.getString("rbRisk3.text"));
        // rbRisk2
        this.rbRisk2.setText(resHelper.getString("rbRisk2.text"));
        // rbRisk1
        this.rbRisk1.setText(resHelper.getString("rbRisk1.text"));
        // kDButtonGroup2
        this.kDButtonGroup2.add(this.rbRisk3);
        this.kDButtonGroup2.add(this.rbRisk2);
        this.kDButtonGroup2.add(this.rbRisk1);
        // Both calls are empty in this class.
        this.registerBindings();
        this.registerUIState();
    }

	/**
	 * Copies the superclass toolbars into a fresh array and adds none of its own: two bars from
	 * super give an array of two, and null from super gives an empty array.
	 */
	public KDToolBar[] getUIMultiToolBar(){
		List list = new ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if(bars != null){
			list.addAll(Arrays.asList(bars));
		}
		return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	}




    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
        // With a null layout every child is placed by its own bounds inside 500x230. Rows are risk
        // at y=8, mode at y=34, a label at y=61, and the prompt pane from y=85 to y=191. The
        // buttons run from y=200 to y=222, which stays inside the 230 height.
        this.setBounds(new Rectangle(10, 10, 500, 230));
        this.setLayout(null);
        kDLabel1.setBounds(new Rectangle(14, 34, 62, 19));
        this.add(kDLabel1, null);
        rbManualPass.setBounds(new Rectangle(171, 34, 114, 19));
        this.add(rbManualPass, null);
        kDLabel2.setBounds(new Rectangle(14, 61, 100, 19));
        this.add(kDLabel2, null);
        btnConfirm.setBounds(new Rectangle(274, 200, 100, 22));
        this.add(btnConfirm, null);
        btnCancel.setBounds(new Rectangle(385, 200, 100, 22));
        this.add(btnCancel, null);
        rbAnalysis.setBounds(new Rectangle(88, 34, 72, 19));
        this.add(rbAnalysis, null);
        kDLabel3.setBounds(new Rectangle(15, 8, 60, 19));
        this.add(kDLabel3, null);
        rbRisk3.setBounds(new Rectangle(89, 8, 63, 19));
        this.add(rbRisk3, null);
        rbRisk2.setBounds(new Rectangle(171, 8, 70, 19));
        this.add(rbRisk2, null);
        rbRisk1.setBounds(new Rectangle(256, 8, 76, 19));
        this.add(rbRisk1, null);
        kDScrollPane1.setBounds(new Rectangle(14, 85, 478, 106));
        this.add(kDScrollPane1, null);
        // The text area goes into the scroll pane's viewport, so long prompt text scrolls within
        // the 478x106 pane.
        kDScrollPane1.getViewport().add(txtPrompt, null);
    }

    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // Items hidden in jbInit are still added here, so they take their menu slots but stay
        // invisible.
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
        // The toolbar holds only the four items that jbInit hides.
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
	 * The same handler name is used by prepareInit, prepareActionConfirm and prepareActionCancel.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.td.cloud.datamodel.app.RiskAnalysisAuditUIHandler";
	}

	/**
	 * When the superclass returns null, no request context is set and null is returned.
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

	@SuppressWarnings("unused")
	public boolean isPrepareInit() {
    	return false;
    }

    protected void initUIP()
    {
        super.initUIP();
    }

    /**
     * output setDataObject(IObjectValue dataObject) method
     */
    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = (IObjectValue) dataObject;
        super.setDataObject(ov);
    }

    /**
     * output loadFields method
     */
    public void loadFields() {
        dataBinder.loadFields();
    }

    /**
     * output storeFields method
     */
    public void storeFields() {
        dataBinder.storeFields();
    }

    protected void registerValidator()
    {
        // Installs whatever getValidator returns as the custom validator of the validate helper.
        getValidateHelper().setCustomValidator(getValidator());
    }

    public void setOprtState(String oprtType) {
            super.setOprtState(oprtType);
    }

    /**
     * Empty hook that subclasses override; the rbManualPass listener calls it inside the
     * before/after wrapper.
     */
    protected void rbManualPass_actionPerformed(ActionEvent e) throws Exception {
    }

    /**
     * Empty hook reached from the direct btnCancel listener.
     */
    protected void btnCancel_actionPerformed(ActionEvent e) throws Exception {
    }

    /**
     * ActionConfirm.actionPerformed names this method as a string, so renaming it means changing
     * that string too.
     */
    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception {
    }

    /**
     * ActionCancel.actionPerformed names this method as a string, so a rename must be matched
     * there.
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
    }
	
	/**
	 * The request is newly built here, so it always carries the handler class name.
	 */
	public RequestContext prepareActionConfirm(IItemAction itemAction) throws Exception {
    	RequestContext request = new RequestContext();
    	if(request!=null){
    		request.setClassName(getUIHandlerClassName());
    	}
        return request;
    }
    
    public boolean isPrepareActionConfirm() {
    	return false;
    }
	
	public RequestContext prepareActionCancel(IItemAction itemAction) throws Exception {
    	RequestContext request = new RequestContext();
    	if(request!=null){
    		request.setClassName(getUIHandlerClassName());
    	}
        return request;
    }
    
    public boolean isPrepareActionCancel() {
    	return false;
    }

    // according to IItemAction to invoke server method.	
    protected class ActionConfirm extends ItemAction 
    {
    
        /**
         * Delegates with a null UI object.
         */
        public ActionConfirm()
        {
            this(null);
        }

        /**
         * Fills SHORT_DESCRIPTION, LONG_DESCRIPTION and NAME from the ActionConfirm.* resource
         * keys of the enclosing UI's resHelper.
         */
        public ActionConfirm(IUIObject uiObject)
        {
            super(uiObject);
            String tempStr = null;
            tempStr = resHelper.getString("ActionConfirm.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionConfirm.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionConfirm.NAME");
            this.putValue(ItemAction.NAME, tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // The org PK is put under "ORG.PK" before dispatch, so it is already in the UI context
            // when the named method runs.
            getUIContext().put("ORG.PK", getOrgPK(this));
        	// Passes "eas", the enclosing UI, the action name and the target method name; the last
        	// argument must match the method declared on this UI.
        	innerActionPerformed("eas", AbstractRiskAnalysisAuditUI.this, "ActionConfirm", "actionConfirm_actionPerformed", e);
        }

    }

    // according to IItemAction to invoke server method. 
    protected class ActionCancel extends ItemAction 
    {
    
        public ActionCancel()
        {
            // Delegates with a null UI object.
            this(null);
        }

        /**
         * Reads the ActionCancel.* resource keys, the same way ActionConfirm does.
         */
        public ActionCancel(IUIObject uiObject)
        {
            super(uiObject);
            String tempStr = null;
            tempStr = resHelper.getString("ActionCancel.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionCancel.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionCancel.NAME");
            this.putValue(ItemAction.NAME, tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Same ORG.PK step as ActionConfirm, taken before dispatch.
            getUIContext().put("ORG.PK", getOrgPK(this));
        	// The target method name must match actionCancel_actionPerformed on the enclosing UI.
        	innerActionPerformed("eas", AbstractRiskAnalysisAuditUI.this, "ActionCancel", "actionCancel_actionPerformed", e);
        }

    }

    /**
     * The null initializer runs right after super() and before jbInit, so the action that jbInit
     * assigns is the value kept.
     */
    protected ActionConfirm actionConfirm = null;
    protected ActionCancel actionCancel = null;
    /**
     * Identifies this UI's metadata by package and the name RiskAnalysisAuditUI.
     */
    public IMetaDataPK getMetaDataPK() {
    	return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "RiskAnalysisAuditUI");
    }




}
