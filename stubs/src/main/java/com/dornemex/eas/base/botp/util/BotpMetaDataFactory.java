// Stand-in for the platform's com.dornemex.eas.base.botp.util.BotpMetaDataFactory.
package com.dornemex.eas.base.botp.util;

/** Makes the nodes of the conversion-rule tree. */
public class BotpMetaDataFactory
{
    public static IBotpMetaData createProperty(com.dornemex.bos.metadata.entity.PropertyInfo property, IBotpMetaData parent) { return new BotpProperty(property, parent); }
}
