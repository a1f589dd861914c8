/*
 * Builds and restores the filter dialog for make-invoice requests. The constructor registers
 * range, single-value and company elements with the filter manager; onLoad then fills the combos,
 * ties the number prompts to the company and applies defaults. getFilterInfo takes the manager's
 * filter and ANDs in the conditions it does not cover: head or entry rows, LIKE text matches, and
 * the counterpart type and number range. loadData reverses that, reading those items back into the
 * controls, so the property names and compare types in the two methods must stay in step.
 * afterMainOrgChanged limits the counterpart prompts to the chosen companies.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.master.cssp.CustomerFactory;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.scm.common.filter.ColConnFilterElement;
import com.dornemex.eas.scm.common.filter.CompositeFilterElement;
import com.dornemex.eas.scm.common.filter.RangeFilterElement;
import com.dornemex.eas.scm.common.filter.SingleFilterElement;
import com.dornemex.eas.scm.common.util.SCMQueryFormat;
import com.dornemex.eas.scm.common.verify.VerifyItem;
import com.dornemex.eas.scm.common.verify.VerifyType;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.NullIntegerEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.util.StringUtils;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class MakeInvoiceReqFilterUI extends AbstractMakeInvoiceReqFilterUI
{
    private static final Logger logger = CoreUIObject.getLogger(MakeInvoiceReqFilterUI.class);
    /**
     * Query both counterpart prompts switch to when supplier is chosen in the counterpart-type
     * combo; the next constant is the customer counterpart.
     */
    private static final String F7_SUPPLIER_QUERY = "com.dornemex.eas.basedata.master.cssp.app.F7SupplierCompanyQueryWithDefaultStandard";
    private static final String F7_CUSTOMER_QUERY = "com.dornemex.eas.basedata.master.cssp.app.F7CustomerCompanyQueryWithDefaultStandard";
    
    private ItemListener kdComAsstActTypeChange = null;

    public MakeInvoiceReqFilterUI() throws Exception
    {
        super();
        getElementsInfo();
    }
    
    /**
     * 
     * 描述：获得查询条件
     */
    private void getElementsInfo() {
    	
		// Each element binds a property path to its controls. The three date ranges carry a
		// less-or-equal check reported with the CompareDate message. The company element is
		// required and is also set as the main organization element under company.id, the same
		// path getPropertyOfMainBizOrg returns.
		CompositeFilterElement elements = new CompositeFilterElement(0);
        elements.add(new RangeFilterElement("number", this.prmtNumberFrom,this.prmtNumberTo));
		//申请日期
		RangeFilterElement applicateDateElements = new RangeFilterElement("bizDate", this.kDDateApplicateDateFrom,this.kDDateApplicateDateTo);
		applicateDateElements.addVerifyItem(new VerifyItem(VerifyType.LESS_EQUAL_TYPE,SCMClientUtils
				.getResource("CompareDate")));
		elements.add(applicateDateElements);
		//计划开票时间
		RangeFilterElement planInvoiceDateElements = new RangeFilterElement("planInvoiceDate", this.kDPlanInvoiceDateFrom,this.kDPlanInvoiceDateTo);
		planInvoiceDateElements.addVerifyItem(new VerifyItem(VerifyType.LESS_EQUAL_TYPE,SCMClientUtils
				.getResource("CompareDate")));
		elements.add(planInvoiceDateElements);
		//开票日期
		RangeFilterElement invoiceDateElements = new RangeFilterElement("invoiceDate", this.kDInvoiceDateFrom,this.kDInvoiceDateTo);
		invoiceDateElements.addVerifyItem(new VerifyItem(VerifyType.LESS_EQUAL_TYPE,SCMClientUtils
				.getResource("CompareDate")));
		elements.add(invoiceDateElements);
		
        // For status the empty value is NullIntegerEnum.NULL, the first item loadStatus adds; for
        // invoice type it is DEFAULTTYPE.
        elements.add(new SingleFilterElement("status",this.kDComboStatus,NullIntegerEnum.NULL));
        elements.add(new SingleFilterElement("invoiceType",this.kDComboInvoiceType,PayInvoiceTypeEnum.DEFAULTTYPE));
        
        ColConnFilterElement mainOrgElement = new ColConnFilterElement("company.id", this.prmtCompany);
        mainOrgElement.addVerifyItem(new VerifyItem(VerifyType.REQUIRED_TYPE,SCMClientUtils.getResource("MAINBIZORGISNULL")));
		elements.add(mainOrgElement);
		
		this.getFilterManager().setElement(elements);
		this.getFilterManager().setMainOrgElement(mainOrgElement, "company.id");
    }
    
    /**
     * 
     * 描述：为控件赋初值
     * @throws Exception
     */
    public void onLoad() throws Exception {
    	super.onLoad();
    	this.loadStatus();

    	// The number prompts are linked to the company before defaults are set, and mainOrgChanged
    	// is called only when the company prompt's text is not null.
    	this.setF7Filter();
    	this.setDefaultValue();
    	if(this.getMainBizOrgF7().getText() != null){
			mainOrgChanged();
    	}
        // 往往来单位类型中加值
        this.loadAsstActType();
    }
    
    //往往来单位类型中添加值
    private void loadAsstActType(){
		// Clears first so repeated calls do not duplicate items. The FilterCommonStatusEnum
		// placeholder comes first and means no counterpart type: the change handler disables the
		// prompts for it and getFilterInfo adds no type condition.
		this.kdComAsstActType.removeAllItems();
		this.kdComAsstActType.addItem(FilterCommonStatusEnum.NULL);
		this.kdComAsstActType.addItem(CurrentAccountType.CUSTOMER);
		this.kdComAsstActType.addItem(CurrentAccountType.SUPPLIER);
	}
    
    /**
     * 值改变事件
     */
    protected void kdComAsstActType_itemStateChanged(ItemEvent arg0) {
    	
		// Both bounds are cleared on every change, so a customer picked earlier cannot stay in a
		// prompt that now queries suppliers. The event argument is never read, which lets
		// setDefaultValue call this with null.
		this.prmtAcctCussentFrom.setValue(null);
		this.prmtAcctCussentTo.setValue(null);
		Object obj = this.kdComAsstActType.getSelectedItem();
		
		// Any CurrentAccountType enables both prompts and points them at the matching query; null
		// or the placeholder disables them.
		if (obj != null && !(obj instanceof FilterCommonStatusEnum)) {
			this.prmtAcctCussentFrom.setEnabled(true);
			this.prmtAcctCussentTo.setEnabled(true);
			CurrentAccountType asstActType = (CurrentAccountType) obj;
			// 下拉菜单选择不同值时控件的不同值域
			if (CurrentAccountType.CUSTOMER == asstActType) {
				this.prmtAcctCussentFrom.setQueryInfo(F7_CUSTOMER_QUERY);
				this.prmtAcctCussentTo.setQueryInfo(F7_CUSTOMER_QUERY);
			} else if (CurrentAccountType.SUPPLIER == asstActType) {
				this.prmtAcctCussentFrom.setQueryInfo(F7_SUPPLIER_QUERY);
				this.prmtAcctCussentTo.setQueryInfo(F7_SUPPLIER_QUERY);
			}
			// 取消往来单位控件的默认过滤
			this.prmtAcctCussentFrom.setHasCUDefaultFilter(false);
			this.prmtAcctCussentTo.setHasCUDefaultFilter(false);
		} else {
			this.prmtAcctCussentFrom.setEnabled(false);
			this.prmtAcctCussentTo.setEnabled(false);
		}
	}
    
    
    /**
     * 载入状态
     */
	private void loadStatus() {
		// Clears, then adds the NullIntegerEnum.NULL placeholder ahead of every
		// MakeInvoiceReqStatusEnum value; that placeholder is the empty value given to the status
		// element.
		this.kDComboStatus.removeAllItems();
		this.kDComboStatus.addItem(NullIntegerEnum.NULL);
		this.kDComboStatus.addItems(MakeInvoiceReqStatusEnum.getEnumList()
				.toArray());
	}
    
	private void setF7Filter(){
		// Registers both number prompts as bill-number prompts and as dependent on company.id;
		// afterMainOrgChanged also clears their values when the company changes.
		this.setBillNumberF7s(new KDBizPromptBox[] { prmtNumberFrom, prmtNumberTo });
		//注册关联控件
		f7Manager.registerContextChangeF7(prmtNumberFrom, getPropertyOfMainBizOrg());
		f7Manager.registerContextChangeF7(prmtNumberTo, getPropertyOfMainBizOrg());
	}
	
	@Override
	public KDBizPromptBox getMainBizOrgF7() {
		// The company prompt is the main organization control for this dialog.
		return this.prmtCompany;
	}

	protected OrgType getMainBizOrgType() {
		return OrgType.Company;
	}

	protected String getViewPermission() {
		return "im_makeInvoiceReq_view";
	}

    @Override
    protected String getPropertyOfMainBizOrg() {
        // Must match the path of the main organization element registered in getElementsInfo.
        return "company.id";
    }
    
    protected void setDefaultValue() {
		// Only the application-date range gets a default here, formatted by SCMQueryFormat as a
		// start and an end time.
		SCMQueryFormat.formatStartTime(this.kDDateApplicateDateFrom);
		SCMQueryFormat.formatEndTime(this.kDDateApplicateDateTo);
		// Head mode is the default, which getFilterInfo turns into entries.seq = 1.
		this.radioHead.setSelected(true);
		this.kDTextReceiveCompany.setText(null);
		this.kDTextTaxNumber.setText(null);
		this.kDTextInvoiceNo.setText(null);
		// The handler is called directly after selecting CUSTOMER so the prompts are enabled and
		// set to the customer query even if no item event fires.
		this.kdComAsstActType.setSelectedItem(CurrentAccountType.CUSTOMER);
		this.kdComAsstActType_itemStateChanged(null);
	}
    
    public FilterInfo getFilterInfo(){
    	// Starts from the manager's filter built from the registered elements; the extra items
    	// collect in a separate FilterInfo and are ANDed in at the end.
    	FilterInfo filterInfo = super.getFilterInfo();
    	FilterInfo newFilterInfo = new FilterInfo();
    	
    	// Head mode keeps only the first entry row of each request (entries.seq = 1); entry mode
    	// keeps rows whose seq is not 0; with neither radio selected no seq condition is added.
    	if (radioHead.isSelected()) {
			FilterItemInfo filterDisplay = new FilterItemInfo("entries.seq", new Integer(
					1), CompareType.EQUALS);
			newFilterInfo.getFilterItems().add(filterDisplay);
		} else if (radioEntry.isSelected()){
			FilterItemInfo filterDisplay = new FilterItemInfo("entries.seq", new Integer(
					0),CompareType.NOTEQUALS);
			newFilterInfo.getFilterItems().add(filterDisplay);
		}
    	
    	// Each non-empty text becomes a contains match by wrapping it in % on both sides, e.g. ABC
    	// becomes %ABC%; loadData strips these back off.
    	if(!StringUtils.isEmpty(this.kDTextReceiveCompany.getText())){
			newFilterInfo.getFilterItems().add(
					new FilterItemInfo("recOrgName", "%"+this.kDTextReceiveCompany.getText()+"%", CompareType.LIKE));
    	}
    	if(!StringUtils.isEmpty(this.kDTextTaxNumber.getText())){
			newFilterInfo.getFilterItems().add(
					new FilterItemInfo("taxNumber", "%"+this.kDTextTaxNumber.getText()+"%", CompareType.LIKE));
    	}
    	if(!StringUtils.isEmpty(this.kDTextInvoiceNo.getText())){
			newFilterInfo.getFilterItems().add(
					new FilterItemInfo("invoiceNo", "%"+this.kDTextInvoiceNo.getText()+"%", CompareType.LIKE));
    	}
    	// 设置往来单位类型
		Object obj = this.kdComAsstActType.getSelectedItem();
		
		// The type is matched by its alias on asstActType.name; loadData looks up the same name
		// and compares it with each type's alias.
		if (obj != null && obj instanceof CurrentAccountType) {
			// 如果往来单位类型有值，在查询中添加往来单位类型枚举别名过滤，
			// 注意：需要过滤条件名称为 asstActType.name;
			newFilterInfo.getFilterItems().add(
					new FilterItemInfo("asstActType.name", ((CurrentAccountType) obj)
							.getAlias(), CompareType.EQUALS));
		}
		if (obj != null && obj instanceof CurrentAccountType) {
			CurrentAccountType asstActType = (CurrentAccountType) obj;

			// The prompt values are cast by the selected type, relying on the change handler
			// having pointed the prompts at the matching query. Each non-null bound adds an
			// inclusive condition on asstActNumber, from as >= and to as <=, so one bound alone
			// gives an open-ended range.
			if (CurrentAccountType.CUSTOMER == asstActType) {
				CustomerInfo fromInfo = (CustomerInfo) this.prmtAcctCussentFrom
						.getValue();
				CustomerInfo toInfo = (CustomerInfo) this.prmtAcctCussentTo
						.getValue();

				if (fromInfo != null) {
					newFilterInfo.getFilterItems().add(
							new FilterItemInfo("asstActNumber", fromInfo
									.getNumber(), CompareType.GREATER_EQUALS));
				}
				if (toInfo != null) {
					newFilterInfo.getFilterItems().add(
							new FilterItemInfo("asstActNumber", toInfo
									.getNumber(), CompareType.LESS_EQUALS));
				}
			} else if (CurrentAccountType.SUPPLIER == asstActType) {
				SupplierInfo fromInfo = (SupplierInfo) this.prmtAcctCussentFrom
						.getValue();
				SupplierInfo toInfo = (SupplierInfo) this.prmtAcctCussentTo
						.getValue();

				if (fromInfo != null) {
					newFilterInfo.getFilterItems().add(
							new FilterItemInfo("asstActNumber", fromInfo
									.getNumber(), CompareType.GREATER_EQUALS));
				}
				if (toInfo != null) {
					newFilterInfo.getFilterItems().add(
							new FilterItemInfo("asstActNumber", toInfo
									.getNumber(), CompareType.LESS_EQUALS));
				}
			}
		}
		// On a merge failure the error is shown and SysUtil.abort is called.
		try {
			filterInfo.mergeFilter(newFilterInfo,"and");
		} catch (BOSException e) {
			handUIException(e);
			SysUtil.abort();
		}
		return filterInfo;
    }
    
    public void loadData(EntityViewInfo entityViewInfo){
    	// The superclass restores the registered elements; the conditions added by getFilterInfo
    	// are read back here by property name and compare type.
    	super.loadData(entityViewInfo);
    	FilterItemCollection filters = entityViewInfo.getFilter().getFilterItems();
    	Object obj =  IMUtils.getCompareValue(filters, "recOrgName", CompareType.LIKE);
    	if(obj != null){
    		// Splitting the stored pattern on % yields the text between the wildcards: %ABC%
    		// splits into an empty string and ABC, so index 1 is ABC.
    		this.kDTextReceiveCompany.setText(obj.toString().split("%")[1]);
    	}else{
    		this.kDTextReceiveCompany.setText(null);
    	}
    	obj = IMUtils.getCompareValue(filters, "taxNumber", CompareType.LIKE);
    	if(obj != null){
    		this.kDTextTaxNumber.setText(obj.toString().split("%")[1]);
    	}else{
    		this.kDTextTaxNumber.setText(null);
    	}
    	obj = IMUtils.getCompareValue(filters, "invoiceNo", CompareType.LIKE);
    	if(obj != null){
    		this.kDTextInvoiceNo.setText(obj.toString().split("%")[1]);
    	}else{
    		this.kDTextInvoiceNo.setText(null);
    	}
    	
    	// Entry mode stores entries.seq with NOTEQUALS, so no EQUALS item means entry mode; an
    	// EQUALS value of 1 means head mode, and any other value leaves the radios as they are.
    	obj =  IMUtils.getCompareValue(filters, "entries.seq", CompareType.EQUALS);
    	if(obj == null){
    		this.radioEntry.setSelected(true);
    	}else if(obj instanceof Integer){
    		int intValue = ((Integer)obj).intValue();
    		if(intValue == 1){
    			this.radioHead.setSelected(true);
    		}
    	}

    	obj = IMUtils.getCompareValue(filters, "asstActType.name", CompareType.EQUALS);
		// With no type condition the combo returns to the placeholder and both prompts are
		// disabled and cleared.
		if (obj == null) { // 恢复往来单位类型的默认值
			this.kdComAsstActType.setSelectedItem(FilterCommonStatusEnum.NULL);
			this.prmtAcctCussentFrom.setEnabled(false);
			this.prmtAcctCussentTo.setEnabled(false);
			this.prmtAcctCussentFrom.setValue(null);
			this.prmtAcctCussentTo.setValue(null);
		} else if (CurrentAccountType.CUSTOMER.getAlias().equals(obj)) { // 恢复客户来往单位选值
			this.kdComAsstActType.setSelectedItem(CurrentAccountType.CUSTOMER);
			// The stored bounds are only numbers, so each is fetched again as a customer with id,
			// number and name; single quotes in the number are doubled inside the quoted literal.
			Object fromObj = IMUtils.getCompareValue(filters, "asstActNumber",
					CompareType.GREATER_EQUALS);
			Object toObj = IMUtils.getCompareValue(filters, "asstActNumber",
					CompareType.LESS_EQUALS);

			try {
				if (fromObj != null) {
					prmtAcctCussentFrom.setValue(CustomerFactory
							.getRemoteInstance().getCustomerInfo(
									"select id,number,name where number = '"
											+ fromObj.toString().replace("'", "''") + "'"));
				}
				if (toObj != null) {
					prmtAcctCussentTo.setValue(CustomerFactory
							.getRemoteInstance().getCustomerInfo(
									"select id,number,name where number = '"
											+ toObj.toString().replace("'", "''") + "'"));
				}

			} catch (Exception e) {
				// A lookup failure is shown and SysUtil.abort is called.
				this.handUIException(e);
				SysUtil.abort();
			}
		} else if (CurrentAccountType.SUPPLIER.getAlias().equals(obj)) {// 恢复供应商来往单位选值
			// Same restore as the customer branch, fetching suppliers through SupplierFactory
			// instead.
			this.kdComAsstActType.setSelectedItem(CurrentAccountType.SUPPLIER);
			Object fromObj = IMUtils.getCompareValue(filters, "asstActNumber",
					CompareType.GREATER_EQUALS);
			Object toObj = IMUtils.getCompareValue(filters, "asstActNumber",
					CompareType.LESS_EQUALS);

			try {
				if (fromObj != null) {
					prmtAcctCussentFrom.setValue(SupplierFactory
							.getRemoteInstance()
							.getSupplierInfo(
									"select id,number,name where number = '"
											+ fromObj.toString().replace("'", "''") + "'"));
				}
				if (toObj != null) {
					prmtAcctCussentTo.setValue(SupplierFactory
							.getRemoteInstance().getSupplierInfo(
									"select id,number,name where number = '"
											+ toObj.toString().replace("'", "''") + "'"));
				}
			} catch (Exception e) {
				this.handUIException(e);
				SysUtil.abort();
			}
		}
	}
    @Override
    public void afterMainOrgChanged(String ids) {
    	super.afterMainOrgChanged(ids);
    	// Number bounds are cleared on every company change, even when ids is null; in that case
    	// the counterpart prompts keep their view and values.
    	this.prmtNumberFrom.setValue(null);
    	this.prmtNumberTo.setValue(null);
    	if(ids == null){
    		return;
    	}
    	// ids is a comma-separated id list; duplicates collapse in the set, e.g. a,b,a gives
    	// {a,b}.
    	String[] idStr = ids.split(",");
		Set<String> idSet = new HashSet<String>();
		for(int i=0;i<idStr.length;i++){
			idSet.add(idStr[i]);
		}
		
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// The ids are split into a set and matched with INCLUDE.
		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",idSet,CompareType.INCLUDE));
		// Also requires usedStatus = 1. One view object is shared by both prompts, and their
		// values are cleared after it is set.
		filter.getFilterItems().add(new FilterItemInfo("usedStatus",new Integer(1)));
		view.setFilter(filter);
		this.prmtAcctCussentFrom.setEntityViewInfo(view);
		this.prmtAcctCussentTo.setEntityViewInfo(view);
		this.prmtAcctCussentFrom.setValue(null);
		this.prmtAcctCussentTo.setValue(null);
    }

}
