/*
 * Declares read access to BankAccountCInfo records over ICoreBillBase: a collection query in three
 * forms (no argument, an EntityViewInfo, or an OQL string) and a single-record fetch in three
 * forms (key, key with SelectorItemCollection, or OQL).
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface IBankAccountC extends ICoreBillBase
{
    /**
     * Collection reads declare only BOSException; the single-record reads below add
     * EASBizException.
     */
    public BankAccountCCollection getBankAccountCCollection() throws BOSException;
    public BankAccountCCollection getBankAccountCCollection(EntityViewInfo view) throws BOSException;
    public BankAccountCCollection getBankAccountCCollection(String oql) throws BOSException;
    public BankAccountCInfo getBankAccountCInfo(IObjectPK pk) throws BOSException, EASBizException;
    public BankAccountCInfo getBankAccountCInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public BankAccountCInfo getBankAccountCInfo(String oql) throws BOSException, EASBizException;
}
