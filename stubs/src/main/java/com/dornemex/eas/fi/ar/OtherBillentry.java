// Stand-in for the platform's com.dornemex.eas.fi.ar.OtherBillentry: rows of OtherBillentryInfo through its controller bean.
package com.dornemex.eas.fi.ar;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public class OtherBillentry extends com.dornemex.eas.framework.CoreBillEntryBase implements IOtherBillentry
{
    public OtherBillentry() { super(); }
    public OtherBillentry(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("BE59CDF7"); }
    public OtherBillentryInfo getOtherBillentryInfo(IObjectPK pk) throws BOSException, EASBizException { return (OtherBillentryInfo) getValue(pk); }
    public OtherBillentryInfo getOtherBillentryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (OtherBillentryInfo) getValue(pk, selector); }
    public OtherBillentryInfo getOtherBillentryInfo(String oql) throws BOSException, EASBizException { return (OtherBillentryInfo) getValue(oql); }
    public OtherBillentryCollection getOtherBillentryCollection() throws BOSException { return getOtherBillentryCollection((EntityViewInfo) null); }
    public OtherBillentryCollection getOtherBillentryCollection(EntityViewInfo view) throws BOSException
    {
        try { return (OtherBillentryCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public OtherBillentryCollection getOtherBillentryCollection(String oql) throws BOSException
    {
        try { return (OtherBillentryCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
