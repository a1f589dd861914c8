/*
 * Declares read access to DisplaySchemaBSC records over ICoreBase. One DisplaySchemaBSCInfo is
 * fetched by primary key, by key with a SelectorItemCollection, or by OQL, and a
 * DisplaySchemaBSCCollection in full, through an EntityViewInfo, or through OQL.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IDisplaySchemaBSC extends ICoreBase
{
    /**
     * Single-record lookups declare EASBizException besides BOSException, while the collection
     * lookups declare only BOSException, so callers must catch them differently.
     */
    public DisplaySchemaBSCInfo getDisplaySchemaBSCInfo(IObjectPK pk) throws BOSException, EASBizException;
    public DisplaySchemaBSCInfo getDisplaySchemaBSCInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public DisplaySchemaBSCInfo getDisplaySchemaBSCInfo(String oql) throws BOSException, EASBizException;
    public DisplaySchemaBSCCollection getDisplaySchemaBSCCollection() throws BOSException;
    public DisplaySchemaBSCCollection getDisplaySchemaBSCCollection(EntityViewInfo view) throws BOSException;
    public DisplaySchemaBSCCollection getDisplaySchemaBSCCollection(String oql) throws BOSException;
}
