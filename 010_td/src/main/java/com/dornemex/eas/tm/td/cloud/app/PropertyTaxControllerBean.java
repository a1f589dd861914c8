/*
 * Adds a submit rule to property tax bills. Before saving, it rejects the bill if another bill
 * with the same company, the same archive type and status 0 already exists. It then saves through
 * the inherited submit. Only when no tax archive yet refers to the saved key does it create an
 * enabled archive for the company. Archives that already exist are left untouched. The duplicate
 * check runs before the save, so a rejected bill is never stored.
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
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.PropertyTaxFactory;
import com.dornemex.eas.tm.td.cloud.PropertyTaxInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveCollection;
import com.dornemex.eas.tm.td.cloud.TaxArchiveFactory;
import com.dornemex.eas.tm.td.cloud.TaxArchiveInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveType;

import org.apache.log4j.Logger;

public class PropertyTaxControllerBean extends AbstractPropertyTaxControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.PropertyTaxControllerBean");
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
    	// The cast and the chained getters require the model to be a PropertyTaxInfo with its
    	// company and archive type set; a null in either fails here, before any query runs.
    	PropertyTaxInfo info = (PropertyTaxInfo) model;
    	String companyId = info.getCompany().getId().toString();
    	String archiveTypevalue = info.getArchiveType().getValue();
    	
    	FilterInfo filter = new FilterInfo();
    	filter.getFilterItems().add(new FilterItemInfo("company.id",companyId,CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("status", 0, CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("archiveType", archiveTypevalue, CompareType.EQUALS));
        // A bill that already has an id is excluded from its own check, so a saved bill can be
        // resubmitted without clashing with itself. For example, resubmitting bill A for company C
        // and type T finds only A, this clause removes it, and exists is false. A new bill has no
        // id and is compared against every match.
        if(info.getId() != null){
             filter.getFilterItems().add(new FilterItemInfo("id",info.getId().toString(),CompareType.NOTEQUALS));
        }
        boolean exists = PropertyTaxFactory.getLocalInstance(ctx).exists(filter);
        if (exists) { //已存在
		     // The message is the company name followed by the localized Bill_HasExist text,
		     // filled in with the archive type's alias.
		     String str = info.getCompany().getName() + TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","Bill_HasExist",ctx.getLocale(),
		                    new Object[] {info.getArchiveType().getAlias()});
		    throw new TDException(TDException.ERROR_MSG, new Object[] { str });
	    }
        IObjectPK pk = super._submit(ctx, model);
        
		//档案库中没有该单据的档案时新建
        TaxArchiveCollection col = TaxArchiveFactory.getLocalInstance(ctx).getTaxArchiveCollection("where SourceBillId ='"+pk.toString()+"'");
        // The lookup matches archives whose SourceBillId equals the saved key as a string; if one
        // or more match, this method creates nothing and updates nothing.
        if(col.size() == 0){
			CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo) model.getObjectValue("company");
			TaxArchiveInfo taInfo = new TaxArchiveInfo();
			taInfo.setCompanyNumber(companyInfo);
			taInfo.setCompanyName(companyInfo.getName());
			taInfo.setStatus(EnableStateEnum.ENABLE);
			// The archive type is read from the model by property name and mapped back to the
			// TaxArchiveType enum, and its string form also becomes the dossier type.
			String archiveType = model.getString("archiveType");
			TaxArchiveType tType = TaxArchiveType.getEnum(archiveType);
			taInfo.setArchiveType(tType);
			taInfo.setDossierType(tType.toString());
			taInfo.setSourceBillId(info.getId().toString());
			TaxArchiveFactory.getLocalInstance(ctx).save(taInfo);
        }
		return pk;
    }
}
