package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.QuotaRecordStatusEnum;
import com.dornemex.eas.tm.td.cloud.TDCloudException;
import com.dornemex.eas.tm.td.cloud.TaxQuotaRecordFactory;
import com.dornemex.eas.tm.td.cloud.TaxQuotaRecordInfo;

import org.apache.log4j.Logger;

public class TaxQuotaRecordControllerBean extends AbstractTaxQuotaRecordControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.TaxQuotaRecordControllerBean");
    
    @Override
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
    	
    	// An ENABLE record is rejected with DELETE_STATUS_ERROR1; any other status, including
    	// null, reaches super._delete.
    	TaxQuotaRecordInfo taxQuotaRecordInfo = TaxQuotaRecordFactory.getLocalInstance(ctx).getTaxQuotaRecordInfo(pk);
    	checkBeforeDelete(ctx, taxQuotaRecordInfo);
    	
    	super._delete(ctx, pk);
    }
	
	@Override
    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {

		TaxQuotaRecordInfo taxQuotaRecordInfo = TaxQuotaRecordFactory.getLocalInstance(ctx).getTaxQuotaRecordInfo(pk);
    	// Only an ENABLE record can be cancelled. For example, a DISENABLE record throws
    	// CANCEL_STATUS_ERROR, while an ENABLE one is saved back as DISENABLE.
    	checkBeforeCancel(ctx, taxQuotaRecordInfo);
    	taxQuotaRecordInfo.setStatus(QuotaRecordStatusEnum.DISENABLE);
    	
    	super._update(ctx, pk, taxQuotaRecordInfo);
    }
	
	@Override
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		
		TaxQuotaRecordInfo taxQuotaRecordInfo = TaxQuotaRecordFactory.getLocalInstance(ctx).getTaxQuotaRecordInfo(pk);
    	// The inverse guard rejects an already ENABLE record with CANCELCANCEL_STATUS_ERROR and
    	// otherwise stores ENABLE.
    	checkBeforeCancelCancel(ctx, taxQuotaRecordInfo);
    	taxQuotaRecordInfo.setStatus(QuotaRecordStatusEnum.ENABLE);
    	
    	super._update(ctx, pk, taxQuotaRecordInfo);
    }

	private void checkBeforeDelete(Context ctx, TaxQuotaRecordInfo taxQuotaRecordInfo) throws BOSException, EASBizException {
		if(QuotaRecordStatusEnum.ENABLE.equals(taxQuotaRecordInfo.getStatus()))
			throw new TDCloudException(TDCloudException.DELETE_STATUS_ERROR1);
	}
	
	private void checkBeforeCancel(Context ctx, TaxQuotaRecordInfo taxQuotaRecordInfo) throws BOSException, EASBizException {
		if(!QuotaRecordStatusEnum.ENABLE.equals(taxQuotaRecordInfo.getStatus()))
			throw new TDCloudException(TDCloudException.CANCEL_STATUS_ERROR);
	}
	
	private void checkBeforeCancelCancel(Context ctx, TaxQuotaRecordInfo taxQuotaRecordInfo) throws BOSException, EASBizException {
		if(QuotaRecordStatusEnum.ENABLE.equals(taxQuotaRecordInfo.getStatus()))
			throw new TDCloudException(TDCloudException.CANCELCANCEL_STATUS_ERROR);
	}
}
