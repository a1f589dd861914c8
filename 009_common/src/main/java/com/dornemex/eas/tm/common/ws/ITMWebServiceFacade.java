/*
 * Declares the invoice import as a business-control interface that takes JSON text and returns a
 * string.
 */
package com.dornemex.eas.tm.common.ws;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

public interface ITMWebServiceFacade extends IBizCtrl
{
    public String importInvoice(String jsonText) throws BOSException, EASBizException;
}
