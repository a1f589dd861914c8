// Stand-in for the platform's com.dornemex.bos.service.formula.engine.AliasTransformer.
package com.dornemex.bos.service.formula.engine;

/** Turns display names of properties and methods into names a formula can use as identifiers. */
public class AliasTransformer
{
    /** The alias with every character that cannot stand in an identifier replaced by '_'. */
    public static String propTransform(String alias)
    {
        if (alias == null) return null;
        StringBuilder sb = new StringBuilder(alias.length() + 1);
        for (int i = 0; i < alias.length(); i++) {
            char c = alias.charAt(i);
            if (i == 0 ? Character.isJavaIdentifierStart(c) : Character.isJavaIdentifierPart(c)) sb.append(c);
            else if (i == 0 && Character.isDigit(c)) sb.append('_').append(c);
            else sb.append('_');
        }
        return sb.toString();
    }
    /** A method's alias, made an identifier the same way. */
    public static String methodTransform(String alias) { return propTransform(alias); }
}
