/*
 * Declares read-only access to SolutionRelaKPIInfo records, either one at a time by key, by key
 * plus selector or by query string, or as a collection for an entity view, for all records or for
 * a query string.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface ISolutionRelaKPI extends ICoreBase
{
    public SolutionRelaKPIInfo getSolutionRelaKPIInfo(IObjectPK pk) throws BOSException, EASBizException;
    public SolutionRelaKPIInfo getSolutionRelaKPIInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public SolutionRelaKPIInfo getSolutionRelaKPIInfo(String oql) throws BOSException, EASBizException;
    /**
     * An uncast null argument would not compile here, because it matches both the EntityViewInfo
     * and the String overloads.
     */
    public SolutionRelaKPICollection getSolutionRelaKPICollection(EntityViewInfo view) throws BOSException;
    public SolutionRelaKPICollection getSolutionRelaKPICollection() throws BOSException;
    public SolutionRelaKPICollection getSolutionRelaKPICollection(String oql) throws BOSException;
}
