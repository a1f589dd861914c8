/*
 * Builds the screen for editing a formula expression and routes its two actions, Comfire and
 * Cancel, to the handler class named by getUIHandlerClassName. The constructor runs jbInit, which
 * reads every caption from the resource bundle, creates both actions and then all widgets, and
 * then calls initUIP; the initUI*Layout methods, which this file never calls itself, place the
 * widgets at fixed coordinates. The first tab holds a description area, a second tabbed pane with
 * a field tree and a function tree, each beside a read-only description pane, and a keypad of
 * digit, operator, bracket and case-style buttons. The second tab shows the read-only formula
 * expression. Each action's handler method is found by a string name, and each request to the
 * handler carries that handler's class name in a RequestContext.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDEditorPane;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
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

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

/**
 * Abstract base for the formula screen. It builds and lays out the widgets, and its action hooks
 * are empty.
 */
public abstract class AbstractTakeDataFormulaUI extends com.dornemex.eas.framework.client.CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTakeDataFormulaUI.class);
    /**
     * Top-level tabbed pane with two tabs, kDPanel7 and txtFormulaExpr, whose titles come from the
     * resource bundle.
     */
    protected KDTabbedPane tblPanelEdit;
    protected KDButton btnCancel;
    protected KDButton btnComfire;
    protected KDPanel kDPanel7;
    /**
     * Holds the formula expression. jbInit makes it read-only with a grey (230,230,230)
     * background, so text can only be set from code.
     */
    protected KDTextPane txtFormulaExpr;
    protected KDPanel kDPanel8;
    protected KDTabbedPane kDTabbedPane4;
    /**
     * Titled, etched-border panel that holds every keypad button at absolute coordinates through
     * KDLayout.
     */
    protected KDPanel panelOPButten;
    protected KDScrollPane kDScrollPane3;
    protected KDTextPane txtFormulaDesc;
    protected KDSplitPane kDSplitPane5;
    protected KDSplitPane splitPanelFunc;
    protected KDTreeView kDTreeView5;
    protected KDEditorPane txtFieldDesc;
    protected KDTree treeDataQuery;
    protected KDTreeView kDTreeView6;
    protected KDEditorPane txtFuncDescription;
    protected KDTree treeFunc;
    protected KDWorkButton btnAllCase;
    protected KDWorkButton btnElse;
    protected KDWorkButton btnEnd;
    protected KDWorkButton btnBra;
    protected KDWorkButton btnCase;
    protected KDWorkButton btnWhen;
    protected KDWorkButton btnThen;
    protected KDWorkButton btnAdd;
    protected KDWorkButton btnSub;
    protected KDWorkButton btnMul;
    protected KDWorkButton btnDiv;
    protected KDWorkButton btnEquals;
    protected KDWorkButton btnClear;
    protected KDWorkButton btnOne;
    protected KDWorkButton btnTwo;
    protected KDWorkButton btnThree;
    protected KDWorkButton btnFour;
    protected KDWorkButton btnFive;
    protected KDWorkButton btnSix;
    protected KDWorkButton btnSeven;
    protected KDWorkButton btnEight;
    protected KDWorkButton btnNight;
    protected KDWorkButton btnZero;
    protected KDWorkButton btnNull;
    protected KDWorkButton btnLeftBra;
    protected KDWorkButton btnRigthBra;
    protected KDWorkButton btnDot;
    /**
     * Each field has the same name as its inner action class. It stays null until jbInit creates
     * it, and the buttons wrap it in a proxy there.
     */
    protected actionComfire actionComfire = null;
    protected actionCancel actionCancel = null;
    /**
     * The order matters: super() builds the inherited CoreUI parts, jbInit then creates and
     * configures this screen's widgets, and initUIP runs last. Any exception from these steps
     * propagates, and the screen is not built.
     */
    public AbstractTakeDataFormulaUI() throws Exception
    {
        super();
        this.jbInit();
        this.initUIP();
    }
    /**
     * resHelper must be assigned before anything else here, because the title, every caption and
     * both inner action constructors read their texts from it.
     */
    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTakeDataFormulaUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionComfire
        this.actionComfire = new actionComfire(this);
        getActionManager().registerAction("actionComfire", actionComfire);
         this.actionComfire.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        //actionCancel
        this.actionCancel = new actionCancel(this);
        getActionManager().registerAction("actionCancel", actionCancel);
         this.actionCancel.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        // Every widget is constructed before any is configured. The setName calls that follow give
        // each component the same name as its field.
        this.tblPanelEdit = new KDTabbedPane();
        this.btnCancel = new KDButton();
        this.btnComfire = new KDButton();
        this.kDPanel7 = new KDPanel();
        this.txtFormulaExpr = new KDTextPane();
        this.kDPanel8 = new KDPanel();
        this.kDTabbedPane4 = new KDTabbedPane();
        this.panelOPButten = new KDPanel();
        this.kDScrollPane3 = new KDScrollPane();
        this.txtFormulaDesc = new KDTextPane();
        this.kDSplitPane5 = new KDSplitPane();
        this.splitPanelFunc = new KDSplitPane();
        this.kDTreeView5 = new KDTreeView();
        this.txtFieldDesc = new KDEditorPane();
        this.treeDataQuery = new KDTree();
        this.kDTreeView6 = new KDTreeView();
        this.txtFuncDescription = new KDEditorPane();
        this.treeFunc = new KDTree();
        this.btnAllCase = new KDWorkButton();
        this.btnElse = new KDWorkButton();
        this.btnEnd = new KDWorkButton();
        this.btnBra = new KDWorkButton();
        this.btnCase = new KDWorkButton();
        this.btnWhen = new KDWorkButton();
        this.btnThen = new KDWorkButton();
        this.btnAdd = new KDWorkButton();
        this.btnSub = new KDWorkButton();
        this.btnMul = new KDWorkButton();
        this.btnDiv = new KDWorkButton();
        this.btnEquals = new KDWorkButton();
        this.btnClear = new KDWorkButton();
        this.btnOne = new KDWorkButton();
        this.btnTwo = new KDWorkButton();
        this.btnThree = new KDWorkButton();
        this.btnFour = new KDWorkButton();
        this.btnFive = new KDWorkButton();
        this.btnSix = new KDWorkButton();
        this.btnSeven = new KDWorkButton();
        this.btnEight = new KDWorkButton();
        this.btnNight = new KDWorkButton();
        this.btnZero = new KDWorkButton();
        this.btnNull = new KDWorkButton();
        this.btnLeftBra = new KDWorkButton();
        this.btnRigthBra = new KDWorkButton();
        this.btnDot = new KDWorkButton();
        this.tblPanelEdit.setName("tblPanelEdit");
        this.btnCancel.setName("btnCancel");
        this.btnComfire.setName("btnComfire");
        this.kDPanel7.setName("kDPanel7");
        this.txtFormulaExpr.setName("txtFormulaExpr");
        this.kDPanel8.setName("kDPanel8");
        this.kDTabbedPane4.setName("kDTabbedPane4");
        this.panelOPButten.setName("panelOPButten");
        this.kDScrollPane3.setName("kDScrollPane3");
        this.txtFormulaDesc.setName("txtFormulaDesc");
        this.kDSplitPane5.setName("kDSplitPane5");
        this.splitPanelFunc.setName("splitPanelFunc");
        this.kDTreeView5.setName("kDTreeView5");
        this.txtFieldDesc.setName("txtFieldDesc");
        this.treeDataQuery.setName("treeDataQuery");
        this.kDTreeView6.setName("kDTreeView6");
        this.txtFuncDescription.setName("txtFuncDescription");
        this.treeFunc.setName("treeFunc");
        this.btnAllCase.setName("btnAllCase");
        this.btnElse.setName("btnElse");
        this.btnEnd.setName("btnEnd");
        this.btnBra.setName("btnBra");
        this.btnCase.setName("btnCase");
        this.btnWhen.setName("btnWhen");
        this.btnThen.setName("btnThen");
        this.btnAdd.setName("btnAdd");
        this.btnSub.setName("btnSub");
        this.btnMul.setName("btnMul");
        this.btnDiv.setName("btnDiv");
        this.btnEquals.setName("btnEquals");
        this.btnClear.setName("btnClear");
        this.btnOne.setName("btnOne");
        this.btnTwo.setName("btnTwo");
        this.btnThree.setName("btnThree");
        this.btnFour.setName("btnFour");
        this.btnFive.setName("btnFive");
        this.btnSix.setName("btnSix");
        this.btnSeven.setName("btnSeven");
        this.btnEight.setName("btnEight");
        this.btnNight.setName("btnNight");
        this.btnZero.setName("btnZero");
        this.btnNull.setName("btnNull");
        this.btnLeftBra.setName("btnLeftBra");
        this.btnRigthBra.setName("btnRigthBra");
        this.btnDot.setName("btnDot");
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
        // btnCancel
        this.btnCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancel, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.btnCancel.setText(resHelper.getString("btnCancel.text"));		
        // btnComfire
        this.btnComfire.setAction((IItemAction)ActionProxyFactory.getProxy(actionComfire, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.btnComfire.setText(resHelper.getString("btnComfire.text"));		
        // txtFormulaExpr
        this.txtFormulaExpr.setEditable(false);		
        this.txtFormulaExpr.setBackground(new Color(230, 230, 230));
        // kDPanel8
        this.kDPanel8.setBorder(BorderFactory.createEtchedBorder(new Color(255, 255, 255),new Color(148, 145, 140)));		
        // panelOPButten
        this.panelOPButten.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(new Color(255, 255, 255),new Color(148, 145, 140)), resHelper.getString("panelOPButten.border.title")));		
        // txtFormulaDesc
        this.txtFormulaDesc.setText(resHelper.getString("txtFormulaDesc.text"));		
        // kDSplitPane5
        this.kDSplitPane5.setDividerSize(5);		
        this.kDSplitPane5.setContinuousLayout(true);		
        this.kDSplitPane5.setResizeWeight(0.5D);
        // splitPanelFunc
        this.splitPanelFunc.setDividerSize(5);		
        this.splitPanelFunc.setContinuousLayout(true);		
        this.splitPanelFunc.setResizeWeight(0.5D);
        // kDTreeView5
        this.kDTreeView5.setShowButton(false);
        // txtFieldDesc
        this.txtFieldDesc.setEditable(false);		
        this.txtFieldDesc.setText(resHelper.getString("txtFieldDesc.text"));
        // kDTreeView6
        this.kDTreeView6.setShowButton(false);
        // txtFuncDescription
        this.txtFuncDescription.setEditable(false);		
        this.txtFuncDescription.setText(resHelper.getString("txtFuncDescription.text"));
        // btnAllCase
        this.btnAllCase.setText(resHelper.getString("btnAllCase.text"));		
        // btnElse
        this.btnElse.setText(resHelper.getString("btnElse.text"));		
        // btnEnd
        this.btnEnd.setText(resHelper.getString("btnEnd.text"));		
        // btnBra
        this.btnBra.setText(resHelper.getString("btnBra.text"));		
        // btnCase
        this.btnCase.setText(resHelper.getString("btnCase.text"));		
        // btnWhen
        this.btnWhen.setText(resHelper.getString("btnWhen.text"));		
        // btnThen
        this.btnThen.setText(resHelper.getString("btnThen.text"));		
        // btnAdd
        this.btnAdd.setText(resHelper.getString("btnAdd.text"));		
        // btnSub
        this.btnSub.setText(resHelper.getString("btnSub.text"));		
        // btnMul
        this.btnMul.setText(resHelper.getString("btnMul.text"));		
        // btnDiv
        this.btnDiv.setText(resHelper.getString("btnDiv.text"));		
        // btnEquals
        this.btnEquals.setText(resHelper.getString("btnEquals.text"));		
        // btnClear
        this.btnClear.setText(resHelper.getString("btnClear.text"));		
        // btnOne
        this.btnOne.setText(resHelper.getString("btnOne.text"));		
        // btnTwo
        this.btnTwo.setText(resHelper.getString("btnTwo.text"));		
        // btnThree
        this.btnThree.setText(resHelper.getString("btnThree.text"));		
        // btnFour
        this.btnFour.setText(resHelper.getString("btnFour.text"));		
        // btnFive
        this.btnFive.setText(resHelper.getString("btnFive.text"));		
        // btnSix
        this.btnSix.setText(resHelper.getString("btnSix.text"));		
        // btnSeven
        this.btnSeven.setText(resHelper.getString("btnSeven.text"));		
        // btnEight
        this.btnEight.setText(resHelper.getString("btnEight.text"));		
        // btnNight
        this.btnNight.setText(resHelper.getString("btnNight.text"));		
        // btnZero
        this.btnZero.setText(resHelper.getString("btnZero.text"));		
        // btnNull
        this.btnNull.setText(resHelper.getString("btnNull.text"));		
        // btnLeftBra
        this.btnLeftBra.setText(resHelper.getString("btnLeftBra.text"));		
        // btnRigthBra
        this.btnRigthBra.setText(resHelper.getString("btnRigthBra.text"));		
        // btnDot
        this.btnDot.setText(resHelper.getString("btnDot.text"));		
        // btnDot is the only button that also takes its font from the resource bundle.
        this.btnDot.setFont(resHelper.getFont("btnDot.font"));
        // The binding and UI-state registrations run last, after every widget exists.
        this.registerBindings();
        this.registerUIState();
    }

    /**
     * Copies the inherited toolbars into a new array and adds none of its own. If super returns
     * null, the result is an empty array of length 0, not null.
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
     * Uses absolute positioning (null layout) in a 705x578 area. The tabbed pane fills 700x530 at
     * (2,5), and the two buttons sit below it at y=550: btnComfire spans x 513 to 586, leaving a
     * 14-pixel gap before btnCancel at x 600.
     */
    public void initUIContentLayout() {		
        this.setBounds(new Rectangle(10,10,705,578));
        this.setLayout(null);
        this.tblPanelEdit.setBounds(new Rectangle(2,5,700,530));
        this.add(this.tblPanelEdit, null);
        this.btnCancel.setBounds(new Rectangle(600,550,73,21));
        this.add(this.btnCancel, null);
        this.btnComfire.setBounds(new Rectangle(513,550,73,21));
        this.add(this.btnComfire, null);
        //tblPanelEdit
        this.tblPanelEdit.add(this.kDPanel7, resHelper.getString("kDPanel7.constraints"));
        this.tblPanelEdit.add(this.txtFormulaExpr, resHelper.getString("txtFormulaExpr.constraints"));
        //kDPanel7
        kDPanel7.setLayout(new KDLayout());
        kDPanel7.putClientProperty("OriginalBounds", new Rectangle(0, 0, 699, 497));        kDPanel8.setBounds(new Rectangle(0, 0, 695, 180));
        kDPanel7.add(kDPanel8, new KDLayout.Constraints(0, 0, 695, 180, 0));
        // Below the 180-pixel description strip, the trees' tabbed pane takes the left 359 pixels
        // from y=183, and the keypad panel takes x 367 to 694 from y=204.
        kDTabbedPane4.setBounds(new Rectangle(-1, 183, 359, 307));
        kDPanel7.add(kDTabbedPane4, new KDLayout.Constraints(-1, 183, 359, 307, 0));
        panelOPButten.setBounds(new Rectangle(367, 204, 327, 290));
        kDPanel7.add(panelOPButten, new KDLayout.Constraints(367, 204, 327, 290, 0));
        //kDPanel8
        kDPanel8.setLayout(new KDLayout());
        kDPanel8.putClientProperty("OriginalBounds", new Rectangle(0, 0, 695, 180));        kDScrollPane3.setBounds(new Rectangle(3, 3, 689, 174));
        kDPanel8.add(kDScrollPane3, new KDLayout.Constraints(3, 3, 689, 174, 0));
        //kDScrollPane3
        kDScrollPane3.getViewport().add(txtFormulaDesc, null);
        //kDTabbedPane4
        this.kDTabbedPane4.add(kDSplitPane5, resHelper.getString("kDSplitPane5.constraints"));
        this.kDTabbedPane4.add(splitPanelFunc, resHelper.getString("splitPanelFunc.constraints"));
        //kDSplitPane5
        kDSplitPane5.add(kDTreeView5, "left");
        kDSplitPane5.add(txtFieldDesc, "right");
        //kDTreeView5
        kDTreeView5.setTree(treeDataQuery);
        //splitPanelFunc
        splitPanelFunc.add(kDTreeView6, "left");
        splitPanelFunc.add(txtFuncDescription, "right");
        //kDTreeView6
        kDTreeView6.setTree(treeFunc);
        //panelOPButten
        panelOPButten.setLayout(new KDLayout());
        // Keypad grid: columns at x 45, 103, 162 and 221 (54 wide) and rows 29 apart at y 33, 62,
        // 91 and 120 hold One–Four, Five–Eight, Night/Zero/Dot/Equals and Add/Sub/Mul/Div.
        // Case/When/Then and Else/End/Null use 73-wide cells at y 149 and 178, AllCase spans 231
        // pixels at y 207, and LeftBra, RigthBra, Bra and Clear share y 235.
        panelOPButten.putClientProperty("OriginalBounds", new Rectangle(367, 204, 327, 290));        btnAllCase.setBounds(new Rectangle(45, 207, 231, 21));
        panelOPButten.add(btnAllCase, new KDLayout.Constraints(45, 207, 231, 21, 0));
        btnElse.setBounds(new Rectangle(45, 178, 73, 21));
        panelOPButten.add(btnElse, new KDLayout.Constraints(45, 178, 73, 21, 0));
        btnEnd.setBounds(new Rectangle(123, 178, 73, 21));
        panelOPButten.add(btnEnd, new KDLayout.Constraints(123, 178, 73, 21, 0));
        btnBra.setBounds(new Rectangle(146, 235, 63, 21));
        panelOPButten.add(btnBra, new KDLayout.Constraints(146, 235, 63, 21, 0));
        btnCase.setBounds(new Rectangle(45, 149, 73, 21));
        panelOPButten.add(btnCase, new KDLayout.Constraints(45, 149, 73, 21, 0));
        btnWhen.setBounds(new Rectangle(123, 149, 73, 21));
        panelOPButten.add(btnWhen, new KDLayout.Constraints(123, 149, 73, 21, 0));
        btnThen.setBounds(new Rectangle(202, 149, 73, 21));
        panelOPButten.add(btnThen, new KDLayout.Constraints(202, 149, 73, 21, 0));
        btnAdd.setBounds(new Rectangle(45, 120, 54, 21));
        panelOPButten.add(btnAdd, new KDLayout.Constraints(45, 120, 54, 21, 0));
        btnSub.setBounds(new Rectangle(103, 120, 54, 21));
        panelOPButten.add(btnSub, new KDLayout.Constraints(103, 120, 54, 21, 0));
        btnMul.setBounds(new Rectangle(162, 120, 54, 21));
        panelOPButten.add(btnMul, new KDLayout.Constraints(162, 120, 54, 21, 0));
        btnDiv.setBounds(new Rectangle(221, 120, 54, 21));
        panelOPButten.add(btnDiv, new KDLayout.Constraints(221, 120, 54, 21, 0));
        btnEquals.setBounds(new Rectangle(221, 91, 54, 21));
        panelOPButten.add(btnEquals, new KDLayout.Constraints(221, 91, 54, 21, 0));
        btnClear.setBounds(new Rectangle(213, 235, 63, 21));
        panelOPButten.add(btnClear, new KDLayout.Constraints(213, 235, 63, 21, 0));
        btnOne.setBounds(new Rectangle(45, 33, 54, 21));
        panelOPButten.add(btnOne, new KDLayout.Constraints(45, 33, 54, 21, 0));
        btnTwo.setBounds(new Rectangle(103, 33, 54, 21));
        panelOPButten.add(btnTwo, new KDLayout.Constraints(103, 33, 54, 21, 0));
        btnThree.setBounds(new Rectangle(162, 33, 54, 21));
        panelOPButten.add(btnThree, new KDLayout.Constraints(162, 33, 54, 21, 0));
        btnFour.setBounds(new Rectangle(221, 33, 54, 21));
        panelOPButten.add(btnFour, new KDLayout.Constraints(221, 33, 54, 21, 0));
        btnFive.setBounds(new Rectangle(45, 62, 54, 21));
        panelOPButten.add(btnFive, new KDLayout.Constraints(45, 62, 54, 21, 0));
        btnSix.setBounds(new Rectangle(103, 62, 54, 21));
        panelOPButten.add(btnSix, new KDLayout.Constraints(103, 62, 54, 21, 0));
        btnSeven.setBounds(new Rectangle(162, 62, 54, 21));
        panelOPButten.add(btnSeven, new KDLayout.Constraints(162, 62, 54, 21, 0));
        btnEight.setBounds(new Rectangle(221, 62, 54, 21));
        panelOPButten.add(btnEight, new KDLayout.Constraints(221, 62, 54, 21, 0));
        btnNight.setBounds(new Rectangle(45, 91, 54, 21));
        panelOPButten.add(btnNight, new KDLayout.Constraints(45, 91, 54, 21, 0));
        btnZero.setBounds(new Rectangle(103, 91, 54, 21));
        panelOPButten.add(btnZero, new KDLayout.Constraints(103, 91, 54, 21, 0));
        btnNull.setBounds(new Rectangle(203, 178, 73, 21));
        panelOPButten.add(btnNull, new KDLayout.Constraints(203, 178, 73, 21, 0));
        btnLeftBra.setBounds(new Rectangle(45, 235, 46, 21));
        panelOPButten.add(btnLeftBra, new KDLayout.Constraints(45, 235, 46, 21, 0));
        btnRigthBra.setBounds(new Rectangle(96, 235, 46, 21));
        panelOPButten.add(btnRigthBra, new KDLayout.Constraints(96, 235, 46, 21, 0));
        btnDot.setBounds(new Rectangle(162, 91, 54, 21));
        panelOPButten.add(btnDot, new KDLayout.Constraints(162, 91, 54, 21, 0));

    }
	/**
	 * Adds the inherited menus in the order File, Tool, Service, Help. The page setup and cloud
	 * items are added here even though jbInit hid them.
	 */
	public void initUIMenuBarLayout() {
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
	 * All four items added here were hidden in jbInit, so none of them shows.
	 */
	public void initUIToolBarLayout() {
		this.toolBar.add(btnPageSetup);
		this.toolBar.add(btnCloud);
		this.toolBar.add(btnXunTong);
		this.toolBar.add(kDSeparatorCloud);

	}


    /**
     * output registerBindings method
     */
    private void registerBindings(){
    }
    /**
     * output registerUIState method
     */
    private void registerUIState(){    	
    }
	/**
	 * This class name is put into each RequestContext built by prepareInit, prepareactionComfire
	 * and prepareactionCancel.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.td.basedata.app.TakeDataFormulaUIHandler";
	}
	/**
	 * If super returns null, null is returned with no context attached. Otherwise the postman gets
	 * a new RequestContext carrying the handler class name.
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
	 * Always returns false. isPrepareactionComfire and isPrepareactionCancel return false in the
	 * same way.
	 */
	public boolean isPrepareInit() {
	    return false;
	}
    protected void initUIP()
    {
        super.initUIP();
    }
    /**
     * Passes the object straight to the inherited setter, with no conversion or check.
     */
    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }
	/**
     * output loadFields method
     */
    public void loadFields()
    {
        // Delegates to the inherited dataBinder. storeFields below does the same in the other
        // direction.
        dataBinder.loadFields();
    }

    /**
     * output storeFields method
     */
    public void storeFields()
    {
        dataBinder.storeFields();
    }

	protected void registerValidator() {
		// Installs whatever getValidator returns as the custom validator of the inherited validate
		// helper.
		getValidateHelper().setCustomValidator(getValidator());
	}

	public void setOprtState(String oprtType) {
		// Only forwards the operation state to the superclass.
		super.setOprtState(oprtType);
	}

    /**
     * output actionComfire_actionPerformed method
     */
    public void actionComfire_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionCancel_actionPerformed method
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    }

	/**
	 * Builds a new RequestContext on every call, carrying only the handler class name; the
	 * itemAction argument is not used.
	 */
	public RequestContext prepareactionComfire(IItemAction itemAction) throws Exception
    {
        RequestContext request = new RequestContext();
		if (request != null) {
			request.setClassName(getUIHandlerClassName());
        }
        		return request;
    }
	public boolean isPrepareactionComfire() {
	    return false;
    }
	public RequestContext prepareactionCancel(IItemAction itemAction) throws Exception
    {
        RequestContext request = new RequestContext();
		if (request != null) {
			request.setClassName(getUIHandlerClassName());
        }
        		return request;
    }
	public boolean isPrepareactionCancel() {
	    return false;
    }

    /**
     * output actionComfire class
     */
    protected class actionComfire extends ItemAction
    {
        /**
         * The no-argument form delegates with a null UI object.
         */
        public actionComfire()
        {
            this(null);
        }

        /**
         * The action starts disabled. Its short description, long description and name come from
         * the outer resHelper under keys prefixed with actionComfire, so the outer class must set
         * resHelper before creating it.
         */
        public actionComfire(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            this.setEnabled(false);
            _tempStr = resHelper.getString("actionComfire.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionComfire.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionComfire.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        /**
         * Puts the organisation key from getOrgPK into the UI context under "ORG.PK" before
         * dispatching. innerActionPerformed then receives "eas", the outer screen, the action name
         * and the handler method name as a string.
         */
        public void actionPerformed(ActionEvent e)
        {
        	getUIContext().put("ORG.PK",getOrgPK(this));
                    innerActionPerformed("eas", AbstractTakeDataFormulaUI.this, "actionComfire", "actionComfire_actionPerformed", e);
        }
    }

    /**
     * output actionCancel class
     */
    protected class actionCancel extends ItemAction
    {
        public actionCancel()
        {
            this(null);
        }

        /**
         * Same setup as actionComfire: it starts disabled and reads its three texts from resources
         * under keys prefixed with actionCancel.
         */
        public actionCancel(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            this.setEnabled(false);
            _tempStr = resHelper.getString("actionCancel.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionCancel.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionCancel.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        /**
         * Like actionComfire, it stores "ORG.PK" first and then dispatches to
         * actionCancel_actionPerformed by name.
         */
        public void actionPerformed(ActionEvent e)
        {
        	getUIContext().put("ORG.PK",getOrgPK(this));
                    innerActionPerformed("eas", AbstractTakeDataFormulaUI.this, "actionCancel", "actionCancel_actionPerformed", e);
        }
    }

    /**
     * Identifies this screen's metadata by this package name and the name TakeDataFormulaUI.
     */
    public IMetaDataPK getMetaDataPK() {
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "TakeDataFormulaUI");
    }
    
}
