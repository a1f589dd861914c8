/*
 * Declares read access to BussLayout records on top of ICoreBase. A single BussLayoutInfo is
 * fetched by primary key, by key plus a SelectorItemCollection, or by an OQL string, and a
 * BussLayoutCollection is fetched in full, through an EntityViewInfo, or through OQL.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IBussLayout extends ICoreBase
{
    /**
     * Single-record lookups also declare EASBizException, while the collection lookups below
     * declare only BOSException.
     */
    public BussLayoutInfo getBussLayoutInfo(IObjectPK pk) throws BOSException, EASBizException;
    public BussLayoutInfo getBussLayoutInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public BussLayoutInfo getBussLayoutInfo(String oql) throws BOSException, EASBizException;
    public BussLayoutCollection getBussLayoutCollection() throws BOSException;
    public BussLayoutCollection getBussLayoutCollection(EntityViewInfo view) throws BOSException;
    public BussLayoutCollection getBussLayoutCollection(String oql) throws BOSException;
}
