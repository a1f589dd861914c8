/*
 * Validates and saves an estate certificate on submit and makes sure a tax archive points back to
 * it. Submission fails when another certificate has the same company and archive type with status
 * 0, with the certificate's own id excluded. After the parent submit returns the key, archives are
 * looked up by that key as source bill id. A new enabled archive is saved only when none is found,
 * so repeated submits do not create a second archive. The archive takes its type from the
 * certificate's own archiveType rather than a fixed value.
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
import com.dornemex.eas.tm.td.cloud.EstateCertificateFactory;
import com.dornemex.eas.tm.td.cloud.EstateCertificateInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveCollection;
import com.dornemex.eas.tm.td.cloud.TaxArchiveFactory;
import com.dornemex.eas.tm.td.cloud.TaxArchiveInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveType;

import org.apache.log4j.Logger;

public class EstateCertificateControllerBean extends AbstractEstateCertificateControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.EstateCertificateControllerBean");
    @Override
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        EstateCertificateInfo tInfo = (EstateCertificateInfo) model;
        String companyId = tInfo.getCompany().getId().toString();
        String archiveType = tInfo.getArchiveType().getValue();
        
        //判断是否已经存在(公司、档案类型，状态=启用)一样的数据，一样不允许重复新增
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("company.id", companyId, CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("status", 0, CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("archiveType", archiveType, CompareType.EQUALS));
        if(tInfo.getId() != null)
        {
        	// Without this exclusion a resubmitted certificate would match its own stored row and
        	// be refused.
        	filter.getFilterItems().add(new FilterItemInfo("id", tInfo.getId().toString(),CompareType.NOTEQUALS));
        }
        boolean exists = EstateCertificateFactory.getLocalInstance(ctx).exists(filter);
        if(exists) 
        {
            // Company name followed by the localized Bill_HasExist text, filled in with the alias
            // of the archive type.
            String message = tInfo.getCompany().getName() +TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Bill_HasExist",ctx.getLocale(), new Object[]{tInfo.getArchiveType().getAlias()});
            throw new TDException(TDException.ERROR_MSG,new Object[]{message});
        }
        // The duplicate check has to come first; once the parent submit has saved the row, the
        // certificate itself would be among the rows being compared.
        IObjectPK pk = super._submit(ctx, model);  
        // Matching on source bill id rather than on whether the certificate is new means a
        // certificate stored earlier without an archive gets one on its next submit.
        TaxArchiveCollection col = TaxArchiveFactory.getLocalInstance(ctx).getTaxArchiveCollection("where SourceBillId ='"+pk.toString()+"'");
        if(col.size()==0)
        {
        	//审核提交时单据生成档案
            CompanyOrgUnitInfo companyInfo =(CompanyOrgUnitInfo) model.getObjectValue("company");
            TaxArchiveInfo taInfo = new TaxArchiveInfo();
            taInfo.setCompanyNumber(companyInfo);
            taInfo.setCompanyName(companyInfo.getName());
            taInfo.setStatus(EnableStateEnum.ENABLE);
            String attr = model.getString("archiveType");
            // The archiveType string stored on the certificate is mapped back to a TaxArchiveType,
            // which sets both the archive type and, through toString, the dossier type.
            TaxArchiveType tType = TaxArchiveType.getEnum(attr);
            taInfo.setArchiveType(tType);  
            taInfo.setDossierType(tType.toString());
            
            taInfo.setSourceBillId(pk.toString());
            TaxArchiveFactory.getLocalInstance(ctx).save(taInfo);
        }      
        return pk;
    }
}
