// Stand-in for the platform's com.dornemex.eas.base.message.app.BMCMessageControllerBean: generic CRUD of a message of the message centre.
package com.dornemex.eas.base.message.app;

import com.dornemex.bos.util.BOSObjectType;

public class BMCMessageControllerBean extends com.dornemex.eas.framework.app.CoreBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("F1A0C201"); }
}
