/*
 * Declares two facade calls: one fetches a Map of bill data by a String id, and the other takes a
 * List of relations to write back.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;

public interface IManualMatchFacade extends IBizCtrl
{
    public Map takeBillData(String id) throws BOSException, EASBizException;
    public void updateRelationsData(List relations) throws BOSException, EASBizException;
}
