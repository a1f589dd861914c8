/*
 * Declares the bill-level contract for MakeInvoiceReqInfo on top of IBillBase. It provides the
 * same CRUD, key-listing and collection-query set as the entry interfaces, with records identified
 * by an IObjectPK, a FilterInfo or an OQL string. It also adds state operations that each take a
 * key: cancel, passAudit, unpassAudit, close4IERP and billWithdraw4IERP.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.IBillBase;

/**
 * Extends IBillBase rather than ICoreBase, which sets it apart from the entry and relation-entry
 * interfaces in this package.
 */
public interface IMakeInvoiceReq extends IBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public MakeInvoiceReqInfo getMakeInvoiceReqInfo(IObjectPK pk) throws BOSException, EASBizException;
    public MakeInvoiceReqInfo getMakeInvoiceReqInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public MakeInvoiceReqInfo getMakeInvoiceReqInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the key of the inserted bill, whereas the two-argument form below stores the model
     * under a key the caller supplies.
     */
    public IObjectPK addnew(MakeInvoiceReqInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, MakeInvoiceReqInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, MakeInvoiceReqInfo model) throws BOSException, EASBizException;
    public void updatePartial(MakeInvoiceReqInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, unlike update and updatePartial.
     */
    public void updateBigObject(IObjectPK pk, MakeInvoiceReqInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    /**
     * The collection getters declare only BOSException, whereas the single-record getters above
     * also declare EASBizException.
     */
    public MakeInvoiceReqCollection getMakeInvoiceReqCollection() throws BOSException;
    public MakeInvoiceReqCollection getMakeInvoiceReqCollection(EntityViewInfo view) throws BOSException;
    public MakeInvoiceReqCollection getMakeInvoiceReqCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * cancel takes its model as a general IObjectValue, while passAudit and unpassAudit take a
     * CoreBaseInfo, so the argument types a caller can pass differ between them.
     */
    public void cancel(IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
    public void passAudit(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException;
    public void unpassAudit(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException;
    /**
     * close4IERP and billWithdraw4IERP take only the key, with no model argument.
     */
    public void close4IERP(IObjectPK pk) throws BOSException, EASBizException;
    public void billWithdraw4IERP(IObjectPK pk) throws BOSException, EASBizException;
}
