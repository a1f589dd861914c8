// Stand-in for the platform's com.dornemex.eas.base.commonquery.IQuerySolutionFacade.
package com.dornemex.eas.base.commonquery;

public interface IQuerySolutionFacade
{
    /** The most rows a list shows for a query (setting "eas.query.maxview", default 1000). */
    int getMaxNumView(String uiClassName, String queryName) throws com.dornemex.bos.BOSException;
}
