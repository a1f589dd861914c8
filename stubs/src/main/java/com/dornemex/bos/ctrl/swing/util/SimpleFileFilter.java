// Stand-in for the platform's com.dornemex.bos.ctrl.swing.util.SimpleFileFilter.
package com.dornemex.bos.ctrl.swing.util;

public class SimpleFileFilter extends javax.swing.filechooser.FileFilter
{
    /** Accepts folders and files with one of the extensions (case ignored). */
    private final String[] extensions;
    private String description;
    public SimpleFileFilter(String[] extensions) { this.extensions = extensions == null ? new String[0] : extensions; this.description = String.join(", ", this.extensions); }
    public SimpleFileFilter(String extension, String description) { this(new String[] {extension}); this.description = description; }
    public boolean accept(java.io.File f)
    {
        if (f == null) return false;
        if (f.isDirectory()) return true;
        String n = f.getName().toLowerCase();
        for (String e : extensions) if (n.endsWith("." + e.toLowerCase())) return true;
        return false;
    }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String[] getExtensions() { return extensions; }
}
