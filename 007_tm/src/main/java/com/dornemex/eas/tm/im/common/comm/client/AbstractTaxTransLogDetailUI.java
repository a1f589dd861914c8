/*
 * Builds a detail window for one transmission log entry. It shows a URL field, scrollable areas
 * for the sent and received messages, and a disabled time field. Three small find-icon buttons sit
 * beside the URL row and the two message areas. The constructor runs jbInit, which creates, labels
 * and configures the controls, and then initUIP. No data bindings are registered, so this class
 * copies no record values into the controls; cloud-related menu and toolbar items are hidden.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.util.client.EASResource;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Abstract base for the log detail window; it builds the layout and leaves content and button
 * behavior to subclasses.
 */
public abstract class AbstractTaxTransLogDetailUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxTransLogDetailUI.class);
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer1;
    protected com.dornemex.bos.ctrl.swing.KDLabel kDLabel1;
    protected com.dornemex.bos.ctrl.swing.KDScrollPane kDScrollPane1;
    protected com.dornemex.bos.ctrl.swing.KDLabel kDLabel2;
    protected com.dornemex.bos.ctrl.swing.KDScrollPane kDScrollPane2;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer2;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnShowSendMsg;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnShowUrl;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnShowRecvMsg;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtURL;
    protected com.dornemex.bos.ctrl.swing.KDTextArea txtSendMsg;
    protected com.dornemex.bos.ctrl.swing.KDTextArea txtRevMsg;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtTime;

    public AbstractTaxTransLogDetailUI() throws Exception
    {
        super();
        // jbInit creates every control, so all of them exist before initUIP runs.
        jbInit();
        initUIP();
        
    }
    
    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTaxTransLogDetailUI.class.getName());
        // Title, label texts and the starting text of both message areas come from the resource
        // bundle named after this class.
        this.setUITitle(resHelper.getString("this.title"));        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabel1 = new KDLabel();
        this.kDScrollPane1 = new KDScrollPane();
        this.kDLabel2 = new KDLabel();
        this.kDScrollPane2 = new KDScrollPane();
        this.kDLabelContainer2 = new KDLabelContainer();
        this.btnShowSendMsg = new KDWorkButton();
        this.btnShowUrl = new KDWorkButton();
        this.btnShowRecvMsg = new KDWorkButton();
        this.txtURL = new KDTextField();
        this.txtSendMsg = new KDTextArea();
        this.txtRevMsg = new KDTextArea();
        this.txtTime = new KDTextField();
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabel1.setName("kDLabel1");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.kDLabel2.setName("kDLabel2");
        this.kDScrollPane2.setName("kDScrollPane2");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.btnShowSendMsg.setName("btnShowSendMsg");
        this.btnShowUrl.setName("btnShowUrl");
        this.btnShowRecvMsg.setName("btnShowRecvMsg");
        this.txtURL.setName("txtURL");
        this.txtSendMsg.setName("txtSendMsg");
        this.txtRevMsg.setName("txtRevMsg");
        this.txtTime.setName("txtTime");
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
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        // Both label containers use a 100-pixel label, narrower than the 150 used on the settings
        // form.
        this.kDLabelContainer1.setBoundLabelLength(100);		
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // kDLabel1		
        this.kDLabel1.setText(resHelper.getString("kDLabel1.text"));
        // kDLabel2		
        this.kDLabel2.setText(resHelper.getString("kDLabel2.text"));
        // kDLabelContainer2		
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));		
        this.kDLabelContainer2.setBoundLabelLength(100);		
        this.kDLabelContainer2.setBoundLabelUnderline(true);
        // btnShowSendMsg
        this.btnShowSendMsg.setIcon(EASResource.getIcon("imgTbtn_find"));
        // btnShowUrl
        this.btnShowUrl.setIcon(EASResource.getIcon("imgTbtn_find"));
        // btnShowRecvMsg
        this.btnShowRecvMsg.setIcon(EASResource.getIcon("imgTbtn_find"));
        // txtURL		
        this.txtURL.setMaxLength(255);
        // txtSendMsg		
        this.txtSendMsg.setText(resHelper.getString("txtSendMsg.text"));
        // txtRevMsg		
        this.txtRevMsg.setText(resHelper.getString("txtRevMsg.text"));
        // txtTime		
        this.txtTime.setEnabled(false);
        registerBindings();
        registerUIState();
    }

    /**
     * Copies the parent's toolbars into a new array and adds none of its own; a null from the
     * parent gives an empty array.
     */
    public KDToolBar[] getUIMultiToolBar() {
		List toolBars = new ArrayList();
		KDToolBar[] defaultToolBars = super.getUIMultiToolBar();
		if (defaultToolBars != null)
			toolBars.addAll(Arrays.asList(defaultToolBars));

		return (KDToolBar[]) toolBars.toArray(new KDToolBar[toolBars.size()]);
    }

    /**
     * Uses absolute positions in a 700x580 panel. The buttons share x=664 and sit beside their
     * rows: btnShowUrl at y=5 next to the URL container, btnShowSendMsg at y=27 next to kDLabel1
     * at y=28, and btnShowRecvMsg at y=273 next to kDLabel2 at y=275.
     */
    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 700, 580));
        this.setLayout(null);
        kDLabelContainer1.setBounds(new Rectangle(10, 5, 655, 19));
        this.add(kDLabelContainer1, null);
        kDLabel1.setBounds(new Rectangle(11, 28, 57, 19));
        this.add(kDLabel1, null);
        kDScrollPane1.setBounds(new Rectangle(11, 48, 679, 220));
        this.add(kDScrollPane1, null);
        kDLabel2.setBounds(new Rectangle(12, 275, 60, 19));
        this.add(kDLabel2, null);
        kDScrollPane2.setBounds(new Rectangle(11, 296, 678, 240));
        this.add(kDScrollPane2, null);
        kDLabelContainer2.setBounds(new Rectangle(15, 546, 320, 19));
        this.add(kDLabelContainer2, null);
        btnShowSendMsg.setBounds(new Rectangle(664, 27, 22, 19));
        this.add(btnShowSendMsg, null);
        btnShowUrl.setBounds(new Rectangle(664, 5, 22, 19));
        this.add(btnShowUrl, null);
        btnShowRecvMsg.setBounds(new Rectangle(664, 273, 22, 19));
        this.add(btnShowRecvMsg, null);

        kDLabelContainer1.setBoundEditor(txtURL);
        // Adding each text area to its scroll pane's viewport lets long messages scroll inside the
        // fixed 220- and 240-pixel heights.
        kDScrollPane1.getViewport().add(txtSendMsg, null);
        kDScrollPane2.getViewport().add(txtRevMsg, null);
        kDLabelContainer2.setBoundEditor(txtTime);

    }

    /**
     * Only File, Tool, Service and Help menus are built, with no Edit or View menu.
     */
    public void initUIMenuBarLayout()
    {
        this.menuBar.add(menuFile);
        this.menuBar.add(menuTool);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuHelp);
        /*** File ***/
        this.menuFile.add(menuItemPageSetup);
        this.menuFile.add(kDSeparator1);
        this.menuFile.add(menuItemCloudFeed);
        this.menuFile.add(menuItemCloudScreen);
        this.menuFile.add(menuItemCloudShare);
        this.menuFile.add(kdSeparatorFWFile1);
        this.menuFile.add(menuItemExitCurrent);
        /*** Tool ***/
        this.menuTool.add(menuItemSendMessage);
        this.menuTool.add(menuItemCalculator);
        this.menuTool.add(menuItemToolBarCustom);
        /*** Service ***/
        this.MenuService.add(MenuItemKnowStore);
        this.MenuService.add(MenuItemAnwser);
        this.MenuService.add(SepratorService);
        this.MenuService.add(MenuItemRemoteAssist);
        /*** Help ***/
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
     * All four toolbar entries were hidden in jbInit, so the toolbar shows no visible items from
     * this method.
     */
    public void initUIToolBarLayout()
    {
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(kDSeparatorCloud);

    }

    /**
     * No control is bound, so loadFields and storeFields move no values through bindings
     * registered here.
     */
    private void registerBindings()
    {
    }

    private void registerUIState()
    {
    }

	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.im.common.comm.app.TaxTransLogDetailUIHandler";
	}

	/**
	 * When the parent returns a postman, it gets a RequestContext naming the handler class; a null
	 * postman is returned unchanged.
	 */
	public IUIActionPostman prepareInit() {
		IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
			RequestContext rqInit = new RequestContext();
			rqInit.setClassName(this.getUIHandlerClassName());
			clientHanlder.setRequestContext(rqInit);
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
     * Passes the object to the parent only; unlike an edit form, it keeps no typed copy.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
		
        super.setDataObject(ov);
        

     }

    public void loadFields()
    {
        dataBinder.loadFields();
    }
        
    public void storeFields()
    {
        dataBinder.storeFields();
    }
	
    /**
     * Installs only the custom validator and registers no property for any action.
     */
    protected void registerValidator()
    {
    		            
        getValidateHelper().setCustomValidator(getValidator());
        

    } 
   
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }

    /**
     * The metadata key is this package plus the UI name without the "Abstract" prefix.
     */
    public IMetaDataPK getMetaDataPK() {
    	return new MetaDataPK("com.dornemex.eas.tm.im.common.comm.client", "TaxTransLogDetailUI");
    }

}
