// Stand-in for the platform's com.dornemex.shr.compensation.util.CmpCalUtils: payroll-calculation helpers (the queries of CmpUtils).
package com.dornemex.shr.compensation.util;

public class CmpCalUtils extends CmpUtils
{
}
