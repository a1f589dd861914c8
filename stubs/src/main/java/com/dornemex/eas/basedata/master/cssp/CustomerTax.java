// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.CustomerTax: rows of CustomerTaxInfo through its controller bean.
package com.dornemex.eas.basedata.master.cssp;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public class CustomerTax extends com.dornemex.eas.framework.DataBase implements ICustomerTax
{
    public CustomerTax() { super(); }
    public CustomerTax(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("C5937C99"); }
    public CustomerTaxInfo getCustomerTaxInfo(IObjectPK pk) throws BOSException, EASBizException { return (CustomerTaxInfo) getValue(pk); }
    public CustomerTaxInfo getCustomerTaxInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (CustomerTaxInfo) getValue(pk, selector); }
    public CustomerTaxInfo getCustomerTaxInfo(String oql) throws BOSException, EASBizException { return (CustomerTaxInfo) getValue(oql); }
    public CustomerTaxCollection getCustomerTaxCollection() throws BOSException { return getCustomerTaxCollection((EntityViewInfo) null); }
    public CustomerTaxCollection getCustomerTaxCollection(EntityViewInfo view) throws BOSException
    {
        try { return (CustomerTaxCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public CustomerTaxCollection getCustomerTaxCollection(String oql) throws BOSException
    {
        try { return (CustomerTaxCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
