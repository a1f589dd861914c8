/*
 * Declares the server-side contract for records that link a product to a company. It covers
 * existence checks, reads by key or query string, inserts, full and partial updates, deletes, and
 * key and collection listings. It also declares two business calls that assign products to
 * companies and withdraw them. Every method takes the caller's Context first and can fail with
 * BOSException or RemoteException. The two business calls can also raise EASBizException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.ProductCompanyCollection;
import com.dornemex.eas.tm.im.ProductCompanyInfo;

import java.rmi.RemoteException;

public interface ProductCompanyController extends BizController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, RemoteException;
    public ProductCompanyInfo getValue(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    public ProductCompanyInfo getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, RemoteException;
    public ProductCompanyInfo getValue(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The first form returns the key of the new record; the second stores the record under a key
     * the caller supplies.
     */
    public IObjectPK addnew(Context ctx, ProductCompanyInfo model) throws BOSException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, ProductCompanyInfo model) throws BOSException, RemoteException;
    public void update(Context ctx, IObjectPK pk, ProductCompanyInfo model) throws BOSException, RemoteException;
    public void updatePartial(Context ctx, ProductCompanyInfo model, SelectorItemCollection selector) throws BOSException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, ProductCompanyInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, RemoteException;
    public ProductCompanyCollection getCollection(Context ctx) throws BOSException, RemoteException;
    public ProductCompanyCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public ProductCompanyCollection getCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Both the filter and query-string deletes return the keys of the records they removed, so a
     * caller can count them by the array length.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, RemoteException;
    /**
     * Takes comma-separated product ids and company ids and links every product and its ancestors
     * to every company and its ancestors. It skips pairs already linked and pairs where the
     * company's number appears in the product's company long number, then returns "success".
     */
    public String productAllocation(Context ctx, String productIds, String companyIds) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes comma-separated product ids and one company id and removes their links for that
     * company and every unit below it. It then removes ancestor product links that no child still
     * holds, and returns the count of deleted links as a string.
     */
    public String productReverseAllocation(Context ctx, String productIds, String companyId) throws BOSException, EASBizException, RemoteException;
}
