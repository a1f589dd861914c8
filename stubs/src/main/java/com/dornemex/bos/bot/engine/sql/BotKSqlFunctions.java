// Stand-in for the platform's com.dornemex.bos.bot.engine.sql.BotKSqlFunctions.
package com.dornemex.bos.bot.engine.sql;

/** The functions conversion-rule formulas offer (the base formula functions), in the user's language. */
public class BotKSqlFunctions extends com.dornemex.bos.service.formula.api.BaseFormulaFunctions
{
    private final java.util.Locale locale;
    public BotKSqlFunctions() { this(java.util.Locale.getDefault()); }
    public BotKSqlFunctions(java.util.Locale locale) { this.locale = locale; }
    public java.util.Locale getLocale() { return locale; }
}
