/*
 * Contract for a business-control object over ProductRelationInfo records. It covers existence
 * checks, single-record reads by key or query, key lists, collections, add, full or partial
 * update, and delete in single, filtered and bulk forms. Every method declares only BOSException,
 * so unlike IMTempParam no business-rule exception is part of the contract. It also uses the
 * generic names getValue and getCollection instead of type-specific ones.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.tm.im.app.*;


public interface IProductRelation extends IBizCtrl
{
    /**
     * Three ways to test existence: by key, by filter, or by query string.
     */
    public boolean exists(IObjectPK pk) throws BOSException;
    public boolean exists(FilterInfo filter) throws BOSException;
    public boolean exists(String oql) throws BOSException;
    public ProductRelationInfo getValue(IObjectPK pk) throws BOSException;
    public ProductRelationInfo getValue(IObjectPK pk, SelectorItemCollection selector) throws BOSException;
    public ProductRelationInfo getValue(String oql) throws BOSException;
    /**
     * Returns the new key; the next overload instead stores the record under a key the caller
     * supplies.
     */
    public IObjectPK addnew(ProductRelationInfo model) throws BOSException;
    public void addnew(IObjectPK pk, ProductRelationInfo model) throws BOSException;
    public void update(IObjectPK pk, ProductRelationInfo model) throws BOSException;
    public void updatePartial(ProductRelationInfo model, SelectorItemCollection selector) throws BOSException;
    public void updateBigObject(IObjectPK pk, ProductRelationInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException;
    public IObjectPK[] getPKList() throws BOSException;
    public IObjectPK[] getPKList(String oql) throws BOSException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException;
    public ProductRelationCollection getCollection() throws BOSException;
    public ProductRelationCollection getCollection(EntityViewInfo view) throws BOSException;
    public ProductRelationCollection getCollection(String oql) throws BOSException;
    /**
     * Bulk deletes by filter or by query string return key arrays, while deleting by key array
     * returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException;
    public IObjectPK[] delete(String oql) throws BOSException;
    public void delete(IObjectPK[] arrayPK) throws BOSException;
}
