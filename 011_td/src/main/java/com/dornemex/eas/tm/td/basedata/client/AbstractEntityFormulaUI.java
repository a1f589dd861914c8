/*
 * Builds an abstract Swing dialog for composing a formula: a read-only expression pane, an
 * editable description pane, two trees (data fields and functions) each beside a read-only
 * description pane, and a keypad of digit, operator, bracket and CASE-style keyword buttons, plus
 * confirm and cancel buttons. The constructor runs jbInit, which creates the two actions and every
 * component and reads their texts from a resource bundle, then initUIP. initUIContentLayout places
 * everything with fixed pixel rectangles, and the menu and toolbar methods attach inherited items,
 * several of which jbInit has hidden. The confirm and cancel actions store the organisation key in
 * the UI context and then dispatch by method name to actionComfire_actionPerformed or
 * actionCancel_actionPerformed. Both handlers are empty here, so what these actions do depends on
 * overrides in a subclass.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

/**
 * Abstract, so it is only instantiated through a subclass, whose construction runs this
 * constructor's jbInit and initUIP before the subclass constructor body runs.
 */
public abstract class AbstractEntityFormulaUI extends com.dornemex.eas.framework.client.CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractEntityFormulaUI.class);
    /**
     * Top-level tab container: its first tab is the kDPanel7 editor and its second tab is
     * txtFormulaExpr on its own.
     */
    protected com.dornemex.bos.ctrl.swing.KDTabbedPane tblPanelEdit;
    protected com.dornemex.bos.ctrl.swing.KDButton btnCancel;
    protected com.dornemex.bos.ctrl.swing.KDButton btnComfire;
    protected com.dornemex.bos.ctrl.swing.KDPanel kDPanel7;
    /**
     * Expression pane made non-editable and grey in jbInit, so its text only changes when code
     * sets it.
     */
    protected com.dornemex.bos.ctrl.swing.KDTextPane txtFormulaExpr;
    protected com.dornemex.bos.ctrl.swing.KDPanel kDPanel8;
    protected com.dornemex.bos.ctrl.swing.KDTabbedPane kDTabbedPane4;
    protected com.dornemex.bos.ctrl.swing.KDPanel panelOPButten;
    protected com.dornemex.bos.ctrl.swing.KDScrollPane kDScrollPane3;
    /**
     * Description text pane inside kDScrollPane3 at the top of the editor tab; unlike the other
     * text panes it is not set read-only.
     */
    protected com.dornemex.bos.ctrl.swing.KDTextPane txtFormulaDesc;
    protected com.dornemex.bos.ctrl.swing.KDSplitPane kDSplitPane5;
    protected com.dornemex.bos.ctrl.swing.KDSplitPane splitPanelFunc;
    /**
     * Tree view that hosts treeDataQuery; it sits in the left half of kDSplitPane5 next to
     * txtFieldDesc.
     */
    protected com.dornemex.bos.ctrl.swing.KDTreeView kDTreeView5;
    protected com.dornemex.bos.ctrl.swing.KDEditorPane txtFieldDesc;
    protected com.dornemex.bos.ctrl.swing.KDTree treeDataQuery;
    /**
     * Tree view that hosts treeFunc; it sits in the left half of splitPanelFunc next to
     * txtFuncDescription.
     */
    protected com.dornemex.bos.ctrl.swing.KDTreeView kDTreeView6;
    protected com.dornemex.bos.ctrl.swing.KDEditorPane txtFuncDescription;
    protected com.dornemex.bos.ctrl.swing.KDTree treeFunc;
    /**
     * Keypad buttons: this class only sets their names, texts and positions and attaches no action
     * or listener to them.
     */
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnAllCase;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnElse;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnEnd;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnBra;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnCase;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnWhen;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnThen;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnAdd;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnSub;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnMul;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnDiv;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnEquals;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnClear;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnOne;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnTwo;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnThree;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnFour;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnFive;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnSix;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnSeven;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnEight;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnNight;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnZero;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnNull;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnLeftBra;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnRigthBra;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnDot;
    /**
     * Both action fields stay null until jbInit creates and registers them, so they cannot be used
     * before the constructor has run jbInit.
     */
    protected actionComfire actionComfire = null;
    protected actionCancel actionCancel = null;
    /**
     * output class constructor
     */
    public AbstractEntityFormulaUI() throws Exception
    {
        // The order matters: jbInit builds the fields and actions first, so they already exist
        // when initUIP runs.
        super();
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception{
        // The bundle is keyed by this abstract class's name, not by getClass(), so a subclass
        // still reads every "x.text" key from this class's bundle.
        this.resHelper = new ResourceBundleHelper(AbstractEntityFormulaUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionComfire
        this.actionComfire = new actionComfire(this);
        getActionManager().registerAction("actionComfire", actionComfire);
        // A PermissionService is attached to each action as it is created, before the buttons get
        // their proxied actions below.
        this.actionComfire.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        //actionCancel
        this.actionCancel = new actionCancel(this);
        getActionManager().registerAction("actionCancel", actionCancel);
        this.actionCancel.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        // Every component must exist before the setName and property calls that follow, because
        // those calls dereference these fields.
        this.tblPanelEdit = new com.dornemex.bos.ctrl.swing.KDTabbedPane();
        this.btnCancel = new com.dornemex.bos.ctrl.swing.KDButton();
        this.btnComfire = new com.dornemex.bos.ctrl.swing.KDButton();
        this.kDPanel7 = new com.dornemex.bos.ctrl.swing.KDPanel();
        this.txtFormulaExpr = new com.dornemex.bos.ctrl.swing.KDTextPane();
        this.kDPanel8 = new com.dornemex.bos.ctrl.swing.KDPanel();
        this.kDTabbedPane4 = new com.dornemex.bos.ctrl.swing.KDTabbedPane();
        this.panelOPButten = new com.dornemex.bos.ctrl.swing.KDPanel();
        this.kDScrollPane3 = new com.dornemex.bos.ctrl.swing.KDScrollPane();
        this.txtFormulaDesc = new com.dornemex.bos.ctrl.swing.KDTextPane();
        this.kDSplitPane5 = new com.dornemex.bos.ctrl.swing.KDSplitPane();
        this.splitPanelFunc = new com.dornemex.bos.ctrl.swing.KDSplitPane();
        this.kDTreeView5 = new com.dornemex.bos.ctrl.swing.KDTreeView();
        this.txtFieldDesc = new com.dornemex.bos.ctrl.swing.KDEditorPane();
        this.treeDataQuery = new com.dornemex.bos.ctrl.swing.KDTree();
        this.kDTreeView6 = new com.dornemex.bos.ctrl.swing.KDTreeView();
        this.txtFuncDescription = new com.dornemex.bos.ctrl.swing.KDEditorPane();
        this.treeFunc = new com.dornemex.bos.ctrl.swing.KDTree();
        this.btnAllCase = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnElse = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnEnd = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnBra = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnCase = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnWhen = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnThen = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnAdd = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnSub = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnMul = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnDiv = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnEquals = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnClear = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnOne = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnTwo = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnThree = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnFour = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnFive = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnSix = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnSeven = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnEight = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnNight = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnZero = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnNull = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnLeftBra = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnRigthBra = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnDot = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        // Each component's Swing name is set to its field name, so name-based lookups match the
        // field.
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
        this.kDPanel8.setBorder(javax.swing.BorderFactory.createEtchedBorder(new java.awt.Color(255,255,255),new java.awt.Color(148,145,140)));		
        // panelOPButten
        this.panelOPButten.setBorder(new javax.swing.border.TitledBorder(javax.swing.BorderFactory.createEtchedBorder(new java.awt.Color(255,255,255),new java.awt.Color(148,145,140)), resHelper.getString("panelOPButten.border.title")));		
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
        // The field description starts with bundle text and is read-only, like txtFuncDescription
        // below.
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
        // btnDot is the only keypad button whose font is also loaded from the bundle.
        this.btnDot.setFont(resHelper.getFont("btnDot.font"));
        
        // Both registration methods are empty in this class, so no data bindings or UI states are
        // registered here.
        this.registerBindings();
		this.registerUIState();
    }

	/**
	 * Copies the superclass toolbars into a fresh array and adds none of its own: if super returns
	 * two bars, the result holds those same two; if it returns null, the result is an empty array
	 * rather than null.
	 */
	public com.dornemex.bos.ctrl.swing.KDToolBar[] getUIMultiToolBar(){
		java.util.List list = new java.util.ArrayList();
		com.dornemex.bos.ctrl.swing.KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(java.util.Arrays.asList(bars));
		}
		return (com.dornemex.bos.ctrl.swing.KDToolBar[]) list.toArray(new com.dornemex.bos.ctrl.swing.KDToolBar[list.size()]);
	}



    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
			// With a null layout, each child needs explicit bounds: the tabs fill 700x530 from
			// (2,5) and so end at y=535, which leaves the two 21-pixel buttons at y=550 clear
			// below them.
			this.setBounds(new Rectangle(10,10,705,578));
		this.setLayout(null);
		tblPanelEdit.setBounds(new Rectangle(2,5,700,530));
		this.add(tblPanelEdit, null);
		btnCancel.setBounds(new Rectangle(600,550,73,21));
		this.add(btnCancel, null);
		// Confirm sits left of cancel: 513+73=586 leaves a 14-pixel gap before cancel starts at
		// 600.
		btnComfire.setBounds(new Rectangle(513,550,73,21));
		this.add(btnComfire, null);
		//tblPanelEdit
		tblPanelEdit.add(kDPanel7, resHelper.getString("kDPanel7.constraints"));
		tblPanelEdit.add(txtFormulaExpr, resHelper.getString("txtFormulaExpr.constraints"));
		//kDPanel7
kDPanel7.setLayout(new KDLayout());
kDPanel7.putClientProperty("OriginalBounds", new Rectangle(0, 0, 699, 497));        kDPanel8.setBounds(new Rectangle(0, 0, 695, 180));
        kDPanel7.add(kDPanel8, new KDLayout.Constraints(0, 0, 695, 180, 0));
        // The vertical stack: kDPanel8 covers y=0..180, the tree tabs start at 183 (ending at
        // 490), and the keypad panel sits to their right from x=367, y=204, down to 494.
        kDTabbedPane4.setBounds(new Rectangle(-1, 183, 359, 307));
        kDPanel7.add(kDTabbedPane4, new KDLayout.Constraints(-1, 183, 359, 307, 0));
        panelOPButten.setBounds(new Rectangle(367, 204, 327, 290));
        kDPanel7.add(panelOPButten, new KDLayout.Constraints(367, 204, 327, 290, 0));
        //kDPanel8
        kDPanel8.setLayout(new KDLayout());
        kDPanel8.putClientProperty("OriginalBounds", new Rectangle(0, 0, 695, 180));
        kDScrollPane3.setBounds(new Rectangle(3, 3, 689, 174));
        kDPanel8.add(kDScrollPane3, new KDLayout.Constraints(3, 3, 689, 174, 0));
        // The description pane is placed in the scroll pane's viewport so long text scrolls inside
        // the 689x174 area.
        kDScrollPane3.getViewport().add(txtFormulaDesc, null);
        //kDTabbedPane4
        kDTabbedPane4.add(kDSplitPane5, resHelper.getString("kDSplitPane5.constraints"));
        kDTabbedPane4.add(splitPanelFunc, resHelper.getString("splitPanelFunc.constraints"));
        //kDSplitPane5
        kDSplitPane5.add(kDTreeView5, "left");
        kDSplitPane5.add(txtFieldDesc, "right");
        kDTreeView5.setTree(treeDataQuery);
        //splitPanelFunc
        splitPanelFunc.add(kDTreeView6, "left");
        splitPanelFunc.add(txtFuncDescription, "right");
        kDTreeView6.setTree(treeFunc);
        //panelOPButten
        panelOPButten.setLayout(new KDLayout());
        panelOPButten.putClientProperty("OriginalBounds", new Rectangle(367, 204, 327, 290));
        btnAllCase.setBounds(new Rectangle(45, 207, 231, 21));
        panelOPButten.add(btnAllCase, new KDLayout.Constraints(45, 207, 231, 21, 0));
        btnElse.setBounds(new Rectangle(45, 178, 73, 21));
        panelOPButten.add(btnElse, new KDLayout.Constraints(45, 178, 73, 21, 0));
        btnEnd.setBounds(new Rectangle(123, 178, 73, 21));
        panelOPButten.add(btnEnd, new KDLayout.Constraints(123, 178, 73, 21, 0));
        btnBra.setBounds(new Rectangle(146, 235, 63, 21));
        panelOPButten.add(btnBra, new KDLayout.Constraints(146, 235, 63, 21, 0));
        // Keyword rows use 73-wide buttons: CASE/WHEN/THEN at y=149, ELSE/END/NULL at y=178, and
        // btnAllCase at y=207 spans 231 pixels, from x=45 to x=276.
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
        // Bottom row at y=235: the two 46-wide brackets at x=45 and 96, then the 63-wide btnBra at
        // 146 and btnClear at 213.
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
        // Every menu and item added here is inherited; the page-setup, cloud and separator items
        // hidden in jbInit are still added and stay invisible.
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
        // All four toolbar entries were hidden in jbInit, so this toolbar shows none of them
        // unless something makes them visible again.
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
	private void registerUIState(){
	}
    /**
     * output getUIHandlerClassName method
     */
    public String getUIHandlerClassName() {
        // This handler class name is the one placed on every RequestContext this class builds, in
        // prepareInit and in both prepare methods.
        return "com.dornemex.eas.tm.td.basedata.app.EntityFormulaUIHandler";
    }
    
    /**
     * output prepareInit method
     */
    public com.dornemex.bos.ui.util.IUIActionPostman prepareInit() {
        // A non-null postman gets a RequestContext that names the handler class; a null from super
        // is returned unchanged.
        com.dornemex.bos.ui.util.IUIActionPostman clientHanlder = super.prepareInit();
    	if (clientHanlder != null) {
    		RequestContext request = new RequestContext();
    		request.setClassName(getUIHandlerClassName());
    		clientHanlder.setRequestContext(request);
    	}
        return clientHanlder;
    }


    /**
     * output isPrepareInit method
     */
    public boolean isPrepareInit() {
    	// Always returns false.
    	return false;
    }

    /**
     * output initUIP method
     */
    protected void initUIP() {
        super.initUIP();
    }
    

    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject) {
    	// Passes the value object straight to the superclass without changes.
    	IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }


    /**
     * output loadFields method
     */
    public void loadFields() {
        // Delegates to the inherited dataBinder; registerBindings adds no bindings here, so only
        // bindings made elsewhere take effect.
        dataBinder.loadFields();
    }

    /**
     * output storeFields method
     */
    public void storeFields()
    {
		// Mirror of loadFields, copying control values back through the same inherited binder.
		dataBinder.storeFields();
    }

    /**
     * registers the custom validator with the validate helper
	 */
	protected void registerValidator() {
		// Installs whatever getValidator returns as the custom validator of the inherited validate
		// helper.
		getValidateHelper().setCustomValidator(getValidator());
	}




	/**
	 * output setOprtState method
	 */
	public void setOprtState(String oprtType) {
		// Pure delegation, kept so the operation state passes through this class unchanged.
		super.setOprtState(oprtType);
	}

    /**
     * output actionComfire_actionPerformed
     */
    public void actionComfire_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * output actionCancel_actionPerformed
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    }

	/**
	 * output prepareactionComfire method
	 */
	public RequestContext prepareactionComfire(IItemAction itemAction) throws Exception
    {
		// Builds a fresh context each call, naming the same handler class used by prepareInit.
		RequestContext request = new RequestContext();
		if(request!=null){
			request.setClassName(getUIHandlerClassName());
		}
        return request;
    }
    	/**
	 * output isPrepareactionComfire method
	 */
	public boolean isPrepareactionComfire() {
    	// Always returns false.
    	return false;
    }

	/**
	 * output prepareactionCancel method
	 */
	public RequestContext prepareactionCancel(IItemAction itemAction) throws Exception
    {
		// Same construction as prepareactionComfire: a new context naming the handler class.
		RequestContext request = new RequestContext();
		if(request!=null){
			request.setClassName(getUIHandlerClassName());
		}
        return request;
    }
    	/**
	 * output isPrepareactionCancel method
	 */
	public boolean isPrepareactionCancel() {
    	// Always returns false.
    	return false;
    }

    /**
     * output ActionComfire class
     */     
    protected class actionComfire extends ItemAction {     
    	
    	/**
    	 * The no-argument form chains to the other constructor with a null owner.
    	 */
    	public actionComfire()
        {
            this(null);
        }

        public actionComfire(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            // Each action starts disabled and nothing in this class enables it, so the confirm
            // button stays inactive until other code enables the action.
            this.setEnabled(false);
            // The short description, long description and display name all come from bundle keys
            // prefixed with the action name.
            _tempStr = resHelper.getString("actionComfire.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionComfire.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionComfire.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	// The organisation key is stored under "ORG.PK" before dispatch, so the handler can
        	// read it from the UI context; the handler method is named by string, so renaming
        	// actionComfire_actionPerformed without changing this literal breaks the link.
        	AbstractEntityFormulaUI.this.getUIContext().put("ORG.PK",AbstractEntityFormulaUI.this.getOrgPK(this));
            innerActionPerformed("eas", AbstractEntityFormulaUI.this, "actionComfire", "actionComfire_actionPerformed", e);
        }
    }

    /**
     * output ActionCancel class
     */     
    protected class actionCancel extends ItemAction {     
    	
    	public actionCancel()
        {
            this(null);
        }

        public actionCancel(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            // Cancel also starts disabled, and nothing in this class enables it.
            this.setEnabled(false);
            _tempStr = resHelper.getString("actionCancel.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionCancel.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionCancel.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	// Same sequence as confirm: store the organisation key under "ORG.PK", then dispatch
        	// to actionCancel_actionPerformed by its string name.
        	AbstractEntityFormulaUI.this.getUIContext().put("ORG.PK",AbstractEntityFormulaUI.this.getOrgPK(this));
            innerActionPerformed("eas", AbstractEntityFormulaUI.this, "actionCancel", "actionCancel_actionPerformed", e);
        }
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK() {
        // The key pairs the client package with the name "EntityFormulaUI", not with this abstract
        // class's own name.
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "EntityFormulaUI");
    }

}
