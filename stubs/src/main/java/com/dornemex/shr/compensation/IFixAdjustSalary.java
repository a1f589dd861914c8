// Stand-in for the platform's com.dornemex.shr.compensation.IFixAdjustSalary: the business object of fix adjust salary records.
package com.dornemex.shr.compensation;

public interface IFixAdjustSalary extends com.dornemex.eas.framework.ICoreBase
{
}
