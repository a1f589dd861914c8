/*
 * Declares the business controller contract for invoice inventory work: a map-in, map-out dispatch
 * entry point, an update check over a set of invoice ids, and a tax-plate lookup by tax number.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;
import java.util.Set;

public interface IInvMgrFacade extends IBizCtrl
{
    public Map operationDispatch(Map params) throws BOSException, EASBizException;
    public Map checkUpdateInvMgr(Set invIds) throws BOSException, EASBizException;
    public IObjectCollection getTaxPlateByTaxNumber(String taxNumber) throws BOSException, EASBizException;
}
