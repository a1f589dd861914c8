/*
 * Read-only contract for PropertyEstateCerEntryInfo on top of ICoreBillEntryBase, declaring no
 * exists, add, update or delete methods of its own. Single records are fetched by IObjectPK, by
 * IObjectPK with a SelectorItemCollection, or by a String; collections by no argument, an
 * EntityViewInfo or a String.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IPropertyEstateCerEntry extends ICoreBillEntryBase
{
    public PropertyEstateCerEntryInfo getPropertyEstateCerEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public PropertyEstateCerEntryInfo getPropertyEstateCerEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public PropertyEstateCerEntryInfo getPropertyEstateCerEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * The collection getters declare only BOSException, while the single-record getters above also
     * declare EASBizException.
     */
    public PropertyEstateCerEntryCollection getPropertyEstateCerEntryCollection() throws BOSException;
    public PropertyEstateCerEntryCollection getPropertyEstateCerEntryCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException;
    public PropertyEstateCerEntryCollection getPropertyEstateCerEntryCollection(String oql) throws BOSException;
}
