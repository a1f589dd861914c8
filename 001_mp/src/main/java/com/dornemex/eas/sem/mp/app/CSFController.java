/*
 * Declares the business methods for CSF records. These are single and collection reads by key,
 * selector or OQL, plus an import that takes chosen primary keys and an organization map and
 * returns a List. Everything else comes from DataBaseController, whose create and update paths the
 * bean wraps with validation.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.CSFCollection;
import com.dornemex.eas.sem.mp.CSFInfo;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;

public interface CSFController extends DataBaseController
{
    public CSFInfo getCSFInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException, RemoteException;
    public CSFInfo getCSFInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException, RemoteException;
    public CSFInfo getCSFInfo(Context ctx, String oql)
        throws BOSException, EASBizException, RemoteException;
    public CSFCollection getCSFCollection(Context ctx)
        throws BOSException, RemoteException;
    public CSFCollection getCSFCollection(Context ctx, EntityViewInfo view)
        throws BOSException, RemoteException;
    public CSFCollection getCSFCollection(Context ctx, String oql)
        throws BOSException, RemoteException;
    
	/**
	 * The signature does not fix the map's key and value types or the list's element type. The
	 * bean passes both arguments unchanged to CSFAppUtil.importDataFromParent.
	 */
	public List importDataFromParent(Context ctx,IObjectPK[] selectedPKs, HashMap orgMap) 
		throws BOSException, EASBizException, RemoteException;
}
