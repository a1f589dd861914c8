// Stand-in for the platform's com.dornemex.eas.dynbusiness.util.ExpressionParser.
package com.dornemex.eas.dynbusiness.util;

public class ExpressionParser
{
}
