/*
 * Declares read access to DisplaySchemaKPI records over ICoreBase. A single DisplaySchemaKPIInfo
 * is fetched by key, key and selector, or OQL, and a DisplaySchemaKPICollection without a filter,
 * by EntityViewInfo, or by OQL.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IDisplaySchemaKPI extends ICoreBase
{
    /**
     * These three single-record lookups may throw EASBizException as well as BOSException; the
     * collection lookups never declare EASBizException.
     */
    public DisplaySchemaKPIInfo getDisplaySchemaKPIInfo(IObjectPK pk) throws BOSException, EASBizException;
    public DisplaySchemaKPIInfo getDisplaySchemaKPIInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public DisplaySchemaKPIInfo getDisplaySchemaKPIInfo(String oql) throws BOSException, EASBizException;
    public DisplaySchemaKPICollection getDisplaySchemaKPICollection() throws BOSException;
    public DisplaySchemaKPICollection getDisplaySchemaKPICollection(EntityViewInfo view) throws BOSException;
    public DisplaySchemaKPICollection getDisplaySchemaKPICollection(String oql) throws BOSException;
}
