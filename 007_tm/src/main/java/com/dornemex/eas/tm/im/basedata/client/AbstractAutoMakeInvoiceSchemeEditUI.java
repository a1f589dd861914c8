/*
 * Lays out the base edit form for an automatic invoice-making scheme record and links its controls
 * to AutoMakeInvoiceSchemeInfo properties. The constructor runs jbInit, which loads the resource
 * bundle, creates the DefineConfig action and every control, and registers the data bindings, and
 * then calls initUIP. initUIContentLayout places the controls, and setDataObject keeps editData
 * pointing at the record being edited. loadFields and storeFields copy values between editData and
 * the bound controls through dataBinder. The event hooks and the action handler are empty so that
 * subclasses can override them.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceBillInfo;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeFactory;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeInfo;
import com.dornemex.eas.tm.im.basedata.AutoSchemeStatusEnum;
import com.dornemex.eas.tm.im.basedata.DestMakeInvoiceTypeEnum;
import com.dornemex.eas.tm.im.basedata.util.EntitySelectorType;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.log4j.Logger;

public abstract class AbstractAutoMakeInvoiceSchemeEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAutoMakeInvoiceSchemeEditUI.class);
    protected KDWorkButton btnDefineConfig;
    protected KDComboBox comboDateRange;
    protected KDComboBox comboDestInvoiceType;
    protected KDLabelContainer contDataSourceBill;
    protected KDLabelContainer contDateFiled;
    protected KDLabelContainer contDestCombinRule;
    protected KDLabelContainer contDestInvoiceType;
    protected KDLabelContainer contSrcCombinRule;
    protected KDPanel filterPanel;
    protected KDTextField kDDateFiled;
    protected KDBizPromptBox prmtBizDateField;
    protected KDBizPromptBox prmtDataSourceBill;
    protected KDBizPromptBox prmtDestCombinRule;
    protected KDBizPromptBox prmtSrcCombinRule;
    protected KDTextField txtDefineConfig;
    protected KDTextField txtNumber;
    /**
     * Typed reference to the same object handed to setDataObject. It is null until setDataObject
     * runs, or if it is given null.
     */
    protected com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeInfo editData = null;
    /**
     * Created in jbInit. The button and the action manager both hold this instance.
     */
    protected ActionDefineConfig actionDefineConfig = null;

    public AbstractAutoMakeInvoiceSchemeEditUI() throws Exception
    {
        super();
        // jbInit runs before initUIP so that the controls, the action and the bindings already
        // exist when initUIP runs.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper must be set first: setUITitle on the next line and the ActionDefineConfig
        // constructor both read strings from it.
        this.resHelper = new ResourceBundleHelper(AbstractAutoMakeInvoiceSchemeEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The action is built before the button so that setAction further down receives a non-null
        // action.
        this.actionDefineConfig = new ActionDefineConfig(this);
        // Registers the action under the key "actionDefineConfig" with the action manager.
        getActionManager().registerAction("actionDefineConfig", actionDefineConfig);
        this.btnDefineConfig = new KDWorkButton();
        this.btnDefineConfig.setName("btnDefineConfig");
        this.comboDateRange = new KDComboBox();
        this.comboDateRange.setName("comboDateRange");
        this.comboDestInvoiceType = new KDComboBox();
        this.comboDestInvoiceType.setName("comboDestInvoiceType");
        this.contDataSourceBill = new KDLabelContainer();
        this.contDataSourceBill.setName("contDataSourceBill");
        this.contDateFiled = new KDLabelContainer();
        this.contDateFiled.setName("contDateFiled");
        this.contDestCombinRule = new KDLabelContainer();
        this.contDestCombinRule.setName("contDestCombinRule");
        this.contDestInvoiceType = new KDLabelContainer();
        this.contDestInvoiceType.setName("contDestInvoiceType");
        this.contSrcCombinRule = new KDLabelContainer();
        this.contSrcCombinRule.setName("contSrcCombinRule");
        this.filterPanel = new KDPanel();
        this.filterPanel.setName("filterPanel");
        this.kDDateFiled = new KDTextField();
        this.kDDateFiled.setName("kDDateFiled");
        this.prmtBizDateField = new KDBizPromptBox();
        this.prmtBizDateField.setName("prmtBizDateField");
        this.prmtDataSourceBill = new KDBizPromptBox();
        this.prmtDataSourceBill.setName("prmtDataSourceBill");
        this.prmtDestCombinRule = new KDBizPromptBox();
        this.prmtDestCombinRule.setName("prmtDestCombinRule");
        this.prmtSrcCombinRule = new KDBizPromptBox();
        this.prmtSrcCombinRule.setName("prmtSrcCombinRule");
        this.txtDefineConfig = new KDTextField();
        this.txtDefineConfig.setName("txtDefineConfig");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        // The button takes its label from the action's NAME, which comes from the
        // "ActionDefineConfig.NAME" resource.
        this.btnDefineConfig.setAction(actionDefineConfig);
        // Runs last because the bindings refer to the controls created above. Run any earlier, it
        // would register null controls.
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // GridLayout with 0 rows and 3 columns adds rows as needed. The 11 components added below
        // fill four rows of 3, 3, 3 and 2, with gaps of 8 pixels across and 4 down.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // A label container is given its editor before it is added. contDateFiled gets no bound
        // editor, and comboDateRange, kDDateFiled, prmtBizDateField, txtDefineConfig and txtNumber
        // are added to the grid directly.
        contDataSourceBill.setBoundEditor(prmtDataSourceBill);
        head.add(contDataSourceBill);
        head.add(contDateFiled);
        contDestCombinRule.setBoundEditor(prmtDestCombinRule);
        head.add(contDestCombinRule);
        contDestInvoiceType.setBoundEditor(comboDestInvoiceType);
        head.add(contDestInvoiceType);
        contSrcCombinRule.setBoundEditor(prmtSrcCombinRule);
        head.add(contSrcCombinRule);
        head.add(comboDateRange);
        head.add(kDDateFiled);
        head.add(prmtBizDateField);
        head.add(txtDefineConfig);
        head.add(txtNumber);
        head.add(btnDefineConfig);
        this.add(head, java.awt.BorderLayout.NORTH);
    }

    private void registerBindings()
    {
        // Each binding names an AutoMakeInvoiceSchemeInfo property, its value type, the control,
        // and the control property that carries the value. Enums go through a combo's
        // "selectedItem", objects through a prompt box's "data", and the string through a text
        // field's "text". kDDateFiled, prmtBizDateField and txtNumber have no binding, so
        // loadFields and storeFields never touch them.
        dataBinder.registerBinding("dateRange", com.dornemex.eas.tm.im.basedata.AutoSchemeDateRangeEnum.class, this.comboDateRange, "selectedItem");
        dataBinder.registerBinding("destInvoiceType", com.dornemex.eas.tm.im.basedata.DestMakeInvoiceTypeEnum.class, this.comboDestInvoiceType, "selectedItem");
        dataBinder.registerBinding("dataSourceBill", com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceBillInfo.class, this.prmtDataSourceBill, "data");
        dataBinder.registerBinding("destCombinRule", com.dornemex.eas.tm.im.CombinRuleSettingInfo.class, this.prmtDestCombinRule, "data");
        dataBinder.registerBinding("srcCombinRule", com.dornemex.eas.tm.im.CombinRuleSettingInfo.class, this.prmtSrcCombinRule, "data");
        dataBinder.registerBinding("defineConfig", String.class, this.txtDefineConfig, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // The superclass receives the object before the cast. An object that is not an
        // AutoMakeInvoiceSchemeInfo is therefore already stored when ClassCastException is thrown,
        // and editData keeps its previous value.
        super.setDataObject(dataObject);
        this.editData = (com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeInfo) dataObject;
    }

    public void loadFields()
    {
        // Copies editData's bound properties into their controls. It reads only the six bindings
        // registered above.
        dataBinder.loadFields();
    }

    public void storeFields()
    {
        // Copies the six bound controls back into editData's properties. Call it before saving, or
        // edits made on screen are not in the record.
        dataBinder.storeFields();
    }

    public String getUIHandlerClassName()
    {
        // The handler class is named as a string, so renaming or moving that class requires
        // changing this literal.
        return "com.dornemex.eas.tm.im.basedata.app.AutoMakeInvoiceSchemeEditUIHandler";
    }

    /**
     * Empty hook for subclasses to override. This class attaches it to no listener.
     */
    protected void dataSourcebill_preChange(PreChangeEvent e)
    {
        
    }

    protected void dataSourcebill_dataChanged(DataChangeEvent e)
    {
        
    }

    /**
     * Empty hook for subclasses to override. This class attaches it to no listener.
     */
    protected void dateField_willshow(SelectorEvent e)
    {
        
    }

    /**
     * Reached only through ActionDefineConfig.actionPerformed, which catches any exception thrown
     * here. A subclass override may therefore throw freely.
     */
    public void actionDefineConfig_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Identifies this form's metadata by package and UI name.
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "AutoMakeInvoiceSchemeEditUI");
    }

    /**
     * A non-static inner class: it reads the outer form's resHelper and calls back into the outer
     * form's handler.
     */
    protected class ActionDefineConfig extends ItemAction
    {
        public ActionDefineConfig()
        {
            // Builds the action with no owning UI object.
            this(null);
        }

        public ActionDefineConfig(IUIObject uiObject)
        {
            super(uiObject);
            // Reads the label from the outer form's resHelper. This works only because jbInit sets
            // resHelper before constructing the action.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDefineConfig.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Forwards to the outer form's handler, which subclasses override. Any exception
                // goes to handUIException instead of propagating into Swing's event dispatch.
                AbstractAutoMakeInvoiceSchemeEditUI.this.actionDefineConfig_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
