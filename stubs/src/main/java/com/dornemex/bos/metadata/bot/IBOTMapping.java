// Stand-in for the platform's com.dornemex.bos.metadata.bot.IBOTMapping.
package com.dornemex.bos.metadata.bot;

public class IBOTMapping
{
}
