// Stand-in for the platform's com.dornemex.shr.compensation.ICmpCalTable: the business object of payroll calculation tables.
package com.dornemex.shr.compensation;

public interface ICmpCalTable extends com.dornemex.eas.framework.ICoreBase
{
}
