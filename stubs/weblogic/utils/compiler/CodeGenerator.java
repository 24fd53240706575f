// Stand-in for the application server's tool library: a generator that expands the named rules of
// a template into output files.
//
// Template syntax: a line "@rule name" starts the rule "name"; its body is the lines up to the next
// such line (lines before the first rule are ignored). In a body, "@name" is replaced by the result
// of the generator's public no-arg method name(); the name ends at any of the non-word characters.
package weblogic.utils.compiler;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.utils.Getopt2;
import weblogic.utils.ParsingException;

public abstract class CodeGenerator {
  private static final String RULE = "@rule";
  private final Getopt2 opts;
  private String rootDirectoryName = ".";

  public CodeGenerator(Getopt2 opts) {
    this.opts = opts;
    opts.addOption("d", "directory", "Root directory of the generated files (default: current).");
  }

  /** Called by generate after -d is read, before the outputs are asked for. */
  protected abstract void extractOptionValues(Getopt2 opts);

  /** The outputs (CodeGenerator.Output) to generate for the inputs. */
  protected abstract Enumeration outputs(Object[] inputs) throws IOException, ParsingException;

  /** Writes each output: its template's rule "main", expanded, under the root directory. */
  public void generate(Object[] inputs) throws Exception {
    if (opts.hasOption("d")) {
      setRootDirectoryName(opts.getOption("d"));
    }
    extractOptionValues(opts);
    for (Enumeration e = outputs(inputs); e.hasMoreElements();) {
      Output output = (Output) e.nextElement();
      Hashtable<Object,Object> rules = new Hashtable<Object,Object>();
      processTemplate(rules, output, output.template);
      String main = (String) rules.get("main");
      if (main == null) {
        throw new ParsingException("No rule 'main' in template " + output.template);
      }
      File dir = new File(rootDirectoryName, output.packageName.replace('.', File.separatorChar));
      String text = parse(main);
      try (Writer w = Files.newBufferedWriter(new File(dir, output.outputFile).toPath(),
                                              StandardCharsets.UTF_8)) {
        w.write(text);
      }
    }
  }

  /** Puts each rule of the template into rules: its name to its body. */
  public void processTemplate(Hashtable rules, Output output, String templateName)
      throws IOException, ParsingException {
    try (BufferedReader in = new BufferedReader(new InputStreamReader(
             output.getTemplateStream(templateName), StandardCharsets.UTF_8))) {
      String name = null;
      StringBuilder body = new StringBuilder();
      for (String line = in.readLine(); ; line = in.readLine()) {
        boolean ruleLine = line != null && (line.equals(RULE) || line.startsWith(RULE + " "));
        if (line == null || ruleLine) {
          if (name != null) {
            rules.put(name, body.toString());
          }
          if (line == null) {
            return;
          }
          name = line.substring(RULE.length()).trim();
          if (name.isEmpty()) {
            throw new ParsingException("Rule without a name in template " + templateName);
          }
          body.setLength(0);
        }
        else {
          body.append(line).append('\n');
        }
      }
    }
  }

  public String parse(String text) throws CodeGenerationException {
    return parse(text, " \t\r\n");
  }

  /** Replaces each "@name" in text by the result of this generator's public method name(). */
  public String parse(String text, String nonWordChars) throws CodeGenerationException {
    StringBuilder out = new StringBuilder();
    int i = 0;
    while (i < text.length()) {
      char c = text.charAt(i++);
      int end = i;
      while (c == '@' && end < text.length() && nonWordChars.indexOf(text.charAt(end)) < 0) {
        end++;
      }
      if (end == i) {
        out.append(c);
        continue;
      }
      String name = text.substring(i, end);
      i = end;
      try {
        out.append(getClass().getMethod(name).invoke(this));
      }
      catch (InvocationTargetException ex) {
        throw new CodeGenerationException("@" + name + " failed", ex.getCause());
      }
      catch (ReflectiveOperationException ex) {
        throw new CodeGenerationException("No public method " + name + "() for @" + name, ex);
      }
    }
    return out.toString();
  }

  public String getRootDirectoryName() {
    return rootDirectoryName;
  }

  public void setRootDirectoryName(String rootDirectoryName) {
    this.rootDirectoryName = rootDirectoryName;
  }

  /** One file to generate: its path under the root and package directory, and its template. */
  public abstract static class Output {
    private String outputFile;
    private String template;
    private String packageName;

    public Output() {
    }

    public Output(String outputFile, String template, String packageName) {
      this.outputFile = outputFile;
      this.template = template;
      this.packageName = packageName;
    }

    public abstract InputStream getTemplateStream(String templateName) throws IOException;
  }
}
