/*
 * Business-control contract for starting write-back: dispose takes an action name and one bill
 * value, and dispose2Order takes an action name and a set of order ids.
 */
package com.dornemex.eas.tm.im.common.writeback;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.Set;

public interface IWriteBackFacade extends IBizCtrl
{
    public void dispose(String bizAction, IObjectValue billInfo) throws BOSException, EASBizException;
    public void dispose2Order(String bizAction, Set orderIds) throws BOSException, EASBizException;
}
