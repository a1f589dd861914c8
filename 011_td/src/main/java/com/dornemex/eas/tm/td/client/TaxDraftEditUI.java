/*
 * Drives the edit form for tax draft records, with subclasses supplying the record type, tax type,
 * account type, permission items, owner menu and the report UI to open. Loading runs in three
 * steps: beforeLoad reads the copy source and company from the UI context, the framework loads,
 * then afterLoad sets control states, F7 filters and defaults. Listeners are detached while fields
 * load and attached again afterwards, so filling values does not fire the change handlers. Save
 * and submit share one path: validate, build one record per selected company (clones in copy
 * mode), save or submit each one remotely, count the failures, then open the report view when
 * exactly one company was chosen.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.fi.rpt.RptSrcTypeEnum;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.DraftRecordTypeEnum;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.ITaxDraftRecord;
import com.dornemex.eas.tm.td.OwnerMenuEnum;
import com.dornemex.eas.tm.td.PeriodTypeEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.ReportSrcSystem;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationCollection;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.check.ReportCheck;
import com.dornemex.eas.tm.td.cloud.datamodel.utils.CheckUtils;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.eas.tm.td.common.TaxMsgBox;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateFactory;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

/**
 * Handles the draft-type combo through itemStateChanged and the company F7 through dataChanged.
 * Period, related-account and template changes go to anonymous listeners kept in fields.
 */
public abstract class TaxDraftEditUI extends AbstractTaxDraftEditUI implements ItemListener, DataChangeListener {
	private static final Logger logger = CoreUIObject.getLogger(TaxDraftEditUI.class);
	
	/**
	 * Set from the UI context key "recordInfo" in beforeLoad, or to editData after actionCopy. A
	 * non-null value puts the form in copy mode: multi-select companies, one number per company,
	 * and cloned records on save.
	 */
	protected TaxDraftRecordInfo copyRecordInfo;//复制数据
	/**
	 * Company loaded in beforeLoad together with accountPeriodType. It is the default company of a
	 * new record and narrows the org, related-draft, account and period filters. actionCopy clears
	 * it so those filters fall back to the copy or permission branches.
	 */
	private CompanyOrgUnitInfo cou;
	/**
	 * Written by initNumber: the coding rule of the only selected company, or null when none or
	 * several are selected.
	 */
	private CodingRuleInfo codingRule = null;
	
	/**
	 * The three listener fields are created once in addListener and reused, so each loadFields
	 * adds the same instance and removeListener can detach the template one by reference.
	 */
	private DataChangeListener periodDataChangeListener = null;
	private DataChangeListener relateAccountDataChangeListener = null;
	private DataChangeListener templetReportDataChangeListener = null;
	
    /**
     * output class constructor
     */
    public TaxDraftEditUI() throws Exception
    {
        super();
    }
    
    /**
     * beforeLoad runs before the framework load so cou and copyRecordInfo are already set when
     * super.onLoad and afterLoad run.
     */
    public void onLoad() throws Exception {
    	beforeLoad();
    	super.onLoad();
    	afterLoad();
    }    
    
    @Override
    public void loadFields() {
    	// Listeners come off before super.loadFields so the values pushed into the combo and F7s
    	// do not call itemStateChanged, dataChanged or templetReportChange. They are attached
    	// again right after.
    	removeListener();
    	super.loadFields();
    	addListener();
    }
    
    /**
     * 功能描述：移除监听
     * 参数：
     */
    protected void removeListener(){
    	selectDraftRecordType.removeItemListener(this);
    	prmtCompanyOrgUnit.removeDataChangeListener(this);
    	prmtTempletReport.removeDataChangeListener(templetReportDataChangeListener);
    }
    
    /**
     * 功能描述：beforeLoad
     * 参数：
     */
    protected void beforeLoad(){
    	//取待复制数据
    	if( getUIContext().get("recordInfo")!=null){
    		// Copy source handed over by the caller. It stays null when the key is absent.
    		copyRecordInfo = (TaxDraftRecordInfo)getUIContext().get("recordInfo");
    	}
    	
    	// The company id is read from "companyOrgUnit" first and from "companyUnit" only when the
    	// first key is missing. It is then loaded remotely.
    	String companyOrgUnit = null;
    	//获取当前组织,在新增的时候需要组织
    	if(getUIContext().get("companyOrgUnit")!=null){
    		companyOrgUnit = (String)getUIContext().get("companyOrgUnit");
    	}else if(getUIContext().get("companyUnit")!=null){
    		companyOrgUnit = (String)getUIContext().get("companyUnit");
    	}
    	if( companyOrgUnit!=null ){
	    	try {
	    		SelectorItemCollection sic = new SelectorItemCollection();
	    		// "*" plus "accountPeriodType.*" is needed because setPrmtPeriodFilter later reads
	    		// cou.getAccountPeriodType().getId().
	    		sic.add(new SelectorItemInfo("*"));
	    		sic.add(new SelectorItemInfo("accountPeriodType.*"));
	    		cou = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo(new ObjectUuidPK(companyOrgUnit),sic);
	    	}catch (Exception e) {
	    		// On failure cou stays null, so the filter methods take their copy-mode or
	    		// permission-based branches instead.
	    		handleException(e);
			}
    	}
    }
    
    /**
     * 功能描述：afterLoad
     * 参数：
     */
    protected void afterLoad(){
    	// initControl runs first because it puts the company (from cou or the copy data) into
    	// prmtCompanyOrgUnit, and setF7Filter reads that value. initOldData gets editData last.
    	initControl();
    	
    	setF7Filter();
    	
    	initOldData(this.editData);
    }
    
    /**
     * 功能描述：初始化编号
     * 参数：
     */
    protected void initNumber(){
    	// The number is editable by default. Only a single selected company consults its coding
    	// rule; for example, two companies in copy mode set codingRule to null and leave the
    	// number editable. Any exception, including a null rule, is only logged and leaves the
    	// field editable.
    	boolean isIsModifiable = true;    			
    	try{
    		//获取授权组织
			Object[] orgUnitObj = getCompanyOrgUnitValue();
			//单个授权组织时按编码规则决定编号是否可编辑
			CompanyOrgUnitInfo unitInfo = null;
			if( orgUnitObj!=null && orgUnitObj.length==1 ){
				ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
				unitInfo = (CompanyOrgUnitInfo)orgUnitObj[0];
				codingRule = iCodingRuleManager.getCodingRule(editData, unitInfo.getId().toString(), "ownerMenu");
				if (!codingRule.isIsModifiable()) {
					isIsModifiable = false;
				}
			}else{
				codingRule = null;
			}
		}catch (Exception e) {
			logger.error("init number error");
		}
		number.setEditable(isIsModifiable);
    }
    
    /**
     * 功能描述：设置控件状态
     * 参数：
     */
    protected void initControl() {
    	// Account records require a related account, hide the draft-type combo and show the
    	// next-account field. All other record types show the related-draft field and hide both
    	// account containers.
    	if (RecordTypeEnum.Account.equals(getRecordType())) {
    		prmtRelateAccount.setEnabled(true);
    		prmtRelateAccount.setRequired(true);
    		selectDraftRecordType.setEnabled(false);//账簿默认为正数记录，不可选择
    		selectDraftRecordTypeContainer.setVisible(false);
    		
    		prmtRelateNextAccountContainer.setVisible(true);
    		prmtRelateDraftRecordContainer.setVisible(false);
		}else{
			prmtRelateAccount.setEnabled(false);
			prmtRelateAccount.setRequired(false);
			selectDraftRecordType.setEnabled(true);
			
			prmtRelateNextAccountContainer.setVisible(false);
			prmtRelateAccountContainer.setVisible(false);
			prmtRelateDraftRecordContainer.setVisible(true);
			
			//申报导出和年报导出草稿，若单据类型不是正数记录，则启用关联底稿
			if ((RecordTypeEnum.TaxDeclare.equals(getRecordType()) || RecordTypeEnum.AnnualTaxDeclare.equals(getRecordType()))) {
				// For TaxDeclare and AnnualTaxDeclare, the related draft can be picked only when
				// the draft type is not normalRecord. itemStateChanged keeps this rule in step
				// when the user changes the combo.
				if( DraftRecordTypeEnum.normalRecord.equals(selectDraftRecordType.getSelectedItem()) ){
					prmtRelateDraftRecord.setEnabled(false);
				}else{
					prmtRelateDraftRecord.setEnabled(true);
				}
			}
		}
    	
    	// In copy mode the company F7 allows several companies, edits and commits by number, and
    	// shows names.
    	if( copyRecordInfo!=null ){
    		prmtCompanyOrgUnit.setEnabledMultiSelection(true);
    		//建筑税金群组F7选择器，只有指定税种才能多选，其他类型都是单选
    		try{
    			// The building-taxes group allows multi-select only when the tax type id equals
    			// this one fixed id. An exception from getTaxTypeInfo goes to handleException, and
    			// the multi-select setting is then left as it was.
    			if( getTaxTypeInfo()!=null && "ZCyrvv6oAnPgU0ETqMCc49uK96Y=".equals(getTaxTypeInfo().getId().toString()) ){
    				prmtBuildingTaxesGroup.setEnabledMultiSelection(true);
    			}else{
    				prmtBuildingTaxesGroup.setEnabledMultiSelection(false);
    			}
    		}catch (Exception e) {
    			handleException(e);
    		}
    		prmtCompanyOrgUnit.setEditFormat("$number$");
    		prmtCompanyOrgUnit.setDisplayFormat("$name$");
    		prmtCompanyOrgUnit.setCommitFormat("$number$");
    		prmtCompanyOrgUnit.setEnabled(true);
    	}else{
    		prmtBuildingTaxesGroup.setEnabledMultiSelection(false);
    		prmtCompanyOrgUnit.setEnabled(false);
    	}
    	
    	chkMenuItemSubmitAndAddNew.setSelected(false);

    	if( copyRecordInfo!=null ){
    		// In copy mode the copy source becomes the form's data. Otherwise the company F7 shows
    		// cou, and in EDIT the related account cannot be changed.
    		setDataObject(copyRecordInfo);
    	}else{
    		prmtCompanyOrgUnit.setValue(cou);
    		if (getOprtState().equals(OprtState.EDIT)) {
    			prmtRelateAccount.setEnabled(false);
    		}
    	}
    	
    	name.setMaxLength(255);
    	// In copy mode dataChanged writes several semicolon-joined numbers into this field, and
    	// this limit leaves room for them.
    	number.setMaxLength(20000);
    	//描述最大长度200，超过不能输入
    	discription.setMaxLength(200);
    	
    	// The three period F7s commit by number, and setPrmtPeriodFilter gives them the same
    	// filter.
    	prmtPeriod.setCommitFormat("$number$");
    	prmtPeriodFrom.setCommitFormat("$number$");
    	prmtPeriodTo.setCommitFormat("$number$");
    	
    	//初始编码
    	initNumber();
    	//只有新增时才能选择模版报表
    	if(getOprtState().equals(OprtState.ADDNEW)||getOprtState().equals(OprtState.COPYADDNEW)){
    		// The template can only be chosen in ADDNEW or COPYADDNEW. doSaveOrSubmit copies
    		// template data into records only in those same states.
    		prmtTempletReport.setEnabled(true);
    	}else{
    		prmtTempletReport.setEnabled(false);
    	}
    }
    
    /**
     * 功能描述：增加监听
     * 参数：
     */
    protected void addListener(){
    	//单据类型
    	selectDraftRecordType.addItemListener(this);
    	//授权组织
    	prmtCompanyOrgUnit.addDataChangeListener(this);
    	
    	// Each listener is created lazily on the first call and then reused on every later
    	// loadFields.
    	if (periodDataChangeListener == null) {
    		periodDataChangeListener = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent ev) {
    				periodChange();
    			}
    		};
    	}
		// A period change fills the start and end dates and the year and period of editData (see
		// periodChange).
		prmtPeriod.addDataChangeListener(periodDataChangeListener);
		
		if (relateAccountDataChangeListener == null) {
    		relateAccountDataChangeListener = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent ev) {
    				prmtRelateAccountChange();
    			}
    		};
    	}
    	// A change of related account rebuilds the next-account filter, which filters on the
    	// related account id.
    	prmtRelateAccount.addDataChangeListener(relateAccountDataChangeListener);
    	
    	if (templetReportDataChangeListener == null) {
    		templetReportDataChangeListener = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent ev) {
    				templetReportChange(ev);
    			}
    		};
    	}
    	// A template change may copy the template's bill range into the bill-range F7.
    	prmtTempletReport.addDataChangeListener(templetReportDataChangeListener);
    }
    
    /**
     * 功能描述：模版报表变量
     * 参数：
     */
    protected void templetReportChange(DataChangeEvent e){
    	// A cleared template, or an event whose new and old values TDCloudUtil.isEqual treats as
    	// equal, changes nothing. A template without a bill range leaves the current bill range as
    	// it is.
    	if (prmtTempletReport.getValue() == null)
			return;
    	//当目标与源值相等时，不执行
		if (TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue())) {
			return;
		}
		
		// The template value carries billRange id, number and name because setTempletReportFilter
		// adds them to the F7 selector.
		TaxReportTemplateInfo templetReportInfo = (TaxReportTemplateInfo)prmtTempletReport.getValue();
		if( templetReportInfo.getBillRange()!=null ){
			prmtBillRange.setValue(templetReportInfo.getBillRange());
		}
    }
    
    /**
     * 功能描述：设置关联账簿（只有账簿才有）监听
     * 参数：
     */
    private void prmtRelateAccountChange(){
    	try{
			// Errors from the filter rebuild go to handleException and do not reach the listener.
			setPrmtRelateRecordAccountFilter();
    	}catch(Exception e){
			handleException(e);
		}
    }
    
    /**
     * 功能描述：设置过滤
     * 参数：
     */
    protected void setF7Filter() {
    	// All seven filters run in one try block, so an exception in an early one, such as the tax
    	// type lookup in setTempletReportFilter, skips every filter after it.
    	try{
    		//授权组织
        	setPrmtOrgUnitFilter();
        	//关联账簿，必须是账簿才有这个
        	setPrmtRelateAccountFilter();
        	//纳税月份和季度
        	setPrmtPeriodFilter();
        	//下一级账簿
        	setPrmtRelateRecordAccountFilter();
        	//模版报表
        	setTempletReportFilter();
        	//关联底稿，必须得选授权组织
        	setPrmtRelateDraftRecordFilterByCompanyUnit();
        	//票号
        	setPrmtBillRange();
    	}catch(Exception e){
			handleException(e);
		}
    }
    
    /**
     * 功能描述：过滤可选的授权组织
     * 参数：
     */
    private void setPrmtOrgUnitFilter() throws EASBizException, BOSException{
    	// With a known company the F7 offers only that company. Otherwise it offers the companies
    	// the current user may use under the "add" permission item.
    	EntityViewInfo ev = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	if (cou != null) {
    		filter.getFilterItems().add(new FilterItemInfo("id",cou.getId().toString(), CompareType.EQUALS));
    	} else {
    		UserInfo userInfo = SysContext.getSysContext().getCurrentUserInfo();
    		// 获取当前用户所有有权限的公司组织
       		OrgUnitInfo[] orgUnits = TDPermissionUtil.getAuthOrgByPermItem(null,
    				new ObjectUuidPK(userInfo.getId()), OrgType.Company,getPermissionItem("add"));
    		OrgUnitInfo orgUnitInfo = null;
    		Set existIDs = new HashSet();
    		for (int i = 0; i < orgUnits.length; i++) {
    			orgUnitInfo = orgUnits[i];
    			existIDs.add(orgUnitInfo.getId().toString());
    		}
    		if (existIDs.size() == 0) {
    			// When the user has no permitted company, a fixed id string is added so the
    			// INCLUDE item is never built with an empty set.
    			existIDs.add("111111111111111111111111111=");
    		}
    		filter.getFilterItems().add(new FilterItemInfo("id", existIDs, CompareType.INCLUDE));	
    	}
    	
        ev.setFilter(filter);
    	prmtCompanyOrgUnit.setEntityViewInfo(ev);
    }
    
    /**
     * 功能描述：根据单据类型等过滤关联草稿
     * 参数：
     */
    private void setPrmtRelateDraftRecordFilter() throws EASBizException, BOSException{
    	// Called from dataChanged when the company F7 is cleared. It offers drafts of the same
    	// record type with draftStatus 3, for cou or for the companies permitted under "view". No
    	// id is added when that set is empty.
    	EntityViewInfo ev = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	if( cou!=null ){
    		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",cou.getId().toString(), CompareType.EQUALS));
    		filter.getFilterItems().add(new FilterItemInfo("recordType",getRecordType().getValue(), CompareType.EQUALS));
    		filter.getFilterItems().add(new FilterItemInfo("draftStatus",3));
    	}else {
    		UserInfo userInfo = SysContext.getSysContext().getCurrentUserInfo();
    		// 获取当前用户所有有权限的公司组织
       		OrgUnitInfo[] orgUnits = TDPermissionUtil.getAuthOrgByPermItem(null,
    				new ObjectUuidPK(userInfo.getId()), OrgType.Company,getPermissionItem("view"));
    		OrgUnitInfo orgUnitInfo = null;
    		Set existIDs = new HashSet();
    		for (int i = 0; i < orgUnits.length; i++) {
    			orgUnitInfo = orgUnits[i];
    			existIDs.add(orgUnitInfo.getId().toString());
    		}
    		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", existIDs, CompareType.INCLUDE));	
    		filter.getFilterItems().add(new FilterItemInfo("recordType",getRecordType().getValue(), CompareType.EQUALS));
    		filter.getFilterItems().add(new FilterItemInfo("draftStatus",3));
    	}
    	
    	try {
    		//根据税种过滤
			TaxItemTypeInfo taxItemTypeInfo = getTaxTypeInfo();
			// When getTaxTypeInfo throws or returns null, handleException runs and the filter is
			// applied without a tax-type item.
			filter.getFilterItems().add(new FilterItemInfo("taxType.id", taxItemTypeInfo.getId().toString()));
		}catch (Exception e) {
			handleException(e);
		}
        ev.setFilter(filter);
        prmtRelateDraftRecord.setEntityViewInfo(ev);
    }
    
    /**
     * 功能描述：根据组织过滤关联底稿
     * 参数：
     */
    private void setPrmtRelateDraftRecordFilterByCompanyUnit(){
    	// Filters related drafts on the first selected company only, plus record type, draftStatus
    	// 3 and tax type. A single CompanyOrgUnitInfo value also enables the next-account F7.
    	EntityViewInfo ev = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();

    	Object[] orgUnitObj = null;
		CompanyOrgUnitInfo unitInfo = null;
		boolean isMutiOrg = false;
		if(prmtCompanyOrgUnit.getValue() instanceof CompanyOrgUnitInfo) {
			unitInfo = (CompanyOrgUnitInfo) prmtCompanyOrgUnit.getValue();
			orgUnitObj = new Object[1];
			orgUnitObj[0] = unitInfo;
			prmtRelateNextAccount.setEnabled(true);
		}else{
			orgUnitObj = (Object[]) prmtCompanyOrgUnit.getValue();
		}

		//取第一个授权组织
		OrgUnitInfo orgUnitInfo = null;
		// For a multi-select value only element 0 counts; the other companies do not narrow the
		// related-draft list.
		orgUnitInfo = (OrgUnitInfo)orgUnitObj[0];
    	filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",orgUnitInfo.getId().toString(), CompareType.EQUALS));
		
		filter.getFilterItems().add(new FilterItemInfo("recordType",getRecordType().getValue(), CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("draftStatus",3));
    	try {
    		//根据税种过滤
			TaxItemTypeInfo taxItemTypeInfo = getTaxTypeInfo();
			filter.getFilterItems().add(new FilterItemInfo("taxType.id", taxItemTypeInfo.getId().toString()));
		}catch (Exception e) {
			handleException(e);
		}
        ev.setFilter(filter);
        prmtRelateDraftRecord.setEntityViewInfo(ev);
    }
    
    /**
     * 功能描述：票号
     * 参数：
     */
    protected void setPrmtBillRange(){
    	EntityViewInfo ev = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	// The tax type comes from the prmtTaxType control, not from getTaxTypeInfo.
    	TaxItemTypeInfo taxItemTypeInfo = (TaxItemTypeInfo)prmtTaxType.getValue();
    	
    	Set<Integer> recordTypeSet = new HashSet<Integer>();
    	recordTypeSet.add(getRecordType().getValue());
    	// With the mask below, a bill range matches when its record type is the current one or -1,
    	// and its tax type number equals the current one or is empty. For example, a range with
    	// record type -1 and no tax type is offered for every record type and tax type.
    	recordTypeSet.add(-1);
    	filter.getFilterItems().add(new FilterItemInfo("recordType",recordTypeSet, CompareType.INCLUDE));
    	filter.getFilterItems().add(new FilterItemInfo("taxType.number",taxItemTypeInfo.getNumber(), CompareType.EQUALS));
    	filter.getFilterItems().add(new FilterItemInfo("taxType.number",null, CompareType.EMPTY));
    	
    	// #0, #1 and #2 refer to the three filter items in the order they were added.
    	filter.setMaskString("#0 AND (#1 OR #2)");
    	
      	ev.setFilter(filter);
    	prmtBillRange.setEntityViewInfo(ev);
    }
    
    /**
     * 功能描述：过滤下一级账簿,按授权组织、单据类型和关联账簿过滤
     * 参数：
     */
    protected void setPrmtRelateRecordAccountFilter() throws EASBizException, BOSException {
    	EntityViewInfo ev = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	
    	// These fixed strings are the filter values when no related account is chosen or several
    	// companies are selected. The filter items therefore always get a non-null value.
    	String relateAccountId = "111111111111111111";
    	String companyID = "1111111111111111";
    	if( prmtRelateAccount.getValue()!=null ){
    		relateAccountId = ((AccountConfigInfo)prmtRelateAccount.getValue()).getId().toString();
    	}
    	
    	//授权组织
		Object[] orgUnitObj = null;
		CompanyOrgUnitInfo unitInfo = null;
		boolean isMutiOrg = false;
		if(prmtCompanyOrgUnit.getValue() instanceof CompanyOrgUnitInfo) {
			unitInfo = (CompanyOrgUnitInfo) prmtCompanyOrgUnit.getValue();
			orgUnitObj = new Object[1];
			orgUnitObj[0] = unitInfo;
			
		}else{
			orgUnitObj = (Object[]) prmtCompanyOrgUnit.getValue();
		}
		
    	// A multi-select value with more than one company marks the selection as multi-company;
    	// one company, or a single info object, does not.
    	if( orgUnitObj!=null && orgUnitObj.length>1 ){
    		isMutiOrg = true;
    	}
    	
    	//若为多个授权组织，下一级账簿的授权组织应该为单一值，为防止错乱
    	if (!isMutiOrg) {
    		// Only a single company puts its real id into the filter. With two or more companies,
    		// companyID keeps the fixed string.
    		companyID = ((CompanyOrgUnitInfo)orgUnitObj[0]).getId().toString();
		}
    	
    	filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",companyID, CompareType.EQUALS));
    	filter.getFilterItems().add(new FilterItemInfo("recordType",getRecordType().getValue(), CompareType.EQUALS));
    	filter.getFilterItems().add(new FilterItemInfo("relateAccount.id",relateAccountId, CompareType.EQUALS));
      	ev.setFilter(filter);
    	prmtRelateNextAccount.setEntityViewInfo(ev);
    }
    
    /**
     * 功能描述：设置纳税期间
     * 参数：
     */
    private void setPrmtPeriodFilter() {
    	// With neither a loaded company nor a copy source, the period F7s get no filter at all.
    	if( cou==null && copyRecordInfo==null ){
    		return;
    	}
    	String accountPeriodTypeId = null;
    	if( cou!=null ){
    		accountPeriodTypeId = cou.getAccountPeriodType().getId().toString();
    	}else{
    		try{
    			SelectorItemCollection sic = new SelectorItemCollection();
    			sic.add(new SelectorItemInfo("*"));
    			sic.add(new SelectorItemInfo("accountPeriodType.*"));
        		// In copy mode the period type comes from the copy source's company, loaded
        		// remotely with the same selectors as in beforeLoad.
        		CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo(new ObjectUuidPK(copyRecordInfo.getCompanyOrgUnit().getId().toString()),sic);
				accountPeriodTypeId = company.getAccountPeriodType().getId().toString();	
        	}catch (Exception e) {
        		// After a failed lookup accountPeriodTypeId stays null, and the filter then
        		// compares periodType.id with null.
        		handleException(e);
			}
    	}
    	
		EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("periodType.id",accountPeriodTypeId, CompareType.EQUALS));
        ev.setFilter(filter);
		// One EntityViewInfo is shared by the period, from and to F7s, so all three offer periods
		// of the same period type.
		prmtPeriod.setEntityViewInfo(ev);
		
		//开始期间和结束期间也进行设置
		prmtPeriodFrom.setEntityViewInfo(ev);
		prmtPeriodTo.setEntityViewInfo(ev);
	}

    /**
	 * @description	  	 得到单据别名
	 */
	protected String getClassAlise()
	{
		// With data loaded, the alias comes from the record type of editData; otherwise the
		// superclass alias is used.
		if(editData == null) return super.getClassAlise();
		
		RecordTypeEnum recordType = editData.getRecordType();
		return recordType.getAlias();
	}
	
	/**
	 * 功能描述：设置按钮状态
	 * 参数：
	 */
	protected void initDataStatus() {
		// After the superclass sets its states, save and submit are shown with their icons. Audit,
		// confirm, print, navigation, page setup and cancel buttons are hidden.
		super.initDataStatus();
		
		btnSubmit.setIcon(EASResource.getIcon("imgTbtn_submit"));
		btnSave.setIcon(EASResource.getIcon("imgTbtn_save"));
		btnSubmit.setVisible(true);
		btnSave.setVisible(true);
		btnAudit.setVisible(false);
		btnUnAudit.setVisible(false);
		btnComfire.setVisible(false);
		btnPrint.setVisible(false);
		btnPrintPreview.setVisible(false);
		btnFirst.setVisible(false);
		btnPre.setVisible(false);
		btnNext.setVisible(false);
		btnLast.setVisible(false);
		btnPageSetup.setVisible(false);
		btnCancelCancel.setVisible(false);
		btnCancel.setVisible(false);
	}
	
	/**
	 * 功能描述：获取权限项
	 * 参数：
	 */
	protected abstract String getPermissionItem(String actionType);
	
	/**
	 * 功能描述：取得账簿类型
	 * 参数：
	 */
	protected abstract AccountTypeInfo getAccountTypeInfo() throws Exception;
	
	/**
	 * 功能描述：取得税种
	 * 参数：
	 */
	protected abstract TaxItemTypeInfo getTaxTypeInfo() throws Exception;
	
	/**
	 * The result decides the account or draft layout in initControl. It is the recordType value in
	 * most F7 filters and is passed to beforeSubmit.
	 */
	protected abstract RecordTypeEnum getRecordType();
	
	/**
	 * 功能描述：过滤关联账簿,只过滤授权组织和状态已生效的
	 * 参数：
	 */
	protected void setPrmtRelateAccountFilter() throws Exception {
		// Runs only for Account records. It builds the related-account filter in two steps: first
		// it queries org-to-account relations in state "2" for the allowed companies and this
		// subclass's account type, then it limits the F7 to configs whose relation id is among
		// them.
		if (!RecordTypeEnum.Account.equals(getRecordType()))
		{
			return;
		}

		//先获取有权访问的授权组织，再获取会计账簿
		EntityViewInfo reView = new EntityViewInfo();
        FilterInfo reFilter = new FilterInfo();
        // The companies come first from the selected companies in copy mode, then from cou, then
        // from the companies permitted under "view".
        if (copyRecordInfo != null) {
        	CompanyOrgUnitInfo unitInfo = null;
    		Object[] orgUnitObj = null;
    		if(prmtCompanyOrgUnit.getValue() instanceof CompanyOrgUnitInfo) {
    			unitInfo = (CompanyOrgUnitInfo) prmtCompanyOrgUnit.getValue();
    			orgUnitObj = new Object[1];
    			orgUnitObj[0] = unitInfo;
    		}else{
    			orgUnitObj = (Object[]) prmtCompanyOrgUnit.getValue();
    		}
    		Set existIDs = new HashSet();
    		// Each selected company's id goes into the set, so with three companies selected,
    		// relations of any of the three match.
    		for (int i = 0; i < orgUnitObj.length; i++) {
    			existIDs.add(((CompanyOrgUnitInfo)orgUnitObj[i]).getId().toString());
    		}
        	reFilter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",existIDs, CompareType.INCLUDE));
        	reFilter.getFilterItems().add(new FilterItemInfo("accountType.id",getAccountTypeInfo().getId().toString(), CompareType.EQUALS));
        } else if (cou != null) {
        	reFilter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",cou.getId().toString(), CompareType.EQUALS));
        	reFilter.getFilterItems().add(new FilterItemInfo("accountType.id",getAccountTypeInfo().getId().toString(), CompareType.EQUALS));
        } else {
    		UserInfo userInfo = SysContext.getSysContext().getCurrentUserInfo();
    		// 获取当前用户所有有权限的公司组织
       		OrgUnitInfo[] orgUnits = TDPermissionUtil.getAuthOrgByPermItem(null,
    				new ObjectUuidPK(userInfo.getId()), OrgType.Company,getPermissionItem("view"));
    		OrgUnitInfo orgUnitInfo = null;
    		Set existIDs = new HashSet();
    		for (int i = 0; i < orgUnits.length; i++) {
    			orgUnitInfo = orgUnits[i];
    			existIDs.add(orgUnitInfo.getId().toString());
    		}
    		reFilter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", existIDs, CompareType.INCLUDE));
    		reFilter.getFilterItems().add(new FilterItemInfo("accountType.id",getAccountTypeInfo().getId().toString(), CompareType.EQUALS));
    	}
        reFilter.getFilterItems().add(new FilterItemInfo("state","2", CompareType.EQUALS));
        reView.setFilter(reFilter);
        SelectorItemCollection reSic = new SelectorItemCollection();
        reSic.add(new SelectorItemInfo("account.id"));
        reView.setSelector(reSic);
        
        OrgToAccountRelationCollection reColl = OrgToAccountRelationFactory.getRemoteInstance().getOrgToAccountRelationCollection(reView);
        Set idSet = new HashSet();
        int size = reColl.size();
        for (int i = 0; i < size; i++) {
        	// Each relation's own id is collected and matched against relation.id in the second
        	// filter. An empty result gives an INCLUDE item with an empty set.
        	idSet.add(reColl.get(i).getId().toString());
        }
    	
        //获取授权组织下，所有会计账簿，根据其id，过滤出关联账簿的F7
		EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("relation.id",idSet, CompareType.INCLUDE));
        ev.setFilter(filter);
        prmtRelateAccount.setEntityViewInfo(ev);
    }
	
	/**
     * 功能描述：期间改变，默认时间起始时间
     * 参数：
     */
    protected void periodChange() {
		// A cleared period changes nothing.
		PeriodInfo periodInfo = (PeriodInfo)prmtPeriod.getValue();
		if( periodInfo==null ){
			return;
		}
		// The dates come from the period. For example, a period with year 2023 and number 4 sets
		// year 2023 and period 4 on editData; the number is cast to short.
		startDate.setValue(periodInfo.getBeginDate());
		endDate.setValue(periodInfo.getEndDate());
		
		editData.setYear(periodInfo.getPeriodYear());
		editData.setPeriod((short)periodInfo.getPeriodNumber());
		
		// From and to periods are cleared whenever the main period changes.
		prmtPeriodFrom.setValue(null);
		prmtPeriodTo.setValue(null);
	}
	
	/**
     * 功能描述：创建新对象，设置默认数据
     * 参数：
     */
	protected IObjectValue createNewData() {
		// In copy mode the copy source itself is returned, with a new number from its own company.
		// A numbering failure is logged and the old number stays.
		if (copyRecordInfo != null) {
			try{
				//复制需要重新生成编码
				String newNumber = getNewNumberByUnit(copyRecordInfo, copyRecordInfo.getCompanyOrgUnit().getId().toString()); 
	            copyRecordInfo.setNumber(newNumber);
			}catch (Exception e1) {
				logger.error("set number error");
			}
			return copyRecordInfo;
		}
		TaxDraftRecordInfo info = new TaxDraftRecordInfo();
		// A new record gets a fresh id, SAVE status, monthly sub-period, normal draft type, manual
		// source system, and the subclass's tax type, record type and owner menu.
		info.setId(BOSUuid.create(info.getBOSType()));
		info.setSourceType(RptSrcTypeEnum.NORMAL);
		info.setDraftStatus(DraftStatusEnum.SAVE);
		info.setSubPeriodType(PeriodTypeEnum.MONTHLY);
		info.setOwnerMenu(getOwnerMenu());
		try {
			info.setTaxType(getTaxTypeInfo());
		}catch (Exception e1) {
			handleException(e1);
		}
		info.setRecordType(getRecordType());
		info.setDraftRecordType(DraftRecordTypeEnum.normalRecord);
		info.setCompanyOrgUnit(cou);
		info.setSrcSystem(ReportSrcSystem.MANUAL);
		try {
			// The number comes from the coding rule of cou. If cou is null or numbering fails, the
			// exception is dropped and the record keeps no number.
			String newNumber = getNewNumberByUnit(info, cou.getId().toString());
	        info.setNumber(newNumber);
		}catch (Exception e) {
		}
		return info;
	}
	
	protected abstract OwnerMenuEnum getOwnerMenu();
	
	protected ICoreBase getBizInterface() throws Exception{
		// Each remote save, submit and lookup in this form goes to TaxDraftRecordFactory.
		// checkBeforeSaveOrSubmit casts this result to ITaxDraftRecord.
		return TaxDraftRecordFactory.getRemoteInstance();
	}
	
	/**
     * 功能描述：提交 
     * 参数：
     */
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		doActionForSaveOrSubmit(e);
	}
	
	
	/**
     * 功能描述：删除前校验权限 
     * 参数：
     */
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		// A record that is still in ADDNEW returns here without checking permission and without
		// calling the superclass remove.
		if( getOprtState().equals(OprtState.ADDNEW) ){//新增不校验
			return;
		}
		checkPermission(editData.getCompanyOrgUnit().getId().toString(),getPermissionItem("remove")); 
		super.actionRemove_actionPerformed(e);
	}
	
	/**
     * 功能描述：新增前校验权限 
     * 参数：
     */
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		// The "add" permission is checked against the current record's company only when one is
		// set.
		if(editData != null && editData.getCompanyOrgUnit() != null){
			checkPermission(editData.getCompanyOrgUnit().getId().toString(),getPermissionItem("add")); 
		}
		super.actionAddNew_actionPerformed(e);
	}
	
	/**
     * 功能描述：保存 
     * 参数：
     */
	public void actionSave_actionPerformed(ActionEvent e) throws Exception {
		doActionForSaveOrSubmit(e);
	}
	
	/**
     * 功能描述：保存或提交
     * 参数：
     */
	protected void doActionForSaveOrSubmit(ActionEvent e) throws Exception{
		// Submit is detected by comparing the event's action with actionSubmit. Copy mode is
		// detected from copyRecordInfo. Checks and hooks run first, then the save or submit, then
		// the follow-up with the last key.
		ItemAction action = getActionFromActionEvent(e);
		boolean isSubmit = action.equals(actionSubmit);
		boolean isCopy = copyRecordInfo!=null;
		beforeSaveOrSubmit(e, isSubmit, isCopy);

		IObjectPK pk = doSaveOrSubmit(e,isSubmit, isCopy);
		
		afterSaveOrSubmit(pk, isSubmit);
	}
	
	/**
     * 功能描述：检查保存或提交之前的数据 
     * 参数：
     */
	protected void checkBeforeSaveOrSubmit(boolean isSubmit, boolean isCopy) throws Exception{
		// Checks run in this order: company, number, number count (copy only), name, period, start
		// date, end date, related account (Account only), duplicate number. Each failed check
		// shows a warning and calls SysUtil.abort.
		if(prmtCompanyOrgUnit.getValue() == null){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource","companyNoNull"));
			SysUtil.abort();
		}
		
		//编号为空
		String numberStr = number.getText();
		if(numberStr == null ||  StringUtils.isEmpty(numberStr)){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource","NumberBlank"));
            SysUtil.abort();
		}
		
		//编号数量不够
		if (isCopy) {
			// String.split drops trailing empty parts, so "N1;N2;" built by dataChanged gives two
			// numbers and must match two selected companies.
			String[] numStr = numberStr.split(";");
			Object[] orgUnitObj = getCompanyOrgUnitValue();
			if (numStr.length != orgUnitObj.length) {
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource","NotEnoughNumber"));
				SysUtil.abort();
			}
		}
		
		//名称必录
		String nameStr = name.getText();
		if(nameStr == null || StringUtils.isEmpty(nameStr)){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource","NAME_NOT_NULL"));
			SysUtil.abort();
		}
		
		//期间必录
		if (prmtPeriod.getValue() == null) {
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource","PERIOD_NOT_NULL"));
			SysUtil.abort();
		}		
		if (startDate.getValue() == null){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource","beginDateNoNull"));
            SysUtil.abort();
        }
		if (endDate.getValue() == null){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource","endDateNoNull"));
            SysUtil.abort();
        }
		
		//账簿的关联账簿必录
		if( RecordTypeEnum.Account.equals(getRecordType()) ){
			if (prmtRelateAccount.getValue() == null) {
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource","ACCOUNT_NOT_NULL"));
				SysUtil.abort();
			}
		}
		
		//校验编码是否重复
		ITaxDraftRecord iFactory =  (ITaxDraftRecord)getBizInterface();
		// The duplicate check runs remotely against editData as it stands. In copy mode that is
		// the record holding the joined number text.
		iFactory.checkNumberDup(editData);
	}
	
	/**
     * 功能描述：保存或提交之前处理
     * 参数：
     */
	protected void beforeSaveOrSubmit(ActionEvent e, boolean isSubmit, boolean isCopy) throws Exception{
		// Validation comes first, then the doBeforeSubmit or doBeforeSave hook of the superclass.
		checkBeforeSaveOrSubmit(isSubmit, isCopy);

		if (isSubmit) {
			doBeforeSubmit(e);
		} else {
			doBeforeSave(e);
		}
		
	}
	
	/**
     * 功能描述：保存或提交
     * 参数：
     */
	protected IObjectPK doSaveOrSubmit(ActionEvent e,boolean isSubmit,boolean isCopy) throws Exception{
		//获取需要处理的组织
		Object[] units = getCompanyOrgUnitValue();
		IObjectPK pk = null;

		String[] numStr = null;
		if(isCopy){
			// In copy mode the i-th number belongs to the i-th selected company;
			// checkBeforeSaveOrSubmit has already compared the two counts.
			numStr = number.getText().split(";");
		}
		
		TaxDraftRecordInfo recordInfo = null;
		CompanyOrgUnitInfo unit = null;
		TaxDraftRecordCollection recordColl = new TaxDraftRecordCollection();
		List ids = new ArrayList();
		
		// In copy mode each company gets a clone of editData with a new id, that company, its own
		// number and SAVE status. Otherwise editData itself is added once per selected company.
		// Ids are collected only for submit.
		for (int i = 0; i < units.length; i++) {
			unit = (CompanyOrgUnitInfo) units[i];
			if(isCopy){
				recordInfo = (TaxDraftRecordInfo) editData.clone();
				recordInfo.setId(BOSUuid.create(recordInfo.getBOSType()));
				recordInfo.setCompanyOrgUnit(unit);
				recordInfo.setNumber(numStr[i]);
				recordInfo.setDraftStatus(DraftStatusEnum.SAVE);
			}else{
				recordInfo = editData;
			}
			recordColl.add(recordInfo);
			if(isSubmit){
				ids.add(recordInfo.getId().toString());
			}
		}
		
		//返回状态
		int errorCount = 0;
		StringBuffer errorDetail = new StringBuffer();
		Map promptMap = new HashMap();
		Map enableSubmitMap = new HashMap();
		Set checkIds = new HashSet();
		
		boolean isNeedAsk = false;
		String askMsg = null;
		String askDetailMsg = null;
		Map ret = null;
		
		boolean isAddNew = false;
		// ADDNEW and COPYADDNEW both count as adding; this flag controls the pre-submit check,
		// template data and the enableSubmitMap rule.
		if(getOprtState().equals(OprtState.ADDNEW) 
				|| getOprtState().equals(OprtState.COPYADDNEW)){
			isAddNew = true;
		}
		
		// Only submitting an existing record runs the remote beforeSubmit. It returns prompts, ids
		// allowed to submit, and whether to ask the user. In the ask dialog, 99 shows the check
		// result as HTML and aborts, any other non-zero result aborts, and 0 goes on.
		if(isSubmit && !isAddNew){//若是提交，则进行处理
      		Map params = new HashMap();
  			params.put("ids", ids);
			params.put("recordType", getRecordType());
	      	ret = TaxDraftRecordFactory.getRemoteInstance().beforeSubmit(params);
	      	
	      	promptMap = (Map)ret.get("promptMap");//提示
	      	checkIds = (Set)ret.get("checkIds");//选中校验id
	      	enableSubmitMap = (Map)ret.get("enableSubmitMap");//能提交的id
	      	
			promptMap = (Map)ret.get("promptMap");//消息key-系统提示、value-消息
			isNeedAsk = (Boolean)ret.get("isNeedAsk");//是否询问
			askMsg = (String)ret.get("askMsg");//询问消息
			askDetailMsg = (String)ret.get("askDetailMsg");//询问消息细节
			if (isNeedAsk) {	
				int result = TaxMsgBox.showReportConfirm4a(askMsg,askDetailMsg, null);
		        if( result==99 ){
		    		//展示校验结果
		    		String[] htmls = null;
		    		if(ret != null && ret.get("checkResultMap") != null){
		    			ReportCheck reportCheck = new ReportCheck();
		    			htmls = reportCheck.exportCheckResult(ret);
		    		}
		    		params = new HashMap();
		  			params.put("htmls", htmls);
		  			CheckUtils.showEditorPanel(params);
		    		SysUtil.abort();
		        }else if (result!=0){
		        	SysUtil.abort();
		        }
			}
		}
		
		//获取模板
		TaxReportTemplateInfo templetReportInfo = (TaxReportTemplateInfo)prmtTempletReport.getValue();
		if (isAddNew && templetReportInfo != null)
		{
			// When adding with a template, the template is reloaded with its full selectors so
			// that getData has content to copy into each record.
			templetReportInfo = (TaxReportTemplateInfo) TaxReportTemplateFactory.getRemoteInstance().getValue(new ObjectUuidPK(templetReportInfo.getId().toString()),TaxReportTemplateInfo.getSelectors());
		}
		
		for (int i=0;i<recordColl.size();i++) {
			recordInfo = recordColl.get(i);

			if (isAddNew && templetReportInfo != null) {
				recordInfo.setData(templetReportInfo.getData());
			}
			
			try {
				if(isSubmit){//提交
					// A record missing from enableSubmitMap fails with its prompt message, except
					// when adding. When adding, beforeSubmit is never called and the map stays
					// empty, so without this exception every new record would fail.
					if(!enableSubmitMap.containsKey(recordInfo.getId().toString())){//不能提交的记录
						if(!isAddNew){
							throw new TDException(TDException.ERROR_MSG,new Object[]{promptMap.get(recordInfo.getId().toString())});
						}
					}
					// Permission is checked per record against its own company: "submit" for
					// submit, "add" or "edit" for save, depending on the operation state.
					checkPermission(recordInfo.getCompanyOrgUnit().getId().toString(),getPermissionItem("submit"));
					pk = TaxDraftRecordFactory.getRemoteInstance().submit(recordInfo);
				}else{//保存
					String actionType = null;
					if(getOprtState().equals(OprtState.ADDNEW) 
							|| getOprtState().equals(OprtState.COPYADDNEW)){
						actionType = "add";
					}else{
						actionType = "edit";//编辑状态再次保存
					}
					checkPermission(recordInfo.getCompanyOrgUnit().getId().toString(),getPermissionItem(actionType));
		        	pk = TaxDraftRecordFactory.getRemoteInstance().save(recordInfo);
				}
			}catch (Exception ex) {
				// A failure is counted and its message added to the details, taken from the cause
				// when there is one. The loop then goes on with the next company's record.
				if(ex.getCause() != null){
					errorDetail.append(ex.getCause().getMessage()).append("\n");
				}else{
					errorDetail.append(ex.getMessage()).append("\n");
				}
				errorCount ++;
			}
		}
		
		//提示
		if(errorCount == 0){//保存成功
			// When every record succeeded, the window is hidden and a success message follows.
			this.getUIWindow().hide();
			if(isSubmit){//提交成功
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource","submitSuccess"));
			}else{
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource","saveSuccess"));
			}
		}else if(errorCount == units.length){//保存失败
	    	// The failure count is compared with the number of companies, which equals the number
	    	// of records built. Submit failures use the same 99-or-abort dialog handling as the
	    	// ask dialog above.
	    	if (isSubmit) {
	    		//提示提交失败信息
		    	int result = TaxMsgBox.showReportDetailAndOK(this, 
		    			EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource","submitFailure"), 
		    			errorDetail.toString(), 8188, null);
		    	if( result==99 ){
		    		//展示校验结果
		    		String[] htmls = null;
		    		if(ret != null && ret.get("checkResultMap") != null){
		    			ReportCheck reportCheck = new ReportCheck();
		    			htmls = reportCheck.exportCheckResult(ret);
		    		}
		    		Map params = new HashMap();
		  			params.put("htmls", htmls);
		  			CheckUtils.showEditorPanel(params);
		    		SysUtil.abort();
		    	}else if(result!=0){
		    		SysUtil.abort();
		    	}
	    	}else{
	    		MsgBox.showDetailAndOK(this,EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource","saveFailure"),errorDetail.toString(),0);
	    	}
		}else{//部分保存成功，但是失败了，告知用户部分保存成功信息
			// Partial success shows both counts; for example, 3 companies with 1 error report 2
			// succeeded and 1 failed.
			this.getUIWindow().hide();
			if(isSubmit){
				MsgBox.showDetailAndOK(this,EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource","submitPartSuccess",new Object[]{units.length-errorCount,errorCount}),errorDetail.toString(),0);
			}else{
				MsgBox.showDetailAndOK(this,EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource","savePartSuccess",new Object[]{units.length-errorCount,errorCount}),errorDetail.toString(),0);
			}
		}
		// pk is the key of the last successful call, or null when every call failed.
		return pk;
	}
	
	protected void afterSaveOrSubmit(IObjectPK pk,boolean isSubmit) throws Exception{
		// The report view opens only for a single company and a non-null key. The record is
		// reloaded with the standard selectors and passed in a new context that carries the owner,
		// the submit flag and, for submit, the record id.
		boolean isOpenRptView = true;
		Object[] orgUnitObj = getCompanyOrgUnitValue();
		if (orgUnitObj.length > 1) {
			isOpenRptView = false;
		}
		//跳转
		if(isOpenRptView && pk != null){
			TaxDraftRecordInfo taxDraftRecordInfo = TaxDraftRecordFactory.getRemoteInstance().getTaxDraftRecordInfo(pk ,TDSelectorFactory.getTaxDraftRecordSelectors());
			UIContext uiContext = new UIContext(getUIContext().get("Owner"));
			uiContext.put("InitDataObject", taxDraftRecordInfo);
			uiContext.put("isSubmit", isSubmit);
			if(isSubmit){
				uiContext.put("submitRecordID", taxDraftRecordInfo.getId()==null?"":taxDraftRecordInfo.getId().toString());
			}
			openProcessUI(uiContext,getOprtState());
		}
	}
	
	/**
     * 功能描述：获取组织值
     * 参数：
     */
	private Object[] getCompanyOrgUnitValue(){
		// Turns the company F7 value into an array: a single company becomes a one-element array,
		// a multi-select value is cast as is, and null stays null.
		Object[] orgUnitObj = null;
		CompanyOrgUnitInfo unitInfo = null;
		if(prmtCompanyOrgUnit.getValue() instanceof CompanyOrgUnitInfo) {
			unitInfo = (CompanyOrgUnitInfo) prmtCompanyOrgUnit.getValue();
			orgUnitObj = new Object[1];
			orgUnitObj[0] = unitInfo;
		}else{
			orgUnitObj = (Object[]) prmtCompanyOrgUnit.getValue();
		}
		return orgUnitObj;
	}
	
	/**
     * 功能描述：校验权限
     * 参数：
     */
	protected void checkPermission(String orgId, String permissionItem) throws EASBizException, BOSException{
		// Permission is checked remotely through the facade for the given company and permission
		// item.
		TDFacadeFactory.getRemoteInstance().checkFunctionPermission(orgId, permissionItem);
	}
	
	//审核
	public void actionAudit_actionPerformed(ActionEvent e) throws Exception {
		// Audit is allowed only when the status combo shows SUBMIT. The combo is set to AUDIT
		// before the superclass action runs.
		if( !selectStates.getSelectedItem().equals(DraftStatusEnum.SUBMIT) ){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource","statesNoSubmit"));
            SysUtil.abort();
		}
		selectStates.setSelectedItem(DraftStatusEnum.AUDIT);
		super.actionAudit_actionPerformed(e);
	}
	
	//反审核
	public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {
		// Un-audit needs AUDIT in the status combo and sets it back to SAVE before the superclass
		// action.
		if( !selectStates.getSelectedItem().equals(DraftStatusEnum.AUDIT) ){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource","statesNoAudit"));
            SysUtil.abort();
		}
		selectStates.setSelectedItem(DraftStatusEnum.SAVE);
		super.actionUnAudit_actionPerformed(e);
	}
	
	/**
     * 功能描述：复制前校验权限
     * 参数：
     */
	public void actionCopy_actionPerformed(ActionEvent e) throws Exception {
		// After the permission check and beforeCopy, the superclass copies the record. The copy
		// then becomes copyRecordInfo, and cou is cleared, so the rerun of afterLoad sets up copy
		// mode from the copied data.
		if( editData!=null && editData.getCompanyOrgUnit()!=null ){
			checkPermission(editData.getCompanyOrgUnit().getId().toString(),getPermissionItem("add")); 
		}
		
		beforeCopy(editData);
		
		super.actionCopy_actionPerformed(e);
		
		copyRecordInfo = editData;
		cou = null;
		afterLoad();
	}
    
    /**
     * Clears voucher, number, audit, last-update and building-taxes-group fields of the new copy.
     * It makes the current user the creator with the current time and sets SAVE status.
     */
    protected void setFieldsNull(AbstractObjectValue newData) {
		TaxDraftRecordInfo info = (TaxDraftRecordInfo)newData;
		info.setIsVoucher(false);
		info.setVoucherID(null);
		info.setVoucherNumber(null);
		info.setVoucherType(null);
		info.setNumber(null);
		info.setAuditor(null);
		info.setAuditTime(null);
		info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
		info.setCreateTime(new Timestamp(new Date().getTime()));
		info.setLastUpdateUser(null);
		info.setLastUpdateTime(null);
		info.setBuildingTaxesGroup(null);
		info.setDraftStatus(DraftStatusEnum.SAVE);
		 
		try{
			//复制需要重新生成编码
			String newNumber = getNewNumberByUnit(info, info.getCompanyOrgUnit().getId().toString()); 
	        info.setNumber(newNumber);
		}catch (Exception e) {
			logger.error("set number error");
		}
	}
	
	
	/**
     * 功能描述：复制前处理  
     * 参数：
     */
	private void beforeCopy(TaxDraftRecordInfo recordInfo){
		//若为非账簿，如果是换票则不可复制
		if (!RecordTypeEnum.Account.equals(recordInfo.getRecordType()) && 
				DraftRecordTypeEnum.changRecord.equals(recordInfo.getDraftRecordType()) ) {
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource","ChangRecordCannotCopy"));
			SysUtil.abort();
		}
	}
	
	/**
     * 功能描述：打开底稿报表界面  
     * 参数：
     */
	protected void openProcessUI(UIContext uiContext,String oprtState) throws UIException {
		// The window is built through the new-frame factory with the subclass's report UI class
		// name. Showing it is posted to the Swing event thread with invokeLater.
		uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory").create(getTaxDraftRptUI(), uiContext, null, oprtState);			
		SwingUtilities.invokeLater(new Runnable() { 
			public void run() { 
				uiWindow.show(); 
			} });	
	}
	
	/**
     * 功能描述：设置跳转界面
     * 参数：
     */
	protected abstract String getTaxDraftRptUI();
	
	/**
     * 功能描述：监听单据类型单据
     * 参数：
     */
	public void itemStateChanged(ItemEvent e) {
		// Only SELECTED events from the draft-type combo count. normalRecord clears and disables
		// the related draft for TaxDeclare and AnnualTaxDeclare; any other type enables it there.
		if (e.getSource().equals(selectDraftRecordType) && e.getStateChange() == ItemEvent.SELECTED) {
			if( e.getItem().equals(DraftRecordTypeEnum.normalRecord) ){
				if (RecordTypeEnum.TaxDeclare.equals(getRecordType()) 
						|| RecordTypeEnum.AnnualTaxDeclare.equals(getRecordType())) {
					prmtRelateDraftRecord.setValue(null);
					prmtRelateDraftRecord.setEnabled(false);
				}
			}else{
				if (RecordTypeEnum.TaxDeclare.equals(getRecordType()) 
						|| RecordTypeEnum.AnnualTaxDeclare.equals(getRecordType())) {
					prmtRelateDraftRecord.setEnabled(true);
				}
				
				//获取授权组织
				Object[] orgUnitObj = null;
				CompanyOrgUnitInfo unitInfo = null;
				// Draft types other than normalRecord allow only one company. With several
				// selected, the combo is reset to normalRecord with a warning; with one, company
				// multi-select is switched off.
				if(prmtCompanyOrgUnit.getValue() instanceof CompanyOrgUnitInfo) {
					unitInfo = (CompanyOrgUnitInfo) prmtCompanyOrgUnit.getValue();
					orgUnitObj = new Object[1];
					orgUnitObj[0] = unitInfo;
				}else{
					orgUnitObj = (Object[]) prmtCompanyOrgUnit.getValue();
				}
				
				//多个授权组织时只能选择正数记录
				if( orgUnitObj!=null && orgUnitObj.length>1 ){
					selectDraftRecordType.setSelectedItem(DraftRecordTypeEnum.normalRecord);
					MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource","ChangRecordCannotCopy"));
					SysUtil.abort();
				}else{
					prmtCompanyOrgUnit.setEnabledMultiSelection(false);
				}
			}
		}
	}
	
	/**
     * 功能描述：根据授权组织重新获取编码
     * 参数：
     */
	public String getNewNumberByUnit(TaxDraftRecordInfo info, String bizOrgUnitID) throws EASBizException, BOSException{
		ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
		// The coding rule needs a CU, so a record without one takes it from its company. The
		// number is then drawn by the rule under the "ownerMenu" property for the given company.
		if( info.getCU()==null ){
			info.setCU(info.getCompanyOrgUnit().getCU());//设置一个必填的CU
		}
		return iCodingRuleManager.getNumber(info, bizOrgUnitID, "ownerMenu", "ownerMenu");
	}
	
	/**
     * 功能描述：是否相等
     * 参数：
     */
	protected boolean isEqual(Object o1, Object o2){
		//首先处理null这种情况，如果都为null，则返回相等，如果一个为null，一个不为null，则返回不等
        if (o1 == null && o2 == null) {
            return true;
        } else if (o1 == null && o2 != null) {
            return false;
        } else if (o1 != null && o2 == null) {
            return false;
        } else {
        	Object[] org1 = null;
    		Object[] org2 = null;
    		CompanyOrgUnitInfo unitInfo = null;
    		if ((o1 instanceof CompanyOrgUnitInfo)) {
    			unitInfo = (CompanyOrgUnitInfo) o1;
    			org1 = new Object[] { unitInfo };
    		} else {
    			org1 = (Object[]) o1;
    		}
    		if ((o2 instanceof CompanyOrgUnitInfo)) {
    			unitInfo = (CompanyOrgUnitInfo) o2;
    			org2 = new Object[] { unitInfo };
    		} else {
    			org2 = (Object[]) o2;
    		}
    		if (org1.length != org2.length) {
    			return false;
    		}
    		
    		Map org1Map = new HashMap();
    		for (int i = 0; i < org1.length; i++) {
    			unitInfo = (CompanyOrgUnitInfo) org1[i];
    			org1Map.put(unitInfo.getId().toString(), unitInfo);
    		}
    		
    		for (int i = 0; i < org2.length; i++) {
    			unitInfo = (CompanyOrgUnitInfo) org2[i];
    			// An id in o2 that is missing from o1's map makes the values unequal.
    			if (org1Map.get(unitInfo.getId().toString()) == null) {
    				return false;
    			}
    		}
        }
        return true;
	}
	
	/**
     * 功能描述：值改变
     * 参数：
     */
	public void dataChanged(DataChangeEvent e) {
		// Only company changes are handled, and a new value equal to the old one is ignored.
		if (!e.getSource().equals(prmtCompanyOrgUnit))
			return;
		
		//若选择的值与已选择的相同，则不处理
		if (e.getNewValue() != null && isEqual(e.getNewValue(), e.getOldValue())) {
			return;
		}
        // When the company is cleared from a non-null value, the related-draft filter is rebuilt
        // from cou or the companies permitted under "view".
        if( e.getNewValue()==null && !isEqual(e.getNewValue(), e.getOldValue()) ){
    		//重新设置关联底稿过滤
    		try {
    			setPrmtRelateDraftRecordFilter();
    		}catch (EASBizException e1) {
    			handleException(e1);
    		}catch (BOSException e1) {
    			handleException(e1);
    		}
    	}
        
        //账簿特殊处理
		try {
			// The related-account filter is rebuilt on every handled company change; for
			// non-Account records it returns at once.
			setPrmtRelateAccountFilter();
		}catch (Exception e3) {
			handleException(e3);
		}
        
    	if (copyRecordInfo != null && prmtCompanyOrgUnit.getValue() != null) {
    		// In copy mode the numbers are rebuilt from a clone, so setting each company on
    		// tempInfo does not change the copy source.
    		TaxDraftRecordInfo tempInfo = (TaxDraftRecordInfo)copyRecordInfo.clone();
			number.setText("");
			//按授权组织重新生成编码
			StringBuffer numbersb = new StringBuffer();
			Object[] orgUnitObj = null;
			CompanyOrgUnitInfo unitInfo = null;
			boolean isMutiOrg = false;
			if(prmtCompanyOrgUnit.getValue() instanceof CompanyOrgUnitInfo) {
				unitInfo = (CompanyOrgUnitInfo) prmtCompanyOrgUnit.getValue();
				orgUnitObj = new Object[1];
				orgUnitObj[0] = unitInfo;
				
				prmtRelateNextAccount.setEnabled(true);//改变关联账簿
			}else{
				orgUnitObj = (Object[]) prmtCompanyOrgUnit.getValue();
			}
			
			// One company also narrows the related-draft list to itself; several companies mark
			// the selection as multi-company.
			if( orgUnitObj!=null && orgUnitObj.length>1 ){
				isMutiOrg = true;
			}else if( orgUnitObj!=null && orgUnitObj.length==1 ){
				//单个授权组织时过滤关联底稿
				setPrmtRelateDraftRecordFilterByCompanyUnit();
			}
			
			//若为多个授权组织，下一级账簿的授权组织应该为单一值，为防止错乱，不可编辑
        	prmtRelateNextAccount.setValue(null);
			if (isMutiOrg) {
	    		prmtRelateNextAccount.setEnabled(false);	
	    	}else{
	    		prmtRelateNextAccount.setEnabled(true);
	    		//下一级账簿
	    		try {
	    			setPrmtRelateRecordAccountFilter();
	    		}catch (Exception e1) {
	    			handleException(e1);
	    		}
	    	}
			
			String newNumber = "";
			for (int i=0;i < orgUnitObj.length;i++) {
				CompanyOrgUnitInfo companyOrgUnit = (CompanyOrgUnitInfo)orgUnitObj[i];
				tempInfo.setCompanyOrgUnit(companyOrgUnit);
				newNumber = "";
				try {
					// Each company adds its number and a ";". For example, companies C1 and C2
					// with numbers N1 and N2 give "N1;N2;". A company whose numbering fails is
					// only logged and adds nothing, so the count check at save then fails.
					newNumber = getNewNumberByUnit(tempInfo, companyOrgUnit.getId().toString());
					numbersb.append(newNumber).append(";");
				}catch (EASBizException e1) {
					logger.error(e1.getMessage());
				}catch (BOSException e2) {
					logger.error(e2.getMessage());
				}
			}
			number.setText(numbersb.toString());
			// initNumber runs again so editability follows the coding rule of the new single
			// company, or stays editable for several.
			initNumber();
    	}
	}
	
	/**
     * 功能描述：设置F7过滤
     * 参数：
     */
	protected void setTempletReportFilter() throws Exception{
		EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Templates are limited to this tax type, to the record type when there is one, and to
        // state "2".
        filter.getFilterItems().add(new FilterItemInfo("taxType.id",getTaxTypeInfo().getId().toString(), CompareType.EQUALS));
        if(getRecordType()!=null){//会计底稿/纳税底稿生成的模版，需要根据类型过滤
        	filter.getFilterItems().add(new FilterItemInfo("recordType",getRecordType().getValue(), CompareType.EQUALS));
        }
        
        filter.getFilterItems().add(new FilterItemInfo("state","2", CompareType.EQUALS));
        ev.setFilter(filter);
		prmtTempletReport.setEntityViewInfo(ev);
		
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		
		// The billRange id, number and name are loaded with the template so templetReportChange
		// can copy the bill range straight from the F7 value.
		sic.add(new SelectorItemInfo("billRange.id"));
		sic.add(new SelectorItemInfo("billRange.number"));
		sic.add(new SelectorItemInfo("billRange.name"));
		
		prmtTempletReport.setSelectorCollection(sic);
	}
}
