/*
 * Declares only reads for PropertyRentalEntryInfo over ICoreBillEntryBase: three getters returning
 * one info object, keyed by IObjectPK, IObjectPK plus SelectorItemCollection, or String, and three
 * returning a PropertyRentalEntryCollection for no argument, an EntityViewInfo or a String.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IPropertyRentalEntry extends ICoreBillEntryBase
{
    public PropertyRentalEntryInfo getPropertyRentalEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public PropertyRentalEntryInfo getPropertyRentalEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public PropertyRentalEntryInfo getPropertyRentalEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Callers of these collection getters handle only BOSException; EASBizException is not
     * declared here.
     */
    public PropertyRentalEntryCollection getPropertyRentalEntryCollection() throws BOSException;
    public PropertyRentalEntryCollection getPropertyRentalEntryCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException;
    public PropertyRentalEntryCollection getPropertyRentalEntryCollection(String oql) throws BOSException;
}
