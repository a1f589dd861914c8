// Stand-in for the platform's com.dornemex.bos.metadata.bot.BOTMappingCollection.
package com.dornemex.bos.metadata.bot;

public class BOTMappingCollection
{
}
