// Stand-in for the platform's com.dornemex.eas.base.permission.app.UserControllerBean: generic CRUD of users.
package com.dornemex.eas.base.permission.app;

import com.dornemex.bos.util.BOSObjectType;

public class UserControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("FF1A0C0B"); }
}
