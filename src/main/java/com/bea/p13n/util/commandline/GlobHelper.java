package com.bea.p13n.util.commandline;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.PatternMatcher;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This class can be configured with more than one Glob pattern and used as 
 * a <code>FilenameFilter</code> or used to test individually if a streing matches
 * the patterns registered with the Helper. It is based on the 
 * Jakarta-ORO and its Perl5 regex package
 */
public class GlobHelper
    implements FilenameFilter
{

    /**
     * Compiled patterns are cached by their source string and shared by every instance; getPattern
     * is static synchronized so the map is only touched under the class lock. Entries are never
     * removed, so the cache grows with each distinct pattern string.
     */
    private static final Map patternCache = new HashMap();
    private static final GlobCompiler globCompiler = new GlobCompiler();
    /**
     * Every pattern compiled here ignores case and treats "?" as zero or one character, so "?foo"
     * also matches "foo". "*" may match the empty string because STAR_CANNOT_MATCH_NULL_MASK is
     * not set.
     */
    private static final int globCompilerOptions =
        GlobCompiler.CASE_INSENSITIVE_MASK
        | GlobCompiler.QUESTION_MATCHES_ZERO_OR_ONE_MASK;
    /**
     * One matcher shared by all callers. It keeps the state of its last match, so matches() uses
     * it only under its own lock.
     */
    private static final PatternMatcher matcher = new Perl5Matcher();

    /**
     * This is the List of the patterns used by this GlobHelper
     */
    protected List patterns = new LinkedList();

    /**
     * Construct a GlobHelper with no default pattern
     */
    public GlobHelper() {}

    /**
     * Construct a GlobHelper with a initial pattern
     */
    public GlobHelper(String pattern) {
        this();
        addPattern(pattern);
    }

    /**
     * Construct a GlobHelper with an array of initial patterns
     */
    public GlobHelper(String[] patterns) {
        // Unlike the other constructors, this one adds array entries directly, so duplicates in
        // the array are kept. Null entries are skipped.
        this();
        for (int i = 0; i < patterns.length; i++) {
            if (patterns[i] != null) {
                this.patterns.add(patterns[i]);
            }
        }
    }

    /**
     * Construct a GlobHelper with a Collection of initial patterns
     */
    public GlobHelper(Collection c) {
        // A null collection throws NullPointerException here, before any pattern is added.
        this(c.iterator());
    }

    /**
     * Construct a GlobHelper with an iterator over initial patterns
     */
    public GlobHelper(Iterator i) {
        this();
        Object o = null;
        while (i.hasNext()) {
            o = i.next();
            // Non-string elements are registered by their toString() value.
            if (o != null) { addPattern(o.toString()); }
        }
    }

    /**
     * Add a pattern to this Glob Helper
     */
    public synchronized void addPattern(String pat) {
        // Null and duplicate patterns are ignored, so each pattern string appears at most once
        // when added through this method.
        if (pat != null && (!patterns.contains(pat)))
            patterns.add(pat);
    }

    /**
     * Remove an already registered pattern from this GlobHelper
     */
    public synchronized boolean removePattern(String pat) {
        return patterns.remove(pat);
    }

    /**
     * Return a List of the registered patterns
     */
    public List getPatterns() {
        // Returns the live list, not a copy. Changes made through it bypass the duplicate check
        // and the instance lock.
        return patterns;
    }

    /// FilenameFilter implementation

    /**
     * Accept method used by the FilenameFilter implementation. It tests if the
     * provided String match any of the patterns registered with this GlobHelper
     */
    public synchronized boolean accept(File dir, String name) {
        Iterator patterns = this.patterns.iterator();
        String pattern = null;
        while (patterns.hasNext()) {
            // The first pattern that matches ends the loop, so list order only affects how many
            // patterns are tried.
            pattern = patterns.next().toString();
            try {
                if (matches(pattern,name)) { return true; }
            }
            catch(Exception ex) { /* ignore */ }
        }
        return false;
    }

    /// Stateless Static methods


    /**
     * Test if a String matches a given pattern. Use the ORO and Perl5 libs
     */
    public static boolean matches(String patStr, String str)
        throws IllegalArgumentException
    {
        Pattern pat = null;
        try { pat = getPattern(patStr); }
        catch(MalformedPatternException ex) {
            throw new IllegalArgumentException("Invalid pattern: "
                                               + ex.getMessage());
        }
        // The pattern is anchored with ^ and $ by globToPerl5, so the whole string must match. For
        // example, "*.txt" matches "a.TXT" but not "a.txt.bak".
        synchronized (matcher) {
            return matcher.matches(str, pat);
        }
    }

    public static synchronized Pattern getPattern(String patStr)
        throws MalformedPatternException
    {
        if (patStr == null) {
            throw new MalformedPatternException("Null pattern");
        }
        // A null result means the pattern has not been compiled yet, since compile never stores
        // null.
        Pattern pat = (Pattern)patternCache.get(patStr);
        if (pat != null) { return pat; }
        pat = globCompiler.compile(patStr, globCompilerOptions);
        patternCache.put(patStr, pat);
        return pat;
    }


    /**
     * A PatternCompiler implementation for the Perl5 compiler.
     * Glob patterns with the <code>"*"</code> and <code>"?"</code> wildcards
     * are converted into Perl5 regular expressions; other regex characters
     * are escaped.
     */
    static class GlobCompiler
        implements PatternCompiler
    {
        /**
         * Disable case-insensitive matching (default). Setting this flag
         * forces all comparisons for alphabetic characters to be case-
         * insensitive.
         */
        public static final int CASE_INSENSITIVE_MASK = 1;
        
        /**
         * Perform traditional shell GLOB semantics with respect to the
         * <code>?</code> character. If set, then matching an optional character
         * is optional, e.g, <code>?foo</code> is the same as <code>foo</code>.
         * If not set, then matching an optional character is mandatory, e.g.
         * <code>?foo</code> is the same as <code>.foo</code>. This behavior
         * is disabled by default.
         */
        public static final int QUESTION_MATCHES_ZERO_OR_ONE_MASK = 2;
        
        /**
         * Controls the semantics of the <code>*</code> character. If set,
         * then at least one character must be matched, e.g, <code>a*b</code>
         * is the same as <code>a.+b</code>.
         * If not set, then matching characters is optional, e.g.
         * <code>a*b</code> also matches <code>ab</code>.
         * This behavior is disabled by default.
         */
        public static final int STAR_CANNOT_MATCH_NULL_MASK = 4;

        private static final Perl5Compiler compiler = new Perl5Compiler();

        /**
         * These characters are escaped so that they match literally. "*" and "?" are left out
         * because they are the wildcards, so a glob has no way to match a literal "*" or "?".
         */
        public static final String regexChars = ".-()[]+^${}|\\";

        public GlobCompiler() {}

        public Pattern compile(char[] str)
            throws MalformedPatternException
        {
          return compile(str,0);
        }

        public Pattern compile(char[] str, int options)
            throws MalformedPatternException
        {
          return compile(new String(str),options);
        }

        public Pattern compile(String str)
            throws MalformedPatternException
        {
          return compile(str,0);
        }

        public Pattern compile(String str, int options)
            throws MalformedPatternException
        {
            return compiler.compile(globToPerl5(str,options),
                globToPerl5Options(options));
        }
        
        /**
         * Convert a pattern containing GLOB wildcards into the corresponding
         * Perl5 regular expression pattern.
         */
        public static String globToPerl5(String str, int options)
            throws MalformedPatternException
        {
            StringBuffer buf = new StringBuffer();
            if (str == null)
                throw new MalformedPatternException("null pattern");
            
            int len = str.length();
            char ch = 0;
            // The ^ here and the $ below force a match of the whole input. Example: "a?b" with the
            // zero-or-one option becomes "^a.?b$", which matches "ab" and "axb".
            buf.append('^');
            for (int i=0; i<len; i++)
            {
                ch = str.charAt(i);
                if (regexChars.indexOf(String.valueOf(ch)) >= 0) {
                    // For example, "." becomes "\." so "a.b" matches only the literal text "a.b".
                    buf.append('\\').append(ch);
                }
                else if (ch == '*') {
                    buf.append('.');
                    if ((options & STAR_CANNOT_MATCH_NULL_MASK) != 0) {
                        buf.append('+');
                    }
                    else {
                        buf.append('*');
                    }
                }
                else if (ch == '?') {
                    // Without the zero-or-one option, "?" becomes "." and requires exactly one
                    // character.
                    buf.append('.');
                    if ((options & QUESTION_MATCHES_ZERO_OR_ONE_MASK) != 0) {
                        buf.append('?');
                    }
                }
                else {
                    buf.append(ch);
                }
            }
            buf.append('$');
            return buf.toString();
        }

        /**
         * Convert the compile options used by the regex factory methods
         */
        public static int globToPerl5Options(int options) {
            // Only the case flag is passed on to the Perl5 compiler. The "?" and "*" flags have
            // already been applied in the regex text by globToPerl5.
            int p5options = 0;
            if ((options & CASE_INSENSITIVE_MASK) != 0) {
                p5options |= Perl5Compiler.CASE_INSENSITIVE_MASK;
            }
            return p5options;
        }
    }


}
