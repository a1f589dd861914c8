// Stand-in for the platform's com.dornemex.eas.base.core.fm.ContextHelperFactory.
package com.dornemex.eas.base.core.fm;

public class ContextHelperFactory
{
    public static IContextHelper getRemoteInstance() { return new IContextHelper() {
        public com.dornemex.eas.base.permission.UserInfo getCurrentUser() { return com.dornemex.eas.common.client.SysContext.getSysContext().getCurrentUserInfo(); }
    }; }
}
