/*
 * Command-line tool that writes WEB-INF/web.xml for a web application directory from the template
 * WEB-INF/web-xml.j stored in that directory. GenTool builds the generator, and
 * CodeGenerator.generate then produces one output per argument. extractOptionValues checks the
 * single directory argument and that the template has a 'main' rule. declareServlets and
 * declareMappings walk every .jsp file, store each in currentFile, and expand a per-file rule.
 * urlPattern, servletClass and servletName read that shared currentFile, so they give meaningful
 * results only while such a rule is being expanded.
 */
package com.bea.p13n.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.utils.Getopt2;
import weblogic.utils.ParsingException;
import weblogic.utils.compiler.CodeGenerationException;
import weblogic.utils.compiler.CodeGenerator;
import weblogic.utils.compiler.Tool;
import weblogic.utils.enumerations.FileEnumeration;

/**
 * A simple utility to generate the servlet and servlet-mapping elements for all the JSP files in a .war.
 */
public final class JspServletGenerator extends CodeGenerator {
  /**
   * parse hands this character set to the inherited two-argument parse for every rule body it
   * expands.
   */
  private String HTML_NON_WORD_CHARS = "@.,();:[]=+-*/\" \r\n\t'%&<>";

  private static final String WEBAPP_XML = "WEB-INF/web.xml";
  private static final String TEMPLATE = "WEB-INF/web-xml.j";
  private String flavor = "";
  private File currentFile;
  private File webAppDir;

  public JspServletGenerator(Getopt2 opts) {
    super(opts);
    opts.addOption("flavor", "FlavorName", "Generate alternate flavor (i.e. Devel) of web.xml.");
    opts.setUsageArgs("webAppDirectory");
  }

  /**
   * Exactly one argument is required, otherwise usage is printed and the program exits. A missing
   * template, a template without a 'main' rule, or a failure while loading it exits with status 2.
   */
  protected void extractOptionValues(Getopt2 opts) {
    if (opts.hasOption("flavor")) {
      this.flavor=opts.getOption("flavor");
    }
    String[] args = opts.args();
    if (args.length != 1) {
      opts.usageAndExit(JspServletGenerator.class.getName());
    }

    this.webAppDir = new File(args[0]);
    if (!this.webAppDir.isDirectory()) {
      System.err.println("WebApp Directopry " + this.webAppDir +
                         " does not exist.");
      opts.usageAndExit(JspServletGenerator.class.getName());
    }

    File templateFile = new File(this.webAppDir, TEMPLATE);
    if (!templateFile.exists()) {
      System.err.println("Template file " + templateFile + " does not exist.");
      System.exit(2);
    }

    try {
      // Load the template rules and make sure a 'main' rule exists
      @SuppressWarnings("unchecked")
      final Hashtable<Object,Object> rules = new Hashtable<Object,Object>();
      processTemplate(rules, new GenOutput(this.webAppDir), TEMPLATE);
      if (null == rules.get("main")) {
        System.err.println("Template file " + templateFile + " does not hava a 'main' rule.");
        System.exit(2);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      System.exit(2);
    }

    // Without a -d option, the output root is the web application directory itself, so web.xml is
    // written at <webAppDir>/WEB-INF/web.xml.
    if (!opts.hasOption("d")) {
      setRootDirectoryName(this.webAppDir.toString());
    }

    File webXmlFile = new File(getRootDirectoryName(), WEBAPP_XML);
    webXmlFile.getParentFile().mkdirs();
  }

  /**
   * Each input gets an output that targets the same WEB-INF/web.xml and uses the same template.
   */
  protected Enumeration outputs(Object[] inputs)
      throws IOException, ParsingException {
    Vector<GenOutput> outputs = new Vector<GenOutput>();
    for (int i = 0; i < inputs.length; i++) {
      outputs.addElement(
          new GenOutput(WEBAPP_XML, this.webAppDir, TEMPLATE));
    }

    return outputs.elements();
  }

  /**
   * Used in the template to declare 'servlet' elements for each JSP file.
   */
  public String declareServlets() throws FileNotFoundException {
    final StringBuffer out = new StringBuffer();
    final FileEnumeration files =
        new FileEnumeration(this.webAppDir, new JspFilter(), false);
    // currentFile must be set before parseRule, because the rule's expansion calls urlPattern,
    // servletClass and servletName, which all read it. The rule name gets the flavor appended,
    // e.g. flavor "Devel" selects "declareOneServletDevel".
    while (files.hasMoreFiles()) {
      this.currentFile = files.next();
      out.append(parseRule("declareOneServlet" + flavor));
    }
    return out.toString();
  }

  /**
   * Used in the template to declare 'servlet-mapping' elements for each JSP file.
   */
  public String declareMappings() throws FileNotFoundException {
    final StringBuffer out = new StringBuffer();
    final FileEnumeration files =
        new FileEnumeration(this.webAppDir, new JspFilter(), false);
    while (files.hasMoreFiles()) {
      this.currentFile = files.next();
      out.append(parseRule("declareOneMapping" + flavor));
    }
    return out.toString();
  }

  public String urlPattern() {
    return getFilePath().replace('\\', '/');
  }

  /**
   * For the file <webAppDir>/foo/Bar.jsp the relative path "foo/Bar.jsp" is lowercased and cut at
   * ".jsp" to give "foo.bar". Each segment then gets a leading "_" and the last segment a second
   * one, giving "_foo.__bar". JspFilter only accepts names ending in ".jsp", so lastIndexOf always
   * finds the suffix.
   */
  public String servletClass() {
    String path = getFilePath();
    path = path.toLowerCase();
    final int dot = path.lastIndexOf(".jsp");
    path = path.substring(0, dot).replace('/', '.').replace('\\', '.');

    final StringBuffer newPath = new StringBuffer();
    final StringTokenizer t = new StringTokenizer(path, ".");
    while (t.hasMoreTokens()) {
      String next = t.nextToken();
      newPath.append("_");
      if (!t.hasMoreTokens()) {
        newPath.append("_");
      }
      newPath.append(next);
      if (t.hasMoreTokens()) {
        newPath.append(".");
      }
    }
    return newPath.toString();
  }

  public String servletName() {
    return servletClass();
  }

  /**
   * The webapp directory path plus one separator character is removed, so currentFile is assumed
   * to start with that directory's path.
   */
  private String getFilePath() {
    final int rootLength =
        this.webAppDir.toString().length() + 1;
    return this.currentFile.toString().substring(rootLength);
  }

  public String parse(String token_stream) throws CodeGenerationException {
    return super.parse(token_stream, HTML_NON_WORD_CHARS);
  }

  /**
   * The template is read again from disk on every call, once for each JSP file and rule. A missing
   * rule or a parse error prints a stack trace and is rethrown as a RuntimeException, which stops
   * generation.
   */
  private String parseRule(String inRule) {
    @SuppressWarnings("unchecked")
    final Hashtable<Object,Object> rules = new Hashtable<Object,Object>();

    try {
      processTemplate(rules, new GenOutput(this.webAppDir), TEMPLATE);

      final String result = (String) rules.get(inRule);

      // The exception is caught below, so a missing rule prints a stack trace and fails the
      // generation.
      if (null == result) {
        throw new RuntimeException("Could not find rule '" + inRule +
                                   "' in template '" + TEMPLATE);
      }

      return parse(result);

    }
    catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    }
  }

  public static void main(String[] args) throws Exception {
    new GenTool(args).run();
  }

  private static final class GenTool extends Tool {
    private JspServletGenerator generator;

    public GenTool(String[] args) {
      super(args);
    }

    /**
     * Building the generator registers the flavor option and usage text on opts; runBody then
     * generates from the remaining arguments.
     */
    public void prepare() {
      this.generator = new JspServletGenerator(opts);
    }

    public void runBody() throws Exception {
      this.generator.generate(this.opts.args());
    }

  } // end inner class GenTool

  private static final class JspFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
      return name.endsWith(".jsp");
    }

  }

  /**
   * Template names are resolved as files under topDir, the webapp directory, by getTemplateStream.
   * The single-argument constructor serves only to load rules, while the three-argument one also
   * names the output file.
   */
  private static final class GenOutput extends CodeGenerator.Output {
    private File topDir;

    public GenOutput(String theOutput, File topDir, String theTemplate) {
      super(theOutput, theTemplate, "");
      this.topDir = topDir;
    }

    public GenOutput(File topDir) {
      this.topDir = topDir;
    }

    public InputStream getTemplateStream(String templateName)
        throws IOException {
      return new FileInputStream(new File(this.topDir, templateName));
    }

  }

}
