// Stand-in for the platform's com.dornemex.eas.basedata.person.client.PersonPromptBox.
package com.dornemex.eas.basedata.person.client;

public class PersonPromptBox implements com.dornemex.bos.ctrl.swing.KDPromptSelector
{
/** The person chooser of prompt boxes: a list of the persons (by name) to pick one or more from. */
    private final Object owner;
    private final java.util.Map params;
    private boolean singleSelect = true, canceled = true;
    private Object data;
    public PersonPromptBox(Object owner, java.util.Map params) { this.owner = owner; this.params = params; }
    public PersonPromptBox(Object owner) { this(owner, null); }
    public void setIsSingleSelect(boolean b) { singleSelect = b; }
    public void show()
    {
        canceled = true;
        data = null;
        if (java.awt.GraphicsEnvironment.isHeadless()) return;
        try {
            com.dornemex.eas.basedata.person.PersonCollection coll = com.dornemex.eas.basedata.person.PersonFactory.getRemoteInstance().getPersonCollection(new com.dornemex.bos.metadata.entity.EntityViewInfo());
            Object[] persons = new Object[coll.size()];
            for (int i = 0; i < persons.length; i++) persons[i] = coll.getObject(i);
            javax.swing.JList<Object> list = new javax.swing.JList<Object>(persons);
            list.setSelectionMode(singleSelect ? javax.swing.ListSelectionModel.SINGLE_SELECTION : javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            java.awt.Component parent = owner instanceof java.awt.Component ? (java.awt.Component) owner : null;
            if (javax.swing.JOptionPane.showConfirmDialog(parent, new javax.swing.JScrollPane(list), "Person", javax.swing.JOptionPane.OK_CANCEL_OPTION) != javax.swing.JOptionPane.OK_OPTION || list.isSelectionEmpty()) return;
            data = singleSelect ? list.getSelectedValue() : list.getSelectedValuesList().toArray();
            canceled = false;
        } catch (com.dornemex.bos.BOSException e) {
            com.dornemex.eas.util.client.ExceptionHandler.handle(e);
        }
    }
    public boolean isCanceled() { return canceled; }
    public Object getData() { return data; }
}
