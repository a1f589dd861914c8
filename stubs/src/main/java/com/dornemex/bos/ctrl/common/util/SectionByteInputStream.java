// Stand-in for the platform's com.dornemex.bos.ctrl.common.util.SectionByteInputStream.
package com.dornemex.bos.ctrl.common.util;

public class SectionByteInputStream extends java.io.InputStream
{
    /** An input stream over byte sections added one after the other. */
    private final java.util.List<byte[]> sections = new java.util.ArrayList<byte[]>();
    private int section, pos;
    private int sectionLength;
    public SectionByteInputStream() { }
    public void setSectionLength(int length) { this.sectionLength = length; }
    public int getSectionLength() { return sectionLength; }
    public void addBytes(byte[] b) { if (b != null && b.length > 0) sections.add(b); }
    public int read()
    {
        while (section < sections.size()) {
            byte[] b = sections.get(section);
            if (pos < b.length) return b[pos++] & 0xff;
            section++;
            pos = 0;
        }
        return -1;
    }
    public int available()
    {
        int n = 0;
        for (int i = section; i < sections.size(); i++) n += sections.get(i).length - (i == section ? pos : 0);
        return n;
    }
}
