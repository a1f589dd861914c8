/*
 * Builds the basic-information page of a user-defined template wizard, with seven labelled editors
 * beside a wizard image and a message area. The constructor runs jbInit, which creates and names
 * the editors, reads label texts from this class's resource bundle and sets required flags and
 * length limits, and then runs initUIP. initUIContentLayout places everything with absolute pixel
 * positions and binds each editor to its label container, so label text and editor travel
 * together. prepareInit tags the postman from the superclass with the handler class name, and
 * field loading, storing and validation go to the inherited data binder and validate helper.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizMultiLangBox;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.ctrl.swing.KDTextField;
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

public abstract class AbstractUserDefineTemplateBasicMessageUI extends UserDefineTemplateWizardUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractUserDefineTemplateBasicMessageUI.class);
    /**
     * Containers pair with editors in initUIContentLayout: 1 txtNumber, 2 txtName, 3
     * prmtImportPerm, 4 prmtEntity, 5 prmtTemplateFolder, 6 prmtExportPerm and 7 prmptQuery; the
     * pairs do not follow declaration order.
     */
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer kDLabelContainer2;
    protected KDLabelContainer kDLabelContainer3;
    protected KDTextField txtNumber;
    protected KDBizMultiLangBox txtName;
    protected KDBizPromptBox prmtImportPerm;
    protected KDLabelContainer kDLabelContainer4;
    protected KDBizPromptBox prmtEntity;
    protected KDLabelContainer kDLabelContainer5;
    protected KDBizPromptBox prmtTemplateFolder;
    protected KDLabelContainer kDLabelContainer6;
    protected KDLabelContainer kDLabelContainer7;
    protected KDBizPromptBox prmtExportPerm;
    protected KDBizPromptBox prmptQuery;

    /**
     * output class constructor
     */
    public AbstractUserDefineTemplateBasicMessageUI() throws Exception
    {
        super();
        // jbInit creates and configures every editor before initUIP runs, so initUIP sees fully
        // built components.
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's name, so the title, message and label texts
        // come from this class's resources even in subclasses.
        this.resHelper = new ResourceBundleHelper(AbstractUserDefineTemplateBasicMessageUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer2 = new KDLabelContainer();
        this.kDLabelContainer3 = new KDLabelContainer();
        this.txtNumber = new KDTextField();
        this.txtName = new KDBizMultiLangBox();
        this.prmtImportPerm = new KDBizPromptBox();
        this.kDLabelContainer4 = new KDLabelContainer();
        this.prmtEntity = new KDBizPromptBox();
        this.kDLabelContainer5 = new KDLabelContainer();
        this.prmtTemplateFolder = new KDBizPromptBox();
        this.kDLabelContainer6 = new KDLabelContainer();
        this.kDLabelContainer7 = new KDLabelContainer();
        this.prmtExportPerm = new KDBizPromptBox();
        this.prmptQuery = new KDBizPromptBox();
        // Each component is given a name equal to its field name.
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.txtNumber.setName("txtNumber");
        this.txtName.setName("txtName");
        this.prmtImportPerm.setName("prmtImportPerm");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.prmtEntity.setName("prmtEntity");
        this.kDLabelContainer5.setName("kDLabelContainer5");
        this.prmtTemplateFolder.setName("prmtTemplateFolder");
        this.kDLabelContainer6.setName("kDLabelContainer6");
        this.kDLabelContainer7.setName("kDLabelContainer7");
        this.prmtExportPerm.setName("prmtExportPerm");
        this.prmptQuery.setName("prmptQuery");
        // labMsg		
        this.labMsg.setText(resHelper.getString("labMsg.text"));		
        // Every container reserves 100 pixels for its label, which lines the editors up at the
        // same x offset in each row.
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        this.kDLabelContainer1.setBoundLabelLength(100);		
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));		
        this.kDLabelContainer2.setBoundLabelLength(100);		
        this.kDLabelContainer3.setBoundLabelText(resHelper.getString("kDLabelContainer3.boundLabelText"));		
        this.kDLabelContainer3.setBoundLabelLength(100);		
        // The number is required and capped at 80 characters, and the name is required with a
        // length of 1 to 255.
        this.txtNumber.setRequired(true);		
        this.txtNumber.setMaxLength(80);		
        this.txtName.setRequired(true);		
        this.txtName.setMaxLength(255);		
        this.txtName.setMinLength(1);		
        this.kDLabelContainer4.setBoundLabelText(resHelper.getString("kDLabelContainer4.boundLabelText"));		
        this.kDLabelContainer4.setBoundLabelLength(100);		
        // Only the entity and template folder prompts are marked required; the import permission,
        // export permission and query prompts are left with their default setting.
        this.prmtEntity.setRequired(true);		
        this.kDLabelContainer5.setBoundLabelText(resHelper.getString("kDLabelContainer5.boundLabelText"));		
        this.kDLabelContainer5.setBoundLabelLength(100);		
        this.prmtTemplateFolder.setRequired(true);		
        this.kDLabelContainer6.setBoundLabelText(resHelper.getString("kDLabelContainer6.boundLabelText"));		
        this.kDLabelContainer6.setBoundLabelLength(100);		
        this.kDLabelContainer7.setBoundLabelText(resHelper.getString("kDLabelContainer7.boundLabelText"));		
        this.kDLabelContainer7.setBoundLabelLength(100);
        // registerBindings
        this.registerBindings();
        // registerUIState
        this.registerUIState();
	}
	
	/**
	 * Copies the inherited toolbars, treating null as empty, and adds none of its own; when the
	 * superclass returns null, the result is an empty array rather than null.
	 */
	public KDToolBar[] getUIMultiToolBar(){
		java.util.List list = new java.util.ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(java.util.Arrays.asList(bars));
		}
		return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	}
    public void initUIContentLayout(){
        // The frame is 560 by 350: the image panel covers x 10 to 145 and the content panel x 153
        // to 550, and both are 338 tall, ending at y 348.
        this.setBounds(new Rectangle(10, 10, 560, 350));
        this.setLayout(null);
        imgPanel.setBounds(new Rectangle(10, 10, 135, 338));
        this.add(imgPanel, null);
        pageContentPanel.setBounds(new Rectangle(153, 10, 397, 338));
        this.add(pageContentPanel, null);
        //imgPanel
		imgPanel.setLayout(new KDLayout());
		// The stored OriginalBounds rectangle matches the bounds set on imgPanel, and the
		// constraint below makes the image label fill the whole 135 by 338 panel.
		imgPanel.putClientProperty("OriginalBounds", new Rectangle(10, 10, 135, 338));
        labWizardImg.setBounds(new Rectangle(0, 0, 135, 338));
        imgPanel.add(labWizardImg, new KDLayout.Constraints(0, 0, 135, 338, 0));
        //pageContentPanel
        pageContentPanel.setLayout(null);        msgPanel.setBounds(new Rectangle(0, 0, 385, 63));
        // The message panel takes the top 63 pixels of the content panel, so the first field row
        // starts below it at y 80.
        pageContentPanel.add(msgPanel, null);
        // Rows are 19 pixels tall and start 28 pixels apart (80, 108, 136, 164, 192, 220); each is
        // 364 wide, from x 12 to 376.
        kDLabelContainer1.setBounds(new Rectangle(12, 80, 364, 19));
        pageContentPanel.add(kDLabelContainer1, null);
        kDLabelContainer2.setBounds(new Rectangle(12, 108, 364, 19));
        pageContentPanel.add(kDLabelContainer2, null);
        kDLabelContainer3.setBounds(new Rectangle(12, 136, 364, 19));
        pageContentPanel.add(kDLabelContainer3, null);
        kDLabelContainer4.setBounds(new Rectangle(12, 164, 364, 19));
        pageContentPanel.add(kDLabelContainer4, null);
        kDLabelContainer5.setBounds(new Rectangle(12, 192, 364, 19));
        pageContentPanel.add(kDLabelContainer5, null);
        kDLabelContainer6.setBounds(new Rectangle(12, 220, 364, 19));
        pageContentPanel.add(kDLabelContainer6, null);
        // The seventh row starts at 253, 33 pixels after the sixth rather than 28, which leaves a
        // wider gap before the query field.
        kDLabelContainer7.setBounds(new Rectangle(12, 253, 364, 19));
        pageContentPanel.add(kDLabelContainer7, null);
        //msgPanel
        msgPanel.setLayout(null);
        // The message label sits 3 pixels inside the message panel and ends at 373 by 60, within
        // the panel's 385 by 63.
        labMsg.setBounds(new Rectangle(3, 3, 370, 57));
        msgPanel.add(labMsg, null);
        //kDLabelContainer1
        kDLabelContainer1.setBoundEditor(txtNumber);
        //kDLabelContainer2
        kDLabelContainer2.setBoundEditor(txtName);
        //kDLabelContainer3
        kDLabelContainer3.setBoundEditor(prmtImportPerm);
        //kDLabelContainer4
        kDLabelContainer4.setBoundEditor(prmtEntity);
        //kDLabelContainer5
        kDLabelContainer5.setBoundEditor(prmtTemplateFolder);
        //kDLabelContainer6
        kDLabelContainer6.setBoundEditor(prmtExportPerm);
        //kDLabelContainer7
        kDLabelContainer7.setBoundEditor(prmptQuery);

    }


    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // The add order sets the left-to-right menu order and the item order inside each menu.
        menuBar.add(menuFile);
        menuBar.add(menuTool);
        menuBar.add(MenuService);
        menuBar.add(menuHelp);

        menuFile.add(menuItemPageSetup);
        menuFile.add(kDSeparator1);
        menuFile.add(menuItemCloudFeed);
        menuFile.add(menuItemCloudScreen);
        menuFile.add(menuItemCloudShare);
        menuFile.add(kdSeparatorFWFile1);
        menuFile.add(menuItemExitCurrent);

        menuTool.add(menuItemSendMessage);
        menuTool.add(menuItemCalculator);
        menuTool.add(menuItemToolBarCustom);

        MenuService.add(MenuItemKnowStore);
        MenuService.add(MenuItemAnwser);
        MenuService.add(SepratorService);
        MenuService.add(MenuItemRemoteAssist);

        menuHelp.add(menuItemHelp);
        menuHelp.add(kDSeparator12);
        menuHelp.add(menuItemRegPro);
        menuHelp.add(menuItemPersonalSite);
        menuHelp.add(helpseparatorDiv);
        menuHelp.add(menuitemProductval);
        menuHelp.add(kDSeparatorProduct);
        menuHelp.add(menuItemAbout);

    }

    /**
     * output initUIToolBarLayout method
     */
    public void initUIToolBarLayout()
    {
        // The add order is the toolbar button order.
        toolBar.add(btnPageSetup);
        toolBar.add(btnCloud);
        toolBar.add(btnXunTong);
        toolBar.add(kDSeparatorCloud);

    }
    /**
	 * Bindings
	 */
	private void registerBindings()
	{
	}

    /**
	 * UIState Register
	 */
	private void registerUIState()
	{
	}

    /**
     * Get UI handler class name
     */
    public String getUIHandlerClassName() {
        // prepareInit routes requests to this handler name, so overriding this method changes the
        // server-side handler too.
        return "com.dornemex.eas.tools.datatask.app.UserDefineTemplateBasicMessageUIHandler";
    }
    /**
     * Request Context
     */                               
    public IUIActionPostman prepareInit() {
        // When the superclass returns no postman, null is passed back without a request context.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
	        RequestContext request = new RequestContext();
            request.setClassName(this.getUIHandlerClassName());
	        clientHanlder.setRequestContext(request);      
        }
        return clientHanlder;
    }
    
    
    

    /**
     * Always reports false, whatever prepareInit returns.
     */
    public boolean isPrepareInit() {
    	return false;
    }
	protected void initUIP() {
        super.initUIP();
    }


    /**
     * The value goes unchanged to the superclass.
     */
    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }



    /**
     * registerBindings registers nothing here, so the binder moves only fields bound elsewhere.
     */
    public void loadFields(){
		dataBinder.loadFields();
    }
		
    /**
     * Values go back from the editors through the same binder, so load and store cover the same
     * set of fields.
     */
    public void storeFields(){
		dataBinder.storeFields();
    }
    protected void registerValidator()
	{
        	// The helper's custom validator comes from getValidator, so a subclass changes what is
        	// checked by overriding that method.
        	this.getValidateHelper().setCustomValidator(getValidator());
	}
	
    /**
     * 功能描述：设置用户需要操作的状态。
     * 
     * @param oprtType 操作标志
     */
	public void setOprtState(String oprtType) {
		// Only delegates; the operation state is handled by the superclass.
		super.setOprtState(oprtType);
	}
    public IMetaDataPK getMetaDataPK() {
        // The key is the client package plus "UserDefineTemplateBasicMessageUI".
        return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "UserDefineTemplateBasicMessageUI");
    }


}
