/*
 * Evaluates a batch of report formula cells that summarise the rows of a stored tax draft record
 * through its account configuration. execute builds a ParamsInfo for each Parameter, attaches the
 * report being edited and calls innerExecute. innerExecute validates the parameters and steps back
 * the requested number of periods. It then finds the matching draft record by SQL, loads its
 * account configuration and named sheet, and filters and optionally deduplicates the sheet rows.
 * Finally it writes either a column sum or a row count to the cell. Every early exit writes an
 * empty string or a localized error text instead of a number.
 */
package com.dornemex.eas.tm.td.formula;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Parameter;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.backport.Arrays;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.PeriodUtils;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider;
import com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.account.formula.FormulaHelper;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * <p>Title: AccountSummaryCalculater.java</p>
 
 * <p>Description:按对账规则暂存相关的金额计算</p>
 */
public class AccountSummaryCalculater extends AbstractBatchCalculater {

	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.formula.ReportDataRefByRuleBatchCalculaterNew");
	
	/**
	 * The provider is kept so that execute can read the report adapter, and through it the report
	 * being edited.
	 */
	public AccountSummaryCalculater(ICalculateContextProvider contextProvider) {
		super();
		this.contextProvider = contextProvider;
	}
	
	
	public void execute(SortedParameterArray paramArray) {
		super.execute(paramArray);

		IReportPropertyAdapter reportAdapter = this.contextProvider.getReportAdapter();
		
		int querySize = paramArray.size();
		
		//从报表获取一些公共参数
		ReportBaseInfo info = (ReportBaseInfo) reportAdapter.getReportProperty("editData");
		
	
		// Each parameter is handled on its own: a failure in one cell is logged and recorded on
		// that cell's back filler, and the loop goes on with the next cell.
		for (int i = 0; i < querySize; i++) {
			Parameter params = paramArray.getParameter(i);
			ParamsInfo formulaParam = new ParamsInfo();
			formulaParam.buildAccountSummaryParam(params);
			formulaParam.setInfo(info);
			try {
				innerExecute(formulaParam);
			} catch (Exception e) {
				logger.error(e);
				formulaParam.getBackFiller().setException(e);
			}
		}
	}


	/**
	 * 内部调用，此函数写计算主逻辑
	 * 
	 * @param param
	 * @throws EASBizException 
	 * @throws BOSException 
	 */
	protected void innerExecute(ParamsInfo param) throws EASBizException, BOSException {
		
		ReportBaseInfo seftInfo = param.getInfo();
		String   company = param.getCompany();
		String   taxType = param.getTaxItemType();
		String   periodValue = param.getPeriodValue();
		String   accountConfig = param.getAccountConfig();
		String   buildingTaxesGroup = param.getBuildingTaxesGroup();
		String   sheetName = param.getSheetName();
		String   filterCondition = param.getFilterCondition();
		String   filterConfitionMask = param.getFilterConditionMask();
		String   calType = param.getCalType();
		String   selectField = param.getSelectField();
		String   uniqueField = param.getUniqueField();
		
		// A failed check writes an empty value before any period lookup or query is done.
		if (!checkParams(param)) {
			param.getBackFiller().setValue("");
			return;
		}
		
		// An empty offset means the report's own period; for example "2" walks back two periods.
		// Non-numeric text makes parseInt throw, and execute's catch records that exception on the
		// cell.
		if (isEmpty(periodValue))
			periodValue = "0";
		
		int      value = Integer.parseInt(periodValue);
	
		// periodID starts at the report period, and each loop step replaces it with the earlier
		// period's id, so after the loop it names the target period.
		String   periodID = (((PeriodInfo)seftInfo.get("rptPeriod")).getId()).toString();
		PeriodInfo  prePeriod = (PeriodInfo)(seftInfo.get("rptPeriod"));
		
		/*
		 * 取偏移期
		 */
		for (int i = 0; i < value; i++) {
			// Each step asks for the period before periodID. A value of 0 or less skips the loop
			// entirely.
			prePeriod = PeriodUtils.getPrePeriodInfo(ctx, new ObjectUuidPK(periodID));
			
			/*
			 * 偏移时可能为空，根据产品逻辑返回特定信息表示已经是时间段的最初期间
			 */
			if (prePeriod == null) {
				String destPeriodIsNotExists = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "destPeriodIsNotExists", ctx.getLocale()); 
				String badFuntion = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "BADFUNCTION", ctx.getLocale(), new Object[] {destPeriodIsNotExists});
				param.getBackFiller().setValue(badFuntion);
				return;
			}
			
			/*
			 * 如果取到的期间是调整期，再取一次
			 */
			if (prePeriod.isIsAdjustPeriod()) {
				// An adjustment period is stepped over with one extra lookup, so it uses up no
				// offset step. For example, offset 1 from a period whose predecessor is an
				// adjustment period lands on the period before that one.
				prePeriod = PeriodUtils.getPrePeriodInfo(ctx, new ObjectUuidPK(prePeriod.getId().toString())); 
				if (prePeriod == null) {
					String destPeriodIsNotExists = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "destPeriodIsNotExists", ctx.getLocale()); 
					String badFuntion = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "BADFUNCTION", ctx.getLocale(), new Object[] {destPeriodIsNotExists});
					param.getBackFiller().setValue(badFuntion);
					return;
				}
			}
			
			periodID = prePeriod.getId().toString();
		}
		
		// Each "?" in the SQL is bound from paramList in the order it is appended, so each
		// condition adds its text and its value together.
		StringBuffer sql = new StringBuffer();
		List<Object> paramList = new ArrayList<Object>();
		sql.append(" select t.fid as FRptID from T_TD_TaxDraftRecord t");
		sql.append(" left join T_BD_Period rptPeriod on rptPeriod.fid = t.FRptPeriod");
		sql.append(" left join T_ORG_Company company on company.fid = t.FCompanyOrgUnitID");
		sql.append(" left join T_TM_TaxItemType taxItemType on taxItemType.fid = t.FTaxTypeID");
		sql.append(" left join T_TM_AccountConfig account on account.fid = t.FRelateAccountID");
		sql.append(" left join T_TD_RealEstateGroup estGroup on estGroup.fid = t.FBuildingTaxesGroupID");
		sql.append(" where rptPeriod.fid = ?");
		paramList.add(periodID);
		
		sql.append(" and t.FRecordType = ?");
		// Only records whose FRecordType is 0 are matched.
		paramList.add(0);
		
		// A company number from the formula is matched by fnumber; otherwise the report's own
		// company is matched by id.
		if (!isEmpty(company)) {
			sql.append(" and company.fnumber = ?");
			paramList.add(company);
		} else {
			sql.append(" and company.fid = ?");
			
			String companyID = (((CompanyOrgUnitInfo)seftInfo.get("companyOrgUnit")).getId()).toString();
			
			paramList.add(companyID);
		}
		
		// checkParams has already rejected the case where both sources are missing, so after that
		// check one of these two tax type branches always applies.
		if (!isEmpty(taxType)) {
			sql.append(" and taxItemType.fnumber = ?");
			paramList.add(taxType);
		} else if (seftInfo.containsKey("taxType") && seftInfo.get("taxType") != null) {
			sql.append(" and taxItemType.fid = ?");
			
			String taxTypeID = (((TaxItemTypeInfo)seftInfo.get("taxType")).getId()).toString();
			paramList.add(taxTypeID);
		}
		
		// The account configuration is optional and has no fallback to the report.
		if (!isEmpty(accountConfig)) {
			sql.append(" and account.fnumber = ?");
			paramList.add(accountConfig);
		}
		
		// Works like the tax type condition, except that when neither source is present no real
		// estate group condition is added.
		if (!isEmpty(buildingTaxesGroup)) {
			sql.append(" and estGroup.fnumber = ?");
			paramList.add(buildingTaxesGroup);
		} else if (seftInfo.containsKey("buildingTaxesGroup") && seftInfo.get("buildingTaxesGroup") != null) {
			String buildingTaxesGroupID = (((RealEstateGroupInfo)seftInfo.get("buildingTaxesGroup")).getId()).toString();
			sql.append(" and estGroup.fid = ?");
			paramList.add(buildingTaxesGroupID);
		}
		
		// Only the first row is read, so when several records match, the one with the highest
		// FDraftRecordType is used.
		sql.append(" order by t.FDraftRecordType desc");//按暂存类型倒序，取第一条
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(),  paramList.toArray());
		String rptID = null;
		try {
			if (rs.next()) {
				rptID = rs.getString("FRptID");
			}
		} catch (SQLException e1) {
			// Wrapped so the failure reaches execute's catch and is recorded on the cell.
			throw new BOSException(e1);
		}
		
		if (rptID == null) {
			param.getBackFiller().setValue("");
			return;
		}
		
		TaxDraftRecordInfo reportInfo = TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordInfo(new ObjectUuidPK(rptID), TDSelectorFactory.getAllReportSelectors());
		
		// When the matched record is the report being edited, the in-memory object replaces the
		// copy just loaded from the database.
		if (reportInfo.getId().toString().equals(seftInfo.getId().toString()))
			reportInfo = (TaxDraftRecordInfo)seftInfo; 
		
		// The selectors load the configuration together with its entries, and the entries are
		// sorted by seq before any field name is mapped to a column index.
		SelectorItemCollection sic = new SelectorItemCollection();
		
		sic.add("*");
		sic.add("entry.*");
		
		AccountConfigInfo configInfo = AccountConfigFactory.getLocalInstance(ctx).getAccountConfigInfo(new ObjectUuidPK(reportInfo.getRelateAccount().getId().toString()), sic);
		configInfo.getEntry().sort("seq");
		
		// Each named select or unique field must exist in the configuration; otherwise the cell is
		// left empty.
		if (!checkFieldsVolid(configInfo, param)) {
			param.getBackFiller().setValue("");
			return;
		}
		
		Book book = FormulaHelper.initBook(ctx, reportInfo);
		
		Sheet sheet = book.getSheet(sheetName);
		
		if (sheet == null) {
			param.getBackFiller().setValue("");
			return;
		}
		
		// The sheet becomes a row array, is narrowed by the filter condition and mask, and is then
		// deduplicated on uniqueField when one is given.
		Object[][] sheetData = FormulaHelper.getSheetData(sheet, configInfo);
		
		List<Object[]> volidData = FormulaHelper.getVolidData(ctx, configInfo, sheetData, filterCondition, filterConfitionMask);
		
		List<Object[]> uniqueData = null;
		
		if (!isEmpty(uniqueField)) 
			uniqueData = FormulaHelper.getUniqueData(ctx, configInfo, volidData, uniqueField);
		else	
			uniqueData = volidData;
			
		// calType "0" sums one column and "1" counts the rows. Any other value leaves the back
		// filler unchanged.
		if ("0".equals(calType)) {
			// checkParams requires selectField for a sum, and checkFieldsVolid has already
			// resolved it, so the empty-value branch below is only a guard.
			int index = FormulaHelper.getAccountConfigEntryIndex(configInfo, selectField);
			
			if (index >= 0) {
				BigDecimal sumTotal = BigDecimal.ZERO;
				Object[] rowData = null;
				int size = uniqueData.size();
				
				for (int i = 0; i < size; i++) {
					rowData = uniqueData.get(i);
					
					try {
						sumTotal = sumTotal.add(FormulaHelper.getBigDecimalValue(rowData[index]));
					} catch (NumberFormatException e) {
						logger.error(e);
					}
				}
				param.getBackFiller().setValue(sumTotal);
				
			} else {
				param.getBackFiller().setValue("");
			}
			
		} else if ("1".equals(calType)) {
			// The count is taken after the filter and the deduplication, so it counts distinct
			// rows when uniqueField is set.
			param.getBackFiller().setValue(uniqueData.size());
		}	
	}
		

	/**
	 * Returns false when a sum has no select field, or when no tax type comes from either the
	 * formula or the report.
	 */
	public boolean checkParams(ParamsInfo param) {
		ReportBaseInfo seftInfo = param.getInfo();
		String   calType = param.getCalType();
		String   taxType = param.getTaxItemType();
		String   selectField = param.getSelectField();
		
		if ("0".equals(calType) && isEmpty(selectField)) {
			return false;
		} 
		
		if (isEmpty(taxType) && seftInfo.get("taxType") == null)
			return false;
		
		return true;
	}
	
	
	/**
	 * uniqueField is split on commas without trimming, so each piece must match an entry name
	 * exactly. For example, "a,b" fails when b is absent, and the first missing name ends the
	 * check.
	 */
	public boolean checkFieldsVolid(AccountConfigInfo configInfo, ParamsInfo param) {
		String   selectField = param.getSelectField();
		String   uniqueField = param.getUniqueField();
		
		if (!isEmpty(selectField)) {
			if (FormulaHelper.getAccountConfigEntryIndex(configInfo, selectField) == -1) 
				return false;
		}
		
		if (!isEmpty(uniqueField)) {
			List fields = Arrays.asList(uniqueField.split(","));
			int index = -1;
			
			for (String fieldStr : (Iterable<String>) fields) {
				index = FormulaHelper.getAccountConfigEntryIndex(configInfo, fieldStr);
				
				if (index == -1)
					return false;
			}
		}
		
		return true;
	}
	
	
}
