/*
 * Declares five service calls on IBizCtrl: batchOperation takes a user id, an exchange id and an
 * exchangeIndex array and returns a raw Map, and four argument-free getters return raw Lists.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;

public interface ITDCloudFacade extends IBizCtrl
{
    public Map batchOperation(String userId, String exchangeId, String[] exchangeIndex) throws BOSException, EASBizException;
    /**
     * Of the four List getters, only this one declares EASBizException.
     */
    public List getWfrAssignList() throws BOSException, EASBizException;
    public List getTaxNoticeList() throws BOSException;
    public List getTaxPostList() throws BOSException;
    public List getTaxPolicyList() throws BOSException;
}
