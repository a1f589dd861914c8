/*
 * A query filter dialog for tax transfer records. The constructor registers three elements with
 * the filter manager: a transfer date range, a status combo box and a required company.
 * getFilterInfo then ANDs in conditions the manager does not build: tax period number, plus
 * contains-matches on the record number, invoice code and invoice number. loadData reverses this,
 * writing those conditions back into the fields when a saved filter is restored. When the company
 * changes, the tax period prompt is narrowed to the period types of the chosen companies.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.scm.common.filter.ColConnFilterElement;
import com.dornemex.eas.scm.common.filter.CompositeFilterElement;
import com.dornemex.eas.scm.common.filter.RangeFilterElement;
import com.dornemex.eas.scm.common.filter.SingleFilterElement;
import com.dornemex.eas.scm.common.util.SCMQueryFormat;
import com.dornemex.eas.scm.common.verify.VerifyItem;
import com.dornemex.eas.scm.common.verify.VerifyType;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.util.StringUtils;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class TaxTransferFilterUI extends AbstractTaxTransferFilterUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxTransferFilterUI.class);
    public TaxTransferFilterUI() throws Exception
    {
        super();
        // The filter elements are registered at construction, before onLoad runs or any filter is
        // built.
        getElementsInfo();
        
    }
    public void storeFields()
    {
        super.storeFields();
    }
    
    public void onLoad() throws Exception
    {
    	super.onLoad();
    
    	loadStatus(); 
    }
	/**
	 * This resets the fields that getFilterInfo reads. Empty text adds no condition, so cleared
	 * fields filter nothing.
	 */
	protected void setDefaultValue() {
		SCMQueryFormat.formatStartTime(transferDateFrom);
		SCMQueryFormat.formatEndTime(transferDateTo);
		txtNumber.setText(null);
		kDTextInvoiceCode.setText(null);
		kDTextInvoiceNumber.setText(null);
		prmtTaxPeriod.setText(null);
	}

    /**
     * The combo box is cleared first, so reloading does not duplicate entries. The NULL entry is
     * the same value given to the status element as its empty choice.
     */
    private void loadStatus() {
    	kDComboStatus.removeAllItems();
    	kDComboStatus.addItem(FilterCommonStatusEnum.NULL);
    	kDComboStatus.addItem(InvoiceBillStatus.TEMPSTROE);
    	kDComboStatus.addItem(InvoiceBillStatus.SUBMITED);
    	kDComboStatus.addItem(InvoiceBillStatus.AUDITED);
	}

	/**
	 * A null ids argument leaves the period prompt untouched. If the prompt holds one
	 * CompanyOrgUnitInfo, its period type ID is used directly. Otherwise the companies whose IDs
	 * are in ids are fetched and their period type IDs are collected into the set, where
	 * duplicates collapse.
	 */
	public void afterMainOrgChanged(String ids) {
    	if (ids == null)
		{
			return;
		}
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		Set idSet = new HashSet();
		if (this.prmtCompany.getValue() instanceof CompanyOrgUnitInfo)
		{
			CompanyOrgUnitInfo info = (CompanyOrgUnitInfo)this.prmtCompany.getValue();
			idSet.add(info.getAccountPeriodType().getId().toString());
		} else {
			EntityViewInfo viewInfo = new EntityViewInfo();
			FilterInfo filterInfo = new FilterInfo();
			filterInfo.getFilterItems().add(new FilterItemInfo("id", ids, CompareType.INCLUDE));
			viewInfo.setFilter(filterInfo);
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("*"));
			sic.add(new SelectorItemInfo("accountPeriodType.*"));
			viewInfo.setSelector(sic);
			try {
				CompanyOrgUnitCollection collection = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitCollection(viewInfo);
				int size = collection.size();
				for (int i = 0; i < size; i++)
					idSet.add(collection.get(i).getAccountPeriodType().getId().toString());
			} catch (BOSException e) {
				// A BOSException is only logged, which leaves idSet empty.
				logger.error(e.getMessage(), e);
			}
		}
		// With no period type found, the period prompt keeps both its old view and its old value.
		if (idSet.size() != 0) {
			filter.getFilterItems().add(new FilterItemInfo("periodType.id", idSet, CompareType.INCLUDE));
			view.setFilter(filter);
			this.prmtTaxPeriod.setEntityViewInfo(view);
			// The current period is cleared so that one of a different period type does not stay
			// selected.
			this.prmtTaxPeriod.setValue(null);
		}
	}
    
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
    	return "im_taxTransfer_view";
    }
	protected String getPropertyOfMainBizOrg() {
		return "company.id";
	}
	private void getElementsInfo() {
		CompositeFilterElement elements = new CompositeFilterElement(0);
		RangeFilterElement transferDateElements = new RangeFilterElement(
				"transferDate", transferDateFrom, transferDateTo);
		// The date range is checked with LESS_EQUAL_TYPE, and the CompareDate resource text is
		// reported on failure.
		transferDateElements.addVerifyItem(new VerifyItem(VerifyType.LESS_EQUAL_TYPE,SCMClientUtils.getResource("CompareDate")));
		elements.add(transferDateElements);
		elements.add(new SingleFilterElement("status", kDComboStatus,FilterCommonStatusEnum.NULL));

		ColConnFilterElement mainOrgElement = new ColConnFilterElement(
				"company.id", prmtCompany);
		// A company is required. The MAINBIZORGISNULL resource text is the message when none is
		// chosen.
		mainOrgElement.addVerifyItem(new VerifyItem(VerifyType.REQUIRED_TYPE,SCMClientUtils.getResource("MAINBIZORGISNULL")));
		elements.add(mainOrgElement);

		getFilterManager().setElement(elements);
		// The main org element is registered under "company.id", the same property that
		// getPropertyOfMainBizOrg returns.
		getFilterManager().setMainOrgElement(mainOrgElement, "company.id");
	}
	/**
	 * This starts from the manager's filter and adds extra conditions. Only the period's number is
	 * compared, not its ID. Each text is wrapped in "%" for a LIKE contains-match, so "123"
	 * becomes "%123%".
	 */
	public FilterInfo getFilterInfo() {
		FilterInfo filterInfo = super.getFilterInfo();
		FilterInfo newFilterInfo = new FilterInfo();
		PeriodInfo periodInfo = (PeriodInfo) prmtTaxPeriod.getValue();
		if (periodInfo != null) {
			newFilterInfo.getFilterItems().add(new FilterItemInfo(
					"taxPeriod.number", Integer.valueOf(periodInfo.getNumber()),
					CompareType.EQUALS));
		}
		if (!StringUtils.isEmpty(txtNumber.getText())) {
			newFilterInfo.getFilterItems().add(new FilterItemInfo("number",
					'%' + txtNumber.getText() + '%', CompareType.LIKE));
		}
		//发票代码
		if (!StringUtils.isEmpty(kDTextInvoiceCode.getText())) {
			newFilterInfo.getFilterItems().add(new FilterItemInfo("entries.invoiceCode",
					'%' + kDTextInvoiceCode.getText() + '%', CompareType.LIKE));
		}
		//发票号码
		if (!StringUtils.isEmpty(kDTextInvoiceNumber.getText())) {
			newFilterInfo.getFilterItems().add(new FilterItemInfo("entries.invoiceNumber",
					'%' + kDTextInvoiceNumber.getText() + '%', CompareType.LIKE));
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
	 * This reads back the conditions that getFilterInfo adds. A condition that is absent clears
	 * its field, so values from an earlier filter do not remain.
	 */
	public void loadData(EntityViewInfo entityViewInfo) {
		super.loadData(entityViewInfo);
		FilterItemCollection filters = entityViewInfo.getFilter()
				.getFilterItems();
		Object obj = IMUtils.getCompareValue(filters, "taxPeriod.number",
				CompareType.EQUALS);
		// Only the period number is restored, in a PeriodInfo that holds just the number.
		if (obj != null) {
			PeriodInfo period = new PeriodInfo();
			// The number was stored as an Integer, so its string form parses back to the same
			// value.
			period.setNumber(Integer.parseInt(obj.toString()));
			prmtTaxPeriod.setValue(period);
			prmtTaxPeriod.setText(obj.toString());
		} else {
			prmtTaxPeriod.setValue(null);
			prmtTaxPeriod.setText(null);
		}
		obj = IMUtils.getCompareValue(filters, "number", CompareType.LIKE);
		if (obj != null) {
			// Splitting "%123%" on "%" gives an empty string and then "123", so index 1 is the
			// text the user typed.
			txtNumber.setText(obj.toString().split("%")[1]);
		} else {
			txtNumber.setText(null);
		}
		obj = IMUtils.getCompareValue(filters, "entries.invoiceCode", CompareType.LIKE);
		if (obj != null) {
			kDTextInvoiceCode.setText(obj.toString().split("%")[1]);
		} else {
			kDTextInvoiceCode.setText(null);
		}
		obj = IMUtils.getCompareValue(filters, "entries.invoiceNumber", CompareType.LIKE);
		if (obj != null) {
			kDTextInvoiceNumber.setText(obj.toString().split("%")[1]);
		} else {
			kDTextInvoiceNumber.setText(null);
		}
	}
}
