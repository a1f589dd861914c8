/*
 * Declares solution management calls on IBizCtrl, with String parameters throughout: listing by
 * appId, fetching one solution's detail as a raw Map, saving under a name and returning a String,
 * setting, unsetting and removing, and a no-argument getQrySolResMap. Every method declares both
 * BOSException and EASBizException.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;

public interface ITDSolutionFacade extends IBizCtrl
{
    public List getSolutionList(String appId) throws BOSException, EASBizException;
    public Map getSolutionDetail(String id) throws BOSException, EASBizException;
    public String saveSolution(String solutionName, String appId, String actionId) throws BOSException, EASBizException;
    /**
     * Takes a solution and an action id, while unSetDefaultSolution below takes an app id and an
     * action id instead.
     */
    public void setDefaultSolution(String sln, String actId) throws BOSException, EASBizException;
    public void removeSolution(String solutionId, String actId) throws BOSException, EASBizException;
    public Map getQrySolResMap() throws BOSException, EASBizException;
    public void unSetDefaultSolution(String appId, String actionId) throws BOSException, EASBizException;
}
