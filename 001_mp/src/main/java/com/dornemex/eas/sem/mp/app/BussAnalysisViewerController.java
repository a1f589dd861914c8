/*
 * Declares the business methods for viewer records: three existence checks, single and collection
 * reads, insert, update and delete, and two batch inserts. Every method takes a Context first and
 * can throw RemoteException, so one contract serves both the Local and Remote sub-interfaces.
 * Overloads choose records by primary key, by FilterInfo or by an OQL string.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.ObjectBaseController;
import com.dornemex.eas.sem.mp.BussAnalysisViewerCollection;
import com.dornemex.eas.sem.mp.BussAnalysisViewerInfo;

import java.rmi.RemoteException;

/**
 * Inherits the generic operations of ObjectBaseController and adds signatures typed to
 * BussAnalysisViewerInfo and BussAnalysisViewerCollection.
 */
public interface BussAnalysisViewerController extends ObjectBaseController
{

    /**
     * The three exists overloads differ only in how the record is chosen: by primary key, by
     * FilterInfo, or by an OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException, RemoteException;

    public boolean exists(Context ctx, FilterInfo filter)
        throws BOSException, EASBizException, RemoteException;

    public boolean exists(Context ctx, String oql)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Single read by key. The SelectorItemCollection overload limits which properties are loaded,
     * and the String overload selects by OQL.
     */
    public BussAnalysisViewerInfo getBussAnalysisViewerInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException, RemoteException;

    public BussAnalysisViewerInfo getBussAnalysisViewerInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException, RemoteException;

    public BussAnalysisViewerInfo getBussAnalysisViewerInfo(Context ctx, String oql)
        throws BOSException, EASBizException, RemoteException;

    /**
     * There are two insert forms. This one returns an IObjectPK, and the next one takes the
     * primary key from the caller and returns nothing.
     */
    public IObjectPK addnew(Context ctx, BussAnalysisViewerInfo model)
        throws BOSException, EASBizException, RemoteException;

    public void addnew(Context ctx, IObjectPK pk, BussAnalysisViewerInfo model)
        throws BOSException, EASBizException, RemoteException;
    
    /**
     * update takes the target pk separately from the model. updatePartial takes no pk and names
     * the properties to write through the selector.
     */
    public void update(Context ctx, IObjectPK pk, BussAnalysisViewerInfo model)
        throws BOSException, EASBizException, RemoteException;

    public void updatePartial(Context ctx, BussAnalysisViewerInfo model, SelectorItemCollection selector)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Unlike the methods around it, updateBigObject declares no EASBizException, so callers handle
     * only BOSException and RemoteException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, BussAnalysisViewerInfo model)
        throws BOSException, RemoteException;

    /**
     * Single-record delete by primary key. The filter, OQL and array forms are declared further
     * down.
     */
    public void delete(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException, RemoteException;

    /*查找所有符合情况的pk集合*/
    public IObjectPK[] getPKList(Context ctx)
        throws BOSException, EASBizException, RemoteException;
    /**
     * 根据查询条件取得符合情况的PK列表 
     * @param ctx
     * @param oql
     * @return
     * @throws BOSException
     * @throws EASBizException
     * @throws RemoteException
     */
    public IObjectPK[] getPKList(Context ctx, String oql)
        throws BOSException, EASBizException, RemoteException;
    /**
     * 根据Filter查询，排序条件取得对象集合 
     * @param ctx
     * @param filter 过滤条件
     * @param sorter 排序条件
     * @return 返回符合条件的所有对象Pk集合
     * @throws BOSException
     * @throws EASBizException
     * @throws RemoteException
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Collection reads declare no EASBizException. The no-argument form takes no condition, and
     * the EntityViewInfo form carries its filter inside one view object.
     */
    public BussAnalysisViewerCollection getBussAnalysisViewerCollection(Context ctx)
        throws BOSException, RemoteException;

    public BussAnalysisViewerCollection getBussAnalysisViewerCollection(Context ctx, EntityViewInfo view)
        throws BOSException, RemoteException;

    public BussAnalysisViewerCollection getBussAnalysisViewerCollection(Context ctx, String oql)
        throws BOSException, RemoteException;

    /**
     * The bulk deletes by filter or by OQL return an IObjectPK array, while the single-key and
     * array deletes return nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter)
        throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] delete(Context ctx, String oql)
        throws BOSException, EASBizException, RemoteException;
    /**
     * 根据PK删除多条记录
     * @param ctx
     * @param pks PK集合
     * @throws BOSException
     * @throws EASBizException
     * @throws RemoteException
     */
    public void delete(Context ctx, IObjectPK[] pks)
        throws BOSException, EASBizException, RemoteException;
    /**
     * 批量添加查看器集合
     * @param ctx
     * @param collection
     * @throws BOSException
     * @throws EASBizException
     * @throws RemoteException
     */
	void addBatch(Context ctx, BussAnalysisViewerCollection collection) throws BOSException, EASBizException, RemoteException;

	/**
	 * 批量添加查看器，用于选择人过程中的添加操作
	 * @param ctx
	 * @param personObjs
	 * @param configID
	 * @throws BOSException
	 * @throws EASBizException
	 * @throws RemoteException
	 */
	public void addViewerBatch(Context ctx,Object[] personObjs, String configID)
	throws BOSException, EASBizException, RemoteException;
}
