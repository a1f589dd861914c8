/*
 * Builds the result window of the invoice analysis report as a single table with the usual file,
 * view, tool, service and help menus and a toolbar. The constructor runs jbInit, which creates the
 * table and hides the page setup and cloud items, then initUIP. The framework's layout callbacks
 * place the table and fill the menus and toolbar. prepareInit sends the handler class name with
 * the init request.
 */
package com.dornemex.eas.tm.rpt.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.report.client.CommRptBaseUI;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The table is the only content control; subclasses fill it with report rows.
 */
public abstract class AbstractMakeInvoiceAnalysisRptUI extends CommRptBaseUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractMakeInvoiceAnalysisRptUI.class);
    protected KDTable tbl;
    /**
     * output class constructor
     */
    public AbstractMakeInvoiceAnalysisRptUI() throws Exception
    {
        // jbInit runs before initUIP, so the table and the hidden items are set up before the UI
        // data is.
        super();
                this.jbInit();
        this.initUIP();
    }
    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractMakeInvoiceAnalysisRptUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.tbl = new KDTable();
        this.tbl.setName("tbl");

        // These items are only hidden: the menu and toolbar layouts below still add them, so
        // setting them visible again brings them back.
        this.btnPageSetup.setVisible(false);
        this.btnCloud.setVisible(false);
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
this.menuItemPageSetup.setVisible(false);
this.menuItemCloudFeed.setVisible(false);
// Disabled as well as hidden, so its action cannot run even if it is made visible.
this.menuItemCloudScreen.setEnabled(false);
this.menuItemCloudScreen.setVisible(false);
this.menuItemCloudShare.setVisible(false);
this.kdSeparatorFWFile1.setVisible(false);

        this.registerBindings();
        this.registerUIState();

    }
    /**
     * Adds no toolbars of its own; a null result from the parent gives an empty array.
     */
    public KDToolBar[] getUIMultiToolBar(){
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null){
            list.addAll(Arrays.asList(bars));       
        }

        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }
    // sync function for integrated layout
	public void initUIContentLayout()
	{
// OriginalBounds records the design size of 1016x600, from which KDLayout scales the table when
// the window is resized.
this.setBounds(new Rectangle(10, 10, 1016, 600));
this.setLayout(new KDLayout());
this.putClientProperty("OriginalBounds", new Rectangle(10, 10, 1016, 600));
// The table takes nearly the whole window, with a 5 to 6 pixel margin.
tbl.setBounds(new Rectangle(5, 6, 1008, 593));
this.add(tbl, new KDLayout.Constraints(5, 6, 1008, 593, 15));

	}
	// sync function for separated layout
	public void initUIMenuBarLayout()
	{
				// The order of these calls is the order of the menus in the bar.
				this.menuBar.add(this.menuFile);
		this.menuBar.add(this.menuView);
		this.menuBar.add(this.menuTool);
		this.menuBar.add(this.MenuService);
		this.menuBar.add(this.menuHelp);

		//menuFile
		menuFile.add(this.menuItemPageSetup);
		menuFile.add(this.menuItemPrint);
		menuFile.add(this.menuItemCloudFeed);
		menuFile.add(this.menuItemPrintPreview);
		menuFile.add(kDSeparator1);
		menuFile.add(this.menuItemCloudScreen);
		menuFile.add(this.menuItemCloudShare);
		menuFile.add(this.menuItemExitCurrent);
		menuFile.add(this.kdSeparatorFWFile1);

		//menuView
		menuView.add(this.menuItemQuery);
		menuView.add(this.menuItemRefresh);
		menuView.add(kDSeparator2);
		menuView.add(this.menuItemChart);

		//menuTool
		menuTool.add(this.menuItemSendMessage);
		menuTool.add(this.menuItemCalculator);
		menuTool.add(this.menuItemToolBarCustom);

		//MenuService
		MenuService.add(this.MenuItemKnowStore);
		MenuService.add(this.MenuItemAnwser);
		MenuService.add(this.SepratorService);
		MenuService.add(this.MenuItemRemoteAssist);
		//menuHelp
		menuHelp.add(this.menuItemHelp);
		menuHelp.add(kDSeparator12);
		menuHelp.add(this.menuItemRegPro);
		menuHelp.add(this.menuItemPersonalSite);
		menuHelp.add(this.helpseparatorDiv);
		menuHelp.add(this.menuitemProductval);
		menuHelp.add(this.kDSeparatorProduct);
		menuHelp.add(this.menuItemAbout);

	}
	// sync function for separated layout
	public void initUIToolBarLayout()
	{
				// The toolbar order is page setup, cloud, refresh, messaging, query, then print
				// and chart groups split by separators; the hidden buttons keep their slots.
				this.toolBar.add(this.btnPageSetup);
		this.toolBar.add(this.btnCloud);
		this.toolBar.add(this.btnRefresh);
		this.toolBar.add(this.btnXunTong);
		this.toolBar.add(this.btnQuery);
		this.toolBar.add(this.kDSeparatorCloud);


this.toolBar.add(separator1);
		this.toolBar.add(this.btnPrint);
		this.toolBar.add(this.btnPrintPreview);


this.toolBar.add(separator2);
		this.toolBar.add(this.btnChart);



	}
		// sync function for binding handlers
	private void registerBindings()
	{
		
	}
	// sync function for register UI states
	private void registerUIState()
	{
		
	}
 
    /**
	 * get the UI handler class name for Rpt
	 */
    public String getUIHandlerClassName() {
        // Names the server-side class that serves this report's requests.
        return "com.dornemex.eas.tm.rpt.app.MakeInvoiceAnalysisRptUIHandler";
    }

    /**
	 * prepare a request context for initialize UI
	 */
    public IUIActionPostman prepareInit() {
        // The request context is attached only when the parent returns a postman.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }

    /**
	 * disable init Action when UI init is called normally
	 */
    public boolean isPrepareInit() {
        // false keeps the init action from running through prepareInit on normal initialization.
        return false;
    }

    /**
	 * Initialize UI Data
	 */
    protected void initUIP() {
        super.initUIP();
    }

    /**
	 * set data object
	 */
    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }   
    /**
	 * data loading
	 */
    public void loadFields() {
        dataBinder.loadFields();
    }
    /**
	 * data storing
	 */
    public void storeFields() {
        dataBinder.storeFields();
    }
    /**
	 * Verify data
	 */
    protected void registerValidator() {
        getValidateHelper().setCustomValidator(getValidator());
    }
    /**
	 * for set UIStateOfView 
	 */
    public void setOprtState(String oprtType) {
        super.setOprtState(oprtType);
    }
    public IMetaDataPK getMetaDataPK(){
        // Metadata key for the report window, without the Abstract prefix.
        return new MetaDataPK("com.dornemex.eas.tm.rpt.client","MakeInvoiceAnalysisRptUI");
    }
}
