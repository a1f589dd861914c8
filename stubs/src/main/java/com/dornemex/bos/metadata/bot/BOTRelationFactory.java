// Stand-in for the platform's com.dornemex.bos.metadata.bot.BOTRelationFactory.
package com.dornemex.bos.metadata.bot;

public class BOTRelationFactory
{
}
