// Stand-in for the platform's com.dornemex.eas.base.commonquery.IQuerySolutionFacade.
package com.dornemex.eas.base.commonquery;

public interface IQuerySolutionFacade
{
    /** The most rows a list shows for a query (setting "eas.query.maxview", default 1000). */
    int getMaxNumView(String uiClassName, String queryName) throws com.dornemex.bos.BOSException;
    /** The user's default solution of a screen's query: the solution flagged as the user's default, for that screen and query. */
    default QuerySolutionInfo getDefaultSolution(String uiClassName, String queryName) throws com.dornemex.bos.BOSException
    {
        QuerySolutionCollection c = QuerySolutionFactory.getRemoteInstance().getQuerySolutionCollection();
        for (int i = 0; i < c.size(); i++) {
            QuerySolutionInfo s = c.get(i);
            if (s.isIsUserDefaultSolu() && uiClassName != null && uiClassName.equals(s.getString("uiClassName")) && queryName != null && queryName.equals(s.getString("queryName"))) return s;
        }
        return null;
    }
    default boolean hasDefaultSolution(String uiClassName, String queryName) throws com.dornemex.bos.BOSException { return getDefaultSolution(uiClassName, queryName) != null; }
    /** The view of the default solution (none: null). */
    default Object getDefaultFilterInfo(String uiClassName, String queryName) throws com.dornemex.bos.BOSException { return null; }
}
