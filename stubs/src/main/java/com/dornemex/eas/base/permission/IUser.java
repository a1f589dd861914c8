// Stand-in for the platform's com.dornemex.eas.base.permission.IUser.
package com.dornemex.eas.base.permission;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;

public interface IUser extends com.dornemex.eas.framework.IDataBase
{
    UserInfo getUserByID(IObjectPK pk) throws BOSException, EASBizException;
    UserInfo getUserInfo(IObjectPK pk) throws BOSException, EASBizException;
    UserCollection getUserCollection(String oql) throws BOSException;
    UserCollection getUserCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException;
    UserInfo getUserInfo(IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException;
    /** The user with this number, or null. */
    UserInfo getUserInfoByNumber(String number) throws BOSException, EASBizException;
}
