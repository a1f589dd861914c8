/*
 * Builds a fixed-layout Swing dialog for composing a sum formula from an item prompt box, operator
 * buttons, an expression text area and OK, Cancel and Clear buttons. The constructor runs jbInit
 * to create and configure every component, then initUIP. The Insert, plus, minus, multiply and
 * divide buttons each hold their own proxy around the single insertOperator action, so all of them
 * end in insertOperatorAction_actionPerformed. Clear, OK and Cancel use listeners that wrap
 * protected hooks between beforeActionPerformed and afterActionPerformed. All of these hooks are
 * empty here, so a subclass supplies the behaviour by overriding them.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDSeparator;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDToolBar;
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

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public abstract class AbstractSumItemFormulaPickerUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractSumItemFormulaPickerUI.class);
    protected KDPanel pnlAdvance;
    /**
     * A label, not a button: jbInit hides and disables it and initUIContentLayout gives it zero
     * size, so it never appears on screen.
     */
    protected KDLabel btnFinish;
    protected KDWorkButton btnInsert;
    protected KDWorkButton btnPlus;
    protected KDWorkButton btnMinus;
    protected KDWorkButton btnClear;
    protected KDButton btnOk;
    protected KDButton btnCancel;
    protected KDSeparator sep2;
    protected KDLabelContainer contRptItem;
    protected KDScrollPane pnlExpression;
    protected KDLabel lblSumFormula;
    protected KDWorkButton btnMultiply;
    protected KDWorkButton btnDivide;
    protected KDBizPromptBox mltRptItemF7;
    protected KDTextArea txtExpression;
    /**
     * One shared action instance for all five operator buttons; it stays null until jbInit creates
     * it, before any button proxy is built around it.
     */
    protected InsertOperatorAction insertOperator = null;

    /**
     * jbInit must run first because it creates resHelper and every component that initUIP and the
     * layout methods then use.
     */
    public AbstractSumItemFormulaPickerUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper must be assigned before any getString call, including the one inside the
        // InsertOperatorAction constructor, which reads this field through the outer instance.
        this.resHelper = new ResourceBundleHelper(AbstractSumItemFormulaPickerUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
      //action initialization
        this.insertOperator = new InsertOperatorAction(this);
        // Registered under the key "insertOperator" so the action manager can find it by that
        // name.
        getActionManager().registerAction("insertOperator", insertOperator);
         // The services are added to the action itself, so every proxy built from it later carries
         // the same permission, network and user-monitor services.
         this.insertOperator.addService(new com.dornemex.eas.framework.client.service.PermissionService());
         this.insertOperator.addService(new com.dornemex.eas.framework.client.service.NetFunctionService());
         this.insertOperator.addService(new com.dornemex.eas.framework.client.service.UserMonitorService());
        this.pnlAdvance = new KDPanel();
        this.btnFinish = new KDLabel();
        this.btnInsert = new KDWorkButton();
        this.btnPlus = new KDWorkButton();
        this.btnMinus = new KDWorkButton();
        this.btnClear = new KDWorkButton();
        this.btnOk = new KDButton();
        this.btnCancel = new KDButton();
        this.sep2 = new KDSeparator();
        this.contRptItem = new KDLabelContainer();
        this.pnlExpression = new KDScrollPane();
        this.lblSumFormula = new KDLabel();
        this.btnMultiply = new KDWorkButton();
        this.btnDivide = new KDWorkButton();
        this.mltRptItemF7 = new KDBizPromptBox();
        this.txtExpression = new KDTextArea();
        this.pnlAdvance.setName("pnlAdvance");
        this.btnFinish.setName("btnFinish");
        this.btnInsert.setName("btnInsert");
        this.btnPlus.setName("btnPlus");
        this.btnMinus.setName("btnMinus");
        this.btnClear.setName("btnClear");
        this.btnOk.setName("btnOk");
        this.btnCancel.setName("btnCancel");
        this.sep2.setName("sep2");
        this.contRptItem.setName("contRptItem");
        this.pnlExpression.setName("pnlExpression");
        this.lblSumFormula.setName("lblSumFormula");
        this.btnMultiply.setName("btnMultiply");
        this.btnDivide.setName("btnDivide");
        this.mltRptItemF7.setName("mltRptItemF7");
        this.txtExpression.setName("txtExpression");
        // btnFinish		
        this.btnFinish.setText(resHelper.getString("btnFinish.text"));
        this.btnFinish.setAlignmentY(0.0F);
        this.btnFinish.setVisible(false);
        this.btnFinish.setEnabled(false);
        this.btnFinish.setToolTipText(resHelper.getString("btnFinish.toolTipText"));
        // btnInsert		
        this.btnInsert.setAction((IItemAction)ActionProxyFactory.getProxy(insertOperator, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.btnInsert.setToolTipText(resHelper.getString("btnInsert.toolTipText"));
        this.btnInsert.setText(resHelper.getString("btnInsert.text"));
        // btnPlus		
        this.btnPlus.setAction((IItemAction)ActionProxyFactory.getProxy(insertOperator, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.btnPlus.setToolTipText(resHelper.getString("btnPlus.toolTipText"));
        // btnMinus		
        this.btnMinus.setAction((IItemAction)ActionProxyFactory.getProxy(insertOperator, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.btnMinus.setToolTipText(resHelper.getString("btnMinus.toolTipText"));
        // btnClear		
        this.btnClear.setToolTipText(resHelper.getString("btnClear.toolTipText"));
        // The catch block reports the exception through handUIException and returns, but the
        // finally block still runs, so afterActionPerformed is called whether or not the hook
        // throws.
        this.btnClear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                AbstractSumItemFormulaPickerUI.this.beforeActionPerformed(e);
                try {
                    AbstractSumItemFormulaPickerUI.this.btnClear_actionPerformed(e);
                }
                catch (Exception exc) {
                    AbstractSumItemFormulaPickerUI.this.handUIException(exc);
                    return;
                }
                finally {
                    AbstractSumItemFormulaPickerUI.this.afterActionPerformed(e);
                }
            }
        });
        // btnOk		
        this.btnOk.setText(resHelper.getString("btnOk.text"));
        // Same wrapping as the Clear listener: before-hook, handler, exception to handUIException,
        // and after-hook in finally.
        this.btnOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                AbstractSumItemFormulaPickerUI.this.beforeActionPerformed(e);
                try {
                    AbstractSumItemFormulaPickerUI.this.btnOk_actionPerformed(e);
                }
                catch (Exception exc) {
                    AbstractSumItemFormulaPickerUI.this.handUIException(exc);
                    return;
                }
                finally {
                    AbstractSumItemFormulaPickerUI.this.afterActionPerformed(e);
                }
            }
        });
        // btnCancel		
        this.btnCancel.setText(resHelper.getString("btnCancel.text"));
        // Same wrapping again, here around btnCancel_actionPerformed.
        this.btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                AbstractSumItemFormulaPickerUI.this.beforeActionPerformed(e);
                try {
                    AbstractSumItemFormulaPickerUI.this.btnCancel_actionPerformed(e);
                }
                catch (Exception exc) {
                    AbstractSumItemFormulaPickerUI.this.handUIException(exc);
                    return;
                }
                finally {
                    AbstractSumItemFormulaPickerUI.this.afterActionPerformed(e);
                }
            }
        });
        // contRptItem		
        this.contRptItem.setBoundLabelText(resHelper.getString("contRptItem.boundLabelText"));
        // Reserves 146 pixels for the label text inside the 434-pixel-wide container, leaving the
        // rest for the prompt box.
        this.contRptItem.setBoundLabelLength(146);
        this.contRptItem.setBoundLabelUnderline(true);
        // pnlExpression
        this.pnlExpression.setAutoscrolls(true);
        this.pnlExpression.setVerifyInputWhenFocusTarget(false);
        this.pnlExpression.setRequestFocusEnabled(false);
        // lblSumFormula		
        this.lblSumFormula.setText(resHelper.getString("lblSumFormula.text"));
        // btnMultiply		
        this.btnMultiply.setAction((IItemAction)ActionProxyFactory.getProxy(insertOperator, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.btnMultiply.setToolTipText(resHelper.getString("btnMultiply.toolTipText"));
        // btnDivide		
        this.btnDivide.setAction((IItemAction)ActionProxyFactory.getProxy(insertOperator, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.btnDivide.setToolTipText(resHelper.getString("btnDivide.toolTipText"));
        // mltRptItemF7		
        this.mltRptItemF7.setDisplayFormat("$number$ ($name$)");
        this.mltRptItemF7.setEditFormat("$number$");
        this.mltRptItemF7.setCommitFormat("$number$");
        // Names the query the prompt box uses to list the items a user can pick.
        this.mltRptItemF7.setQueryInfo("com.dornemex.eas.tm.td.cloud.datamodel.app.ItemQuery");
        // txtExpression		
        this.txtExpression.setText(resHelper.getString("txtExpression.text"));
        this.txtExpression.setLineWrap(true);
        this.txtExpression.setWrapStyleWord(true);
        // Caps the formula text at 200 characters.
        this.txtExpression.setMaxLength(200);
        // Both registration methods have empty bodies, so this class adds no data bindings or UI
        // state rules.
        this.registerBindings();
        this.registerUIState();		
    }

	/**
	 * Copies the inherited toolbars into a new array and adds none of its own; a null result from
	 * the superclass becomes an empty array.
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
     * Every component is placed with absolute pixel bounds in a 454 by 188 area. The operator row
     * sits at y 33 with 26-pixel buttons 4 pixels apart: plus at 297, minus at 327 (297 + 26 + 4),
     * multiply at 357, divide at 387 and clear at 417.
     */
    public void initUIContentLayout() {
        this.setBounds(new Rectangle(10, 10, 454, 188));
        this.setLayout(null);
        pnlAdvance.setBounds(new Rectangle(0, 0, 454, 188));
        this.add(pnlAdvance, null);
        btnFinish.setBounds(new Rectangle(0, 0, 0, 0));
        this.add(btnFinish, null);
        //pnlAdvance
        pnlAdvance.setLayout(null);
        btnInsert.setBounds(new Rectangle(156, 33, 137, 19));
        pnlAdvance.add(btnInsert, null);
        btnPlus.setBounds(new Rectangle(297, 33, 26, 19));
        pnlAdvance.add(btnPlus, null);
        btnMinus.setBounds(new Rectangle(327, 33, 26, 19));
        pnlAdvance.add(btnMinus, null);
        btnClear.setBounds(new Rectangle(417, 33, 26, 19));
        pnlAdvance.add(btnClear, null);
        btnOk.setBounds(new Rectangle(280, 152, 79, 26));
        pnlAdvance.add(btnOk, null);
        btnCancel.setBounds(new Rectangle(365, 152, 79, 26));
        pnlAdvance.add(btnCancel, null);
        sep2.setBounds(new Rectangle(0, 141, 454, 8));
        pnlAdvance.add(sep2, null);
        contRptItem.setBounds(new Rectangle(10, 10, 434, 19));
        pnlAdvance.add(contRptItem, null);
        // The expression pane spans y 55 to 131, which leaves space above the separator at 141 and
        // the OK and Cancel buttons at 152.
        pnlExpression.setBounds(new Rectangle(10, 55, 434, 76));
        pnlAdvance.add(pnlExpression, null);
        lblSumFormula.setBounds(new Rectangle(10, 33, 137, 19));
        pnlAdvance.add(lblSumFormula, null);
        btnMultiply.setBounds(new Rectangle(357, 33, 26, 19));
        pnlAdvance.add(btnMultiply, null);
        btnDivide.setBounds(new Rectangle(387, 33, 26, 19));
        pnlAdvance.add(btnDivide, null);
        //contRptItem
        contRptItem.setBoundEditor(mltRptItemF7);
        //pnlExpression
        pnlExpression.getViewport().add(txtExpression, null);

    }

    /**
     * Assembles the menu bar only from menus and items inherited from the superclass.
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
     * The toolbar likewise holds only inherited buttons and a separator.
     */
    public void initUIToolBarLayout() {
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
	 * prepareInit and prepareInsertOperatorAction both put this handler class name into the
	 * request contexts they build.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.td.cloud.datamodel.app.SumItemFormulaPickerUIHandler";
	}
	/**
	 * When the superclass returns a postman, a request context naming the handler class is
	 * attached to it; a null postman is returned unchanged.
	 */
	public com.dornemex.bos.ui.util.IUIActionPostman prepareInit() {
		com.dornemex.bos.ui.util.IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
			RequestContext prepareInitRequestContext = new RequestContext();
			prepareInitRequestContext.setClassName(getUIHandlerClassName());
			clientHanlder.setRequestContext(prepareInitRequestContext);
		}
		return clientHanlder;
	}
    /**
     * Returning false reports that no prepare-init step is requested for this UI.
     */
    public boolean isPrepareInit() {
    	return false;
    }
    protected void initUIP() {
        super.initUIP();
    }




	/**
	 * Hands the value object straight to the superclass.
	 */
	public void setDataObject(IObjectValue dataObject) {
		IObjectValue ov = dataObject;
		super.setDataObject(ov);
	}

 
	/**
	 * Delegates to dataBinder; since registerBindings adds nothing, only bindings from elsewhere
	 * are loaded.
	 */
	public void loadFields() {
    	dataBinder.loadFields();

	}

	/**
	 * Delegates to dataBinder in the same way for the store direction.
	 */
	public void storeFields(){
		dataBinder.storeFields();
	}

 
	/**
	 * Installs whatever getValidator returns as the custom validator on the validate helper.
	 */
	protected void registerValidator(){

		getValidateHelper().setCustomValidator(getValidator());

	} 



	/**
	 * Passes the operation state to the superclass without change.
	 */
	public void setOprtState(String oprtType) {
		super.setOprtState(oprtType);
	}




    /**
     * Empty hooks for the Clear, OK and Cancel listeners; overriding them is how behaviour is
     * added, and any exception they throw goes to handUIException.
     */
    protected void btnClear_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }
    protected void btnOk_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }
    protected void btnCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    /**
     * Reached by name from InsertOperatorAction.actionPerformed, so renaming this method breaks
     * the string passed there.
     */
    public void insertOperatorAction_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Builds a request context that names the UI handler class for the insert-operator action.
     */
    public RequestContext prepareInsertOperatorAction(IItemAction itemAction) throws Exception {
		RequestContext prepareInsertOperatorActionRequestContext = new RequestContext();  		
		if (prepareInsertOperatorActionRequestContext != null) {
			prepareInsertOperatorActionRequestContext.setClassName(getUIHandlerClassName());
		}
	    return prepareInsertOperatorActionRequestContext;
    }
        /**
         * Returning false reports that no prepare step is requested for the insert-operator
         * action.
         */
        public boolean isPrepareInsertOperatorAction() {
    	return false;
    }

    /**
     * Inner, non-static class, so each instance reads resHelper and the UI context from its
     * enclosing picker.
     */
    protected class InsertOperatorAction extends ItemAction {     
    
        /**
         * Delegates with a null UI object.
         */
        public InsertOperatorAction()
        {
            this(null);
        }

        /**
         * Fills the action's short description, long description and name from the resource
         * bundle, which must already be loaded on the enclosing instance.
         */
        public InsertOperatorAction(IUIObject uiObject)
        {
            super(uiObject);
            String tempStr = null;
            tempStr = AbstractSumItemFormulaPickerUI.this.resHelper.getString("InsertOperatorAction.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr);
            tempStr = AbstractSumItemFormulaPickerUI.this.resHelper.getString("InsertOperatorAction.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tempStr);
            tempStr = AbstractSumItemFormulaPickerUI.this.resHelper.getString("InsertOperatorAction.NAME");
            this.putValue(ItemAction.NAME, tempStr);
        }

        /**
         * Stores the organisation key from getOrgPK under "ORG.PK" in the UI context before
         * dispatching, so the handler can read it during the call. The dispatch names the target
         * method by string.
         */
        public void actionPerformed(ActionEvent e)
        {
            AbstractSumItemFormulaPickerUI.this.getUIContext().put("ORG.PK",AbstractSumItemFormulaPickerUI.this.getOrgPK(this));
            innerActionPerformed("eas", AbstractSumItemFormulaPickerUI.this, "InsertOperatorAction", "insertOperatorAction_actionPerformed", e);
        }
    }

    /**
     * Identifies this UI in metadata by its client package and the name SumItemFormulaPickerUI.
     */
    public IMetaDataPK getMetaDataPK() {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "SumItemFormulaPickerUI");
    }




}
