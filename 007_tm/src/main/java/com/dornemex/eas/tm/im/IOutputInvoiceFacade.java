/*
 * Declares facade calls that take a PwyServiceType, an intId and a MakeInvoiceInfo and return a
 * Map, along with a call that writes a result Map back under an invoice id and a log id.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public interface IOutputInvoiceFacade extends IBizCtrl
{
    public Map invoke(PwyServiceType serviceType, String intId, com.dornemex.eas.tm.im.MakeInvoiceInfo invoice) throws BOSException, EASBizException;
    /**
     * Same as the three-argument invoke, with an extra paramMap argument.
     */
    public Map invoke(PwyServiceType serviceType, String intId, com.dornemex.eas.tm.im.MakeInvoiceInfo invoice, Map paramMap) throws BOSException, EASBizException;
    public void reWritePwyLog(String invoiceId, String logId, Map resultMap) throws BOSException, EASBizException;
}
