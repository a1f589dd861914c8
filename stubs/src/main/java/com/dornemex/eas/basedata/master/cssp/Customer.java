// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.Customer: rows of CustomerInfo through its controller bean.
package com.dornemex.eas.basedata.master.cssp;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public class Customer extends com.dornemex.eas.framework.DataBase implements ICustomer
{
    public Customer() { super(); }
    public Customer(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("BF0C040E"); }
    public CustomerInfo getCustomerInfo(IObjectPK pk) throws BOSException, EASBizException { return (CustomerInfo) getValue(pk); }
    public CustomerInfo getCustomerInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (CustomerInfo) getValue(pk, selector); }
    public CustomerInfo getCustomerInfo(String oql) throws BOSException, EASBizException { return (CustomerInfo) getValue(oql); }
    public CustomerCollection getCustomerCollection() throws BOSException { return getCustomerCollection((EntityViewInfo) null); }
    public CustomerCollection getCustomerCollection(EntityViewInfo view) throws BOSException
    {
        try { return (CustomerCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public CustomerCollection getCustomerCollection(String oql) throws BOSException
    {
        try { return (CustomerCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
