// Stand-in for the platform's com.dornemex.bos.metadata.bot.BOTMappingFactory.
package com.dornemex.bos.metadata.bot;

public class BOTMappingFactory
{
}
