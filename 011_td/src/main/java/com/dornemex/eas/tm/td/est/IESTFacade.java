/*
 * Contract of three operations that each take and return an untyped Map. ESTFacade implements it,
 * and ESTFacadeFactory hands out instances of it.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public interface IESTFacade extends IBizCtrl
{
    public Map calculateAndDeclare(Map params) throws BOSException, EASBizException;
    public Map autoCreateReport(Map params) throws BOSException, EASBizException;
    public Map createReport(Map params) throws BOSException, EASBizException;
}
