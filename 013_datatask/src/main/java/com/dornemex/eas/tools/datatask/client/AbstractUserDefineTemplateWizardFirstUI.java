/*
 * Abstract first wizard page with two radio buttons in one button group, the "add" one
 * preselected. Unlike the select page, it has no template prompt box. The constructor runs the
 * superclass, then jbInit to build and label the buttons from a resource bundle, then initUIP.
 * initUIContentLayout places the buttons by absolute coordinates under the message panel, next to
 * the wizard image. prepareInit sends the handler name from getUIHandlerClassName in a request
 * context whenever the superclass returns a postman.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.swing.KDButtonGroup;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.ctrl.swing.KDRadioButton;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;

import java.awt.Rectangle;

import org.apache.log4j.Logger;

public abstract class AbstractUserDefineTemplateWizardFirstUI extends com.dornemex.eas.tools.datatask.client.UserDefineTemplateWizardUI
{
    /**
     * Logger taken from the UI framework for this class.
     */
    private static final Logger logger = CoreUIObject.getLogger(AbstractUserDefineTemplateWizardFirstUI.class);
    protected KDRadioButton btnEditTemplate;
    protected KDRadioButton btnAddTemplate;
    protected KDButtonGroup kDButtonGroup1;
    /**
     * output class constructor
     */
    public AbstractUserDefineTemplateWizardFirstUI() throws Exception
    {
        super();
        // Must follow super() because jbInit writes to labMsg, which the superclass provides.
        jbInit();
        
        // Runs once both radio buttons and their group exist.
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // The title, message and button texts are looked up in the bundle named after this
        // abstract class.
        this.resHelper = new ResourceBundleHelper(AbstractUserDefineTemplateWizardFirstUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.btnEditTemplate = new KDRadioButton();
        this.btnAddTemplate = new KDRadioButton();
        this.kDButtonGroup1 = new KDButtonGroup();
        this.btnEditTemplate.setName("btnEditTemplate");
        this.btnAddTemplate.setName("btnAddTemplate");
        this.labMsg.setText(resHelper.getString("labMsg.text"));
        this.btnEditTemplate.setText(resHelper.getString("btnEditTemplate.text"));
        this.btnAddTemplate.setText(resHelper.getString("btnAddTemplate.text"));
        // Add-template starts selected.
        this.btnAddTemplate.setSelected(true);
        // The group value is set before either button is added to the group.
        this.kDButtonGroup1.setValue(0);
        // The edit button joins the group first, although the layout draws it below the add
        // button.
        this.kDButtonGroup1.add(this.btnEditTemplate);
        this.kDButtonGroup1.add(this.btnAddTemplate);
        // Both register methods are empty, so no bindings or UI state rules come from this page.
        this.registerBindings();
        this.registerUIState();
    }

    /**
     * output getUIMultiToolBar method
     */
    public KDToolBar[] getUIMultiToolBar()
    {
        // Returns a new array with the superclass bars, or an empty array if the superclass
        // returns null.
        java.util.List list = new java.util.ArrayList();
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
        // Absolute positioning: the 560 by 350 page holds the image panel on the left and the
        // content panel on the right.
        this.setBounds(new Rectangle(10, 10, 560, 350));
        this.setLayout(null);
        imgPanel.setBounds(new Rectangle(10, 10, 135, 338));
        this.add(imgPanel, null);
        // The content panel starts at x = 153, 8 pixels after the image panel's right edge at 145,
        // and ends at 550.
        pageContentPanel.setBounds(new Rectangle(153, 10, 397, 338));
        this.add(pageContentPanel, null);
        //imgPanel
        imgPanel.setLayout(new KDLayout());
        // The image label covers the whole 135 by 338 image panel.
        imgPanel.putClientProperty("OriginalBounds", new Rectangle(10, 10, 135, 338));        labWizardImg.setBounds(new Rectangle(0, 0, 135, 338));
        imgPanel.add(labWizardImg, new KDLayout.Constraints(0, 0, 135, 338, 0));
        //pageContentPanel
        pageContentPanel.setLayout(null);        msgPanel.setBounds(new Rectangle(0, 0, 385, 63));
        pageContentPanel.add(msgPanel, null);
        // At y = 110 the edit button sits 29 pixels below the add button, which is at y = 81.
        btnEditTemplate.setBounds(new Rectangle(11, 110, 140, 19));
        pageContentPanel.add(btnEditTemplate, null);
        // y = 81 leaves an 18-pixel gap under the message panel, which is 63 pixels high.
        btnAddTemplate.setBounds(new Rectangle(11, 81, 140, 19));
        pageContentPanel.add(btnAddTemplate, null);
        //msgPanel
        msgPanel.setLayout(null);        labMsg.setBounds(new Rectangle(3, 3, 370, 57));
        msgPanel.add(labMsg, null);

    }

    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // The bar order is File, Tool, Service, Help; each menu then gets its inherited items.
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
        // The tool bar holds only inherited buttons and a separator.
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
        // Server-side handler class name; prepareInit puts it into the request context.
        return "com.dornemex.eas.tools.datatask.app.UserDefineTemplateWizardFirstUIHandler";
    }

    /**
     * isPrepareInit
     */
    public boolean isPrepareInit()
    {
    	// Always reports false.
    	return false;
    }

    /**
     * IUIActionPostman prepareInit
     */
    public IUIActionPostman prepareInit()
    {
    	// With no postman from the superclass, nothing is set and null is passed back.
    	IUIActionPostman clientHanlder = super.prepareInit();
    	if (clientHanlder != null) {
    		RequestContext request = new RequestContext();
    		request.setClassName(getUIHandlerClassName());
    		clientHanlder.setRequestContext(request);
    	}
        return clientHanlder;
    }    
    /**
     * initUIP
     */
    protected void initUIP()
    {
        // No page-specific initialisation.
        super.initUIP();
    }
    



    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
        // The data object goes to the superclass unchanged.
        super.setDataObject(ov);
        
    }
    
    /**
     *  load all fields using data binder.
     */
	public void loadFields() {
		// Delegates to dataBinder. This class adds no bindings, so only inherited ones are loaded.
		dataBinder.loadFields();
	}
										        

    /**
     *  store all fields using data binder.
     */
	public void storeFields() {
		// Writes control values back through dataBinder's existing bindings only.
		dataBinder.storeFields();
	}

    /**
     * install the custom validator.
     */
	protected void registerValidator() {
		// Hooks the result of getValidator into the validate helper as its custom validator.
		getValidateHelper().setCustomValidator(getValidator());
	}
    

    


    /**
     * output setOprtState method
     */
    public void setOprtState(String oprtType)
    {
        // Pure pass-through to the superclass.
        super.setOprtState(oprtType);
    
    }
	public IMetaDataPK getMetaDataPK()
    {
        // Metadata key: this package plus the UI name "UserDefineTemplateWizardFirstUI".
        return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "UserDefineTemplateWizardFirstUI");
    }




}
