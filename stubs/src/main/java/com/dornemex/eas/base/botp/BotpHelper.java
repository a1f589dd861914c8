// Stand-in for the platform's com.dornemex.eas.base.botp.BotpHelper.
package com.dornemex.eas.base.botp;

public class BotpHelper
{
}
