/*
 * Overrides bill submission for land use certificates to reject duplicates before saving, then
 * records the saved bill in the tax archive table. _submit builds a filter and checks it through
 * LandUseCertificateFactory. It then delegates the real save to the parent's _submit. Finally it
 * queries TaxArchiveFactory by the new key and saves a TaxArchiveInfo only when none exists yet.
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
import com.dornemex.eas.tm.td.cloud.LandUseCertificateFactory;
import com.dornemex.eas.tm.td.cloud.LandUseCertificateInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveCollection;
import com.dornemex.eas.tm.td.cloud.TaxArchiveFactory;
import com.dornemex.eas.tm.td.cloud.TaxArchiveInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveType;

import org.apache.log4j.Logger;

public class LandUseCertificateControllerBean extends AbstractLandUseCertificateControllerBean
{

    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.LandUseCertificateControllerBean");

    /**
     * Rejects a certificate when another with status 0 exists for the same company and archive
     * type. The model must have both company and archive type set, since both are dereferenced
     * before any check.
     */
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        LandUseCertificateInfo tInfo = (LandUseCertificateInfo) model;
        String companyId = tInfo.getCompany().getId().toString();
        String archiveTypeValue = tInfo.getArchiveType().getValue();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("company.id", companyId, CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("status", Integer.valueOf(0), CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("archiveType", archiveTypeValue, CompareType.EQUALS));
        // When the bill already has an id, that id is excluded, so resubmitting an existing bill
        // does not match itself.
        if(tInfo.getId()!=null)
            filter.getFilterItems().add(new FilterItemInfo("id", tInfo.getId().toString(), CompareType.NOTEQUALS));
        boolean exists = LandUseCertificateFactory.getLocalInstance(ctx).exists(filter);
        if (exists) {
            // The error text is the company name followed by a localized resource string formatted
            // with the archive type alias.
            String str = tInfo.getCompany().getName() + TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Bill_HasExist", ctx.getLocale(), new Object[] { tInfo.getArchiveType().getAlias() });
            throw new TDException(TDException.ERROR_MSG, new Object[] { str });
        }
        // Saving happens only after the duplicate check passes, and the returned key becomes the
        // archive row's source bill id.
        IObjectPK pk = super._submit(ctx, model);
        // 插入档案信息表。
        TaxArchiveCollection col = TaxArchiveFactory.getLocalInstance(ctx).getTaxArchiveCollection("where SourceBillId ='"+pk.toString()+"'");
        // The archive row is created only when none exists for this source bill, so repeated
        // submits add no duplicates. It is always typed LANDCERTIFICATE.
        if(col.size()==0){
            CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo)model.getObjectValue("company");
            TaxArchiveInfo taInfo = new TaxArchiveInfo();
            taInfo.setCompanyNumber(companyInfo);
            taInfo.setCompanyName(companyInfo.getName());
            taInfo.setStatus(EnableStateEnum.ENABLE);
            taInfo.setArchiveType(TaxArchiveType.LANDCERTIFICATE);
            taInfo.setDossierType(TaxArchiveType.LANDCERTIFICATE.toString());
            taInfo.setSourceBillId(pk.toString());
            TaxArchiveFactory.getLocalInstance(ctx).save(taInfo);     
        }
        return pk;
    }
    
}
