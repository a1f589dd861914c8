/*
 * Supplies IPropertyEstateCerEntry business objects from BOSObjectFactory, either remotely with or
 * without a Context, or locally with a Context or a session id string. Each method builds a new
 * BOSObjectType from a key that must match the one PropertyEstateCerEntry.getType returns, and
 * casts the factory's result to the interface.
 */
package com.dornemex.eas.tm.td.cloud;

public class PropertyEstateCerEntryFactory
{
	/**
	 * Private empty constructor, so the class is used only through its static methods.
	 */
	private PropertyEstateCerEntryFactory()
	{}
	public static com.dornemex.eas.tm.td.cloud.IPropertyEstateCerEntry getRemoteInstance() throws com.dornemex.bos.BOSException
	{
		return (com.dornemex.eas.tm.td.cloud.IPropertyEstateCerEntry)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("AB6C66D7"), com.dornemex.eas.tm.td.cloud.IPropertyEstateCerEntry.class);
	}
	public static com.dornemex.eas.tm.td.cloud.IPropertyEstateCerEntry getRemoteInstanceWithObjectContext(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
	{
		return (com.dornemex.eas.tm.td.cloud.IPropertyEstateCerEntry)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("AB6C66D7"), com.dornemex.eas.tm.td.cloud.IPropertyEstateCerEntry.class, ctx);
	}
	/**
	 * Local creation keyed by a Context; the next overload does the same with a session id string.
	 */
	public static com.dornemex.eas.tm.td.cloud.IPropertyEstateCerEntry getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
	{
		return (com.dornemex.eas.tm.td.cloud.IPropertyEstateCerEntry)com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("AB6C66D7"));
	}
	public static com.dornemex.eas.tm.td.cloud.IPropertyEstateCerEntry getLocalInstance(String sessionID) throws com.dornemex.bos.BOSException
	{
		return (com.dornemex.eas.tm.td.cloud.IPropertyEstateCerEntry)com.dornemex.bos.BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("AB6C66D7"));
	}
}
