/*
 * Declares the operations available on TaxTransferItemInfo records, through IDataBase plus its own
 * typed methods. Callers choose records by key, by FilterInfo or by oql string, create and update
 * them, delete them singly, by query or by key array, and read them as TaxTransferItemCollection.
 * The signatures carry no Context, so the session comes from the implementing object.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.IDataBase;
import com.dornemex.eas.tm.im.basedata.app.*;


public interface ITaxTransferItem extends IDataBase
{
    /**
     * Each exists overload answers the same question for a different selector: a key, a filter or
     * an oql string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxTransferItemInfo getTaxTransferItemInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxTransferItemInfo getTaxTransferItemInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxTransferItemInfo getTaxTransferItemInfo(String oql) throws BOSException, EASBizException;
    /**
     * The key-returning addnew leaves key choice to the implementation; the void overload takes
     * the key from the caller.
     */
    public IObjectPK addnew(TaxTransferItemInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxTransferItemInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxTransferItemInfo model) throws BOSException, EASBizException;
    public void updatePartial(TaxTransferItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * updateBigObject and the collection readers declare only BOSException, so EASBizException is
     * not part of their contract.
     */
    public void updateBigObject(IObjectPK pk, TaxTransferItemInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public TaxTransferItemCollection getTaxTransferItemCollection() throws BOSException;
    public TaxTransferItemCollection getTaxTransferItemCollection(EntityViewInfo view) throws BOSException;
    public TaxTransferItemCollection getTaxTransferItemCollection(String oql) throws BOSException;
    /**
     * Filter and oql deletes hand back an IObjectPK array; delete(IObjectPK[]) takes the keys up
     * front and returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
