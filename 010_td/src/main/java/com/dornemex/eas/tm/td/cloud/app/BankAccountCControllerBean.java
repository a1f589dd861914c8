/*
 * Server bean for the BankAccountC bill that enforces a uniqueness rule on submit, creates a
 * matching tax archive record, and sets the enable state on cancel and cancel-cancel. Submit first
 * queries for a clashing bill, then calls the base submit. It then looks up a TaxArchive by the
 * returned key and saves a new one only if none exists. Cancel and cancel-cancel reload the stored
 * bill by key and change its status before handing it to the base.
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
import com.dornemex.eas.tm.td.cloud.BankAccountCFactory;
import com.dornemex.eas.tm.td.cloud.BankAccountCInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.TaxArchiveCollection;
import com.dornemex.eas.tm.td.cloud.TaxArchiveFactory;
import com.dornemex.eas.tm.td.cloud.TaxArchiveInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveType;

import org.apache.log4j.Logger;

public class BankAccountCControllerBean extends AbstractBankAccountCControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.BankAccountCControllerBean");
    
    @Override
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
    	//同一公司在启用状态下，不可以建立同一档案类型的档案
    	BankAccountCInfo tInfo = (BankAccountCInfo)model;
    	// Company and archive type are dereferenced before any check, so a model missing either
    	// fails with a NullPointerException rather than a business error.
    	String companyId = tInfo.getCompany().getId().toString();
    	String archiveType = tInfo.getArchiveType().getValue();
    	FilterInfo filter = new FilterInfo();
    	filter.getFilterItems().add(new FilterItemInfo("company.id", companyId,CompareType.EQUALS));
    	filter.getFilterItems().add(new FilterItemInfo("status", 0,CompareType.EQUALS));
    	filter.getFilterItems().add(new FilterItemInfo("archiveType", archiveType,CompareType.EQUALS));
    	
    	// For an already saved bill its own row is excluded, so resubmitting it does not count as
    	// a clash with itself.
    	if(tInfo.getId()!=null)
    	{
    		filter.getFilterItems().add(new FilterItemInfo("id", tInfo.getId().toString(),CompareType.NOTEQUALS));
    	}
    	
    	boolean exists = BankAccountCFactory.getLocalInstance(ctx).exists(filter);
    	if(exists)
    	{
    		// The message is the company name followed by a localized resource text that takes the
    		// archive type alias as its argument.
    		String str = tInfo.getCompany().getName() + TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","Bill_HasExist",ctx.getLocale(),new Object[] {tInfo.getArchiveType().getAlias()});
            throw new TDException(TDException.ERROR_MSG,new Object[] {str});
    	}
    	IObjectPK pk =  super._submit(ctx, model);
    	// The lookup by SourceBillId runs after the base submit so the key exists, and it keeps a
    	// second submit of the same bill from creating another tax archive.
    	TaxArchiveCollection col =  TaxArchiveFactory.getLocalInstance(ctx).getTaxArchiveCollection("where SourceBillId ='"+pk.toString()+"'");
    	if(col.size()==0)
    	{
    	  CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo)model.getObjectValue("company");
    	  // The new archive is created as ENABLE and of type BANKACCOUNT, and it is linked back to
    	  // this bill through SourceBillId.
    	  TaxArchiveInfo taInfo =new TaxArchiveInfo();
    	  taInfo.setCompanyNumber(companyInfo);
    	  taInfo.setCompanyName(companyInfo.getName());
    	  taInfo.setStatus(EnableStateEnum.ENABLE);
    	  taInfo.setArchiveType(TaxArchiveType.BANKACCOUNT);
    	  taInfo.setDossierType(TaxArchiveType.BANKACCOUNT.toString());
    	  taInfo.setSourceBillId(pk.toString());
    	  TaxArchiveFactory.getLocalInstance(ctx).save(taInfo);

    	}
    	
    	return pk;
    }
   
    @Override
    protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model)
    		throws BOSException, EASBizException {
    	// Mirrors _cancel: the stored bill, not the passed model, is set to ENABLE and given to
    	// the base.
    	BankAccountCInfo bInfo = BankAccountCFactory.getLocalInstance(ctx).getBankAccountCInfo(pk);
    	bInfo.setStatus( EnableStateEnum.ENABLE);
    	super._cancelCancel(ctx, pk, bInfo);
    }
    
    
    /**
     * Reloads the stored bill and sets it to DISABLE. It then passes the bill to the base
     * _cancel, and the passed model is not used.
     */
    @Override
    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model)
        	throws BOSException, EASBizException {
        	BankAccountCInfo bInfo = BankAccountCFactory.getLocalInstance(ctx).getBankAccountCInfo(pk);
        	bInfo.setStatus( EnableStateEnum.DISABLE);
        	super._cancel(ctx, pk, bInfo);
        }
    
}
