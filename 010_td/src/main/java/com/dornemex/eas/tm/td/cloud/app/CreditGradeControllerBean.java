/*
 * Handles submitting a credit-grade bill in three ordered steps. First it rejects a duplicate:
 * same company, same archive type, status 0, and a different id. Next it saves through the
 * inherited submit and, keyed by the returned pk, files a CREDIT_RATING TaxArchiveInfo unless one
 * for that source bill exists. Finally it takes the rating of the entry whose year matches the
 * current calendar year. It writes that rating into T_TM_TaxBase for the company's rows with
 * FState = 1.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.CreditGradeEntryCollection;
import com.dornemex.eas.tm.td.cloud.CreditGradeEntryInfo;
import com.dornemex.eas.tm.td.cloud.CreditGradeFactory;
import com.dornemex.eas.tm.td.cloud.CreditGradeInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.TaxArchiveCollection;
import com.dornemex.eas.tm.td.cloud.TaxArchiveFactory;
import com.dornemex.eas.tm.td.cloud.TaxArchiveInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveType;
import com.dornemex.eas.util.app.DbUtil;

import java.util.Calendar;

import org.apache.log4j.Logger;

public class CreditGradeControllerBean extends AbstractCreditGradeControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.CreditGradeControllerBean");
    
	/**
	 * Returns the inherited submit's key. On a duplicate it throws a TDException with the company
	 * name and the localized Bill_HasExist message. The tax-base update happens only after the
	 * bill and its archive record are handled.
	 */
	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		CreditGradeInfo tInfo=(CreditGradeInfo)model;
		
		//判断是否存在有效
		String  companyId=tInfo.getCompany().getId().toString();
	    String archiveType=tInfo.getArchiveType().getValue();
	    FilterInfo filter=new FilterInfo();
	    filter.getFilterItems().add(new FilterItemInfo("company.id", companyId, CompareType.EQUALS));
	    filter.getFilterItems().add(new FilterItemInfo("status", Integer.valueOf(0), CompareType.EQUALS));
	    filter.getFilterItems().add(new FilterItemInfo("archiveType", archiveType, CompareType.EQUALS));
	    // A saved bill excludes its own id, so resubmitting it is not seen as a duplicate of
	    // itself.
	    if (tInfo.getId()!=null) {
	    	filter.getFilterItems().add(new FilterItemInfo("id", tInfo.getId().toString(), CompareType.NOTEQUALS));
		}
	    boolean exists=CreditGradeFactory.getLocalInstance(ctx).exists(filter);
	    if(exists) {
	    	String str=tInfo.getCompany().getName()+TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Bill_HasExist", ctx.getLocale(),new Object[]{tInfo.getArchiveType().getAlias()});
	    	throw new TDException(TDException.ERROR_MSG, new Object[]{str});
	    }
		//档案单据建立成功保存到“档案管理”；
		IObjectPK pk=super._submit(ctx, model);
		// The search by SourceBillId means a repeated submit reuses the existing archive record
		// instead of adding a second one.
		TaxArchiveCollection col = TaxArchiveFactory.getLocalInstance(ctx).getTaxArchiveCollection("where SourceBillId ='"+pk.toString()+"'");
		if(col.size()==0)
		{
			CompanyOrgUnitInfo companyInfo=(CompanyOrgUnitInfo) model.getObjectValue("company");
			TaxArchiveInfo taInfo=new TaxArchiveInfo();
			taInfo.setCompanyNumber(companyInfo);
			taInfo.setCompanyName(companyInfo.getName());
			taInfo.setStatus(EnableStateEnum.ENABLE);
			taInfo.setArchiveType(TaxArchiveType.CREDIT_RATING);
			taInfo.setDossierType(TaxArchiveType.CREDIT_RATING.toString());
			taInfo.setSourceBillId(pk.toString());
			TaxArchiveFactory.getLocalInstance(ctx).save(taInfo);
		}
		// A rating of 0 means no entry matched the current year, and the tax-base update below is
		// then skipped.
		int creditrating=0;
		Calendar date = Calendar.getInstance();
		// The year comes from the server clock's default calendar. For example, with entries for
		// years Y-1 and Y and a clock in year Y, only the Y entry is used.
		Integer year= date.get(Calendar.YEAR);
		CreditGradeEntryCollection entry=tInfo.getEntrys();
		CreditGradeEntryInfo info=null;
		// The loop stops at the first entry whose year matches, so later entries with the same
		// year are ignored. An empty entry list leaves the rating at 0.
		for (int i = 0; i < entry.size(); i++) {
			info = entry.get(i);
			if(year.intValue()==info.getYear()) {
				creditrating=info.getCreditRating().getValue();
				break;
			}
		}
		StringBuffer sb = new StringBuffer();
		if(creditrating!=0) {
			// The rating is appended into the SQL as an integer, and the company id is bound as
			// the single parameter. Only that company's rows with FState = 1 are changed.
			sb.append("update T_TM_TaxBase set FCreditRating = ").append(creditrating).append(" where FCompanyId = ?");
			sb.append(" and FState = 1");
			DbUtil.execute(ctx, sb.toString(), new Object[]{companyId});
		}
		
		return   pk;
		
	}
}
