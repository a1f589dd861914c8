/*
 * Declares a single call that turns a string result into a Map.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public interface IIMInvoiceRedFacade extends IBizCtrl
{
    public Map parseDownLoadRedInvoice(String result) throws BOSException, EASBizException;
}
