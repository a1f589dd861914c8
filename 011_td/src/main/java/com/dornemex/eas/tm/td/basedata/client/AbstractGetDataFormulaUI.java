/*
 * Builds the Swing screen for composing a formula: a two-tab editor, a description pane, a
 * read-only expression pane, two tree-plus-description splits, a keypad of 27 work buttons, and
 * Confirm and Cancel buttons below. The constructor calls jbInit, which creates every component,
 * registers the two actions and loads all labels from the resource bundle, and then calls initUIP.
 * The three initUI…Layout methods place the components at fixed pixel positions inside containers
 * built by jbInit. The two actions pass clicks through innerActionPerformed to the empty
 * actionComfire_actionPerformed and actionCancel_actionPerformed methods, which subclasses
 * override. Requests built here carry the handler class name that getUIHandlerClassName returns.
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
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.service.PermissionService;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

/**
 * Abstract because it only builds and lays out the screen. The Confirm and Cancel behaviour lives
 * in the overridable *_actionPerformed methods, and none of the 27 keypad buttons gets an action
 * in this class.
 */
public abstract class AbstractGetDataFormulaUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractGetDataFormulaUI.class);
    /**
     * The top-level tabbed pane. Its first tab is kDPanel7 (description, trees and keypad) and its
     * second is txtFormulaExpr. Tab titles come from resource strings in initUIContentLayout.
     */
    protected KDTabbedPane tblPanelEdit;
    protected KDButton btnCancel;
    protected KDButton btnComfire;
    protected KDPanel kDPanel7;
    /**
     * The formula text sits in a read-only pane with a grey background, so its content can only be
     * changed from code, not by typing.
     */
    protected KDTextPane txtFormulaExpr;
    protected KDPanel kDPanel8;
    protected KDTabbedPane kDTabbedPane4;
    /**
     * A titled, etched-border panel that holds all 27 KDWorkButtons at absolute positions set in
     * initUIContentLayout.
     */
    protected KDPanel panelOPButten;
    protected KDScrollPane kDScrollPane3;
    protected KDTextPane txtFormulaDesc;
    /**
     * The first tab of kDTabbedPane4: the tree view over treeDataQuery on the left and the
     * read-only txtFieldDesc on the right.
     */
    protected KDSplitPane kDSplitPane5;
    /**
     * The second tab of kDTabbedPane4, built the same way with treeFunc and txtFuncDescription.
     */
    protected KDSplitPane splitPanelFunc;
    protected KDTreeView kDTreeView5;
    protected KDEditorPane txtFieldDesc;
    protected KDTree treeDataQuery;
    protected KDTreeView kDTreeView6;
    protected KDEditorPane txtFuncDescription;
    protected KDTree treeFunc;
    /**
     * The keypad buttons. jbInit gives each one only a resource label, and btnDot also a resource
     * font. No listener or action is attached to any of them here.
     */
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
     * Java runs these explicit null initializers after super() returns and before the constructor
     * body runs. jbInit is therefore the only place in this class that gives the two actions
     * values.
     */
    protected actionComfire actionComfire = null;
    protected actionCancel actionCancel = null;

    /**
     * output class constructor
     */
    public AbstractGetDataFormulaUI() throws Exception
    {
        // The order matters. jbInit must fill the component and action fields before anything
        // reads them; initUIContentLayout, for example, calls methods on tblPanelEdit and the
        // buttons and would throw NullPointerException on unset fields. initUIP runs afterwards,
        // against the fully built components.
        super();
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's name, not by the runtime subclass. Every
        // getString and getFont call below reads from that one bundle, so the helper must be
        // created first.
        this.resHelper = new ResourceBundleHelper(AbstractGetDataFormulaUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // actionComfire
        this.actionComfire = new actionComfire(this);
        getActionManager().registerAction("actionComfire", actionComfire);
        this.actionComfire.addService(new PermissionService());
        // actionCancel
        this.actionCancel = new actionCancel(this);
        getActionManager().registerAction("actionCancel", actionCancel);
        this.actionCancel.addService(new PermissionService());
         // All components are created first, so that the setName calls and property setup below
         // find no null fields.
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
        // Each component's Swing name is set to the exact name of its field.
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
        this.btnCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancel, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnCancel.setText(resHelper.getString("btnCancel.text"));
        // btnComfire
        this.btnComfire.setAction((IItemAction)ActionProxyFactory.getProxy(actionComfire, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnComfire.setText(resHelper.getString("btnComfire.text"));
        // txtFormulaExpr
        this.txtFormulaExpr.setEditable(false);
        this.txtFormulaExpr.setBackground(new java.awt.Color(230,230,230));
        // kDPanel8
        this.kDPanel8.setBorder(BorderFactory.createEtchedBorder(new Color(255, 255, 255), new Color(148, 145, 140)));
        // panelOPButten
        this.panelOPButten.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(new Color(255, 255, 255), new Color(148, 145, 140)), resHelper.getString("panelOPButten.border.title")));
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
        // The field description pane is read-only and starts with text from the bundle.
        // txtFuncDescription, two steps below, starts without any.
        this.txtFieldDesc.setText(resHelper.getString("txtFieldDesc.text"));
        // kDTreeView6
        this.kDTreeView6.setShowButton(false);
        // txtFuncDescription
        this.txtFuncDescription.setEditable(false);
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
        // btnDot is the only keypad button whose font is read from the resource bundle.
        this.btnDot.setFont(resHelper.getFont("btnDot.font"));
        // Both hooks run last, after every component exists. In this class their bodies are empty.
        this.registerBindings();
        this.registerUIState();
    }

    /**
     * Copies the inherited toolbar array into a list and back, adding no toolbars of its own. If
     * the superclass returns null, this returns an empty array instead.
     */
    public com.dornemex.bos.ctrl.swing.KDToolBar[] getUIMultiToolBar(){
    	java.util.List list = new java.util.ArrayList();
    	com.dornemex.bos.ctrl.swing.KDToolBar[] bars = super.getUIMultiToolBar();
    	if (bars != null){
    		list.addAll(java.util.Arrays.asList(bars));
    	}
    	return (com.dornemex.bos.ctrl.swing.KDToolBar[])list.toArray(new com.dornemex.bos.ctrl.swing.KDToolBar[list.size()]);
    }

    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
        // Uses a null layout, so every child needs explicit bounds. The tab pane fills 700x530 at
        // (2,5), and the two 73x21 buttons sit at y 550 below it. Confirm spans x 513 to 586 and
        // Cancel starts at 600, which leaves a 14 px gap.
        this.setBounds(new Rectangle(10, 10, 705, 578));
        this.setLayout(null);
        tblPanelEdit.setBounds(new Rectangle(2, 5, 700, 530));
        this.add(tblPanelEdit, null);
        btnCancel.setBounds(new Rectangle(600, 550, 73, 21));
        this.add(btnCancel, null);
        btnComfire.setBounds(new Rectangle(513, 550, 73, 21));
        this.add(btnComfire, null);
        //tblPanelEdit
        tblPanelEdit.add(kDPanel7, resHelper.getString("kDPanel7.constraints"));
        tblPanelEdit.add(txtFormulaExpr, resHelper.getString("txtFormulaExpr.constraints"));
        //kDPanel7
        kDPanel7.setLayout(new KDLayout());
        // Each child of a KDLayout panel is given the same rectangle twice: once by setBounds and
        // once in KDLayout.Constraints. If a position changes, both must change. The panel's own
        // design size is stored as the "OriginalBounds" client property.
        kDPanel7.putClientProperty("OriginalBounds", new Rectangle(0, 0, 699, 497));        kDPanel8.setBounds(new Rectangle(0, 0, 695, 180));
        kDPanel7.add(kDPanel8, new KDLayout.Constraints(0, 0, 695, 180, 0));
        // The left tab pane starts at x -1 and is 359 wide, so it ends at x 358. The keypad panel
        // starts at 367, with a 9 px gap between them.
        kDTabbedPane4.setBounds(new Rectangle(-1, 183, 359, 307));
        kDPanel7.add(kDTabbedPane4, new KDLayout.Constraints(-1, 183, 359, 307, 0));
        panelOPButten.setBounds(new Rectangle(367, 204, 327, 290));
        kDPanel7.add(panelOPButten, new KDLayout.Constraints(367, 204, 327, 290, 0));
        //kDPanel8
        kDPanel8.setLayout(new KDLayout());
        kDPanel8.putClientProperty("OriginalBounds", new Rectangle(0, 0, 695, 180));        kDScrollPane3.setBounds(new Rectangle(3, 3, 689, 174));
        kDPanel8.add(kDScrollPane3, new KDLayout.Constraints(3, 3, 689, 174, 0));
        // The description pane is added to the scroll pane's viewport, so text longer than the
        // 689x174 area scrolls instead of being cut off.
        kDScrollPane3.getViewport().add(txtFormulaDesc, null);
        //kDTabbedPane4
        kDTabbedPane4.add(kDSplitPane5, resHelper.getString("kDSplitPane5.constraints"));
        kDTabbedPane4.add(splitPanelFunc, resHelper.getString("splitPanelFunc.constraints"));
        //kDSplitPane5
        this.kDSplitPane5.add(kDTreeView5, "left");
        this.kDSplitPane5.add(txtFieldDesc, "right");
        //kDTreeView5
        this.kDTreeView5.setTree(treeDataQuery);
        //splitPanelFunc
        this.splitPanelFunc.add(kDTreeView6, "left");
        this.splitPanelFunc.add(txtFuncDescription, "right");
        //kDTreeView6
        this.kDTreeView6.setTree(treeFunc);
        //panelOPButten
        panelOPButten.setLayout(new KDLayout());
        // The keypad grid has rows 29 px apart (21 px button plus 8 px gap) at y 33, 62, 91 and
        // 120. Its four columns are 54 px wide at x 45, 103, 162 and 221. The rows at y 149 and
        // 178 use three 73 px buttons, y 207 holds one 231 px button, and y 235 holds 46, 46, 63
        // and 63 px buttons. Every row ends at x 275 or 276; for example 221+54 = 275 and 45+231 =
        // 276.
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
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // Builds the menu bar only from inherited menus and items, including those that jbInit
        // hid.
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
     * output initUIToolBarLayout method
     */
    public void initUIToolBarLayout()
    {
        // Each of the four toolbar items added here was hidden in jbInit, so none of them is
        // visible.
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(kDSeparatorCloud);

    }

	private void registerBindings(){
	}
	private void registerUIState(){
	}
	/**
	 * Both prepareInit and the two prepare methods use this name, so changing it changes where
	 * every request built in this class is routed.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.td.basedata.app.GetDataFormulaUIHandler";
	}
	/**
	 * Attaches a RequestContext naming the handler class only when the superclass returns a
	 * postman. A null postman is returned unchanged.
	 */
	public com.dornemex.bos.ui.util.IUIActionPostman prepareInit() {
    	com.dornemex.bos.ui.util.IUIActionPostman clientHanlder = super.prepareInit();
    	if (clientHanlder != null) {
    		RequestContext request = new RequestContext();
    		request.setClassName(getUIHandlerClassName());
    		clientHanlder.setRequestContext(request);
    	}
        return clientHanlder;
    }
	/**
	 * Returns false. The same flag pattern is repeated for each action below.
	 */
	public boolean isPrepareInit() {
    	return false;
    }
    protected void initUIP() {
        super.initUIP();
    }
    /**
     * Passes the object straight to the superclass with no conversion or check.
     */
    public void setDataObject(IObjectValue dataObject){
        IObjectValue ov=dataObject;
        super.setDataObject(ov);
    }
    /**
     * Delegates to the shared dataBinder. registerBindings in this class adds no bindings, so
     * nothing declared here is loaded or stored.
     */
    public void loadFields() {
    	dataBinder.loadFields();
    }
    public void storeFields()
    {
    	dataBinder.storeFields();
    }
    /**
     * Installs the validator returned by getValidator as the custom validator of the validate
     * helper.
     */
    protected void registerValidator() 
    { 
    	getValidateHelper().setCustomValidator(getValidator());
    }
    /**
     * Only forwards the state to CoreUI. No control's enabled state is changed here.
     */
    public void setOprtState(String oprtType)
    {
    	super.setOprtState(oprtType);

    }
    /**
     * Empty hook. actionComfire.actionPerformed names this method in a string passed to
     * innerActionPerformed, so renaming it means changing that string as well.
     */
    public void actionComfire_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }
    /**
     * Empty hook, reached by name from actionCancel.actionPerformed, just as the confirm hook is.
     */
    public void actionCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

	/**
	 * new never yields null, so the null test always passes and the returned request always
	 * carries the handler class name.
	 */
	public RequestContext prepareactionComfire(IItemAction itemAction ) throws Exception
    {
    	RequestContext request = new RequestContext();
        if (request != null) {
    		request.setClassName(getUIHandlerClassName());
        }
        return request;
    }
    /**
     * Returns false for the Confirm action.
     */
    public boolean isPrepareactionComfire(){
    	return false;
    }
	/**
	 * Builds the same handler-named request as prepareactionComfire.
	 */
	public RequestContext prepareactionCancel(IItemAction itemAction ) throws Exception
    {
    	RequestContext request = new RequestContext();
        if (request != null) {
    		request.setClassName(getUIHandlerClassName());
        }
        return request;
    }
    /**
     * Returns false for the Cancel action.
     */
    public boolean isPrepareactionCancel(){
    	return false;
    }

    /**
     * output actionComfire class
     */     
    protected class actionComfire extends ItemAction {     
    
        /**
         * The no-argument form delegates to the owner constructor with a null owner.
         */
        public actionComfire()
        {
            this(null);
        }

        /**
         * Every instance starts disabled. Because btnComfire is bound to a proxy over this action,
         * the button stays inert until something enables the action. The short description, long
         * description and display name all come from the resource bundle.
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
         * Puts the organisation PK for this action into the UI context under "ORG.PK" before
         * dispatching. The named hook can therefore read it from the context.
         */
        public void actionPerformed(ActionEvent e)
        {
      	    getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractGetDataFormulaUI.this, "actionComfire", "actionComfire_actionPerformed", e);      }

    }

    /**
     * output actionCancel class
     */     
    protected class actionCancel extends ItemAction {     
    
        public actionCancel()
        {
            this(null);
        }

        /**
         * Built the same way as actionComfire. It also starts disabled, so btnCancel is inert
         * until the action is enabled.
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
         * Stores "ORG.PK" in the UI context first, then dispatches by name to
         * actionCancel_actionPerformed.
         */
        public void actionPerformed(ActionEvent e)
        {
      	    getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractGetDataFormulaUI.this, "actionCancel", "actionCancel_actionPerformed", e);      }

    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK()
    {
        // The metadata key pairs the client package with the name "GetDataFormulaUI" rather than
        // this abstract class's name.
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "GetDataFormulaUI");
    }

}
