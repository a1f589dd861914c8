// Stand-in for the platform's com.dornemex.eas.base.permission.User: the user business object (rows of UserInfo through its controller bean).
package com.dornemex.eas.base.permission;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

public class User extends com.dornemex.eas.framework.DataBase implements IUser
{
    public User() { super(); }
    public User(Context ctx) { super(ctx); }
    public BOSObjectType getType() { return new BOSObjectType("FF1A0C0B"); }
    public UserInfo getUserByID(IObjectPK pk) throws BOSException, EASBizException { return (UserInfo) getValue(pk); }
    public UserInfo getUserInfo(IObjectPK pk) throws BOSException, EASBizException { return (UserInfo) getValue(pk); }
    public UserCollection getUserCollection(String oql) throws BOSException
    {
        try { return (UserCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public UserCollection getUserCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException
    {
        try { return (UserCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public UserInfo getUserInfo(IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException { return (UserInfo) getValue(pk, selector); }
    public UserInfo getUserInfoByNumber(String number) throws BOSException, EASBizException
    {
        com.dornemex.bos.metadata.entity.EntityViewInfo view = new com.dornemex.bos.metadata.entity.EntityViewInfo();
        com.dornemex.bos.metadata.entity.FilterInfo filter = new com.dornemex.bos.metadata.entity.FilterInfo();
        filter.getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo("number", number));
        view.setFilter(filter);
        UserCollection c = getUserCollection(view);
        return c.size() == 0 ? null : c.get(0);
    }
}
