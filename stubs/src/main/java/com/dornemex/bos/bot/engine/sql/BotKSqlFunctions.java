// Stand-in for the platform's com.dornemex.bos.bot.engine.sql.BotKSqlFunctions.
package com.dornemex.bos.bot.engine.sql;

public class BotKSqlFunctions
{
}
