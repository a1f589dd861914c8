/*
 * Declares the check-service operations that CheckServiceFacade forwards to its controller. Each
 * takes a Map, Set or List and returns a raw Map, so these signatures leave the expected keys and
 * values open.
 */
package com.dornemex.eas.tm.im.ps;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ICheckServiceFacade extends IBizCtrl
{
    Map buildCheckInvokeParam(Map param) throws BOSException, EASBizException;
    Map buildRptQueryInvokeParam(Map param) throws BOSException, EASBizException;
    Map buildRptCreateInvokeParam(Map param) throws BOSException, EASBizException;
    Map buildRptCancelInvokeParam(Map param) throws BOSException, EASBizException;
    Map buildConfirmInvokeParam(Map param) throws BOSException, EASBizException;
    Map checkReWrite(Map params) throws BOSException, EASBizException;
    Map dealCheckQueryData(Map params) throws BOSException, EASBizException;
    Map rptCancelReWirte(Map params) throws BOSException, EASBizException;
    Map confirmReWrite(Map params) throws BOSException, EASBizException;
    /**
     * The last two methods take a Set or a List of ids instead of a Map; checkInvoiceIsCanDeduct
     * also takes an actionName string.
     */
    Map groupByOrgTaxNo(Set ids) throws BOSException, EASBizException;
    Map checkInvoiceIsCanDeduct(List ids, String actionName) throws BOSException, EASBizException;
}
