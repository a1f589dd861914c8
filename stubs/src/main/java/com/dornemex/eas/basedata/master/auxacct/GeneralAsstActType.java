// Stand-in for the platform's com.dornemex.eas.basedata.master.auxacct.GeneralAsstActType.
package com.dornemex.eas.basedata.master.auxacct;

public class GeneralAsstActType extends com.dornemex.eas.framework.DataBase implements IGeneralAsstActType
{
    public GeneralAsstActType() { super(); }
    public GeneralAsstActType(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("DB4A6A03"); }
    public GeneralAsstActTypeInfo getGeneralAsstActTypeInfo(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { return (GeneralAsstActTypeInfo) getValue(pk); }
    public GeneralAsstActTypeCollection getGeneralAsstActTypeCollection() throws com.dornemex.bos.BOSException { return getGeneralAsstActTypeCollection((com.dornemex.bos.metadata.entity.EntityViewInfo) null); }
    public GeneralAsstActTypeCollection getGeneralAsstActTypeCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws com.dornemex.bos.BOSException
    {
        return (GeneralAsstActTypeCollection) getCollection(view).cast(GeneralAsstActTypeCollection.class);
    }
    public GeneralAsstActTypeCollection getGeneralAsstActTypeCollection(String oql) throws com.dornemex.bos.BOSException
    {
        return (GeneralAsstActTypeCollection) getCollection(oql).cast(GeneralAsstActTypeCollection.class);
    }
    public GeneralAsstActTypeInfo getValue(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { return (GeneralAsstActTypeInfo) super.getValue(pk); }
}
