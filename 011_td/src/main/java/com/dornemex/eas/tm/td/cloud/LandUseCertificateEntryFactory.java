/*
 * Hands out ILandUseCertificateEntry business objects through BOSObjectFactory, either as remote
 * objects or as local ones tied to a Context or a session id string. Every method builds a new
 * BOSObjectType from the same type key and casts the factory's result to the interface, so the key
 * appears four times and must be changed in all four places together.
 */
package com.dornemex.eas.tm.td.cloud;

public class LandUseCertificateEntryFactory
{
	/**
	 * Private and empty so the class cannot be instantiated and is used only through its static
	 * methods.
	 */
	private LandUseCertificateEntryFactory()
	{}
	public static com.dornemex.eas.tm.td.cloud.ILandUseCertificateEntry getRemoteInstance() throws com.dornemex.bos.BOSException
	{
		// The only variant that takes no Context and no session id; the call passes just the type
		// key and the interface class.
		return (com.dornemex.eas.tm.td.cloud.ILandUseCertificateEntry)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("28698723"), com.dornemex.eas.tm.td.cloud.ILandUseCertificateEntry.class);
	}
	public static com.dornemex.eas.tm.td.cloud.ILandUseCertificateEntry getRemoteInstanceWithObjectContext(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
	{
		return (com.dornemex.eas.tm.td.cloud.ILandUseCertificateEntry)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("28698723"), com.dornemex.eas.tm.td.cloud.ILandUseCertificateEntry.class, ctx);
	}
	public static com.dornemex.eas.tm.td.cloud.ILandUseCertificateEntry getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
	{
		return (com.dornemex.eas.tm.td.cloud.ILandUseCertificateEntry)com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("28698723"));
	}
	public static com.dornemex.eas.tm.td.cloud.ILandUseCertificateEntry getLocalInstance(String sessionID) throws com.dornemex.bos.BOSException
	{
		return (com.dornemex.eas.tm.td.cloud.ILandUseCertificateEntry)com.dornemex.bos.BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("28698723"));
	}
}
