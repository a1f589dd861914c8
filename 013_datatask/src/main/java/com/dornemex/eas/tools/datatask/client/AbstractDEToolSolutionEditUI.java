/*
 * Builds the edit form for a DEtoolSolutionInfo record: text fields for number, data type and
 * separator characters inside labelled containers, a free text area under a caption label, and the
 * standard edit-screen menus and toolbar. The constructor sets the default object name to
 * "editData", and jbInit then creates the controls and registers four data bindings. Through these
 * bindings, loadFields and storeFields copy the record's number, name, table and compartChar
 * properties to and from the controls. registerValidator ties the same four properties to the Save
 * operation, and the keyed setDataObject caches the record in the dEtoolSolution field.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tools.datatask.DEtoolSolutionInfo;

import java.awt.Rectangle;
import java.util.Arrays;

import org.apache.log4j.Logger;

public abstract class AbstractDEToolSolutionEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDEToolSolutionEditUI.class);
    protected KDLabelContainer contDataType;
    protected KDLabelContainer contCompartChar;
    protected KDTextField txtCompartChar;
    protected KDTextArea txtTable;
    protected KDTextField txtDataType;
    protected KDLabelContainer contNumber;
    protected KDTextField txtNumber;
    protected KDLabel kDLabel1;
    /**
     * This field stays null until the keyed setDataObject receives a matching key. It then refers
     * to the same object passed to the superclass, not a copy made here.
     */
    protected DEtoolSolutionInfo dEtoolSolution = null;
    /**
     * output class constructor
     */
    public AbstractDEToolSolutionEditUI() throws Exception
    {
        super();
        // This assignment happens before jbInit and before any setDataObject call, so a later
        // keyed call using "editData" in any letter case fills dEtoolSolution.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // Captions such as "contNumber.boundLabelText" are read from the bundle named by this
        // class's fully qualified name, so resHelper must exist before the first getString call.
        this.resHelper = new ResourceBundleHelper(AbstractDEToolSolutionEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.contDataType = new KDLabelContainer();
        this.contCompartChar = new KDLabelContainer();
        this.txtCompartChar = new KDTextField();
        this.txtTable = new KDTextArea();
        this.txtDataType = new KDTextField();
        this.contNumber = new KDLabelContainer();
        this.txtNumber = new KDTextField();
        this.kDLabel1 = new KDLabel();
        this.contDataType.setName("contDataType");
        this.contCompartChar.setName("contCompartChar");
        this.txtCompartChar.setName("txtCompartChar");
        this.txtTable.setName("txtTable");
        this.txtDataType.setName("txtDataType");
        this.contNumber.setName("contNumber");
        this.txtNumber.setName("txtNumber");
        this.kDLabel1.setName("kDLabel1");
        // CoreUI
        this.setBorder(null);
        // contDataType		
        this.contDataType.setBoundLabelText(resHelper.getString("contDataType.boundLabelText"));		
        // Every container uses a label length of 100, so the number, data type and separator
        // editors start at the same horizontal offset.
        this.contDataType.setBoundLabelLength(100);		
        this.contDataType.setBoundLabelUnderline(true);
        // contCompartChar		
        this.contCompartChar.setBoundLabelText(resHelper.getString("contCompartChar.boundLabelText"));		
        this.contCompartChar.setBoundLabelLength(100);		
        this.contCompartChar.setBoundLabelUnderline(true);
        // txtCompartChar		
        this.txtCompartChar.setMaxLength(80);
        // txtDataType		
        this.txtDataType.setMaxLength(80);
        // contNumber		
        this.contNumber.setBoundLabelText(resHelper.getString("contNumber.boundLabelText"));		
        this.contNumber.setBoundLabelLength(100);		
        this.contNumber.setBoundLabelUnderline(true);
        // kDLabel1		
        this.kDLabel1.setText(resHelper.getString("kDLabel1.text"));

        // Bindings are registered at the end of jbInit because each one references a control
        // object that must already have been constructed above.
        this.registerBindings();

        this.registerUIState();
    }

    /**
     * output getUIMultiToolBar method
     */
    public KDToolBar[] getUIMultiToolBar() {
        java.util.List list = new java.util.ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }

    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
        // The null layout needs explicit bounds. In the 290 by 350 panel, number sits at y 10 and
        // data type at y 32, the caption label at y 54, the text area at y 75 to 241 (75 plus
        // 166), and the separator row at y 244.
        this.setBounds(new Rectangle(10, 10, 290, 350));
        this.setLayout(null);
        contDataType.setBounds(new Rectangle(10, 32, 270, 19));
        this.add(contDataType, null);
        contCompartChar.setBounds(new Rectangle(10, 244, 270, 19));
        this.add(contCompartChar, null);
        // txtTable is added directly rather than through a label container, so kDLabel1, placed
        // just above it, serves as its caption.
        txtTable.setBounds(new Rectangle(10, 75, 269, 166));
        this.add(txtTable, null);
        contNumber.setBounds(new Rectangle(10, 10, 269, 19));
        this.add(contNumber, null);
        kDLabel1.setBounds(new Rectangle(10, 54, 100, 19));
        this.add(kDLabel1, null);
        //contDataType
        contDataType.setBoundEditor(txtDataType);
        //contCompartChar
        contCompartChar.setBoundEditor(txtCompartChar);
        //contNumber
        contNumber.setBoundEditor(txtNumber);

    }


    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // Menus and their items appear in the order they are added. All of them are inherited
        // members of EditUI.
        this.menuBar.add(menuFile);
        this.menuBar.add(menuEdit);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuView);
        this.menuBar.add(menuBiz);
        this.menuBar.add(menuTool);
        this.menuBar.add(menuHelp);


        this.menuFile.add(menuItemAddNew);
        this.menuFile.add(kDSeparator1);
        this.menuFile.add(menuItemCloudFeed);
        this.menuFile.add(menuItemSave);
        this.menuFile.add(menuItemCloudScreen);
        this.menuFile.add(menuItemSubmit);
        this.menuFile.add(menuItemCloudShare);
        this.menuFile.add(menuSubmitOption);
        this.menuFile.add(kdSeparatorFWFile1);
        this.menuFile.add(rMenuItemSubmit);
        this.menuFile.add(rMenuItemSubmitAndAddNew);
        this.menuFile.add(rMenuItemSubmitAndPrint);
        this.menuFile.add(separatorFile1);
        this.menuFile.add(MenuItemAttachment);
        this.menuFile.add(kDSeparator2);
        this.menuFile.add(menuItemPageSetup);
        this.menuFile.add(menuItemPrint);
        this.menuFile.add(menuItemPrintPreview);
        this.menuFile.add(kDSeparator3);
        this.menuFile.add(menuItemExitCurrent);
        // The submit-option submenu holds the two check items for submit-and-add-new and
        // submit-and-print.
        this.menuSubmitOption.add(chkMenuItemSubmitAndAddNew);
        this.menuSubmitOption.add(chkMenuItemSubmitAndPrint);
        this.menuEdit.add(menuItemCopy);
        this.menuEdit.add(menuItemEdit);
        this.menuEdit.add(menuItemRemove);
        this.menuEdit.add(kDSeparator4);
        this.menuEdit.add(menuItemReset);
        this.MenuService.add(MenuItemKnowStore);
        this.MenuService.add(MenuItemAnwser);
        this.MenuService.add(SepratorService);
        this.MenuService.add(MenuItemRemoteAssist);
        this.menuView.add(menuItemFirst);
        this.menuView.add(menuItemPre);
        this.menuView.add(menuItemNext);
        this.menuView.add(menuItemLast);
        this.menuBiz.add(menuItemCancelCancel);
        this.menuBiz.add(menuItemCancel);
        this.menuTool.add(menuItemMsgFormat);
        this.menuTool.add(menuItemSendMessage);
        this.menuTool.add(menuItemCalculator);
        this.menuTool.add(menuItemToolBarCustom);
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
        // Buttons appear on the toolbar in the order they are added. Only inherited buttons and
        // separators are placed here.
        this.toolBar.add(btnAddNew);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnEdit);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(btnReset);
        this.toolBar.add(kDSeparatorCloud);
        this.toolBar.add(btnSave);
        this.toolBar.add(btnSubmit);
        this.toolBar.add(btnCopy);
        this.toolBar.add(btnRemove);
        this.toolBar.add(btnAttachment);
        this.toolBar.add(separatorFW1);
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnPrint);
        this.toolBar.add(btnPrintPreview);
        this.toolBar.add(separatorFW2);
        this.toolBar.add(btnFirst);
        this.toolBar.add(btnPre);
        this.toolBar.add(btnNext);
        this.toolBar.add(btnLast);
        this.toolBar.add(separatorFW3);
        this.toolBar.add(btnCancelCancel);
        this.toolBar.add(btnCancel);

    }

	private void registerBindings(){
        // Each binding ties a String property of the record to the "text" property of a control.
        // Note that "name" is shown in txtDataType and "table" in the multi-line txtTable. For
        // example, a record whose number is "N1" shows N1 in txtNumber after loadFields.
        dataBinder.registerBinding("compartChar", String.class, this.txtCompartChar, "text");
        dataBinder.registerBinding("table", String.class, this.txtTable, "text");
        dataBinder.registerBinding("name", String.class, this.txtDataType, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
	}
	// Regiester UI State
	private void registerUIState(){    
	}
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tools.datatask.app.DEToolSolutionEditUIHandler";
	}
	public IUIActionPostman prepareInit() {
		// When the superclass returns a postman, a RequestContext naming
		// DEToolSolutionEditUIHandler is attached to it. A null postman is returned unchanged.
		IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
			RequestContext prepareInitRequestContext = new RequestContext();
			prepareInitRequestContext.setClassName(getUIHandlerClassName());
			clientHanlder.setRequestContext(prepareInitRequestContext);
		}
		return clientHanlder;
	}
	public boolean isPrepareInit() {
	    return false;
	}
	protected void initUIP() {
        super.initUIP();
    }

    // The Operation On UI 
    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov=dataObject;		
        super.setDataObject(ov);
    }

    /**
     * output setDataObject method
     */
    public void setDataObject(String key, IObjectValue dataObject)
    {
        super.setDataObject(key, dataObject);
        // Only the key dEtoolSolution or the default object name, in any letter case, updates the
        // cached field; other keys
        // reach only the superclass. A null key throws NullPointerException here after the
        // superclass call, and a value that is not a DEtoolSolutionInfo throws ClassCastException.
        if(key.equalsIgnoreCase("dEtoolSolution") || key.equalsIgnoreCase(this.defaultObjectName)){
            dEtoolSolution = (DEtoolSolutionInfo) dataObject;
        }
    }

    /**
     * output loadFields method
     */
    public void loadFields()
    {
            // Copies the four bound properties from the current data object into their controls.
            // storeFields below does the reverse through the same bindings.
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
     * RegisterValidator
     */
    protected void registerValidator() {
		// Each of the four bound properties is registered for the "Save" operation. The names must
		// match those passed to dataBinder in registerBindings so that the helper refers to the
		// same record properties.
		getValidateHelper().setCustomValidator(getValidator());
		getValidateHelper().registerBindProperty("compartChar", "Save");
        getValidateHelper().registerBindProperty("table", "Save");
        getValidateHelper().registerBindProperty("name", "Save");
        getValidateHelper().registerBindProperty("number", "Save");
    }

    /**
     * output setOprtState method
     */
    public void setOprtState(String oprtType) {
		super.setOprtState(oprtType);
		if ("ADDNEW".equals(this.oprtState)) {
		} else if ("EDIT".equals(this.oprtState)) {
		} else if ("VIEW".equals(this.oprtState)) {
        }

    }
	/**
	 * Builds a new SelectorItemCollection on each call. No selector items are added to it before
	 * it is returned.
	 */
	public SelectorItemCollection getSelectors()
	{
		SelectorItemCollection sic = new SelectorItemCollection();
		String selectorAll =	System.getProperty("selector.all");		
		if(StringUtils.isEmpty(selectorAll))
		{
			selectorAll = "true";
		}
        return sic;
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK() {
    	// The key pairs the client package with the UI name DEToolSolutionEditUI.
    	return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "DEToolSolutionEditUI");
    }

}
