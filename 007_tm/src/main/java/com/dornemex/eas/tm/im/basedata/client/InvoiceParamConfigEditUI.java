/*
 * Edit screen for invoice parameter configuration records. It creates the defaults for a new
 * record, fills the form from editData, and applies status rules to the toolbar actions. Each
 * loadFields call detaches the custom listeners, lets the base class fill the controls, sets up
 * the number from the coding rule, re-initialises the controls, then reattaches the listeners, so
 * combo selections made while loading do not trigger the measure-unit handlers. The business bill
 * type combo and the measure-unit carry type combo both drive initMeasureUnitControl, and the
 * measure-unit prompt box opens a property picker whose chosen path is written to editData.
 * Toolbar actions check permissions through EditUIHelper against the control unit id read in the
 * constructor, refuse edits and removal of Active records, and after a save or cancel-cancel pick
 * VIEW or EDIT from the record status and reload the form.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigFactory;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigInfo;
import com.dornemex.eas.tm.im.basedata.MeasureUnitCarryTypeEnum;
import com.dornemex.eas.tm.im.basedata.OverLimitAmtSplitTypeEnum;
import com.dornemex.eas.tm.im.basedata.ParamConfigBizBillTypeEnum;
import com.dornemex.eas.tm.im.basedata.ParamConfigStatusEnum;
import com.dornemex.eas.tm.im.basedata.SpecsCarryTypeEnum;
import com.dornemex.eas.tm.im.basedata.util.EntitySelectorType;
import com.dornemex.eas.tm.im.basedata.util.InvoiceParamConfigUtil;
import com.dornemex.eas.tm.im.client.util.IMClientCache;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 发票参数配置编辑界面
 */
public class InvoiceParamConfigEditUI extends AbstractInvoiceParamConfigEditUI implements IPermSupport4EditUI
{
    private static final long serialVersionUID = 1L;
    private static final Logger logger = CoreUIObject.getLogger(InvoiceParamConfigEditUI.class);
    /**
     * Resource bundle name used with EASResource for message texts and for the default
     * measure-unit display labels.
     */
    private static final String INVOICEPARAMCONFIG_RESOURCE = "com.dornemex.eas.tm.im.InvoiceParamConfigResource";
    private EditUIHelper uiHelper = null;
    /**
     * Maps action names to toolbar actions for uiHelper.initBtnStatus; note that the "actionSave"
     * key holds actionSubmit, not actionSave.
     */
    private Map btnMap;
    /**
     * Control unit id read once at construction; used for every permission check and for coding
     * rule lookups in initNumber.
     */
    private String currentCUID;
    /**
     * Set to true by initNumber when there is no coding rule or the rule is modifiable, then
     * applied to txtNumber in initComponents.
     */
    protected boolean isNumberEditable = false;
    private static final int REMARK_MAX_LENGTH = 1024;
    /**
     * The listener fields keep the exact instances that were added, so removeListener can detach
     * those same objects before a reload.
     */
    private SelectorListener measureUnitSelectorListener = null;
    private DataChangeListener measureUnitChangeListener = null;
    private ItemListener comboBizBillTypeChange = null;// 业务单据事件监听
    private ItemListener cbMeasureUnitCarryTypeChange = null;// 计量单位取值方式事件监听

    public InvoiceParamConfigEditUI() throws Exception
    {
        super();
        // The helper is given this screen and does the permission checks, the save-or-exit prompt
        // and the button enabling used by the actions below.
        uiHelper = new EditUIHelper(this);
        btnMap = new HashMap();
        btnMap.put("actionRemove", actionRemove);
        btnMap.put("actionCancel", actionCancel);
        btnMap.put("actionCancelCancel", actionCancelCancel);
        btnMap.put("actionEdit", actionEdit);
        btnMap.put("actionSave", actionSubmit);
        btnMap.put("actionCopy", actionCopy);
        // Captured here rather than per action, so all later checks use the control unit that was
        // current when the screen was built.
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }

    /**
     * 使用辅助界面
     */
    public void actionHelper_actionPerformed(ActionEvent e) throws Exception
    {
        UIContext uiContext = new UIContext(this);
        // Opens InvoiceParamConfigHelperUI through the modal dialog factory in EDIT state, with
        // this screen as the context owner.
        IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(InvoiceParamConfigHelperUI.class.getName(),
                uiContext, null, OprtState.EDIT);
        uiWindow.show();
    }

    /**
     * Values a brand-new record starts with; copies go through setFieldsNull instead, which resets
     * only identity and status fields.
     */
    protected IObjectValue createNewData()
    {
        InvoiceParamConfigInfo invoiceParamConfigInfo = new InvoiceParamConfigInfo();
        invoiceParamConfigInfo.setIsReverseCal(true);// 启动冲红：默认是
        invoiceParamConfigInfo.setSpecsCarryType(SpecsCarryTypeEnum.ProductCode);// 开票申请规格型号取值：默认按商品编码
        invoiceParamConfigInfo.setMeasureUnitCarryType(MeasureUnitCarryTypeEnum.SourceBill);// 开票申请计量单位取值：默认取源单
        invoiceParamConfigInfo.setStatus(ParamConfigStatusEnum.Active);
        invoiceParamConfigInfo.setIsPreset(false);
        invoiceParamConfigInfo.setOverLimitAmtSplitType(OverLimitAmtSplitTypeEnum.PriceExcludingTax);//超限额拆分：默认是”按不含税单价“
        invoiceParamConfigInfo.setQuantitySplitPrecision(1);// 数量拆分精度：默认1
        return invoiceParamConfigInfo;
    }

    /**
     * Remote business interface for this entity; getPermInterface returns the same object so
     * permission checks and data access use one service.
     */
    protected ICoreBase getBizInterface() throws Exception
    {
        return InvoiceParamConfigFactory.getRemoteInstance();
    }

    public void onLoad() throws Exception
    {
        // Tooltips are attached after super.onLoad so the labelled containers and check box
        // already exist.
        super.onLoad();
        addCustomerToolTip();
    }

    /**
     * 增加toolTips
     */
    @SuppressWarnings("static-access")
    protected void addCustomerToolTip()
    {
        // 公司
        TMToolTipUtil.setToolTipInfo(contCompany, new TMToolTipInfo("contCompany",
                TMToolTipResourceUtil.FIELDTITLE_MAP.get("PARAMCONFIG_Company"),
                TMToolTipResourceUtil.FIELDTITLE_MAP.get("FIELDTITLE")
                        + ";" + "https://docs.example/article/264705751765894400?productLineId=8"));
        // 业务单据类型
        TMToolTipUtil.setToolTipInfo(contBizBillType, new TMToolTipInfo("contBizBillType",
                TMToolTipResourceUtil.FIELDTITLE_MAP.get("PARAMCONFIG_BizBillType"), ""));
        // 开票申请规格型号取值
        TMToolTipUtil.setToolTipInfo(contSpecsCarryType, new TMToolTipInfo("contSpecsCarryType",
                TMToolTipResourceUtil.FIELDTITLE_MAP.get("PARAMCONFIG_SpecsCarryType"), ""));
        // 启动发票冲红
        TMToolTipUtil.setToolTipInfo(chkIsReverseCal, new TMToolTipInfo("chkIsReverseCal",
                TMToolTipResourceUtil.FIELDTITLE_MAP.get("PARAMCONFIG_IsReverseCal"), ""));
        // 自动开票功能
        TMToolTipUtil.setToolTipInfo(kDLabelContainer2, new TMToolTipInfo("kDLabelContainer2",
                TMToolTipResourceUtil.FIELDTITLE_MAP.get("PARAMCONFIG_LabelContainer2"), ""));
        // 开票申请超限额拆分
        TMToolTipUtil.setToolTipInfo(kDLabelContainer1, new TMToolTipInfo("kDLabelContainer1",
                TMToolTipResourceUtil.FIELDTITLE_MAP.get("PARAMCONFIG_LabelContainer1"), ""));
        // 数量拆分精度
        TMToolTipUtil.setToolTipInfo(kDLabelContainer3, new TMToolTipInfo("kDLabelContainer3",
                TMToolTipResourceUtil.FIELDTITLE_MAP.get("PARAMCONFIG_LabelContainer3"), ""));
    }

    /**
     * Order matters: listeners come off first so the base field loading and the combo rebuild in
     * initComponents cannot fire the measure-unit handlers, and they go back on only at the end.
     */
    public void loadFields()
    {
        removeListener();
        super.loadFields();
        // Runs before initComponents because initComponents applies the isNumberEditable flag that
        // initNumber computes.
        initNumber();
        try
        {
            initComponents();
        }
        catch (EASBizException e)
        {
            // Component setup errors are reported through handUIExceptionAndAbort; initListeners
            // below runs only if that call returns.
            handUIExceptionAndAbort(e);
        }
        catch (BOSException e)
        {
            handUIExceptionAndAbort(e);
        }
        initListeners();
    }

    /**
     * 公司F7设置
     * 
     * @throws BOSException
     * @throws EASBizException
     */
    private void initCompanyF7() throws EASBizException, BOSException
    {
        // Builds the company F7 filter: companies whose cu.id is in the set of orgs authorised for
        // the view permission item, and which are business units.
        EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filterInfo = new FilterInfo();
        Set idset = new HashSet();
        OrgUnitCollection authorizedMainOrgs = IMFacadeFactory.getRemoteInstance().getAuthOrgsByType(getMainType(),
                "bd_InvoiceParamConfig_view");
        // When no authorised orgs come back, the cu.id condition is skipped and only the isBizUnit
        // condition limits the list.
        if (authorizedMainOrgs != null && authorizedMainOrgs.size() > 0)
        {
            for (int i = 0; i < authorizedMainOrgs.size(); i++)
            {
                OrgUnitInfo orgInfo = authorizedMainOrgs.get(i);
                idset.add(orgInfo.getId().toString());
            }
            // INCLUDE compares against the whole id set, e.g. two authorised orgs give one
            // condition "cu.id in {id1, id2}".
            filterInfo.getFilterItems().add(new FilterItemInfo("cu.id", idset, CompareType.INCLUDE));
        }
        // 取出业务组织为是的组织
        filterInfo.getFilterItems().add(new FilterItemInfo("isBizUnit", true, CompareType.EQUALS));
        ev.setFilter(filterInfo);
        prmtCompany.setEntityViewInfo(ev);
    }

    private void initListeners()
    {
        if (measureUnitChangeListener == null)
        {
            measureUnitSelectorListener = new SelectorListener()
            {
                public void willShow(SelectorEvent e)
                {
                    try
                    {
                        openFieldSelector(e);
                    }
                    catch (Exception ex)
                    {
                        handUIException(ex);
                    }
                }
            };
        }
        // The same instance is reused on every load; removeListener detached it at the start of
        // loadFields, so adding it here does not register it twice.
        prmtMeasureUnit.addSelectorListener(measureUnitSelectorListener);
        if (measureUnitChangeListener == null)
        {
            measureUnitChangeListener = new DataChangeListener()
            {
                public void dataChanged(DataChangeEvent eventObj)
                {
                    measureUnit_dataChanged(eventObj);
                }
            };
        }
        prmtMeasureUnit.addDataChangeListener(measureUnitChangeListener);

        // 业务单据事件监听
        comboBizBillTypeChange = new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                comboBizBillType_dataChanged(e);
            }
        };
        comboBizBillType.addItemListener(comboBizBillTypeChange);

        // 计量单位取值方式事件监听
        cbMeasureUnitCarryTypeChange = new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                cbMeasureUnitCarryType_dataChanged(e);
            }
        };
        cbMeasureUnitCarryType.addItemListener(cbMeasureUnitCarryTypeChange);
    }

    private void measureUnit_dataChanged(DataChangeEvent eventObj)
    {
        // Only clearing is handled here: when the prompt box is emptied, the stored field path is
        // cleared too; new values are written by openFieldSelector.
        if (prmtMeasureUnit.getData() == null || StringUtils.isEmpty(prmtMeasureUnit.getData().toString()))
        {
            editData.setMeasureUnitField(null);
        }
    }

    private void comboBizBillType_dataChanged(ItemEvent e)
    {
        // State change 1 is ItemEvent.SELECTED, so the deselect event of a switch is ignored and
        // the control is rebuilt once; a null event is let through.
        if (null != e && 1 != e.getStateChange())
        {
            return;
        }
        // Both combo handlers share initMeasureUnitControl, so a change of bill type or of carry
        // type recomputes the same measure-unit state.
        initMeasureUnitControl();
    }

    private void cbMeasureUnitCarryType_dataChanged(ItemEvent e)
    {
        if (null != e && 1 != e.getStateChange())
        {
            return;
        }
        initMeasureUnitControl();
    }

    /**
     * 计量单位相关控件初始化
     */
    private void initMeasureUnitControl()
    {
        // With no bill type chosen or with ProductCode carry type the measure unit is unused, so
        // both the display text and the stored field path are cleared.
        if (FilterCommonStatusEnum.NULL.equals(comboBizBillType.getSelectedItem())
                || MeasureUnitCarryTypeEnum.ProductCode.equals(cbMeasureUnitCarryType.getSelectedItem()))
        {
            prmtMeasureUnit.setData(null);
            editData.setMeasureUnitField(null);
        }
        else
        {
            ParamConfigBizBillTypeEnum bizBillType = (ParamConfigBizBillTypeEnum) comboBizBillType.getSelectedItem();
            String otherBill_MeasureUnit = EASResource.getString(INVOICEPARAMCONFIG_RESOURCE, "OtherBill_MeasureUnit");
            String makeInvoiceReq_MeasureUnit = EASResource.getString(INVOICEPARAMCONFIG_RESOURCE, "MakeInvoiceReq_MeasureUnit");
            // AROtherBill shows the other-bill default label; every other bill type shows the
            // invoice-request default label.
            prmtMeasureUnit.setData(ParamConfigBizBillTypeEnum.AROtherBill.equals(bizBillType) ? otherBill_MeasureUnit
                    : makeInvoiceReq_MeasureUnit);

            // The default field path comes from bizBillTypeMap keyed by the enum value, so every
            // selectable bill type needs an entry in that map.
            editData.setMeasureUnitField(InvoiceParamConfigUtil.bizBillTypeMap.get(bizBillType.getValue()).getDefaultMeasureUnit());
        }
        // Enabled and required flags are refreshed after the value so the prompt box state matches
        // the new combination.
        initMeasureUnitControlStatus();

    }

    /**
     * Each listener is removed only if it was created, so the first loadFields call, made before
     * initListeners has run, does nothing here.
     */
    private void removeListener()
    {
        if (measureUnitSelectorListener != null)
        {
            prmtMeasureUnit.removeSelectorListener(measureUnitSelectorListener);
        }
        if (measureUnitChangeListener != null)
        {
            prmtMeasureUnit.removeDataChangeListener(measureUnitChangeListener);
        }
        if (comboBizBillTypeChange != null)
        {
            comboBizBillType.removeItemListener(comboBizBillTypeChange);
        }
        if (cbMeasureUnitCarryTypeChange != null)
        {
            cbMeasureUnitCarryType.removeItemListener(cbMeasureUnitCarryTypeChange);
        }
    }

    /**
     * 在执行 查询F7 以前触发,打开字段选择界面
     * 
     * @throws UIException
     */
    protected void openFieldSelector(SelectorEvent e) throws UIException
    {
        // 状态为view时不可修改
        if (OprtState.VIEW.equals(this.getOprtState()))
        {
            // In VIEW state the picker is not opened and the value stays unchanged.
            return;
        }
        Map uiContext = new UIContext(this);
        uiContext.put("Owner", this);
        // The cast needs a real bill type; the prompt box is enabled only when one is selected and
        // carry type is SourceBill (see initMeasureUnitControlStatus).
        ParamConfigBizBillTypeEnum bizBillType = (ParamConfigBizBillTypeEnum) comboBizBillType.getSelectedItem();
        // The entity shown in the picker is the bill's BOS type taken from bizBillTypeMap and
        // resolved through IMClientCache.
        EntityObjectInfo entity = IMClientCache.getEntity(InvoiceParamConfigUtil.bizBillTypeMap.get(bizBillType.getValue()).getBosType());
        uiContext.put("ENTITY", entity);
        uiContext.put("headOrEntry", "entry");
        uiContext.put("selectBizType", EntitySelectorType.Property);
        uiContext.put("ISONLYSHOWMEASUREUNIT", true);
        IUIWindow uiWindow = null;
        // Context keys configure SelectEntityUI: the chosen entity, entry-level properties,
        // property selection mode and the measure-unit-only flag.
        uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(SelectEntityUI.class.getName(), (UIContext)uiContext);
        SelectEntityUI ui = (SelectEntityUI) uiWindow.getUIObject();
        // The code below reads the dialog's result, so it relies on show returning only after the
        // modal dialog closes.
        uiWindow.show();
        // 设置值
        KDBizPromptBox source = (KDBizPromptBox) e.getSource();
        // 取得原有的值
        Object obj = source.getData();
        Object[] comObjname = null;
        if (!(obj instanceof String))
        {
            // A non-String previous value is kept as an array so that its first element can be put
            // back if the dialog is cancelled.
            comObjname = (Object[]) source.getData();
        }
        if (!ui.isCanceled())
        {
            String proStr = "";
            String aliaStr = "";
            List<PropertyInfo> propertys = (List<PropertyInfo>) ui.getReturnObject();
            if (propertys == null)
            {
                // A confirmed dialog with no returned list leaves the box and editData unchanged.
                return;
            }
            // Selected properties are joined with "_": fullName values go into proStr and
            // shortened fullAlias values into aliaStr, e.g. fullAlias "Entry.Unit" shows as
            // "Unit".
            for (int i = 0; i < propertys.size(); i++)
            {
                PropertyInfo property = propertys.get(i);
                if (i == 0)
                {
                    proStr = proStr + property.get("fullName");
                    aliaStr = aliaStr + getProper(String.valueOf(property.get("fullAlias")));
                }
                else
                {
                    proStr = proStr + "_" + property.get("fullName");
                    aliaStr = aliaStr + "_" + getProper(String.valueOf(property.get("fullAlias")));
                }
            }
            // The box keeps the property list as its user object and shows the aliases, while
            // editData stores the joined fullName path.
            source.setUserObject(propertys);
            source.setData(aliaStr);
            editData.setMeasureUnitField(proStr);
        }
        else
        {
            // On cancel an earlier array value is restored by its first element; an earlier String
            // value is left as it was.
            if (!(obj instanceof String) && comObjname != null)
            {
                source.setData(comObjname[0]);
            }
        }
    }

    /**
     * 处理值
     * 
     * @param displayName
     * @return
     */
    private String getProper(String displayName)
    {
        // Returns the text after the first dot, e.g. "Entry.Unit.Name" gives "Unit.Name"; with no
        // dot indexOf gives -1 and substring(0) returns the whole string.
        String str = null;
        int first = displayName.indexOf(".");
        str = displayName.substring(first + 1, displayName.length());
        return str;
    }

    private void initComponents() throws EASBizException, BOSException
    {
        // Preset records keep their company and bill type fixed, so both controls are disabled for
        // them and enabled otherwise.
        if (editData.isIsPreset())
        {
            prmtCompany.setEnabled(false);
            comboBizBillType.setEnabled(false);
        }
        else
        {
            prmtCompany.setEnabled(true);
            comboBizBillType.setEnabled(true);
        }
        // Uses the flag initNumber set during this same loadFields call.
        txtNumber.setEditable(isNumberEditable);

        // 数据库中选中的业务单据类型
        initkdComBizBillType();

        // 工具栏按钮初始化
        initBtnStatus();

        // 公司初始化
        initCompanyF7();

        // 备注
        textAreaRemark.setMaxLength(REMARK_MAX_LENGTH);

        // 数量拆分精度取值范围
        IMClientUtils.setSpinnerMaxMin(spQuantitySplitPrecision, 1, IMConstant.QTY_PRECISION);

        // 计量单位相关控件状态设置
        initMeasureUnitControlStatus();
    }

    /**
     * 计量单位相关控件状态设置
     */
    public void initMeasureUnitControlStatus()
    {
        // Three cases: no bill type or ProductCode carry type disable the box and make it
        // optional, SourceBill enables it and makes it required; any other carry type leaves the
        // flags as they were.
        if (FilterCommonStatusEnum.NULL.equals(comboBizBillType.getSelectedItem()))
        {
            prmtMeasureUnit.setEnabled(false);
            prmtMeasureUnit.setRequired(false);
        }
        else if (MeasureUnitCarryTypeEnum.ProductCode.equals(cbMeasureUnitCarryType.getSelectedItem()))
        {
            prmtMeasureUnit.setEnabled(false);
            prmtMeasureUnit.setRequired(false);
        }
        else if (MeasureUnitCarryTypeEnum.SourceBill.equals(cbMeasureUnitCarryType.getSelectedItem()))
        {
            prmtMeasureUnit.setEnabled(true);
            prmtMeasureUnit.setRequired(true);
        }

    }

    /**
     * 功能：工具栏按钮的 取消撤销
     * 
     * @throws Exception
     */
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
    {
        /*** 权限控制 begin ***/
        ArrayList ids = new ArrayList();
        // Needs a saved record with an id; the permission check runs on that id for the current
        // control unit before anything changes.
        ids.add(editData.getId().toString());
        uiHelper.checkBaseDataPermission(currentCUID, ids);
        /*** 权限控制 end ***/
        if (!uiHelper.modifySaveOrExit(actionSubmit, btnSubmit, actionSave, btnSave, isModifySave()))
            return;
        super.actionCancelCancel_actionPerformed(e);
        // Active records reopen read-only; any other status, including null, reopens in EDIT.
        if (editData.getStatus() != null && ParamConfigStatusEnum.Active.equals(editData.getStatus()))
        {
            setOprtState("VIEW");
        }
        else
        {
            setOprtState("EDIT");
        }
        // Rebinding editData and reloading refreshes controls, number, buttons and listeners for
        // the new state.
        setDataObject(editData);
        loadFields();
    }

    /**
     * 功能：工具栏按钮的 新增
     * 
     * @throws Exception
     */
    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception
    {
        /*** 权限控制 begin ***/
        uiHelper.checkCanAddnew(currentCUID);
        /*** 权限控制 end ***/
        super.actionAddNew_actionPerformed(e);
        // Reload makes the new record get its coding-rule number, default bill type placeholder
        // and measure-unit control states.
        loadFields();
    }

    /**
     * 功能：工具栏按钮的 取消
     * 
     * @throws Exception
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        /*** 权限控制 begin ***/
        ArrayList ids = new ArrayList();
        ids.add(editData.getId().toString());
        uiHelper.checkBaseDataPermission(currentCUID, ids);
        /*** 权限控制 end ***/
        super.actionCancel_actionPerformed(e);
        // Cancel forces VIEW and refreshes only the toolbar buttons; the form fields are not
        // reloaded here.
        setOprtState("VIEW");
        initBtnStatus();
    }

    /**
     * 功能：工具栏按钮的 删除
     * 
     * @throws Exception
     */
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception
    {
        /*** 权限控制 begin ***/
        List ids = new ArrayList();
        ids.add(editData.getId().toString());
        uiHelper.checkCanRemove(currentCUID, ids);
        /*** 权限控制 end ***/
        // 启用状态不允许删除
        if (ParamConfigStatusEnum.Active.equals(editData.getStatus()))
        {
            MsgBox.showInfo(EASResource.getString(INVOICEPARAMCONFIG_RESOURCE, "CANNOTREMOVE"));
            return;
        }
        super.actionRemove_actionPerformed(e);
    }

    /**
     * 功能：工具栏按钮的 修改
     * 
     * @throws Exception
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
        /*** 权限控制 begin ***/
        uiHelper.checkCanEdit(currentCUID, editData.getId().toString());
        /*** 权限控制 end ***/
        InvoiceParamConfigInfo invoiceParamConfigInfo = InvoiceParamConfigFactory.getRemoteInstance()
                .getInvoiceParamConfigInfo(new ObjectUuidPK(editData.getId()));
        if (ParamConfigStatusEnum.Active.equals(invoiceParamConfigInfo.getStatus()))
        {
            MsgBox.showInfo(EASResource.getString(INVOICEPARAMCONFIG_RESOURCE, "CANNOTEDIT"));
            return;
        }
        super.actionEdit_actionPerformed(e);
        loadFields();
    }

    /**
     * 功能：工具栏按钮的 保存
     * 
     * @throws Exception
     */
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception
    {

        // Saving happens first; the state check afterwards uses the saved record's status as
        // stored on the server.
        super.actionSubmit_actionPerformed(e);
        // In ADDNEW state the state chosen by the base submit is kept; otherwise Active gives VIEW
        // and any other status gives EDIT.
        if (!getOprtState().equals(OprtState.ADDNEW))
        {
            InvoiceParamConfigInfo invoiceParamConfigInfo = InvoiceParamConfigFactory.getRemoteInstance()
                    .getInvoiceParamConfigInfo(new ObjectUuidPK(editData.getId()));
            if (invoiceParamConfigInfo.getStatus() != null && ParamConfigStatusEnum.Active.equals(invoiceParamConfigInfo.getStatus()))
            {
                setOprtState("VIEW");
            }
            else
            {
                setOprtState("EDIT");
            }
        }
        // Rebind and reload so the form shows what was just saved.
        setDataObject(editData);
        loadFields();
    }

    /**
     * 功能：初始化工具栏按钮状态
     */
    private void initBtnStatus()
    {
        // Only UnActive status sets isLight to true; Active or a null status gives false, and
        // uiHelper applies this flag to the mapped buttons.
        ParamConfigStatusEnum status = editData.getStatus();
        boolean isLight = false;
        if (ParamConfigStatusEnum.UnActive.equals(status))
        {
            isLight = true;
        }
        uiHelper.initBtnStatus(btnMap, isLight);
    }

    /**
     * 业务单据类型初始化下拉框
     */
    protected void initkdComBizBillType()
    {
        // The combo is rebuilt with the NULL placeholder first, then every bill type enum;
        // listeners are detached at this point, so the rebuild fires no handlers.
        comboBizBillType.removeAllItems();
        comboBizBillType.addItem(FilterCommonStatusEnum.NULL);
        comboBizBillType.addItems(ParamConfigBizBillTypeEnum.getEnumList().toArray());
        // A record without a bill type shows the placeholder, which turns the measure-unit box off
        // in initMeasureUnitControlStatus.
        if (editData.getBizBillType() != null)
        {
            comboBizBillType.setSelectedItem(editData.getBizBillType());
        }
        else
        {
            comboBizBillType.setSelectedItem(FilterCommonStatusEnum.NULL);
        }
    }

    protected void setFieldsNull(AbstractObjectValue newData)
    {
        // Resets identity fields of the copied data so it saves as a new, non-preset, Active
        // record of the current control unit, with number and company to be set again.
        InvoiceParamConfigInfo invoiceParamConfigInfo = (InvoiceParamConfigInfo) newData;
        invoiceParamConfigInfo.setNumber(null);
        invoiceParamConfigInfo.setCompany(null);
        invoiceParamConfigInfo.setStatus(ParamConfigStatusEnum.Active);
        invoiceParamConfigInfo.setIsPreset(false);
        invoiceParamConfigInfo.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
    }

    protected void beforeStoreFields(ActionEvent e) throws Exception
    {
        super.beforeStoreFields(e);
        // The placeholder is not a bill type enum, so after the base store the bizBillType
        // property is set to null explicitly.
        if (comboBizBillType.getSelectedItem() == null || comboBizBillType.getSelectedItem().equals(FilterCommonStatusEnum.NULL))
        {
            editData.put("bizBillType", null);
        }
    }

    public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException
    {
        // Organisation property used for this entity is always "CU", matching getMainBizOrgType
        // returning ControlUnit.
        return "CU";
    }

    /**
     * 权限处理
     */
    protected IObjectPK getOrgPK(ItemAction action)
    {
        // Order of lookup: the helper's org PK for actions other than add-new, then the
        // ControlUnit entry in the main org context, then the base class result.
        IObjectPK pk = null;
        try
        {
            pk = uiHelper.getOrgPK();
        }
        catch (Exception e)
        {
            // A helper failure is reported and pk stays null, so the lookup falls through to the
            // later sources.
            handUIException(e);
        }
        if (pk != null && !uiHelper.isAddNew(action))
        {
            return pk;
        }
        if (getMainOrgContext() != null && getMainOrgContext().get(getMainBizOrgType()) != null)
        {
            pk = new ObjectUuidPK(((OrgUnitInfo) getMainOrgContext().get(getMainBizOrgType())).getId().toString());
            return pk;
        }
        return super.getOrgPK(action);
    }

    private void initNumber()
    {
        // Number rules: with no coding rule the number is typed by hand; a modifiable rule also
        // allows typing; an add-view rule fills the number only when the box is blank.
        CodingRuleInfo codingRule;
        try
        {
            ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
            codingRule = iCodingRuleManager.getCodingRule(editData, currentCUID);
            if (codingRule == null)
            {
                isNumberEditable = true;
                return;
            }
            if (codingRule.isIsModifiable())
            {
                isNumberEditable = true;
            }
            // The blank check stops a reload from replacing a number that is already shown or was
            // already saved.
            if (codingRule.isIsAddView() && (txtNumber.getText().trim().isEmpty()))
            {
                txtNumber.setText(iCodingRuleManager.getNumber(editData, currentCUID));
            }
        }
        catch (Exception e)
        {
            // Coding rule errors are passed to handleException and leave isNumberEditable as it
            // was.
            handleException(e);
        }
    }

    protected OrgType getMainBizOrgType()
    {
        return OrgType.ControlUnit;
    }

    public ICoreBase getPermInterface() throws Exception
    {
        // The permission interface is the same remote business interface used for data access.
        return this.getBizInterface();
    }

    public String getPermItem(String status)
    {
        // One fixed permission item is returned whatever the status argument is.
        return "bd_InvoiceParamConfig_new";
    }

    public KDBizPromptBox getPermMainBizOrg()
    {
        return this.prmtCompany;
    }

    public IObjectValue getValueObject()
    {
        return this.editData;
    }

    public SelectorItemCollection getSelectors()
    {
        // Adds "*" plus isPreset and measureUnitName so that initComponents can read isPreset and
        // the measure-unit name is loaded with the record.
        SelectorItemCollection sic = super.getSelectors();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("isPreset"));
        sic.add(new SelectorItemInfo("measureUnitName"));
        return sic;
    }

}
