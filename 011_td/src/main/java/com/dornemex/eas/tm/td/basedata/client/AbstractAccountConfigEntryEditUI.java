/*
 * Builds the edit form for one account config entry, an AccountConfigEntryInfo held in
 * entityBalanceFieldModel. The constructor creates, labels and configures the controls, wires four
 * actions (OK, Exit, New, Formula) to buttons, and binds twelve entity properties to controls
 * through dataBinder; registerValidator and getSelectors repeat the same twelve property names, so
 * all three lists must change together. setDataObject stores the entity, loadFields copies it into
 * the controls and storeFields copies control values back. Button clicks reach ItemAction
 * subclasses that put the org PK into the UI context and dispatch by method name to
 * actionXxx_actionPerformed hooks, which are empty here, as are the control listener hooks, so a
 * subclass must override them to add behaviour.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.extendcontrols.KDBizMultiLangBox;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDSeparator;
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
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.service.PermissionService;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractAccountConfigEntryEditUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAccountConfigEntryEditUI.class);
    protected KDLabelContainer contName;
    protected KDLabelContainer contAlias;
    protected KDLabelContainer contDataType;
    protected KDSeparator kDSeparator2;
    protected KDButton btnExit;
    protected KDButton btnOK;
    protected KDButton btnNew;
    protected KDLabelContainer contBaseData;
    protected KDCheckBox cbIsRefreshData;
    protected KDLabelContainer lengthContainer;
    protected KDLabelContainer defaultValueContainer;
    protected KDCheckBox cbxIsSort;
    protected KDCheckBox cbxIsGroup;
    protected KDCheckBox cbxIsSum;
    protected KDWorkButton kDWorkButton1;
    protected KDTextArea kDTextArea1;
    protected KDCheckBox cbxEnable;
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer kDLabelContainer2;
    protected KDCheckBox cbxIsTotal;
    protected KDTextField txtName;
    protected KDBizMultiLangBox txtAlias;
    protected KDComboBox comboDataType;
    protected KDBizPromptBox prmtBaseData;
    protected KDFormattedTextField txtLength;
    protected KDTextField txtVolidScope;
    protected KDScrollPane kDScrollPane1;
    protected KDTextArea txtFormula;
    /**
     * The entity being edited; stays null until setDataObject is called, then refers to the same
     * object that was handed to the superclass.
     */
    protected AccountConfigEntryInfo entityBalanceFieldModel = null;

    /**
     * Order matters: defaultObjectName names the field that holds the entity, jbInit then builds
     * every control, action and binding, and initUIP runs last so it only runs once all of them
     * exist.
     */
    public AbstractAccountConfigEntryEditUI() throws Exception
    {
        super();
        this.defaultObjectName = "entityBalanceFieldModel";
        jbInit();
        initUIP();
    }
    /**
     * Steps run in a required order: resHelper comes first because each action constructor reads
     * its description strings from it, actions are built before the buttons that wrap them in
     * proxies, and registerBindings runs last because it passes control references that would
     * still be null earlier.
     */
    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractAccountConfigEntryEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionOK
        this.actionOK = new ActionOK(this);
        // Each action is registered under the same name as its field and gets a PermissionService
        // attached before any button is bound to it.
        getActionManager().registerAction("actionOK", actionOK);
         this.actionOK.addService(new PermissionService());
        //actionExit
        this.actionExit = new ActionExit(this);
        getActionManager().registerAction("actionExit", actionExit);
         this.actionExit.addService(new PermissionService());
        //actionNew
        this.actionNew = new ActionNew(this);
        getActionManager().registerAction("actionNew", actionNew);
         this.actionNew.addService(new PermissionService());
        //actionFormula
        this.actionFormula = new ActionFormula(this);
        getActionManager().registerAction("actionFormula", actionFormula);
         this.actionFormula.addService(new PermissionService());
        // Every control is constructed before it is named or configured below; configuring one
        // first would throw a NullPointerException.
        this.contName = new KDLabelContainer();
        this.contAlias = new KDLabelContainer();
        this.contDataType = new KDLabelContainer();
        this.kDSeparator2 = new KDSeparator();
        this.btnExit = new KDButton();
        this.btnOK = new KDButton();
        this.btnNew = new KDButton();
        this.contBaseData = new KDLabelContainer();
        this.cbIsRefreshData = new KDCheckBox();
        this.lengthContainer = new KDLabelContainer();
        this.defaultValueContainer = new KDLabelContainer();
        this.cbxIsSort = new KDCheckBox();
        this.cbxIsGroup = new KDCheckBox();
        this.cbxIsSum = new KDCheckBox();
        this.kDWorkButton1 = new KDWorkButton();
        this.kDTextArea1 = new KDTextArea();
        this.cbxEnable = new KDCheckBox();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer2 = new KDLabelContainer();
        this.cbxIsTotal = new KDCheckBox();
        this.txtName = new KDTextField();
        this.txtAlias = new KDBizMultiLangBox();
        this.comboDataType = new KDComboBox();
        this.prmtBaseData = new KDBizPromptBox();
        this.txtLength = new KDFormattedTextField();
        this.txtVolidScope = new KDTextField();
        this.kDScrollPane1 = new KDScrollPane();
        this.txtFormula = new KDTextArea();
        this.contName.setName("contName");
        this.contAlias.setName("contAlias");
        this.contDataType.setName("contDataType");
        this.kDSeparator2.setName("kDSeparator2");
        this.btnExit.setName("btnExit");
        this.btnOK.setName("btnOK");
        this.btnNew.setName("btnNew");
        this.contBaseData.setName("contBaseData");
        this.cbIsRefreshData.setName("cbIsRefreshData");
        this.lengthContainer.setName("lengthContainer");
        this.defaultValueContainer.setName("defaultValueContainer");
        this.cbxIsSort.setName("cbxIsSort");
        this.cbxIsGroup.setName("cbxIsGroup");
        this.cbxIsSum.setName("cbxIsSum");
        this.kDWorkButton1.setName("kDWorkButton1");
        this.kDTextArea1.setName("kDTextArea1");
        this.cbxEnable.setName("cbxEnable");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.cbxIsTotal.setName("cbxIsTotal");
        this.txtName.setName("txtName");
        this.txtAlias.setName("txtAlias");
        this.comboDataType.setName("comboDataType");
        this.prmtBaseData.setName("prmtBaseData");
        this.txtLength.setName("txtLength");
        this.txtVolidScope.setName("txtVolidScope");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.txtFormula.setName("txtFormula");
        // CoreUI		
        this.setPreferredSize(new Dimension(590,310));		
        // Page setup is hidden here, although initUIToolBarLayout and initUIMenuBarLayout still
        // add the button and the menu item.
        this.btnPageSetup.setVisible(false);		
        this.menuItemPageSetup.setVisible(false);
        // contName		
        this.contName.setBoundLabelText(resHelper.getString("contName.boundLabelText"));		
        // Label width is 100 px for every label container except defaultValueContainer, which uses
        // 80.
        this.contName.setBoundLabelLength(100);		
        this.contName.setBoundLabelUnderline(true);
        // contAlias		
        this.contAlias.setBoundLabelText(resHelper.getString("contAlias.boundLabelText"));		
        this.contAlias.setBoundLabelLength(100);		
        this.contAlias.setBoundLabelUnderline(true);
        // contDataType		
        this.contDataType.setBoundLabelText(resHelper.getString("contDataType.boundLabelText"));		
        this.contDataType.setBoundLabelLength(100);		
        this.contDataType.setBoundLabelUnderline(true);
        // btnExit
        this.btnExit.setAction((IItemAction)ActionProxyFactory.getProxy(actionExit, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.btnExit.setText(resHelper.getString("btnExit.text"));
        // btnOK
        this.btnOK.setAction((IItemAction)ActionProxyFactory.getProxy(actionOK, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.btnOK.setText(resHelper.getString("btnOK.text"));
        // btnNew
        this.btnNew.setAction((IItemAction)ActionProxyFactory.getProxy(actionNew, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.btnNew.setText(resHelper.getString("btnNew.text"));
        // contBaseData		
        this.contBaseData.setBoundLabelText(resHelper.getString("contBaseData.boundLabelText"));		
        this.contBaseData.setBoundLabelLength(100);		
        this.contBaseData.setBoundLabelUnderline(true);
        // cbIsRefreshData		
        this.cbIsRefreshData.setText(resHelper.getString("cbIsRefreshData.text"));		
        // Starts checked; once loadFields runs, the bound isRefreshData property sets its state.
        this.cbIsRefreshData.setSelected(true);
        // Each control listener follows the same pattern: beforeActionPerformed, then the handler
        // hook, with any exception passed to handUIException; the return inside catch does not
        // skip the finally block, so afterActionPerformed runs on success and on failure alike.
        this.cbIsRefreshData.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                beforeActionPerformed(e);
                    try {
                        cbIsRefreshData_actionPerformed(e);
                    }
                    catch (Exception exc) {
						handUIException(exc);
                        return;
                    } finally {
                        afterActionPerformed(e);
                    }
            }
        });
        // lengthContainer		
        this.lengthContainer.setBoundLabelText(resHelper.getString("lengthContainer.boundLabelText"));		
        this.lengthContainer.setBoundLabelLength(100);		
        this.lengthContainer.setBoundLabelUnderline(true);
        // defaultValueContainer		
        this.defaultValueContainer.setBoundLabelText(resHelper.getString("defaultValueContainer.boundLabelText"));		
        this.defaultValueContainer.setBoundLabelLength(80);		
        this.defaultValueContainer.setBoundLabelUnderline(true);
        // cbxIsSort		
        this.cbxIsSort.setText(resHelper.getString("cbxIsSort.text"));
        // Same before/handler/after wrapping as cbIsRefreshData, calling
        // cbxIsSort_actionPerformed.
        this.cbxIsSort.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                beforeActionPerformed(e);
                    try {
                        cbxIsSort_actionPerformed(e);
                    }
                    catch (Exception exc) {
						handUIException(exc);
                        return;
                    } finally {
                        afterActionPerformed(e);
                    }
            }
        });
        // cbxIsGroup		
        this.cbxIsGroup.setText(resHelper.getString("cbxIsGroup.text"));
        // cbxIsSum		
        this.cbxIsSum.setText(resHelper.getString("cbxIsSum.text"));
        // kDWorkButton1
        this.kDWorkButton1.setAction((IItemAction)ActionProxyFactory.getProxy(actionFormula, new Class[] { IItemAction.class }, this.getServiceContext()));		
        // Only an icon is set on this button, taken from the resource set under this key; it is
        // placed to the right of the formula area.
        this.kDWorkButton1.setIcon(EASResource.getIcon("imgTbtn_formuladefine"));
        // kDTextArea1		
        this.kDTextArea1.setText(resHelper.getString("kDTextArea1.text"));		
        // Shows fixed text from the resource bundle and is disabled, so the user cannot edit it;
        // it is not bound to any entity property.
        this.kDTextArea1.setEnabled(false);
        // cbxEnable
        this.cbxEnable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                beforeActionPerformed(e);
                    try {
                        cbxEnable_actionPerformed(e);
                    }
                    catch (Exception exc) {
						handUIException(exc);
                        return;
                    } finally {
                        afterActionPerformed(e);
                    }
            }
        });
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        this.kDLabelContainer1.setBoundLabelLength(100);		
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // kDLabelContainer2		
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));		
        this.kDLabelContainer2.setBoundLabelLength(100);		
        this.kDLabelContainer2.setBoundLabelUnderline(true);
        // cbxIsTotal		
        this.cbxIsTotal.setText(resHelper.getString("cbxIsTotal.text"));
        // txtName		
        this.txtName.setMaxLength(30);		
        this.txtName.setRequired(true);
        // txtAlias		
        this.txtAlias.setMaxLength(255);		
        this.txtAlias.setRequired(true);
        // comboDataType		
        this.comboDataType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.basedata.DataTypeEnum").toArray());		
        this.comboDataType.setRequired(true);
        // prmtBaseData		
        this.prmtBaseData.setEnabled(false);
        // txtLength		
        this.txtLength.setPrecision(0);		
        this.txtLength.setSupportedEmpty(true);
        // Same before/handler/after wrapping as the other listeners, calling
        // txtLength_actionPerformed.
        this.txtLength.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                beforeActionPerformed(e);
                    try {
                        txtLength_actionPerformed(e);
                    }
                    catch (Exception exc) {
						handUIException(exc);
                        return;
                    } finally {
                        afterActionPerformed(e);
                    }
            }
        });
        // Must stay after all controls are created, since each binding captures a control
        // reference.
        this.registerBindings();
        this.registerUIState();
    }

	/**
	 * Copies the superclass toolbars into a fresh array, adding none of its own; when the
	 * superclass returns null the result is an empty array rather than null, e.g. two inherited
	 * bars give an array of length 2.
	 */
	public KDToolBar[] getUIMultiToolBar(){
		List list = new ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(Arrays.asList(bars));
		}
		return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	}

    /**
     * Uses absolute positions on a 590 by 310 panel: each component gets the same rectangle both
     * in setBounds and in its KDLayout.Constraints, so a move must change both. Rows run top to
     * bottom at y 7 (name, alias), 31 (data type, base data), 56 (length, default value), 80, 110
     * (checkboxes), 136 (formula), 214 (text area), 264 (separator) and 271 to 273 (buttons).
     */
    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 590, 310));
        this.setLayout(new KDLayout());
        // Stores the design-time bounds on the panel as a client property, next to the layout set
        // on the previous line.
        this.putClientProperty("OriginalBounds", new Rectangle(10, 10, 590, 310));
        contName.setBounds(new Rectangle(12, 7, 270, 19));
        this.add(contName, new KDLayout.Constraints(12, 7, 270, 19, 0));
        contAlias.setBounds(new Rectangle(308, 7, 270, 19));
        this.add(contAlias, new KDLayout.Constraints(308, 7, 270, 19, 0));
        contDataType.setBounds(new Rectangle(12, 31, 270, 19));
        this.add(contDataType, new KDLayout.Constraints(12, 31, 270, 19, 0));
        kDSeparator2.setBounds(new Rectangle(1, 264, 651, 8));
        this.add(kDSeparator2, new KDLayout.Constraints(1, 264, 651, 8, 0));
        btnExit.setBounds(new Rectangle(506, 271, 73, 21));
        this.add(btnExit, new KDLayout.Constraints(506, 271, 73, 21, 0));
        btnOK.setBounds(new Rectangle(425, 271, 73, 21));
        this.add(btnOK, new KDLayout.Constraints(425, 271, 73, 21, 0));
        // New sits alone at the bottom left; OK (x 425) and Exit (x 506) are right-aligned with an
        // 8 px gap between them.
        btnNew.setBounds(new Rectangle(12, 273, 99, 21));
        this.add(btnNew, new KDLayout.Constraints(12, 273, 99, 21, 0));
        contBaseData.setBounds(new Rectangle(308, 30, 270, 19));
        this.add(contBaseData, new KDLayout.Constraints(308, 30, 270, 19, 0));
        cbIsRefreshData.setBounds(new Rectangle(12, 110, 125, 19));
        this.add(cbIsRefreshData, new KDLayout.Constraints(12, 110, 125, 19, 0));
        lengthContainer.setBounds(new Rectangle(12, 56, 270, 19));
        this.add(lengthContainer, new KDLayout.Constraints(12, 56, 270, 19, 0));
        // cbxEnable at x 303 sits at the start of this row's right half, just left of
        // defaultValueContainer at x 328.
        defaultValueContainer.setBounds(new Rectangle(328, 55, 250, 19));
        this.add(defaultValueContainer, new KDLayout.Constraints(328, 55, 250, 19, 0));
        // Left to right, the checkbox row at y 110 reads refresh (12), group (150), sum (235),
        // sort (326), total (422), which differs from the field declaration order.
        cbxIsSort.setBounds(new Rectangle(326, 110, 76, 19));
        this.add(cbxIsSort, new KDLayout.Constraints(326, 110, 76, 19, 0));
        cbxIsGroup.setBounds(new Rectangle(150, 110, 76, 19));
        this.add(cbxIsGroup, new KDLayout.Constraints(150, 110, 76, 19, 0));
        cbxIsSum.setBounds(new Rectangle(235, 110, 76, 19));
        this.add(cbxIsSum, new KDLayout.Constraints(235, 110, 76, 19, 0));
        // The formula button at x 552 lies just right of kDLabelContainer2, which spans x 12 to
        // 542, e.g. 12 + 530 = 542, leaving a 10 px gap.
        kDWorkButton1.setBounds(new Rectangle(552, 157, 26, 20));
        this.add(kDWorkButton1, new KDLayout.Constraints(552, 157, 26, 20, 0));
        kDTextArea1.setBounds(new Rectangle(12, 214, 569, 37));
        this.add(kDTextArea1, new KDLayout.Constraints(12, 214, 569, 37, 0));
        cbxEnable.setBounds(new Rectangle(303, 58, 35, 19));
        this.add(cbxEnable, new KDLayout.Constraints(303, 58, 35, 19, 0));
        kDLabelContainer1.setBounds(new Rectangle(12, 80, 566, 19));
        this.add(kDLabelContainer1, new KDLayout.Constraints(12, 80, 566, 19, 0));
        // This container is 68 px high and holds the scroll pane around txtFormula instead of a
        // single-line editor, which the bound-editor calls below attach.
        kDLabelContainer2.setBounds(new Rectangle(12, 136, 530, 68));
        this.add(kDLabelContainer2, new KDLayout.Constraints(12, 136, 530, 68, 0));
        cbxIsTotal.setBounds(new Rectangle(422, 110, 76, 19));
        this.add(cbxIsTotal, new KDLayout.Constraints(422, 110, 76, 19, 0));
        //contName
        contName.setBoundEditor(txtName);
        //contAlias
        contAlias.setBoundEditor(txtAlias);
        //contDataType
        contDataType.setBoundEditor(comboDataType);
        //contBaseData
        contBaseData.setBoundEditor(prmtBaseData);
        //lengthContainer
        lengthContainer.setBoundEditor(txtLength);
        //kDLabelContainer1
        kDLabelContainer1.setBoundEditor(txtVolidScope);
        //kDLabelContainer2
        kDLabelContainer2.setBoundEditor(kDScrollPane1);
        //kDScrollPane1
        kDScrollPane1.getViewport().add(txtFormula, null);

    }

    /**
     * Fills the inherited menu bar with the inherited menus and items in a fixed order; this class
     * adds no menu entries of its own.
     */
    public void initUIMenuBarLayout()
    {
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
     * Builds the toolbar from inherited buttons only; btnPageSetup is added even though jbInit
     * hides it.
     */
    public void initUIToolBarLayout()
    {
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(kDSeparatorCloud);

    }

	/**
	 * Each binding maps an entity property name and its Java type to a control property:
	 * "selected" for the five boolean checkboxes, "text" for plain strings, "_multiLangItem" for
	 * the multi-language alias, "selectedItem" for the enum, "data" for the prompt box and "value"
	 * for the int length. The property names here must match those in registerValidator and
	 * getSelectors.
	 */
	private void registerBindings()
	{
		dataBinder.registerBinding("isRefreshData", boolean.class, this.cbIsRefreshData, "selected");
		dataBinder.registerBinding("isSort", boolean.class, this.cbxIsSort, "selected");
		dataBinder.registerBinding("isGroup", boolean.class, this.cbxIsGroup, "selected");
		dataBinder.registerBinding("isSum", boolean.class, this.cbxIsSum, "selected");
		dataBinder.registerBinding("isTotal", boolean.class, this.cbxIsTotal, "selected");
		dataBinder.registerBinding("name", String.class, this.txtName, "text");
		dataBinder.registerBinding("alias", String.class, this.txtAlias, "_multiLangItem");
		dataBinder.registerBinding("dataType", DataTypeEnum.class, this.comboDataType, "selectedItem");
		dataBinder.registerBinding("baseDataAlias", String.class, this.prmtBaseData, "data");
		dataBinder.registerBinding("length", int.class, this.txtLength, "value");
		dataBinder.registerBinding("txtVolidScope", String.class, this.txtVolidScope, "text");
		dataBinder.registerBinding("formulaValue", String.class, this.txtFormula, "text");
	}

    private void registerUIState()
    {
    }
    /**
     * The handler class name returned here is the one that prepareInit and every prepareActionXxx
     * method write into their RequestContext.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.basedata.app.AccountConfigEntryEditUIHandler";
    }
    /**
     * When the superclass supplies a postman, it gets a new RequestContext naming this form's
     * handler class; a null postman is returned unchanged.
     */
    public IUIActionPostman prepareInit() {
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext prepareInitContext = new RequestContext();
            prepareInitContext.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(prepareInitContext);
        }
        return clientHanlder;
    }
    /**
     * Always false in this class; a subclass overrides it to change the answer.
     */
    public boolean isPrepareInit() {
               return false;		
    }
    protected void initUIP() {
        super.initUIP();
    }

	/**
	 * The superclass is given the object first, then the same object is cast into
	 * entityBalanceFieldModel. A null argument leaves the field null, while an object of another
	 * type throws ClassCastException after super.setDataObject has already taken it.
	 */
	public void setDataObject(IObjectValue dataObject) {
		IObjectValue value = dataObject;
		super.setDataObject(value);
		this.entityBalanceFieldModel = (AccountConfigEntryInfo)value;
		
	}

	/**
	 * Copies values from the bound entity into the controls, using the bindings from
	 * registerBindings.
	 */
	public void loadFields()
	{
		dataBinder.loadFields();
	}

	/**
	 * Reverse of loadFields: writes control values back into the bound entity.
	 */
	public void storeFields()
	{
		dataBinder.storeFields();
	}

    /**
     * Installs the custom validator from getValidator, then registers all twelve bound properties
     * for checking under the "Save" key.
     */
    protected void registerValidator()
    {
		getValidateHelper().setCustomValidator(getValidator());
		getValidateHelper().registerBindProperty("isRefreshData", "Save");
		getValidateHelper().registerBindProperty("isSort", "Save");
		getValidateHelper().registerBindProperty("isGroup", "Save");
		getValidateHelper().registerBindProperty("isSum", "Save");
		getValidateHelper().registerBindProperty("isTotal", "Save");
		getValidateHelper().registerBindProperty("name", "Save");
		getValidateHelper().registerBindProperty("alias", "Save");
		getValidateHelper().registerBindProperty("dataType", "Save");
		getValidateHelper().registerBindProperty("baseDataAlias", "Save");
		getValidateHelper().registerBindProperty("length", "Save");
		getValidateHelper().registerBindProperty("txtVolidScope", "Save");
		getValidateHelper().registerBindProperty("formulaValue", "Save");
    }

	public void setOprtState(String oprtType){
        super.setOprtState(oprtType);
	}

    /**
     * Empty hooks called by the control listeners set up in jbInit; a subclass overrides them to
     * react to those controls.
     */
    protected void cbIsRefreshData_actionPerformed(ActionEvent e) throws Exception
    {
    }
    protected void cbxIsSort_actionPerformed(ActionEvent e) throws Exception
    {
    }
    protected void cbxEnable_actionPerformed(ActionEvent e) throws Exception
    {
    }
    protected void txtLength_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Returns a new collection on every call, holding one selector per bound property.
     */
    public SelectorItemCollection getSelectors()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        String selectorAll = System.getProperty("selector.all");
        if(StringUtils.isEmpty(selectorAll)){
            selectorAll = "true";
        }
        // Keep these twelve names in step with registerBindings and registerValidator, which use
        // the same names.
        sic.add(new SelectorItemInfo("isRefreshData"));
        sic.add(new SelectorItemInfo("isSort"));
        sic.add(new SelectorItemInfo("isGroup"));
        sic.add(new SelectorItemInfo("isSum"));
        sic.add(new SelectorItemInfo("isTotal"));
        sic.add(new SelectorItemInfo("name"));
        sic.add(new SelectorItemInfo("alias"));
        sic.add(new SelectorItemInfo("dataType"));
        sic.add(new SelectorItemInfo("baseDataAlias"));
        sic.add(new SelectorItemInfo("length"));
        sic.add(new SelectorItemInfo("txtVolidScope"));
        sic.add(new SelectorItemInfo("formulaValue"));
		return sic;
    }


        /**
         * The null initializer runs right after the superclass constructor and before the
         * constructor body calls jbInit, so the action assigned in jbInit is the value that
         * remains.
         */
        protected ActionOK actionOK = null;
    /**
     * Empty here; ActionOK.actionPerformed reaches it by its name as a string, so renaming it also
     * means changing that string.
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    }

        protected ActionExit actionExit = null;
    /**
     * Target of ActionExit, dispatched by name like actionOK_actionPerformed.
     */
    public void actionExit_actionPerformed(ActionEvent e) throws Exception
    {
    }

        protected ActionNew actionNew = null;
    /**
     * Target of ActionNew, dispatched by name.
     */
    public void actionNew_actionPerformed(ActionEvent e) throws Exception
    {
    }

        protected ActionFormula actionFormula = null;
    /**
     * Target of ActionFormula, reached from the icon button kDWorkButton1.
     */
    public void actionFormula_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * An inner class, so its constructor reads the enclosing form's resHelper; it can only be
     * built after jbInit has assigned that helper. The no-argument constructor passes a null UI
     * object.
     */
    protected class ActionOK extends ItemAction {     
    
        public ActionOK()
        {
            this(null);
        }

        public ActionOK(IUIObject uiObject)
        {     
            super(uiObject);
            String tempStr = null;
            tempStr = resHelper.getString("ActionOK.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionOK.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionOK.NAME");
            this.putValue(ItemAction.NAME, tempStr);
        }
        /**
         * On every click it stores the org PK under "ORG.PK" in the UI context, then dispatches
         * through innerActionPerformed with the action name and the handler method name as
         * strings.
         */
        public void actionPerformed(ActionEvent e)
        {
			getUIContext().put("ORG.PK",getOrgPK(this));
            innerActionPerformed("eas", AbstractAccountConfigEntryEditUI.this, "ActionOK", "actionOK_actionPerformed", e);
        }
    }
    /**
     * Same pattern as ActionOK, with its own resource keys and its dispatch going to
     * actionExit_actionPerformed.
     */
    protected class ActionExit extends ItemAction {     
    
        public ActionExit()
        {
            this(null);
        }

        public ActionExit(IUIObject uiObject)
        {     
            super(uiObject);
            String tempStr = null;
            tempStr = resHelper.getString("ActionExit.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionExit.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionExit.NAME");
            this.putValue(ItemAction.NAME, tempStr);
        }
        /**
         * Records the org PK before dispatching, as every action here does.
         */
        public void actionPerformed(ActionEvent e)
        {
			getUIContext().put("ORG.PK",getOrgPK(this));
            innerActionPerformed("eas", AbstractAccountConfigEntryEditUI.this, "ActionExit", "actionExit_actionPerformed", e);
        }
    }
    /**
     * Same pattern as ActionOK; its resource keys are prefixed "ActionNew".
     */
    protected class ActionNew extends ItemAction {     
    
        public ActionNew()
        {
            this(null);
        }

        public ActionNew(IUIObject uiObject)
        {     
            super(uiObject);
            String tempStr = null;
            tempStr = resHelper.getString("ActionNew.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionNew.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionNew.NAME");
            this.putValue(ItemAction.NAME, tempStr);
        }
        public void actionPerformed(ActionEvent e)
        {
			getUIContext().put("ORG.PK",getOrgPK(this));
            innerActionPerformed("eas", AbstractAccountConfigEntryEditUI.this, "ActionNew", "actionNew_actionPerformed", e);
        }
    }
    /**
     * Same pattern as ActionOK, dispatching to actionFormula_actionPerformed.
     */
    protected class ActionFormula extends ItemAction {     
    
        public ActionFormula()
        {
            this(null);
        }

        public ActionFormula(IUIObject uiObject)
        {     
            super(uiObject);
            String tempStr = null;
            tempStr = resHelper.getString("ActionFormula.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionFormula.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionFormula.NAME");
            this.putValue(ItemAction.NAME, tempStr);
        }
        public void actionPerformed(ActionEvent e)
        {
			getUIContext().put("ORG.PK",getOrgPK(this));
            innerActionPerformed("eas", AbstractAccountConfigEntryEditUI.this, "ActionFormula", "actionFormula_actionPerformed", e);
        }
    }

    /**
     * Builds a fresh RequestContext naming the handler class from getUIHandlerClassName; the other
     * three prepareActionXxx methods do the same.
     */
    public RequestContext prepareActionOK(IItemAction itemAction) throws Exception
    {
        RequestContext request = new RequestContext();
        if(request != null) {
            request.setClassName(getUIHandlerClassName());
        }
        
        return request;
    }

    /**
     * Always false in this class, like the matching flags for Exit, New and Formula below.
     */
    public boolean isPrepareActionOK()
    {
        return false;
    }

    public RequestContext prepareActionExit(IItemAction itemAction) throws Exception
    {
        RequestContext request = new RequestContext();
        if(request != null) {
            request.setClassName(getUIHandlerClassName());
        }
        
        return request;
    }

    public boolean isPrepareActionExit()
    {
        return false;
    }

    public RequestContext prepareActionNew(IItemAction itemAction) throws Exception
    {
        RequestContext request = new RequestContext();
        if(request != null) {
            request.setClassName(getUIHandlerClassName());
        }
        
        return request;
    }

    public boolean isPrepareActionNew()
    {
        return false;
    }

    public RequestContext prepareActionFormula(IItemAction itemAction) throws Exception
    {
        RequestContext request = new RequestContext();
        if(request != null) {
            request.setClassName(getUIHandlerClassName());
        }
        
        return request;
    }

    public boolean isPrepareActionFormula()
    {
        return false;
    }

	/**
	 * The metadata key names AccountConfigEntryEditUI in the client package, not this abstract
	 * class.
	 */
	public IMetaDataPK getMetaDataPK() {
		return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "AccountConfigEntryEditUI");
	}

}
