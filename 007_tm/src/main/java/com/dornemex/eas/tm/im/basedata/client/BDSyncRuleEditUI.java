/*
 * Provides the edit form for a base-data sync rule, which pairs a sync mapping with per-field
 * source rules and a data filter over the mapping's source entity. loadFields detaches the
 * listeners, lets the superclass load the rule, rebuilds the number box, filter panel, head,
 * detail-table editor and button states, redraws one table row per rule segment, and then
 * reattaches the listeners. Changing the mapping clears the stored filter and regenerates the
 * segments from the destination entity's properties. Those properties are filtered by ignore,
 * default and required field lists that are read once from the sync property records and cached
 * per destination type. storeFields writes the filter panel's content back into the rule, and the
 * action overrides add permission checks and reset the operation state after each server-side
 * change.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.common.util.ControlUtilities;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.commonquery.client.CommonEntityFilterPanel;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.basedata.BDSyncMappingFactory;
import com.dornemex.eas.tm.im.basedata.BDSyncMappingInfo;
import com.dornemex.eas.tm.im.basedata.BDSyncPropertyCollection;
import com.dornemex.eas.tm.im.basedata.BDSyncPropertyFactory;
import com.dornemex.eas.tm.im.basedata.BDSyncPropertyInfo;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleFactory;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleInfo;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleSegmentCollection;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleSegmentInfo;
import com.dornemex.eas.tm.im.basedata.BaseDataStatusEnum;
import com.dornemex.eas.tm.im.client.util.IMClientCache;
import com.dornemex.eas.tm.im.common.formula.client.comp.BDSyncRuleSegDefSelector;
import com.dornemex.eas.tm.im.common.formula.client.comp.RuleSegDefSelector;
import com.dornemex.eas.tm.im.common.formula.model.RuleSegementInfo;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

/**
 * output class name
 */
public class BDSyncRuleEditUI extends AbstractBDSyncRuleEditUI implements IPermSupport4EditUI
{
	/**
	 * Receives errors from the remote lookups of sync property records and of the default mapping;
	 * those failures are logged rather than shown.
	 */
	private static final Logger logger = CoreUIObject.getLogger(BDSyncRuleEditUI.class);
	
	// 表格的列标识
	private final static String TB_DESTPROPERTY_ALIAS = "destPropertyAlias";
	/**
	 * Column keys of the detail table. Destination cells hold plain alias text, while source cells
	 * hold a RuleSegementInfo that may describe either a property or an expression.
	 */
	private final static String TB_SRCPROPERTY_ALIAS = "srcPropertyAlias";
	
	private EditUIHelper uiHelper = null;
	/**
	 * Id of the current control unit, captured in the constructor and refreshed at the end of each
	 * loadFields; coding rule lookups and permission checks use it.
	 */
	private String currentCUID = null;
	/**
	 * Stays null until a mapping is known and is replaced each time initCommonFilterPanel runs;
	 * getFilterInfo and verifyInput treat null as an empty, valid filter.
	 */
	private CommonEntityFilterPanel commonFilterPanel = null;
	/**
	 * Each listener is created once and then reused, so that removeListener can detach the same
	 * instance that initListeners attached.
	 */
	private DataChangeListener mappingChangeListener = null;
	private KDTEditAdapter entryTableChange = null;
	private ChangeListener tabChangeListener = null;
	/**
	 * Cache of sync property records keyed by destination bos type, filled on first use by
	 * getPropertyFieldMap.
	 */
	private Map<String, BDSyncPropertyInfo> propertyFieldMap = new HashMap<String, BDSyncPropertyInfo>();
    /**
     * output class constructor
     */
    public BDSyncRuleEditUI() throws Exception
    {
        super();
        
        uiHelper = new EditUIHelper(this);
        
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }

    /**
     * output onLoad method
     */
    public void onLoad() throws Exception
    {
    	// The rule segment table is parsed before the superclass load runs, so its columns exist
    	// by the time fields are loaded and columns are configured.
    	kdtRuleSegments.checkParsed();
        super.onLoad();
    }
    
    /**
     * Attaches help tooltips to the source column of the detail table and to the condition column
     * of the filter table. It assumes the filter panel has already been built.
     */
    protected void addCustomerToolTip() {
    	List<TMToolTipInfo> infoList = new ArrayList<TMToolTipInfo>();
    	infoList.add(new TMToolTipInfo(TB_SRCPROPERTY_ALIAS, TMToolTipResourceUtil.FIELDTITLE_MAP.get("BDSYNRULE_PropertyAlias"), 
                TMToolTipResourceUtil.FIELDTITLE_MAP.get("FIELDTITLE")
                + ";" + "https://support.example/article/256785309931769088?productLineId=8"));
        TMToolTipUtil.setToolTipInfo(getDetailTable(), infoList);
        
        List<TMToolTipInfo> infoList2 = new ArrayList<TMToolTipInfo>();
        infoList2.add(new TMToolTipInfo(TMToolTipResourceUtil.BDSYNRULE_condition, TMToolTipResourceUtil.FIELDTITLE_MAP.get(TMToolTipResourceUtil.BDSYNRULE_condition), ""));
        TMToolTipUtil.setToolTipInfo(commonFilterPanel.getKdtTable(), infoList2);
    }
    
    public void loadFields() {
        // Listeners come off first, so values set during the load do not trigger the
        // mapping-change confirmation or the row handlers.
        removeListener();   
        super.loadFields();
        try{
        	// Components depend on the loaded mapping and state, so they are built after
        	// super.loadFields. A failure here is reported, but the rows below are still drawn.
        	initNumber();
        	initComponents();
        	addCustomerToolTip();
        }catch(Exception e){
        	this.handleException(e);
		}
        // Rows are drawn after initComponents so that the source column already has its prompt
        // editor.
        innerLoadFields();
        initListeners();
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
        
    }
    
    /**
     * 设置编码
     * @see #loadFields()
     */
    private void initNumber() throws BOSException, EASBizException
    {
        ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
        CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(this.editData, currentCUID);
        boolean isNumberEditable = false;
        if(codingRule == null){
            isNumberEditable = true;
        }
        else{
            if(!codingRule.isIsAddView() || !txtNumber.getText().trim().isEmpty()){
            }
            else{
                txtNumber.setText(iCodingRuleManager.getNumber(this.editData, currentCUID));
            }
            if(codingRule.isIsModifiable()){
                isNumberEditable = true;
            }       
            else{
                isNumberEditable = false;
            }
        }
        txtNumber.setEnabled(isNumberEditable);
        txtNumber.setEditable(isNumberEditable);
    }
    
    /**
     * 初始化Common Filter Panel
     * @throws Exception
     */
    private void initCommonFilterPanel() throws Exception
    {
        BDSyncMappingInfo mappingInfo = null;
        if (prmtMapping.getValue() instanceof BDSyncMappingInfo)
            mappingInfo = (BDSyncMappingInfo)prmtMapping.getValue();
        
        if (mappingInfo == null)
            return;
        
        if (commonFilterPanel != null)
        {
            // 失去焦点，自动提交内部数据
            ControlUtilities.checkFocusAndCommit();
            filterPanel.remove(commonFilterPanel);
            commonFilterPanel = null;
        }
        
        int width = 550;
        int height = 340;
        int defaultRows = 10;
        
        // 初始化数据Panel
        EntityObjectInfo srcEntity = IMClientCache.getEntity(mappingInfo.getSrcBosType());
        IMetaDataPK entityPK = new MetaDataPK(srcEntity.getFullName());
        commonFilterPanel = new CommonEntityFilterPanel(
                entityPK, editData.getFilterInfo(), null, null, false, true);

        
        filterPanel.add(commonFilterPanel);
        commonFilterPanel.setBounds(0, 0, width, height);
        
        // Only EDIT and ADDNEW states allow editing. In every other state the filter table and its
        // row buttons are disabled.
        boolean canEditFilterPanel = "EDIT".equals(this.getOprtState()) || "ADDNEW".equals(this.getOprtState());
        commonFilterPanel.getKdtTable().setEditable(canEditFilterPanel);
        commonFilterPanel.getAddRowButton().setEnabled(canEditFilterPanel);
        commonFilterPanel.getDelRowButton().setEnabled(canEditFilterPanel);
        commonFilterPanel.getClearButton().setEnabled(canEditFilterPanel);
        commonFilterPanel.getInsRowButton().setEnabled(canEditFilterPanel);
        commonFilterPanel.getMoveUpRowButton().setEnabled(canEditFilterPanel);
        
        // Triggers a re-layout, because a child panel was just removed and added.
        this.validate();
    }
    
    /**
     * 创建通过对象中的Filter定义构造wuFilterInfo对象
     * @param info 对象值
     * @return wuFilterInfo对象
     */
    protected FilterInfo buildFilterInfo(BDSyncRuleInfo info)
    {
        FilterInfo filterInfo = new FilterInfo();
        if (StringUtils.isEmpty(info.getDataFilter()))
            return filterInfo;
        
        try
        {
            filterInfo = new FilterInfo(info.getDataFilter());
            filterInfo.setMaskString(info.getDataFilterMask());
        }
        catch (ParserException e)
        {
            handleException(e);
        }
        
        return filterInfo;
    }
    
    /**
     * 收集界面值到值对象
     */
    public void storeFields()
    {
        super.storeFields();
        
        // The filter is saved as its string form plus its mask. With no panel, both come from a
        // new, empty FilterInfo.
        editData.setDataFilter(getFilterInfo().toString());
        editData.setDataFilterMask(getFilterInfo().getMaskString());
    }
    
    /**
     * 获取当前数据过滤对象
     * @return Filter对象
     */
    protected FilterInfo getFilterInfo()
    {
        return commonFilterPanel == null ? new FilterInfo() : commonFilterPanel.getFilterInfo();
    }
    
    /**
     * 初始化监听器
     */
    private void initListeners()
    {
        if(mappingChangeListener == null){
            mappingChangeListener = new DataChangeListener(){
                public void dataChanged(DataChangeEvent e){
                    // A change event whose old and new values are equal is ignored, so setting the
                    // same mapping again does not rebuild the rule.
                    if(IMUtils.isEqual(e.getOldValue(), e.getNewValue()))
                        return;
                    
                    try{
                        mapping_dataChanged(e);
                    }catch (Exception ex) {
                        handleException(ex);
                    }
                }
            };
        }
        prmtMapping.addDataChangeListener(mappingChangeListener);
        
        if (entryTableChange == null){
            entryTableChange = new KDTEditAdapter(){
                public void editStopped(KDTEditEvent e){
                    // The source-row handler runs only when the cell value actually changed.
                    if(IMUtils.objectEquals(e.getOldValue(),e.getValue()))
                        return;
                    
                    try{
                        kdtEntries_editStopped(e);
                    }catch(Exception ex){
                        handUIException(ex);
                    }
                }
                public void editStarting(KDTEditEvent e) {
                    try{
                        kdtEntries_editStarting(e);
                    }catch(Exception ex){
                        handUIException(ex);
                    }
                }
            };
        }
        getDetailTable().addKDTEditListener(entryTableChange);
        
        if (tabChangeListener == null){
            tabChangeListener = new ChangeListener() {
                public void stateChanged(ChangeEvent changeEvent) {
                    tabbedPane_stateChange(changeEvent);                
                }
            };
        }
        tabbedPane.addChangeListener(tabChangeListener);
    }
    
    /**
     * 移除监听器
     */
    private void removeListener()
    {
        if (mappingChangeListener != null)
            prmtMapping.removeDataChangeListener(mappingChangeListener);
        
        if (entryTableChange != null)
            getDetailTable().removeKDTEditListener(entryTableChange);
        
        if(tabChangeListener != null)
            tabbedPane.removeChangeListener(tabChangeListener);
    }
    
    /**
     * 页签切换监听的处理逻辑
     * 
     * @param e 事件对象
     */
    private void tabbedPane_stateChange(ChangeEvent e)
    {
        KDTabbedPane tabbedPane = (KDTabbedPane)e.getSource();
        int currentSelectedIndex = tabbedPane.getSelectedIndex();
        
        // 如果切换到规则页签
        if (currentSelectedIndex == 1 && !isAllowTabChange())
        {
            MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.basedata.BDSyncRuleResource", "MSG_MAPPING_SELECT_FIRST"));
            //切回第一个页签
            tabbedPane.setSelectedIndex(0);
            prmtMapping.requestFocus();
        }
    }
    
    private boolean isAllowTabChange()
    {
        if (prmtMapping.getValue() == null)
            return false;
        return true;
    }
    
    /**
     * 表体数据变更的处理逻辑
     * @param e 事件对象
     */
    protected void kdtEntries_editStopped(KDTEditEvent e) throws Exception
    {       
        int rowIndex = e.getRowIndex();
        int colIndex = e.getColIndex();
    
        String fieldName = getDetailTable().getColumnKey(colIndex);
        IRow row = getDetailTable().getRow(rowIndex);
        
        if (TB_SRCPROPERTY_ALIAS.equalsIgnoreCase(fieldName))
        {
            RuleSegementInfo obj = (RuleSegementInfo)row.getCell(fieldName).getValue();
            // The user object was attached by updateLineData, so every drawn row carries its
            // BDSyncRuleSegmentInfo.
            BDSyncRuleSegmentInfo entry = (BDSyncRuleSegmentInfo)row.getUserObject();
                        
            if (obj != null)
            {
                entry.setSrcPropertyAlias(obj.getExpressionAlias());
                if (obj.isProperty())
                {
                    entry.setSrcPropertyName(obj.getExpression());
                    entry.setExpression(null);
                }
                else
                {
                    entry.setSrcPropertyName(null);
                    entry.setExpression(obj.getExpression());
                }
            }
            else
            {
                entry.setSrcPropertyName(null);
                entry.setSrcPropertyAlias(null);
                entry.setExpression(null);
            }   
        }
    }
    
    /**
     * 表体变更的处理逻辑
     * @param e 事件对象
     */
    protected void kdtEntries_editStarting(KDTEditEvent e) throws Exception
    {       
        int rowIndex = e.getRowIndex();
        int colIndex = e.getColIndex();
    
        String fieldName = getDetailTable().getColumnKey(colIndex);
        IRow row = getDetailTable().getRow(rowIndex);
        
        if (TB_SRCPROPERTY_ALIAS.equalsIgnoreCase(fieldName) && prmtMapping.getValue() == null)
        {
            e.setCancel(true);
            MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.basedata.BDSyncRuleResource", "MSG_MAPPING_SELECT_FIRST"));
            prmtMapping.requestFocus();
        }
    }
    
    /**
     * 对象映射关系数据变更的处理逻辑
     * @param e 事件对象
     */
    private void mapping_dataChanged(DataChangeEvent e) throws Exception
    {
        if (e.getNewValue() == null || e.getNewValue() instanceof Object[] && ((Object[])e.getNewValue()).length == 0)
        {
            prmtMapping.setDataNoNotify(e.getOldValue());
            prmtMapping.requestFocus();
        }
        else if(e.getOldValue() != null && e.getNewValue() != null)
        {
            int flag = MsgBox.showConfirm2(IMUtils.getString("com.dornemex.eas.tm.im.basedata.BDSyncRuleResource", "MSG_MAPPING_CHANGE_CONFIRM"));
            // A confirm result of 0 applies the change; any other result puts the old value back
            // without firing this listener again.
            if (flag == 0)
                mappingChanged(e);
            else
                prmtMapping.setDataNoNotify(e.getOldValue());
        }
        else
        {
            mappingChanged(e);
        }
    }
    
    /**
     * 映射关系变化的处理逻辑
     * 
     * @param e 事件对象
     */
    protected void mappingChanged(DataChangeEvent e) throws Exception
    {
        // 更新Filter面板
        editData.setDataFilter(null);
        editData.setDataFilterMask(null);
        initComponents();
        loadEntries(this.editData, e.getNewValue(), true);
        innerLoadFields();
    }
    
    /**
     * 初始化规则行
     * @param objInfo 映射对象
     * @param isDefault 是否是默认字段
     */
    private void loadEntries(BDSyncRuleInfo info, Object objInfo, boolean isDefault)
    {
        info.getRuleSegments().clear();
        
        BDSyncMappingInfo mappingInfo = null;
        if (objInfo == null || !(objInfo instanceof BDSyncMappingInfo))
            return;
        
        mappingInfo = (BDSyncMappingInfo)objInfo;
        List ignoreFieldList = getPropertyFieldList(mappingInfo, "ignoreField");
        List defaultFieldList = getPropertyFieldList(mappingInfo, "defaultField");
        
        String billBosType = mappingInfo.getDestBosType();
        EntityObjectInfo entity = IMClientCache.getEntity(billBosType);
        
        // Bill Table Definition
        PropertyCollection properties = entity.getEntityProperties();
        
        // 根据单头静态属性定义生成对应的Rule Segs Table
        PropertyInfo propertyInfo = null;
        BDSyncRuleSegmentInfo entryInfo = null;
        for (int i = 0, size = properties.size(); i < size; i++)
        {
            propertyInfo = (PropertyInfo)properties.get(i);
            // 过滤不参与同步的字段
            if ((ignoreFieldList != null && ignoreFieldList.contains(propertyInfo.getName())))
                continue;
            
            // 有默认值的字段需要默认在规则的列表上
            if (isDefault && defaultFieldList != null && !defaultFieldList.contains(propertyInfo.getName()))
                continue;
            
            entryInfo = new BDSyncRuleSegmentInfo();
            // Seq is the property's position in the entity, so gaps remain where fields are
            // skipped. For example, with properties a, b and c and b ignored, a gets seq 1 and c
            // gets seq 3.
            entryInfo.setSeq(i + 1);
            entryInfo.setDestPropertyName(propertyInfo.getName());
            entryInfo.setDestPropertyAlias(propertyInfo.getAlias());
            
            info.getRuleSegments().add(entryInfo);
        }
    }
    
    /**
     * 据映射属性描述定义获取存入字段的List。
     * 
     * @param mapping 映射信息
     * @param field 需要取数据的字段名
     * @return List对象
     */
    private List getPropertyFieldList(BDSyncMappingInfo mapping, String field)
    {
        if (mapping == null)
            return null;
        
        // 获取当前业务类型已经定义的字段属性
        BDSyncPropertyInfo propertyInfo = getPropertyFieldMap().get(mapping.getDestBosType());
        if (propertyInfo == null)
            return null;
        
        String propertyField = propertyInfo.getString(field);
        if (StringUtils.isEmpty(propertyField))
            return null;
        
        return Arrays.asList(propertyField.split(","));
    }
    
    /**
     * 初始化Mapping Property Field
     */
    private Map<String, BDSyncPropertyInfo> getPropertyFieldMap()
    {
        if (propertyFieldMap.size() == 0)
            propertyFieldMap.put("EMPTY_KEY", null);
        else 
            return propertyFieldMap;
        
        BDSyncPropertyCollection coll = null;
        try
        {
            coll = BDSyncPropertyFactory.getRemoteInstance().getBDSyncPropertyCollection();
            BDSyncPropertyInfo propertyInfo = null;
            for (int i = 0, size = coll.size(); i < size; i++)
            {
                propertyInfo = coll.get(i);
                // Records are keyed by bill bos type, so a later record with the same type
                // replaces an earlier one.
                propertyFieldMap.put(propertyInfo.getBillBosType(), propertyInfo);
            }
        }
        catch (BOSException e)
        {
            logger.error(e.getMessage(), e);
        }
                
        
        return propertyFieldMap;
    }
    
    /**
     * innerLoadFields
     */
    protected void innerLoadFields()
    {
        getDetailTable().removeRows();
        
        BDSyncRuleSegmentCollection coll = editData.getRuleSegments();
        // 加载前按Seq排序
        coll.sort("seq");
        for (int i = 0; i < coll.size(); i++)
            appendNewLine(coll.get(i));
    }
    
    /**
     * 填充新行
     */
    private void appendNewLine(BDSyncRuleSegmentInfo entryInfo)
    {
        if (entryInfo == null)
            return;
        
        IRow row = getDetailTable().addRow();
        updateLineData(entryInfo, row);
    }
    
    /**
     * 将值对象中的业务数据显示到行
     * @param entryInfo 分录表肚业务数据
     * @param row 需要显示的Row
     */
    private void updateLineData(BDSyncRuleSegmentInfo entryInfo, IRow row)
    {
        if (entryInfo == null || row == null)
            return;
        
        row.getCell(TB_DESTPROPERTY_ALIAS).setValue(entryInfo.getDestPropertyAlias());
        row.getCell(TB_SRCPROPERTY_ALIAS).setValue(RuleSegementInfo.build(entryInfo));
        row.setUserObject(entryInfo);
        
        // 获取必填字段
        List requiredFieldList = getPropertyFieldList(editData.getMapping(), "requiredField");
        if (requiredFieldList != null && requiredFieldList.contains(entryInfo.getDestPropertyName()))
            row.getStyleAttributes().setBackground(new Color(255, 255, 153));
    }
    
    /**
     * 初始化页面元素
     */
    private void initComponents() throws Exception
    {
        initCommonFilterPanel();
        initHead();
        initEntries();
        initBtnStatus();
    }
    
    /**
     * 初始化对象信息
     */
    private void initHead()
    {
        // The mapping cannot be changed once the rule is scheduled.
        if (editData == null)
            return;
        
        prmtMapping.setEnabled(!editData.isIsScheduled());
    }

    /**
     * 初始化分录中的页面元素
     */
    private void initEntries()
    {
        // The destination column is locked, so only the source column takes edits.
        getDetailTable().getColumn(TB_DESTPROPERTY_ALIAS).getStyleAttributes().setLocked(true);
        initRuleSegColumn();
    }
    
    /**
     * 初始化规则部分
     */
    private void initRuleSegColumn()
    {
        BDSyncMappingInfo mappingInfo = null;
        if (prmtMapping.getValue() instanceof BDSyncMappingInfo)
            mappingInfo = (BDSyncMappingInfo)prmtMapping.getValue();
        
        if (mappingInfo == null)
            return;
        
        getDetailTable().getColumn(TB_SRCPROPERTY_ALIAS).setEditor(
                new KDTDefaultCellEditor(buildRuleSegEditor(mappingInfo)));
    }
    
    /**
     * Returns a non-editable prompt whose selector is rebuilt each time it opens. The selector
     * gets the mapping's source and destination entities and the segment of the row being edited,
     * so the dialog works on that row.
     */
    private KDPromptBox buildRuleSegEditor(BDSyncMappingInfo mappingInfo)
    {
        final IUIObject owner = this;
        KDPromptBox f7 = new KDPromptBox();
        f7.setEditable(false);
        f7.setHistoryRecordEnabled(false);
        f7.addSelectorListener(new SelectorListener(){
            public void willShow(SelectorEvent e){
                EntityObjectInfo srcEntity = IMClientCache.getEntity(mappingInfo.getSrcBosType());
                EntityObjectInfo destEntity = IMClientCache.getEntity(mappingInfo.getDestBosType());
                
                KDPromptBox thisF7 = (KDPromptBox)e.getSource();
                
                int rowIndex = getDetailTable().getEditManager().getEditRowIndex();
                IRow row = getDetailTable().getRow(rowIndex);
                BDSyncRuleSegmentInfo entryInfo = (BDSyncRuleSegmentInfo)row.getUserObject();
                RuleSegDefSelector selector = new BDSyncRuleSegDefSelector(owner.getUIWindow(), srcEntity, destEntity, entryInfo);
                thisF7.setSelector(selector);
            }
        });
        
        return f7;
    }
    
    
    /**
     * output initWorkButton method
     */
    protected void initWorkButton()
    {
    	// Save and print actions are hidden, so changes are persisted only through submit.
    	super.initWorkButton();
        actionSave.setVisible(false);
        actionPrint.setVisible(false);
        actionPrintPreview.setVisible(false);
    }
    
    /**
     * 是否具有新增权限
     * @param e
     * @throws Exception
     * output actionAddNew_actionPerformed
     */
    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception
    {
        // The add permission is checked against the current control unit before the new rule is
        // created, and the form is then reloaded for it.
        uiHelper.checkCanAddnew(currentCUID);
        super.actionAddNew_actionPerformed(e);
        loadFields();
    }
    
    /**
     * Desc: 修改时需要验证权限
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
        uiHelper.checkCanEdit(currentCUID, editData.getId().toString());
        // A rule in USING state cannot be edited; a message is shown and the edit state is not
        // entered.
        if (BaseDataStatusEnum.USING.equals(editData.getState())){
            MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.basedata.BDSyncRuleResource", "MSG_CANNOT_EDIT"));
            return ;
        }
        super.actionEdit_actionPerformed(e);
        loadFields();
    }
    
    /**
     * Stops the action when the filter panel rejects its own content. With no panel, input is
     * accepted.
     */
    protected void verifyInput(ActionEvent e) throws Exception
    {
        if ((commonFilterPanel != null) && (!commonFilterPanel.verify()))
            SysUtil.abort();
    }
    
    /**
     * 获取数据的默认组织
     */
    protected IObjectPK getOrgPK(ItemAction action)
    {
        IObjectPK pk = null;
        try{
            pk = uiHelper.getOrgPK();
        }catch(Exception e){
            this.handUIException(e);
        }
        
        if(pk != null && !uiHelper.isAddNew(action)){
            return pk;
        }
        IObjectPK orgPK = null;
        if(getMainOrgContext() != null && getMainOrgContext().get(getMainBizOrgType()) != null){
            orgPK = new ObjectUuidPK(((OrgUnitInfo)getMainOrgContext().get(getMainBizOrgType())).getId().toString());
        }else{
            orgPK = super.getOrgPK(action);
        }
        return orgPK;
    }
    
    /**
     * Desc: 提交，提交后根据单据状态刷新界面
     */
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception
    {
    	// After submitting an existing rule, its state is read back from the server. USING
    	// switches the form to VIEW and any other state to EDIT. A rule still in ADDNEW keeps that
    	// state, and the form is reloaded in both cases.
    	super.actionSubmit_actionPerformed(e);
        //提交结束以后根据id再次查询单据状态，不应根据界面上控件的状态来判断
        if (!this.getOprtState().equals(OprtState.ADDNEW)){
            BDSyncRuleInfo info = (BDSyncRuleInfo)getValue(new ObjectUuidPK(editData.getId()));
            if (BaseDataStatusEnum.USING.equals(info.getState())){
                this.setOprtState("VIEW");
            }
            else{
                this.setOprtState("EDIT");
            }
        }
        this.setDataObject(editData);
        this.loadFields();
    }
    
    /**
     * Desc:取消作废
     */
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
    {
    	// Runs the permission check and lets the helper save or abandon pending changes; a false
    	// result stops the action. After the restore, FORBIDDEN reopens the form in EDIT, and
    	// every other state in VIEW.
    	ArrayList ids = new ArrayList();
		ids.add(editData.getId().toString());
		uiHelper.checkBaseDataPermission(currentCUID, ids);		
		if(!uiHelper.modifySaveOrExit(actionSubmit, btnSubmit, actionSave, btnSave,isModifySave())){
			return;
		}
        super.actionCancelCancel_actionPerformed(e);
        if (BaseDataStatusEnum.FORBIDDEN.equals(editData.getState())){
            this.setOprtState("EDIT");
        }
        else {
            this.setOprtState("VIEW"); 
        }
        this.setDataObject(editData);
        loadFields();
    }
    
    /**
     * Desc: 作废
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    	// After the permission check and the cancellation, the form is put in VIEW state and
    	// reloaded.
    	ArrayList ids = new ArrayList();
		ids.add(editData.getId().toString());
		uiHelper.checkBaseDataPermission(currentCUID, ids);	    	
        super.actionCancel_actionPerformed(e);
        this.setOprtState("VIEW");
        this.loadFields();
    }
    
    /**
     * 根据单据状态初始化功能按钮
     */
    private void initBtnStatus()
    {
        // Buttons are enabled or dimmed as a group by state. isLight is false only for USING. The
        // "actionSave" key is bound to the submit action, because save is hidden.
        if (editData == null)
            return;
        
        Map btnMap = new HashMap();
        btnMap.put("actionRemove",actionRemove);
        btnMap.put("actionCancel",actionCancel);
        btnMap.put("actionCancelCancel",actionCancelCancel);
        btnMap.put("actionEdit",actionEdit);
        btnMap.put("actionSave",actionSubmit);
        btnMap.put("actionCopy",actionCopy);
        boolean isLight = !BaseDataStatusEnum.USING.equals(editData.getState());
        uiHelper.initBtnStatus(btnMap, isLight);
    }
    
    /**
     * 获取主业务组织
     * @return 组织类型
     */
    protected OrgType getMainBizOrgType() {
        // The control unit is the main business organization; getOrgPK uses this type to read the
        // organization context.
        return OrgType.ControlUnit;
    }

    protected void setFieldsNull(AbstractObjectValue newData)
    {
        BDSyncRuleInfo head = (BDSyncRuleInfo)newData;
      //编码相关属性处理
        
        head.setNumber(null);
        head.setState(BaseDataStatusEnum.USING);
        head.setIsScheduled(false);
        head.setCU(SysContext.getSysContext().getCurrentCtrlUnit());//当前管理单元
        head.setCreator(null);
        head.setCreateTime(null);
        head.setLastUpdateUser(null);
        head.setLastUpdateTime(null);
       

        /**编码*/
        String cuID = head.getCU().getId().toString();
        try{
            ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
            CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(this.editData, cuID);
            String number =null;
            if(codingRule != null && codingRule.isIsAddView()){
                number= iCodingRuleManager.getNumber(this.editData, cuID);
            }
            editData.setNumber(number);
        }catch(Exception ex){
            handleException(ex);
        }
    }
    
    /**
     * Desc: 删除
     */
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception
    {
    	List ids = new ArrayList();
		ids.add(editData.getId().toString());
    	uiHelper.checkCanRemove(currentCUID, ids);
        super.actionRemove_actionPerformed(e);
    }
    
    
    /**
     * output createNewData method
     */
    protected IObjectValue createNewData()
    {
        // A new rule starts in USING state for the current control unit. It takes the default
        // mapping and gets default-field segments generated from it.
        BDSyncRuleInfo head = new BDSyncRuleInfo();
        head.setState(BaseDataStatusEnum.USING);
        head.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
        head.setIsScheduled(false);
        BDSyncMappingInfo mappingInfo = getDefaultMappingInfo();
        head.setMapping(mappingInfo);
        loadEntries(head, mappingInfo, true);
        
        return head;
    }
    
    /**
     * 获取默认构建对象
     * @return mapping
     */
    private BDSyncMappingInfo getDefaultMappingInfo()
    {
        // Fetches the default mapping by a fixed id. Any failure is logged and null is returned,
        // which leaves the new rule with no mapping and no segments.
        BDSyncMappingInfo mapping = null;
        
        try
        {
            // 按固定ID获取默认映射
            mapping = BDSyncMappingFactory.getRemoteInstance()
                        .getBDSyncMappingInfo(new ObjectUuidPK("2dSOwViQWBPgU5cHEawc6amDM2s="));
        }
        catch (Exception e)
        {
            logger.error(e.getMessage(), e);
        }
        
        return mapping;
    }
    
    protected IObjectValue createNewDetailData(KDTable table)
    {
        // New detail rows get an empty segment. Segments generated from the mapping are created in
        // loadEntries instead.
        return new BDSyncRuleSegmentInfo();
    }

    /**
     * 获得编辑表格
     * @return
     */
    protected KDTable getDetailTable()
    {
        return kdtRuleSegments;
    }
    
    /**
     * output getBizInterface method
     */
    protected ICoreBase getBizInterface() throws Exception
    {
        return BDSyncRuleFactory.getRemoteInstance();
    }

    public SelectorItemCollection getSelectors()
    {
    	// Loads every head property and every property of the rule segments, which the table and
    	// filter code read.
    	SelectorItemCollection sic = super.getSelectors();
    	sic.add(new SelectorItemInfo("*"));
    	sic.add(new SelectorItemInfo("ruleSegments.*"));
        return sic;
    }
    
    //---------------------------------------------------------------------------------------------
	public String getPermItem(String status) {
		// Supplies the permission support interface: there is no permission item or organization
		// prompt, and the value object is the rule being edited.
		return null;
	}
	
	public KDBizPromptBox getPermMainBizOrg() {
		return null;
	}
	
	public IObjectValue getValueObject() {
		return editData;
	}
	
	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		// Organization permissions use the rule's CU property, the same one that createNewData and
		// setFieldsNull set.
		return "CU";
	}
	
	public ICoreBase getPermInterface() throws Exception {
		// Permission checks go through the same remote rule interface that loads and saves the
		// rule.
		return getBizInterface();
	}
	//---------------------------------------------------------------------------------------------

}
