/*
 * Declares read access to DisplaySchemaRPT records over ICoreBase. A DisplaySchemaRPTInfo is
 * fetched by primary key, optionally with a SelectorItemCollection, or by OQL, and a
 * DisplaySchemaRPTCollection in full, through an EntityViewInfo, or through an OQL string.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IDisplaySchemaRPT extends ICoreBase
{
    public DisplaySchemaRPTInfo getDisplaySchemaRPTInfo(IObjectPK pk) throws BOSException, EASBizException;
    public DisplaySchemaRPTInfo getDisplaySchemaRPTInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public DisplaySchemaRPTInfo getDisplaySchemaRPTInfo(String oql) throws BOSException, EASBizException;
    /**
     * The collection lookups declare only BOSException, whereas the single-record lookups above
     * also declare EASBizException.
     */
    public DisplaySchemaRPTCollection getDisplaySchemaRPTCollection() throws BOSException;
    public DisplaySchemaRPTCollection getDisplaySchemaRPTCollection(EntityViewInfo view) throws BOSException;
    public DisplaySchemaRPTCollection getDisplaySchemaRPTCollection(String oql) throws BOSException;
}
