/*
 * Declares the remote service contract for tax plate master data, built on DataBaseController
 * rather than the bill entry base the entry contracts use. Beside the usual exists, read, add,
 * update, delete and key listing overloads, it adds cancel and cancelCancel, each acting on one
 * record by key. Every method takes a Context first and declares RemoteException, so callers must
 * expect remote failures as well as BOSException and EASBizException.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.codingrule.CodingRuleException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.basedata.ITaxPlate;
import com.dornemex.eas.tm.im.basedata.TaxPlateCollection;
import com.dornemex.eas.tm.im.basedata.TaxPlateFactory;
import com.dornemex.eas.tm.im.basedata.TaxPlateInfo;
import com.dornemex.eas.tm.im.basedata.TaxPlateStatus;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import java.sql.SQLException;
import org.apache.log4j.Logger;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.DataBaseController;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.basedata.*;


public interface TaxPlateController extends DataBaseController
{
    /**
     * exists is overloaded three ways: by primary key, by FilterInfo or by an OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public TaxPlateInfo getTaxPlateInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Passing a selector restricts the properties requested for the returned TaxPlateInfo.
     */
    public TaxPlateInfo getTaxPlateInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxPlateInfo getTaxPlateInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Returns the key of the added plate; the overload below takes the key from the caller instead
     * and returns nothing.
     */
    public IObjectPK addnew(Context ctx, TaxPlateInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TaxPlateInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TaxPlateInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes no key, so the model itself has to carry the identity of the plate being changed.
     */
    public void updatePartial(Context ctx, TaxPlateInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the other writes, updateBigObject declares no EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxPlateInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The filter chooses which keys come back and the sorter orders them.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection reads throw no EASBizException.
     */
    public TaxPlateCollection getTaxPlateCollection(Context ctx) throws BOSException, RemoteException;
    public TaxPlateCollection getTaxPlateCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxPlateCollection getTaxPlateCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * These two deletes report keys back as an array; the key-array delete at the end of the list
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;
    /**
     * cancel takes a plain IObjectValue rather than a TaxPlateInfo, so the compiler accepts any
     * value object as the model.
     */
    public void cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException, RemoteException;
    /**
     * Declared with exactly the parameters of cancel, so callers pass the key and the model in the
     * same order.
     */
    public void cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException, RemoteException;
}
