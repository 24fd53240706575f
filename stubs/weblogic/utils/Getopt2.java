// Stand-in for the application server's tool library: the command-line options of a tool.
package weblogic.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Getopt2 {
  private final Map<String, String[]> options = new LinkedHashMap<String, String[]>();
  private final Map<String, String> values = new HashMap<String, String>();
  private String[] args = new String[0];
  private String usageArgs = "";

  /** Declares option -name taking one value, shown as argName in the usage. */
  public void addOption(String name, String argName, String description) {
    options.put(name, new String[] {argName, description});
  }

  public void setUsageArgs(String usageArgs) {
    this.usageArgs = usageArgs;
  }

  /** Reads the declared options up to the first word that is not one; the rest are the args. */
  public void parse(String[] argv) {
    int i = 0;
    for (; i < argv.length && argv[i].startsWith("-"); i += 2) {
      String name = argv[i].substring(1);
      if (!options.containsKey(name) || i + 1 >= argv.length) {
        throw new IllegalArgumentException("Bad option or missing value: " + argv[i]);
      }
      values.put(name, argv[i + 1]);
    }
    List<String> rest = new ArrayList<String>();
    for (; i < argv.length; i++) {
      rest.add(argv[i]);
    }
    args = rest.toArray(new String[0]);
  }

  public boolean hasOption(String name) {
    return values.containsKey(name);
  }

  public String getOption(String name) {
    return values.get(name);
  }

  public String[] args() {
    return args;
  }

  /** Prints the usage of the program to System.err and exits with status 1. */
  public void usageAndExit(String programName) {
    StringBuilder usage = new StringBuilder("Usage: java " + programName + " [options] " + usageArgs
        + "\nwhere options include:\n");
    for (Map.Entry<String, String[]> e : options.entrySet()) {
      usage.append("  -").append(e.getKey()).append(" <").append(e.getValue()[0]).append(">  ")
          .append(e.getValue()[1]).append('\n');
    }
    System.err.print(usage);
    System.exit(1);
  }
}
