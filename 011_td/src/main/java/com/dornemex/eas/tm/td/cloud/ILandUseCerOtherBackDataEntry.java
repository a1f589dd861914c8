/*
 * Adds read-only lookups for LandUseCerOtherBackDataEntry to ICoreBillEntryBase. An entry is found
 * by key, by key with a selector, or by OQL, and a collection by nothing, a view or OQL. No
 * create, update or delete methods are declared here.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface ILandUseCerOtherBackDataEntry extends ICoreBillEntryBase
{
    public LandUseCerOtherBackDataEntryInfo getLandUseCerOtherBackDataEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public LandUseCerOtherBackDataEntryInfo getLandUseCerOtherBackDataEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public LandUseCerOtherBackDataEntryInfo getLandUseCerOtherBackDataEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * The collection getters throw only BOSException, while the single-entry getters above also
     * declare EASBizException.
     */
    public LandUseCerOtherBackDataEntryCollection getLandUseCerOtherBackDataEntryCollection() throws BOSException;
    public LandUseCerOtherBackDataEntryCollection getLandUseCerOtherBackDataEntryCollection(EntityViewInfo view) throws BOSException;
    public LandUseCerOtherBackDataEntryCollection getLandUseCerOtherBackDataEntryCollection(String oql) throws BOSException;
}
