/*
 * Server bean for taxi invoices that picks the UI key used to open an entity. Only the list view
 * type gets the taxi invoice list UI, swapped for RIMUtil's key when RIM is on for the context;
 * any other view type gets null.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.utils.rim.RIMUtil;

import org.apache.log4j.Logger;

public class TaxiInvoiceControllerBean extends AbstractTaxiInvoiceControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.common.invoicePool.app.TaxiInvoiceControllerBean");
    
    protected String _getAssignUipk4Entity(Context ctx, IObjectPK id, IObjectValue model, String viewType)throws BOSException, EASBizException
    {
        String uiPk = null;
        if ("list".equals(viewType)){
            uiPk = "com.dornemex.eas.tm.common.TaxiInvoiceList";
            if(RIMUtil.isOpenRIM(ctx)){
            	uiPk = RIMUtil.getAssignUipk4RIM(ctx, uiPk);
            }
        }
        return uiPk;
    }
}
