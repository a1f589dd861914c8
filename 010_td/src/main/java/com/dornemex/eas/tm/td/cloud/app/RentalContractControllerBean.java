/*
 * Submits a rental contract only when no other contract of the same company and archive type has
 * status 0, and otherwise throws a localized error. After the submit succeeds, it makes sure one
 * tax archive record points back to the bill through its source bill id. The check runs before the
 * submit and the archive step runs after it, so a rejected bill is never stored.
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
import com.dornemex.eas.tm.td.cloud.RentalContractFactory;
import com.dornemex.eas.tm.td.cloud.RentalContractInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveCollection;
import com.dornemex.eas.tm.td.cloud.TaxArchiveFactory;
import com.dornemex.eas.tm.td.cloud.TaxArchiveInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveType;

import org.apache.log4j.Logger;

public class RentalContractControllerBean extends AbstractRentalContractControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.RentalContractControllerBean");
    
    /**
     * The model must be a RentalContractInfo with company and archive type set, because both are
     * dereferenced before any check.
     */
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		RentalContractInfo tInfo = (RentalContractInfo)model;
		String companyId = tInfo.getCompany().getId().toString();
		String archiveTypeValue = tInfo.getArchiveType().getValue();
		//判断同一税务机关递交未完成的不允许另一份资料再新增提交
		FilterInfo filter = new FilterInfo();
		// The filter matches same company, status 0 and same archive type value; all three items
		// must hold.
		filter.getFilterItems().add(new FilterItemInfo("company.id",companyId, CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("status",Integer.valueOf(0), CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("archiveType",archiveTypeValue, CompareType.EQUALS));
		// When the bill already has an id, it is excluded so that resubmitting a saved bill does
		// not match itself.
		if (tInfo.getId()!=null){
		filter.getFilterItems().add(new FilterItemInfo("id",tInfo.getId().toString(), CompareType.NOTEQUALS));
		}
		boolean exists = RentalContractFactory.getLocalInstance(ctx).exists(filter);
		if(exists)
		{
			// The message puts the company name in front of the Bill_HasExist resource text,
			// formatted with the archive type alias in the caller's locale.
			String str = tInfo.getCompany().getName()+TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource",
					"Bill_HasExist", ctx.getLocale(), new Object[] { tInfo.getArchiveType().getAlias()});
			throw new TDException(TDException.ERROR_MSG, new Object[]{str});
		}
		// The base submit runs only after the duplicate check passes, and its key is used to link
		// the archive.
		IObjectPK pk = super._submit(ctx, model);
		// The archive lookup is an OQL string built from the new key's text.
		TaxArchiveCollection col = TaxArchiveFactory.getLocalInstance(ctx).getTaxArchiveCollection("where SourceBillId ='"+pk.toString()+"'");
		// An archive is created only when none references this bill yet, so a second submit of the
		// same bill adds no duplicate.
		if(col.size() == 0)
		{
			CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo)model.getObjectValue("company");
			TaxArchiveInfo taInfo = new TaxArchiveInfo();
			taInfo.setCompanyNumber(companyInfo);
			taInfo.setCompanyName(companyInfo.getName());
			taInfo.setStatus(EnableStateEnum.ENABLE);
			String archiveType = model.getString("archiveType");
			// The archive type string from the model is mapped to a TaxArchiveType, and its
			// toString is stored as the dossier type.
			TaxArchiveType tType = TaxArchiveType.getEnum(archiveType);
			taInfo.setArchiveType(tType);
			taInfo.setDossierType(tType.toString());
			taInfo.setSourceBillId(pk.toString());
			TaxArchiveFactory.getLocalInstance(ctx).save(taInfo);
		}
		return pk;
		
		
	}
}
