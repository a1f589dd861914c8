/*
 * Builds the editing form for one check item record (CheckItemInfo): it creates the Swing
 * controls, labels them from a resource bundle, lays them out at fixed pixel positions and binds
 * each editor to a property of the record through dataBinder. The constructor fixes the call
 * order: it names editData as the default object, then jbInit creates and configures everything,
 * then initUIP runs. setDataObject keeps the editData field and the base class's data object
 * pointing at the same record, and loadFields and storeFields move values between that record and
 * the controls. Three actions (left formula, right formula, filter) are registered with permission
 * checks. Their clicks are routed by method name to handler methods that have empty bodies here,
 * so any behaviour comes from an override. getSelectors decides which properties are fetched,
 * based on a system property.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDButtonGroup;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDRadioButton;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.service.PermissionService;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

/**
 * Abstract, so only a subclass can be instantiated. The base class CheckBaseEditUI supplies the
 * inherited toolbar, menu, separator, dataBinder and resHelper members used throughout.
 */
public abstract class AbstractCheckItemEditUI extends CheckBaseEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCheckItemEditUI.class);
    protected KDLabelContainer contName;
    protected KDLabelContainer contNumber;
    protected KDLabelContainer contTaxType;
    protected KDLabelContainer contRiskLevel;
    protected KDLabelContainer contOperateSymbol;
    protected KDLabelContainer contRangeType;
    protected KDLabelContainer contRange;
    protected KDLabelContainer contState;
    protected KDLabel kDLabel1;
    protected KDLabel kDLabel2;
    protected KDLabel kDLabel3;
    protected KDWorkButton btnLFormula;
    protected KDWorkButton btnRFormula;
    protected KDLabel kDLabel4;
    protected KDLabel kDLabel5;
    protected KDRadioButton btnForbidSub;
    protected KDRadioButton btnShowError;
    protected KDButtonGroup kDButtonGroup1;
    protected KDScrollPane kDScrollPane1;
    protected KDScrollPane kDScrollPane2;
    protected KDLabelContainer kDLabelContainer1;
    protected KDScrollPane kDScrollPane3;
    protected KDScrollPane kDScrollPane4;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    protected KDBizPromptBox prmtTaxType;
    protected KDComboBox comboRiskLevel;
    protected KDComboBox comboOperateSymbol;
    protected KDComboBox comboRangeType;
    protected KDFormattedTextField txtRange;
    protected KDComboBox comboState;
    protected KDTextArea txtDescription;
    protected KDTextArea txtPrompt;
    protected KDBizPromptBox prmtItemType;
    protected KDTextArea txtLFormula;
    protected KDTextArea txtRFormula;
    protected KDWorkButton btnFilter;
    /**
     * Holds the record being edited, cast from whatever setDataObject receives. It stays null
     * until setDataObject is called. The constructor names this field as the form's default
     * object.
     */
    protected CheckItemInfo editData = null;
    /**
     * These fields stay null until jbInit creates the actions. The buttons are bound to proxies of
     * these instances, so they must exist before the buttons are configured.
     */
    protected ActionLFormula actionLFormula = null;
    protected ActionRFormula actionRFormula = null;
    protected ActionSetFilter actionSetFilter = null;
    /**
     * Construction order matters: jbInit must run before initUIP, because initUIP works on a form
     * whose controls, actions and bindings jbInit has already created.
     */
    public AbstractCheckItemEditUI() throws Exception
    {
        super();
        // Set before jbInit, so the default object name is already in place when the bindings and
        // UI are initialised.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }
    private void jbInit() throws Exception
    {
        // Must come first in jbInit. Every label text and each action constructor below calls
        // resHelper.getString, so creating the actions before this assignment would read the
        // helper before it points at this class's bundle.
        this.resHelper = new ResourceBundleHelper(AbstractCheckItemEditUI.class.getName());
        setUITitle(resHelper.getString("this.title"));
        // Each action follows the same three steps: create it with this form as its UI object,
        // register it with the action manager under its field name, then attach a
        // PermissionService. All three happen before any button is bound to the action further
        // down.
        this.actionLFormula = new ActionLFormula(this);
        getActionManager().registerAction("actionLFormula", actionLFormula);
         this.actionLFormula.addService(new PermissionService());
        this.actionRFormula = new ActionRFormula(this);
        getActionManager().registerAction("actionRFormula", actionRFormula);
         this.actionRFormula.addService(new PermissionService());
        this.actionSetFilter = new ActionSetFilter(this);
        getActionManager().registerAction("actionSetFilter", actionSetFilter);
         this.actionSetFilter.addService(new PermissionService());
        // Every control is created before any is configured or bound, so the later setName,
        // binding and layout calls never meet a null field.
        this.contName = new KDLabelContainer();
        this.contNumber = new KDLabelContainer();
        this.contTaxType = new KDLabelContainer();
        this.contRiskLevel = new KDLabelContainer();
        this.contOperateSymbol = new KDLabelContainer();
        this.contRangeType = new KDLabelContainer();
        this.contRange = new KDLabelContainer();
        this.contState = new KDLabelContainer();
        this.kDLabel1 = new KDLabel();
        this.kDLabel2 = new KDLabel();
        this.kDLabel3 = new KDLabel();
        this.btnLFormula = new KDWorkButton();
        this.btnRFormula = new KDWorkButton();
        this.kDLabel4 = new KDLabel();
        this.kDLabel5 = new KDLabel();
        this.btnForbidSub = new KDRadioButton();
        this.btnShowError = new KDRadioButton();
        this.kDButtonGroup1 = new KDButtonGroup();
        this.kDScrollPane1 = new KDScrollPane();
        this.kDScrollPane2 = new KDScrollPane();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDScrollPane3 = new KDScrollPane();
        this.kDScrollPane4 = new KDScrollPane();
        this.txtName = new KDTextField();
        this.txtNumber = new KDTextField();
        this.prmtTaxType = new KDBizPromptBox();
        this.comboRiskLevel = new KDComboBox();
        this.comboOperateSymbol = new KDComboBox();
        this.comboRangeType = new KDComboBox();
        this.txtRange = new KDFormattedTextField();
        this.comboState = new KDComboBox();
        this.txtDescription = new KDTextArea();
        this.txtPrompt = new KDTextArea();
        this.prmtItemType = new KDBizPromptBox();
        this.txtLFormula = new KDTextArea();
        this.txtRFormula = new KDTextArea();
        this.btnFilter = new KDWorkButton();
        // Each component name equals its field name, so the framework can find a control by the
        // same string used in code.
        this.contName.setName("contName");
        this.contNumber.setName("contNumber");
        this.contTaxType.setName("contTaxType");
        this.contRiskLevel.setName("contRiskLevel");
        this.contOperateSymbol.setName("contOperateSymbol");
        this.contRangeType.setName("contRangeType");
        this.contRange.setName("contRange");
        this.contState.setName("contState");
        this.kDLabel1.setName("kDLabel1");
        this.kDLabel2.setName("kDLabel2");
        this.kDLabel3.setName("kDLabel3");
        this.btnLFormula.setName("btnLFormula");
        this.btnRFormula.setName("btnRFormula");
        this.kDLabel4.setName("kDLabel4");
        this.kDLabel5.setName("kDLabel5");
        this.btnForbidSub.setName("btnForbidSub");
        this.btnShowError.setName("btnShowError");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.kDScrollPane2.setName("kDScrollPane2");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDScrollPane3.setName("kDScrollPane3");
        this.kDScrollPane4.setName("kDScrollPane4");
        this.txtName.setName("txtName");
        this.txtNumber.setName("txtNumber");
        this.prmtTaxType.setName("prmtTaxType");
        this.comboRiskLevel.setName("comboRiskLevel");
        this.comboOperateSymbol.setName("comboOperateSymbol");
        this.comboRangeType.setName("comboRangeType");
        this.txtRange.setName("txtRange");
        this.comboState.setName("comboState");
        this.txtDescription.setName("txtDescription");
        this.txtPrompt.setName("txtPrompt");
        this.prmtItemType.setName("prmtItemType");
        this.txtLFormula.setName("txtLFormula");
        this.txtRFormula.setName("txtRFormula");
        this.btnFilter.setName("btnFilter");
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
        // Submit, print, reset and trace items are disabled as well as hidden, so they stay
        // inactive even though they remain in the menus. Save is not touched, so saving is the
        // remaining way to persist the record from this form.
        this.btnSubmit.setEnabled(false);
        this.btnSubmit.setVisible(false);		
        this.btnPrint.setEnabled(false);
        this.btnPrint.setVisible(false);		
        this.btnPrintPreview.setEnabled(false);
        this.btnPrintPreview.setVisible(false);		
        this.menuItemSubmit.setEnabled(false);
        this.menuItemSubmit.setVisible(false);		
        this.kDSeparator2.setVisible(false);		
        this.menuItemPrint.setVisible(false);		
        this.menuItemPrintPreview.setVisible(false);		
        this.kDSeparator4.setVisible(false);
		this.kDSeparator4.setEnabled(false);		
        this.rMenuItemSubmit.setVisible(false);
		this.rMenuItemSubmit.setEnabled(false);		
        this.rMenuItemSubmitAndAddNew.setVisible(false);
		this.rMenuItemSubmitAndAddNew.setEnabled(false);		
        this.rMenuItemSubmitAndPrint.setVisible(false);
		this.rMenuItemSubmitAndPrint.setEnabled(false);		
        this.menuSubmitOption.setEnabled(false);
		this.menuSubmitOption.setVisible(false);		
        this.btnReset.setEnabled(false);
        this.btnReset.setVisible(false);		
        this.menuItemReset.setEnabled(false);
        this.menuItemReset.setVisible(false);		
        this.menuItemTraceUp.setEnabled(false);
        this.menuItemTraceUp.setVisible(false);		
        this.menuItemTraceDown.setEnabled(false);
        this.menuItemTraceDown.setVisible(false);
        // All label containers use a 160-pixel label width with an underline. On the
        // 360-pixel-wide containers set in initUIContentLayout, that leaves 200 pixels for each
        // editor.
        this.contName.setBoundLabelText(resHelper.getString("contName.boundLabelText"));
        this.contName.setBoundLabelLength(160);
        this.contName.setBoundLabelUnderline(true);
        this.contNumber.setBoundLabelText(resHelper.getString("contNumber.boundLabelText"));
        this.contNumber.setBoundLabelLength(160);
        this.contNumber.setBoundLabelUnderline(true);
        this.contTaxType.setBoundLabelText(resHelper.getString("contTaxType.boundLabelText"));
        this.contTaxType.setBoundLabelLength(160);
        this.contTaxType.setBoundLabelUnderline(true);
        this.contRiskLevel.setBoundLabelText(resHelper.getString("contRiskLevel.boundLabelText"));
        this.contRiskLevel.setBoundLabelLength(160);
        this.contRiskLevel.setBoundLabelUnderline(true);
        this.contOperateSymbol.setBoundLabelText(resHelper.getString("contOperateSymbol.boundLabelText"));
        this.contOperateSymbol.setBoundLabelLength(160);
        this.contOperateSymbol.setBoundLabelUnderline(true);
        this.contRangeType.setBoundLabelText(resHelper.getString("contRangeType.boundLabelText"));
        this.contRangeType.setBoundLabelLength(160);
        this.contRangeType.setBoundLabelUnderline(true);
        this.contRange.setBoundLabelText(resHelper.getString("contRange.boundLabelText"));
        this.contRange.setBoundLabelLength(160);
        this.contRange.setBoundLabelUnderline(true);
        this.contState.setBoundLabelText(resHelper.getString("contState.boundLabelText"));
        this.contState.setBoundLabelLength(160);
        this.contState.setBoundLabelUnderline(true);
        this.kDLabel1.setText(resHelper.getString("kDLabel1.text"));
        this.kDLabel2.setText(resHelper.getString("kDLabel2.text"));
        this.kDLabel3.setText(resHelper.getString("kDLabel3.text"));
        // Each button is given a proxy built by ActionProxyFactory from the action and the service
        // context. A click therefore passes through the proxy, and its registered services, before
        // reaching the action's actionPerformed. Both formula buttons share the same formula icon.
        this.btnLFormula.setAction((IItemAction)ActionProxyFactory.getProxy(actionLFormula, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnLFormula.setIcon(EASResource.getIcon("imgTbtn_formuladefine"));
        this.btnRFormula.setAction((IItemAction)ActionProxyFactory.getProxy(actionRFormula, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnRFormula.setIcon(EASResource.getIcon("imgTbtn_formuladefine"));
        this.kDLabel4.setText(resHelper.getString("kDLabel4.text"));
        this.kDLabel5.setText(resHelper.getString("kDLabel5.text"));
        this.btnForbidSub.setText(resHelper.getString("btnForbidSub.text"));
        this.btnShowError.setText(resHelper.getString("btnShowError.text"));
        // Putting the two radio buttons in one group allows at most one to be selected. Neither is
        // registered in _registerBindings, so the data binder does not load or store their
        // selection.
        this.kDButtonGroup1.add(this.btnForbidSub);
        this.kDButtonGroup1.add(this.btnShowError);
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));
        this.kDLabelContainer1.setBoundLabelLength(160);
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // The name allows up to 255 characters and the number up to 80. Both are marked required,
        // together with the tax type, the item type and both formulas.
        this.txtName.setMaxLength(255);
        this.txtName.setRequired(true);
        this.txtNumber.setMaxLength(80);
        this.txtNumber.setRequired(true);
        // The tax type prompt looks up records through the named query. It shows the name while
        // displaying, but edits and commits the number.
        this.prmtTaxType.setQueryInfo("com.dornemex.eas.tm.td.basedata.app.TaxItemTypeQuery");
        this.prmtTaxType.setRequired(true);
        this.prmtTaxType.setDisplayFormat("$name$");
        this.prmtTaxType.setEditFormat("$number$");
        this.prmtTaxType.setCommitFormat("$number$");
        // Each combo is filled from the enum list loaded by class name. The same enum classes are
        // declared as the binding types in _registerBindings, so the selected item can be stored
        // directly on the record. A renamed enum class would break both places.
        this.comboRiskLevel.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.cloud.datamodel.RiskLevelEnum").toArray());
        this.comboOperateSymbol.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.cloud.datamodel.OperateSymbolEnum").toArray());
        this.comboRangeType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.cloud.datamodel.DiffTypeEnum").toArray());
        // The range value is bound through its "value" property as a BigDecimal in
        // _registerBindings.
        this.txtRange.setDataType(1);
        this.comboState.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.cloud.EnableStateEnum").toArray());
		// The state combo is disabled, so the user can see the state but not change it here. It is
		// still bound, so storeFields writes back whatever value was loaded.
		this.comboState.setEnabled(false);
        // The description is limited to 1024 characters. The prompt text area gets no length limit
        // in this method.
        this.txtDescription.setMaxLength(1024);
        // The item type prompt uses the same display, edit and commit formats as the tax type
        // prompt, but looks up records through the check item type query.
        this.prmtItemType.setDisplayFormat("$name$");
        this.prmtItemType.setEditFormat("$number$");
        this.prmtItemType.setCommitFormat("$number$");
        this.prmtItemType.setQueryInfo("com.dornemex.eas.tm.td.cloud.datamodel.app.CheckItemTypeQuery");
        this.prmtItemType.setRequired(true);
        this.txtLFormula.setRequired(true);
        this.txtRFormula.setRequired(true);
        // The filter button uses the same proxy wiring as the formula buttons. Because
        // ActionSetFilter disables itself in its constructor, this button starts out disabled.
        this.btnFilter.setAction((IItemAction)ActionProxyFactory.getProxy(actionSetFilter, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnFilter.setText(resHelper.getString("btnFilter.text"));
        this.btnFilter.setIcon(EASResource.getIcon("imgTbtn_filter"));
        // Bindings are registered only after every control exists, because each registration takes
        // the control instance. _registerUIState has an empty body.
        this._registerBindings();
        this._registerUIState();	
    }
	 /**
	  * Copies the base class's toolbars into a new array without adding any. If the base class
	  * returns null, the result is an empty array rather than null.
	  */
	 public KDToolBar[] getUIMultiToolBar(){
		java.util.List list = new java.util.ArrayList();
		com.dornemex.bos.ctrl.swing.KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(java.util.Arrays.asList(bars));
		}
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);				
	}
    /**
     * Uses a null layout, so every control is placed by absolute pixel rectangles in a 790 by 565
     * form. Editors sit in two columns: the left one starts near x=15 and the right one at x=416,
     * each 360 wide. So the right column ends at 416+360=776, within the 782-pixel separators.
     */
    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 790, 565));
        this.setLayout(null);
        // The two separators span the full width. One sits above the radio row at y=415; the other
        // sits above the prompt area, which starts at y=474.
        kDSeparator6.setBounds(new Rectangle(-1, 444, 782, 10));
        this.add(kDSeparator6, null);
        kDSeparator5.setBounds(new Rectangle(-15, 404, 796, 19));
        this.add(kDSeparator5, null);
        // Top rows: number at left and name at right on the first row; tax type at left and state
        // at right on the second; the item type container on the third.
        contName.setBounds(new Rectangle(416, 5, 360, 19));
        this.add(contName, null);
        contNumber.setBounds(new Rectangle(15, 6, 360, 19));
        this.add(contNumber, null);
        contTaxType.setBounds(new Rectangle(14, 29, 360, 19));
        this.add(contTaxType, null);
        // Operate symbol and range type form the row at y=344. Risk level and range form the row
        // at y=374, just below the two formula areas.
        contRiskLevel.setBounds(new Rectangle(15, 374, 360, 19));
        this.add(contRiskLevel, null);
        contOperateSymbol.setBounds(new Rectangle(15, 344, 360, 19));
        this.add(contOperateSymbol, null);
        contRangeType.setBounds(new Rectangle(416, 344, 360, 19));
        this.add(contRangeType, null);
        contRange.setBounds(new Rectangle(416, 374, 360, 19));
        this.add(contRange, null);
        contState.setBounds(new Rectangle(416, 27, 360, 19));
        this.add(contState, null);
        kDLabel1.setBounds(new Rectangle(14, 77, 100, 19));
        this.add(kDLabel1, null);
        kDLabel2.setBounds(new Rectangle(416, 198, 100, 19));
        this.add(kDLabel2, null);
        kDLabel3.setBounds(new Rectangle(15, 200, 100, 19));
        this.add(kDLabel3, null);
        // The 26-pixel formula buttons sit at the right end of each formula column, level with the
        // labels at y=198.
        btnLFormula.setBounds(new Rectangle(349, 198, 26, 20));
        this.add(btnLFormula, null);
        btnRFormula.setBounds(new Rectangle(750, 198, 26, 20));
        this.add(btnRFormula, null);
        kDLabel4.setBounds(new Rectangle(13, 452, 100, 19));
        this.add(kDLabel4, null);
        kDLabel5.setBounds(new Rectangle(15, 415, 100, 19));
        this.add(kDLabel5, null);
        btnForbidSub.setBounds(new Rectangle(112, 415, 140, 19));
        this.add(btnForbidSub, null);
        btnShowError.setBounds(new Rectangle(269, 415, 140, 19));
        this.add(btnShowError, null);
        // Description area: a full-width scroll pane at y=100. The prompt scroll pane at y=474
        // runs near the bottom of the 565-pixel form.
        kDScrollPane1.setBounds(new Rectangle(14, 100, 762, 84));
        this.add(kDScrollPane1, null);
        kDScrollPane2.setBounds(new Rectangle(13, 474, 765, 79));
        this.add(kDScrollPane2, null);
        kDLabelContainer1.setBounds(new Rectangle(14, 52, 360, 19));
        this.add(kDLabelContainer1, null);
        // The left and right formula areas are 360 by 110 each, side by side at y=223, matching
        // the two column widths.
        kDScrollPane3.setBounds(new Rectangle(16, 223, 360, 110));
        this.add(kDScrollPane3, null);
        kDScrollPane4.setBounds(new Rectangle(416, 223, 360, 110));
        this.add(kDScrollPane4, null);
        // Each label container shows its editor through setBoundEditor. The text areas instead go
        // into the viewports of their scroll panes, which lets long text scroll inside the fixed
        // bounds.
        contName.setBoundEditor(txtName);
        contNumber.setBoundEditor(txtNumber);
        contTaxType.setBoundEditor(prmtTaxType);
        contRiskLevel.setBoundEditor(comboRiskLevel);
        contOperateSymbol.setBoundEditor(comboOperateSymbol);
        contRangeType.setBoundEditor(comboRangeType);
        contRange.setBoundEditor(txtRange);
        contState.setBoundEditor(comboState);
        this.kDScrollPane1.getViewport().add(txtDescription, null);
        this.kDScrollPane2.getViewport().add(txtPrompt, null);
        kDLabelContainer1.setBoundEditor(prmtItemType);
        this.kDScrollPane3.getViewport().add(txtLFormula, null);
        this.kDScrollPane4.getViewport().add(txtRFormula, null);

    }
    /**
     * Builds the menus in a fixed order. Several items added here were hidden or disabled in
     * jbInit, so they occupy a slot in the menu without being shown.
     */
    public void initUIMenuBarLayout()
    {
        this.menuBar.add(menuFile);
        this.menuBar.add(menuEdit);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuView);
        this.menuBar.add(menuBiz);
        this.menuBar.add(menuTable1);
        this.menuBar.add(menuTool);
        this.menuBar.add(menuWorkflow);
        this.menuBar.add(menuHelp);
        // The File menu also holds the cloud, submit and print entries hidden in jbInit. Save and
        // Exit are among the entries left visible.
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
        this.menuFile.add(menuItemSendMail);
        this.menuFile.add(kDSeparator3);
        this.menuFile.add(menuItemExitCurrent);
        this.menuSubmitOption.add(chkMenuItemSubmitAndAddNew);
        this.menuSubmitOption.add(chkMenuItemSubmitAndPrint);
        this.menuEdit.add(menuItemCopy);
        this.menuEdit.add(menuItemEdit);
        this.menuEdit.add(menuItemRemove);
        // kDSeparator4 and menuItemReset are both hidden in jbInit, so the Edit menu shows nothing
        // between Remove and the separator that follows.
        this.menuEdit.add(kDSeparator4);
        this.menuEdit.add(menuItemReset);
        this.menuEdit.add(separator1);
        this.menuEdit.add(menuItemCreateFrom);
        this.menuEdit.add(menuItemCreateTo);
        this.menuEdit.add(menuItemCopyFrom);
        this.menuEdit.add(separatorEdit1);
        this.menuEdit.add(menuItemEnterToNextRow);
        this.menuEdit.add(separator2);
        this.MenuService.add(MenuItemKnowStore);
        this.MenuService.add(MenuItemAnwser);
        this.MenuService.add(SepratorService);
        this.MenuService.add(MenuItemRemoteAssist);
        this.menuView.add(menuItemFirst);
        this.menuView.add(menuItemPre);
        this.menuView.add(menuItemNext);
        this.menuView.add(menuItemLast);
        this.menuView.add(separator3);
        this.menuView.add(menuItemTraceUp);
        this.menuView.add(menuItemTraceDown);
        this.menuView.add(kDSeparator7);
        this.menuView.add(menuItemLocate);
        this.menuBiz.add(menuItemCancelCancel);
        this.menuBiz.add(menuItemCancel);
        this.menuBiz.add(MenuItemVoucher);
        this.menuBiz.add(menuItemDelVoucher);
        this.menuBiz.add(MenuItemPCVoucher);
        this.menuBiz.add(menuItemDelPCVoucher);
        this.menuTable1.add(menuItemAddLine);
        this.menuTable1.add(menuItemCopyLine);
        this.menuTable1.add(menuItemInsertLine);
        this.menuTable1.add(menuItemRemoveLine);
        this.menuTool.add(menuItemSendMessage);
        this.menuTool.add(menuItemMsgFormat);
        this.menuTool.add(menuItemCalculator);
        this.menuTool.add(menuItemToolBarCustom);
        this.menuWorkflow.add(menuItemStartWorkFlow);
        this.menuWorkflow.add(separatorWF1);
        this.menuWorkflow.add(menuItemViewSubmitProccess);
        this.menuWorkflow.add(menuItemViewDoProccess);
        this.menuWorkflow.add(MenuItemWFG);
        this.menuWorkflow.add(menuItemWorkFlowList);
        this.menuWorkflow.add(separatorWF2);
        this.menuWorkflow.add(menuItemMultiapprove);
        this.menuWorkflow.add(menuItemNextPerson);
        this.menuWorkflow.add(menuItemAuditResult);
        this.menuWorkflow.add(kDMenuItemSendMessage);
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
     * Adds buttons in display order. btnFilter is the only control declared in this class that is
     * placed on the toolbar, between the trace buttons, which are themselves inherited.
     */
    public void initUIToolBarLayout()
    {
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
        this.toolBar.add(btnTraceUp);
        this.toolBar.add(btnFilter);
        this.toolBar.add(btnTraceDown);
        this.toolBar.add(btnWorkFlowG);
        this.toolBar.add(btnSignature);
        this.toolBar.add(btnViewSignature);
        this.toolBar.add(separatorFW4);
        this.toolBar.add(btnNumberSign);
        this.toolBar.add(separatorFW7);
        this.toolBar.add(btnCreateFrom);
        this.toolBar.add(btnCopyFrom);
        this.toolBar.add(btnCreateTo);
        this.toolBar.add(separatorFW5);
        this.toolBar.add(separatorFW8);
        this.toolBar.add(btnAddLine);
        this.toolBar.add(btnCopyLine);
        this.toolBar.add(btnInsertLine);
        this.toolBar.add(btnRemoveLine);
        this.toolBar.add(separatorFW6);
        this.toolBar.add(separatorFW9);
        this.toolBar.add(btnVoucher);
        this.toolBar.add(btnDelVoucher);
        this.toolBar.add(btnPCVoucher);
        this.toolBar.add(btnDelPCVoucher);
        this.toolBar.add(btnAuditResult);
        this.toolBar.add(btnMultiapprove);
        this.toolBar.add(btnWFViewdoProccess);
        this.toolBar.add(btnWFViewSubmitProccess);
        this.toolBar.add(btnNextPerson);
    }

    /**
     * Each registration maps a record property path to a control property, and gives the Java type
     * used when values move in either direction. loadFields and storeFields go through these
     * mappings, so a control without a registration here is never filled from the record or
     * written back to it.
     */
    private void _registerBindings(){
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        // Tax type and item type bind the prompt's "data" property to whole info objects, while
        // plain text fields bind "text" to String values.
        dataBinder.registerBinding("taxType", com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo.class, this.prmtTaxType, "data");
        dataBinder.registerBinding("riskLevel", com.dornemex.eas.tm.td.cloud.datamodel.RiskLevelEnum.class, this.comboRiskLevel, "selectedItem");
        dataBinder.registerBinding("operateSymbol", com.dornemex.eas.tm.td.cloud.datamodel.OperateSymbolEnum.class, this.comboOperateSymbol, "selectedItem");
        dataBinder.registerBinding("rangeType", com.dornemex.eas.tm.td.cloud.datamodel.DiffTypeEnum.class, this.comboRangeType, "selectedItem");
        // The range binds "value" as a BigDecimal, so the field's value property must hold a
        // BigDecimal.
        dataBinder.registerBinding("range", java.math.BigDecimal.class, this.txtRange, "value");
        dataBinder.registerBinding("state", com.dornemex.eas.tm.td.cloud.EnableStateEnum.class, this.comboState, "selectedItem");
        dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
        dataBinder.registerBinding("prompt", String.class, this.txtPrompt, "text");
        dataBinder.registerBinding("checkItemType", com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeInfo.class, this.prmtItemType, "data");
        dataBinder.registerBinding("lFormula", String.class, this.txtLFormula, "text");
        dataBinder.registerBinding("rFormula", String.class, this.txtRFormula, "text");		
    }

	//Register UI State
    private void _registerUIState(){
            }

	/**
	 * This handler class name is placed into every RequestContext built in this class, by
	 * prepareInit and the three prepareAction methods alike.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.td.cloud.datamodel.app.CheckItemEditUIHandler";
	}
	/**
	 * Attaches a RequestContext carrying the handler class name only when the base class returns a
	 * postman. A null from the base class is passed through unchanged.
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
	 * Returns false, and each isPrepareAction method below does the same.
	 */
	public boolean isPrepareInit() {
	    return false;
	}
    protected void initUIP() {
        super.initUIP();
    }
    /**
     * Hands the object to the base class first, then casts it into editData. An object that is not
     * a CheckItemInfo throws ClassCastException after the base class has already taken it. A null
     * passes the cast and leaves editData null.
     */
    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = dataObject;
		super.setDataObject(ov);
        editData = (CheckItemInfo)ov;
    }



    /**
     * Copies values from the bound record into the controls through every binding from
     * _registerBindings.
     */
    public void loadFields()
    {
        dataBinder.loadFields();
    }		
    /**
     * The reverse of loadFields: writes control values back into the bound record.
     */
    public void storeFields()
    {
        dataBinder.storeFields();
    }
    
    
	/**
	 * Installs the form's custom validator, then registers every bound property for the "Save"
	 * action. The property names must match those in _registerBindings and getSelectors.
	 */
	protected void registerValidator(){
		this.getValidateHelper().setCustomValidator(this.getValidator());			
		this.getValidateHelper().registerBindProperty("name", "Save");
		this.getValidateHelper().registerBindProperty("number", "Save");
		this.getValidateHelper().registerBindProperty("taxType", "Save");
		this.getValidateHelper().registerBindProperty("riskLevel", "Save");
		this.getValidateHelper().registerBindProperty("operateSymbol", "Save");
		this.getValidateHelper().registerBindProperty("rangeType", "Save");
		this.getValidateHelper().registerBindProperty("range", "Save");
		this.getValidateHelper().registerBindProperty("state", "Save");
		this.getValidateHelper().registerBindProperty("description", "Save");
		this.getValidateHelper().registerBindProperty("prompt", "Save");
		this.getValidateHelper().registerBindProperty("checkItemType", "Save");
		this.getValidateHelper().registerBindProperty("lFormula", "Save");
		this.getValidateHelper().registerBindProperty("rFormula", "Save");		
	}
		public void setOprtState(String oprtType) {
			super.setOprtState(oprtType);
		if("ADDNEW".equals(this.oprtState)||"EDIT".equals(this.oprtState)||"VIEW".equals(this.oprtState)||"FINDVIEW".equals(this.oprtState)) {
		} 
	}
	/**
	 * Lists the properties to fetch for the record. The system property selector.all controls how
	 * much of each referenced object is loaded. When it is unset or empty it defaults to "true".
	 */
	public SelectorItemCollection getSelectors(){
		SelectorItemCollection sic = new SelectorItemCollection();
        String selectorAll = System.getProperty("selector.all");
        // The property is null when unset. StringUtils.isEmpty is used here instead of a plain
        // equals check on the value.
        if (StringUtils.isEmpty(selectorAll)) {
            selectorAll = "true";
        }
		    sic.add(new SelectorItemInfo("name"));
		    sic.add(new SelectorItemInfo("number"));
		// The comparison ignores case, so "TRUE" and "True" also select every field of taxType.
		// Any other value, for example -Dselector.all=false, fetches only id, number and name.
		// That is 3 selectors instead of 1 wildcard, and it is enough for the prompt's $name$ and
		// $number$ formats.
		if (selectorAll.equalsIgnoreCase("true"))	{
			    sic.add(new SelectorItemInfo("taxType.*"));
		}else{
        	sic.add(new SelectorItemInfo("taxType.id"));
        	sic.add(new SelectorItemInfo("taxType.number"));
        	sic.add(new SelectorItemInfo("taxType.name"));
		}
		    // Scalar properties are always selected, whatever selector.all says. Only the two
		    // referenced objects switch between the wildcard and the three listed fields.
		    sic.add(new SelectorItemInfo("riskLevel"));
		    sic.add(new SelectorItemInfo("operateSymbol"));
		    sic.add(new SelectorItemInfo("rangeType"));
		    sic.add(new SelectorItemInfo("range"));
		    sic.add(new SelectorItemInfo("state"));
		    sic.add(new SelectorItemInfo("description"));
		    sic.add(new SelectorItemInfo("prompt"));
		// Same rule as taxType: "true" in any case selects checkItemType.*; anything else selects
		// its id, number and name only.
		if (selectorAll.equalsIgnoreCase("true"))	{
			    sic.add(new SelectorItemInfo("checkItemType.*"));
		}else{
        	sic.add(new SelectorItemInfo("checkItemType.id"));
        	sic.add(new SelectorItemInfo("checkItemType.number"));
        	sic.add(new SelectorItemInfo("checkItemType.name"));
		}
		    sic.add(new SelectorItemInfo("lFormula"));
		    sic.add(new SelectorItemInfo("rFormula"));
		return sic;
	}        

    /**
     * Reached by name: ActionLFormula.actionPerformed passes this method's name as a string to
     * innerActionPerformed, so renaming it breaks the dispatch without a compile error. The body
     * is empty here.
     */
    public void actionLFormula_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Dispatched by name from ActionRFormula in the same way. The body is empty here.
     */
    public void actionRFormula_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Dispatched by name from ActionSetFilter. Its action starts disabled, so this runs only after
     * something enables that action.
     */
    public void actionSetFilter_actionPerformed(ActionEvent e) throws Exception
    {
    }
	/**
	 * Builds a fresh RequestContext naming the UI handler class for the left formula action.
	 * isPrepareActionLFormula below returns false.
	 */
	public RequestContext prepareActionLFormula(IItemAction itemAction) throws Exception {
    	RequestContext request = new RequestContext();
    	if(request !=null) request.setClassName(getUIHandlerClassName());
        return request;
    }
    public boolean isPrepareActionLFormula() {
        return false;
    }
	/**
	 * Same as prepareActionLFormula, for the right formula action.
	 */
	public RequestContext prepareActionRFormula(IItemAction itemAction) throws Exception {
    	RequestContext request = new RequestContext();
    	if(request !=null) request.setClassName(getUIHandlerClassName());
        return request;
    }
    public boolean isPrepareActionRFormula() {
        return false;
    }
	/**
	 * Same as prepareActionLFormula, for the filter action.
	 */
	public RequestContext prepareActionSetFilter(IItemAction itemAction) throws Exception {
    	RequestContext request = new RequestContext();
    	if(request !=null) request.setClassName(getUIHandlerClassName());
        return request;
    }
    public boolean isPrepareActionSetFilter() {
        return false;
    }

    /**
     * Inner class, so it reads the outer form's resHelper and refers to the outer instance in
     * actionPerformed. Its texts come from keys prefixed with the class name, for example
     * "ActionLFormula.NAME".
     */
    protected class ActionLFormula extends ItemAction {     
    
        /**
         * The no-argument constructor passes a null UI object. jbInit uses the other constructor,
         * passing the form itself.
         */
        public ActionLFormula()
        {
            this(null);
        }

        public ActionLFormula(IUIObject uiObject)
        {     
            super(uiObject);
            String _tempStr = null;
            // Short description, long description and display name are each read from the bundle
            // and stored under the matching ItemAction keys.
            _tempStr = resHelper.getString("ActionLFormula.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionLFormula.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionLFormula.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Puts the organisation key into the UI context under "ORG.PK" before dispatching, so
            // the handler can read it. Each click overwrites the previous value.
            getUIContext().put("ORG.PK",getOrgPK(this));
            // Dispatches through innerActionPerformed with the outer form, the action name and the
            // handler method name as strings. Those strings must match
            // actionLFormula_actionPerformed and the class name exactly.
            innerActionPerformed("eas", AbstractCheckItemEditUI.this, "ActionLFormula", "actionLFormula_actionPerformed", e);
        }

    }

    /**
     * Mirrors ActionLFormula for the right formula. Its resource keys use the "ActionRFormula."
     * prefix, and it dispatches to actionRFormula_actionPerformed.
     */
    protected class ActionRFormula extends ItemAction {     
    
        public ActionRFormula()
        {
            this(null);
        }

        public ActionRFormula(IUIObject uiObject)
        {     
            super(uiObject);
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionRFormula.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionRFormula.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionRFormula.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Records the organisation key under "ORG.PK" before calling the named handler, as the
            // left formula action does.
            getUIContext().put("ORG.PK",getOrgPK(this));
            innerActionPerformed("eas", AbstractCheckItemEditUI.this, "ActionRFormula", "actionRFormula_actionPerformed", e);
        }

    }

    /**
     * Mirrors the formula actions but starts disabled. Its texts use the "ActionSetFilter." keys,
     * and it dispatches to actionSetFilter_actionPerformed.
     */
    protected class ActionSetFilter extends ItemAction {     
    
        public ActionSetFilter()
        {
            this(null);
        }

        public ActionSetFilter(IUIObject uiObject)
        {     
            super(uiObject);
            String _tempStr = null;
                // Runs in the constructor, so the action and the btnFilter bound to it start
                // disabled before any text is set.
                setEnabled(false);
            _tempStr = resHelper.getString("ActionSetFilter.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionSetFilter.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionSetFilter.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Like the formula actions, stores the organisation key under "ORG.PK" and then calls
            // the named handler on the outer form.
            getUIContext().put("ORG.PK",getOrgPK(this));
            innerActionPerformed("eas", AbstractCheckItemEditUI.this, "ActionSetFilter", "actionSetFilter_actionPerformed", e);
        }

    }

    /**
     * Identifies the UI metadata by package and the name "CheckItemEditUI", not by the name of
     * this abstract class.
     */
    public IMetaDataPK getMetaDataPK() {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "CheckItemEditUI");
    }

}
