/*
 * Validates and saves a government notice on submit and makes sure a tax archive points back to
 * it. Submission fails when another notice has the same company and archive type with status 0,
 * with the notice's own id excluded. After the parent submit returns the key, archives are
 * searched by that key as source bill id. A new enabled archive is saved only when none is found,
 * so repeated submits leave a single archive. The archive type is always GOVERNMENT_NOTICE.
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
import com.dornemex.eas.tm.td.cloud.GovernmentNoticeFactory;
import com.dornemex.eas.tm.td.cloud.GovernmentNoticeInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveCollection;
import com.dornemex.eas.tm.td.cloud.TaxArchiveFactory;
import com.dornemex.eas.tm.td.cloud.TaxArchiveInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveType;

import org.apache.log4j.Logger;

public class GovernmentNoticeControllerBean extends AbstractGovernmentNoticeControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.GovernmentNoticeControllerBean");
    @Override
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        GovernmentNoticeInfo tInfo = (GovernmentNoticeInfo) model;
        String companyId = tInfo.getCompany().getId().toString();
        String archiveType = tInfo.getArchiveType().getValue();
        
        //判断是否已经存在(公司、档案类型，状态=启用)一样的数据，一样不允许重复新增
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("company.id", companyId, CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("status", 0, CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("archiveType", archiveType, CompareType.EQUALS));
        if(tInfo.getId() != null)
        {
        	// Excludes the notice itself so a resubmitted notice does not clash with its own
        	// stored row.
        	filter.getFilterItems().add(new FilterItemInfo("id", tInfo.getId().toString(),CompareType.NOTEQUALS));
        }
        boolean exists = GovernmentNoticeFactory.getLocalInstance(ctx).exists(filter);
        if(exists) 
        {
            // Company name followed by the localized Bill_HasExist text, filled in with the alias
            // of the archive type.
            String message = tInfo.getCompany().getName() +TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Bill_HasExist",ctx.getLocale(), new Object[]{tInfo.getArchiveType().getAlias()});
            throw new TDException(TDException.ERROR_MSG,new Object[]{message});
        }
        // Saved only after the duplicate check, since the saved row would otherwise be one of the
        // rows compared.
        IObjectPK pk = super._submit(ctx, model);  
        // The saved key is the link between notice and archive; a notice stored earlier without an
        // archive gets one on its next submit.
        TaxArchiveCollection col = TaxArchiveFactory.getLocalInstance(ctx).getTaxArchiveCollection("where SourceBillId ='"+pk.toString()+"'");
        if(col.size()==0)
        {
        	//审核提交时单据生成档案
            CompanyOrgUnitInfo companyInfo =(CompanyOrgUnitInfo) model.getObjectValue("company");
            TaxArchiveInfo taInfo = new TaxArchiveInfo();
            taInfo.setCompanyNumber(companyInfo);
            taInfo.setCompanyName(companyInfo.getName());
            taInfo.setStatus(EnableStateEnum.ENABLE);
            // Fixed to GOVERNMENT_NOTICE whatever the notice's own archiveType holds; the dossier
            // type is that enum's toString.
            taInfo.setArchiveType(TaxArchiveType.GOVERNMENT_NOTICE);  
            taInfo.setDossierType(TaxArchiveType.GOVERNMENT_NOTICE.toString());
            taInfo.setSourceBillId(pk.toString());
            TaxArchiveFactory.getLocalInstance(ctx).save(taInfo);
        }      
        return pk;
    }
}
