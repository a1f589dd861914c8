/*
 * Resolves formulas that return the stored formula value of one tax item from a tax draft record.
 * Missing company, period, tax type and real estate group numbers are filled in from the report
 * being edited. The first draft record matching those numbers and the record type is fetched. The
 * first item bill of that record with the requested item number then supplies the value. Values,
 * empty strings and exceptions all go to each parameter's back filler.
 */
package com.dornemex.eas.tm.td.formula;

import com.dornemex.bos.ctrl.excel.model.struct.Parameter;
import com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider;
import com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.TaxItemBillCollection;
import com.dornemex.eas.tm.td.TaxItemBillFactory;
import com.dornemex.eas.tm.td.TaxItemBillInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.util.StringUtils;

public class ItemCalculater extends AbstractBatchCalculater
{

	public ItemCalculater(ICalculateContextProvider contextProvider)
	{
		this.contextProvider = contextProvider;
	}
	/**
	 * Same per-parameter loop as the other calculators, with parameters parsed by buildItemParam.
	 */
	public void execute(SortedParameterArray paramArray)
	{
		super.execute(paramArray);
		IReportPropertyAdapter reportAdapter = contextProvider.getReportAdapter();
		int querySize = paramArray.size();
		ReportBaseInfo info = (ReportBaseInfo)reportAdapter.getReportProperty("editData");
		for (int i = 0; i < querySize; i++)
		{
			Parameter params = paramArray.getParameter(i);
			ParamsInfo formulaParam = new ParamsInfo();		
			formulaParam.buildItemParam(params);
			formulaParam.setInfo(info);
			innerExecute(formulaParam);
		}
	}
	
	/**
	 * Matches by period number with no period offset, and reads a stored item value rather than a
	 * workbook cell.
	 */
	protected void innerExecute(ParamsInfo param)
	{
		ReportBaseInfo seftInfo = param.getInfo();
		String companyNumber = param.getCompany();
	    String periodNumber = param.getPeriod();
	    String taxTypeNumber = param.getTaxItemType();
	    RecordTypeEnum recordTypeEnum = RecordTypeEnum.getEnum(param.getRecordType());
	    String accountConfigNumber = param.getAccountConfig();
	    String itemNumber = param.getItem();
	    String buildingTaxesGroupNumber = param.getBuildingTaxesGroup();
	    try
	    {
		    if (StringUtils.isEmpty(companyNumber))
		    {
		      companyNumber = ((CompanyOrgUnitInfo)seftInfo.get("companyOrgUnit")).getNumber();
		    }
		   
		    if (StringUtils.isEmpty(periodNumber))
		    {
		      // Concatenating with an empty string turns the period number into text for the
		      // number filter.
		      periodNumber = ((PeriodInfo)seftInfo.get("rptPeriod")).getNumber()+"";
		    }
		   
		    if ((StringUtils.isEmpty(taxTypeNumber)) && 
		      (seftInfo.get("taxType") != null)) {
		      taxTypeNumber = ((TaxItemTypeInfo)seftInfo.get("taxType")).getNumber();
		    }
		    
		    if ((StringUtils.isEmpty(buildingTaxesGroupNumber)) && 
		      (seftInfo != null) && (seftInfo.get("buildingTaxesGroup") != null)) {
		      buildingTaxesGroupNumber = ((RealEstateGroupInfo)seftInfo.get("buildingTaxesGroup")).getNumber();
		    }
		    EntityViewInfo view = new EntityViewInfo();
		    FilterInfo filter = new FilterInfo();
		    filter.getFilterItems().add(new FilterItemInfo("rptPeriod.number", periodNumber, CompareType.EQUALS));
		    filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.number", companyNumber, CompareType.EQUALS));
		    // This filter is added even when no tax type number was found, so the lookup then
		    // compares against whatever empty value remains.
		    filter.getFilterItems().add(new FilterItemInfo("taxType.number", taxTypeNumber, CompareType.EQUALS));
		    filter.getFilterItems().add(new FilterItemInfo("recordType", Integer.valueOf(recordTypeEnum.getValue()), CompareType.EQUALS));
			// The account configuration is matched only for account-type records and is ignored
			// for other record types even if given.
			if (recordTypeEnum.equals(RecordTypeEnum.Account)) {
		      filter.getFilterItems().add(new FilterItemInfo("relateAccount.number", accountConfigNumber, CompareType.EQUALS));
		    }
			if (!StringUtils.isEmpty(buildingTaxesGroupNumber)) {
		      filter.getFilterItems().add(new FilterItemInfo("buildingTaxesGroup.number", buildingTaxesGroupNumber, CompareType.EQUALS));
		    }
			view.setFilter(filter);
		    TaxDraftRecordCollection rtpcoll = TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordCollection(view);
		    // No draft record here, or no item bill further down, yields an empty string rather
		    // than an error.
		    if ((rtpcoll == null) || (rtpcoll.size() == 0)) {
		      param.getBackFiller().setValue("");
		      return;
		    }
		    // No order is set on the view, so when several records match, the first in the
		    // collection's order is used.
		    TaxDraftRecordInfo info = rtpcoll.get(0);
		    
		    view = new EntityViewInfo();
		    filter = new FilterInfo();
		    filter.getFilterItems().add(new FilterItemInfo("rptId.id", info.getId().toString(), CompareType.EQUALS));
		    filter.getFilterItems().add(new FilterItemInfo("item.number", itemNumber, CompareType.EQUALS));
		    view.setFilter(filter);
		    TaxItemBillCollection itemColl = TaxItemBillFactory.getLocalInstance(ctx).getTaxItemBillCollection(view);
		    if ((itemColl == null) || (itemColl.size() == 0)) {
		      param.getBackFiller().setValue("");
		      return;
		    }
		    TaxItemBillInfo itemInfo = itemColl.get(0);
		    param.getBackFiller().setValue(itemInfo.getFormulaValue());
	    }catch(Exception e){
	    	 // Any failure in the lookups reaches the back filler as an exception.
	    	 param.getBackFiller().setException(e);
	    }
	}

}
