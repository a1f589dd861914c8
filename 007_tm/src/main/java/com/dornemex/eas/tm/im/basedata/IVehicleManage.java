/*
 * Declares the operations on VehicleManageInfo records, and extends ICoreBillBase. Records are
 * located by key, by FilterInfo or by oql string. They are created with or without a
 * caller-supplied key, updated in full, in part or as a big object, deleted singly, by query or by
 * key array, and read as VehicleManageCollection. Beyond the usual data operations, it adds active
 * and inActive, which take only a key. No Context appears in any signature, so the session belongs
 * to the implementation.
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
import com.dornemex.eas.framework.app.CoreBillBaseController;
import java.rmi.RemoteException;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.RefCheckerFactory;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import org.apache.log4j.Logger;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.eas.tm.im.basedata.app.*;


public interface IVehicleManage extends ICoreBillBase
{
    /**
     * The overloads of exists and getVehicleManageInfo each accept a key, a filter or selector, or
     * an oql string as the way to pick records.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public VehicleManageInfo getVehicleManageInfo(IObjectPK pk) throws BOSException, EASBizException;
    public VehicleManageInfo getVehicleManageInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public VehicleManageInfo getVehicleManageInfo(String oql) throws BOSException, EASBizException;
    /**
     * One addnew returns the resulting key; the other receives the key from the caller and returns
     * nothing.
     */
    public IObjectPK addnew(VehicleManageInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, VehicleManageInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, VehicleManageInfo model) throws BOSException, EASBizException;
    public void updatePartial(VehicleManageInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * updateBigObject declares only BOSException, as do the three collection readers below.
     */
    public void updateBigObject(IObjectPK pk, VehicleManageInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public VehicleManageCollection getVehicleManageCollection() throws BOSException;
    public VehicleManageCollection getVehicleManageCollection(EntityViewInfo view) throws BOSException;
    public VehicleManageCollection getVehicleManageCollection(String oql) throws BOSException;
    /**
     * Query-based deletes return an IObjectPK array, whereas the key-array delete returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * active and inActive take only a key and no model, so the change they make is keyed solely by
     * the record's identity.
     */
    public void active(IObjectPK pk) throws BOSException, EASBizException;
    public void inActive(IObjectPK pk) throws BOSException, EASBizException;
}
