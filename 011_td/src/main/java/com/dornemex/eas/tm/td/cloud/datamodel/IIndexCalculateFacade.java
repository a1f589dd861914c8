/*
 * Exposes calculateIndex, a single remote operation whose parameters and result are untyped Maps
 * agreed between caller and implementation.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;
import java.util.Map;

public interface IIndexCalculateFacade extends IBizCtrl
{
    public Map calculateIndex(Map params) throws BOSException, EASBizException;
}
