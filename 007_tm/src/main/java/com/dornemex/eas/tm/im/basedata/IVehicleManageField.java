/*
 * Declares the operations on VehicleManageFieldInfo records and extends IDataBase. Records are
 * found by key, by FilterInfo or by oql string, created with or without a caller-chosen key, and
 * updated in full, in part or as a big object. They are removed singly, by query or by key array,
 * and read as VehicleManageFieldCollection. The signatures carry no Context, so each call relies
 * on the implementation's own session.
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


public interface IVehicleManageField extends IDataBase
{
    /**
     * The exists overloads differ only in the selector they accept: key, filter or oql string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public VehicleManageFieldInfo getVehicleManageFieldInfo(IObjectPK pk) throws BOSException, EASBizException;
    public VehicleManageFieldInfo getVehicleManageFieldInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public VehicleManageFieldInfo getVehicleManageFieldInfo(String oql) throws BOSException, EASBizException;
    /**
     * This addnew returns a key; the next one is given the key and returns nothing.
     */
    public IObjectPK addnew(VehicleManageFieldInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, VehicleManageFieldInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, VehicleManageFieldInfo model) throws BOSException, EASBizException;
    public void updatePartial(VehicleManageFieldInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * updateBigObject and the three collection readers list only BOSException among their checked
     * exceptions.
     */
    public void updateBigObject(IObjectPK pk, VehicleManageFieldInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public VehicleManageFieldCollection getVehicleManageFieldCollection() throws BOSException;
    public VehicleManageFieldCollection getVehicleManageFieldCollection(EntityViewInfo view) throws BOSException;
    public VehicleManageFieldCollection getVehicleManageFieldCollection(String oql) throws BOSException;
    /**
     * Query deletes return an IObjectPK array, while the key-array delete returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
