/*
 * Supplies IOrgGroup business objects from BOSObjectFactory, either remotely or locally with a
 * Context or a session id string. Each of the four static methods builds a new BOSObjectType from
 * the same type key and casts the result to IOrgGroup, so the key must be kept identical across
 * all of them.
 */
package com.dornemex.eas.tm.td.cloud;

public class OrgGroupFactory
{
	/**
	 * Private empty constructor, so the class is used only through its static methods.
	 */
	private OrgGroupFactory()
	{}
	public static com.dornemex.eas.tm.td.cloud.IOrgGroup getRemoteInstance() throws com.dornemex.bos.BOSException
	{
		return (com.dornemex.eas.tm.td.cloud.IOrgGroup)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("EC39E92F"), com.dornemex.eas.tm.td.cloud.IOrgGroup.class);
	}
	/**
	 * Same remote creation as above, but it also passes the caller's Context along to the factory.
	 */
	public static com.dornemex.eas.tm.td.cloud.IOrgGroup getRemoteInstanceWithObjectContext(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
	{
		return (com.dornemex.eas.tm.td.cloud.IOrgGroup)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("EC39E92F"), com.dornemex.eas.tm.td.cloud.IOrgGroup.class, ctx);
	}
	public static com.dornemex.eas.tm.td.cloud.IOrgGroup getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
	{
		return (com.dornemex.eas.tm.td.cloud.IOrgGroup)com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("EC39E92F"));
	}
	public static com.dornemex.eas.tm.td.cloud.IOrgGroup getLocalInstance(String sessionID) throws com.dornemex.bos.BOSException
	{
		return (com.dornemex.eas.tm.td.cloud.IOrgGroup)com.dornemex.bos.BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("EC39E92F"));
	}
}
