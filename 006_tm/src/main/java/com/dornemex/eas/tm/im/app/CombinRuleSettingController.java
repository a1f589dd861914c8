/*
 * Declares the remote contract for combination rule setting records: create, read, update and
 * delete calls by primary key, by filter or by OQL string, plus rule lookups by bos type and
 * status switches. Every call takes the caller's Context first and declares RemoteException
 * alongside BOSException. CombinRuleSettingControllerBean in this package has underscore-prefixed
 * methods with the same names and the same parameters after the context, and those show how the
 * rule-specific calls work.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.im.CombinRuleSettingCollection;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;

public abstract interface CombinRuleSettingController extends DataBaseController
{
    /**
     * Takes one bos type. The bean's matching method queries that type together with a fixed
     * second type. It returns a map from bos type to a list of rule infos.
     */
    public abstract Map getCombinRuleByType(Context ctx, String srcBosType) throws BOSException, EASBizException, RemoteException;

    /**
     * Same lookup, but the caller supplies both bos types, so the map has at most these two keys.
     */
    public abstract Map getCombinRuleByType(Context ctx, String srcBosType, String destBosType) throws BOSException, EASBizException, RemoteException;

    /**
     * The three exists overloads test for a record by primary key, by filter or by an OQL string.
     */
    public abstract boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    public abstract boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;

    public abstract boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    public abstract CombinRuleSettingInfo getCombinRuleSettingInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    public abstract CombinRuleSettingInfo getCombinRuleSettingInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
            throws BOSException, EASBizException, RemoteException;

    public abstract CombinRuleSettingInfo getCombinRuleSettingInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    /**
     * This overload returns a new primary key, while the next one stores the model under a key the
     * caller supplies.
     */
    public abstract IObjectPK addnew(Context ctx, CombinRuleSettingInfo model) throws BOSException, EASBizException, RemoteException;

    public abstract void addnew(Context ctx, IObjectPK pk, CombinRuleSettingInfo model) throws BOSException, EASBizException, RemoteException;

    public abstract void update(Context ctx, IObjectPK pk, CombinRuleSettingInfo model) throws BOSException, EASBizException, RemoteException;

    public abstract void updatePartial(Context ctx, CombinRuleSettingInfo model, SelectorItemCollection selector)
            throws BOSException, EASBizException, RemoteException;

    /**
     * Unlike update, this call does not declare EASBizException.
     */
    public abstract void updateBigObject(Context ctx, IObjectPK pk, CombinRuleSettingInfo model)
            throws BOSException, RemoteException;

    public abstract void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    public abstract IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;

    public abstract IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    public abstract IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter)
            throws BOSException, EASBizException, RemoteException;

    /**
     * None of the collection getters declare EASBizException.
     */
    public abstract CombinRuleSettingCollection getCombinRuleSettingCollection(Context ctx) throws BOSException, RemoteException;

    public abstract CombinRuleSettingCollection getCombinRuleSettingCollection(Context ctx, EntityViewInfo view)
            throws BOSException, RemoteException;

    public abstract CombinRuleSettingCollection getCombinRuleSettingCollection(Context ctx, String oql)
            throws BOSException, RemoteException;

    /**
     * Deleting by filter or OQL returns an array of primary keys, while deleting by an array of
     * keys returns nothing.
     */
    public abstract IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;

    public abstract IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    public abstract void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;

    /**
     * The bean reads a "selectIds" list and a "status" string from the map. "enable" writes status
     * 0 and any other value writes 1, and the call returns true once the update has run.
     */
    public abstract boolean setConbinRuleStatus(Context ctx, Map param) throws BOSException, RemoteException;

    /**
     * Both switches take a list of ids and return a list of messages for rules that cannot be
     * switched. The remaining rules get the new status.
     */
    public abstract ArrayList setActive(Context ctx, ArrayList pks) throws BOSException, EASBizException, RemoteException;

    public abstract ArrayList setUnActive(Context ctx, ArrayList pks) throws BOSException, EASBizException, RemoteException;
}
