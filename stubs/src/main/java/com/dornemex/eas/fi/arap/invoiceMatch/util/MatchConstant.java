// Stand-in for the platform's com.dornemex.eas.fi.arap.invoiceMatch.util.MatchConstant.
package com.dornemex.eas.fi.arap.invoiceMatch.util;

public class MatchConstant
{
}
