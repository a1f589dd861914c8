/*
 * Declares a business-control contract for dump handling: an int policy that can be read and set,
 * and a dump call either with no argument or with an explicit int.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

public interface ITaxTransLogFacade extends IBizCtrl
{
    public int getDumpPolicy() throws BOSException, EASBizException;
    public void setDumpPolicy(int p) throws BOSException, EASBizException;
    public void dump() throws BOSException, EASBizException;
    public void dump(int p) throws BOSException, EASBizException;
}
