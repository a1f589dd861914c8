// Stand-in for the platform's com.dornemex.eas.basedata.master.auxacct.AsstActType: rows of AsstActTypeInfo through its controller bean.
package com.dornemex.eas.basedata.master.auxacct;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public class AsstActType extends com.dornemex.eas.framework.DataBase implements IAsstActType
{
    public AsstActType() { super(); }
    public AsstActType(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("DFBA4D3D"); }
    public AsstActTypeInfo getAsstActTypeInfo(IObjectPK pk) throws BOSException, EASBizException { return (AsstActTypeInfo) getValue(pk); }
    public AsstActTypeInfo getAsstActTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (AsstActTypeInfo) getValue(pk, selector); }
    public AsstActTypeInfo getAsstActTypeInfo(String oql) throws BOSException, EASBizException { return (AsstActTypeInfo) getValue(oql); }
    public AsstActTypeCollection getAsstActTypeCollection() throws BOSException { return getAsstActTypeCollection((EntityViewInfo) null); }
    public AsstActTypeCollection getAsstActTypeCollection(EntityViewInfo view) throws BOSException
    {
        try { return (AsstActTypeCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public AsstActTypeCollection getAsstActTypeCollection(String oql) throws BOSException
    {
        try { return (AsstActTypeCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
