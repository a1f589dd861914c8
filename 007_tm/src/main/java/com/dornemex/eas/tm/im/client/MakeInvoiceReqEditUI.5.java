package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTPropertyChangeListener;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.assistant.CurrencyFactory;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.org.client.f7.NewOrgUnitFilterInfoProducer;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillRelationOptionEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqUnitSourceEnum;
import com.dornemex.eas.tm.im.SpecificServiceEnum;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.common.uihelper.SpecificInformationEditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.EventListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Edit screen for make-invoice requests; permission checks and special-information fields are
 * delegated to helpers.
 */
public class MakeInvoiceReqEditUI extends AbstractMakeInvoiceReqEditUI implements IPermSupport4EditUI,ISpecInfoEditUI
{
	private static final Logger logger = CoreUIObject.getLogger(MakeInvoiceReqEditUI.class);
	
	protected EditUIHelper uiHelper = null;
	
	protected SpecificInformationEditUIHelper specInfoHelper = null;
	
	/** 标记编号是否可以手工修改 */
	protected boolean isNumberEditable = false;
	protected CurrencyInfo baseCurrencyInfo = null;
	/** 金额精度 */
	protected int amtPrecision = 2;

	@Override
	protected IObjectValue createNewData() {
    	MakeInvoiceReqInfo info = new MakeInvoiceReqInfo();
		CompanyOrgUnitInfo company = null;
		try {
			company = IMUtils.getPermissionCompany("im_makeInvoiceReq_new");
			// Without a company the user may create requests for, a warning is shown and creation
			// is aborted.
			if(company == null) {
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "NewMakeInvReqWithoutPerm"));
				SysUtil.abort();
			}
        }
        catch (Exception e)
        {
			handUIExceptionAndAbort(e);
        }
		
		try {
	        info.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
			info.setBizDate(new Date());
			info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
			info.setCreateTime(new Timestamp(System.currentTimeMillis()));
            
			// A new request starts with one blank entry row.
			info.getEntries().add((MakeInvoiceReqEntryInfo)createNewDetailData(kdtEntries));
			info.setCompany(company);
	    	baseCurrencyInfo =  CurrencyFactory.getRemoteInstance().getCurrencyInfo(new ObjectUuidPK(info.getCompany().getBaseCurrency().getId()));
	    	info.setCurrency(baseCurrencyInfo);
	        // Amount precision follows the company's base currency, which is also the default bill
	        // currency.
	        amtPrecision = baseCurrencyInfo.getPrecision();
			info.setSrcSystem(MakeInvoiceReqSrcSystem.MANUAL);

			info.setIsPurchaseInvoice(false);
			info.setIsInTax(false);
			// New requests default to the customer relation: not a purchase invoice and not
			// tax-inclusive.
			info.setAsstActType(setPrmtAsstActNameByRealtion("T_BD_Customer"));
			info.setSpecificService(SpecificServiceEnum.Normal);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
        return info;
    }
    
    /**
     * 复制单据时清空来源、开票、审核等字段，并按编码规则获取预览编号
     */
    @Override
	protected void setFieldsNull(AbstractObjectValue newData) {
    	MakeInvoiceReqInfo editData = (MakeInvoiceReqInfo) newData;
       	editData.setAuditor(null);
    	editData.setAuditTime(null);
		editData.setCreateTime(null);
		editData.setCreator(null);
		editData.setBizDate(new Date());
		editData.setLastUpdateTime(null);
		editData.setLastUpdateUser(null);
		editData.setDeletedTime(null);
		editData.setDeletedUser(null);
		editData.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
		editData.setSourceBillType(null);
		editData.setSourceBillId(null);
		editData.setSourceBillNumber(null);
		editData.setInvoiceCode(null);
		editData.setInvoiceNo(null);
		editData.setInvoicedAmt(null);
		editData.setInvoiceDate(null);
		editData.setSrcSystem(MakeInvoiceReqSrcSystem.MANUAL);
		editData.setIsInvoiced(false);
		editData.setIsMakeInoviced(false);
		editData.setUnitSource(MakeInvoiceReqUnitSourceEnum.DEFAULT);
		editData.setBillRelationOption(MakeInvoiceReqBillRelationOptionEnum.NULL);
		// This later assignment wins over the null set above, so a copied bill always ends with
		// source type OTHER.
		editData.setSourceBillType(MakeInvoiceReqBillTypeEnum.OTHER);
		specInfoHelper.setFieldsNull(newData);
		editData.setExpressBillNum(null);
		editData.setExpressCompany(null);
		editData.setMailDate(null);
		// Each copied entry loses its link to the core bill and its entry sequence is reset to 0.
		for (int i = 0; i < editData.getEntries().size(); i++) {
			editData.getEntries().get(i).setCoreBillEntryId(null);
			editData.getEntries().get(i).setCoreBillEntrySeq(0);
			editData.getEntries().get(i).setCoreBillId(null);
			editData.getEntries().get(i).setCoreBillNumber(null);
			editData.getEntries().get(i).setCoreBillType(null);
		}
		//根据编码规则设置编号
		OrgUnitInfo orgUnitInfo = (OrgUnitInfo) getMainBizOrg().getValue();
		String infoID = orgUnitInfo.getId().toString();
		try {
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
			// The number is an empty string unless a coding rule exists and allows preview on add;
			// a failure here leaves the number as it was.
			CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(editData, infoID);
			String number = "";
			if(codingRule!=null && codingRule.isIsAddView()){
				number = iCodingRuleManager.getNumber(editData, infoID);
			}
			editData.setNumber(number);
		} catch (Exception e) {
			handleException(e);
		}
    }

	@Override
	protected ICoreBase getBizInterface() throws Exception
    {
        return MakeInvoiceReqFactory.getRemoteInstance();
    }

	/**
	 * 获取界面中的主业务组织
	 */
	protected KDBizPromptBox getMainBizOrg() {
		return prmtCompany;
	}
	
	/**
	 * 获取界面中主业务组织的组织类型
	 */
	@Override
	protected OrgType getMainBizOrgType() {
		return OrgType.Company;
	}

	/**
	 * Binds each entry row's tax classification code to its record, fetched in one query by merge
	 * code.
	 */
	private void initTaxClassificationCode() {
		ArrayList<String> tccStringList = new ArrayList<String>();
		String taxClassificationCodeString = "";
		MakeInvoiceReqEntryInfo mkReqEntryInfo = null;
		int size = editData.getEntries().size();
		for (int i = 0; i < size; i++) {
			mkReqEntryInfo = (MakeInvoiceReqEntryInfo) editData.getEntries().get(i);
			taxClassificationCodeString = mkReqEntryInfo.getTaxClassificationCode();
			if (!StringUtils.isEmpty(taxClassificationCodeString))
				tccStringList.add(taxClassificationCodeString);
		}
		
		// With no codes on any entry, the remote query is skipped entirely.
		if (tccStringList.size() == 0)
			return;
		
		// Duplicate codes are collapsed so the INCLUDE filter lists each code once.
		HashSet<String> tccStringSet = new HashSet<String>();
		tccStringSet.addAll(tccStringList);
		
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("mergeCode", tccStringSet, CompareType.INCLUDE));

		EntityViewInfo evi = new EntityViewInfo();
		evi.setFilter(filter);
		
		try {
			TaxClassificationCodeCollection tccColl = TaxClassificationCodeFactory.getRemoteInstance()
					.getTaxClassificationCodeCollection(evi);
			HashMap<String, TaxClassificationCodeInfo> tccMap = new HashMap<String, TaxClassificationCodeInfo>();
			TaxClassificationCodeInfo codeInfo = null;
			int size1 = tccColl.size();
			for (int i = 0; i < size1; i++) {
				codeInfo = (TaxClassificationCodeInfo) tccColl.get(i);
				// If several records share a merge code, the last one returned is kept.
				tccMap.put(codeInfo.getMergeCode(), codeInfo);
			}
			
			IRow row = null;
			Object value = null;
			int size2 = kdtEntries.getRowCount();
			for (int i = 0; i < size2; i++) {
				row = kdtEntries.getRow(i);
				value = row.getCell("taxClassificationCode").getValue();
				// Only cells still holding a plain code string are bound; cells that already carry
				// another object are left as they are.
				if (value instanceof String) {
					codeInfo = (TaxClassificationCodeInfo) tccMap.get(value);
					// A code with no matching record gets a stand-alone info carrying only the
					// code, so the cell keeps showing what was entered.
					if (codeInfo == null && value != null) {
						codeInfo = new TaxClassificationCodeInfo();
						codeInfo.setMergeCode(value.toString());
					}
					row.getCell("taxClassificationCode").setUserObject(codeInfo);
				}
			}
		} catch (BOSException e) {
			this.handUIException(e);
		}
	}
	
    /**
     * With no coding rule, or a modifiable one, the number can be edited by hand.
     */
    private void initNumber() {
		try {
			OrgUnitInfo orgUnitInfo = (OrgUnitInfo) getMainBizOrg().getValue();
			String infoID = orgUnitInfo.getId().toString();
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
			CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(editData, infoID);
			if (codingRule == null) {
				isNumberEditable = true;
				return;
			}
			
			if (codingRule.isIsModifiable()) {
				isNumberEditable = true;
			}
			
			if (codingRule.isIsAddView()) {
				// A preview number is filled in only when the field is blank, so a number already
				// present is kept.
				if (txtNumber.getText().trim().isEmpty()) {
					txtNumber.setText(iCodingRuleManager.getNumber(editData, infoID));
				}
			}
		} catch (Exception e) {
			this.handleException(e);
		}
		
		// This runs even after an exception, with whatever editability was reached; it stays false
		// unless a rule is missing or modifiable.
		txtNumber.setEditable(isNumberEditable);
	}
	
    /**
	 * 按当前操作状态的权限项过滤公司F7
	 */
	private void initCompanyF7() {
		NewOrgUnitFilterInfoProducer iProducer = null;
		// In states without a permission item, the company F7 lists companies without a permission
		// filter.
		if(getPermissionItem(this.getOprtState())!=null){
			//取得有权限的组织F7
			iProducer = new NewOrgUnitFilterInfoProducer(OrgType.Company,getPermissionItem(this.getOprtState()));
		} else {
			iProducer = new NewOrgUnitFilterInfoProducer(OrgType.Company);
		}
		this.getMainBizOrg().setFilterInfoProducer(iProducer);
	}
	
    /**
	 * 得到操作状态对应的权限项，没有权限项就返回null
	 * @param state 操作状态
	 * @return
	 */
	protected String getPermissionItem(String state){
		// Only the add-new state has a permission item; every other state gets null.
		if ("ADDNEW".equals(state)) {
			return "im_makeInvoiceReq_new";
		} else {
			return null;
		}
	}

	@Override
	public ICoreBase getPermInterface() throws Exception {
		return null;
	}
	
	@Override
	protected IObjectPK getOrgPK(ItemAction action) {

		// The order of lookup is the helper's org, then the company in the main org context, then
		// the superclass default.
		IObjectPK pk = null;
		try {
			pk = uiHelper.getOrgPK();
		} catch (Exception e) {
			handUIException(e);
		}
		if (pk != null) {
			return pk;
		}

		if ((getMainOrgContext() != null)
				&& (getMainOrgContext().get(this.getMainBizOrgType()) != null)) {
			pk = new ObjectUuidPK(((OrgUnitInfo) getMainOrgContext().get(
					this.getMainBizOrgType())).getId().toString());

			return pk;
		}

		return super.getOrgPK(action);
	}
	
	@Override
	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		
		// The company property is returned for every org type.
		return "company";
	}
	
	@Override
	public String getPermItem(String state) {
		return getPermissionItem(state);
	}

	@Override
	public KDBizPromptBox getPermMainBizOrg() {
		return this.prmtCompany;
	}
	
	@Override
	public IObjectValue getValueObject() {
		return editData;
	}
	
	public void refreshCurPage() throws Exception {
		// Unsaved bills (no id) are not reloaded.
		if (editData.getId() != null) {
			setInnerLoadFields(true);
			// Property-change listeners are removed while the saved bill is reloaded so loading
			// fields does not fire edit handlers; they are restored afterwards and the dependent
			// table listeners are reset.
			Map<KDTable, EventListener[]> allTableListeners = removeAllTableListener(KDTPropertyChangeListener.class);
			IObjectPK iObjectPk = new ObjectUuidPK(editData.getId());
			IObjectValue iObjectValue = getValue(iObjectPk);
			setDataObject(iObjectValue);
			loadFields();
			setSave(true);
			setSaved(true);
			restoreAllTableListener(KDTPropertyChangeListener.class,
					allTableListeners);
			reSetDepTbListeners();
		}
	}
	
	/**
	 * 按往来类型和公司设置往来户F7的过滤条件及相关开票信息控件
	 * @param isActTypeChange 是否切换了往来类型
	 * @param companyEventObj 公司变更事件，非公司变更时为null
	 */
	private void initAsstActName(boolean isActTypeChange,DataChangeEvent companyEventObj) {
		String companyId = handleAsstActNameByCompany(companyEventObj);
		AsstActTypeInfo asstActTypeInfo = (AsstActTypeInfo)kdComAsstActType.getSelectedItem();
		if(asstActTypeInfo!=null){
			try {
				String relationDataObject = asstActTypeInfo.getRealtionDataObject();
				if(relationDataObject!=null){
					prmtAsstActName.setEnabled(true);
					FilterInfo filter = handleAsstActNameByType(isActTypeChange,companyEventObj,relationDataObject);
					filter.getFilterItems().add(new FilterItemInfo("usedStatus",new Integer(1)));// 使用状态
					filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", companyId));
					EntityViewInfo evi = new EntityViewInfo();
					evi.setFilter(filter);
					prmtAsstActName.setHasCUDefaultFilter(false);
					prmtAsstActName.setCurrentMainBizOrgUnit((CompanyOrgUnitInfo)prmtCompany.getValue(), OrgType.Company);
					prmtAsstActName.setEntityViewInfo(evi);
					prmtAsstActName.getQueryAgent().resetRuntimeEntityView();
					contAsstActName.setBoundEditor(prmtAsstActName);
				}else{
					prmtAsstActName.setEnabled(false);
					prmtAsstActName.setValue(null);
					setCustomerMailingInfo(null);
					setCustomerTaxInfo(null);
					setTextByActTypeNull(isActTypeChange);
				}
			} catch (Exception e1) {
				handleException(e1);
			}
		}else{
			prmtAsstActName.setEnabled(false);
			prmtAsstActName.setValue(null);
			setTextByActTypeNull(isActTypeChange);
		}
	}

	/**
	 * Fresh text fields replace the bound editors; after a type change they start empty, otherwise
	 * they show the saved values. The receiving company name stays required.
	 */
	private void setTextByActTypeNull(boolean isActTypeChange) {
		KDTextField receiveCompanyField = new KDTextField();
		receiveCompanyField.setRequired(true);
		contRecOrgName.setBoundEditor(receiveCompanyField);
		receiveCompanyField.setText(isActTypeChange?null:editData.getRecOrgName());
		KDTextField disInvoicerField = new KDTextField();
		disInvoicerField.setText(isActTypeChange?null:editData.getDisInvoicer());
		contDisInvoicer.setBoundEditor(disInvoicerField);
		KDTextField recBillComNameField = new KDTextField();
		recBillComNameField.setText(isActTypeChange?null:editData.getRecBillComName());
		contRecBillComName.setBoundEditor(recBillComNameField);
	}

	/**
	 * Customer types bind the prompt-box editors, but only when this is not a company change;
	 * supplier types bind plain text fields with the saved values. Any other relation gets no
	 * type-specific filter item.
	 */
	private FilterInfo handleAsstActNameByType(boolean isActTypeChange,DataChangeEvent companyEventObj, String relationDataObject) {
		boolean fCust = "T_BD_Customer".equalsIgnoreCase(relationDataObject);
		boolean fSupp = "T_BD_Supplier".equalsIgnoreCase(relationDataObject);
		FilterInfo filter = new FilterInfo();
		if(fCust){
			if(companyEventObj==null){
				contRecOrgName.setBoundEditor(prmtRecOrgName);
				contDisInvoicer.setBoundEditor(prmtDisInvoicer);
				contRecBillComName.setBoundEditor(prmtRecBillComName);
				prmtDisInvoicer.repaint();
				prmtRecBillComName.repaint();
				prmtRecOrgName.repaint();
			}
			prmtAsstActName.setName("prmtAsstActCust");
			prmtAsstActName.setQueryInfo("com.dornemex.eas.basedata.master.cssp.app.F7CustomerCompanyQueryWithDefaultStandard");
			filter.getFilterItems().add(new FilterItemInfo("CustomerCompanyInfo.usingStatus",new Integer(0)));// 可用状态
		}else if(fSupp){
			if(companyEventObj==null){
				KDTextField disInvoicerField = new KDTextField();
				disInvoicerField.setText(editData.getDisInvoicer());
				contDisInvoicer.setBoundEditor(disInvoicerField);
				KDTextField recBillComNameField = new KDTextField();
				recBillComNameField.setText(editData.getRecBillComName());
				contRecBillComName.setBoundEditor(recBillComNameField);
			}
			prmtAsstActName.setName("prmtAsstActSupp");
			prmtAsstActName.setQueryInfo("com.dornemex.eas.basedata.master.cssp.app.F7SupplierCompanyQueryWithDefaultStandard");
			filter.getFilterItems().add(new FilterItemInfo("supplierCompany.usingStatus",new Integer(0)));// 可用状态
		}
		if(isActTypeChange){
			// 切换为客户时清除原来选中的供应商，并重新处理分录的商品编码
			if (fCust && prmtAsstActName.getValue() != null && prmtAsstActName.getValue() instanceof SupplierInfo) {
				prmtAsstActName.setDataNoNotify(null);
				for(int i = 0; i<kdtEntries.getRowCount();i++){
					handleEntryProductCode(i);
				}
			} else {
				prmtAsstActName.setValue(null);
			}
			this.setCustomerMailingInfo(null);
			this.setCustomerTaxInfo(null);
		}
		return filter;
	}

	/**
	 * With no event, this returns the current company id, or an empty string if none is chosen.
	 * With an event, it returns the new company's id, or null if the new value is null.
	 */
	private String handleAsstActNameByCompany(DataChangeEvent companyEventObj) {
		String companyId = null;
		if(companyEventObj == null){
			companyId = prmtCompany.getValue()==null?"":((CompanyOrgUnitInfo)prmtCompany.getValue()).getId().toString();
		}else if(companyEventObj.getNewValue() != null){
			companyId = ((CompanyOrgUnitInfo)companyEventObj.getNewValue()).getId().toString();
			// This compares object identity, not ids, so a new value object for the same company
			// still clears the selected customer or supplier.
			if(companyEventObj.getNewValue() != companyEventObj.getOldValue()){
				if(contAsstActName.getBoundEditor() instanceof KDTextField){
					KDTextField asstActNameField = (KDTextField)contAsstActName.getBoundEditor();
					asstActNameField.setText(null);
				}else{
					// This local shadows the field and clears whichever prompt box is currently
					// bound.
					KDBizPromptBox prmtAsstActName = (KDBizPromptBox)contAsstActName.getBoundEditor();
					prmtAsstActName.setValue(null);
				}
			}
		}
		return companyId;
	}
}
