// Stand-in for the platform's com.dornemex.bos.metadata.bot.runtime.BotUtil.
package com.dornemex.bos.metadata.bot.runtime;

public class BotUtil
{
}
