// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.Supplier: a supplier (rows of SupplierInfo through its controller bean)
package com.dornemex.eas.basedata.master.cssp;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class Supplier extends com.dornemex.eas.framework.DataBase implements ISupplier
{
    public Supplier() { super(); }
    public Supplier(Context ctx) { super(ctx); }
    public BOSObjectType getType() { return new BOSObjectType("F1A0C301"); }
    public SupplierInfo getSupplierInfo(IObjectPK pk) throws BOSException, EASBizException { return (SupplierInfo) getValue(pk); }
    public SupplierInfo getSupplierInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (SupplierInfo) getValue(pk, selector); }
    public SupplierInfo getSupplierInfo(String oql) throws BOSException, EASBizException { return (SupplierInfo) getValue(oql); }
    public SupplierCollection getSupplierCollection() throws BOSException { return getSupplierCollection((EntityViewInfo) null); }
    public SupplierCollection getSupplierCollection(EntityViewInfo view) throws BOSException
    {
        try { return (SupplierCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public SupplierCollection getSupplierCollection(String oql) throws BOSException
    {
        try { return (SupplierCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
