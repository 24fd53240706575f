package com.bea.p13n.util;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.PushbackReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

/**
 * <p>The <code>MetaParser</code> class contains static methods that
 * process the meta tags in an HTML file, as well as the &lt;title&gt;
 * tag.</p><p>
 *
 * The {@link #load load} method scans documents looking for
 * &lt;meta&gt; tags of the form:</p>
 *
 * <pre>
 *   &lt;meta name="<i>keyname</i>" content="<i>content</i>"&gt;
 * </pre>
 *
 * <p>When such a tag is found, <i>keyname</i> is stored in the
 * <code>name</code> member of a {@link MetaTag MetaTag} object
 * and <i>content</i> is stored in the <code>content</code>
 * member. Like the &lt;meta&gt; tag itself, <i>keyname</i> is
 * case-insensitive. All &lt;meta&gt; tags are parsed in the
 * order they appear.<p>
 *
 * Each <code>MetaTag</code>'s <code>content</code> value is
 * then stored in a properties map indexed by <code>name</code>.
 * For example, the HTML &lt;meta&gt; tag:
 *
 * <pre>
 *   &lt;meta name="Foo_Bar" content="A nice little bar."&gt;
 * </pre>
 *
 * <p>will result in the property <i>foo_bar</i> being set with
 * the value <i>A nice little bar.</i>, whereas</p>
 *
 * <pre>
 *   &lt;meta name="Foo_Bar" content=""&gt;
 * </pre>
 *
 * <p>will result in the removal of the <i>foo_bar</i>
 * property.</p>
 *
 * @see MetaTag
 **/
public class MetaParser
{
  private MetaParser() {}


  /**
   * Scans the HTML in the specified <code>file</code> and
   * adds/removes <code>properties</code> for each
   * &lt;meta&gt; tags. Each &lt;meta&gt; tag is parsed for
   * the <i>name</i> and <i>content</i> attributes, which
   * determine which property to modify and how. For example:
   *
   * <pre>
   *   &lt;meta name="foo" content="bar"&gt;
   * </pre>
   *
   * <p>will cause the property <i>foo</i> to be set with
   * the value <i>bar</i>. The <code>name</code> and
   * <code>content</code> attributes are case insensitive
   * and can appear in any order. For example,</p>
   *
   * <pre>
   *   &lt;meta content="bar" name="foo"&gt;
   * </pre>
   *
   * <p>causes the property <i>foo</i> to set with the value
   * <i>bar</i>. Likewise, </p>
   *
   * <pre>
   *   &lt;META NAME="FOO" CONTENT="BAR"&gt;
   * </pre>
   *
   * <p>does the same thing.
   * The <code>properties</code> argument is modified directly and
   * the final <code>meta</code> value is returned to the caller
   * (which is useful when not specifying specific
   * <code>properties</code>). Also note that although the added
   * <i>encoding</i> property is irrelevant, it is part of the
   * returned value.
   *
   * @param file the file to parse for &lt;meta&gt; tags
   *
   * @param props <code>null</code> to create a new properties
   *        map or the properties to modify
   *
   * @return the <code>properties</code> map
   *
   * @exception IOException on error
   **/
  public static Properties load( File file,
                                 Properties props )
    throws IOException
  {
    return load( file, props, null );
  }


  /**
   * Scans the HTML in the specified <code>file</code> using
   * the named <code>encoding</code> and adds/removes
   * <code>properties</code> for each &lt;meta&gt; tags
   * (see {@link #load(File,Properties) the simple load
   * method}).
   *
   * @param file the file to parse for &lt;meta&gt; tags
   *
   * @param props <code>null</code> to create a new properties
   *        map or the properties to modify
   *
   * @param encoding the encoding to read <code>file</code>
   *        with or <code>null</code> to use the default
   *
   * @return the <code>properties</code> map
   *
   * @exception IOException on error
   **/
  public static Properties load( File file,
                                 Properties props,
                                 String encoding )
    throws IOException
  {
    BufferedReader in = null;

    try {
      // determine encoding (whether specified or not)
      String foundEnc = determineEncoding(file, encoding);

      // A charset declared in the file's content-type meta tag takes precedence over the caller's
      // encoding. If the JVM does not support it, the caller's encoding, or the platform default
      // when that is null, is used instead.
      if (foundEnc != null) {
        // Prefer the found encoding; if it is not supported,
        // fall back to the specified one
        try {
          in = open(file, foundEnc);
          encoding = foundEnc;
        }
        catch (UnsupportedEncodingException ex) {}
      }

      if (in == null) {
        in = open(file, encoding);
      }

      if (props == null) {
        props = new Properties();
      }
      // The "encoding" entry is set before the tags are parsed. A meta tag named "encoding"
      // therefore replaces it, and empty content removes it.
      if (encoding != null) {
        props.setProperty("encoding", encoding);
      }

      return load(in, props);
    }
    finally {
      try {
        if (in != null) in.close();
      }
      catch (IOException ignore) {}
    }
  }



  /**
   * Load <i>meta</i> and <i>title</i> information from the
   * the specified reader.
   *
   * @param reader the reader to scan
   *
   * @param props the properties to update
   *
   * @return the <code>props</code> object
   *
   * @exception IOException on error
   */
  public static Properties load( BufferedReader reader,
                                 Properties props )
    throws IOException
  {
    if (props == null) {
      props = new Properties();
    }

    // The 1024-character pushback buffer bounds how much input a matcher may read ahead and then
    // unread. Sequence and Not matchers push back everything they consumed, so a lookahead longer
    // than this makes unread throw an IOException.
    PushbackReader in = new PushbackReader(reader, 1024);

    try {

      // Compound Matchers
      SequenceMatcher sm = null;

      // Simple Matchers
      Matcher openTagMatcher = new MatchUpto('<', false);
      Matcher metaMatcher = new SequenceMatcher("meta", false);
      Matcher titleMatcher = new SequenceMatcher("title", false);
      Matcher scriptMatcher = new SequenceMatcher("script", false);

      // This loop has no normal exit. It ends only when a matcher reaches end of stream and throws
      // EOFException, which is caught below and treated as completion.
      do {
        // Look for start of tag
        openTagMatcher.match(in);

        // Have we found a <meta> tag?
        if (metaMatcher.match(in) != null) {
          // Only the tag name is consumed here. "<metadata" still reaches loadMeta, and
          // parseMetaTag rejects it because whitespace must follow the name.
          loadMeta(in, props);
        }

        // Have we found a <title> tag?
        else if (titleMatcher.match(in) != null) {
          loadTitle(in, props);
        }

        // Have we found a <script> tag?
        else if (scriptMatcher.match(in) != null) {
          // Look for </script>
          sm = new SequenceMatcher("</script>", false);
          // The script body is skipped through "</script>" so that "<meta" or "<title" text inside
          // script code is never parsed as a tag.
          new MatchUpto(sm, false).match(in);
        }
      } while (true);
    }
    catch (EOFException ignore) {}

    return props;
  }



  public static final String determineEncoding( File file,
                                               String encoding )
    throws IOException
  {
    // The file is opened once here to sniff the charset. The load method opens it a second time
    // for the actual parse.
    BufferedReader in = open(file, encoding);
    try {
      String newEnc = determineEncoding(in);
      // When no content-type meta tag supplies a charset, the encoding the file was opened with is
      // returned unchanged. This may be null.
      return (newEnc != null) ? newEnc : encoding;
    }
    finally {
      try {
        in.close();
      }
      catch (IOException ex) {}
    }
  }


  private static class MetaTag {
    String name;
    String httpEquiv;
    String content;

    public String toString() {
      StringBuffer buf = new StringBuffer("<meta");
      if (name != null) {
        buf.append(" name=\"").append(name).append("\"");
      }
      if (httpEquiv != null) {
        buf.append(" http-equiv=\"").append(httpEquiv).append("\"");
      }
      if (content != null) {
        buf.append(" content=\"").append(content).append("\"");
      }
      buf.append(">");
      return buf.toString();
    }
  }

  private static final MetaTag parseMetaTag( PushbackReader in )
    throws IOException, EOFException
  {
    // Must begin with whitespace
    if (WhitespaceMatcher.instance.match(in) == null) {
      return null;
    }

    // Compound Matchers
    CompositeMatcher cm = null;

    // Create name matcher (characters that can begin an id)
    CompositeMatcher startIdentifier = new CompositeMatcher();
    startIdentifier.addMatcher(new CharRangeMatcher('a', 'z'));
    startIdentifier.addMatcher(new CharRangeMatcher('A', 'Z'));
    startIdentifier.addMatcher(new CharMatcher('_'));

    // Create name matcher (characters permitted for non-first-char)
    CompositeMatcher nextIdentifier = new CompositeMatcher();
    nextIdentifier.addMatcher(new CharRangeMatcher('a', 'z'));
    nextIdentifier.addMatcher(new CharRangeMatcher('A', 'Z'));
    nextIdentifier.addMatcher(new CharRangeMatcher('0', '9'));
    nextIdentifier.addMatcher(new CharMatcher('_'));
    nextIdentifier.addMatcher(new CharMatcher('-'));
    nextIdentifier.addMatcher(new CharMatcher('.'));
    nextIdentifier.addMatcher(new CharMatcher(':'));

    // Create name matcher
    SequenceMatcher identifier = new SequenceMatcher(
      startIdentifier, new MatchWhile(nextIdentifier, true));

    // ID and value retrieved
    String id = null; String value = null;

    // Simple matchers
    Matcher doubleQuote = new CharMatcher('"');
    Matcher singleQuote = new CharMatcher('\'');
    Matcher equals = new CharMatcher('=');

    // The data
    MetaTag tag = new MetaTag();

    // Loop through attributes
    do {

      // Reset id and value
      id = value = null;

      // Get identifier
      WhitespaceMatcher.whileInstance.match(in);
      id = identifier.match(in);
      if (id == null) {

        // Nothing like attribute to be found
        break;
      }

      // Expecting '='
      WhitespaceMatcher.whileInstance.match(in);
      // An attribute without '=' is a bare flag. The text is skipped until whitespace, an
      // identifier start character, '/' or '>' is next, and the next attribute is then tried.
      if (equals.match(in) == null) {

        // Keep matching until the next whitespace?
        cm = new CompositeMatcher();
        cm.addMatcher(WhitespaceMatcher.instance);
        cm.addMatcher(startIdentifier);
        cm.addMatcher(new CharMatcher('/'));
        cm.addMatcher(new CharMatcher('>'));

        // Match 'not' some whitespace followed by valid tag
        // identifier character
        new MatchWhile(new NotMatcher(cm), false).match(in);
        continue;
      }

      // Expect single- or double-quoted string
      WhitespaceMatcher.whileInstance.match(in);
      if (doubleQuote.match(in) != null) {

        // Value starts with double-quote
        value = new MatchWhile(new NotMatcher(doubleQuote)).match(in);
        // This consumes the closing quote. The value holds only the text between the quotes, so an
        // empty value such as content="" gives "".
        if (value != null) in.read();
      }

      else if (singleQuote.match(in) != null) {

        // Value starts with single-quote
        value = new MatchWhile(new NotMatcher(singleQuote)).match(in);
        if (value != null) in.read();
      }

      else {

        // Value starts without a quote
        cm = new CompositeMatcher();
        cm.addMatcher(WhitespaceMatcher.instance);
        cm.addMatcher(new CharMatcher('>'));
        cm.addMatcher(new SequenceMatcher("/>", false));

        // An unquoted value runs until whitespace, '>' or "/>". For example, content=abc/> yields
        // "abc".
        value = new MatchWhile(new NotMatcher(cm)).match(in);
      }

      if (value == null) {

        // Value not found
        break;
      }

      // Store data
      if ("name".equalsIgnoreCase(id)) {
        tag.name = value;
      }
      else if ("content".equalsIgnoreCase(id)) {
        tag.content = value;
      }
      else if ("http-equiv".equalsIgnoreCase(id)) {
        tag.httpEquiv = value;
      }
      else if ("charset".equalsIgnoreCase(id) && tag.content != null) {
        if (tag.content.indexOf("charset") == -1) {
          tag.content += "; charset=" + value;
        }
      }

    } while (true);

    // Get out of tag
    new MatchUpto('>', false).match(in);

    return tag;
  }


  private static final void loadMeta( PushbackReader in,
                                      Properties props )
    throws IOException, EOFException
  {
    MetaTag tag = parseMetaTag(in);
    if (tag == null) return;

    // Names are stored lower-cased, so later tags with the same name in any case replace earlier
    // ones. Empty content removes the property. A missing content attribute or an empty name
    // leaves the properties untouched.
    if (tag.name != null && tag.name.length() > 0) {
      if (tag.content != null) {
        if (tag.content.length() > 0) {
          props.setProperty(tag.name.toLowerCase(), tag.content);
        }
        else {
          props.remove(tag.name.toLowerCase());
        }
      }
    }
  }

  private static final void loadTitle( PushbackReader in,
                                       Properties props )
    throws IOException, EOFException
  {
    String title = null;

    Matcher endTagMatcher = new CharMatcher('>');

    // Are we at end-of-tag?
    if (endTagMatcher.match(in) == null) {

      // Must be whitespace to get out of here
      if (WhitespaceMatcher.instance.match(in) == null) {
        return;
      }

      // Skip to the end of the tag
      new MatchUpto(endTagMatcher, false).match(in);
    }

    // Now get the next "</title>"
    title = new MatchUpto(
      new SequenceMatcher("</title>", false), true).match(in);

    if (title == null) return;

    // Remove trailing "</title>"
    title = title.substring(0, title.length()-8);

    if (title.length() > 0) {
      props.setProperty("title", title);
    }
    else {
      props.remove("title");
    }
  }


  public static final String determineEncoding( BufferedReader reader )
    throws IOException
  {
    // This wraps the reader in its own pushback buffer of the same size, for the same lookahead
    // reasons as in load.
    PushbackReader in = new PushbackReader(reader, 1024);

    String encoding = null;

    // Simple matchers
    Matcher openTagMatcher = new MatchUpto('<', false);
    Matcher metaMatcher = new SequenceMatcher("meta", false);

    try {
      do {
        // Find the next likely-looking starting HTML tag
        openTagMatcher.match(in);

        // Is it a META tag?
        if (metaMatcher.match(in) == null) {

          // No... skip it
          new MatchUpto('>', false).match(in);
          continue;
        }

        // Get the META data
        MetaTag tag = parseMetaTag(in);
        if (tag == null) {
          continue;
        }

        // Check that this META is for content type
        if (tag.httpEquiv == null || tag.httpEquiv.length() == 0) {
          continue;
        }

        if (!"content-type".equalsIgnoreCase(tag.httpEquiv)) {
          continue;
        }

        // Is there a content type value?
        if (tag.content == null || tag.content.length() == 0) {
          continue;
        }

        // Found a "content-type"
        MimeTypeHelper.ContentType type = MimeTypeHelper.parseContentType(tag.content);
        if (type != null && type.properties != null) {
          // The first content-type meta tag whose value parses ends the scan. If it has no charset
          // parameter, null is returned and later tags are not examined.
          return type.properties.getProperty("charset");
        }

      } while (true);
    }
    catch (EOFException ignore) {}

    return null;
  }


  public static final BufferedReader open( File file,
                                          String encoding )
    throws IOException
  {
    if (encoding != null) {
      // With a null encoding, FileReader decodes using the platform default charset. An unknown
      // encoding closes the file again.
      FileInputStream in = new FileInputStream(file);
      try {
        return new BufferedReader(new InputStreamReader(in, encoding));
      }
      catch (IOException e) {
        in.close();
        throw e;
      }
    }
    else {
      return new BufferedReader(new FileReader(file));
    }
  }


  /**
   * Matcher contract: when a match succeeds, the matched text is consumed and returned. When it
   * fails, null is returned and the input is left as it was. Running out of input throws
   * EOFException rather than returning null.
   */
  private interface Matcher {
    public String match( PushbackReader in )
      throws IOException, EOFException;
  }


  private static class CharMatcher
    implements Matcher
  {
    private char[] chars;
    public CharMatcher( char ch ) {
      this(new char[] {ch});
    }
    public CharMatcher( char ch1, char ch2 ) {
      this(new char[] {ch1, ch2});
    }
    public CharMatcher( char[] chars ) {
      this.chars = chars;
    }
    public String match( PushbackReader in )
      throws IOException, EOFException
    {
      // Read the next character
      int ch = in.read();
      // At end of stream this throws instead of reporting no match. That lets the scan loops end
      // through the exception.
      if (ch == -1) throw new EOFException();

      // Match it?
      for (int i = 0; i < chars.length; i++) {
        if ((char)ch == chars[i]) {

          // Yes... return it
          return String.valueOf((char)ch);
        }
      }

      // No match
      in.unread(ch);
      return null;
    }
    public String toString() {
      StringBuffer buf = new StringBuffer("CharMatcher[");
      for (int i = 0; i < chars.length; i++) {
        buf.append(chars[i]);
      }
      buf.append(']');
      return buf.toString();
    }
  }

  private static class CharRangeMatcher
    implements Matcher
  {
    private char min; private char max;
    public CharRangeMatcher( char min, char max ) {
      this.min = min;
      this.max = max;
    }
    public String match( PushbackReader in )
      throws IOException, EOFException
    {
      // Read the next character
      int ch = in.read();
      if (ch == -1) throw new EOFException();
      if (ch >= min && ch <= max) {
        return String.valueOf((char)ch);
      }

      // Not in range
      in.unread(ch);
      return null;
    }

    public String toString() {
      return "CharRangeMatcher[" + min + ".." + max + "]";
    }
  }

  private static class WhitespaceMatcher
    implements Matcher
  {
    /**
     * These shared matchers keep no per-call state, so a single instance is reused by every parse.
     */
    public static final Matcher instance = new WhitespaceMatcher();
    public static final Matcher notInstance = new NotMatcher(instance);
    public static final Matcher whileInstance = new MatchWhile(instance, false);

    public String match( PushbackReader in )
      throws IOException, EOFException
    {
      // Read the next character
      int ch = in.read();
      if (ch == -1) throw new EOFException();
      if (Character.isWhitespace((char)ch)) {
        return String.valueOf((char)ch);
      }

      // Next character is not whitespace
      in.unread(ch);
      return null;
    }

    public String toString() {
      return "WhitespaceMatcher";
    }
  }

  private static class NotMatcher
    implements Matcher
  {
    private Matcher matcher;
    public NotMatcher( Matcher matcher ) {
      this.matcher = matcher;
    }
    public String match( PushbackReader in )
      throws IOException, EOFException
    {
      // The inner matcher's failure means its input was restored, so exactly one character is
      // consumed and returned. On success, its text is pushed back in reverse to restore the
      // original order.
      String str = matcher.match(in);
      if (str == null) {
        int ch = in.read();
        if (ch == -1) throw new EOFException();
        return String.valueOf((char)ch);
      }

      // Restore
      int len = str.length();
      for (int i = len-1; i >= 0; i--) {
        in.unread(str.charAt(i));
      }

      return null;
    }
    public String toString() {
      return "NotMatcher[" + matcher.toString() + "]";
    }
  }

  private static class MatchUpto
    implements Matcher
  {
    private Matcher matcher;
    private boolean buildReturn;
    public MatchUpto( Matcher matcher, boolean buildReturn ) {
      this.matcher = matcher;
      this.buildReturn = buildReturn;
    }
    public MatchUpto( Matcher matcher ) {
      this(matcher, true);
    }
    public MatchUpto( char ch, boolean buildReturn ) {
      this(new CharMatcher(ch));
    }
    public MatchUpto( char ch ) {
      this(ch, true);
    }
    public String match( PushbackReader in )
      throws IOException, EOFException
    {
      int ch = -1;
      StringBuffer buf = (buildReturn) ? new StringBuffer() : null;
      String str = null;

      // The terminator match is consumed too. With buildReturn set, it is included at the end of
      // the returned text.
      while ((str = matcher.match(in)) == null) {
        ch = in.read();
        if (ch == -1) throw new EOFException();

        // Append to return value
        if (buildReturn) buf.append((char)ch);
      }

      if (buildReturn) {
        buf.append(str);
        return buf.toString();
      }

      return null;
    }
    public String toString() {
      return "MatchUpto[" + matcher.toString() + "]";
    }
  }

  private static class MatchWhile
    implements Matcher
  {
    private Matcher matcher;
    private boolean buildReturn;
    public MatchWhile( Matcher matcher, boolean buildReturn ) {
      this.matcher = matcher;
      this.buildReturn = buildReturn;
    }
    public MatchWhile( Matcher matcher ) {
      this(matcher, true);
    }
    public String match( PushbackReader in )
      throws IOException, EOFException
    {
      // Append to return value
      StringBuffer buf = (buildReturn) ? new StringBuffer() : null;

      String str = null;
      // Zero matches yields "" rather than null when text is being built. Callers treat "" as a
      // found, empty value.
      while ((str = matcher.match(in)) != null) {
        if (buildReturn) buf.append(str);
      }

      return (buildReturn) ? buf.toString() : null;
    }
    public String toString() {
      return "MatchWhile[" + matcher.toString() + "]";
    }
  }

  private static class CompositeMatcher
    implements Matcher
  {
    private List matchers;
    public CompositeMatcher() {
      this(new LinkedList());
    }
    public CompositeMatcher( Matcher m1, Matcher m2 ) {
      this();
      addMatcher(m1);
      addMatcher(m2);
    }
    public CompositeMatcher( List matchers ) {
      this.matchers = matchers;
      if (this.matchers == null) {
        this.matchers = new LinkedList();
      }
    }
    public List getMatchers() {
      return this.matchers;
    }
    public void addMatcher( Matcher m ) {
      if (m != null) {
        getMatchers().add(m);
      }
    }
    public String match( PushbackReader in )
      throws IOException, EOFException
    {
      Iterator matchers = getMatchers().iterator();
      Matcher matcher = null;
      String str = null;

      while (matchers.hasNext()) {
        matcher = (Matcher) matchers.next();
        str = matcher.match(in);
        // The first sub-matcher that succeeds wins, so the order in which matchers are added
        // decides precedence.
        if (str != null) return str;
      }

      return null;
    }
    public String toString() {
      StringBuffer buf = new StringBuffer("CompositeMatcher{");
      Iterator matchers = getMatchers().iterator();
      for (int i = 0; matchers.hasNext(); ) {
        if (i == 0)
          i++;
        else
          buf.append('|');
        buf.append(matchers.next().toString());
      }
      buf.append('}');
      return buf.toString();
    }
  }

  private static class SequenceMatcher
    extends CompositeMatcher
    implements Matcher
  {
    public SequenceMatcher() {
    }
    public SequenceMatcher( String str, boolean caseSensitive ) {
      int len = str.length();
      for (int i = 0; i < len; i++) {
        char ch = str.charAt(i);
        if (caseSensitive) {
          addMatcher(new CharMatcher(ch));
        }
        else {
          // For a case-insensitive match, each character matches both its upper- and lower-case
          // form. For example, "meta" also matches "META" or "MeTa".
          char ch2 = (Character.isUpperCase(ch))
            ? Character.toLowerCase(ch)
            : Character.toUpperCase(ch);
          addMatcher(new CharMatcher(ch, ch2));
        }
      }
    }
    public SequenceMatcher( String str ) {
      this(str, true);
    }
    public SequenceMatcher( Matcher m1, Matcher m2 ) {
      this();
      addMatcher(m1);
      addMatcher(m2);
    }
    public String match( PushbackReader in )
      throws IOException, EOFException
    {
      StringBuffer buf = new StringBuffer();

      Iterator matchers = getMatchers().iterator();
      Matcher matcher = null;
      String str = null;

      while (matchers.hasNext()) {

        // Get the next sequential matcher
        matcher = (Matcher) matchers.next();

        // Try the match
        str = matcher.match(in);

        // Everything consumed by earlier steps of this sequence is pushed back in reverse. A
        // failed sequence consumes nothing, as long as it fits the pushback buffer.
        if (str == null) {

          // Didn't match... restore
          int len = buf.length();
          for (int i = len-1; i >= 0; i--) {
            in.unread(buf.charAt(i));
          }
          buf.setLength(0);

          return null;
        }

        // Add to growing buffer to return
        buf.append(str);
      }

      // Got a match
      return buf.toString();
    }
    public String toString() {
      StringBuffer buf = new StringBuffer("SequenceMatcher{");
      Iterator matchers = getMatchers().iterator();
      for (int i = 0; matchers.hasNext(); ) {
        if (i == 0)
          i++;
        else
          buf.append(',');
        buf.append(matchers.next().toString());
      }
      buf.append('}');
      return buf.toString();
    }
  }


  /**
   * This prints the next character without consuming it by pushing it straight back.
   */
  private static void showNext( String mesg,
                                PushbackReader in )
    throws IOException, EOFException
  {
    if (mesg != null) System.out.print(mesg + " Next=");
    int ch = in.read();
    if (ch == -1) {
      System.out.println("EOF");
    }
    else {
      System.out.println("'" + (char) ch + "'");
      in.unread(ch);
    }
  }

  private static void showNext( PushbackReader in )
    throws IOException, EOFException
  {
    showNext(null, in);
  }


  public static void main( String[] args )
    throws Exception
  {
    // Usage is file [enc [out-file]]. The optional encoding is also used to write the output file.
    if (args.length < 1) {
      System.err.println("Usage: java " + MetaParser.class.getName() + " file [enc [out-file]]");
      System.exit(1);
    }

    String encoding = determineEncoding(new File(args[0]), (args.length > 1) ? args[1] : null);
    System.out.println("encoding=<" + encoding + ">");

    Properties p = null;
    if (args.length > 1) {
      p = load(new File(args[0]), null, args[1]);
    }
    else {
      p = load(new File(args[0]), null);
    }

    // Keys are sorted so the output order is stable regardless of Properties hash order.
    List sortedKeys = new ArrayList(p.keySet());
    Collections.sort(sortedKeys);

    PrintWriter out = null;
    if (args.length > 2) {
      out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(args[2]), args[1]), true);
      System.out.println("Writing to " + args[2] + " in encoding " + args[1]);
    }
    else {
      out = new PrintWriter(System.out, true);
    }

    Iterator keys = sortedKeys.iterator();
    while (keys.hasNext()) {
      String key = (String) keys.next();
      out.println(key + "=\"" + p.getProperty(key) + "\"");
    }

    out.flush();
    if (args.length > 2) {
      out.close();
    }
  }
}
