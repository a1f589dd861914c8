/*
 * A business-control contract with one lookup that returns a raw Map for a raw Set of keys.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;
import java.util.Set;

public interface IIMCommFacade extends IBizCtrl
{
    public Map getParamByKeys(Set enName) throws BOSException, EASBizException;

}
