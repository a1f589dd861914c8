// Stand-in for the platform's com.dornemex.eas.basedata.person.app.PersonControllerBean.
package com.dornemex.eas.basedata.person.app;

/** Stores Person objects with the generic DataBase controller. */
public class PersonControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean
{
    protected com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("80A17A28"); }
}
