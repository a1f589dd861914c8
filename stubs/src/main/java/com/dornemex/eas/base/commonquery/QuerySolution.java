// Stand-in for the platform's com.dornemex.eas.base.commonquery.QuerySolution: a saved query solution of a list screen (rows of QuerySolutionInfo through its controller bean)
package com.dornemex.eas.base.commonquery;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class QuerySolution extends com.dornemex.eas.framework.DataBase implements IQuerySolution
{
    public QuerySolution() { super(); }
    public QuerySolution(Context ctx) { super(ctx); }
    public BOSObjectType getType() { return new BOSObjectType("F1A0C401"); }
    public QuerySolutionInfo getQuerySolutionInfo(IObjectPK pk) throws BOSException, EASBizException { return (QuerySolutionInfo) getValue(pk); }
    public QuerySolutionInfo getQuerySolutionInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (QuerySolutionInfo) getValue(pk, selector); }
    public QuerySolutionInfo getQuerySolutionInfo(String oql) throws BOSException, EASBizException { return (QuerySolutionInfo) getValue(oql); }
    public QuerySolutionCollection getQuerySolutionCollection() throws BOSException { return getQuerySolutionCollection((EntityViewInfo) null); }
    public QuerySolutionCollection getQuerySolutionCollection(EntityViewInfo view) throws BOSException
    {
        try { return (QuerySolutionCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public QuerySolutionCollection getQuerySolutionCollection(String oql) throws BOSException
    {
        try { return (QuerySolutionCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public QuerySolutionInfo getOwnerSolutionByName(IObjectPK owner, String queryObjectName, String parentUIName, ShareTypeEnum shareType, String name) throws BOSException, EASBizException
    {
        com.dornemex.bos.metadata.entity.FilterInfo f = new com.dornemex.bos.metadata.entity.FilterInfo();
        f.getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo("name", name));
        f.getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo("parentUIName", parentUIName));
        if (queryObjectName != null) f.getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo("queryObjectName", queryObjectName));
        Object user = owner != null ? owner : getContext().getCaller();
        if (user != null) f.getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo("owner", user.toString()));
        EntityViewInfo v = new EntityViewInfo();
        v.setFilter(f);
        QuerySolutionCollection c = getQuerySolutionCollection(v);
        return c.size() == 0 ? null : c.get(0);
    }
}
