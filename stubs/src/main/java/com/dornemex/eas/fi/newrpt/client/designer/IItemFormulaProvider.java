// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.designer.IItemFormulaProvider.
package com.dornemex.eas.fi.newrpt.client.designer;

public interface IItemFormulaProvider
{
}
