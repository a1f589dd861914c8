/*
 * Offers read access to PropertyRoomCerEntryInfo records over ICoreBillEntryBase and nothing more
 * of its own: one record by IObjectPK, by IObjectPK with a SelectorItemCollection, or by a String,
 * and a PropertyRoomCerEntryCollection for no argument, an EntityViewInfo or a String.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IPropertyRoomCerEntry extends ICoreBillEntryBase
{
    /**
     * Single-record reads declare EASBizException along with BOSException, unlike the collection
     * getters below.
     */
    public PropertyRoomCerEntryInfo getPropertyRoomCerEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public PropertyRoomCerEntryInfo getPropertyRoomCerEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public PropertyRoomCerEntryInfo getPropertyRoomCerEntryInfo(String oql) throws BOSException, EASBizException;
    public PropertyRoomCerEntryCollection getPropertyRoomCerEntryCollection() throws BOSException;
    public PropertyRoomCerEntryCollection getPropertyRoomCerEntryCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException;
    public PropertyRoomCerEntryCollection getPropertyRoomCerEntryCollection(String oql) throws BOSException;
}
