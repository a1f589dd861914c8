/*
 * Extends IPwyServiceReWriteFacade with two raw-Map operations: one takes document numbers, an
 * action and parameters, and the other takes only parameters.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;

public interface IIncomeInvoiceReWriteFacade extends IPwyServiceReWriteFacade
{
    public Map checkConfirmReWrite(List docNumberList, String action, Map params) throws BOSException, EASBizException;
    public Map billQueryDownload(Map params) throws BOSException, EASBizException;

}
