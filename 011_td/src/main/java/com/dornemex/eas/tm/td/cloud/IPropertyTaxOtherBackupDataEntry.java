/*
 * Exposes only lookups for PropertyTaxOtherBackupDataEntryInfo on top of ICoreBillEntryBase. One
 * record comes back for an IObjectPK, an IObjectPK with a SelectorItemCollection, or a String; a
 * PropertyTaxOtherBackupDataEntryCollection for no argument, an EntityViewInfo or a String. No
 * exists, addnew, update or delete is declared in this interface.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IPropertyTaxOtherBackupDataEntry extends ICoreBillEntryBase
{
    public PropertyTaxOtherBackupDataEntryInfo getPropertyTaxOtherBackupDataEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public PropertyTaxOtherBackupDataEntryInfo getPropertyTaxOtherBackupDataEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public PropertyTaxOtherBackupDataEntryInfo getPropertyTaxOtherBackupDataEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * These collection getters declare BOSException only, while the info getters above add
     * EASBizException.
     */
    public PropertyTaxOtherBackupDataEntryCollection getPropertyTaxOtherBackupDataEntryCollection() throws BOSException;
    public PropertyTaxOtherBackupDataEntryCollection getPropertyTaxOtherBackupDataEntryCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException;
    public PropertyTaxOtherBackupDataEntryCollection getPropertyTaxOtherBackupDataEntryCollection(String oql) throws BOSException;
}
