// Stand-in for the platform's com.dornemex.eas.base.botp.util.BotpMetaDataFactory.
package com.dornemex.eas.base.botp.util;

public class BotpMetaDataFactory
{
}
