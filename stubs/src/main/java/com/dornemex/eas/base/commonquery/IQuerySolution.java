// Stand-in for the platform's com.dornemex.eas.base.commonquery.IQuerySolution
package com.dornemex.eas.base.commonquery;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IQuerySolution extends com.dornemex.eas.framework.IDataBase
{
    /** Flags the solution as the user's default (or not) for the screen and query, with its row count, and stores it. */
    default void saveDefaultSolution(String solutionId, String uiClassName, String queryName, int rowCount, boolean isDefault) throws BOSException, EASBizException
    {
        IObjectPK pk = new com.dornemex.bos.dao.ormapping.ObjectUuidPK(solutionId);
        QuerySolutionInfo s = getQuerySolutionInfo(pk);
        s.setIsUserDefaultSolu(isDefault);
        s.setRowCount(rowCount);
        s.setString("uiClassName", uiClassName);
        s.setString("queryName", queryName);
        update(pk, s);
    }
    QuerySolutionInfo getQuerySolutionInfo(IObjectPK pk) throws BOSException, EASBizException;
    QuerySolutionInfo getQuerySolutionInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    QuerySolutionInfo getQuerySolutionInfo(String oql) throws BOSException, EASBizException;
    QuerySolutionCollection getQuerySolutionCollection() throws BOSException;
    QuerySolutionCollection getQuerySolutionCollection(EntityViewInfo view) throws BOSException;
    QuerySolutionCollection getQuerySolutionCollection(String oql) throws BOSException;
    /** The solution of that name the user saved for the screen (and query), or null. */
    QuerySolutionInfo getOwnerSolutionByName(IObjectPK owner, String queryObjectName, String parentUIName, ShareTypeEnum shareType, String name) throws BOSException, EASBizException;
}
