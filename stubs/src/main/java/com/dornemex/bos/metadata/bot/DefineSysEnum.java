// Stand-in for the platform's com.dornemex.bos.metadata.bot.DefineSysEnum.
package com.dornemex.bos.metadata.bot;

public class DefineSysEnum
{
}
