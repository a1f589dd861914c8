/*
 * Guards deletion of train invoices and picks the list UI key for the entity. A delete first
 * reloads the full stored record by its key and throws an InvoicePoolException if the invoice
 * already has its own voucher or is linked to a business bill. Only when both checks pass does the
 * inherited delete run. For the list view, the UI key starts from a fixed train invoice list and
 * is replaced by the RIM key when RIM is open for the context.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.InvoicePoolException;
import com.dornemex.eas.tm.common.invoicePool.TrainInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.rim.RIMUtil;
import com.dornemex.eas.util.app.ContextUtil;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class TrainInvoiceControllerBean extends AbstractTrainInvoiceControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.common.invoicePool.app.TrainInvoiceControllerBean");
    @Override
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        Set ids = new HashSet();
        ids.add(pk.toString());
    	// The check has to come before super._delete because it reads the stored record, which the
    	// delete removes.
    	checkBeforeDelete(ctx,pk.toString());
        super._delete(ctx, pk);
    }
    private void checkBeforeDelete(Context ctx, String billId) throws BOSException, EASBizException {
 	    SelectorItemCollection sic = new SelectorItemCollection();
	    sic.add(new SelectorItemInfo("*"));
        // Selecting "*" loads every field, so both ownVoucher and bizBillID are present. The
        // voucher test runs first, so a record with both set reports the voucher error.
        TrainInvoiceInfo info = (TrainInvoiceInfo)_getValue(ctx, new ObjectUuidPK(billId),sic);
        if(info.getOwnVoucher() != null ){
        	throw new InvoicePoolException(InvoicePoolException.ISGENVOUCHER);
        }
        if(info.getBizBillID() != null){
			throw new InvoicePoolException(InvoicePoolException.BIZBILLUSEDERROR);
		}
	}
    
	@Override
	protected String getTableName() {
		return "T_TM_TrainInvoice";
	}
	  protected String _getAssignUipk4Entity(Context ctx, IObjectPK id,
				IObjectValue model, String viewType) throws BOSException,
		EASBizException {
	       String uiPk = null;
	    	
			// Any view type other than "list" returns null.
			if("list".equals(viewType)){
				uiPk = "com.dornemex.eas.tm.common.TrainInvoiceList";
				if(RIMUtil.isOpenRIM(ctx)){
					ContextUtil.getCurrentFIUnit(ctx).getName().toString();
					uiPk = RIMUtil.getAssignUipk4RIM(ctx, uiPk);
				}
			}
			return uiPk;
			
       }
}
