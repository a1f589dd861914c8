/*
 * Handles submitting a company base-info bill. It rejects the submit when another bill with the
 * same company, the same archive type and status 0 exists. It then records whether the bill is new
 * before delegating the save. After saving, it files a BASEINFO TaxArchiveInfo only for a new
 * bill. Unlike the other archive bills, it decides newness by looking up the bill's own id, not by
 * searching archive records by source id.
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
import com.dornemex.eas.tm.td.cloud.CompanyBaseInfoCollection;
import com.dornemex.eas.tm.td.cloud.CompanyBaseInfoFactory;
import com.dornemex.eas.tm.td.cloud.CompanyBaseInfoInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.TaxArchiveFactory;
import com.dornemex.eas.tm.td.cloud.TaxArchiveInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveType;

import org.apache.log4j.Logger;

public class CompanyBaseInfoControllerBean extends AbstractCompanyBaseInfoControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.CompanyBaseInfoControllerBean");
    
	/**
	 * Returns the key from the inherited submit. On a duplicate it throws a TDException built from
	 * the company name and the localized Bill_HasExist text for the archive type alias.
	 */
	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model)
			throws BOSException, EASBizException 
	{
		CompanyBaseInfoInfo info=(CompanyBaseInfoInfo)model;
		//判断是否存在有效
		boolean  isNew=false;
		String  companyId=info.getCompany().getId().toString();
	    String archiveType=info.getArchiveType().getValue();
	    FilterInfo filter=new FilterInfo();
	    filter.getFilterItems().add(new FilterItemInfo("company.id", companyId, CompareType.EQUALS));
	    filter.getFilterItems().add(new FilterItemInfo("status", Integer.valueOf(0), CompareType.EQUALS));
	    filter.getFilterItems().add(new FilterItemInfo("archiveType", archiveType, CompareType.EQUALS));
	    // A saved bill leaves itself out of the duplicate search, so resubmitting it does not
	    // count as a clash with itself.
	    if (info.getId()!=null) {
	    	filter.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), CompareType.NOTEQUALS));
		}
	    boolean exists=CompanyBaseInfoFactory.getLocalInstance(ctx).exists(filter);
	    if(exists) {
	    	String str=info.getCompany().getName()+TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Bill_HasExist", ctx.getLocale(),new Object[]{info.getArchiveType().getAlias()});
	    	throw new TDException(TDException.ERROR_MSG, new Object[]{str});
	    }
		// A bill with no id, or whose id matches no stored bill, is treated as new. The check runs
		// before super._submit so that it reflects the state before this save.
		CompanyBaseInfoCollection col = info.getId()==null ? null : CompanyBaseInfoFactory.getLocalInstance(ctx).getCompanyBaseInfoCollection("where id ='"+info.getId().toString()+"'");
		if(col==null || col.size()==0)
		{
			isNew=true;
		}
		IObjectPK pk=super._submit(ctx, model);
		// Only a bill judged new above gets an archive record. No search by SourceBillId is done
		// here, so the isNew flag alone keeps records from being repeated.
		if (isNew) {
			CompanyOrgUnitInfo companyInfo=(CompanyOrgUnitInfo) model.getObjectValue("company");
			TaxArchiveInfo taInfo=new TaxArchiveInfo();
			taInfo.setCompanyNumber(companyInfo);
			taInfo.setCompanyName(companyInfo.getName());
			taInfo.setStatus(EnableStateEnum.ENABLE);
			taInfo.setArchiveType(TaxArchiveType.BASEINFO);
			taInfo.setDossierType(TaxArchiveType.BASEINFO.toString());
			// The source bill id is taken from the model's id rather than from the returned pk.
			taInfo.setSourceBillId(info.getId().toString());
			TaxArchiveFactory.getLocalInstance(ctx).save(taInfo);
		}
		return pk;
	}
}
