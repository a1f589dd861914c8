/*
 * Edits a risk-screening scheme: a DataFetchInfo with fetch type RiskScreening, made of header
 * fields (number, name, table name, description) and an entry table of column definitions. New
 * schemes start with a table-name prefix and twelve preset columns, and objects passed through
 * setFieldsNull get fresh entry IDs. loadFields reapplies field handling, the data status and the
 * lit state of the buttons in btnMap from the scheme state. Edit, remove, cancel and restore first
 * check permission against the control unit captured in onLoad. Submit validates required fields,
 * the description length and the presence of a dimension row, then checks for a duplicate number
 * before saving and reloading.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.BizDataTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataModelStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.FetchTypeEnum;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 *  @ClassName RiskScreeningSchemeEditUI   
 *  @Description 风险筛查方案编辑界面
 */
public class RiskScreeningSchemeEditUI extends AbstractRiskScreeningSchemeEditUI implements IPermSupport4EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(RiskScreeningSchemeEditUI.class);
    
    /**
     * Resource bundle name used for every validation message in checkRequiredFields.
     */
    private static final String TDRESOURCE = "com.dornemex.eas.tm.td.cloud.TDCloudResource";
    
    private EditUIHelper uiHelper = new EditUIHelper(this);//界面辅助功能类
    
    /**
     * Action objects keyed by name, so uiHelper.initBtnStatus can set them all at once; the submit
     * action is stored under the key actionSave.
     */
    private Map btnMap = new HashMap(); //按钮map
    
    /**
     * The control unit ID read in onLoad; the edit, remove, cancel and restore checks pass it to
     * uiHelper, so those actions rely on onLoad having run.
     */
    private String currentCUID;    //存储当前组织ID
    
    public RiskScreeningSchemeEditUI() throws Exception
    {
        super();
        
        //将各按钮放置到Map中，用于控制其显示和禁用
        btnMap.put("actionRemove", actionRemove);          //删除按钮
        btnMap.put("actionCancel", actionCancel);          //作废按钮
        btnMap.put("actionCancelCancel", actionCancelCancel);  //还原按钮
        btnMap.put("actionEdit", actionEdit);              //编辑按钮
        btnMap.put("actionSave", actionSubmit);            //提交按钮
        btnMap.put("actionCopy", actionCopy);              //复制按钮
    }
    
    @Override
    public void loadFields()
    {
        super.loadFields();
        //加载数据后对各字段的特殊处理方法，依据实体类不同，写法会有所差异
        innerLoadFields();
        initDataStatus();    //初始化界面数据状态
        reInitBtnStatus();   //重新设置按钮状态：可编辑、可提交、可删除 
    }
    
    @Override
    public void onLoad() throws Exception
    {
        kdtEntry.checkParsed();
        super.onLoad();
        // Read after super.onLoad, once per window, and reused by every later permission check.
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }
    
    /**
     * 
     *  @Description 根据数据状态重新设置按钮状态
     */
    private void reInitBtnStatus()
    {
        DataModelStateEnum state = editData.getState();
        // isLight becomes true only for DISABLE or SAVE; ENABLE, any other state, or a null state
        // (equals on the constant returns false) leaves it false.
        boolean isLight = false;
        //禁用或保存状态
        if(DataModelStateEnum.DISABLE.equals(state) || DataModelStateEnum.SAVE.equals(state)) {
            isLight = true;
        }
        uiHelper.initBtnStatus(btnMap, isLight);
    }
    
    @Override
    protected IObjectValue createNewData()
    {
        DataFetchInfo dataFetchInfo = (DataFetchInfo)super.createNewData();
        //临时表表名
        dataFetchInfo.setTblName("T_TD_DYNAMIC_RISK_");
        //为了默认添加ID字段，这里先创建分录，主键ID字段会在UI层中隐藏
        dataFetchInfo.getEntry().addObjectCollection(createScheduledNewDetailData());
        
        // The returned object already carries twelve entries, seq 1 to 12, before the user adds
        // any column.
        return dataFetchInfo;
    }
    
    @Override
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
        //编辑前校验是否有权限操作
        uiHelper.checkCanEdit(currentCUID, editData.getId().toString());
        // Permission is checked before the base edit runs, and the buttons are re-evaluated
        // afterwards because entering edit mode changes which actions apply.
        super.actionEdit_actionPerformed(e);
        reInitBtnStatus();
    }
    
    @Override
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception
    {
        List ids = new ArrayList();
        // Only the current scheme's ID is checked; it is wrapped in a list because checkCanRemove
        // takes a list.
        ids.add(editData.getId().toString());
        //校验是否有删除的权限
        uiHelper.checkCanRemove(currentCUID, ids);
        super.actionRemove_actionPerformed(e);
    }
    
    @Override
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception
    {
        //(1) 检查是否有必填字段
        checkRequiredFields();
        //(2) 取UI上的数据加载到数据对象中
        storeFields();
        //(3) 校验方案编码是否重复
        DataFetchFactory.getRemoteInstance().checkNumberDup(editData);
        
        // storeFields ran before checkNumberDup, so the duplicate check sees the number currently
        // typed rather than the last saved one.
        super.actionSubmit_actionPerformed(e);
        //获取初始化界面操作状态，根据状态控制界面
        if (editData.getState() != null && DataModelStateEnum.ENABLE.equals(editData.getState())) 
        {
            // An enabled scheme is shown read-only after submit; any other state, or a null state,
            // stays editable.
            setOprtState("VIEW");
        }
        else
        {
            setOprtState("EDIT");
        }
        //执行完成后刷新界面
        setDataObject(editData);
        // setDataObject followed by loadFields re-runs innerLoadFields, initDataStatus and
        // reInitBtnStatus, so the form and the buttons match the saved state.
        loadFields();
    }
    
    @Override
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        //作废前校验
        ArrayList ids = new ArrayList();
        ids.add(editData.getId().toString());
        //1、校验是否有权限使用
        uiHelper.checkBaseDataPermission(currentCUID, ids);
        // Cancel checks only base-data permission, with no unsaved-change prompt, and then
        // refreshes the buttons for the new state.
        super.actionCancel_actionPerformed(e);
        reInitBtnStatus();
    }
    
    @Override
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
    {
        //还原前校验
        ArrayList ids = new ArrayList();
        ids.add(editData.getId().toString());
        //1、校验是否有权限使用
        uiHelper.checkBaseDataPermission(currentCUID, ids);
        //2、有权限，校验单据是否已被修改过
        if (!uiHelper.modifySaveOrExit(actionSubmit, btnSubmit, actionSave, btnSave, isModifySave())) {
            // When modifySaveOrExit returns false, the scheme is not restored and the form is left
            // as it was.
            return;
        }
        super.actionCancelCancel_actionPerformed(e);
        //获取初始化界面操作状态，根据状态控制界面
        if (editData.getState() != null && DataModelStateEnum.ENABLE.equals(editData.getState())) 
        {
            // Both branches set VIEW, so after a restore the form is read-only whatever the
            // resulting state.
            setOprtState("VIEW");
        }
        else
        {
            setOprtState("VIEW");
        }
        //执行完成后刷新界面
        setDataObject(editData);
        loadFields();
    }
    
    @Override
    protected void checkRequiredFields() {
        StringBuffer sb = new StringBuffer();
        // Each empty required field appends its resource label, so all missing fields are reported
        // together in one warning ending with the NOTNULL text.
        if(txtNumber.getText().isEmpty()) {
            sb.append(EASResource.getString(TDRESOURCE,"NUMBER"));
        }
        
        if(txtName.getText().isEmpty()) {
            sb.append(EASResource.getString(TDRESOURCE,"NAME"));
        }
        
        if(txtTblName.getText().isEmpty()) {
            sb.append(EASResource.getString(TDRESOURCE,"TBLNAME"));
        }
        
        if(sb.length() > 0) {
            sb.append(EASResource.getString(TDRESOURCE,"NOTNULL"));
            MsgBox.showWarning(sb.substring(1));//首字符去掉
            SysUtil.abort();
        }
        
        try {
            // Length is measured in UTF-8 bytes, not characters: 400 Chinese characters at 3 bytes
            // each make 1200 bytes and are rejected, while 1024 ASCII characters pass.
            if(txtDescription.getText().getBytes("utf8").length > 1024) {
                sb.append(EASResource.getString(TDRESOURCE,"DESCRIPTION"));
            }
        } catch (Exception e) {
            // An encoding failure is only logged, and in that case the description length goes
            // unchecked.
            logger.error(e);
        }
        
        if(sb.length() > 0) {
            sb.append(EASResource.getString(TDRESOURCE,"OVER_LENGTH"));
            MsgBox.showWarning(sb.substring(1));//首字符去掉
            SysUtil.abort();
        }
        
        //必须包含维度字段
        BizDataTypeEnum bizDataTypeEnum = null;
        boolean hasDim = false;
        // Every row is scanned, and any row whose bizDataType is Dim satisfies the rule. The
        // preset columns use only PrimaryKey, Organization, Year, Month and AssistInfo, so a new
        // scheme fails this check until a dimension column is added; an empty table fails too.
        for (int i = 0; i < kdtEntry.getRowCount(); i++) {
            bizDataTypeEnum = (BizDataTypeEnum)kdtEntry.getRow(i).getCell("bizDataType").getValue();
            if(BizDataTypeEnum.Dim.equals(bizDataTypeEnum)) {
                hasDim = true;
            }
        }
        
        if(!hasDim) {
            MsgBox.showWarning(EASResource.getString(TDRESOURCE,"HASNOTDIM"));
            SysUtil.abort();
            return;
        }
    }
    
    /**
     * 
     *  @Description 创建预存字段
     *  @return
     */
    protected DataFetchEntryCollection createScheduledNewDetailData()
    {
        // Builds the twelve preset columns in seq order 1 to 12, each flagged isScheduled and
        // given a fresh ID from its own BOS type. Only FID is non-nullable, and FID, FCompany,
        // FYear, FMonth, FHandlerID and FRelatedID are hidden.
        DataFetchEntryCollection coll = new DataFetchEntryCollection();
        
        DataFetchEntryInfo info = null;
        info = new DataFetchEntryInfo();
        info.setId(BOSUuid.create(info.getBOSType()));
        info.setSeq(1);
        info.setName("FID");
        info.setAlias("ID");
        info.setDataType(DataTypeEnum.String);
        info.setBizDataType(BizDataTypeEnum.PrimaryKey);
        info.setIsNullable(false);
        info.setIsVisible(false);
        // Only FID (44), FContent (500) and FPrompt (500) are given an explicit length.
        info.setLength(44);
        info.setIsScheduled(true);
        coll.addObject(info);
        
        info = new DataFetchEntryInfo();
        info.setId(BOSUuid.create(info.getBOSType()));
        info.setSeq(2);
        info.setName("FCompany");
        info.setAlias("公司ID");
        info.setDataType(DataTypeEnum.BOSUuid);
        info.setBizDataType(BizDataTypeEnum.Organization);
        info.setBaseDataBOSType("16FD9F90");
        info.setBaseDataAlias("公司");
        info.setIsNullable(true);
        info.setIsVisible(false);
        info.setIsScheduled(true);
        coll.addObject(info);
        
        info = new DataFetchEntryInfo();
        info.setId(BOSUuid.create(info.getBOSType()));
        info.setSeq(3);
        info.setName("FYear");
        info.setAlias("年");
        info.setDataType(DataTypeEnum.Integer);
        info.setBizDataType(BizDataTypeEnum.Year);
        info.setIsNullable(true);
        info.setIsVisible(false);
        info.setIsScheduled(true);
        coll.addObject(info);
        
        info = new DataFetchEntryInfo();
        info.setId(BOSUuid.create(info.getBOSType()));
        info.setSeq(4);
        info.setName("FMonth");
        info.setAlias("月");
        info.setDataType(DataTypeEnum.Integer);
        info.setBizDataType(BizDataTypeEnum.Month);
        info.setIsNullable(true);
        info.setIsVisible(false);
        info.setIsScheduled(true);
        coll.addObject(info);
        
        info = new DataFetchEntryInfo();
        info.setId(BOSUuid.create(info.getBOSType()));
        info.setSeq(5);
        // FRiskLevel and FState name RiskLevelEnum and CheckResultStateEnum by full class name,
        // the same enums whose values the audit window sends.
        info.setName("FRiskLevel");
        info.setAlias("风险等级");
        info.setDataType(DataTypeEnum.Enum);
        info.setBizDataType(BizDataTypeEnum.AssistInfo);
        info.setBaseDataBOSType("com.dornemex.eas.tm.td.cloud.datamodel.RiskLevelEnum");
        info.setBaseDataAlias("风险等级");
        info.setIsNullable(true);
        info.setIsVisible(true);
        info.setIsScheduled(true);
        coll.addObject(info);
        
        info = new DataFetchEntryInfo();
        info.setId(BOSUuid.create(info.getBOSType()));
        info.setSeq(6);
        info.setName("FContent");
        info.setAlias("提示内容");
        info.setDataType(DataTypeEnum.String);
        info.setBizDataType(BizDataTypeEnum.AssistInfo);
        info.setIsNullable(true);
        info.setIsVisible(true);
        info.setIsScheduled(true);
        info.setLength(500);
        coll.addObject(info);
        
        info = new DataFetchEntryInfo();
        info.setId(BOSUuid.create(info.getBOSType()));
        info.setSeq(7);
        info.setName("FState");
        info.setAlias("处理状态");
        info.setDataType(DataTypeEnum.Enum);
        info.setBizDataType(BizDataTypeEnum.AssistInfo);
        info.setBaseDataBOSType("com.dornemex.eas.tm.td.cloud.datamodel.CheckResultStateEnum");
        info.setBaseDataAlias("处理状态");
        info.setIsNullable(true);
        info.setIsVisible(true);
        info.setIsScheduled(true);
        coll.addObject(info);
        
        info = new DataFetchEntryInfo();
        info.setId(BOSUuid.create(info.getBOSType()));
        info.setSeq(8);
        info.setName("FHandlerID");
        info.setAlias("处理人ID");
        info.setDataType(DataTypeEnum.BOSUuid);
        info.setBaseDataBOSType("13B7DE7F");
        info.setBaseDataAlias("用户");
        info.setBizDataType(BizDataTypeEnum.AssistInfo);
        info.setIsNullable(true);
        info.setIsVisible(false);
        info.setIsScheduled(true);
        coll.addObject(info);
        
        info = new DataFetchEntryInfo();
        info.setId(BOSUuid.create(info.getBOSType()));
        info.setSeq(9);
        info.setName("FHandlerName");
        info.setAlias("处理人");
        info.setDataType(DataTypeEnum.String);
        info.setBizDataType(BizDataTypeEnum.AssistInfo);
        info.setIsNullable(true);
        info.setIsVisible(true);
        info.setIsScheduled(true);
        coll.addObject(info);
        
        info = new DataFetchEntryInfo();
        info.setId(BOSUuid.create(info.getBOSType()));
        info.setSeq(10);
        info.setName("FPrompt");
        info.setAlias("处理意见");
        info.setDataType(DataTypeEnum.String);
        info.setBizDataType(BizDataTypeEnum.AssistInfo);
        info.setIsNullable(true);
        info.setIsVisible(true);
        info.setIsScheduled(true);
        info.setLength(500);
        coll.addObject(info);
        
        info = new DataFetchEntryInfo();
        info.setId(BOSUuid.create(info.getBOSType()));
        info.setSeq(11);
        info.setName("FHandlerTime");
        info.setAlias("处理时间");
        info.setDataType(DataTypeEnum.Timestamp);
        info.setBizDataType(BizDataTypeEnum.AssistInfo);
        info.setIsNullable(true);
        info.setIsVisible(true);
        info.setIsScheduled(true);
        coll.addObject(info);
        
        info = new DataFetchEntryInfo();
        info.setId(BOSUuid.create(info.getBOSType()));
        info.setSeq(12);
        info.setName("FRelatedID");
        info.setAlias("关联ID");
        info.setDataType(DataTypeEnum.String);
        info.setBizDataType(BizDataTypeEnum.AssistInfo);
        info.setIsNullable(true);
        info.setIsVisible(false);
        info.setIsScheduled(true);
        coll.addObject(info);
        
        return coll;
    }
    
    /**
     * 为新数据的各分录重新生成ID
     */
    @Override
    protected void setFieldsNull(AbstractObjectValue newData)
    {
        // super runs first; then every entry gets a new ID, so the new object's entries do not
        // reuse earlier IDs.
        super.setFieldsNull(newData);
        DataFetchInfo info = (DataFetchInfo)newData;
        DataFetchEntryInfo entryInfo = null;
        
        for(int i = 0; i < info.getEntry().size(); i++) {
            entryInfo = info.getEntry().get(i);
            entryInfo.setId(BOSUuid.create("C9435925"));//重新设置ID
        }
    }
    
    /**
     * Same fetch type as the one the list UI returns.
     */
    protected FetchTypeEnum getFetchType() {
        return FetchTypeEnum.RiskScreening;
    }
    
    
    public SelectorItemCollection getSelectors()
    {
        // Adds the entry column attributes and the header fields to the base selectors, so loading
        // fetches everything that loadFields and the entry grid read.
        SelectorItemCollection sic = super.getSelectors();        
        sic.add(new SelectorItemInfo("entry.name"));
        sic.add(new SelectorItemInfo("entry.alias"));
        sic.add(new SelectorItemInfo("entry.dataType"));
        sic.add(new SelectorItemInfo("entry.bizDataType"));
        sic.add(new SelectorItemInfo("entry.length"));
        sic.add(new SelectorItemInfo("entry.isNullable"));
        sic.add(new SelectorItemInfo("entry.defaultValue"));
        sic.add(new SelectorItemInfo("entry.baseDataBOSType"));
        sic.add(new SelectorItemInfo("entry.baseDataAlias"));
        sic.add(new SelectorItemInfo("entry.calExpression"));
        sic.add(new SelectorItemInfo("entry.calExpressionAlias"));
        sic.add(new SelectorItemInfo("entry.isVisible"));
        sic.add(new SelectorItemInfo("entry.isScheduled"));
        sic.add(new SelectorItemInfo("entry.width"));
        sic.add(new SelectorItemInfo("name"));
        sic.add(new SelectorItemInfo("number"));
        sic.add(new SelectorItemInfo("tblName"));
        sic.add(new SelectorItemInfo("state"));
        sic.add(new SelectorItemInfo("description"));
        sic.add(new SelectorItemInfo("fetchType"));
          
        return sic;
    }

    /**
    * @description 控制的org
    * @throws BOSException
    * @throws EASBizException
    */
    public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
        // Returns CU whatever orgType is passed.
        return "CU";
    }
    
    /**
    * @throws Exception 
    * @description 获取权限interface
    */
    public ICoreBase getPermInterface() throws Exception {
        // Permission checks use the same business interface as data access.
        return getBizInterface();
    }
    
    @Override
    public IObjectValue getValueObject()
    {
        // Exposes the object being edited for permission support; the two methods below return
        // null.
        return this.editData;
    }
    
    @Override
    public String getPermItem(String status)
    {
        return null;
    }
    
    @Override
    public KDBizPromptBox getPermMainBizOrg()
    {
        return null;
    }

}
