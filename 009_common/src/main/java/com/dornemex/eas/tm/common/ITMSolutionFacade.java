/*
 * Declares the contract for saved query solutions tied to a parent UI by its uiName: listing them,
 * reading one's details, saving a filter JSON string under a name, setting or clearing the
 * default, removing one, and mapping parent UIs to solution ids. TMSolutionFacade implements it by
 * delegating to a controller, and TMSolutionFacadeFactory creates instances.
 */
package com.dornemex.eas.tm.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;

public abstract interface ITMSolutionFacade extends IBizCtrl
{
    public List getSolutionList(String parentUIName) throws BOSException, EASBizException;

    public Map getSolutionDetail(String solutionId) throws BOSException, EASBizException;

    public String saveSolution(String solutionName, String parentUIName, String filterJsonStr)
            throws BOSException, EASBizException;

    public void setDefaultSolution(String parentUIName, String solutionId) throws BOSException, EASBizException;

    public Map getQrySolResMap() throws BOSException, EASBizException;

    public void unSetDefaultSolution(String parentUIName, String solutionId) throws BOSException, EASBizException;

    public void removeSolution(String parentUIName, String solutionId) throws BOSException, EASBizException;
}
