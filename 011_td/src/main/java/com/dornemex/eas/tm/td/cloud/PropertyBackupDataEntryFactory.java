/*
 * Supplies IPropertyBackupDataEntry business objects from BOSObjectFactory, either as remote
 * objects with or without a Context, or as local objects bound to a Context or a session id
 * string. All four methods build a new BOSObjectType from one shared type key and cast the result
 * to the interface, so the key has to be changed in every method at once.
 */
package com.dornemex.eas.tm.td.cloud;

public class PropertyBackupDataEntryFactory
{
	/**
	 * Private empty constructor, so the class cannot be instantiated and is used only through its
	 * static methods.
	 */
	private PropertyBackupDataEntryFactory()
	{}
	public static com.dornemex.eas.tm.td.cloud.IPropertyBackupDataEntry getRemoteInstance() throws com.dornemex.bos.BOSException
	{
		return (com.dornemex.eas.tm.td.cloud.IPropertyBackupDataEntry)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("E94F0AFD"), com.dornemex.eas.tm.td.cloud.IPropertyBackupDataEntry.class);
	}
	public static com.dornemex.eas.tm.td.cloud.IPropertyBackupDataEntry getRemoteInstanceWithObjectContext(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
	{
		return (com.dornemex.eas.tm.td.cloud.IPropertyBackupDataEntry)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("E94F0AFD"), com.dornemex.eas.tm.td.cloud.IPropertyBackupDataEntry.class, ctx);
	}
	/**
	 * Local creation; this overload and the next differ only in whether the caller is identified
	 * by a Context or by a session id string.
	 */
	public static com.dornemex.eas.tm.td.cloud.IPropertyBackupDataEntry getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
	{
		return (com.dornemex.eas.tm.td.cloud.IPropertyBackupDataEntry)com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("E94F0AFD"));
	}
	public static com.dornemex.eas.tm.td.cloud.IPropertyBackupDataEntry getLocalInstance(String sessionID) throws com.dornemex.bos.BOSException
	{
		return (com.dornemex.eas.tm.td.cloud.IPropertyBackupDataEntry)com.dornemex.bos.BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("E94F0AFD"));
	}
}
