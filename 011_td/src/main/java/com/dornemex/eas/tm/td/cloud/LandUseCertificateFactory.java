/*
 * Supplies ILandUseCertificate business objects from BOSObjectFactory, as remote objects with or
 * without a Context, or as local objects bound to a Context or a session id string. All four
 * static methods create a new BOSObjectType from one shared type key and cast the result to
 * ILandUseCertificate, so the key must stay identical in each of them.
 */
package com.dornemex.eas.tm.td.cloud;

public class LandUseCertificateFactory
{
	/**
	 * Private empty constructor, so the class is only ever used through its static methods.
	 */
	private LandUseCertificateFactory()
	{}
	public static com.dornemex.eas.tm.td.cloud.ILandUseCertificate getRemoteInstance() throws com.dornemex.bos.BOSException
	{
		return (com.dornemex.eas.tm.td.cloud.ILandUseCertificate)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("420ED28F"), com.dornemex.eas.tm.td.cloud.ILandUseCertificate.class);
	}
	public static com.dornemex.eas.tm.td.cloud.ILandUseCertificate getRemoteInstanceWithObjectContext(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
	{
		return (com.dornemex.eas.tm.td.cloud.ILandUseCertificate)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("420ED28F"), com.dornemex.eas.tm.td.cloud.ILandUseCertificate.class, ctx);
	}
	/**
	 * The two getLocalInstance overloads differ only in whether a Context or a session id string
	 * identifies the caller.
	 */
	public static com.dornemex.eas.tm.td.cloud.ILandUseCertificate getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
	{
		return (com.dornemex.eas.tm.td.cloud.ILandUseCertificate)com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("420ED28F"));
	}
	public static com.dornemex.eas.tm.td.cloud.ILandUseCertificate getLocalInstance(String sessionID) throws com.dornemex.bos.BOSException
	{
		return (com.dornemex.eas.tm.td.cloud.ILandUseCertificate)com.dornemex.bos.BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("420ED28F"));
	}
}
