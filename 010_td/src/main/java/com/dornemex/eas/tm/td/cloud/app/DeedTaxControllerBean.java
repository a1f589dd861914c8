/*
 * Validates and saves a deed tax bill on submit, then records a matching tax archive the first
 * time the bill is stored. Submission is refused when another bill has the same company and
 * archive type with status 0. The bill's own id is excluded from that check. Whether the bill is
 * new is settled before the parent submit runs, because afterwards its row exists and the lookup
 * could no longer tell a new bill from a stored one.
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
import com.dornemex.eas.tm.td.cloud.DeedTaxCollection;
import com.dornemex.eas.tm.td.cloud.DeedTaxFactory;
import com.dornemex.eas.tm.td.cloud.DeedTaxInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.TaxArchiveFactory;
import com.dornemex.eas.tm.td.cloud.TaxArchiveInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveType;

import org.apache.log4j.Logger;

public class DeedTaxControllerBean extends AbstractDeedTaxControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.DeedTaxControllerBean");
    @Override
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        DeedTaxInfo info = (DeedTaxInfo) model;
        boolean isNew = false;
        // Company and archive type must both be set, since both feed the duplicate filter; a null
        // here ends in a NullPointerException before any check runs.
        String companyId = info.getCompany().getId().toString();
        String archiveType = info.getArchiveType().getValue();
        
        //判断是否已经存在(公司、档案类型，状态=启用)一样的数据，一样不允许重复新增
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("company.id", companyId, CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("status", 0, CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("archiveType", archiveType, CompareType.EQUALS));
        if(info.getId() != null)
        {
        	// Leaves the bill itself out of the match; without this, resubmitting an edited bill
        	// would find its own stored row and be rejected.
        	filter.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(),CompareType.NOTEQUALS));
        }
        boolean exists = DeedTaxFactory.getLocalInstance(ctx).exists(filter);
        if(exists) 
        {
            // The message is the company name followed by the localized Bill_HasExist text, filled
            // in with the alias of the bill's archive type.
            String message = info.getCompany().getName() +TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Bill_HasExist",ctx.getLocale(), new Object[]{info.getArchiveType().getAlias()});
            throw new TDException(TDException.ERROR_MSG,new Object[]{message});
        }
        if(info.getId() == null)
        {
            isNew = true;
        }
        else
        {
            // A bill that already carries an id may still be unsaved, so an empty lookup by that
            // id also marks it as new.
            DeedTaxCollection col = DeedTaxFactory.getLocalInstance(ctx).getDeedTaxCollection("where id ='"+info.getId().toString()+"'");
            if(col.size()==0) isNew = true;
        }
        IObjectPK pk = super._submit(ctx, model);
        // Runs after the parent submit so the bill is saved before its archive; the source bill id
        // comes from info.getId(), not from the returned pk.
        if(isNew)
        {         
            //审核提交时单据生成档案
            CompanyOrgUnitInfo companyInfo =(CompanyOrgUnitInfo) model.getObjectValue("company");
            TaxArchiveInfo taInfo = new TaxArchiveInfo();
            taInfo.setCompanyNumber(companyInfo);
            taInfo.setCompanyName(companyInfo.getName());
            taInfo.setStatus(EnableStateEnum.ENABLE);
            // The archive type is always DEED_TAX here, whatever archiveType value the bill itself
            // holds.
            taInfo.setArchiveType(TaxArchiveType.DEED_TAX);
            taInfo.setDossierType(TaxArchiveType.DEED_TAX.toString());
            taInfo.setSourceBillId(info.getId().toString());
            TaxArchiveFactory.getLocalInstance(ctx).save(taInfo);
        }
        return pk;
    }
}
