// Stand-in for the platform's com.dornemex.eas.base.core.fm.IContextHelper.
package com.dornemex.eas.base.core.fm;

public interface IContextHelper
{
    com.dornemex.eas.base.permission.UserInfo getCurrentUser() throws com.dornemex.bos.BOSException;
}
