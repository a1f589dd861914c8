// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.struct.Book.
package com.dornemex.bos.ctrl.excel.model.struct;

/** A workbook: sheets in order, user objects, and formula calculation over its cells. */
public class Book implements java.io.Serializable
{
    /** Turns stored user-object text back into objects when a book is read. */
    public interface IUserObjectProvider { Object getObject(String key, String value); }
    /** Creates books. */
    public static class Manager
    {
        public static Book getNewBook(String sheetPrefix, int sheetCount)
        {
            Book b = new Book();
            for (int i = 1; i <= sheetCount; i++) b.addSheet(new Sheet(b, sheetPrefix.replaceAll("\\d+$", "") + i));
            return b;
        }
        public static Book getNewBook() { return new Book(); }
    }
    /** Records whether edits are undoable; the stand-in keeps no undo history. */
    public static class UndoManager implements java.io.Serializable
    {
        private boolean enabled = true;
        public void enable(boolean e) { enabled = e; }
        public boolean isEnable() { return enabled; }
        public void discardAllEdits() { }
        public void startGroup() { }
        public void endGroup() { }
    }
    /** Whether the book is protected against edits. */
    public static class Protection implements java.io.Serializable
    {
        private boolean protectedBook;
        public boolean isProtected() { return protectedBook; }
        public void setProtected(boolean p) { protectedBook = p; }
    }
    private final java.util.List<Sheet> sheets = new java.util.ArrayList<Sheet>();
    private final java.util.Map<String, Object> userObjects = new java.util.HashMap<String, Object>();
    private final UndoManager undo = new UndoManager();
    private final Protection protection = new Protection();
    private int active;
    private boolean calculate = true;

    public Book() { }
    public int getSheetCount() { return sheets.size(); }
    public Sheet getSheet(int i) { return i >= 0 && i < sheets.size() ? sheets.get(i) : null; }
    public Sheet getSheet(String name) { int i = getSheetIndexByName(name); return i < 0 ? null : sheets.get(i); }
    public String getSheetName(int i) { return sheets.get(i).getSheetName(); }
    public int getSheetIndexByName(String name) { for (int i = 0; i < sheets.size(); i++) if (sheets.get(i).getSheetName().equals(name)) return i; return -1; }
    public void addSheet(Sheet s) { insertSheet(sheets.size(), s); }
    public void addSheet(Sheet s, boolean activate) { addSheet(s); if (activate) active = sheets.size() - 1; }
    public void insertSheet(int index, Sheet s) { s.setBook(this); sheets.add(Math.min(Math.max(index, 0), sheets.size()), s); }
    public void removeSheet(String name) { int i = getSheetIndexByName(name); if (i >= 0) { sheets.remove(i); if (active >= sheets.size()) active = Math.max(0, sheets.size() - 1); } }
    public Sheet getActiveSheet() { return getSheet(active); }
    public void setActiveSheet(Sheet s) { int i = sheets.indexOf(s); if (i >= 0) active = i; }
    public void setActiveSheet(String name) { int i = getSheetIndexByName(name); if (i >= 0) active = i; }
    public Range getSelectionRange() { Sheet s = getActiveSheet(); return s == null ? null : s.getSelectionRange(); }
    public Object getUserObject(String key) { return userObjects.get(key); }
    public void setUserObject(String key, Object value) { userObjects.put(key, value); }
    public UndoManager getUndoManager() { return undo; }
    public Protection getProtection() { return protection; }
    public void startGroup() { undo.startGroup(); }
    public void endGroup() { undo.endGroup(); }
    public boolean isCalculate() { return calculate; }
    public void setCalculate(boolean calculate) { this.calculate = calculate; }

    /** Recalculates every formula cell: arithmetic over numbers and cell references (A1, Sheet!A1), SUM over ranges. */
    public void calc()
    {
        for (int pass = 0; pass < 3; pass++)
            for (Sheet s : sheets)
                for (Cell c : s.getCells())
                    if (c.getFormula() != null && c.getFormula().length() > 0) {
                        try { c.setValue(new com.dornemex.bos.ctrl.common.variant.Variant(evaluate(s, c.getFormula()))); }
                        catch (RuntimeException e) { /* a function the stand-in does not know keeps its last value */ }
                    }
    }

    static Object evaluate(Sheet sheet, String formula)
    {
        String f = formula.startsWith("=") ? formula.substring(1) : formula;
        return new Eval(sheet, f).expr();
    }

    private static final class Eval
    {
        private final Sheet sheet; private final String s; private int p;
        Eval(Sheet sheet, String s) { this.sheet = sheet; this.s = s; }
        private char peek() { while (p < s.length() && s.charAt(p) == ' ') p++; return p < s.length() ? s.charAt(p) : 0; }
        java.math.BigDecimal expr()
        {
            java.math.BigDecimal v = term();
            for (char c = peek(); c == '+' || c == '-'; c = peek()) { p++; java.math.BigDecimal t = term(); v = c == '+' ? v.add(t) : v.subtract(t); }
            return v;
        }
        private java.math.BigDecimal term()
        {
            java.math.BigDecimal v = factor();
            for (char c = peek(); c == '*' || c == '/'; c = peek()) { p++; java.math.BigDecimal t = factor(); v = c == '*' ? v.multiply(t) : v.divide(t, 10, java.math.RoundingMode.HALF_UP).stripTrailingZeros(); }
            return v;
        }
        private java.math.BigDecimal factor()
        {
            char c = peek();
            if (c == '-') { p++; return factor().negate(); }
            if (c == '(') { p++; java.math.BigDecimal v = expr(); if (peek() == ')') p++; return v; }
            int st = p;
            if (Character.isDigit(c) || c == '.') { while (p < s.length() && (Character.isDigit(s.charAt(p)) || s.charAt(p) == '.')) p++; return new java.math.BigDecimal(s.substring(st, p)); }
            while (p < s.length() && (Character.isLetterOrDigit(s.charAt(p)) || s.charAt(p) == '_' || s.charAt(p) == '$' || s.charAt(p) == '!' || s.charAt(p) == ':')) p++;
            String word = s.substring(st, p);
            if (peek() == '(' && word.equalsIgnoreCase("SUM")) {
                p++; java.math.BigDecimal v = java.math.BigDecimal.ZERO;
                while (peek() != ')' && peek() != 0) { int a = p; while (p < s.length() && s.charAt(p) != ',' && s.charAt(p) != ')') p++; v = v.add(sum(s.substring(a, p).trim())); if (peek() == ',') p++; }
                p++; return v;
            }
            if (word.length() == 0) throw new IllegalArgumentException("cannot evaluate " + s);
            return sum(word);
        }
        private java.math.BigDecimal sum(String ref)
        {
            Sheet sh = sheet;
            int bang = ref.indexOf('!');
            if (bang > 0) { sh = sheet.getBook() == null ? null : sheet.getBook().getSheet(ref.substring(0, bang).replace("'", "")); ref = ref.substring(bang + 1); }
            if (sh == null || !ref.matches("(?i)\\$?[A-Z]+\\$?\\d+(:\\$?[A-Z]+\\$?\\d+)?")) {
                try { return new java.math.BigDecimal(ref); } catch (NumberFormatException e) { throw new IllegalArgumentException("cannot evaluate " + ref); }
            }
            java.math.BigDecimal v = java.math.BigDecimal.ZERO;
            for (Cell c : sh.getRange(ref, false).cells()) if (c.getValue().isNumeric()) { try { v = v.add(c.getValue().toBigDecimal()); } catch (com.dornemex.bos.ctrl.common.variant.SyntaxErrorException e) { throw new IllegalArgumentException(e.getMessage()); } }
            return v;
        }
    }
    private transient boolean skipListeners;
    public boolean isSkipListeners() { return skipListeners; }
    public void setSkipListeners(boolean skip) { skipListeners = skip; }
    /** The active sheet's active cell, and its selection. */
    public Range getActiveCellRange() { Sheet s = getActiveSheet(); return s == null ? null : s.getActiveCellRange(); }
    public Range getActiveSelectionRange() { return getSelectionRange(); }
    /** Whether formulas are recalculated on change (the book's calculate switch). */
    public boolean isAutoCalculate() { return calculate; }
    /** Binds again the functions that were unknown when the formulas were read (the stand-in binds them on calculation). */
    public void resumeUnknownMethod() { }
    private transient Deps deps;
    /** The book's dependencies: the manager of functions not known when formulas were read. */
    public Deps getDeps() { if (deps == null) deps = new Deps(); return deps; }
    public static class Deps
    {
        private final UnknownMethodManager unknownMethodManager = new UnknownMethodManager();
        public UnknownMethodManager getUnknownMethodManager() { return unknownMethodManager; }
    }
    /** The names of functions a formula called before they were registered. */
    public static class UnknownMethodManager
    {
        private final java.util.Set<String> names = new java.util.LinkedHashSet<String>();
        public void add(String name) { names.add(name); }
        public java.util.Set<String> getNames() { return names; }
    }
}
