/*
 * A business control whose single operation takes a parameter map and returns a result map.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public interface IFormulaFacade extends IBizCtrl
{
    public Map execute(Map pM) throws BOSException, EASBizException;
}
