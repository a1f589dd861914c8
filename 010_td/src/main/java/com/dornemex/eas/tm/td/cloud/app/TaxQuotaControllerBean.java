package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.QuotaStatusEnum;
import com.dornemex.eas.tm.td.cloud.TDCloudException;
import com.dornemex.eas.tm.td.cloud.TaxQuotaFactory;
import com.dornemex.eas.tm.td.cloud.TaxQuotaInfo;

import org.apache.log4j.Logger;

public class TaxQuotaControllerBean extends AbstractTaxQuotaControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.TaxQuotaControllerBean");
    
    @Override
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
    	
    	// Reading the stored record first means the check sees the persisted status. A quota with
    	// status Enable cannot be deleted; DisEnable or a null status passes.
    	TaxQuotaInfo taxQuotaInfo = TaxQuotaFactory.getLocalInstance(ctx).getTaxQuotaInfo(pk);
    	checkBeforeDelete(ctx, taxQuotaInfo);
    	
    	super._delete(ctx, pk);
    }
	
	@Override
    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {

		TaxQuotaInfo taxQuotaInfo = TaxQuotaFactory.getLocalInstance(ctx).getTaxQuotaInfo(pk);
    	// Cancel works only from Enable. The reloaded record is switched to DisEnable and written
    	// back with a full _update.
    	checkBeforeCancel(ctx, taxQuotaInfo);
    	taxQuotaInfo.setStatus(QuotaStatusEnum.DisEnable);
    	
    	super._update(ctx, pk, taxQuotaInfo);
    }
	
	@Override
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		
		TaxQuotaInfo taxQuotaInfo = TaxQuotaFactory.getLocalInstance(ctx).getTaxQuotaInfo(pk);
    	// Reinstating is refused only when the quota is already Enable, so a DisEnable quota, or
    	// one with a null status, becomes Enable.
    	checkBeforeCancelCancel(ctx, taxQuotaInfo);
    	taxQuotaInfo.setStatus(QuotaStatusEnum.Enable);
    	
    	super._update(ctx, pk, taxQuotaInfo);
    }
	
	private void checkBeforeDelete(Context ctx, TaxQuotaInfo taxQuotaInfo) throws BOSException, EASBizException {
		if(QuotaStatusEnum.Enable.equals(taxQuotaInfo.getStatus()))
			throw new TDCloudException(TDCloudException.DELETE_STATUS_ERROR1);
	}
	
	private void checkBeforeCancel(Context ctx, TaxQuotaInfo taxQuotaInfo) throws BOSException, EASBizException {
		if(!QuotaStatusEnum.Enable.equals(taxQuotaInfo.getStatus()))
			throw new TDCloudException(TDCloudException.CANCEL_STATUS_ERROR);
	}
	
	private void checkBeforeCancelCancel(Context ctx, TaxQuotaInfo taxQuotaInfo) throws BOSException, EASBizException {
		if(QuotaStatusEnum.Enable.equals(taxQuotaInfo.getStatus()))
			throw new TDCloudException(TDCloudException.CANCELCANCEL_STATUS_ERROR);
	}
}
