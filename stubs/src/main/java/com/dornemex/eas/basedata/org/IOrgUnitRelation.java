// Stand-in for the platform's com.dornemex.eas.basedata.org.IOrgUnitRelation.
package com.dornemex.eas.basedata.org;

public interface IOrgUnitRelation extends com.dornemex.eas.framework.ICoreBase
{
}
