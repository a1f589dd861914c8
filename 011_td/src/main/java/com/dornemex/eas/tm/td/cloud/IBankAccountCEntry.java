/*
 * Declares read access to BankAccountCEntryInfo records over ICoreBillEntryBase: a single-record
 * fetch by key, by key with a SelectorItemCollection, or by OQL, and a collection query with no
 * argument, an EntityViewInfo, or an OQL string.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IBankAccountCEntry extends ICoreBillEntryBase
{
    public BankAccountCEntryInfo getBankAccountCEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public BankAccountCEntryInfo getBankAccountCEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public BankAccountCEntryInfo getBankAccountCEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Unlike the single-record fetches above, these collection reads declare BOSException only.
     */
    public BankAccountCEntryCollection getBankAccountCEntryCollection() throws BOSException;
    public BankAccountCEntryCollection getBankAccountCEntryCollection(EntityViewInfo view) throws BOSException;
    public BankAccountCEntryCollection getBankAccountCEntryCollection(String oql) throws BOSException;
}
