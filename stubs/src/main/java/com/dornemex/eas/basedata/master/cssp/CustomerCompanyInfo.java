// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.CustomerCompanyInfo: rows of CustomerCompanyInfoInfo through its controller bean.
package com.dornemex.eas.basedata.master.cssp;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public class CustomerCompanyInfo extends com.dornemex.eas.framework.DataBase implements ICustomerCompanyInfo
{
    public CustomerCompanyInfo() { super(); }
    public CustomerCompanyInfo(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("B623544F"); }
    public CustomerCompanyInfoInfo getCustomerCompanyInfoInfo(IObjectPK pk) throws BOSException, EASBizException { return (CustomerCompanyInfoInfo) getValue(pk); }
    public CustomerCompanyInfoInfo getCustomerCompanyInfoInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (CustomerCompanyInfoInfo) getValue(pk, selector); }
    public CustomerCompanyInfoInfo getCustomerCompanyInfoInfo(String oql) throws BOSException, EASBizException { return (CustomerCompanyInfoInfo) getValue(oql); }
    public CustomerCompanyInfoCollection getCustomerCompanyInfoCollection() throws BOSException { return getCustomerCompanyInfoCollection((EntityViewInfo) null); }
    public CustomerCompanyInfoCollection getCustomerCompanyInfoCollection(EntityViewInfo view) throws BOSException
    {
        try { return (CustomerCompanyInfoCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public CustomerCompanyInfoCollection getCustomerCompanyInfoCollection(String oql) throws BOSException
    {
        try { return (CustomerCompanyInfoCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
