/*
 * Declares the business-object contract for SpecificInformation bills. It extends ICoreBillBase
 * with typed reads, inserts, updates, deletes and key listings. Most operations come in overloads
 * keyed by a primary key, a FilterInfo, an OQL string or an EntityViewInfo. Single reads return
 * SpecificInformationInfo and multi-row reads return SpecificInformationCollection.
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
import com.dornemex.eas.framework.app.CoreBillBaseController;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.eas.tm.im.app.*;


public interface ISpecificInformation extends ICoreBillBase
{
    /**
     * The three exists overloads ask the same question from three inputs: an object key, a
     * structured filter or an OQL condition string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public SpecificInformationInfo getSpecificInformationInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector names which properties to load for the object found by pk. The one-argument
     * overload takes no selector.
     */
    public SpecificInformationInfo getSpecificInformationInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public SpecificInformationInfo getSpecificInformationInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the key of the new record. The overload below takes a caller-supplied key and
     * returns nothing.
     */
    public IObjectPK addnew(SpecificInformationInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, SpecificInformationInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, SpecificInformationInfo model) throws BOSException, EASBizException;
    /**
     * Takes a selector naming the properties to write, unlike update, which takes a key and a
     * whole model.
     */
    public void updatePartial(SpecificInformationInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Unlike the other writes, it declares only BOSException, so callers do not have to handle
     * EASBizException here.
     */
    public void updateBigObject(IObjectPK pk, SpecificInformationInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * The filter chooses which keys come back and the sorter orders them.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public SpecificInformationCollection getSpecificInformationCollection() throws BOSException;
    public SpecificInformationCollection getSpecificInformationCollection(EntityViewInfo view) throws BOSException;
    public SpecificInformationCollection getSpecificInformationCollection(String oql) throws BOSException;
    /**
     * The filter and OQL bulk deletes return the keys they removed. The array overload returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
