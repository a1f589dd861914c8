/*
 * Handles submitting a car-tax archive bill. It first checks for another bill with the same
 * company, the same archive type and status 0, and refuses the submit if one exists. Otherwise it
 * hands the save to the inherited submit. With the returned key it files one TaxArchiveInfo of
 * type CARTAX that points back to the bill, unless a record with that source bill id already
 * exists. The duplicate check runs before super._submit, so a rejected bill is not passed on to be
 * saved.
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
import com.dornemex.eas.tm.td.cloud.CarContarchiveFactory;
import com.dornemex.eas.tm.td.cloud.CarContarchiveInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.TaxArchiveCollection;
import com.dornemex.eas.tm.td.cloud.TaxArchiveFactory;
import com.dornemex.eas.tm.td.cloud.TaxArchiveInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveType;

import org.apache.log4j.Logger;

public class CarContarchiveControllerBean extends AbstractCarContarchiveControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.CarContarchiveControllerBean");
    
	/**
	 * Returns the primary key from the inherited submit. On a duplicate it throws a TDException
	 * whose message is the company name followed by the localized Bill_HasExist text, filled with
	 * the archive type alias.
	 */
	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model)
			throws BOSException, EASBizException 
	{
		CarContarchiveInfo tInfo=(CarContarchiveInfo)model;
		//判断是否存在有效
		String  companyId=tInfo.getCompany().getId().toString();
	    String archiveTypeValue=tInfo.getArchiveType().getValue();
	    // The three clauses below are combined into one filter for the exists query: same company
	    // id, status equal to 0, and the same archive type value.
	    FilterInfo filter=new FilterInfo();
	    filter.getFilterItems().add(new FilterItemInfo("company.id", companyId, CompareType.EQUALS));
	    filter.getFilterItems().add(new FilterItemInfo("status", Integer.valueOf(0), CompareType.EQUALS));
	    filter.getFilterItems().add(new FilterItemInfo("archiveType", archiveTypeValue, CompareType.EQUALS));
	    // A bill that already has an id excludes itself, so resubmitting a saved bill does not
	    // count as its own duplicate. A new bill has no id yet and skips this clause.
	    if (tInfo.getId()!=null) {
	    	filter.getFilterItems().add(new FilterItemInfo("id", tInfo.getId().toString(), CompareType.NOTEQUALS));
		}
	    boolean exists=CarContarchiveFactory.getLocalInstance(ctx).exists(filter);
	    if(exists){
	    	String str=tInfo.getCompany().getName()+TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Bill_HasExist", ctx.getLocale(),new Object[]{tInfo.getArchiveType().getAlias()});
	    	throw new TDException(TDException.ERROR_MSG, new Object[]{str});
	    }
		//档案单据建立成功保存到“档案管理”；
		IObjectPK pk=super._submit(ctx, model);
		// Looking up by SourceBillId makes filing idempotent: a second submit of the same bill
		// finds the record made the first time and adds nothing.
		TaxArchiveCollection col = TaxArchiveFactory.getLocalInstance(ctx).getTaxArchiveCollection("where SourceBillId ='"+pk.toString()+"'");
		if(col.size()==0)
		{
			// The company is read back from the model as a CompanyOrgUnitInfo, so it supplies both
			// the reference and the name stored on the archive record.
			CompanyOrgUnitInfo companyInfo=(CompanyOrgUnitInfo) model.getObjectValue("company");
			TaxArchiveInfo taInfo=new TaxArchiveInfo();
			taInfo.setCompanyNumber(companyInfo);
			taInfo.setCompanyName(companyInfo.getName());
			taInfo.setStatus(EnableStateEnum.ENABLE);
			taInfo.setArchiveType(TaxArchiveType.CARTAX);
			// The dossier type is stored as the string form of the same enum value used for the
			// archive type.
			taInfo.setDossierType(TaxArchiveType.CARTAX.toString());
			taInfo.setSourceBillId(pk.toString());
			TaxArchiveFactory.getLocalInstance(ctx).save(taInfo);
		}
		return   pk;
	}
    
}
