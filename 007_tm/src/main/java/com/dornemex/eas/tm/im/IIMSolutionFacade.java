/*
 * Declares a business-control contract for saved query solutions: listing them per organisation,
 * reading one solution's details, and saving, removing and changing the default.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;

public interface IIMSolutionFacade extends IBizCtrl
{
    public List getSolutionList(String orgId)throws BOSException, EASBizException;
    public Map getSolutionDetail(String solutionId)throws BOSException, EASBizException;
    /**
     * Returns a String, while the other mutating methods return nothing.
     */
    public String saveSolution(String solutionId, String solutionName, String solutionRemark)throws BOSException, EASBizException;
    public void setDefaultSolution(String solutionId, String userId)throws BOSException, EASBizException;
    public void removeSolution(String solutionId, String userId)throws BOSException, EASBizException;
    public Map getQrySolResMap()throws BOSException, EASBizException;
    /**
     * Takes the user id first and an org unit id second, unlike setDefaultSolution, which takes a
     * solution id first.
     */
    public void unSetDefaultSolution(String userId, String orgUnitId)throws BOSException, EASBizException;
}
