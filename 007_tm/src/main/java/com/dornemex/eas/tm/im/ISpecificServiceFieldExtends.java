/*
 * Declares the contract for SpecificServiceFieldExtends objects on top of IObjectBase. It provides
 * existence tests, typed reads, inserts, updates and deletes, each addressable by primary key,
 * FilterInfo, OQL string or EntityViewInfo. Single reads yield SpecificServiceFieldExtendsInfo and
 * list reads yield SpecificServiceFieldExtendsCollection, so callers never cast a generic value.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.ObjectBaseController;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.IObjectBase;
import com.dornemex.eas.tm.im.app.*;


public interface ISpecificServiceFieldExtends extends IObjectBase
{
    /**
     * The exists overloads differ only in how the target is given: a key, a filter object or an
     * OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector restricts which properties are filled in on the returned info.
     */
    public SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the generated key. The overload with a pk argument inserts under the given key and
     * returns nothing.
     */
    public IObjectPK addnew(SpecificServiceFieldExtendsInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, SpecificServiceFieldExtendsInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, SpecificServiceFieldExtendsInfo model) throws BOSException, EASBizException;
    /**
     * Updates only what the selector names, whereas update replaces the model under a given key.
     */
    public void updatePartial(SpecificServiceFieldExtendsInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares BOSException alone, so EASBizException handling is not required for this call.
     */
    public void updateBigObject(IObjectPK pk, SpecificServiceFieldExtendsInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * The sorter sets the order of the keys returned for the filter.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection() throws BOSException;
    /**
     * Returns the full typed collection for the view's filter, selection and order.
     */
    public SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection(EntityViewInfo view) throws BOSException;
    public SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection(String oql) throws BOSException;
    /**
     * Returns the keys removed. Only the array overload returns void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
