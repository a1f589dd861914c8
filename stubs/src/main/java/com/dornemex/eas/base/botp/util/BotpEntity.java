// Stand-in for the platform's com.dornemex.eas.base.botp.util.BotpEntity.
package com.dornemex.eas.base.botp.util;

public class BotpEntity
{
}
