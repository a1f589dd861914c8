/*
 * Builds the window of a formula editor with two tabs: a read-only expression pane, and an editing
 * pane where a formula text area sits above a tabbed pair of trees, each beside an HTML
 * description pane, and a panel of operator and condition buttons. The constructor runs jbInit,
 * which creates the two actions, every component and its text from a resource bundle, then runs
 * initUIP. The layout methods place each component at fixed pixel coordinates. OK and Cancel run
 * proxied actions that store the organisation key in the UI context and then dispatch to empty
 * hooks for a subclass to override.
 */
package com.dornemex.eas.tm.im.common.formula.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDSeparator;
import com.dornemex.bos.ctrl.swing.KDSplitPane;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.ctrl.swing.KDTextPane;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.bos.ctrl.swing.KDTreeView;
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

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

/**
 * Abstract base for the formula window: it supplies components, layout, actions and handler
 * wiring, while the action bodies stay empty.
 */
public abstract class AbstractEntityFormulaUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractEntityFormulaUI.class);
    protected KDTabbedPane tblPanelEdit;
    protected KDSeparator kDSeparator2;
    protected KDButton btnOK;
    protected KDButton btnCancel;
    protected KDPanel panelFormualEdit;
    protected KDTextPane txtFormulaExpr;
    protected KDPanel panelOPButten;
    protected KDTabbedPane tabPanel;
    protected KDPanel kDPanel1;
    protected KDWorkButton btnBra;
    protected KDWorkButton btnAdd;
    protected KDWorkButton btnSub;
    protected KDWorkButton btnMul;
    protected KDWorkButton btnDiv;
    protected KDWorkButton btnClear;
    protected KDWorkButton btnGreat;
    protected KDWorkButton btnGreatEqual;
    protected KDWorkButton btnLess;
    protected KDWorkButton btnLessEqual;
    protected KDWorkButton btnEqual;
    protected KDWorkButton btnNotEqual;
    protected KDWorkButton btnAnd;
    protected KDWorkButton btnOr;
    protected KDWorkButton btnLeftBra;
    protected KDWorkButton btnRigthBra;
    protected KDWorkButton btnIfElseIf;
    protected KDWorkButton btnIf;
    protected KDWorkButton btnIfElse;
    protected KDSplitPane splitBizObject;
    protected KDSplitPane splitPanelFunc;
    protected KDTreeView viewBizObject;
    protected KDTextPane txtFieldDesc;
    protected KDTree treeBizObject;
    protected KDTreeView viewFunc;
    protected KDTextPane txtFuncDescription;
    protected KDTree treeFunc;
    protected KDScrollPane kDScrollPane1;
    protected KDTextPane txtAreaFormula;
    /**
     * Both actions stay null until jbInit creates them, and jbInit must do so before it binds them
     * to btnOK and btnCancel.
     */
    protected ActionOK actionOK = null;
    protected ActionCancel actionCancel = null;
    
    /**
     * output class constructor
     */
    public AbstractEntityFormulaUI() throws Exception
    {
        // Order matters: the inherited frame must exist before jbInit hides its toolbar and menu
        // items, and jbInit must create the components before initUIP runs.
        super();
        this.jbInit();
        this.initUIP();
    }
    private void jbInit() throws Exception
    {
        // resHelper has to be assigned before the actions are built, because the ActionOK and
        // ActionCancel constructors read their descriptions and names through it.
        this.resHelper = new ResourceBundleHelper(AbstractEntityFormulaUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionOK
        actionOK = new ActionOK(this);
        // Each action is registered under a name that matches its field, and each gets a
        // PermissionService attached before any button is bound to it.
        getActionManager().registerAction("actionOK", actionOK);
         this.actionOK.addService(new PermissionService());
        //actionCancel
        actionCancel = new ActionCancel(this);
        getActionManager().registerAction("actionCancel", actionCancel);
         this.actionCancel.addService(new PermissionService());
        this.tblPanelEdit = new KDTabbedPane();
        this.kDSeparator2 = new KDSeparator();
        this.btnOK = new KDButton();
        this.btnCancel = new KDButton();
        this.panelFormualEdit = new KDPanel();
        this.txtFormulaExpr = new KDTextPane();
        this.panelOPButten = new KDPanel();
        this.tabPanel = new KDTabbedPane();
        this.kDPanel1 = new KDPanel();
        this.btnBra = new KDWorkButton();
        this.btnAdd = new KDWorkButton();
        this.btnSub = new KDWorkButton();
        this.btnMul = new KDWorkButton();
        this.btnDiv = new KDWorkButton();
        this.btnClear = new KDWorkButton();
        this.btnGreat = new KDWorkButton();
        this.btnGreatEqual = new KDWorkButton();
        this.btnLess = new KDWorkButton();
        this.btnLessEqual = new KDWorkButton();
        this.btnEqual = new KDWorkButton();
        this.btnNotEqual = new KDWorkButton();
        this.btnAnd = new KDWorkButton();
        this.btnOr = new KDWorkButton();
        this.btnLeftBra = new KDWorkButton();
        this.btnRigthBra = new KDWorkButton();
        this.btnIfElseIf = new KDWorkButton();
        this.btnIf = new KDWorkButton();
        this.btnIfElse = new KDWorkButton();
        this.splitBizObject = new KDSplitPane();
        this.splitPanelFunc = new KDSplitPane();
        this.viewBizObject = new KDTreeView();
        this.txtFieldDesc = new KDTextPane();
        this.treeBizObject = new KDTree();
        this.viewFunc = new KDTreeView();
        this.txtFuncDescription = new KDTextPane();
        this.treeFunc = new KDTree();
        this.kDScrollPane1 = new KDScrollPane();
        this.txtAreaFormula = new KDTextPane();
        // Each component's name is set to its field name, so the names used in resource keys such
        // as "btnOK.text" line up with the fields.
        this.tblPanelEdit.setName("tblPanelEdit");
        this.kDSeparator2.setName("kDSeparator2");
        this.btnOK.setName("btnOK");
        this.btnCancel.setName("btnCancel");
        this.panelFormualEdit.setName("panelFormualEdit");
        this.txtFormulaExpr.setName("txtFormulaExpr");
        this.panelOPButten.setName("panelOPButten");
        this.tabPanel.setName("tabPanel");
        this.kDPanel1.setName("kDPanel1");
        this.btnBra.setName("btnBra");
        this.btnAdd.setName("btnAdd");
        this.btnSub.setName("btnSub");
        this.btnMul.setName("btnMul");
        this.btnDiv.setName("btnDiv");
        this.btnClear.setName("btnClear");
        this.btnGreat.setName("btnGreat");
        this.btnGreatEqual.setName("btnGreatEqual");
        this.btnLess.setName("btnLess");
        this.btnLessEqual.setName("btnLessEqual");
        this.btnEqual.setName("btnEqual");
        this.btnNotEqual.setName("btnNotEqual");
        this.btnAnd.setName("btnAnd");
        this.btnOr.setName("btnOr");
        this.btnLeftBra.setName("btnLeftBra");
        this.btnRigthBra.setName("btnRigthBra");
        this.btnIfElseIf.setName("btnIfElseIf");
        this.btnIf.setName("btnIf");
        this.btnIfElse.setName("btnIfElse");
        this.splitBizObject.setName("splitBizObject");
        this.splitPanelFunc.setName("splitPanelFunc");
        this.viewBizObject.setName("viewBizObject");
        this.txtFieldDesc.setName("txtFieldDesc");
        this.treeBizObject.setName("treeBizObject");
        this.viewFunc.setName("viewFunc");
        this.txtFuncDescription.setName("txtFuncDescription");
        this.treeFunc.setName("treeFunc");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.txtAreaFormula.setName("txtAreaFormula");
        // CoreUI		
        this.setPreferredSize(new Dimension(715, 564));		
        // Hides inherited page-setup and cloud controls. initUIMenuBarLayout and
        // initUIToolBarLayout still add them, so they are present in the menus and toolbar but
        // stay invisible.
        this.btnPageSetup.setVisible(false);		
        this.btnCloud.setVisible(false);		
        this.kDSeparatorCloud.setVisible(false);		
        this.menuItemPageSetup.setVisible(false);		
        this.menuItemCloudFeed.setVisible(false);		
        this.menuItemCloudScreen.setEnabled(false);		
        this.menuItemCloudScreen.setVisible(false);		
        this.menuItemCloudShare.setVisible(false);		
        this.kdSeparatorFWFile1.setVisible(false);
        // btnOK		
        this.btnOK.setAction((IItemAction)ActionProxyFactory.getProxy(actionOK, new Class[] { IItemAction.class }, getServiceContext()));		
        this.btnOK.setText(resHelper.getString("btnOK.text"));
        // btnCancel		
        this.btnCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancel, new Class[] { IItemAction.class }, getServiceContext()));		
        this.btnCancel.setText(resHelper.getString("btnCancel.text"));
        // txtFormulaExpr
        this.txtFormulaExpr.setEditable(false);
        this.txtFormulaExpr.setBackground(new Color(223, 223, 223));
        // panelOPButten
        this.panelOPButten.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), resHelper.getString("panelOPButten.border.title")));
        // kDPanel1
        this.kDPanel1.setBorder(BorderFactory.createEtchedBorder(Color.white, new Color(103, 101, 98)));
        // btnBra
        this.btnBra.setText(resHelper.getString("btnBra.text"));
        // btnAdd
        this.btnAdd.setText(resHelper.getString("btnAdd.text"));
        // btnSub
        this.btnSub.setText(resHelper.getString("btnSub.text"));
        // btnMul
        this.btnMul.setText(resHelper.getString("btnMul.text"));
        // btnDiv
        this.btnDiv.setText(resHelper.getString("btnDiv.text"));
        // btnClear
        this.btnClear.setText(resHelper.getString("btnClear.text"));
        // btnGreat
        this.btnGreat.setText(resHelper.getString("btnGreat.text"));
        // btnGreatEqual
        this.btnGreatEqual.setText(resHelper.getString("btnGreatEqual.text"));
        // btnLess
        this.btnLess.setText(resHelper.getString("btnLess.text"));
        // btnLessEqual
        this.btnLessEqual.setText(resHelper.getString("btnLessEqual.text"));
        // btnEqual
        this.btnEqual.setText(resHelper.getString("btnEqual.text"));
        // btnNotEqual
        this.btnNotEqual.setText(resHelper.getString("btnNotEqual.text"));
        // btnAnd
        this.btnAnd.setText(resHelper.getString("btnAnd.text"));
        // btnOr
        this.btnOr.setText(resHelper.getString("btnOr.text"));
        // btnLeftBra
        this.btnLeftBra.setText(resHelper.getString("btnLeftBra.text"));
        // btnRigthBra
        this.btnRigthBra.setText(resHelper.getString("btnRigthBra.text"));
        // btnIfElseIf
        this.btnIfElseIf.setText(resHelper.getString("btnIfElseIf.text"));
        // btnIf
        this.btnIf.setText(resHelper.getString("btnIf.text"));
        // btnIfElse
        this.btnIfElse.setText(resHelper.getString("btnIfElse.text"));
        // splitBizObject
		this.splitBizObject.setDividerSize(5);
	    	// Continuous layout redraws both sides while the 5-pixel divider is dragged. The
	    	// divider starts 200 pixels from the left.
	    	this.splitBizObject.setContinuousLayout(true);
    	// A resize weight of 0.5 splits any extra width evenly, so growing the pane by 100 pixels
    	// gives 50 to each side.
    	this.splitBizObject.setResizeWeight(0.5);
    	this.splitBizObject.setDividerLocation(200);
        // splitPanelFunc
		this.splitPanelFunc.setDividerSize(5);
	    	// Same divider settings as splitBizObject, so both tabs of tabPanel look and resize
	    	// alike.
	    	this.splitPanelFunc.setContinuousLayout(true);
    	this.splitPanelFunc.setResizeWeight(0.5);
    	this.splitPanelFunc.setDividerLocation(200);
        // viewBizObject
		this.viewBizObject.setShowButton(false);
        // txtFieldDesc		
        this.txtFieldDesc.setContentType("text/html");
        // viewFunc		
        this.viewFunc.setShowButton(false);
        // txtFuncDescription		
        this.txtFuncDescription.setContentType("text/html");
        // txtAreaFormula
        this.txtAreaFormula.setBackground(new Color(245, 245, 245));
        // self
        this.registerBindings();
        // registerBindings and registerUIState are both empty here, so dataBinder gets no bindings
        // from this class.
        this.registerUIState();
    }

	/**
	 * Copies the inherited toolbars into a fresh array. When the superclass returns null, the
	 * result is an empty array rather than null; this class adds no toolbars of its own.
	 */
	public KDToolBar[] getUIMultiToolBar() {
    	java.util.List list = new java.util.ArrayList();
    	KDToolBar[] bars = super.getUIMultiToolBar();
    	if(bars != null){
    		list.addAll(java.util.Arrays.asList(bars));
    	}
    	return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }


/**
 * Lays out the window absolutely in a 715×564 frame. Each child gets the same rectangle twice, as
 * its bounds and as its KDLayout constraints, so edit both together when moving anything. Each
 * container also records its own rectangle in the "OriginalBounds" client property.
 */
public void initUIContentLayout(){
	this.setBounds(new Rectangle(10, 10, 715, 564));
	this.setLayout(new KDLayout());
	this.putClientProperty("OriginalBounds", new Rectangle(10, 10, 715, 564));
	// The tab area fills the top 515 pixels. The separator starts at y=520 and the buttons at
	// y=533, which leaves a 5-pixel gap above and below the separator.
	tblPanelEdit.setBounds(new Rectangle(0, 0, 710, 515));
	this.add(tblPanelEdit, new KDLayout.Constraints(0, 0, 710, 515, 0));
	kDSeparator2.setBounds(new Rectangle(0, 520, 710, 5));
	this.add(kDSeparator2, new KDLayout.Constraints(0, 520, 710, 5, 0));
	// OK spans x 541–614 and Cancel spans x 628–701, a 14-pixel gap, and both end inside the
	// 710-pixel content width.
	btnOK.setBounds(new Rectangle(541, 533, 73, 21));
	this.add(btnOK, new KDLayout.Constraints(541, 533, 73, 21, 0));
	btnCancel.setBounds(new Rectangle(628, 533, 73, 21));
	this.add(btnCancel, new KDLayout.Constraints(628, 533, 73, 21, 0));
	//tblPanelEdit
	tblPanelEdit.add(panelFormualEdit, resHelper.getString("panelFormualEdit.constraints"));
	// Tab titles come from the resource bundle through the ".constraints" keys, so the editing tab
	// comes first and the expression view second.
	tblPanelEdit.add(txtFormulaExpr, resHelper.getString("txtFormulaExpr.constraints"));
	//panelFormualEdit
	panelFormualEdit.setLayout(new KDLayout());
	panelFormualEdit.putClientProperty("OriginalBounds", new Rectangle(0, 0, 709, 482));
	// Inside panelFormualEdit, kDPanel1 takes the top strip (y 1–169), tabPanel the lower left (x
	// 0–359) and the button panel the lower right from x=373, leaving a 14-pixel gutter between
	// them.
	panelOPButten.setBounds(new Rectangle(373, 194, 327, 290));
	panelFormualEdit.add(panelOPButten, new KDLayout.Constraints(373, 194, 327, 290, 0));
	tabPanel.setBounds(new Rectangle(0, 172, 359, 307));
	panelFormualEdit.add(tabPanel, new KDLayout.Constraints(0, 172, 359, 307, 0));
	kDPanel1.setBounds(new Rectangle(1, 1, 702, 168));
	panelFormualEdit.add(kDPanel1, new KDLayout.Constraints(1, 1, 702, 168, 0));
	//panelOPButten
	panelOPButten.setLayout(new KDLayout());
	panelOPButten.putClientProperty("OriginalBounds", new Rectangle(373, 194, 327, 290));
	// The operator buttons form a grid of 54×21 cells. The columns sit at x=45, 103, 162 and 221,
	// and the rows at y=113, 142, 171 and 202, about 29 pixels apart. This button sits at column 3
	// of the last row, next to btnClear.
	btnBra.setBounds(new Rectangle(162, 202, 54, 21));
	panelOPButten.add(btnBra, new KDLayout.Constraints(162, 202, 54, 21, 0));
	btnAdd.setBounds(new Rectangle(45, 113, 54, 21));
	panelOPButten.add(btnAdd, new KDLayout.Constraints(45, 113, 54, 21, 0));
	btnSub.setBounds(new Rectangle(103, 113, 54, 21));
	panelOPButten.add(btnSub, new KDLayout.Constraints(103, 113, 54, 21, 0));
	btnMul.setBounds(new Rectangle(162, 113, 54, 21));
	panelOPButten.add(btnMul, new KDLayout.Constraints(162, 113, 54, 21, 0));
	btnDiv.setBounds(new Rectangle(221, 113, 54, 21));
	panelOPButten.add(btnDiv, new KDLayout.Constraints(221, 113, 54, 21, 0));
	btnClear.setBounds(new Rectangle(221, 202, 54, 21));
	panelOPButten.add(btnClear, new KDLayout.Constraints(221, 202, 54, 21, 0));
	btnGreat.setBounds(new Rectangle(45, 142, 54, 21));
	panelOPButten.add(btnGreat, new KDLayout.Constraints(45, 142, 54, 21, 0));
	btnGreatEqual.setBounds(new Rectangle(103, 142, 54, 21));
	panelOPButten.add(btnGreatEqual, new KDLayout.Constraints(103, 142, 54, 21, 0));
	btnLess.setBounds(new Rectangle(162, 142, 54, 21));
	panelOPButten.add(btnLess, new KDLayout.Constraints(162, 142, 54, 21, 0));
	btnLessEqual.setBounds(new Rectangle(221, 142, 54, 21));
	panelOPButten.add(btnLessEqual, new KDLayout.Constraints(221, 142, 54, 21, 0));
	btnEqual.setBounds(new Rectangle(45, 171, 54, 21));
	panelOPButten.add(btnEqual, new KDLayout.Constraints(45, 171, 54, 21, 0));
	btnNotEqual.setBounds(new Rectangle(103, 171, 54, 21));
	panelOPButten.add(btnNotEqual, new KDLayout.Constraints(103, 171, 54, 21, 0));
	btnAnd.setBounds(new Rectangle(162, 171, 54, 21));
	panelOPButten.add(btnAnd, new KDLayout.Constraints(162, 171, 54, 21, 0));
	btnOr.setBounds(new Rectangle(221, 171, 54, 21));
	panelOPButten.add(btnOr, new KDLayout.Constraints(221, 171, 54, 21, 0));
	btnLeftBra.setBounds(new Rectangle(45, 202, 54, 21));
	panelOPButten.add(btnLeftBra, new KDLayout.Constraints(45, 202, 54, 21, 0));
	btnRigthBra.setBounds(new Rectangle(103, 202, 54, 21));
	panelOPButten.add(btnRigthBra, new KDLayout.Constraints(103, 202, 54, 21, 0));
	// This button spans the whole grid width: it starts at x=45 and is 231 wide, so it ends at
	// 276, level with the right edge of the column at x=221 (221+54=275).
	btnIfElseIf.setBounds(new Rectangle(45, 84, 231, 21));
	panelOPButten.add(btnIfElseIf, new KDLayout.Constraints(45, 84, 231, 21, 0));
	// The top row splits the grid width between two buttons: btnIf covers 45–140 and btnIfElse
	// covers 148–275.
	btnIf.setBounds(new Rectangle(45, 55, 95, 21));
	panelOPButten.add(btnIf, new KDLayout.Constraints(45, 55, 95, 21, 0));
	btnIfElse.setBounds(new Rectangle(148, 55, 127, 21));
	panelOPButten.add(btnIfElse, new KDLayout.Constraints(148, 55, 127, 21, 0));
	//tabPanel
	tabPanel.add(splitBizObject, resHelper.getString("splitBizObject.constraints"));
	tabPanel.add(splitPanelFunc, resHelper.getString("splitPanelFunc.constraints"));
	//splitBizObject
	splitBizObject.add(viewBizObject, "left");
	splitBizObject.add(txtFieldDesc, "right");
	//viewBizObject
	viewBizObject.setTree(treeBizObject);	
	//splitPanelFunc
	splitPanelFunc.add(viewFunc, "left");
	splitPanelFunc.add(txtFuncDescription, "right");
	//viewFunc
	viewFunc.setTree(treeFunc);	
	//kDPanel1
	kDPanel1.setLayout(new KDLayout());
	kDPanel1.putClientProperty("OriginalBounds", new Rectangle(1, 1, 702, 168));
	// The scroll pane sits 3 pixels inside kDPanel1 on each side (702−695−3 = 4 on the right), so
	// the etched border from jbInit stays visible.
	kDScrollPane1.setBounds(new Rectangle(3, 3, 695, 162));
	kDPanel1.add(kDScrollPane1, new KDLayout.Constraints(3, 3, 695, 162, 0));
	//kDScrollPane1
	kDScrollPane1.getViewport().add(txtAreaFormula, null);

}

/**
 * Fills the inherited menu bar with the inherited File, Tool, Service and Help menus. Items hidden
 * in jbInit are still added here but do not show.
 */
public void initUIMenuBarLayout() {
	this.menuBar.add(menuFile);
	this.menuBar.add(menuTool);
	this.menuBar.add(MenuService);
	this.menuBar.add(menuHelp);
	//menuFile
	menuFile.add(menuItemPageSetup);
	menuFile.add(kDSeparator1);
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

/**
 * Of the four inherited items added here, btnPageSetup, btnCloud and kDSeparatorCloud were hidden
 * in jbInit; btnXunTong's visibility is not changed by this class.
 */
public void initUIToolBarLayout(){
	this.toolBar.add(btnPageSetup);
	this.toolBar.add(btnCloud);
	this.toolBar.add(btnXunTong);
	this.toolBar.add(kDSeparatorCloud);

}


    /**
     * Left empty, so loadFields and storeFields run against a dataBinder with no bindings
     * registered by this class.
     */
    private void registerBindings()
    {
    }

    private void registerUIState()
    {
    }

    
    /**
     * Server-side handler class named in every RequestContext this class builds, for
     * initialisation and for both actions.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.im.common.formula.app.EntityFormulaUIHandler";
    }
    /**
     * Tags the inherited postman's request with the handler class name. When the superclass
     * returns null, nothing is attached and null is passed on.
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

    /**
     * Constant false, paired with prepareInit above, as isPrepareActionOK and
     * isPrepareActionCancel are paired with their prepare methods.
     */
    public boolean isPrepareInit()
    {
    	return false;
    }
    
	protected void initUIP() {
        super.initUIP();
	}


    /**
     * Passes the value object straight to the superclass with no conversion.
     */
    public void setDataObject(IObjectValue dataObject)
    {
    	IObjectValue ov = dataObject;    	
    		super.setDataObject(ov);    		
    }

    /**
     *  LoadFields
     */
    public void loadFields()
    {
          	// Delegates to the inherited dataBinder; since registerBindings adds nothing, only
          	// bindings set up elsewhere take part.
          	dataBinder.loadFields();
    }

    /**
     *  StoreFields
     */
    public void storeFields()
    {
    	// Counterpart of loadFields: it copies control values back through the same dataBinder.
    	dataBinder.storeFields();
    }

    /**
     * RegisterValidator
     */
    protected void registerValidator()
    {
    	// Installs whatever getValidator returns as the custom validator of the inherited validate
    	// helper.
    	getValidateHelper().setCustomValidator(getValidator());
    }

    /**
     * @param oprtType 操作类型
     */
    public void setOprtState(String oprtType)
    {
		// Keeps the inherited behaviour; the override exists only as a point for a subclass to
		// extend.
		super.setOprtState(oprtType);
    }
    /**
     * Empty hook. ActionOK.actionPerformed names it by the string "actionOK_actionPerformed", so
     * keep that string in step if the method is renamed.
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Empty hook, reached by name from ActionCancel.actionPerformed through the string
     * "actionCancel_actionPerformed".
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * PrepareAction实现
     */
     public RequestContext prepareActionOK(IItemAction itemAction) throws Exception {
            // Builds a fresh request naming the handler class, in the same way as prepareInit, but
            // without going through a postman.
            RequestContext request = new RequestContext();
    	     if(request != null) {
    	     	request.setClassName(getUIHandlerClassName());
    	     }
    	return request;
    }
     /**
      * Fixed at false, beside prepareActionOK.
      */
     public boolean isPrepareActionOK() {    	
	    	return false;
    }
    /**
     * Same construction as prepareActionOK; only the action it serves differs.
     */
    public RequestContext prepareActionCancel(IItemAction itemAction) throws Exception {
            RequestContext request = new RequestContext();
    	     if(request != null) {
    	     	request.setClassName(getUIHandlerClassName());
    	     }
    	return request;
    }
     public boolean isPrepareActionCancel() {    	
	    	return false;
    }


    /**
     * output actionOK_ActionPerformed method
     */
    protected class ActionOK extends ItemAction
    {
        /**
         * The no-argument form passes a null UI object to the main constructor.
         */
        public ActionOK()
        {           
            this(null);
        }

        /**
         * Reads the short description, long description and name from the shared resHelper. This
         * is why jbInit must assign resHelper before creating the action.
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

        /**
         * Puts the organisation key into the UI context before dispatching, so the hook and
         * anything it calls can read "ORG.PK". The dispatch names this outer instance, the action
         * key and the hook method.
         */
        public void actionPerformed(ActionEvent e)
        {
        	getUIContext().put("ORG.PK", getOrgPK(this));
        	innerActionPerformed("eas", AbstractEntityFormulaUI.this, "ActionOK", "actionOK_actionPerformed", e);
        }

    }

    /**
     * output actionCancel_ActionPerformed method
     */
    protected class ActionCancel extends ItemAction
    {
        /**
         * The no-argument form passes a null UI object to the main constructor.
         */
        public ActionCancel()
        {           
            this(null);
        }

        /**
         * Mirrors ActionOK, using "ActionCancel." resource keys.
         */
        public ActionCancel(IUIObject uiObject)
        {            
        	super(uiObject);
        	String _tempStr = null;
            _tempStr = resHelper.getString("ActionCancel.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionCancel.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionCancel.NAME");
            this.putValue(ItemAction.NAME, _tempStr);

        }

        /**
         * Stores "ORG.PK" in the same way as ActionOK before dispatching to the cancel hook.
         */
        public void actionPerformed(ActionEvent e)
        {
        	getUIContext().put("ORG.PK", getOrgPK(this));
        	innerActionPerformed("eas", AbstractEntityFormulaUI.this, "ActionCancel", "actionCancel_actionPerformed", e);
        }

    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK()
    {
        // The metadata key pairs this client package with the name "EntityFormulaUI", not with
        // this abstract class's own name.
        return new MetaDataPK("com.dornemex.eas.tm.im.common.formula.client", "EntityFormulaUI");
    }

}
