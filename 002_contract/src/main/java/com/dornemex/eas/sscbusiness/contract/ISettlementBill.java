/*
 * Declares the data-access interface for SettlementBillInfo objects, extending ICoreBillBase, the
 * bill base type, while its entries have their own interface built on the bill-entry base. It
 * covers existence checks, single reads, inserts, full and partial updates, deletes, key listing
 * and SettlementBillCollection queries. Lookups take an IObjectPK, a FilterInfo or an OQL string.
 * Collection reads and updateBigObject declare only BOSException, and the remaining methods also
 * declare EASBizException.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface ISettlementBill extends ICoreBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public SettlementBillInfo getSettlementBillInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The key-based read can also take a SelectorItemCollection, the same type updatePartial uses.
     */
    public SettlementBillInfo getSettlementBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public SettlementBillInfo getSettlementBillInfo(String oql) throws BOSException, EASBizException;
    /**
     * This insert returns the new bill's IObjectPK, and the next overload takes the key from the
     * caller.
     */
    public IObjectPK addnew(SettlementBillInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, SettlementBillInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, SettlementBillInfo model) throws BOSException, EASBizException;
    /**
     * Because no key is passed, the bill to update must be identified by the model itself.
     */
    public void updatePartial(SettlementBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, SettlementBillInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Key listing can be both filtered and sorted through this overload.
     */
    public IObjectPK[] getPKList(FilterInfo filterInfo, SorterItemCollection sortItemCol) throws BOSException, EASBizException;
    public SettlementBillCollection getSettlementBillCollection() throws BOSException;
    public SettlementBillCollection getSettlementBillCollection(EntityViewInfo view) throws BOSException;
    public SettlementBillCollection getSettlementBillCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return an IObjectPK array, while the key-array delete returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filterInfo) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK pks[]) throws BOSException, EASBizException;
}
