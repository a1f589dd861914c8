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

    /**
     * Recalculates every formula cell: arithmetic over numbers and cell references (A1, Sheet!A1), SUM over ranges,
     * and the functions of the calculators registered with the book: each sheet's calls of a batch calculator's
     * functions are handed to it at once (IMethodBatchQuery), and each call takes the value it gives back.
     */
    public void calc()
    {
        java.util.Map<Sheet, java.util.Map<String, Parameter>> calls = new java.util.HashMap<Sheet, java.util.Map<String, Parameter>>();
        if (!getCalculators().isEmpty())
            for (Sheet s : sheets) {
                java.util.Map<String, Parameter> m = new java.util.LinkedHashMap<String, Parameter>();
                for (Cell c : s.getCells())
                    if (c.getFormula() != null && c.getFormula().length() > 0) {
                        try { new Eval(s, formulaText(c.getFormula()), m, true).expr(); } catch (RuntimeException e) { /* calls before the error are kept */ }
                    }
                batchQuery(s, m);
                calls.put(s, m);
            }
        for (int pass = 0; pass < 3; pass++)
            for (Sheet s : sheets)
                for (Cell c : s.getCells())
                    if (c.getFormula() != null && c.getFormula().length() > 0) {
                        try { c.setValue(new com.dornemex.bos.ctrl.common.variant.Variant(new Eval(s, formulaText(c.getFormula()), calls.get(s), false).expr())); }
                        catch (RuntimeException e) { /* a function the stand-in does not know keeps its last value */ }
                    }
    }

    static Object evaluate(Sheet sheet, String formula)
    {
        return new Eval(sheet, formulaText(formula), null, false).expr();
    }

    private static String formulaText(String formula) { return formula.startsWith("=") ? formula.substring(1) : formula; }

    private transient java.util.List<Object> calculators;
    /** The function classes registered with the book (FormulaDefinition.registerFormulaToBook): formulas call their public methods. */
    public java.util.List<Object> getCalculators() { if (calculators == null) calculators = new java.util.ArrayList<Object>(); return calculators; }
    private transient Book referenceBook;
    /** The book that references to its sheets by name are read from before this book's own (a calculation book's report), or null. */
    public void setReferenceBook(Book b) { referenceBook = b; }

    /** The calculator's method of that name (any case), or null. */
    private static String methodOf(Object calculator, String name)
    {
        for (java.lang.reflect.Method m : calculator.getClass().getMethods())
            if (m.getDeclaringClass() != Object.class && m.getName().equalsIgnoreCase(name)) return m.getName();
        return null;
    }

    /** Whether a registered calculator has a function of that name. */
    private boolean knows(String name)
    {
        for (Object c : getCalculators()) if (methodOf(c, name) != null) return true;
        return false;
    }

    /** Hands a sheet's calls (key "name(args)") to the batch calculator that has their function. */
    private void batchQuery(Sheet sheet, java.util.Map<String, Parameter> calls)
    {
        java.util.Set<String> done = new java.util.HashSet<String>();
        for (Object c : getCalculators()) {
            if (c instanceof INeedSheetInfo) ((INeedSheetInfo) c).setSheetName(sheet.getSheetName());
            if (!(c instanceof IMethodBatchQuery)) continue;
            java.util.Map<String, com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray> methods = new java.util.LinkedHashMap<String, com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray>();
            for (java.util.Map.Entry<String, Parameter> e : calls.entrySet()) {
                String method = methodOf(c, e.getKey().substring(0, e.getKey().indexOf('(')));
                if (method == null || !done.add(e.getKey())) continue;
                if (!methods.containsKey(method)) methods.put(method, new com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray());
                methods.get(method).add(e.getValue());
            }
            if (!methods.isEmpty()) {
                try { ((IMethodBatchQuery) c).batchQuery(methods); } catch (RuntimeException ex) { /* its calls keep no value */ }
            }
        }
    }

    private static final class Eval
    {
        private final Sheet sheet; private final String s; private int p;
        private final java.util.Map<String, Parameter> calls; private final boolean collect;
        Eval(Sheet sheet, String s, java.util.Map<String, Parameter> calls, boolean collect) { this.sheet = sheet; this.s = s; this.calls = calls; this.collect = collect; }
        private char peek() { while (p < s.length() && s.charAt(p) == ' ') p++; return p < s.length() ? s.charAt(p) : 0; }
        /** A value in arithmetic: numbers as they are, numeric text read, no value 0. */
        private static java.math.BigDecimal num(Object v)
        {
            if (v == null) return java.math.BigDecimal.ZERO;
            if (v instanceof java.math.BigDecimal) return (java.math.BigDecimal) v;
            try { return new java.math.BigDecimal(v.toString().trim()); } catch (NumberFormatException e) { throw new IllegalArgumentException("not a number: " + v); }
        }
        Object expr()
        {
            Object v = term();
            for (char c = peek(); c == '+' || c == '-'; c = peek()) { p++; java.math.BigDecimal t = num(term()); v = c == '+' ? num(v).add(t) : num(v).subtract(t); }
            return v;
        }
        private Object term()
        {
            Object v = factor();
            for (char c = peek(); c == '*' || c == '/'; c = peek()) { p++; java.math.BigDecimal t = num(factor()); v = c == '*' ? num(v).multiply(t) : num(v).divide(t, 10, java.math.RoundingMode.HALF_UP).stripTrailingZeros(); }
            return v;
        }
        private Object factor()
        {
            char c = peek();
            if (c == '-') { p++; return num(factor()).negate(); }
            if (c == '(') { p++; Object v = expr(); if (peek() == ')') p++; return v; }
            if (c == '"') {
                StringBuilder b = new StringBuilder(); p++;
                while (p < s.length()) { char d = s.charAt(p++); if (d != '"') b.append(d); else if (p < s.length() && s.charAt(p) == '"') { b.append('"'); p++; } else break; }
                return b.toString();
            }
            int st = p;
            if (Character.isDigit(c) || c == '.') { while (p < s.length() && (Character.isDigit(s.charAt(p)) || s.charAt(p) == '.')) p++; return new java.math.BigDecimal(s.substring(st, p)); }
            while (p < s.length() && (Character.isLetterOrDigit(s.charAt(p)) || s.charAt(p) == '_' || s.charAt(p) == '$' || s.charAt(p) == '!' || s.charAt(p) == ':')) p++;
            String word = s.substring(st, p);
            if (peek() == '(' && word.equalsIgnoreCase("SUM")) {
                p++; java.math.BigDecimal v = java.math.BigDecimal.ZERO;
                while (peek() != ')' && peek() != 0) { int a = p; while (p < s.length() && s.charAt(p) != ',' && s.charAt(p) != ')') p++; v = v.add(sum(s.substring(a, p).trim())); if (peek() == ',') p++; }
                p++; return v;
            }
            if (peek() == '(' && word.length() > 0) return call(word);
            if (word.length() == 0) throw new IllegalArgumentException("cannot evaluate " + s);
            return sum(word);
        }
        /** A registered calculator's function: collected for its batch, then read back from it. */
        private Object call(String name)
        {
            p++;
            java.util.List<Object> args = new java.util.ArrayList<Object>();
            while (peek() != ')' && peek() != 0) { args.add(expr()); if (peek() == ',') p++; }
            p++;
            StringBuilder key = new StringBuilder(name.toLowerCase()).append('(');
            for (Object a : args) key.append(a).append('\u0001');
            Parameter call = calls == null ? null : calls.get(key.toString());
            if (collect) {
                if (call == null && sheet.getBook() != null && sheet.getBook().knows(name)) calls.put(key.toString(), new Parameter(args.toArray()));
                return java.math.BigDecimal.ONE;
            }
            if (call == null) throw new IllegalArgumentException("unknown function " + name);
            return call.getValue();
        }
        private java.math.BigDecimal sum(String ref)
        {
            Sheet sh = sheet;
            int bang = ref.indexOf('!');
            if (bang > 0) {
                String name = ref.substring(0, bang).replace("'", "");
                Book own = sheet.getBook(), other = own == null ? null : own.referenceBook;
                sh = other != null && other.getSheet(name) != null ? other.getSheet(name) : own == null ? null : own.getSheet(name);
                ref = ref.substring(bang + 1);
            }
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
