// Stand-in for the platform's com.dornemex.eas.basedata.person.PersonFactory.
package com.dornemex.eas.basedata.person;

public class PersonFactory
{
    public static IPerson getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
    {
        return (IPerson) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("80A17A28"), IPerson.class, ctx);
    }
    public static IPerson getRemoteInstance() throws com.dornemex.bos.BOSException { return getLocalInstance(null); }
}
