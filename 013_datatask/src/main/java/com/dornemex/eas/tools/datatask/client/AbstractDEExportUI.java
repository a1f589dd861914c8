/*
 * Builds an export dialog: a business prompt box, a text field limited to 2000 characters and a
 * combo box filled from an enum list, each inside a labelled container, plus confirm and cancel
 * buttons. The constructor runs jbInit, which creates and names the controls, reads their captions
 * from a resource bundle keyed by this class name and wires both buttons, and then runs initUIP.
 * The layout methods place the controls at fixed pixel positions and append the inherited menu and
 * toolbar items. Export and exit go through two protected hook methods that are empty here, so a
 * subclass must override them to add behaviour.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Rectangle;
import java.util.Arrays;

import org.apache.log4j.Logger;

public abstract class AbstractDEExportUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDEExportUI.class);
    protected KDWorkButton btnExportConfirm;
    protected KDWorkButton btnExportCancel;
    protected KDLabelContainer kDLabelContainer2;
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer kDLabelContainer3;
    /**
     * Each editor field is null until jbInit has run. initUIContentLayout attaches prmtExport to
     * kDLabelContainer2, txtDataNumber to kDLabelContainer1 and cboScriptType to
     * kDLabelContainer3.
     */
    protected KDBizPromptBox prmtExport;
    protected KDTextField txtDataNumber;
    protected KDComboBox cboScriptType;
    /**
     * output class constructor
     */
    public AbstractDEExportUI() throws Exception
    {
        // jbInit uses inherited members such as actionExport, actionExitCurrent, getServiceContext
        // and handUIException, so the superclass constructor must run first. initUIP runs only
        // after every control exists.
        super();
        jbInit();
        initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // resHelper must be assigned before the first getString call. The title and all captions
        // are looked up by keys such as "this.title" in the bundle named by this class's fully
        // qualified name.
        this.resHelper = new ResourceBundleHelper(AbstractDEExportUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.btnExportConfirm = new KDWorkButton();
        this.btnExportCancel = new KDWorkButton();
        this.kDLabelContainer2 = new KDLabelContainer();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer3 = new KDLabelContainer();
        this.prmtExport = new KDBizPromptBox();
        this.txtDataNumber = new KDTextField();
        this.cboScriptType = new KDComboBox();
        this.btnExportConfirm.setName("btnExportConfirm");
        this.btnExportCancel.setName("btnExportCancel");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.prmtExport.setName("prmtExport");
        this.txtDataNumber.setName("txtDataNumber");
        this.cboScriptType.setName("cboScriptType");
        // CoreUI
        this.setBorder(null);
        // btnExportConfirm
        this.btnExportConfirm.setAction((IItemAction)ActionProxyFactory.getProxy(actionExport, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnExportConfirm.setText(resHelper.getString("btnExportConfirm.text"));
        // Besides the action proxy, a mouse click calls actionExport_actionPerformed directly. Any
        // exception the hook throws goes to handUIException, so it does not propagate out of the
        // Swing listener.
        this.btnExportConfirm.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent e) {
                try {
                    AbstractDEExportUI.this.actionExport_actionPerformed(e);
                } catch(Exception exc) {
                    handUIException(exc);
                }
            }
        });

        // btnExportCancel
        this.btnExportCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionExitCurrent, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnExportCancel.setText(resHelper.getString("btnExportCancel.text"));
        // This follows the same pattern as the confirm button. Clicks reach
        // actionExitCurrent_actionPerformed, and its exceptions also go to handUIException.
        this.btnExportCancel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent e) {
                try {
                    AbstractDEExportUI.this.actionExitCurrent_actionPerformed(e);
                } catch(Exception exc) {
                    handUIException(exc);
                }
            }
        });

        // kDLabelContainer2
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));		
        // All three containers use the same label length of 100 and are all 380 wide, so their
        // editors start at the same horizontal offset and line up in a column.
        this.kDLabelContainer2.setBoundLabelLength(100);		
        this.kDLabelContainer2.setBoundLabelUnderline(true);

        // kDLabelContainer1
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        this.kDLabelContainer1.setBoundLabelLength(100);		
        this.kDLabelContainer1.setBoundLabelUnderline(true);

        // kDLabelContainer3
        this.kDLabelContainer3.setBoundLabelText(resHelper.getString("kDLabelContainer3.boundLabelText"));		
        this.kDLabelContainer3.setBoundLabelLength(100);		
        this.kDLabelContainer3.setBoundLabelUnderline(true);

        // txtDataNumber		
        this.txtDataNumber.setMaxLength(2000);

        // cboScriptType		
        this.cboScriptType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tools.datatask.DEScriptTypeEnum").toArray());

        // registerBindings and registerUIState are both empty in this class. As a result, these
        // controls add no bindings to dataBinder here, and loadFields and storeFields move data
        // only through bindings registered elsewhere.
        this.registerBindings();

        this.registerUIState();
    }

    /**
     * output getUIMultiToolBar method
     */
    public KDToolBar[] getUIMultiToolBar() {
        // The method copies the superclass toolbars into a new list and returns them as a fresh
        // array. If the superclass returns null, the result is an empty array rather than null.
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
        // The null layout means every child needs explicit bounds. The panel is 400 by 200, and
        // the three rows sit at y 10, 32 and 54: each is 19 or 20 high, leaving gaps of 2 to 3
        // pixels.
        this.setBounds(new Rectangle(10, 10, 400, 200));
        this.setLayout(null);
        // The confirm button spans x 210 to 290 and the cancel button spans x 295 to 372, a
        // 5-pixel gap. Both sit at y 168, which keeps them inside the 200-pixel panel height.
        btnExportConfirm.setBounds(new Rectangle(210, 168, 80, 19));
        this.add(btnExportConfirm, null);
        btnExportCancel.setBounds(new Rectangle(295, 168, 77, 20));
        this.add(btnExportCancel, null);
        kDLabelContainer2.setBounds(new Rectangle(10, 10, 380, 20));
        this.add(kDLabelContainer2, null);
        kDLabelContainer1.setBounds(new Rectangle(10, 32, 380, 20));
        this.add(kDLabelContainer1, null);
        kDLabelContainer3.setBounds(new Rectangle(10, 54, 380, 19));
        this.add(kDLabelContainer3, null);
        //kDLabelContainer2
        kDLabelContainer2.setBoundEditor(prmtExport);
        //kDLabelContainer1
        kDLabelContainer1.setBoundEditor(txtDataNumber);
        //kDLabelContainer3
        kDLabelContainer3.setBoundEditor(cboScriptType);

    }


    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // Menus and their items appear in the order they are added. The items and separators are
        // inherited members of the superclass.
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
        // The toolbar holds only inherited page-setup and cloud controls. The export and cancel
        // buttons are placed in the content area instead.
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(kDSeparatorCloud);

    }

	private void registerBindings(){
	}
	// Regiester UI State
	private void registerUIState(){    
	}
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tools.datatask.app.DEExportUIHandler";
	}
	public IUIActionPostman prepareInit() {
		// When the superclass returns a postman, a RequestContext naming the handler class from
		// getUIHandlerClassName is attached to it. A null postman is returned unchanged.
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
     * output loadFields method
     */
    public void loadFields()
    {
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
		// Only the custom validator from getValidator is installed. This class registers no bind
		// properties, unlike editors that list fields to check on Save.
		getValidateHelper().setCustomValidator(getValidator());
    }

    /**
     * output setOprtState method
     */
    public void setOprtState(String oprtType) {
		super.setOprtState(oprtType);
    }

    /**
     * output actionExport_actionPerformed method
     */
    protected void actionExport_actionPerformed(java.awt.event.MouseEvent e) throws Exception
    {
    }

    /**
     * output actionExitCurrent_actionPerformed method
     */
    protected void actionExitCurrent_actionPerformed(java.awt.event.MouseEvent e) throws Exception
    {
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK() {
    	// The key pairs the client package with the UI name DEExportUI.
    	return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "DEExportUI");
    }

}
