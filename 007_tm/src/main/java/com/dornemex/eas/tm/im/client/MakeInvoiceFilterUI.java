/*
 * Builds a filter dialog whose conditions come from two sources: filter elements registered with
 * the filter manager in the constructor, and extra conditions that getFilterInfo adds by hand and
 * merges with AND. Those extra conditions are the head/entry row choice, three contains-style text
 * fields, and a current-account type with a customer or supplier number range. loadData reverses
 * getFilterInfo, reading those conditions from a saved view back into the controls. The
 * kdComAsstActType combo is the shared switch: its selected item sets which query the two account
 * pickers use and which conditions are written. afterMainOrgChanged limits those pickers to the
 * chosen companies.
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
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.util.StringUtils;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class MakeInvoiceFilterUI extends AbstractMakeInvoiceFilterUI
{
    /**
     * Picker query names; kdComAsstActType_itemStateChanged chooses the supplier or the customer
     * one for both account pickers.
     */
    private static final String F7_SUPPLIER_QUERY = "com.dornemex.eas.basedata.master.cssp.app.F7SupplierCompanyQueryWithDefaultStandard";
    private static final String F7_CUSTOMER_QUERY = "com.dornemex.eas.basedata.master.cssp.app.F7CustomerCompanyQueryWithDefaultStandard";
    private static final Logger logger = CoreUIObject.getLogger(MakeInvoiceFilterUI.class);
    
    private ItemListener kdComAsstActTypeChange = null ;

    public MakeInvoiceFilterUI() throws Exception
    {
        super();
        this.getElementsInfo();
    }
    
    /**
     * Called once from the constructor, so the elements exist before onLoad runs. Each date range
     * carries a LESS_EQUAL_TYPE check with the CompareDate message. The company element is
     * REQUIRED_TYPE and is registered as the main org element under "company.id", the same key
     * getPropertyOfMainBizOrg returns.
     */
    private void getElementsInfo() {
    	
    	CompositeFilterElement elements = new CompositeFilterElement(0);
    	elements.add(new RangeFilterElement("number",this.prmtNumberFrom,this.prmtNumberTo));
    	
    	RangeFilterElement applicateDateElements = new RangeFilterElement("applicateDate",this.kDDateApplicateDateFrom,this.kDDateApplicateDateTo);
    	applicateDateElements.addVerifyItem(new VerifyItem(VerifyType.LESS_EQUAL_TYPE, SCMClientUtils.getResource("CompareDate")));
    	elements.add(applicateDateElements);
    	
    	RangeFilterElement invoiceDateElements = new RangeFilterElement("invoiceDate",this.kDDateInvoiceDateFrom,this.kDDateInvoiceDateTo);
    	invoiceDateElements.addVerifyItem(new VerifyItem(VerifyType.LESS_EQUAL_TYPE, SCMClientUtils.getResource("CompareDate")));
    	elements.add(invoiceDateElements);
    	
    	// Status and account type pass FilterCommonStatusEnum.NULL, the item that loadStatus and
    	// loadAsstActType put first in those combos; invoice type passes
    	// PayInvoiceTypeEnum.DEFAULTTYPE.
    	elements.add(new SingleFilterElement("status",this.kDComboStatus,FilterCommonStatusEnum.NULL));
    	elements.add(new SingleFilterElement("currentAccountType",this.kdComAsstActType,FilterCommonStatusEnum.NULL));
    	elements.add(new SingleFilterElement("invoiceType",this.kDComboInvoiceType,PayInvoiceTypeEnum.DEFAULTTYPE));
    			
    	ColConnFilterElement mainOrgElement = new ColConnFilterElement("company.id",this.prmtCompany);
    	mainOrgElement.addVerifyItem(new VerifyItem(VerifyType.REQUIRED_TYPE, SCMClientUtils.getResource("MAINBIZORGISNULL")));
    	elements.add(mainOrgElement);
    	
    	this.getFilterManager().setElement(elements);
    	this.getFilterManager().setMainOrgElement(mainOrgElement,"company.id");
	}

	/**
	 * Order matters: status items and number-picker registration come before defaults, and the
	 * main-org handling runs only after defaults are set.
	 */
	public void onLoad() throws Exception{
        super.onLoad();
        this.loadStatus();
        this.setF7Filter();
        this.setDefaultValue();
        // The main-org change handling runs once here, only when the company picker already shows
        // text.
        if(this.getMainBizOrgF7().getText() != null){
        	this.mainOrgChanged();
        }
        // Replaces every item in the account-type combo with NULL, CUSTOMER and SUPPLIER; this
        // happens after setDefaultValue has already selected CUSTOMER.
        this.loadAsstActType();
    }

	@Override
	protected void kdComAsstActType_itemStateChanged(ItemEvent arg0) {
		prmtAcctCussentFrom.setValue(null);
		prmtAcctCussentTo.setValue(null);
		Object obj = this.kdComAsstActType.getSelectedItem();
		// Nothing selected, or the NULL item, means no account condition, so both pickers are
		// disabled.
		if(obj == null || obj instanceof FilterCommonStatusEnum){
			this.prmtAcctCussentFrom.setEnabled(false);
			this.prmtAcctCussentTo.setEnabled(false);
			return;
		}
		this.prmtAcctCussentFrom.setEnabled(true);
		this.prmtAcctCussentTo.setEnabled(true);
		CurrentAccountType asstActType = (CurrentAccountType)obj;
		// Another CurrentAccountType value enables the pickers but leaves their query unchanged.
		if(CurrentAccountType.CUSTOMER == asstActType){
			this.prmtAcctCussentFrom.setQueryInfo(F7_CUSTOMER_QUERY);
			this.prmtAcctCussentTo.setQueryInfo(F7_CUSTOMER_QUERY);
		}else if(CurrentAccountType.SUPPLIER == asstActType){
			this.prmtAcctCussentFrom.setQueryInfo(F7_SUPPLIER_QUERY);
			this.prmtAcctCussentTo.setQueryInfo(F7_SUPPLIER_QUERY);
		}
		// Applies to both customer and supplier, so the pickers are not narrowed by the default CU
		// filter; afterMainOrgChanged supplies the company limit instead.
		this.prmtAcctCussentFrom.setHasCUDefaultFilter(false);
		this.prmtAcctCussentTo.setHasCUDefaultFilter(false);
	}
	
	private void loadAsstActType(){
		this.kdComAsstActType.removeAllItems();
		this.kdComAsstActType.addItem(FilterCommonStatusEnum.NULL);
		this.kdComAsstActType.addItem(CurrentAccountType.CUSTOMER);
		this.kdComAsstActType.addItem(CurrentAccountType.SUPPLIER);
	}


    /**
     * The NULL item goes first, followed by every InvoiceBillStatus value in enum-list order.
     */
    private void loadStatus() {
        this.kDComboStatus.removeAllItems();
        this.kDComboStatus.addItem(FilterCommonStatusEnum.NULL);
        this.kDComboStatus.addItems(InvoiceBillStatus.getEnumList().toArray());
    }

    /**
     * Binds both number pickers to the company.id context, so their choices follow the selected
     * main org.
     */
    private void setF7Filter()
    {
        // 单据号码
        this.setBillNumberF7s(new KDBizPromptBox[] { this.prmtNumberFrom, this.prmtNumberTo });
        this.f7Manager.registerContextChangeF7(this.prmtNumberFrom, this.getPropertyOfMainBizOrg());
        this.f7Manager.registerContextChangeF7(this.prmtNumberTo, this.getPropertyOfMainBizOrg());
    }

    /**
     * onLoad reads this picker's text to decide whether to run the main-org handling.
     */
    public KDBizPromptBox getMainBizOrgF7()
    {
        return this.prmtCompany;
    }
    protected OrgType getMainBizOrgType()
    {
        return OrgType.Company;
    }

    protected String getViewPermission()
    {
        return "im_makeInvoice_view";
    }

    /**
     * Must stay equal to the key used for the main org element and the number-picker registration.
     */
    protected String getPropertyOfMainBizOrg()
    {
        return "company.id";
    }

    /**
     * The application date range is set to start and end times, and the head view is the default.
     */
    protected void setDefaultValue()
    {
        // 日期控件默认值
        SCMQueryFormat.formatStartTime(this.kDDateApplicateDateFrom);
        SCMQueryFormat.formatEndTime(this.kDDateApplicateDateTo);
        this.radioHead.setSelected(true);
        
        this.kDTextReceiveCompany.setText(null);
        
        this.kDTextTaxNumber.setText(null);
        
        this.kDTextInvoiceNo.setText(null);
        
        // The handler is called directly so the pickers' enabled state and customer query match
        // the selection.
        this.kdComAsstActType.setSelectedItem(CurrentAccountType.CUSTOMER);
        kdComAsstActType_itemStateChanged(null);
        this.prmtAcctCussentFrom.setValue(null);
        this.prmtAcctCussentTo.setValue(null);
    }
    
    /**
     * Example: head selected, tax number 91, customer from C001. The extra filter becomes
     * entry.seq = 1, taxNumber LIKE %91%, currentAccountType = CUSTOMER's value, and
     * currAcctCustomer.number >= C001, and it is ANDed onto the base filter.
     */
    public FilterInfo getFilterInfo(){
    	FilterInfo filterInfo = super.getFilterInfo();
    	FilterInfo newFilterInfo = new FilterInfo();
    	if(this.radioHead.isSelected()){
    		// The head view keeps rows with seq 1; the entry view keeps all rows whose seq is not
    		// 0; with neither radio selected no seq condition is added.
    		FilterItemInfo filterDisplay = new FilterItemInfo("entry.seq", new Integer(1), CompareType.EQUALS);
    		newFilterInfo.getFilterItems().add(filterDisplay);
    	}else if(this.radioEntry.isSelected()){
    		FilterItemInfo filterDisplay = new FilterItemInfo("entry.seq", new Integer(0), CompareType.NOTEQUALS);
    		newFilterInfo.getFilterItems().add(filterDisplay);
    	}
		// An empty field adds nothing; otherwise the text is wrapped in % for a contains match,
		// which loadData strips again.
		if(!StringUtils.isEmpty(this.kDTextReceiveCompany.getText())){
			newFilterInfo.getFilterItems().add(new FilterItemInfo("receiveCompany", "%"
					+ kDTextReceiveCompany.getText() + "%", CompareType.LIKE));
		}
		if(!StringUtils.isEmpty(this.kDTextTaxNumber.getText())){
			newFilterInfo.getFilterItems().add(new FilterItemInfo("taxNumber", "%"
					+ kDTextTaxNumber.getText() + "%", CompareType.LIKE));
		}
		if(!StringUtils.isEmpty(this.kDTextInvoiceNo.getText())){
			newFilterInfo.getFilterItems().add(new FilterItemInfo("invoiceNo", "%"
					+ kDTextInvoiceNo.getText() + "%", CompareType.LIKE));
		}
		Object obj = this.kdComAsstActType.getSelectedItem();
		if(obj != null && obj instanceof CurrentAccountType){
			CurrentAccountType asstActType = (CurrentAccountType)obj;
			if(CurrentAccountType.CUSTOMER == asstActType){
				// These casts rely on the pickers holding objects of the selected type, which the
				// change handler ensures by clearing them on every switch.
				CustomerInfo fromInfo = (CustomerInfo)this.prmtAcctCussentFrom.getValue();
				CustomerInfo toInfo = (CustomerInfo)this.prmtAcctCussentTo.getValue();
				// The type condition is added even when both number bounds are empty.
				newFilterInfo.getFilterItems().add(new FilterItemInfo("currentAccountType", asstActType.getValue(), CompareType.EQUALS));
				if(fromInfo != null){
					newFilterInfo.getFilterItems().add(new FilterItemInfo("currAcctCustomer.number", fromInfo.getNumber(), CompareType.GREATER_EQUALS));
				}
				if(toInfo != null){
					newFilterInfo.getFilterItems().add(new FilterItemInfo("currAcctCustomer.number", toInfo.getNumber(), CompareType.LESS_EQUALS));
				}
			}else if(CurrentAccountType.SUPPLIER == asstActType){
				SupplierInfo fromInfo = (SupplierInfo)this.prmtAcctCussentFrom.getValue();
				SupplierInfo toInfo = (SupplierInfo)this.prmtAcctCussentTo.getValue();
				newFilterInfo.getFilterItems().add(new FilterItemInfo("currentAccountType", asstActType.getValue(), CompareType.EQUALS));
				if(fromInfo != null){
					newFilterInfo.getFilterItems().add(new FilterItemInfo("currAcctSupplier.number", fromInfo.getNumber(), CompareType.GREATER_EQUALS));
				}
				if(toInfo != null){
					newFilterInfo.getFilterItems().add(new FilterItemInfo("currAcctSupplier.number", toInfo.getNumber(), CompareType.LESS_EQUALS));
				}
			}
		}
    	// If the merge fails, the error is shown and SysUtil.abort stops the operation instead of
    	// returning a partial filter.
    	try {
			filterInfo.mergeFilter(newFilterInfo, "and");
		} catch (BOSException e) {
			this.handUIException(e);
			SysUtil.abort();
		}
		return filterInfo;
    }
    
    /**
     * Each text field is restored from its LIKE value, the radios from entry.seq, and the account
     * type and range from their conditions, reloading the account objects remotely.
     */
    public void loadData(EntityViewInfo entityViewInfo){
    	super.loadData(entityViewInfo);
    	FilterItemCollection filters = entityViewInfo.getFilter().getFilterItems();
    	Object obj = IMUtils.getCompareValue(filters, "receiveCompany", CompareType.LIKE);
    	if(obj != null){
    		// Splitting %abc% on % gives an empty string and abc, so index 1 yields abc.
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
    	// No seq EQUALS condition means the entry view, which writes NOTEQUALS; Integer 1 means
    	// head; any other value leaves the radios as they are.
    	obj = IMUtils.getCompareValue(filters, "entry.seq", CompareType.EQUALS);
    	if(obj == null){
    		this.radioEntry.setSelected(true);
    	}else{
    		if(obj instanceof Integer){
    			int intValue = (Integer)obj;
    			if(intValue == 1){
    				this.radioHead.setSelected(true);
    			}
    		}
    	}
    	// A missing condition resets the combo to NULL and disables and clears both pickers.
    	obj = IMUtils.getCompareValue(filters, "currentAccountType", CompareType.EQUALS);
    	if(obj == null){
    		this.kdComAsstActType.setSelectedItem(FilterCommonStatusEnum.NULL);
    		this.prmtAcctCussentFrom.setEnabled(false);
    		this.prmtAcctCussentTo.setEnabled(false);
    		this.prmtAcctCussentFrom.setValue(null);
    		this.prmtAcctCussentTo.setValue(null);
    	}else if("1".equals(obj)){
    		this.kdComAsstActType.setSelectedItem(CurrentAccountType.CUSTOMER);
    		this.prmtAcctCussentFrom.setEnabled(true);
    		this.prmtAcctCussentTo.setEnabled(true);
    		Object fromObj = IMUtils.getCompareValue(filters, "currAcctCustomer.number", CompareType.GREATER_EQUALS);
    		Object toObj = IMUtils.getCompareValue(filters, "currAcctCustomer.number", CompareType.LESS_EQUALS);
    		try {
    			if(fromObj!=null){
        			this.prmtAcctCussentFrom.setValue(CustomerFactory.getRemoteInstance().getCustomerInfo("select id,number,name where number = '"+escapeQuotes(fromObj)+"'"));
        		}
        		if(toObj!=null){
        			this.prmtAcctCussentTo.setValue(CustomerFactory.getRemoteInstance().getCustomerInfo("select id,number,name where number = '"+escapeQuotes(toObj)+"'"));
        		}
			} catch (Exception e) {
				this.handUIException(e);
    			SysUtil.abort();
			}
    		
    	}else if("2".equals(obj)){
    		this.kdComAsstActType.setSelectedItem(CurrentAccountType.SUPPLIER);
    		this.prmtAcctCussentFrom.setEnabled(true);
    		this.prmtAcctCussentTo.setEnabled(true);
    		Object fromObj = IMUtils.getCompareValue(filters, "currAcctSupplier.number", CompareType.GREATER_EQUALS);
    		Object toObj = IMUtils.getCompareValue(filters, "currAcctSupplier.number", CompareType.LESS_EQUALS);
    		try {
    			if(fromObj!=null){
        			this.prmtAcctCussentFrom.setValue(SupplierFactory.getRemoteInstance().getSupplierInfo("select id,number,name where number = '"+escapeQuotes(fromObj)+"'"));
        		}
        		if(toObj!=null){
        			this.prmtAcctCussentTo.setValue(SupplierFactory.getRemoteInstance().getSupplierInfo("select id,number,name where number = '"+escapeQuotes(toObj)+"'"));
        		}
			} catch (Exception e) {
				this.handUIException(e);
    			SysUtil.abort();
			}
    	}
    	
    }

    // Doubles single quotes so a value can sit inside a quoted OQL literal
    private static String escapeQuotes(Object value) {
    	// For example, ab'c becomes ab''c; a null value becomes the text null through
    	// String.valueOf.
    	return String.valueOf(value).replace("'", "''");
    }


	/**
	 * The number pickers are cleared on every change; a null ids string stops there, leaving the
	 * account pickers' view as it was.
	 */
	public void afterMainOrgChanged(String ids)
    {
		super.afterMainOrgChanged(ids);
    	
    	this.prmtNumberFrom.setValue(null);
    	this.prmtNumberTo.setValue(null);
    	
    	if(ids==null){
    		return ;
    	}
    	
    	// The ids are comma-separated, and duplicates collapse in the set: a,b,a gives {a, b}.
    	String[] idStr = ids.split(",");
    	Set<String> idSet = new HashSet<String>();
    	for (int i = 0; i < idStr.length; i++) {
			idSet.add(idStr[i]);
		}
    	
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();

        // The ids are split into a set and matched with INCLUDE; only rows with usedStatus 1 are offered.
        filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", idSet,CompareType.INCLUDE));
        filter.getFilterItems().add(new FilterItemInfo("usedStatus", new Integer(1)));
             

        view.setFilter(filter);
        // Both pickers share this single view instance.
        this.prmtAcctCussentFrom.setEntityViewInfo(view);
        this.prmtAcctCussentTo.setEntityViewInfo(view);
        // Existing choices are cleared so no account from a previous company selection stays
        // selected.
        this.prmtAcctCussentFrom.setValue(null);
        this.prmtAcctCussentTo.setValue(null);
    }
}
