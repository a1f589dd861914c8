// Stand-in for the platform's com.dornemex.eas.basedata.master.auxacct.GeneralAsstActTypeGroup.
package com.dornemex.eas.basedata.master.auxacct;

public class GeneralAsstActTypeGroup extends com.dornemex.eas.framework.DataBase implements IGeneralAsstActTypeGroup
{
    public GeneralAsstActTypeGroup() { super(); }
    public GeneralAsstActTypeGroup(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("DB4A6A04"); }
    public GeneralAsstActTypeGroupInfo getGeneralAsstActTypeGroupInfo(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { return (GeneralAsstActTypeGroupInfo) getValue(pk); }
    public GeneralAsstActTypeGroupCollection getGeneralAsstActTypeGroupCollection() throws com.dornemex.bos.BOSException { return getGeneralAsstActTypeGroupCollection((com.dornemex.bos.metadata.entity.EntityViewInfo) null); }
    public GeneralAsstActTypeGroupCollection getGeneralAsstActTypeGroupCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws com.dornemex.bos.BOSException
    {
        return (GeneralAsstActTypeGroupCollection) getCollection(view).cast(GeneralAsstActTypeGroupCollection.class);
    }
    public GeneralAsstActTypeGroupCollection getGeneralAsstActTypeGroupCollection(String oql) throws com.dornemex.bos.BOSException
    {
        return (GeneralAsstActTypeGroupCollection) getCollection(oql).cast(GeneralAsstActTypeGroupCollection.class);
    }
    public GeneralAsstActTypeGroupInfo getValue(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { return (GeneralAsstActTypeGroupInfo) super.getValue(pk); }
}
