/*
 * Declares read access to DisplaySchemaCSF records over ICoreBase. A DisplaySchemaCSFInfo comes
 * from a primary key, a key plus a SelectorItemCollection, or an OQL string, and a
 * DisplaySchemaCSFCollection comes unfiltered, from an EntityViewInfo, or from OQL.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IDisplaySchemaCSF extends ICoreBase
{
    public DisplaySchemaCSFInfo getDisplaySchemaCSFInfo(IObjectPK pk) throws BOSException, EASBizException;
    public DisplaySchemaCSFInfo getDisplaySchemaCSFInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public DisplaySchemaCSFInfo getDisplaySchemaCSFInfo(String oql) throws BOSException, EASBizException;
    /**
     * The no-argument collection overload has no filter parameter, unlike the EntityViewInfo and
     * OQL forms that follow it.
     */
    public DisplaySchemaCSFCollection getDisplaySchemaCSFCollection() throws BOSException;
    public DisplaySchemaCSFCollection getDisplaySchemaCSFCollection(EntityViewInfo view) throws BOSException;
    public DisplaySchemaCSFCollection getDisplaySchemaCSFCollection(String oql) throws BOSException;
}
