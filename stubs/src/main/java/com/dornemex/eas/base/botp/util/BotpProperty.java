// Stand-in for the platform's com.dornemex.eas.base.botp.util.BotpProperty.
package com.dornemex.eas.base.botp.util;

public class BotpProperty
{
}
