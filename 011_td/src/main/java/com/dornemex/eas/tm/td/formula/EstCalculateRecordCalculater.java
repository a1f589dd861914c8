/*
 * Resolves report formula cells to values from tax calculation records. execute loads the report
 * header by report ID once per batch and passes it to innerExecute for each parameter.
 * innerExecute filters records by company, period range, tax item type, land data, estate group,
 * real estate, rental estate, tax method and contract. Blank company, period, tax item type and
 * group arguments fall back to the report header's values. It loads the matched records by id and
 * reads the dotted data field with getValue. VAT basis and amount fields are summed over all
 * matches, and every other field comes from the first record in descending period order.
 */
package com.dornemex.eas.tm.td.formula;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.excel.model.struct.Parameter;
import com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.DynamicObjectFactory;
import com.dornemex.bos.framework.IDynamicObject;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider;
import com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.fi.rpt.batch.FormulaValueBackfill;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.est.EstCalculateRecordCollection;
import com.dornemex.eas.tm.td.est.EstCalculateRecordFactory;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.est.TaxMethodEnum;
import com.dornemex.eas.tm.td.est.util.EstConstant;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class EstCalculateRecordCalculater extends AbstractBatchCalculater {

	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.td.formula.EstCalculateRecordCalculater");

	public EstCalculateRecordCalculater(ICalculateContextProvider contextProvider) {
		this.contextProvider = contextProvider;
	}
	
	/**
	 * If the header cannot be loaded, the exception is attached to the first parameter only. info
	 * then stays null, so no parameter is processed.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void execute(SortedParameterArray paramArray) {
		super.execute(paramArray);
		IReportPropertyAdapter reportAdapter = contextProvider.getReportAdapter();
		int querySize = paramArray.size();
		String rptID = reportAdapter.getReportProperty("Report.ID").toString();
		ReportBaseInfo info = null;
		try {
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("*"));
			info = TDUtils.getReportValue(ctx, rptID, sic);
		} catch (Exception e) {
			FormulaValueBackfill.setException(paramArray.getParameter(0), e);
		}
		
		if(info == null) {
			return ;
		}
		for (int i = 0; i < querySize; i++) {
			Parameter params = paramArray.getParameter(i);
			ParamsInfo formulaParam = new ParamsInfo();
			formulaParam.buildEstCalculateRecordParam(params);
			formulaParam.setInfo(info);
			innerExecute(formulaParam);
		}
	}
	/**
	 * The period, tax item type and estate group arguments may be blank; blank values take
	 * defaults from the header in param.getInfo().
	 */
	@SuppressWarnings("unchecked")
	protected void innerExecute(ParamsInfo param) {
		String company = param.getCompany();
		ReportBaseInfo info = param.getInfo();
		String periodFrom = param.getPeriodFrom();
		// A blank period uses the header date as year*100+month: getYear is offset from 1900 and
		// getMonth is zero-based, so year 2020 with month index 11 gives 202012. This matches the
		// FPeriodYear*100+FPeriodNumber comparison in the SQL.
		if(periodFrom.isEmpty()) {
			Date startDate = info.getStartDate();
			periodFrom = String.valueOf((startDate.getYear() + 1900)*100 + startDate.getMonth() + 1);
		}
		String periodTo = param.getPeriodTo();
		if(periodTo.isEmpty()) {
			Date endDate = info.getEndDate();
			periodTo = String.valueOf((endDate.getYear() + 1900)*100 + endDate.getMonth() + 1);
		}
		String taxItemType = param.getTaxItemType();
		String landData = param.getLandData();
		String buildingTaxesGroup = param.getRealEstateGroup();
		String realEstate = param.getRealEstate();
		String rentalEstate = param.getRentalEstate();
		String contractNumber = param.getContractNumber();
		String taxMethod = param.getTaxMethod();
		
		String dataField = param.getDataField();
		// Any tax method other than the two constants leaves the enum null, and the query then
		// demands a null FTaxMethod.
		TaxMethodEnum taxMethodEnum = null;
		if(EstConstant.PRICE.equals(taxMethod)) {
			taxMethodEnum = TaxMethodEnum.PRICE;
		}else if(EstConstant.RENT.equals(taxMethod)) {
			taxMethodEnum = TaxMethodEnum.RENT;
		}
		// A rent-based lookup is only answered when a contract number is given; otherwise it
		// yields an empty string.
		if(TaxMethodEnum.RENT.equals(taxMethodEnum) && contractNumber.isEmpty()) {
			param.getBackFiller().setValue("");
			return ;
		}
		EntityObjectInfo entity = getEntity("9E3F8034");
		if (dataField.isEmpty()) {
			param.getBackFiller().setValue("");
			return;
		}
		
		// Summing applies only to the VAT item type combined with the tax basis or tax amount
		// field; every other combination reads a single record.
		boolean isSum = false;
		if(EstConstant.VATNUMBER.equals(taxItemType) && (EstConstant.TAXBASIS.equals(dataField) || EstConstant.TAXAMOUNT.equals(dataField))) {
			isSum = true;
		}
		EstCalculateRecordCollection recordColls = null;
		try {
			// Every ? placeholder is paired with a sqlParams entry added right after it, so
			// appends and adds must stay in the same order.
			StringBuffer sql = new StringBuffer();
			// formula arguments are bound as parameters, not concatenated into the SQL
			List sqlParams = new ArrayList();
			sql.append(" Select Record.FID as ID from T_TD_EstCalculateRecord Record ");
			sql.append(" Left join T_TD_LandData LandData on Record.FLandDataID = LandData.FID ");
			sql.append(" Left join T_TD_RealEstateGroup RealEstateGroup on Record.FRealEstateGroupID = RealEstateGroup.FID ");
			sql.append(" Left join T_TD_RealEstate EstReal on Record.FRealEstateID=EstReal.FID");
			sql.append(" Left join T_TD_RentalEstate EstRental on Record.FRentalEstateID=EstRental.FID");
			sql.append(" Left join T_TM_TaxItemType TaxItemType on Record.FTaxItemTypeID = TaxItemType.FID ");
			sql.append(" Left join T_ORG_COMPANY Company on Record.FCompanyID = Company.FID ");
			sql.append(" Left join T_BD_Period Period on Record.FirstPeriodID = Period.FID ");
			sql.append(" where ");
			// A blank company argument restricts to the header's company org unit id; otherwise
			// the company number is matched.
			if(company.isEmpty()) {
				sql.append(" Company.FID = '").append(((CompanyOrgUnitInfo)info.get("companyOrgUnit")).getId().toString()).append("' ");
			}else {
				sql.append(" Company.FNumber = ? ");
				sqlParams.add(company);
			}
			// Limits tax periods to non-adjusting periods of the company's accounting period type
			// whose year*100+number lies between periodFrom and periodTo inclusive.
			sql.append(" and  Record.FTaxPeriodID in ");
			sql.append(" (Select Period.FID from T_BD_PERIOD Period ");
			sql.append(" left join T_ORG_COMPANY Company on Period.FTypeID = Company.FAccountPeriodID ");
			sql.append(" where FIsAdjustPeriod = 0  ");
			sql.append(" and (FPeriodYear * 100 + FPeriodNumber) Between ? and ?");
			sqlParams.add(periodFrom);
			sqlParams.add(periodTo);
			if(company.isEmpty()) {
				sql.append(" and Company.FID = '").append(((CompanyOrgUnitInfo)info.get("companyOrgUnit")).getId().toString()).append("' )");
			}else {
				sql.append(" and Company.FNumber = ? )");
				sqlParams.add(company);
			}
			// A blank tax item type falls back to the header's tax type; if the header has none,
			// no tax item restriction is added.
			if(taxItemType.isEmpty()) {
				if(info.get("taxType") != null) {
					sql.append(" and TaxItemType.FID = '").append(((TaxItemTypeInfo)info.get("taxType")).getId().toString()).append("' ");
				}
			}else {
				sql.append(" and  TaxItemType.FNumber = ? ");
				sqlParams.add(taxItemType);
			}
			
			if(!landData.isEmpty()) {
				sql.append(" and LandData.FNumber = ? ");
				sqlParams.add(landData);
			}
			// The estate group follows the same rule: an explicit number, else the header's group
			// if set, else no restriction.
			if(buildingTaxesGroup.isEmpty()) {
				if(info.get("buildingTaxesGroup") != null) {
					sql.append(" and RealEstateGroup.FID = '").append(((RealEstateGroupInfo)info.get("buildingTaxesGroup")).getId().toString()).append("'");
				}
			}else {
				sql.append(" and RealEstateGroup.FNumber = ? ");
				sqlParams.add(buildingTaxesGroup);
			}
			
			if(!realEstate.isEmpty()) {
				sql.append(" and EstReal.FNumber = ? ");
				sqlParams.add(realEstate);
			}
			if(taxMethodEnum != null) {
				sql.append(" and Record.FTaxMethod = '").append(taxMethodEnum.getValue()).append("' ");
			}else {
				sql.append(" and Record.FTaxMethod IS NULL ");
			}
			
			if(!rentalEstate.isEmpty()) {
				sql.append(" and EstRental.FNumber = ? ");
				sqlParams.add(rentalEstate);
			}
			if(!contractNumber.isEmpty()) {
				sql.append(" and Record.FContractNumber = ? ");
				sqlParams.add(contractNumber);
			}
			
			// Descending period order makes the first row, kept in non-sum mode, the one with the
			// highest first-period number.
			sql.append(" order by Period.FNumber DESC ");
			IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), sqlParams.toArray());
			String fid = null;
			Set ids = new HashSet();
			// In non-sum mode the loop keeps one id and stops; in sum mode it collects every id,
			// and the set removes duplicates.
			while(rs.next()) {
				fid = rs.getString("ID"); 
				ids.add(fid);
				if(!isSum) {
					break;
				}
			}
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			// Reloads the matched records through the record factory so their fields can be walked
			// by name.
			filter.getFilterItems().add(new FilterItemInfo("id", ids, CompareType.INCLUDE));
			view.setFilter(filter);
			recordColls = EstCalculateRecordFactory.getLocalInstance(ctx).getEstCalculateRecordCollection(view);
		} catch (Exception e) {
			logger.error(e.getMessage());
			param.getBackFiller().setException(e);
		}
		if (recordColls == null || recordColls.size() == 0) {
			param.getBackFiller().setValue("");
			return;
		}
		String[] props = dataField.split("\\.");
		IObjectValue seftInfo = null;
		// Each record's field value is cast to BigDecimal and added to a running total, e.g. 100
		// and 250.5 give 350.5.
		if(isSum) {
			BigDecimal value = BigDecimal.ZERO;
			for(int i = 0;i < recordColls.size(); i++) {
				seftInfo = recordColls.getObject(i);
				value = value.add((BigDecimal)getValue(entity,props,seftInfo));
			}
			param.getBackFiller().setValue(value);
		}else {
			seftInfo = recordColls.getObject(0);
			param.getBackFiller().setValue(getValue(entity,props,seftInfo));
		}
		
	}
	/**
	 * Walks the dotted path from the record: each link segment switches to the supplier entity and
	 * reloads the linked object by id. The last segment's value is returned, and an empty string
	 * is returned when a segment cannot be followed or reloaded.
	 */
	private Object getValue(EntityObjectInfo tempEntity,String[] props,IObjectValue seftInfo) {
		PropertyInfo property = null;
		IObjectValue tempInfo = null;
		Object value = "";
		for (int i = 0; i < props.length; i++) {
			property = tempEntity.getPropertyByName(props[i]);
			if (i == props.length - 1) {
				return getPropertyValue(property, seftInfo.get(props[i]));
			}
			if (property instanceof LinkPropertyInfo) {
				tempEntity = ((LinkPropertyInfo) property).getRelationship()
						.getSupplierObject();
			}
			if (seftInfo.get(props[i]) instanceof IObjectValue) {
				tempInfo = (IObjectValue) seftInfo.get(props[i]);
				String id = tempInfo.getString("id");
				IDynamicObject iDynamicObject = DynamicObjectFactory.getLocalInstance(ctx);
				try {
					seftInfo = iDynamicObject.getValue(tempInfo.getBOSType(),new ObjectUuidPK(id));
				} catch (BOSException e) {
					return value;
				}
			} else {
				return value;
			}

		}
		return value;
	}
}
