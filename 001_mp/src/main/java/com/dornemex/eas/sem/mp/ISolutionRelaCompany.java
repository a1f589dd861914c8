/*
 * Declares read-only access to SolutionRelaCompanyInfo records: one record by key, by key with a
 * selector, or by query string, and a collection of all records, of an entity view, or of a query
 * string.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface ISolutionRelaCompany extends ICoreBase
{
    public SolutionRelaCompanyInfo getSolutionRelaCompanyInfo(IObjectPK pk) throws BOSException, EASBizException;
    public SolutionRelaCompanyInfo getSolutionRelaCompanyInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public SolutionRelaCompanyInfo getSolutionRelaCompanyInfo(String oql) throws BOSException, EASBizException;
    /**
     * The collection reads declare only BOSException, whereas the single-record reads can also
     * raise EASBizException.
     */
    public SolutionRelaCompanyCollection getSolutionRelaCompanyCollection() throws BOSException;
    public SolutionRelaCompanyCollection getSolutionRelaCompanyCollection(EntityViewInfo view) throws BOSException;
    public SolutionRelaCompanyCollection getSolutionRelaCompanyCollection(String oql) throws BOSException;
}
