// Stand-in for the platform's com.dornemex.bos.metadata.bot.BOTMappingInfo.
package com.dornemex.bos.metadata.bot;

public class BOTMappingInfo
{
}
