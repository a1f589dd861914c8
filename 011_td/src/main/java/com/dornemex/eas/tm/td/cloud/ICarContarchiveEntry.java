/*
 * Declares read access to CarContarchiveEntryInfo records over ICoreBillEntryBase: single records
 * by key, by key with a SelectorItemCollection, or by OQL, and collections with no argument, an
 * EntityViewInfo, or an OQL string.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface ICarContarchiveEntry extends ICoreBillEntryBase
{
    public CarContarchiveEntryInfo getCarContarchiveEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public CarContarchiveEntryInfo getCarContarchiveEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public CarContarchiveEntryInfo getCarContarchiveEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Collection queries declare only BOSException, so callers of these need no EASBizException
     * handling.
     */
    public CarContarchiveEntryCollection getCarContarchiveEntryCollection() throws BOSException;
    public CarContarchiveEntryCollection getCarContarchiveEntryCollection(EntityViewInfo view) throws BOSException;
    public CarContarchiveEntryCollection getCarContarchiveEntryCollection(String oql) throws BOSException;
}
