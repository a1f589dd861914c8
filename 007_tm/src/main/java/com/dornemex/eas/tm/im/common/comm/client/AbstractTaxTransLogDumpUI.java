/*
 * Builds a small dialog with a labelled whole-number field, a hint label, a progress bar, and
 * confirm and cancel buttons, all placed at fixed pixel positions. The constructor runs jbInit and
 * then initUIP. jbInit loads the resource bundle, creates the confirm action with its services,
 * wraps it in a proxy for the confirm button, and sets up the controls. Both buttons route clicks
 * through beforeActionPerformed, a protected hook that subclasses override, and
 * afterActionPerformed. When the confirm action fires, it stores the organisation key in the UI
 * context and then hands off to actionConfirm_actionPerformed through innerActionPerformed.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDProgressBar;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.log4j.Logger;

public abstract class AbstractTaxTransLogDumpUI extends com.dornemex.eas.framework.client.CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxTransLogDumpUI.class);
    protected KDButton kDButtonConfirm;
    protected KDButton kDButtonCancel;
    protected KDLabelContainer labMaxLimit;
    protected KDLabel labHint;
    protected KDProgressBar progressBar;
    protected KDFormattedTextField kDFormattedTextFieldDump;
    /**
     * Stays null until jbInit creates it; the capitalised field name is also the key under which
     * the action manager registers it.
     */
    protected actionConfirm ActionConfirm = null;
    /**
     * output class constructor
     */
    public AbstractTaxTransLogDumpUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }
    private void jbInit() throws Exception
    {
        // The bundle is keyed by this class name and must exist before the next lines run, because
        // the title, every control text and the actionConfirm constructor all read from resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractTaxTransLogDumpUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionConfirm
        this.ActionConfirm = new actionConfirm(this);
        getActionManager().registerAction("ActionConfirm", ActionConfirm);
         this.ActionConfirm.addService(new com.dornemex.eas.framework.client.service.PermissionService());
         this.ActionConfirm.addService(new com.dornemex.eas.framework.client.service.NetFunctionService());
         this.ActionConfirm.addService(new com.dornemex.eas.framework.client.service.UserMonitorService());
        this.kDButtonConfirm = new KDButton();
        this.kDButtonCancel = new KDButton();
        this.labMaxLimit = new KDLabelContainer();
        this.labHint = new KDLabel();
        this.progressBar = new KDProgressBar();
        this.kDFormattedTextFieldDump = new KDFormattedTextField();
        this.kDButtonConfirm.setName("kDButtonConfirm");
        this.kDButtonCancel.setName("kDButtonCancel");
        this.labMaxLimit.setName("labMaxLimit");
        this.labHint.setName("labHint");
        this.progressBar.setName("progressBar");
        this.kDFormattedTextFieldDump.setName("kDFormattedTextFieldDump");
        // kDButtonConfirm
        this.kDButtonConfirm.setAction((IItemAction)ActionProxyFactory.getProxy(ActionConfirm, new Class[] { IItemAction.class }, getServiceContext()));
        this.kDButtonConfirm.setText(resHelper.getString("kDButtonConfirm.text"));
        this.kDButtonConfirm.setSelected(true);
        // Runs alongside the proxied action: it calls the kDButtonConfirm_actionPerformed hook,
        // hands any exception to handUIException, and runs afterActionPerformed in finally, so it
        // also runs when the hook fails.
        this.kDButtonConfirm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractTaxTransLogDumpUI.this.beforeActionPerformed(e);
                try {
                    AbstractTaxTransLogDumpUI.this.kDButtonConfirm_actionPerformed(e);
                } catch (Exception exc) {
                    AbstractTaxTransLogDumpUI.this.handUIException(exc);
                }
                finally {
                    AbstractTaxTransLogDumpUI.this.afterActionPerformed(e);
                }
            }
        });
        // kDButtonCancel
        this.kDButtonCancel.setText(resHelper.getString("kDButtonCancel.text"));
        // Cancel has no action attached; its only behaviour is this listener calling the
        // kDButtonCancel_actionPerformed hook, with the same before, error and after handling as
        // confirm.
        this.kDButtonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractTaxTransLogDumpUI.this.beforeActionPerformed(e);
                try {
                    AbstractTaxTransLogDumpUI.this.kDButtonCancel_actionPerformed(e);
                } catch (Exception exc) {
                    AbstractTaxTransLogDumpUI.this.handUIException(exc);
                }
                finally {
                    AbstractTaxTransLogDumpUI.this.afterActionPerformed(e);
                }
            }
        });
        // labMaxLimit
        this.labMaxLimit.setBoundLabelText(resHelper.getString("labMaxLimit.boundLabelText"));
        this.labMaxLimit.setBoundLabelUnderline(true);
        // Reserves 140 pixels for the label text, which leaves 200 of the container's 340-pixel
        // width for the bound numeric field.
        this.labMaxLimit.setBoundLabelLength(140);
        // labHint
        this.labHint.setText(resHelper.getString("labHint.text"));
        this.labHint.setForeground(new Color(66, 66, 66));
        // kDFormattedTextFieldDump
        this.kDFormattedTextFieldDump.setText(resHelper.getString("kDFormattedTextFieldDump.text"));
        this.kDFormattedTextFieldDump.setDataVerifierType(12);
        // Zero precision allows no decimal digits, so the field holds whole numbers only.
        this.kDFormattedTextFieldDump.setPrecision(0);
        this.registerBindings();
        this.registerUIState();
    }
    /**
     * Copies the parent's toolbars into a new array without adding any; if the parent returns
     * null, the result is an empty array.
     */
    public KDToolBar[] getUIMultiToolBar(){
        java.util.List list = new java.util.ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
                        list.addAll(java.util.Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }
    /**
     * Uses absolute positioning on a 460 by 154 panel: the separator sits at y 95, both buttons at
     * y 108, and the progress bar spans the full width from y 135 to the bottom edge.
     */
    public void initUIContentLayout() {
        this.setBounds(new Rectangle(10, 10, 460, 154));
        this.setLayout(null);
        kDSeparator1.setBounds(new Rectangle(0, 95, 450, 10));
        this.add(kDSeparator1, null);
        kDButtonConfirm.setBounds(new Rectangle(288, 108, 70, 21));
        this.add(kDButtonConfirm, null);
        kDButtonCancel.setBounds(new Rectangle(380, 108, 70, 21));
        this.add(kDButtonCancel, null);
        labMaxLimit.setBounds(new Rectangle(10, 19, 340, 19));
        this.add(labMaxLimit, null);
        labHint.setBounds(new Rectangle(7, 67, 450, 19));
        this.add(labHint, null);
        progressBar.setBounds(new Rectangle(0, 135, 460, 20));
        this.add(progressBar, null);
        //labMaxLimit
        labMaxLimit.setBoundEditor(kDFormattedTextFieldDump);
    }
    /**
     * Builds the menu bar from inherited menus only; this dialog adds no items of its own.
     */
    public void initUIMenuBarLayout(){
        this.menuBar.add(menuFile);
        this.menuBar.add(menuTool);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuHelp);
        //menuFile
        menuFile.add(menuItemPageSetup);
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
    public void initUIToolBarLayout(){
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(kDSeparatorCloud);
    }


    /**
     * No field bindings are registered, so loadFields and storeFields have no properties declared
     * here to move.
     */
    private void registerBindings(){
    }
    private void registerUIState(){
    }
	/**
	 * prepareInit and prepareactionConfirm both copy this name into their request contexts, so it
	 * selects the handler that serves requests from this dialog.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.im.common.comm.app.TaxTransLogDumpUIHandler";
	}
	/**
	 * Attaches a request context naming the handler only when the parent returns a postman; a null
	 * from the parent is returned unchanged.
	 */
	public com.dornemex.bos.ui.util.IUIActionPostman prepareInit() {
    	com.dornemex.bos.ui.util.IUIActionPostman clientHanlder = super.prepareInit();
    	if (clientHanlder != null) {
    		com.dornemex.eas.framework.batchHandler.RequestContext  request = new com.dornemex.eas.framework.batchHandler.RequestContext();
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
     * Passes the object straight to the parent and keeps no typed copy of it.
     */
    public void setDataObject(com.dornemex.bos.dao.IObjectValue dataObject) {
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
	/**
	 * Installs whatever getValidator returns as the custom validator, with no per-property
	 * registrations.
	 */
	protected void registerValidator() {
        getValidateHelper().setCustomValidator(getValidator());
	}
    public void setOprtState(String oprtType) {
        super.setOprtState(oprtType);
    }




    /**
     * output kDButtonConfirm_actionPerformed method
     */
    protected void kDButtonConfirm_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    /**
     * output kDButtonCancel_actionPerformed method
     */
    protected void kDButtonCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    /**
     * output actionConfirm_actionPerformed method
     */
    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception
    {
    }

	/**
	 * Each call builds a new request context that carries only the handler class name.
	 */
	public RequestContext prepareactionConfirm(IItemAction itemAction)  throws Exception
	{
        RequestContext request = new RequestContext();
    	if (request != null) {
    		request.setClassName(getUIHandlerClassName());
    	}
        return request;
	}
    public boolean isPrepareactionConfirm() {
        return false;
    }


    /**
     * output actionConfirm class
     */
    protected class actionConfirm extends ItemAction
    {
        /**
         * Passes a null UI object to the main constructor.
         */
        public actionConfirm()
        {
            this(null);
        }

        public actionConfirm(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            // Marks the action to run as a daemon.
            this.setDaemonRun(true);
			_tempStr = AbstractTaxTransLogDumpUI.this.resHelper.getString("actionConfirm.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
			_tempStr = AbstractTaxTransLogDumpUI.this.resHelper.getString("actionConfirm.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
			_tempStr = AbstractTaxTransLogDumpUI.this.resHelper.getString("actionConfirm.NAME");
            this.putValue(ItemAction.NAME, _tempStr);            
        }

        public void actionPerformed(ActionEvent e)
        {
        	//将组织 pk统一放到 ui context里面
        	AbstractTaxTransLogDumpUI.this.getUIContext().put("ORG.PK", AbstractTaxTransLogDumpUI.this.getOrgPK(this));
            // Names the target method by string, so this string and actionConfirm_actionPerformed
            // must be renamed together.
            innerActionPerformed("eas", AbstractTaxTransLogDumpUI.this, "actionConfirm", "actionConfirm_actionPerformed", e);
        }
    }

    /**
     * Identifies this UI in metadata by its package and the name TaxTransLogDumpUI.
     */
    public com.dornemex.bos.metadata.IMetaDataPK getMetaDataPK() {
    	return new com.dornemex.bos.metadata.MetaDataPK("com.dornemex.eas.tm.im.common.comm.client", "TaxTransLogDumpUI");
    }



}
