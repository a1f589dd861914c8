/*
 * Declares read-only lookups for VATArchivesInfo bills on top of ICoreBillBase: collections
 * unfiltered, by EntityViewInfo or by OQL, and single records by key, selector or OQL.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface IVATArchives extends ICoreBillBase
{
    /**
     * Collection getters declare only BOSException, while single-record getters add
     * EASBizException.
     */
    public VATArchivesCollection getVATArchivesCollection() throws BOSException;
    public VATArchivesCollection getVATArchivesCollection(EntityViewInfo view) throws BOSException;
    public VATArchivesCollection getVATArchivesCollection(String oql) throws BOSException;
    public VATArchivesInfo getVATArchivesInfo(IObjectPK pk) throws BOSException, EASBizException;
    public VATArchivesInfo getVATArchivesInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public VATArchivesInfo getVATArchivesInfo(String oql) throws BOSException, EASBizException;
}
