/*
 * Builds an abstract client form that shows a text area named txtSQL inside a scroll pane, at
 * fixed pixel positions within a 620 by 629 area. The constructor calls jbInit to load localized
 * text and create both components, then initUIP. initUIContentLayout later puts the scroll pane on
 * the form and the text area into the pane's viewport. Field values move through the inherited
 * dataBinder in loadFields and storeFields, and prepareInit tags the client request with the
 * handler class named by getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.CoreUI;

import java.awt.Rectangle;

import org.apache.log4j.Logger;

public abstract class AbstractAccountSQLView extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAccountSQLView.class);
    protected KDScrollPane kDScrollPane1;
    /**
     * Created in jbInit and shown only through kDScrollPane1's viewport; it is never added to the
     * form directly.
     */
    protected KDTextArea txtSQL;
    /**
     * output class constructor
     */
    public AbstractAccountSQLView() throws Exception
    {
        super();
        // Running jbInit first means the resource helper and both components are ready before the
        // inherited initUIP step.
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // Keyed by this abstract class's name, so every subclass reads the same resource strings;
        // it has to be assigned before the title lookup on the next line.
        this.resHelper = new ResourceBundleHelper(AbstractAccountSQLView.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.kDScrollPane1 = new KDScrollPane();
        this.txtSQL = new KDTextArea();
        this.kDScrollPane1.setName("kDScrollPane1");
        this.txtSQL.setName("txtSQL");
        // These page setup, cloud and XunTong controls are still added by initUIMenuBarLayout and
        // initUIToolBarLayout, so they hold their places in the menus and toolbar but stay
        // invisible.
        this.btnPageSetup.setVisible(false);
        this.btnCloud.setVisible(false);
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
        this.menuItemPageSetup.setVisible(false);
        this.menuItemCloudFeed.setVisible(false);
        // The cloud screen item is disabled as well as hidden, so it stays disabled even if a
        // later step makes it visible.
        this.menuItemCloudScreen.setEnabled(false);
        this.menuItemCloudScreen.setVisible(false);
        this.menuItemCloudShare.setVisible(false);
        this.kdSeparatorFWFile1.setVisible(false);
        this.registerBindings();
        this.registerUIState();

    }

    /**
     * output getUIMultiToolBar method
     */
    public KDToolBar[] getUIMultiToolBar()
    {
        java.util.List list = new java.util.ArrayList();
        // A null from the superclass becomes an empty array; otherwise the inherited bars are
        // copied, in order, into a new array of the same length.
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null)
        {
            list.addAll(java.util.Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }




    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 620, 629));
        // With a null layout the pane needs explicit bounds: starting at (11,12) with size 600 by
        // 609 it reaches x 611 and y 621, inside the 620 by 629 form, and the text area then goes
        // into its viewport so text longer than the pane scrolls instead of being cut off.
        this.setLayout(null);
        kDScrollPane1.setBounds(new Rectangle(11, 12, 600, 609));
        this.add(kDScrollPane1, null);
        //kDScrollPane1
        kDScrollPane1.getViewport().add(txtSQL, null);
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
        MenuService.add(MenuItemKnowStore);
        MenuService.add(MenuItemAnwser);
        MenuService.add(SepratorService);
        MenuService.add(MenuItemRemoteAssist);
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
     * output registerUIState
     */    
    private void registerUIState() 
    {    
    }
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.app.AccountSQLViewHandler";
    } 
    public IUIActionPostman prepareInit() {
        // Only a non-null postman gets a request context naming the AccountSQLViewHandler class; a
        // null is passed back as is.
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
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }	

    /**
     * output loadFields method
     */
    public void loadFields()
    {
        // Loading and storing both go through the inherited dataBinder; registerBindings adds no
        // bindings of its own here.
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
    protected void registerValidator() {
        // The validator returned by getValidator becomes the custom validator of the validate
        // helper.
        getValidateHelper().setCustomValidator(this.getValidator());
    }		

    /**
     * output setOprtState method
     */
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK() {
        // The key combines the client package with the form name AccountSQLView.
        return new MetaDataPK("com.dornemex.eas.tm.td.client", "AccountSQLView");
    }




}
